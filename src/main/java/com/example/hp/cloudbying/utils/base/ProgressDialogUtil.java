package com.example.hp.cloudbying.utils.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The loading dialog that okgo shows while a request runs (only over an activity's window).
 */
public class ProgressDialogUtil {
    private ProgressDialog dialog;

    public void showTheDialog(Context context, String text) {
        hideDialog();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = ProgressDialog.show(context, null, text, true, true);
        }
    }

    public void hideDialog() {
        // the dialog's context wraps the activity it was shown over
        if (dialog != null && dialog.isShowing() && !((Activity) ((ContextWrapper) dialog.getContext()).getBaseContext()).isFinishing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
