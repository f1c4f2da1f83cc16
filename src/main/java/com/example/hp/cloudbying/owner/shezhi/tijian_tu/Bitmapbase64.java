/*
 * Turns a photo file into base64 text by decoding it down-sampled and JPEG-encoding it at quality
 * 80, and converts text to and from base64 through UTF-8.
 */
package com.example.hp.cloudbying.owner.shezhi.tijian_tu;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Base64 of an image file (decoded to at most about 800x800, sent as JPEG) and of text. */
public class Bitmapbase64 {
    public static String bitmapToBase64(String path) {
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromFile(path, 800, 800);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP yields a single line with no embedded newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String stringToBase64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String base64ToString(String base64) {
        // DEFAULT decoding also accepts input that contains line breaks.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
