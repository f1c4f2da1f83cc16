/*
 * Renders a barcode string as a black-and-white bitmap 384 pixels wide and converts it to printer
 * bytes. handleContent encodes the code with ZXing at the configured size, which defaults to
 * 384x50. It then uses the Format's "HRI-location" parameter to draw the code text above the bars,
 * below them, on both sides, or not at all. The result goes through PrinterUtils.bitmap2bytes.
 * Width and height setters only take effect if they are called before handleContent, and each draw
 * helper recycles the barcode bitmap it is given.
 */
package com.welvimex.newpossdk.printer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.welvimex.newpossdk.util.BitmapUtils;
import com.welvimex.newpossdk.util.LogUtils;
import com.welvimex.newpossdk.util.PrinterUtils;

import java.util.HashMap;
import java.util.Map;

public class BarcodeHandler implements PrintContentHandler {
	
	private String mBarcode;
	/**
	 * 384 matches the fixed canvas width that every draw helper below uses.
	 */
	private int mBarCodeWidth = 384;
	private int mBarcodeHeight = 50;
	private BarcodeType mBarcodeType;
	private Format mFormat;
	
	public BarcodeHandler(Format format, BarcodeType type, String code) {
		mFormat = format;
		mBarcodeType = type;
		mBarcode = code;
	}


	public void setBarcodeHeight(int height){
	    this.mBarcodeHeight = height;
    }

    public int getBarCodeHeight(){
	    return this.mBarcodeHeight;
    }

	public void setBarcodeWidth(int width){
	    this.mBarCodeWidth = width;
    }

    public int getBarcodeWidth(){
	    return this.mBarCodeWidth;
    }
    /**
     * Builds a new 384-wide white bitmap with one text band on top and the barcode centered
     * beneath it. The text size is 12sp, converted to pixels with the system display metrics.
     */
    private Bitmap drawInfoUpBarcode(Bitmap bm) {
		TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

		paint.setTextSize(TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
						Resources.getSystem().getDisplayMetrics()));
		int textWidth = (int) paint.measureText(mBarcode);
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The text band spans the full font box, and a baseline of |top| puts the tallest glyph at
        // y=0. For example, top=-20 and bottom=5 give a 25 px band with the baseline at 20.
        int textHeight = (metrics.bottom - metrics.top);
		int baseline = Math.abs(metrics.top);
		Bitmap newBitmap = Bitmap.createBitmap(384, bm.getHeight()
                + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
		// Centers the text: a 100 px text gives x=142. Text wider than 384 gets a negative x and
		// is clipped on both edges.
		canvas.drawText(mBarcode, 0 , mBarcode.length(), (384 - textWidth) / 2, baseline, paint);
		canvas.drawBitmap(bm, (384 - bm.getWidth()) / 2, textHeight,
				new Paint(Paint.ANTI_ALIAS_FLAG));
		canvas.setBitmap(null);
        // The source bitmap is recycled here, so callers must only use the returned bitmap.
        bm.recycle();
		return newBitmap;
	}

