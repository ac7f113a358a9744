// Stand-in for App Inventor's annotation of this name, with the elements that ImgToBBHost uses.
package com.google.appinventor.components.annotations;

/** The permissions, comma-separated, that the component needs in the app's manifest. */
public @interface UsesPermissions {
  String permissionNames();
}
