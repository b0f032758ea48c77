/*
 * Shows an untitled, indeterminate progress dialog through the static showProgress factory, the
 * only way to get one since both constructors are private; onBackPressed ignores the back key
 * while bCanCancel is false, as showProgress sets it.
 */
package com.gallavan.dsf.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class BaseProgressDialog extends ProgressDialog
{
    private boolean bCanCancel = false;

    private BaseProgressDialog(Context context) {
        super(context);
    }
    private BaseProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static BaseProgressDialog showProgress(Context context, CharSequence message) {
        BaseProgressDialog dlg = new BaseProgressDialog(context);
        // Force user to wait, never cancellable...
        dlg.bCanCancel = false;
        // Window features must be requested before the dialog is shown, so this comes ahead of
        // show().
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dlg.setIndeterminate(true);
        dlg.setMessage(message);
        dlg.show();

        return dlg;
    }

    @Override
    public void onBackPressed() {
        if (bCanCancel)
            super.onBackPressed();
    }
}
