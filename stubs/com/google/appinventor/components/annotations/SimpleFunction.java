// Stand-in for App Inventor's annotation of this name, with the elements that ImgToBBHost uses.
package com.google.appinventor.components.annotations;

public @interface SimpleFunction {
  String description() default "";
}
