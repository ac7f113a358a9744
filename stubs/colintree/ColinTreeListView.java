// Stand-in for the list extension ColinTreeListView that the screen heading holds: it keeps its
// elements and lets a caller click one; it draws nothing.
package colintree;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

/** A list of elements, each a YAIL list (image, text, description). */
public class ColinTreeListView extends AndroidNonvisibleComponent {
  private final List<Object> elements = new ArrayList<>();
  private int width;
  private int height;
  private int textSize;
  private int textColor;

  public ColinTreeListView(ComponentContainer container) {
    super(container.$form());
  }

  public void AddElement(Object element) {
    elements.add(element);
  }

  public List<Object> Elements() {
    return elements;
  }

  /** A click on the element at position (from 1). */
  public void ClickElement(int position) {
    ElementClick(elements.get(position - 1));
  }

  public void ElementClick(Object element) {
    EventDispatcher.dispatchEvent(this, "ElementClick", element);
  }

  public void Width(int width) {
    this.width = width;
  }

  public void Height(int height) {
    this.height = height;
  }

  public void TextSize(int textSize) {
    this.textSize = textSize;
  }

  public void TextColor(int argb) {
    textColor = argb;
  }
}
