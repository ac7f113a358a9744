/*
 * Sends an image to the ImgBB upload API through a hidden WebView and reports the result as an App
 * Inventor event, and can also turn a local image file into Base64 text for that upload.
 * UploadImage builds an HTML page whose script posts the image, key and expiration with jQuery.
 * The script hands a comma-joined reply back through the WebViewInterface bridge. setWebViewString
 * splits that reply into five fields and raises ImgBBHosted on the UI thread. Encode reads a file
 * and raises ImageReady with its Base64 text, which can then be passed to UploadImage as the image
 * argument.
 */
package com.calsanix.chiccovision.ImgToBBHost;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

@DesignerComponent(category = ComponentCategory.EXTENSION, description = "This Extension was created with the CalsaNix Code Editor.<br>Create your own here:<br><a href='https://editor.calsanix.com' target='_blank'>" +
        "https://editor.calsanix.com</a><br>", iconName = "http://calsaNix.com/extensions/icons/extension.png", nonVisible = true, version = 1)


@SimpleObject(external = true)
@UsesPermissions(permissionNames = "android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE,android.permission.INTERNET")
public class ImgToBBHost extends AndroidNonvisibleComponent {
    private String expire;
    private SharedPreferences sharedPreferences;
    private String apiKey;
    private String tagResult;

    private WebView webView;
    private WebView secondWebView;

    WebViewInterface wvInterface;

    final String url = "";
    final String expiration = "";
    final String deleteUrl = "";
    final String success = "";
    final String status = "";


    private ComponentContainer container;

    private Context context;

    /**
     * The container is kept so the bridge can reach the form's runOnUiThread, and the context is
     * kept for building each WebView.
     */
    public ImgToBBHost(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = container.$context();
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Trigger That supress the toast")
    public String Expiration() {
        return this.expire;
    }

    @DesignerProperty(defaultValue = "0", editorType = "string")
    @SimpleProperty
    public void Expiration(String s) {
        expire = s;
    }

    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Trigger That supress the toast")
    public String ApiKey() {
        return this.apiKey;
    }

    @DesignerProperty(defaultValue = "", editorType = "string")
    @SimpleProperty
    public void ApiKey(String s) {
        apiKey = s;
    }



    @SimpleFunction(description = "Host")
    public void UploadImage(final String apiKey, final String timeExpire, final String image) {
        // The page is passed in as a string, so this path serves only as its base URL.
        String url = "file:///mnt/sdcard/Makeroid/assets/";

        // Each call builds a fresh WebView and a fresh bridge, and wvInterface then points at the
        // newest one.
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        wvInterface = new WebViewInterface(webView.getContext());
        // The name "AppInventor" must match window.AppInventor in the script, or the result never
        // reaches Java.
        webView.addJavascriptInterface(
                wvInterface, "AppInventor");
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Every value goes through jsString so quotes or newlines cannot end the single-quoted
        // JavaScript literal. The response is passed back through window.AppInventor; a failed
        // post passes empty fields, success false and the HTTP status (0 for a network error).
        final String html = "<!DOCTYPE html> <html> <head> <script src='https://ajax.googleapis.com/ajax/libs/jquery/3.5.1/jquery.min.js'></script> <script> $(document).ready(function(){ $.post('https://api.imgbb.com/1/upload', { image: '" + jsString(image) + "', key: '" + jsString(apiKey) + "', expiration:'" + jsString(timeExpire) + "' }, function(data,status){ var x =data.data.url+','+data.data.expiration+','+data.data.delete_url+','+data.success+','+data.status;window.AppInventor.setWebViewString(x); document.write(x); }).fail(function(xhr){ window.AppInventor.setWebViewString(',,,false,'+xhr.status); }); }); </script> </head> </html>";

        // Loading starts the page, and the upload begins once jQuery reports the document ready.
        webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);


    }

    // Escapes a value for use inside a single-quoted JavaScript string in a script block
    private static String jsString(String value) {
        // A null value is written as the bare text null, so inside the quotes the post sends the
        // word "null".
        if (value == null) {
            return "null";
        }
        // The backslash is escaped first so later escapes are not doubled. For example, a'b
        // becomes a\'b. "<" becomes \x3c so a value containing </script> cannot close the script
        // block.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("<", "\\x3c");
    }


    @SimpleFunction(description = "Stores a value in TinyDB")
    public void Encode(String image)    {


        String encodstring = "";
        // Attempt to Read the image
        File f = new File(image);
        // Try-with-resources closes the stream on both success and failure.
        try (FileInputStream imageInFile = new FileInputStream(f)) {

            // Reading a Image file from file system
            byte imageData[] = new byte[(int) f.length()];
            // readFully keeps reading until the array is full, and throws an IOException if the
            // file ends early.
            new DataInputStream(imageInFile).readFully(imageData);
            // NO_WRAP gives one line with no line breaks.
            encodstring = Base64.encodeToString(imageData, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            System.out.println("Image not found" + e);
        } catch (IOException ioe) {
            System.out.println("Exception while reading the Image " + ioe);
        }

       // This fires on failure too, and then carries the empty string.
       ImageReady(encodstring);
    }

    @SimpleEvent(description = "When String Randomized.")
    public void ImageReady(String image) {
        EventDispatcher.dispatchEvent(this, "ImageReady", new Object[]{image});
    }

    @SimpleEvent(
            description = "When the JavaScript calls " +
                    "AppInventor.setWebViewString this event is run."
    )
    public void ImgBBHosted(String url, String expiration, String deleteUrl, String success, String status) {
        EventDispatcher.dispatchEvent(this, "ImgBBHosted", new Object[]{url, expiration, deleteUrl, success, status});
    }
    public class WebViewInterface {
        String webViewString; // String to return to App Inventor
        Context mContext;

        // Instantiate the interface and set the context
        WebViewInterface(Context c) {
            mContext = c;
            // Holds a single space until the page reports a result.
            webViewString = " ";
        }

        // Method to return the String set by JavaScript in the web page

        @JavascriptInterface
        public String getWebViewString() {
            return webViewString;
        }

        @JavascriptInterface
        public void setWebViewString(final String JSString) {
                webViewString = JSString;

            // The reply is expected to have five fields. For example, "u,1,d,true,200" gives url
            // "u" and status "200". The failure form ",,,false,0" also yields five fields, because
            // split keeps inner empty strings and the last field is not empty.
            final String[] result = JSString.split(",");
            final String url = result[0];
            final String expiration = result[1];
            final String deleteUrl = result[2];
            final String success = result[3];
            final String status = result[4];
            // Methods called from JavaScript run off the UI thread, so the event is posted to the
            // form's UI thread before it is dispatched.
            container.$form().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImgBBHosted(url, expiration, deleteUrl, success, status);
                }
            });

        }


        /**
         * Stores the string without splitting it or raising an event.
         */
        public void setWebViewStringFromBlocks(final String JSString) {
                webViewString = JSString;
        }
    }
}