	/**
	 * Same layout as drawInfoUpBarcode, but the barcode sits at y=0 and the text baseline is moved
	 * down by the barcode height.
	 */
	private Bitmap drawInfoBelowBarcode(Bitmap bm) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        paint.setTextSize(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                        Resources.getSystem().getDisplayMetrics()));
        int textWidth = (int)paint.measureText(mBarcode);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int textHeight = (metrics.bottom - metrics.top);
        int baseline = Math.abs(metrics.top);
        Bitmap newBitmap = Bitmap.createBitmap(384, bm.getHeight()
                + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bm, (384 - bm.getWidth()) / 2, 0f,
                new Paint(Paint.ANTI_ALIAS_FLAG));
        canvas.drawText(mBarcode, 0, mBarcode.length(), (384 - textWidth) / 2, baseline + bm.getHeight(), paint);
        canvas.setBitmap(null);
        bm.recycle();
        return newBitmap;
    }

	/**
	 * The canvas holds two text bands. With textHeight 25, baseline 20 and a 50 px barcode, the
	 * canvas is 100 px tall, the top baseline is at 20, the bars start at 25 and the bottom
	 * baseline is at 95.
	 */
	private Bitmap drawInfoUpBelowBarcode(Bitmap bm) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                        Resources.getSystem().getDisplayMetrics()));
        int textWidth = (int)paint.measureText(mBarcode);

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int textHeight = metrics.bottom - metrics.top;
        int baseline = Math.abs(metrics.top);

        Bitmap newBitmap = Bitmap.createBitmap(384, bm.getHeight()
                + 2 * textHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newBitmap);

        canvas.drawColor(Color.WHITE);
        canvas.drawText(mBarcode, 0, mBarcode.length(), (384 - textWidth) / 2, baseline, paint);
        canvas.drawBitmap(bm, (384 - bm.getWidth()) / 2, textHeight,
                new Paint(Paint.ANTI_ALIAS_FLAG));
        canvas.drawText(mBarcode, 0, mBarcode.length(), (384 - textWidth) / 2, baseline + textHeight + bm.getHeight(), paint);

        canvas.setBitmap(null);
        bm.recycle();

		return newBitmap;
	}
	
	/**
	 * Returns null on any encoding failure, for example content the chosen symbology rejects, so
	 * handleContent can skip this item.
	 */
	private Bitmap createBarcodeBitmap() {
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		// Quiet zone of one module on each side.
		hints.put(EncodeHintType.MARGIN, 1);

		Bitmap bitmap = null;
		try {
			BitMatrix matrix = new MultiFormatWriter().encode(mBarcode,
					ofBarcodeType(mBarcodeType), mBarCodeWidth, mBarcodeHeight,
					hints);
			bitmap = MatrixToImageWriter.toBitmap(matrix);
			
			// ZXing may return a matrix wider than requested when the content needs more modules.
			// Only the width is rescaled to mBarCodeWidth; the height stays as it is.
			if (bitmap.getWidth() != mBarCodeWidth) {
				bitmap = BitmapUtils.zoomBitmap(bitmap, mBarCodeWidth, bitmap.getHeight());
			}
		} catch (Exception e) {
			// A null type also ends up here, because the switch in ofBarcodeType throws on null
			// inside this try.
			LogUtils.LOGE(e.getMessage());
			bitmap = null;
		}
				
		return bitmap;
	}

	/**
	 * JAN13 and JAN8 map to ZXing's EAN_13 and EAN_8. Every enum constant has its own case, and
	 * the default falls back to CODE_128.
	 */
	private BarcodeFormat ofBarcodeType(BarcodeType type) {
		BarcodeFormat format;
		switch (type) {
		case BARCODE_UPC_A:
			format = BarcodeFormat.UPC_A;
			break;
		case BARCODE_UPC_E:
			format = BarcodeFormat.UPC_E;
			break;
		case BARCODE_JAN13:
			format = BarcodeFormat.EAN_13;
			break;
		case BARCODE_JAN8:
			format = BarcodeFormat.EAN_8;
			break;
		case BARCODE_CODE39:
			format = BarcodeFormat.CODE_39;
			break;
		case BARCODE_ITF:
			format = BarcodeFormat.ITF;
			break;
		case BARCODE_CODEBAR:
			format = BarcodeFormat.CODABAR;
			break;
		case BARCODE_CODE93:
			format = BarcodeFormat.CODE_93;
			break;
		case BARCODE_CODE128:
			format = BarcodeFormat.CODE_128;
			break;
		default:
			format = BarcodeFormat.CODE_128;
			break;
		}
		return format;
	}
	
	@Override
	public byte[] handleContent() {
		Bitmap barcodeBitmap = createBarcodeBitmap();
		// Content that cannot be encoded as the chosen type adds nothing to the print queue.
		if (barcodeBitmap == null) {
			return null;
		}
		// Only the exact values "up", "down" and "up-down" add text. A missing or other value
		// prints the bars alone.
		String hriLocation = mFormat.getParameter("HRI-location");
		
		Bitmap dbitmap;
		if ("up".equals(hriLocation)) {
			dbitmap = drawInfoUpBarcode(barcodeBitmap);
		} else if ("down".equals(hriLocation)) {
			dbitmap = drawInfoBelowBarcode(barcodeBitmap);
		} else if ("up-down".equals(hriLocation)) {
			dbitmap = drawInfoUpBelowBarcode(barcodeBitmap);
		} else {
			dbitmap = barcodeBitmap;
		}
		
		byte[] bdata = PrinterUtils.bitmap2bytes(dbitmap);
		return bdata;
	}
	
	/**
	 * Converts a ZXing matrix into a bitmap. Set modules become opaque black and all others opaque
	 * white.
	 */
	public static class MatrixToImageWriter {
		
		public static Bitmap toBitmap(BitMatrix matrix) {
			final int width = matrix.getWidth();
			final int height = matrix.getHeight();
			int[] pixels = new int[width * height];
			
			int offset = 0;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; ++x) {
					// Pixels are stored row by row, so pixel (x, y) sits at index y*width+x.
					pixels[offset++] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
				}
			}
			
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		}
	}

	@Override
	public String toString() {
		// The hash code tells apart handlers that carry the same code.
		return "BarcodeHandler - " + hashCode() + " - " + mBarcode;
	}

}
