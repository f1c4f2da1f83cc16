/*
 * Turns bitmaps into the packed 1-bit rows of a 384-pixel-wide print image, and builds the bitmaps
 * and text lines that feed it. convertBitmap brings any image to exactly 384 pixels wide.
 * bitmap2bytes then packs each row into 48 bytes, eight pixels per byte, with the leftmost pixel
 * in the high bit and 1 for black. splitText breaks text into lines that fit a pixel width.
 */
package com.welvimex.newpossdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrinterUtils {

    private static final int DEFAULT_MAX_WIDTH = 384;

    public static byte[] bitmap2bytes_Text(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Packs 8 pixels per byte, high bit first: each step doubles the byte and adds the new
        // bit, so bits 1,0,1,1,0,0,0,0 give 0xB0. Pixels past the last multiple of 8 in a row are
        // skipped.
        byte[] pxByteArr = new byte[width * height / 8];
        byte grey;
        int m;
        //bit location index
        int idx = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width / 8; i++) {
                for (m = 0; m < 8; m++) {
                    grey = px2bit(i * 8 + m, j, bitmap);
                    pxByteArr[idx] = (byte) (pxByteArr[idx] + pxByteArr[idx] + grey);
                }
                idx++;
            }
        }
        return pxByteArr;
    }

    /**
     * Looks only at the red channel: below 220 is black (1), otherwise white (0).
     */
    private static byte px2bit(int x, int y, Bitmap bitmap) {
        int pixel = bitmap.getPixel(x, y);
        int a = (0x00ff0000 & pixel) >> 16;
        byte grey = (a < 220) ? (byte) 1 : 0;
        return grey;
    }

    /**
     * Converts to grey with RGBUtils and treats grey below 190 as black; pure white gives 254, so
     * it maps to 0.
     */
    private static byte px2bit(int pixel) {
        int a = (0x00ff0000 & pixel) >> 16;
        int b = (0x0000ff00 & pixel) >> 8;
        int c = (0x000000ff & pixel);
        int color = RGBUtils.RGB2Gray(a, b, c);
        byte grey = (color < 190) ? (byte) 1 : 0;
        return grey;
    }

    public static byte[] bitmap2bytes(Bitmap bitmap) {
        int height = bitmap.getHeight();
        // Always 48 bytes per row, i.e. 384 pixels, so the bitmap must be at least 384 pixels wide
        // or getPixel throws; convertBitmap produces that width.
        byte[] pxByteArr = new byte[height * 48];
        int pixel;
        byte grey;
        int m;
        //bit location index
        int idx = 0;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < 48; i++) {
                for (m = 0; m < 8; m++) {
                    pixel = bitmap.getPixel(i * 8 + m, j);
                    grey = px2bit(pixel);
                    pxByteArr[idx] = (byte) (pxByteArr[idx] + pxByteArr[idx] + grey);
                }
                idx++;
            }
        }
        return pxByteArr;
    }

    public static Bitmap convertBitmap(Bitmap temp) {
        // Wider images are shrunk to 384 pixels and the original is recycled; narrower ones are
        // drawn at the top left of a white 384-wide canvas of the same height, leaving the right
        // side white.
        Bitmap printBitmap = BitmapUtils.zoomBitmap(temp, DEFAULT_MAX_WIDTH);
        if (printBitmap.getWidth() != DEFAULT_MAX_WIDTH) {
            Bitmap newPrintBitmap = Bitmap.createBitmap(DEFAULT_MAX_WIDTH, printBitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas cvs = new Canvas(newPrintBitmap);
            cvs.drawColor(Color.WHITE);
            cvs.drawBitmap(printBitmap, (float) ((float) 0f), (float) 0f, new Paint(Paint.ANTI_ALIAS_FLAG));
            // Detaches the canvas from the bitmap before the bitmap is returned.
            cvs.setBitmap(null);
            printBitmap = newPrintBitmap;
        }
        return printBitmap;
    }

    /**
     * Every pixel is opaque white, and the result passes through weakBmpRef.
     */
    public static Bitmap createBlankBitmap(int newWidth, int newHeight) {
        int[] colors = new int[newWidth * newHeight];
        Arrays.fill(colors, 0xFFFFFFFF);
        Bitmap bimp = Bitmap.createBitmap(colors, newWidth, newHeight, Bitmap.Config.ARGB_8888);
        return weakBmpRef(bimp);
    }

    public static Bitmap createBlackBitmap(int newWidth, int newHeight) {
        int[] colors = new int[newWidth * newHeight];

        for (int i = 0; i < colors.length; i++) {
            colors[i] = 0xFF000000;
        }

        return Bitmap.createBitmap(colors, newWidth, newHeight, Bitmap.Config.ARGB_8888);
    }

    public static byte[] createFeedPaperBytes(int newWidth, int newHeight) {
        byte[] bc = new byte[newWidth * newHeight / 8];
        // each bit 0 -> one white pixel, 1 -> one black pixel
        Arrays.fill(bc, (byte) 0x00);
        return bc;
    }

    /**
     * Split text into lines according to the text view width.
     *
     * @param textPaint the paint
     * @param text      the text
     * @param width     the max width of line
     * @return the text lines
     */
    public static List<String> splitText(TextPaint textPaint, String text, int width) {
        List<String> originStrList = new ArrayList<>();
        List<String> strList = new ArrayList<>();

        // Splits on newlines: each leading newline yields an empty line and a final newline adds
        // none, so "a\n\nb" gives a, "" and b, while "a\n" gives just a.
        if (text.contains("\n")) {
            do {
                if (text.startsWith("\n")) {
                    originStrList.add("");
                    text = text.substring(1);
                } else {
                    int j = text.indexOf("\n");
                    originStrList.add(text.substring(0, j));
                    text = text.substring(j + 1);
                }
            } while (text.contains("\n") && text.length() > 0);

            if (text.length() > 0) {
                originStrList.add(text);
            }
        } else {
            originStrList.add(text);
        }

        for (String originStr : originStrList) {
            String tempStr = originStr;
            // break text
            if (tempStr.length() > 0 && tempStr.charAt(tempStr.length() - 1) == '\r') {
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            }

            while (true) {
                // breakText returns how many characters fit in width; each full chunk is emitted
                // and the rest is measured again. A 0 (an empty string, or a first character wider
                // than width) stops the loop, and the remainder is kept whole as the last line.
                int len = textPaint.breakText(tempStr, 0, tempStr.length(), true, width, null);

                if (len == 0 || len == tempStr.length()) {
                    break;
                } else if (len < tempStr.length()) {
                    strList.add(tempStr.substring(0, len));
                    tempStr = tempStr.substring(len);
                }
            }

            strList.add(tempStr);
        }

        return strList;
    }

    public static Typeface getTypeface(String pathName) {
        return Typeface.createFromFile(pathName);
    }

    public static Typeface getTypeface(Context context, String assetsFontFileName) {
        return Typeface.createFromAsset(context.getAssets(), assetsFontFileName);
    }

    public static Bitmap weakBmpRef(Bitmap bitmap) {
        WeakReference<Bitmap> weakCanvas = new WeakReference<Bitmap>(bitmap);
        return weakCanvas.get();
    }
}
