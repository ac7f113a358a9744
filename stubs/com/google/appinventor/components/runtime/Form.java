// Stand-in for App Inventor's Form: a plain host that lets a compiled screen run as an Activity.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import gnu.mapping.Symbol;

/**
 * A screen. When Android creates it, it runs the screen's $define, then fires its Initialize
 * event. The methods in capitals are its designer properties.
 */
public abstract class Form extends Activity implements Component, ComponentContainer {
  public static final String APP_INVENTOR_START = "APP_INVENTOR_START";
  public static final String APP_INVENTOR_RESULT = "APP_INVENTOR_RESULT";

  private String appName;
  private boolean showListsAsJson;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Records the screen's components, handlers and designer values, then creates them. */
  public abstract void $define();

  /** Runs the screen's handler of the event; false when it has none for that component. */
  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  /** The value bound to name in the screen's environment, else Boolean.FALSE. */
  public abstract Object lookupInFormEnvironment(Symbol name);

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public Context $context() {
    return this;
  }

  /** What the screen that opened this one handed it, or "". */
  public String getStartValue() {
    String startValue = getIntent().getStringExtra(APP_INVENTOR_START);
    return startValue == null ? "" : startValue;
  }

  public void closeScreen() {
    finish();
  }

  public void closeScreenWithValue(Object result) {
    setResult(RESULT_OK, new Intent().putExtra(APP_INVENTOR_RESULT, String.valueOf(result)));
    finish();
  }

  /** The title bar's back button is Android's home item. */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != android.R.id.home) {
      return super.onOptionsItemSelected(item);
    }
    EventDispatcher.dispatchEvent(this, "TitlebarBackButtonClicked");
    return true;
  }

  public void AppName(String appName) {
    this.appName = appName;
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitlebarBackButton(boolean shown) {
    getActionBar().setDisplayHomeAsUpEnabled(shown);
  }

  public void PrimaryColor(int argb) {
    getActionBar().setBackgroundDrawable(new ColorDrawable(argb));
  }

  public void BackgroundColor(int argb) {
    getWindow().getDecorView().setBackgroundColor(argb);
  }

  public void ShowListsAsJson(boolean json) {
    showListsAsJson = json;
  }
}
