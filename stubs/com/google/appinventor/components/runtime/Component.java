// Stand-in for App Inventor's Component: a plain host for the project's components.
package com.google.appinventor.components.runtime;

/** A block of a screen; its events go to the screen that holds it. */
public interface Component {
  Form $form();
}
