package io.zaldatec.ashishgjc5793.news;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * This is a closure frame. $values holds the captured list, and the field addElement exposes the
 * method addElement as a one-argument procedure with selector 1.
 */
public class heading$frame0 extends ModuleBody {
  Object $values;
  final ModuleMethod addElement = new ModuleMethod(this, 1, null, 4097);

  /**
   * Selects the item at position number of the captured list. Passes a three-item list to the
   * component method: the fixed image name, that item and the start value.
   */
  Object addElement(Object number) throws Throwable {
    // A Package value marks an unbound variable
    Object list;
    if ($values instanceof Package) {
      list = runtime.signalRuntimeError(strings.stringAppend(new Object[] {"The variable ",
          runtime.getDisplayRepresentation(heading.VALUES_VARIABLE), " is not bound in the current context"}),
          "Unbound Variable");
    } else {
      list = $values;
    }
    // The number gets the same unbound check as the list before it is used.
    if (number instanceof Package) {
      number = runtime.signalRuntimeError(strings.stringAppend(new Object[] {"The variable ",
          runtime.getDisplayRepresentation(heading.NUMBER_VARIABLE), " is not bound in the current context"}),
          "Unbound Variable");
    }
    return runtime.callComponentMethod(heading.COLIN_TREE_LIST_VIEW1, heading.ADD_ELEMENT,
        LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
            LList.list3("20201210_194337.png",
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(list, number),
                    heading.SELECT_LIST_ITEM_TYPES, "select list item"),
                runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")),
            heading.MAKE_LIST_TYPES, "make a list")),
        heading.ADD_ELEMENT_TYPES);
  }

  public Object apply1(ModuleMethod procedure, Object arg) throws Throwable {
    if (procedure.selector == 1) return addElement(arg);
    return super.apply1(procedure, arg);
  }

  /**
   * Accepts any argument for selector 1; no type check is made here.
   */
  public int match1(ModuleMethod procedure, Object arg, CallContext callContext) {
    if (procedure.selector == 1) {
      callContext.value1 = arg;
      callContext.proc = procedure; callContext.pc = 1;
      return 0;
    }
    return super.match1(procedure, arg, callContext);
  }
}
