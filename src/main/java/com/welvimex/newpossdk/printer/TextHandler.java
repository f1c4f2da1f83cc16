/*
 * Renders one block of styled text into a bitmap 384 pixels wide and encodes it into the printer's
 * byte form. The constructor builds a TextPaint from the Format. handleContent wraps the text into
 * lines, allocates one line height per line, and draws each line with its alignment. It then
 * applies the optional reverse highlight, dashed line-through and vertical flip before encoding.
 */
package com.welvimex.newpossdk.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import com.welvimex.newpossdk.util.PrinterUtils;

import java.util.List;

public class TextHandler implements PrintContentHandler {
    private Format mFormat;
    private String mText;

    private TextPaint mTextPaint;

    public TextHandler(Format format, String text) {
        this.mFormat = format;
        this.mText = text;
        this.mTextPaint = ParameterUtils.createTextPaint(this.mFormat);
    }

    public byte[] handleContent() {
        byte[] buffer = null;
        // Empty or null text yields null, which PrintManager.addHandler skips.
        if (TextUtils.isEmpty(this.mText))
            return buffer;

        // split text to several lines
        List<String> lines = PrinterUtils.splitText(this.mTextPaint, this.mText, 384);

        // get printing format parameters
        String align = this.mFormat.getParameter("align");
        String linethrough = this.mFormat.getParameter("line-through");
        String inversion = mFormat.getParameter("inversion");
        String reverse = this.mFormat.getParameter("reverse");

        // paint for drawing line-through line.
        Paint paint = new Paint(1);
        paint.setStrokeWidth(2.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{4.0F, 4.0F}, 0.0F));

        int lineHeight = this.mTextPaint.getFontMetricsInt(null);
        // The height is the line height times the number of lines; for example, 3 lines at 24 px
        // give a bitmap 384×72.
        Bitmap bitmap = Bitmap.createBitmap(384, lineHeight * lines.size(), android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        if ("true".equalsIgnoreCase(inversion)) {
            // Translating to the center, flipping y and translating back mirrors the image top to
            // bottom, and everything drawn later is mirrored too.
            canvas.translate((float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
            canvas.scale(1.0F, -1.0F);
            canvas.translate((float) (-bitmap.getWidth() / 2), (float) (-bitmap.getHeight() / 2));
        }

        // The whole bitmap is filled with white (ARGB -1) first, so space with no text prints
        // blank.
        canvas.drawColor(-1);

        // The baseline is set to the ascent's magnitude, which puts the top of the first line's
        // glyphs at y 0.
        float baseline = Math.abs(this.mTextPaint.getFontMetrics().ascent);

        for (int i = 0; i < lines.size(); ++i) {
            String line = (String) lines.get(i);
            float textLen = this.mTextPaint.measureText(line);
            float dx;

            if ("center".equals(align)) {
                // For example, a measured width of 184 gives dx = (384 − 184) / 2 = 100.
                dx = (384 - textLen) / 2.0F;
            } else {
                if ("right".equals(align)) {
                    dx = 384 - textLen;
                } else {
                    dx = 0.0F;
                }
            }

            float dy = i * lineHeight + baseline;
            // Reverse draws a black box the width of the line, then sets the paint to white (-1)
            // so the text shows light on dark.
            if ("true".equalsIgnoreCase(reverse) && textLen > 0.0F) {
                Bitmap bmp = PrinterUtils.createBlackBitmap((int) textLen, lineHeight);
                this.mTextPaint.setColor(-16777216);
                canvas.drawBitmap(bmp, dx, dy - baseline, this.mTextPaint);
                this.mTextPaint.setColor(-1);
            }

            canvas.drawText(line, dx, dy, mTextPaint);
            // Line-through is drawn only for the value "2", as a dashed line across the middle of
            // the line's height.
            if ("2".equals(linethrough)) {
                dy = i * lineHeight + lineHeight / 2;
                canvas.drawLine(dx, dy, dx + textLen, dy, paint);
            }
        }

        // Detaches the bitmap from the canvas before it is encoded.
        canvas.setBitmap(null);

        buffer = PrinterUtils.bitmap2bytes_Text(bitmap);
        return buffer;
    }

    public String toString() {
        return "TextHandler - " + this.hashCode() + " - " + this.mText;
    }
}
