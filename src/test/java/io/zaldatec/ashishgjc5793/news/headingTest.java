/*
 * Tests the heading screen under Robolectric. start writes a two-row sheet file and launches the
 * screen with a start value. list fetches ColinTreeListView1 from the form environment so that
 * tests can read and click its elements. The cases cover the listing, the result of a click, the
 * back button, the form-environment procedures, error reporting, and both kinds of dispatch.
 */
package io.zaldatec.ashishgjc5793.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import colintree.ColinTreeListView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Spreadsheet;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class headingTest {
  /** Writes the sheet "world" and starts the screen with that start value. */
  static heading start(String startValue) throws Exception {
    File sheet = new File(RuntimeEnvironment.getApplication().getFilesDir(), "world.csv");
    // The quotes keep the comma inside the first cell, so column A holds Rain, then sun and
    // Markets rise.
    Files.write(sheet.toPath(), List.of("\"Rain, then sun\",weather", "Markets rise"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), heading.class)
        .putExtra(Form.APP_INVENTOR_START, startValue);
    return Robolectric.buildActivity(heading.class, intent).setup().get();
  }

  static ColinTreeListView list(heading screen) {
    // Looks up the list by the same symbol that $define binds it under.
    return (ColinTreeListView) screen.lookupInFormEnvironment(heading.COLIN_TREE_LIST_VIEW1);
  }

  @Test
  public void startListsColumnAOfTheSheetThatTheStartValueNames() throws Exception {
    heading screen = start("world");

    assertEquals("heading", screen.getTitle().toString());
    // Each element is (image, heading, start value), one per row, in row order.
    assertEquals(List.of(List.of("20201210_194337.png", "Rain, then sun", "world"),
        List.of("20201210_194337.png", "Markets rise", "world")), list(screen).Elements());
  }

  @Test
  public void clickClosesWithTheHeadingAsResult() throws Exception {
    heading screen = start("world");

    list(screen).ClickElement(2);

    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    assertEquals("Markets rise", shadowOf(screen).getResultIntent().getStringExtra(Form.APP_INVENTOR_RESULT));
  }

  @Test
  public void titlebarBackButtonClosesWithNoResult() throws Exception {
    heading screen = start("world");

    // The home menu item stands for the title bar's back button.
    assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));

    assertTrue(screen.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    assertNull(shadowOf(screen).getResultIntent());
  }

  @Test
  public void environmentProceduresBindAndLookUpSymbols() throws Throwable {
    heading screen = start("world");
    SimpleSymbol name = new SimpleSymbol("x");

    // Applies the form procedures as ModuleMethods: an unbound symbol reads as Boolean.FALSE, or
    // as the given default.
    assertEquals(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(name, "none"));
    screen.add$Mnto$Mnform$Mnenvironment.apply2(name, 5);
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(new Object[] {new SimpleSymbol("x")}));
    assertEquals(5, screen.lookup$Mnin$Mnform$Mnenvironment.apply2(name, "none"));

    try {
      // A String in place of a Symbol must be rejected with WrongType, naming the procedure and
      // argument 1.
      screen.add$Mnto$Mnform$Mnenvironment.apply2("x", 6);
      throw new AssertionError("a string is not a symbol");
    } catch (WrongType e) {
      assertEquals("add-to-form-environment", e.procname);
      assertEquals(1, e.number);
    }
  }

  @Test
  public void aHandlersErrorIsShownToTheUser() throws Exception {
    heading screen = start("sport");

    // No sheet named sport was written, so the handler's error must end in a toast and the list
    // stays empty.
    assertEquals("The sheet sport was not found", ShadowToast.getTextOfLatestToast());
    assertEquals(List.of(), list(screen).Elements());
  }

  @Test
  public void dispatchEventIsFalseForAComponentThatTheScreenDoesNotBind() throws Exception {
    heading screen = start("world");

    Spreadsheet other = new Spreadsheet(screen);
    // Same name but a different object, so dispatch refuses it and the list keeps its two
    // elements.
    assertFalse(screen.dispatchEvent(other, "Spreadsheet1", "GotColumn", new Object[] {"world", "A", List.of("x"), 1}));
    assertEquals(2, list(screen).Elements().size());
  }

  @Test
  public void formProceduresAcceptTheirOwnArgumentsWhenAppliedGenerically() throws Throwable {
    heading screen = start("world");

    assertEquals(Values.empty, screen.process$Mnexception.applyN(new Object[] {new RuntimeException("boom")}));
    assertEquals("boom", ShadowToast.getTextOfLatestToast());
    // No any$ColinTreeListView$ElementClick handler is bound, so the generic dispatch does nothing
    // and the screen stays open.
    assertEquals(Values.empty, screen.dispatchGenericEvent.applyN(new Object[] {list(screen), "ElementClick", Boolean.TRUE, new Object[] {1}}));
    assertFalse(screen.isFinishing());
    // A direct dispatch with the first element closes the screen with that element's heading.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(new Object[] {list(screen), "ColinTreeListView1", "ElementClick", new Object[] {list(screen).Elements().get(0)}}));
    assertEquals("Rain, then sun", shadowOf(screen).getResultIntent().getStringExtra(Form.APP_INVENTOR_RESULT));
  }
}
