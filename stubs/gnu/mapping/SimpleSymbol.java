// Stand-in for Kawa's gnu.mapping.SimpleSymbol, with just the members that this project calls.
package gnu.mapping;

public class SimpleSymbol extends Symbol {
  public SimpleSymbol(String name) {
    super(name);
  }
}
