/*
 * Draws a caller's bitmap onto a white canvas 384 pixels wide and converts it to printer bytes.
 * Images wider than 384 are first scaled down proportionally. Placement follows the Format's
 * "align" value: "center", "right", or left for anything else. A null bitmap yields null.
 */
package com.welvimex.newpossdk.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.welvimex.newpossdk.util.BitmapUtils;
import com.welvimex.newpossdk.util.PrinterUtils;

public class BitmapHandler implements PrintContentHandler {
	
	private Bitmap mBitmap;
	private Format mFormat;
	
	public BitmapHandler(Format format, Bitmap bitmap) {
		mFormat = format;
		mBitmap = bitmap;
	}

	@Override
	public byte[] handleContent() {
		byte[] data = null;
		if (mBitmap != null) {
			// Because this may replace mBitmap, the height and width read below come from the
			// scaled image.
			resizeBitmap(mBitmap);
			String align = mFormat.getParameter("align");
			
			int width = 384;
			int height = mBitmap.getHeight();
			Bitmap dbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(dbitmap);

			int left;
			if ("center".equals(align)) {
				// For a 200 px image, center gives left=92 and right gives left=184.
				left = (width - mBitmap.getWidth()) / 2;
			} else if ("right".equals(align)) {
				left = width - mBitmap.getWidth();
			} else {
				left = 0;
			}
				
			canvas.drawColor(Color.WHITE);
			canvas.drawBitmap(mBitmap, left, 0f, new Paint(Paint.ANTI_ALIAS_FLAG));
			canvas.setBitmap(null);
			
			data = PrinterUtils.bitmap2bytes(dbitmap);
		}
		
		return data;
	}

	private void resizeBitmap(Bitmap bitmap) {
		int maxWidth = 384;
		
		int width = bitmap.getWidth();
		if (width > maxWidth) {
			// A 768x400 image gives ratio 0.5 and becomes 384x200. The height is truncated toward
			// zero.
			float ratio = maxWidth * 1.0f / width;
			int height = (int) (bitmap.getHeight() * ratio);
			mBitmap = BitmapUtils.zoomBitmap(bitmap, maxWidth, height);
		}
	}

}
