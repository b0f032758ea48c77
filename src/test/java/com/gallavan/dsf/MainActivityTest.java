/*
 * Robolectric tests that launch MainActivity with a VIEW intent for a fixed URL, then call the
 * WebView's installed clients directly. Each test checks the newest AlertDialog through
 * Robolectric shadows. JUnit makes a new instance per test method, so every test gets a freshly
 * built activity and WebView from the field initialisers.
 */
package com.gallavan.dsf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.*;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static final String URL = "http://localhost/";
    private final WebView web = Robolectric.buildActivity(MainActivity.class,
            new Intent(Intent.ACTION_VIEW, Uri.parse(URL))).setup().get().findViewById(R.id.base_detail_web);
    private final WebChromeClient chrome = shadowOf(web).getWebChromeClient();

    @Test
    public void pageLoadShowsWaitUntilFinished() {
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, URL, null);
        AlertDialog dlg = getLatestAlertDialog();
        assertEquals("Please wait...", shadowOf(dlg).getMessage().toString());
        // A back press must leave the wait dialog open; only onPageFinished closes it.
        dlg.onBackPressed();
        assertTrue(dlg.isShowing());
        client.onPageFinished(web, URL);
        assertFalse(dlg.isShowing());
    }

    @Test
    public void alertShowsMessageAndOkConfirms() {
        // The no-op receiver lets a JsResult exist outside a real WebView; getResult then reports
        // whether confirm (true) or cancel (false) was called on it.
        JsResult ok = new JsResult(r -> {});
        chrome.onJsAlert(web, URL, "Hello", ok);
        AlertDialog dlg = getLatestAlertDialog();
        assertEquals("Hello", shadowOf(dlg).getMessage().toString());
        // An alert offers only the neutral OK button, which must confirm the result.
        assertFalse(dlg.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        assertEquals("OK", click(AlertDialog.BUTTON_NEUTRAL));
        assertTrue(ok.getResult());
    }

    @Test
    public void confirmYesConfirmsAndNoCancels() {
        JsResult yes = new JsResult(r -> {}), no = new JsResult(r -> {});
        chrome.onJsConfirm(web, URL, "?", yes);
        assertEquals("Yes", click(AlertDialog.BUTTON_POSITIVE));
        chrome.onJsConfirm(web, URL, "?", no);
        assertEquals("No", click(AlertDialog.BUTTON_NEGATIVE));
        // Each confirm dialog settles its own result: Yes confirms the first, and No cancels the
        // second.
        assertTrue(yes.getResult() && !no.getResult() && shadowOf(no).wasCancelled());
    }

    /**
     * Clicks a button on the newest dialog and idles the main looper so the queued click handling
     * runs before the test asserts on the result. It returns the button's label so callers can
     * check which button they pressed.
     */
    private String click(int which) {
        Button button = getLatestAlertDialog().getButton(which);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return button.getText().toString();
    }
}
