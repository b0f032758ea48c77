/*
 * Hosts one WebView that loads the launching intent's data URL with JavaScript on. It routes page
 * alert and confirm prompts to BaseWebAlertDialog and shows a BaseProgressDialog from page start
 * to page finish. The progressDlg field links the two page callbacks: onPageStarted opens a dialog
 * only when none is held, and onPageFinished dismisses and clears it.
 */
package com.gallavan.dsf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gallavan.dsf.util.BaseProgressDialog;
import com.gallavan.dsf.util.BaseWebAlertDialog;

public class MainActivity extends Activity
{
    /**
     * Non-null only between a page start and its finish; both WebViewClient callbacks share it.
     */
    private BaseProgressDialog progressDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView web = findViewById(R.id.base_detail_web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                BaseWebAlertDialog.showAlertDlg(view, url, message, result);
                // Returning true tells the WebView the app handles the prompt, so it shows no
                // default dialog and waits for the helper dialog to settle result.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                BaseWebAlertDialog.showConfirmDlg(view, url, message, result);
                return true;
            }
        });
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A second onPageStarted before a finish, as with a redirect, reuses the open
                // dialog instead of stacking another.
                if (progressDlg == null)
                    progressDlg = BaseProgressDialog.showProgress(MainActivity.this, getString(R.string.base_wait));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (progressDlg != null)
                    progressDlg.dismiss();
                // Clearing it means the next page start builds a fresh dialog.
                progressDlg = null;
            }
        });
        String url = getIntent().getDataString();
        // The intent has no data string when launched without a URI, so about:blank is loaded
        // instead of null.
        web.loadUrl(url != null ? url : "about:blank");
    }
}
