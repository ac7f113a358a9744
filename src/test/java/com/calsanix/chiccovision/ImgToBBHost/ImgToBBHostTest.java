/*
 * Tests the ImgToBBHost component on the heading screen by recording the events it fires, with no
 * blocks run. hold binds the host, and one Recorder-backed handler per event, the same way $define
 * binds components and handlers. heading.dispatchEvent therefore routes ImageReady and ImgBBHosted
 * to the recorder. RecordingWebView exposes the WebView whose page and JavaScript interface the
 * upload test inspects. Each test reads recorder.events in the order the events fired.
 */
package com.calsanix.chiccovision.ImgToBBHost;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import io.zaldatec.ashishgjc5793.news.heading;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImgToBBHostTest.RecordingWebView.class)
public class ImgToBBHostTest {
  /** The screen's handlers of ImgToBBHost1's events: each call is recorded as [event, args...]. */
  public static class Recorder extends ModuleBody {
    public final List<Object[]> events = new ArrayList<>();

    @Override
    public Object applyN(ModuleMethod method, Object[] args) {
      // ModuleMethod.applyN passes the call to its module together with the method, so method.name
      // tells which event fired; each record is [name, args...].
      List<Object> event = new ArrayList<>(List.of(method.name));
      event.addAll(List.of(args));
      events.add(event.toArray());
      return Values.empty;
    }
  }

  /** Remembers the WebView that loaded a page last. */
  @Implements(WebView.class)
  public static class RecordingWebView extends ShadowWebView {
    /**
     * Static, so it holds the last WebView that loaded a page, across instances; it is set after
     * super so the shadow has already stored the loaded data.
     */
    public static WebView last;
    @RealObject WebView real;

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
      super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
      last = real;
    }
  }

  /** Creates ImgToBBHost1 on the screen and registers the screen's handlers of its events, as App Inventor does. */
  public static ImgToBBHost hold(heading screen, Recorder recorder) {
    ImgToBBHost host = new ImgToBBHost(screen);
    // Binding the very host object under ImgToBBHost1 lets dispatchEvent's identity check pass.
    screen.addToFormEnvironment(new SimpleSymbol("ImgToBBHost1"), host);
    for (String event : new String[] {"ImageReady", "ImgBBHosted"}) {
      // One handler per event under ImgToBBHost1$Event, the key that lookupHandler builds; all of
      // them share the recorder.
      screen.addToFormEnvironment(new SimpleSymbol("ImgToBBHost1$" + event), new ModuleMethod(recorder, 1, event, -4096));
      EventDispatcher.registerEventForDelegation(screen, "ImgToBBHost1", event);
    }
    return host;
  }

  private heading screen;
  private final Recorder recorder = new Recorder();
  private ImgToBBHost host;

  @Before
  public void setUp() {
    screen = Robolectric.buildActivity(heading.class).setup().get();
    host = hold(screen, recorder);
  }

  @Test
  public void encodeFiresTheFileInBase64OnOneLineAndEmptyForAMissingFile() throws Exception {
    byte[] image = new byte[100];
    for (int i = 0; i < image.length; i++) {
      // i * 7 overflows a byte and wraps, for example i = 40 gives 280, which is stored as 24, so
      // the file holds varied bytes.
      image[i] = (byte) (i * 7);
    }
    File file = new File(screen.getFilesDir(), "photo.png");
    Files.write(file.toPath(), image);

    host.Encode(file.getPath());
    host.Encode(new File(screen.getFilesDir(), "none.png").getPath());

    // The basic encoder adds no line breaks, so a single string matches the whole file; a missing
    // file is expected to give an empty string instead of an error.
    assertArrayEquals(new Object[] {"ImageReady", Base64.getEncoder().encodeToString(image)}, recorder.events.get(0));
    assertArrayEquals(new Object[] {"ImageReady", ""}, recorder.events.get(1));
  }

  @Test
  public void uploadLoadsThePageAndItsAnswerFiresImgBBHosted() {
    host.ApiKey("k'ey");
    host.Expiration("600");
    host.UploadImage(host.ApiKey(), host.Expiration(), "ab</script>\n");

    WebView webView = RecordingWebView.last;
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
    // The page must escape the quote in the key, the newline, and the < of </script>, so the data
    // cannot end the script block early.
    assertTrue(page, page.contains("{ image: 'ab\\x3c/script>\\n', key: 'k\\'ey', expiration:'600' }"));
    // A failed request reports empty fields, false and the HTTP status through the same interface.
    assertTrue(page, page.contains(".fail(function(xhr){ window.AppInventor.setWebViewString(',,,false,'+xhr.status); })"));
    ImgToBBHost.WebViewInterface answer = (ImgToBBHost.WebViewInterface) shadowOf(webView).getJavascriptInterface("AppInventor");
    assertSame(host.wvInterface, answer);

    answer.setWebViewString("https://i.example/a.png,600,https://i.example/del,true,200");
    // Idling the main looper runs anything the interface posted before the events are read.
    shadowOf(Looper.getMainLooper()).idle();

    // The answer is split at commas into five event arguments.
    assertArrayEquals(new Object[] {"ImgBBHosted", "https://i.example/a.png", "600", "https://i.example/del", "true", "200"},
        recorder.events.get(0));
    assertEquals("https://i.example/a.png,600,https://i.example/del,true,200", answer.getWebViewString());

    answer.setWebViewString(",,,false,400");
    shadowOf(Looper.getMainLooper()).idle();
    // Empty fields stay as empty strings, so the event still has five arguments.
    assertArrayEquals(new Object[] {"ImgBBHosted", "", "", "", "false", "400"}, recorder.events.get(1));
  }

  @Test
  public void setWebViewStringFromBlocksFiresNothing() {
    host.UploadImage("key", "0", "image");

    host.wvInterface.setWebViewStringFromBlocks("a,b,c,d,e");
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("a,b,c,d,e", host.wvInterface.getWebViewString());
    // A value set from blocks is stored but fires no ImgBBHosted event.
    assertEquals(0, recorder.events.size());
  }
}
