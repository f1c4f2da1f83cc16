/*
 * Turns text into a QR code Bitmap with ZXing. The text is encoded as UTF-8 with a one-module
 * margin into a BitMatrix of the requested size, which is then copied pixel by pixel into an
 * ARGB_8888 bitmap. Encoding errors are logged and give null.
 */
package com.welvimex.newpossdk.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtils {
    /**
     * A black-on-white QR code of the text (UTF-8), w x h pixels; null when it cannot be encoded.
     */
    public static Bitmap generateQRcodeBitmap(String text, int w, int h) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix m;
        try {
            m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.LOGE("QR code: " + e.getMessage());
            return null;
        }
        // The row-major index y * w + x matches the layout Bitmap.createBitmap expects: pixel (3,
        // 2) of a 100-wide image sits at 203.
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                px[y * w + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
