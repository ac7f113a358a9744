// Stand-in for App Inventor's ComponentContainer: a plain host for the project's components.
package com.google.appinventor.components.runtime;

import android.content.Context;

/** What a component is created in: its screen, and that screen's Android context. */
public interface ComponentContainer {
  Form $form();

  Context $context();
}
