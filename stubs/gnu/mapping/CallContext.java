// Stand-in for Kawa's gnu.mapping.CallContext, with just the members that this project calls.
package gnu.mapping;

/** What a matchN accepted: the procedure, how many values it stored (pc) and the values. */
public class CallContext {
  public Object proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
}
