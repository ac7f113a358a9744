// Stand-in for Kawa's gnu.mapping.Values, with just the members that this project calls.
package gnu.mapping;

/** The result of a procedure that returns no value. */
public class Values {
  public static final Values empty = new Values();

  @Override
  public String toString() {
    return "#!void";
  }
}
