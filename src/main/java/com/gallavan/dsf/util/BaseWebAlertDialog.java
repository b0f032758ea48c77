/*
 * Presents a JavaScript alert or confirm message from a WebView as a non-cancelable dialog and
 * settles the given JsResult from the button pressed. Each factory builds a dialog that is its own
 * click listener, storing the JsResult and a bConfirmDlg flag that onClick reads to choose between
 * confirm and cancel.
 */
package com.gallavan.dsf.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.gallavan.dsf.R;

public class BaseWebAlertDialog extends AlertDialog implements DialogInterface.OnClickListener
{
    boolean bConfirmDlg;
    JsResult result;

    protected BaseWebAlertDialog(Context context) { super(context); }

    public static void showAlertDlg(WebView view,
            String url, String message, JsResult result) {

        BaseWebAlertDialog dlg = new BaseWebAlertDialog(view.getContext());
        // Not cancelable, so a button press is the only way the JsResult gets settled.
        dlg.setCancelable(false);
        dlg.setMessage(message);
        dlg.setButton(DialogInterface.BUTTON_NEUTRAL,
                view.getContext().getString(R.string.base_OkKey), dlg);
        dlg.result = result;
        dlg.bConfirmDlg = false;
        dlg.show();
    }

    public static void showConfirmDlg(WebView view,
            String url, String message, JsResult result) {

        BaseWebAlertDialog dlg = new BaseWebAlertDialog(view.getContext());
        dlg.setCancelable(false);
        dlg.setMessage(message);
        dlg.setButton(DialogInterface.BUTTON_NEGATIVE,
                view.getContext().getString(R.string.base_NoKey), dlg);
        dlg.setButton(DialogInterface.BUTTON_POSITIVE,
                view.getContext().getString(R.string.base_YesKey), dlg);
        dlg.result = result;
        dlg.bConfirmDlg = true;
        dlg.show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, No in a confirm dialog cancels, so the page's confirm() returns false,
        // while Yes or the alert's OK confirms.
        if (bConfirmDlg) {
            if (which == DialogInterface.BUTTON_NEGATIVE)
                result.cancel();
            else
                result.confirm();
        } else
            result.confirm();
    }
}
