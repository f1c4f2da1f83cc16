/*
 * Bitmap helpers for scaling, saving, blank testing and cropping, where white means RGB 0xFFFFFF
 * with alpha ignored. zoomBitmap and clip recycle the bitmap they are given, so callers must use
 * only the returned one, while resizeBitmap leaves its input alone. The width-only zoomBitmap
 * derives a proportional height and delegates to the two-size overload.
 */
package com.welvimex.newpossdk.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class BitmapUtils {

    public static Bitmap weakBmpRef(Bitmap bitmap) {
        WeakReference<Bitmap> weakCanvas = new WeakReference<Bitmap>(bitmap);
        return weakCanvas.get();
    }

    /**
     * Scales to exactly newWidth x newHeight with separate x and y factors, then recycles bm; a
     * 200x100 bitmap zoomed to 100x100 uses factors 0.5 and 1.0. A null bm gives null.
     */
    public static Bitmap zoomBitmap(Bitmap bm, int newWidth, int newHeight) {
        if (bm == null) {
            return null;
        }

        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        bm.recycle();
        return newbm;
    }

    /**
     * Only shrinks: a bitmap no wider than newWidth is returned as is. Otherwise the height is
     * scaled by the same factor and truncated, e.g. 768x301 to width 384 gives factor 0.5 and
     * height 150.
     */
    public static Bitmap zoomBitmap(Bitmap oldBitmap, int newWidth) {
        if (oldBitmap == null) {
            return null;
        }

        // 获得图片的宽高
        Bitmap newBitmap = oldBitmap;
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        if (width > newWidth) {
            float factor = 1.0F * newWidth / width;
            int newHeight = (int) (height * factor);
            newBitmap = zoomBitmap(oldBitmap, newWidth, newHeight);
        }
        return newBitmap;
    }

    /**
     * Returns the input itself when it already has the desired size, and otherwise returns a
     * scaled copy without recycling the input.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int desiredWidth, int desiredHeight) {
        if (bitmap == null || desiredWidth <= 0 || desiredHeight <= 0) {
            throw new IllegalArgumentException("bitmap is null or desired width, heigth <= 0");
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width == desiredWidth && height == desiredHeight) {
                return bitmap;
            }

            Matrix matrix = new Matrix();
            float scaleWidth = ((float) desiredWidth) / width;
            float scaleHeight = ((float) desiredHeight) / height;
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            return newbm;
        }
    }

    /**
     * Returns false for null arguments or a file that cannot be opened, otherwise the result of
     * compress; the stream is closed whenever it was opened.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filename) {
        boolean saveOk = false;

        if (bitmap == null || filename == null) {
            return saveOk;
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filename);
            // PNG格式会忽略图片质量这一设置
            saveOk = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                    fos = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return saveOk;
    }

    /**
     * True only when every pixel's RGB is 0xFFFFFF, whatever its alpha; the scan stops at the
     * first other pixel, and a bitmap with no pixels counts as blank.
     */
    public static boolean isBlank(Bitmap b) {
        for (int i = 0; i < b.getWidth(); i++) {
            for (int j = 0; j < b.getHeight(); j++) {
                if ((b.getPixel(i, j) & 0x00FFFFFF) != 0x00FFFFFF) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Crops b to its non-white content plus a 4-pixel margin, grows the crop to at least 240x80
     * as far as the bitmap allows, recycles b and returns a new bitmap.
     */
    public static Bitmap clip(Bitmap b) {
        int width = b.getWidth();
        int height = b.getHeight();

        int left = width;
        int top = height;
        int right = 0;
        int bottom = 0;
        int color;
        // left and top start at the far edges and right and bottom at 0, so the first non-white
        // pixel found moves all four.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                color = b.getPixel(x, y) & 0x00FFFFFF;
                if (color != 0x00FFFFFF) {
                    if (left > x) {
                        left = x;
                    }
                    if (right < x) {
                        right = x;
                    }
                    if (top > y) {
                        top = y;
                    }
                    if (bottom < y) {
                        bottom = y;
                    }
                }
            }
        }

        // Widens the box by 4 on each side, clamped to 0 and to width/height; right and bottom are
        // used as exclusive ends from here on. Example: a 400x200 bitmap with ink at x 100..150
        // and y 50..60 gives left 96, right 154, top 46 and bottom 64, so 58x18.
        left = (left - 4 < 0) ? 0 : left - 4;
        right = (right + 4 > width) ? width : right + 4;
        top = (top - 4 < 0) ? 0 : top - 4;
        bottom = (bottom + 4 > height) ? height : bottom + 4;

        int newWidth = right - left;
        int newHeight = bottom - top;
        LogUtils.LOGD("BitmapUtil clip, width " + width + " height " + height +
                ", left " + left + " top " + top + " right " + right + " bottom " + bottom +
                ", newWidth " + newWidth + ", newHeight " + newHeight);

        // 判断图片尺寸是否小于最小图片高度
        int minWidth = 240;
        int minHeight = 80;
        int tmp;
        // A narrow crop is widened to minWidth by moving left out by half the shortfall, or pinned
        // to whichever edge it would cross; in the example tmp is (240-58)/2 = 91, so left becomes
        // 5 and right 245.
        if (newWidth < minWidth) {
            tmp = (minWidth - newWidth) / 2;
            if (left - tmp < 0) {
                left = 0;
                right = Math.min(minWidth, width);
                newWidth = right - left;
            } else if (right + tmp > width) {
                right = width;
                left = Math.max(0, width - minWidth);
                newWidth = right - left;
            } else {
                left = left - tmp;
                right = left + minWidth;
                newWidth = minWidth;
            }
        }

        // Height uses the whole shortfall, so in the unpinned case the box grows upward only; in
        // the example tmp is 62 and top - 62 < 0, so the crop is pinned to rows 0..80.
        if (newHeight < minHeight) {
            tmp = minHeight - newHeight;
            if (top - tmp < 0) {
                top = 0;
                bottom = Math.min(minHeight, height);
                newHeight = bottom - top;
            } else if (bottom + tmp > height) {
                bottom = height;
                top = Math.max(0, height - minHeight);
                newHeight = bottom - top;
            } else {
                top = top - tmp;
                bottom = top + minHeight;
                newHeight = minHeight;
            }
        }

        Bitmap newBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        int j = 0;
        int i = 0;
        for (int y = top; y < bottom; y++) {
            i = 0;
            for (int x = left; x < right; x++) {
                newBitmap.setPixel(i, j, b.getPixel(x, y));
                i++;
            }
            j++;
        }

        b.recycle();

        Bitmap retBmp = newBitmap;

        int bytes = newWidth * newHeight;
        float factor = 0;
        // Crops over 100000 pixels are scaled by 100000 / area on both axes, so the area shrinks
        // by that factor squared: 500x400 = 200000 gives factor 0.5 and 250x200.
        if (bytes > 100000) {
            factor = 100000.0f / (newWidth * newHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(factor, factor);
            retBmp = Bitmap.createBitmap(newBitmap, 0, 0, newWidth, newHeight, matrix, true);

            newBitmap.recycle();
        }

        return retBmp;
    }
}
