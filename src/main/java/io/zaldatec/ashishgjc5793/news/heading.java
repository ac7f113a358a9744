/*
 * Defines a screen that, on start, asks Spreadsheet1 for column A of the sheet named by the start
 * value. It fills ColinTreeListView1 from the GotColumn answer and closes with the heading of the
 * clicked element. $define must run before any event. It queues global variables, components,
 * events and property thunks in lists, then drains them in a fixed order: it creates each
 * component by reflection and binds it by symbol in formEnvironment. Events come back through
 * dispatchEvent, which applies the handler bound under component$Event only if the sender is the
 * very object bound under that component name. Handler errors end in processException, which shows
 * and logs the message.
 */
package io.zaldatec.ashishgjc5793.news;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The screen heading: lists the headings in column A of the sheet that its start value names,
 * and closes with the heading that is clicked as its result.
 */
public class heading extends Form {
  /**
   * Symbol of the screen's own name, under which $define binds the screen and registers its
   * events; it also tags the log.
   */
  static final SimpleSymbol HEADING = new SimpleSymbol("heading");
  /**
   * Name of the one global variable; $define binds it in globalVarEnvironment to the value that
   * headingsInitialValue returns.
   */
  static final SimpleSymbol GLOBAL_HEADINGS = new SimpleSymbol("g$headings");
  static final SimpleSymbol APP_NAME = new SimpleSymbol("AppName");
  /**
   * The type names TEXT, BOOLEAN and NUMBER tell setAndCoerceProperty$Ex how to coerce each
   * property value.
   */
  static final SimpleSymbol TEXT = new SimpleSymbol("text");
  static final SimpleSymbol TITLE = new SimpleSymbol("Title");
  static final SimpleSymbol TITLEBAR_BACK_BUTTON = new SimpleSymbol("TitlebarBackButton");
  static final SimpleSymbol BOOLEAN = new SimpleSymbol("boolean");
  static final SimpleSymbol PRIMARY_COLOR = new SimpleSymbol("PrimaryColor");
  static final SimpleSymbol NUMBER = new SimpleSymbol("number");
  static final SimpleSymbol BACKGROUND_COLOR = new SimpleSymbol("BackgroundColor");
  static final SimpleSymbol SHOW_LISTS_AS_JSON = new SimpleSymbol("ShowListsAsJson");
  /**
   * Fully qualified class names that $define passes to Class.forName, so they must match the
   * component classes exactly, and those classes need a constructor taking a ComponentContainer.
   */
  static final SimpleSymbol COLIN_TREE_LIST_VIEW_TYPE = new SimpleSymbol("colintree.ColinTreeListView");
  static final SimpleSymbol WIDTH = new SimpleSymbol("Width");
  static final SimpleSymbol HEIGHT = new SimpleSymbol("Height");
  static final SimpleSymbol TEXT_SIZE = new SimpleSymbol("TextSize");
  static final SimpleSymbol TEXT_COLOR = new SimpleSymbol("TextColor");
  static final SimpleSymbol SPREADSHEET_TYPE = new SimpleSymbol("com.google.appinventor.components.runtime.Spreadsheet");
  static final SimpleSymbol SPREADSHEET1 = new SimpleSymbol("Spreadsheet1");
  static final SimpleSymbol CREDENTIALS_JSON = new SimpleSymbol("CredentialsJson");
  static final SimpleSymbol SPREADSHEET_ID = new SimpleSymbol("SpreadsheetID");
  /**
   * Handler symbols are spelled component$Event, the same key that lookupHandler builds, so
   * dispatchEvent finds the handlers bound under them.
   */
  static final SimpleSymbol INITIALIZE_HANDLER = new SimpleSymbol("heading$Initialize");
  static final SimpleSymbol INITIALIZE = new SimpleSymbol("Initialize");
  static final SimpleSymbol READ_COLUMN = new SimpleSymbol("ReadColumn");
  /**
   * Coercion types for ReadColumn's two arguments, the sheet name and the column letter.
   */
  static final LList READ_COLUMN_TYPES = LList.list2(TEXT, TEXT);
  static final SimpleSymbol TITLEBAR_BACK_BUTTON_CLICKED_HANDLER = new SimpleSymbol("heading$TitlebarBackButtonClicked");
  static final SimpleSymbol TITLEBAR_BACK_BUTTON_CLICKED = new SimpleSymbol("TitlebarBackButtonClicked");
  static final SimpleSymbol ELEMENT_CLICK_HANDLER = new SimpleSymbol("ColinTreeListView1$ElementClick");
  static final SimpleSymbol ELEMENT_CLICK = new SimpleSymbol("ElementClick");
  static final SimpleSymbol GOT_COLUMN_HANDLER = new SimpleSymbol("Spreadsheet1$GotColumn");
  static final SimpleSymbol GOT_COLUMN = new SimpleSymbol("GotColumn");
  static final SimpleSymbol COLIN_TREE_LIST_VIEW1 = new SimpleSymbol("ColinTreeListView1");
  static final SimpleSymbol VALUES_VARIABLE = new SimpleSymbol("values");
  static final SimpleSymbol ADD_ELEMENT = new SimpleSymbol("AddElement");
  static final SimpleSymbol NUMBER_VARIABLE = new SimpleSymbol("number");
  /**
   * Argument types for select list item: the list and a numeric index.
   */
  static final LList SELECT_LIST_ITEM_TYPES = LList.list2(new SimpleSymbol("list"), NUMBER);
  static final LList MAKE_LIST_TYPES = LList.list3(new SimpleSymbol("any"), new SimpleSymbol("any"), new SimpleSymbol("any"));
  static final LList ADD_ELEMENT_TYPES = LList.list1(new SimpleSymbol("list"));

