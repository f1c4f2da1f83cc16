package com.welvimex.newpossdk.util;

import android.util.Log;

/**
 * Log helper of the POS library: every message goes out under one tag.
 */
public class LogUtils {
    private static final String TAG = "NewposSDK";

    public static void LOGI(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void LOGD(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void LOGE(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
