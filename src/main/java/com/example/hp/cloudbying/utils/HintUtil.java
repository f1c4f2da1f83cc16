/*
 * Shows the text as a plain toast through ToastUtil, nothing more.
 */
package com.example.hp.cloudbying.utils;

import android.content.Context;

public class HintUtil {
    public static void showErrorWithToast(Context context, String text) {
        ToastUtil.show(context, text);
    }
}
