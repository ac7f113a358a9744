// Stand-in for App Inventor's annotation of this name, with the elements that ImgToBBHost uses.
package com.google.appinventor.components.annotations;

public enum PropertyCategory {
  BEHAVIOR
}
