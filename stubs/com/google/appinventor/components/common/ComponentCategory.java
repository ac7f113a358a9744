// Stand-in for App Inventor's ComponentCategory, with the element that ImgToBBHost uses.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  EXTENSION
}
