/*
 * Runs the heading screen and ImgToBBHost end to end and prints what happens. It prints the listed
 * headings, the events from encoding a small file and from a played upload answer, and the result
 * of clicking the first element.
 */
package io.zaldatec.ashishgjc5793.news;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.calsanix.chiccovision.ImgToBBHost.ImgToBBHost;
import com.calsanix.chiccovision.ImgToBBHost.ImgToBBHostTest;
import com.google.appinventor.components.runtime.Form;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A short run of the app: mvn -B -q test -Dtest=Example. It is left out of the default tests. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImgToBBHostTest.RecordingWebView.class)
public class Example {
  @Test
  public void run() throws Exception {
    heading screen = headingTest.start("world");
    System.out.println("heading started with \"world\"; title: " + screen.getTitle());
    System.out.println("list elements: " + headingTest.list(screen).Elements());

    ImgToBBHostTest.Recorder recorder = new ImgToBBHostTest.Recorder();
    ImgToBBHost host = ImgToBBHostTest.hold(screen, recorder);
    File photo = new File(screen.getFilesDir(), "photo.png");
    Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
    host.Encode(photo.getPath());
    // The first recorded event is ImageReady; its second item is the Base64 text that UploadImage
    // then sends.
    String image = (String) recorder.events.get(0)[1];
    host.UploadImage("my-key", "600", image);
    // Robolectric runs no JavaScript: this plays the page's answer.
    WebView page = ImgToBBHostTest.RecordingWebView.last;
    ((ImgToBBHost.WebViewInterface) shadowOf(page).getJavascriptInterface("AppInventor"))
        .setWebViewString("https://i.example/photo.png,600,https://i.example/delete,true,200");
    // Lets the answer's event reach the recorder before the events are printed.
    shadowOf(Looper.getMainLooper()).idle();
    for (Object[] event : recorder.events) {
      System.out.println("ImgToBBHost1 event: " + Arrays.toString(event));
    }

    // Element 1 holds the first row of column A, so the printed result is that row's heading.
    headingTest.list(screen).ClickElement(1);
    System.out.println("clicked element 1; screen result: "
        + shadowOf(screen).getResultIntent().getStringExtra(Form.APP_INVENTOR_RESULT));
  }
}