  /**
   * Carries the ModuleMethods below; the constructor sets its $main to this screen.
   */
  private final heading$frame frame = new heading$frame();
  /**
   * Each ModuleMethod pairs the frame with a selector and a procedure name; the tests apply these
   * form procedures directly, for example lookup-in-form-environment with one or two arguments.
   */
  final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(frame, 2, "get-simple-name", 4097);
  final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 3, "android-log-form", 4097);
  final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "add-to-form-environment", 8194);
  final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment", 8193);
  final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment", 4097);
  final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment", 8194);
  final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 9, "add-to-events", 8194);
  final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 10, "add-to-components", 16388);
  final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, "add-to-global-vars", 8194);
  final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation", 4097);
  final ModuleMethod send$Mnerror = new ModuleMethod(frame, 13, "send-error", 4097);
  final ModuleMethod process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
  final ModuleMethod dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent", 16388);
  final ModuleMethod dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent", 16388);
  final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 17, "lookup-handler", 8194);
  /**
   * Unnamed thunks that $define applies with apply0: the global's initial value and the property
   * setters.
   */
  final ModuleMethod headingsInitialValue = new ModuleMethod(frame, 18, null, 0);
  final ModuleMethod $define = new ModuleMethod(frame, 19, "$define", 0);
  final ModuleMethod setHeadingAppName = new ModuleMethod(frame, 20, null, 0);
  final ModuleMethod setHeadingTitle = new ModuleMethod(frame, 21, null, 0);
  final ModuleMethod setHeadingTitlebarBackButton = new ModuleMethod(frame, 22, null, 0);
  final ModuleMethod setHeadingPrimaryColor = new ModuleMethod(frame, 23, null, 0);
  final ModuleMethod setHeadingBackgroundColor = new ModuleMethod(frame, 24, null, 0);
  final ModuleMethod setHeadingShowListsAsJson = new ModuleMethod(frame, 25, null, 0);
  /**
   * Event handlers, registered by $define under the symbols that dispatchEvent looks up.
   */
  final ModuleMethod heading$TitlebarBackButtonClicked = new ModuleMethod(frame, 26, TITLEBAR_BACK_BUTTON_CLICKED_HANDLER, 0);
  final ModuleMethod heading$Initialize = new ModuleMethod(frame, 27, INITIALIZE_HANDLER, 0);
  final ModuleMethod setColinTreeListView1Width = new ModuleMethod(frame, 28, null, 0);
  final ModuleMethod setColinTreeListView1Height = new ModuleMethod(frame, 29, null, 0);
  final ModuleMethod setColinTreeListView1TextSize = new ModuleMethod(frame, 30, null, 0);
  final ModuleMethod setColinTreeListView1TextColor = new ModuleMethod(frame, 31, null, 0);
  final ModuleMethod ColinTreeListView1$ElementClick = new ModuleMethod(frame, 32, ELEMENT_CLICK_HANDLER, 4097);
  final ModuleMethod setSpreadsheet1CredentialsJson = new ModuleMethod(frame, 33, null, 0);
  final ModuleMethod setSpreadsheet1SpreadsheetID = new ModuleMethod(frame, 34, null, 0);
  final ModuleMethod Spreadsheet1$GotColumn = new ModuleMethod(frame, 35, GOT_COLUMN_HANDLER, 16388);

  /**
   * Binds symbols to the screen, its components and its handlers; through lookupInFormEnvironment,
   * an unbound symbol reads as Boolean.FALSE.
   */
  private final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  private final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Queues that $define fills and then drains: components as [container, type, name, first
   * property thunk], events as [component, event], globals as [name, thunk], and the remaining
   * property thunks in the order they were added.
   */
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  public heading() {
    // Gives the frame a reference back to this screen.
    frame.$main = this;
  }

  @Override
  public void $define() {
    // Sets the runtime's current form to this screen before any of the thunks that the loops below
    // apply.
    runtime.$Stthis$Mnform$St = this;
    addToFormEnvironment(HEADING, this);
    addToGlobalVars(GLOBAL_HEADINGS, headingsInitialValue);
    addToFormDoAfterCreation(setHeadingAppName);
    addToFormDoAfterCreation(setHeadingTitle);
    addToFormDoAfterCreation(setHeadingTitlebarBackButton);
    addToFormDoAfterCreation(setHeadingPrimaryColor);
    addToFormDoAfterCreation(setHeadingBackgroundColor);
    addToFormDoAfterCreation(setHeadingShowListsAsJson);
    addToFormEnvironment(TITLEBAR_BACK_BUTTON_CLICKED_HANDLER, heading$TitlebarBackButtonClicked);
    addToEvents(HEADING, TITLEBAR_BACK_BUTTON_CLICKED);
    addToFormEnvironment(INITIALIZE_HANDLER, heading$Initialize);
    addToEvents(HEADING, INITIALIZE);
    // Width is this component's init thunk, so it runs in the component loop; Height, TextSize and
    // TextColor wait in formDoAfterCreation, so all four are set only after every component
    // exists.
    addToComponents(HEADING, COLIN_TREE_LIST_VIEW_TYPE, COLIN_TREE_LIST_VIEW1, setColinTreeListView1Width);
    addToFormDoAfterCreation(setColinTreeListView1Height);
    addToFormDoAfterCreation(setColinTreeListView1TextSize);
    addToFormDoAfterCreation(setColinTreeListView1TextColor);
    addToFormEnvironment(ELEMENT_CLICK_HANDLER, ColinTreeListView1$ElementClick);
    addToEvents(COLIN_TREE_LIST_VIEW1, ELEMENT_CLICK);
    // CredentialsJson likewise runs in the component loop, so it is set before SpreadsheetID,
    // which is queued after the screen's and the list's properties.
    addToComponents(HEADING, SPREADSHEET_TYPE, SPREADSHEET1, setSpreadsheet1CredentialsJson);
    addToFormDoAfterCreation(setSpreadsheet1SpreadsheetID);
    addToFormEnvironment(GOT_COLUMN_HANDLER, Spreadsheet1$GotColumn);
    addToEvents(SPREADSHEET1, GOT_COLUMN);
    // The order matters: globals, then components bound by name, then event delegation, then
    // property thunks that address components by those names. One catch covers all steps, so the
    // first failure skips the rest and goes to processException.
    try {
      for (Object[] globalVar : globalVars) {
        // Stores the value the thunk returns, not the thunk itself, so g$headings starts as an
        // empty list.
        addToGlobalVarEnvironment((Symbol) globalVar[0], ((ModuleMethod) globalVar[1]).apply0());
      }
      for (Object[] component : components) {
        // Builds the component through its constructor that takes a ComponentContainer, passing
        // this screen, and binds it under its name; that bound object is what dispatchEvent later
        // compares against.
        addToFormEnvironment((Symbol) component[2],
            Class.forName(component[1].toString()).getConstructor(ComponentContainer.class).newInstance(this));
      }
      for (Object[] event : events) {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      for (Object[] component : components) {
        ((ModuleMethod) component[3]).apply0();
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).apply0();
      }
    } catch (Throwable e) {
      processException(e);
    }
  }

  static Object headingsInitialValue() throws Throwable {
    // make-yail-list with no arguments yields an empty list.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  static Object setHeadingAppName() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(HEADING, APP_NAME, "news", TEXT);
  }

  static Object setHeadingTitle() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(HEADING, TITLE, "heading", TEXT);
  }

  static Object setHeadingTitlebarBackButton() throws Throwable {
    // Shows the title bar's back button, whose click event is handled by
    // heading$TitlebarBackButtonClicked.
    return runtime.setAndCoerceProperty$Ex(HEADING, TITLEBAR_BACK_BUTTON, Boolean.TRUE, BOOLEAN);
  }

  static Object setHeadingPrimaryColor() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(HEADING, PRIMARY_COLOR, 0xFF3F51B5, NUMBER);
  }

  static Object setHeadingBackgroundColor() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(HEADING, BACKGROUND_COLOR, 0xFFFFFFFF, NUMBER);
  }

  static Object setHeadingShowListsAsJson() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(HEADING, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN);
  }

  static Object setColinTreeListView1Width() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(COLIN_TREE_LIST_VIEW1, WIDTH, -2, NUMBER);
  }

  static Object setColinTreeListView1Height() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(COLIN_TREE_LIST_VIEW1, HEIGHT, -2, NUMBER);
  }

  static Object setColinTreeListView1TextSize() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(COLIN_TREE_LIST_VIEW1, TEXT_SIZE, 18, NUMBER);
  }

  static Object setColinTreeListView1TextColor() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(COLIN_TREE_LIST_VIEW1, TEXT_COLOR, 0xFF000000, NUMBER);
  }

  static Object setSpreadsheet1CredentialsJson() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SPREADSHEET1, CREDENTIALS_JSON, "credentials.json", TEXT);
  }

  static Object setSpreadsheet1SpreadsheetID() throws Throwable {
    // The spreadsheet ID is the fixed text news; the sheet to read comes from the start value in
    // heading$Initialize.
    return runtime.setAndCoerceProperty$Ex(SPREADSHEET1, SPREADSHEET_ID, "news", TEXT);
  }

  /**
   * Handles Initialize by calling ReadColumn with the start value as the sheet name and A as the
   * column, both coerced to text; the rows come back through the GotColumn event.
   */
  public Object heading$Initialize() throws Throwable {
    return runtime.callComponentMethod(SPREADSHEET1, READ_COLUMN, LList.list2(runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue,
        LList.Empty, LList.Empty, "get start value"), "A"), READ_COLUMN_TYPES);
  }

  /**
   * Closes without a value, so the calling screen gets no result.
   */
  public Object heading$TitlebarBackButtonClicked() {
    closeScreen();
    return Values.empty;
  }

  /** Adds one element (image, heading, start value) to ColinTreeListView1 for each value. */
  public Object Spreadsheet1$GotColumn(Object sheetName, Object column, Object values, Object rowCount)
      throws Throwable {
    // The closure holds the column so that its addElement procedure can read one value per call.
    heading$frame0 closure = new heading$frame0();
    closure.$values = values;
    // Runs number from 1 up to the list size, as YAIL indices start at 1: two rows call addElement
    // with 1 and 2, and an empty column adds nothing. values must be a java.util.List or the cast
    // throws.
    for (int number = 1; number <= ((List<?>) values).size(); number++) {
      closure.addElement.apply1(number);
    }
    return Values.empty;
  }

  /** Closes the screen with the heading, the element's second item, as its result. */
  public Object ColinTreeListView1$ElementClick(Object element) throws Throwable {
    // Index 2 picks the heading out of (image, heading, start value): for an element whose second
    // item is Markets rise, the screen closes with Markets rise.
    closeScreenWithValue(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(element, 2),
        SELECT_LIST_ITEM_TYPES, "select list item"));
    return Values.empty;
  }

  public Object getSimpleName(Object object) {
    // The class's simple name forms the middle part of the any$ key in dispatchGenericEvent; a
    // null object throws NullPointerException.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    // Tags the log with the screen's name.
    Log.i(HEADING.getName(), String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  @Override
  public Object lookupInFormEnvironment(Symbol name) {
    // Boolean.FALSE, not null, marks an unbound symbol; dispatchEvent and dispatchGenericEvent
    // test for exactly that object.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // getOrDefault returns the default only for an absent key; a key bound to null returns null.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  /**
   * Checks for the key, so a symbol bound to Boolean.FALSE still counts as bound.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    // A later put for the same symbol replaces the earlier value.
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Queued here; $define registers each pair for delegation after the components exist.
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  /** Shows the message to the user and logs it. */
  public void sendError(Object message) {
    // String.valueOf turns a null message into the text null.
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
    Log.e(HEADING.getName(), String.valueOf(message));
  }

  public void processException(Object exception) {
    // The argument must be a Throwable or the cast throws; only its message is shown, not its
    // type.
    sendError(((Throwable) exception).getMessage());
  }

  /** The handler bound under "componentName$eventName", else Boolean.FALSE. */
  public Object lookupHandler(Object componentName, Object eventName) {
    // Builds the key componentName$eventName, for example Spreadsheet1$GotColumn, and gets
    // Boolean.FALSE when nothing is bound under it.
    return lookupInFormEnvironment(new SimpleSymbol(componentName + "$" + eventName));
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    Object handler = lookupHandler(componentName, eventName);
    // Identity check: a component that is not the object bound under componentName, such as a
    // second Spreadsheet created outside $define, gets false even when a handler exists.
    if (lookupInFormEnvironment(new SimpleSymbol(componentName)) != component || handler == Boolean.FALSE) {
      return false;
    }
    // The handler gets args unchanged, for example GotColumn's sheet, column, values and row
    // count.
    applyHandler(handler, args);
    return true;
  }

  /** Applies the handler bound under "any$<component type>$<eventName>", if there is one. */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object handler = lookupInFormEnvironment(new SimpleSymbol("any$" + getSimpleName(component) + "$" + eventName));
    if (handler == Boolean.FALSE) {
      return;
    }
    // Puts the component and the flag first: an ElementClick with args [e] becomes [component,
    // notAlreadyHandled, e].
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    applyHandler(handler, handlerArgs);
  }

  /** Applies an event handler through its ModuleMethod; an error from it goes to process-exception. */
  private void applyHandler(Object handler, Object[] args) {
    // Errors are reported rather than rethrown, so dispatchEvent still returns true after a
    // handler fails.
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable e) {
      processException(e);
    }
  }
}
