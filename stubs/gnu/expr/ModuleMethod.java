// Stand-in for Kawa's gnu.expr.ModuleMethod, with just the members that this project calls.
package gnu.expr;

/** One procedure of a ModuleBody: applying it hands its selector to the module. */
public class ModuleMethod {
  public final ModuleBody module;
  public final int selector;
  public final Object name;

  /** numArgs gives the arity as Kawa encodes it (min | max << 12); the module's matchN checks it. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0() throws Throwable {
    return module.apply0(this);
  }

  public Object apply1(Object arg1) throws Throwable {
    return module.apply1(this, arg1);
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    return module.apply2(this, arg1, arg2);
  }

  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }
}
