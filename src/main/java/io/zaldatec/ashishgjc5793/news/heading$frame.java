/*
 * Routes calls on the form's procedures to Java methods by the integer selector of each
 * ModuleMethod. The matchN methods check argument types for N arguments and, on success, store the
 * arguments, procedure and argument count in the CallContext. The applyN methods cast the
 * arguments and call the target: mostly methods on the heading instance in $main, and for some
 * zero-argument selectors static methods of heading. Any selector a method does not handle goes to
 * the ModuleBody superclass. The selector numbers in a match method must agree with those in the
 * apply method of the same arity, or a call accepted by one would be handled differently by the
 * other.
 */
package io.zaldatec.ashishgjc5793.news;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class heading$frame extends ModuleBody {
  /**
   * All instance cases call through this field, so it must be set before such a selector is
   * applied. The static methods that apply0 calls do not use it.
   */
  heading $main;

  /**
   * Handles one-argument calls. Targets that return nothing on the Java side give back
   * Values.empty, so every branch yields an Object.
   */
  public Object apply1(ModuleMethod procedure, Object arg) {
    try {
      switch (procedure.selector) {
        case 2:
          return $main.getSimpleName(arg);
        case 3:
          $main.androidLogForm(arg);
          return Values.empty;
        case 5: {
          Symbol symbol;
          try {
            // A failed cast becomes a WrongType naming the procedure and the 1-based argument
            // position, so a call that never went through match1 still gets a typed error.
            symbol = (Symbol) arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, arg);
          }
          return $main.lookupInFormEnvironment(symbol);
        }
        case 7: {
          Symbol symbol;
          try {
            symbol = (Symbol) arg;
          } catch (ClassCastException e) {
            throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
          }
          // Boolean results are mapped to the shared Boolean.TRUE or Boolean.FALSE objects rather
          // than returned as a raw primitive.
          return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
        }
        case 12:
          $main.addToFormDoAfterCreation(arg);
          return Values.empty;
        case 13:
          $main.sendError(arg);
          return Values.empty;
        case 14:
          $main.processException(arg);
          return Values.empty;
        case 32:
          return $main.ColinTreeListView1$ElementClick(arg);
        default:
          return super.apply1(procedure, arg);
      }
    } catch (Throwable e) {
      // The Throwable, including a WrongType raised by a cast above, is rethrown as the same
      // object without being wrapped.
      throw rethrow$(e);
    }
  }

  /**
   * Accepts a call only if the argument types suit the selector. Returning 0 means matched;
   * selectors with no type rule here accept any argument.
   */
  public int match1(ModuleMethod procedure, Object arg, CallContext callContext) {
    switch (procedure.selector) {
      case 2:
      case 3:
      case 12:
      case 13:
      case 32:
        callContext.value1 = arg;
        // pc records the argument count, 1 here; the other match methods set 0, 2 or 4 the same
        // way.
        callContext.proc = procedure; callContext.pc = 1;
        return 0;
      case 5:
      case 7:
        // A wrong type returns a negative code instead of throwing. In this class the code rises
        // by one with the position of the failing argument, from -786431 for the first to -786428
        // for the fourth.
        if (!(arg instanceof Symbol)) return -786431;
        callContext.value1 = arg;
        callContext.proc = procedure; callContext.pc = 1;
        return 0;
      case 14:
        // Selector 14 accepts only a Throwable argument; any other argument is rejected before
        // apply1 is reached.
        if (!(arg instanceof Throwable)) return -786431;
        callContext.value1 = arg;
        callContext.proc = procedure; callContext.pc = 1;
        return 0;
      default:
        return super.match1(procedure, arg, callContext);
    }
  }

  /**
   * Handles two-argument calls. Selector 5 also appears in apply1, so the same procedure takes one
   * or two arguments, and each arity reaches its own lookupInFormEnvironment overload.
   */
  public Object apply2(ModuleMethod procedure, Object value1, Object value2) {
    try {
      switch (procedure.selector) {
        case 4: {
          Symbol symbol;
          try {
            symbol = (Symbol) value1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 1, value1);
          }
          $main.addToFormEnvironment(symbol, value2);
          return Values.empty;
        }
        case 5: {
          Symbol symbol;
          try {
            symbol = (Symbol) value1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 1, value1);
          }
          return $main.lookupInFormEnvironment(symbol, value2);
        }
        case 8: {
          Symbol symbol;
          try {
            symbol = (Symbol) value1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 1, value1);
          }
          $main.addToGlobalVarEnvironment(symbol, value2);
          return Values.empty;
        }
        case 9:
          $main.addToEvents(value1, value2);
          return Values.empty;
        case 11:
          $main.addToGlobalVars(value1, value2);
          return Values.empty;
        case 17:
          return $main.lookupHandler(value1, value2);
        default:
          return super.apply2(procedure, value1, value2);
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  public int match2(ModuleMethod procedure, Object value1, Object value2, CallContext callContext) {
    switch (procedure.selector) {
      case 4:
      case 5:
      case 8:
        // Selectors 4, 5 and 8 check only the first argument; the second is passed on as any
        // Object.
        if (!(value1 instanceof Symbol)) return -786431;
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = procedure; callContext.pc = 2;
        return 0;
      case 9:
      case 11:
      case 17:
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.proc = procedure; callContext.pc = 2;
        return 0;
      default:
        return super.match2(procedure, value1, value2, callContext);
    }
  }

  /**
   * Handles four-argument calls. Selectors 15 and 16 cast their typed arguments in order, so the
   * first failing cast decides the position reported in the WrongType.
   */
  public Object apply4(ModuleMethod procedure, Object value1, Object value2, Object value3, Object value4) {
    try {
      switch (procedure.selector) {
        case 10:
          $main.addToComponents(value1, value2, value3, value4);
          return Values.empty;
        case 15: {
          Component component;
          try {
            component = (Component) value1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 1, value1);
          }
          String componentName;
          try {
            componentName = (String) value2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 2, value2);
          }
          String eventName;
          try {
            eventName = (String) value3;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 3, value3);
          }
          Object[] args;
          try {
            args = (Object[]) value4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchEvent", 4, value4);
          }
          // As in apply1, the boolean result is returned as Boolean.TRUE or Boolean.FALSE.
          return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
        case 16: {
          Component component;
          try {
            component = (Component) value1;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 1, value1);
          }
          String eventName;
          try {
            eventName = (String) value2;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 2, value2);
          }
          // Follows Scheme truth: only Boolean.FALSE gives false, while Boolean.TRUE, a string or
          // null all give true. This argument therefore needs no cast and can raise no WrongType.
          boolean notAlreadyHandled = value3 != Boolean.FALSE;
          Object[] args;
          try {
            args = (Object[]) value4;
          } catch (ClassCastException e) {
            throw new WrongType(e, "dispatchGenericEvent", 4, value4);
          }
          $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
          return Values.empty;
        }
        case 35:
          return $main.Spreadsheet1$GotColumn(value1, value2, value3, value4);
        default:
          return super.apply4(procedure, value1, value2, value3, value4);
      }
    } catch (Throwable e) {
      throw rethrow$(e);
    }
  }

  /**
   * Checks types one argument at a time and stores each value as soon as it passes. A failure at a
   * later position leaves the earlier values already written to callContext.
   */
  public int match4(ModuleMethod procedure, Object value1, Object value2, Object value3, Object value4,
      CallContext callContext) {
    switch (procedure.selector) {
      case 10:
      case 35:
        callContext.value1 = value1;
        callContext.value2 = value2;
        callContext.value3 = value3;
        callContext.value4 = value4;
        callContext.proc = procedure; callContext.pc = 4;
        return 0;
      case 15:
        if (!(value1 instanceof Component)) return -786431;
        callContext.value1 = value1;
        if (!(value2 instanceof String)) return -786430;
        callContext.value2 = value2;
        if (!(value3 instanceof String)) return -786429;
        callContext.value3 = value3;
        if (!(value4 instanceof Object[])) return -786428;
        callContext.value4 = value4;
        callContext.proc = procedure; callContext.pc = 4;
        return 0;
      case 16:
        if (!(value1 instanceof Component)) return -786431;
        callContext.value1 = value1;
        if (!(value2 instanceof String)) return -786430;
        callContext.value2 = value2;
        // The third argument is stored without a check, in line with its truth-value conversion in
        // apply4.
        callContext.value3 = value3;
        if (!(value4 instanceof Object[])) return -786428;
        callContext.value4 = value4;
        callContext.proc = procedure; callContext.pc = 4;
        return 0;
      default:
        return super.match4(procedure, value1, value2, value3, value4, callContext);
    }
  }

  /**
   * Handles zero-argument calls. Most selectors call static setters and initial-value methods of
   * heading that do not touch $main; only 19, 26 and 27 need it set. There is no rethrow wrapper
   * here, so the method declares throws Throwable instead.
   */
  public Object apply0(ModuleMethod procedure) throws Throwable {
    switch (procedure.selector) {
      case 18:
        return heading.headingsInitialValue();
      case 19:
        $main.$define();
        return Values.empty;
      case 20:
        return heading.setHeadingAppName();
      case 21:
        return heading.setHeadingTitle();
      case 22:
        return heading.setHeadingTitlebarBackButton();
      case 23:
        return heading.setHeadingPrimaryColor();
      case 24:
        return heading.setHeadingBackgroundColor();
      case 25:
        return heading.setHeadingShowListsAsJson();
      case 26:
        return $main.heading$TitlebarBackButtonClicked();
      case 27:
        return $main.heading$Initialize();
      case 28:
        return heading.setColinTreeListView1Width();
      case 29:
        return heading.setColinTreeListView1Height();
      case 30:
        return heading.setColinTreeListView1TextSize();
      case 31:
        return heading.setColinTreeListView1TextColor();
      case 33:
        return heading.setSpreadsheet1CredentialsJson();
      case 34:
        return heading.setSpreadsheet1SpreadsheetID();
      default:
        return super.apply0(procedure);
    }
  }

  /**
   * Lists the same selectors as apply0: 18 to 31, 33 and 34. Selector 32 is absent because it
   * takes one argument, and 35 because it takes four.
   */
  public int match0(ModuleMethod procedure, CallContext callContext) {
    switch (procedure.selector) {
      case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 25:
      case 26: case 27: case 28: case 29: case 30: case 31: case 33: case 34:
        callContext.proc = procedure; callContext.pc = 0;
        return 0;
      default:
        return super.match0(procedure, callContext);
    }
  }

  // Rethrows any throwable unchecked, so checked exceptions pass through apply methods.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable exception) throws T {
    // The cast to the type variable T is erased, so nothing is checked at runtime and the original
    // exception object is thrown as is. The RuntimeException return type lets callers write throw
    // rethrow$(e), so the compiler sees that branch end.
    throw (T) exception;
  }
}
