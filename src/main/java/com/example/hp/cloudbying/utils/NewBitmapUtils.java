/*
 * Turns a bitmap into a single Base64 line of JPEG bytes at quality 90, fit to send as a text
 * parameter.
 */
package com.example.hp.cloudbying.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class NewBitmapUtils {
    /** The bitmap as JPEG, Base64 without line breaks. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
