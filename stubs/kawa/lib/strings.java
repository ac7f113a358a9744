// Stand-in for Kawa's kawa.lib.strings, with just the members that this project calls.
package kawa.lib;

public class strings {
  /** Joins the display forms of the values into one string. */
  public static String stringAppend(Object[] values) {
    StringBuilder joined = new StringBuilder();
    for (Object value : values) {
      joined.append(value);
    }
    return joined.toString();
  }
}
