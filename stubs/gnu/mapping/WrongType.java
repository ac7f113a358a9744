// Stand-in for Kawa's gnu.mapping.WrongType, with just the members that this project calls.
package gnu.mapping;

/** A procedure was given a value of the wrong type as its argument number (from 1). */
public class WrongType extends RuntimeException {
  public final String procname;
  public final int number;
  public final Object argValue;

  public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
    super("Argument #" + number + " (" + argValue + ") to '" + procname + "' has the wrong type", cause);
    this.procname = procname;
    this.number = number;
    this.argValue = argValue;
  }
}
