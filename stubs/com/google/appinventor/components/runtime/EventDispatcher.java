// Stand-in for App Inventor's EventDispatcher: a plain host for the project's components.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Hands a component's events to the screens that registered them. */
public class EventDispatcher {
  private static final Map<Form, List<String[]>> registrations = new WeakHashMap<>();

  /** The form handles eventName of the component that it binds under componentName. */
  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.computeIfAbsent(form, key -> new ArrayList<>()).add(new String[] {componentName, eventName});
  }

  /**
   * Offers the event to each form that registered it, then to the component's form as a generic
   * event, saying whether a form handled it already. Returns whether one did.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (Map.Entry<Form, List<String[]>> entry : new ArrayList<>(registrations.entrySet())) {
      for (String[] registered : new ArrayList<>(entry.getValue())) {
        if (registered[1].equals(eventName)
            && entry.getKey().dispatchEvent(component, registered[0], eventName, args)) {
          handled = true;
        }
      }
    }
    component.$form().dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
