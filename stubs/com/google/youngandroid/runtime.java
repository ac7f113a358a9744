// Stand-in for App Inventor's YAIL runtime, with just the members that the screen heading calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/** YAIL's primitives, and the calls that a screen makes on its components. A YAIL list is a java.util.List. */
public class runtime extends ModuleBody {
  static final runtime $instance = new runtime();
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, "make-yail-list", -4096);
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 2, "yail-list-get-item", 8194);
  public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 3, "get-start-value", 0);

  /** The screen that is running; it binds the components by name. */
  public static Form $Stthis$Mnform$St;

  /** An error of a YAIL program: its message and the kind of error. */
  public static class YailRuntimeError extends RuntimeException {
    public final String errorType;

    YailRuntimeError(String message, String errorType) {
      super(message);
      this.errorType = errorType;
    }
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) {
    switch (method.selector) {
      case 1:
        return Arrays.asList(args);
      case 2: {
        List<?> list = (List<?>) args[0];
        int index = ((Number) args[1]).intValue();
        if (index < 1 || index > list.size()) {
          signalRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
              + list.size(), "Invalid list operation");
        }
        return list.get(index - 1);
      }
      default:
        return $Stthis$Mnform$St.getStartValue();
    }
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static String getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }

  /** Applies the primitive to the arguments of the YAIL list args; types and name describe them. */
  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return ((ModuleMethod) primitive).applyN(((List<?>) args).toArray());
  }

  /** Calls the method of that name on the component that the current form binds under componentName. */
  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types)
      throws Throwable {
    return invoke(componentName, methodName, ((List<?>) args).toArray());
  }

  /** Sets a designer property of the component bound under componentName. */
  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type)
      throws Throwable {
    return invoke(componentName, propertyName, value);
  }

  private static Object invoke(Object componentName, Object methodName, Object... args) throws Throwable {
    Object component = $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) componentName);
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals(methodName.toString()) && method.getParameterCount() == args.length) {
        try {
          return method.invoke(component, args);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(componentName + "." + methodName);
  }
}
