// Stand-in for App Inventor's AndroidNonvisibleComponent: a plain host for the project's components.
package com.google.appinventor.components.runtime;

/** A component that shows nothing on its screen. */
public abstract class AndroidNonvisibleComponent implements Component {
  protected final Form form;

  protected AndroidNonvisibleComponent(Form form) {
    this.form = form;
  }

  @Override
  public Form $form() {
    return form;
  }
}
