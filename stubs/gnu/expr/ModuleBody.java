// Stand-in for Kawa's gnu.expr.ModuleBody, with just the members that this project calls.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/** A module whose procedures are ModuleMethods, told apart by their selectors. */
public abstract class ModuleBody {
  /** What a matchN gives for a selector it doesn't know, or a call of another arity. */
  public static final int NO_MATCH = -1;

  public Object apply0(ModuleMethod method) throws Throwable {
    throw unknown(method);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw unknown(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw unknown(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknown(method);
  }

  public int match0(ModuleMethod method, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  /**
   * Applies method to args: the matchN of their count checks them and fills a CallContext, then
   * the applyN that its pc names runs. A negative code -786432 + k rejects argument k.
   */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    CallContext ctx = new CallContext();
    int code;
    switch (args.length) {
      case 0: code = match0(method, ctx); break;
      case 1: code = match1(method, args[0], ctx); break;
      case 2: code = match2(method, args[0], args[1], ctx); break;
      case 4: code = match4(method, args[0], args[1], args[2], args[3], ctx); break;
      default: code = NO_MATCH;
    }
    if (code == NO_MATCH) {
      throw new IllegalArgumentException(method.name + " does not take " + args.length + " arguments");
    }
    if (code < 0) {
      int position = code + 786432;
      throw new WrongType(null, String.valueOf(method.name), position, args[position - 1]);
    }
    switch (ctx.pc) {
      case 0: return apply0(method);
      case 1: return apply1(method, ctx.value1);
      case 2: return apply2(method, ctx.value1, ctx.value2);
      default: return apply4(method, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
  }

  private static RuntimeException unknown(ModuleMethod method) {
    return new IllegalArgumentException("no procedure " + method.name + " with selector " + method.selector);
  }
}
