/*
 * Non-cancelable spinner progress dialog with no title bar and a fixed "Please Wait..." message;
 * the caller must dismiss it.
 */
package com.alvolio.waiterhd.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, String title) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setTitle(title);
        setMessage("Please Wait...");
    }
}
