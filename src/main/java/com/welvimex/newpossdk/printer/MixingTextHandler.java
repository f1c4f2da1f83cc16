/*
 * Lays out a run of text pieces, each with its own Format, into lines on a canvas 384 pixels wide
 * and converts the result with PrinterUtils.bitmap2bytes_Text. The constructor drains the caller's
 * deque into a list. handleContent asks convertTuple for draw positions and the total height, then
 * draws each piece onto a white bitmap. Pieces flow left to right. A piece that does not fit is
 * cut with breakText, and its remainder is inserted right after it so it starts the next line.
 */
package com.welvimex.newpossdk.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;

import com.welvimex.newpossdk.util.LogUtils;
import com.welvimex.newpossdk.util.PrinterUtils;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class MixingTextHandler implements PrintContentHandler {
	
	private List<PrintTuple> mTuples = new ArrayList<PrintTuple>();
	
	/**
	 * Empties the given deque by polling every element in order.
	 */
	public MixingTextHandler(Deque<PrintTuple> text) {
		int size = text.size();
		for (int i = 0; i < size; i++) {
			PrintTuple tuple = text.pollFirst();
			mTuples.add(tuple);
		}
	}
	
	/**
	 * Caches each piece's paint and measurements. height is the font's recommended line spacing,
	 * and decent is the descent used to lift the baseline off the line bottom.
	 */
	private class PrintTupleWrapper {
		PrintTuple tuple;
		TextPaint paint;
		int height;
		int width;
		int decent;
		
		PrintTupleWrapper(PrintTuple tuple) {
			this.tuple = tuple;
			paint = ParameterUtils.createTextPaint(tuple.format);
			
			height = paint.getFontMetricsInt(null);
			width = (int) paint.measureText(tuple.text);
			decent = (int) Math.abs(paint.getFontMetrics().descent);
		}
	}
	
	private class DrawTuple {
		final String text;
		final TextPaint paint;
		final int x;
		final int y;
		
		public DrawTuple(String text, TextPaint paint, int x, int y) {
			this.text = text;
			this.paint = paint;
			this.x = x;
			this.y = y;
		}

		@Override
		public String toString() {
			return "DrawTuple text: " + text + ", text size: " + paint.getTextSize() + ", x: " + x + ", y: " + y;
		}
	}

	@Override
	public byte[] handleContent() {
		List<DrawTuple> dTuples = new ArrayList<DrawTuple>();
		int layoutHeight = convertTuple(dTuples, mTuples);
		
		LogUtils.LOGD("height: " + layoutHeight);
		// Empty input gives a height of 0. Returning null here matters because Bitmap.createBitmap
		// rejects a zero height.
		if (layoutHeight <= 0) {
			return null;
		}
		Bitmap layout = Bitmap.createBitmap(384, layoutHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(layout);
        canvas.drawColor(Color.WHITE);
		
        for (DrawTuple tuple : dTuples) {
			canvas.drawText(tuple.text, tuple.x, tuple.y, tuple.paint);
			LogUtils.LOGD(tuple.toString());
		}
		canvas.setBitmap(null);
		
		return PrinterUtils.bitmap2bytes_Text(layout);
	}


	/**
	 * Fills dest with the baseline positions of the pieces and returns the total height. Each line
	 * is as tall as its tallest piece, and each baseline is the line bottom minus that piece's
	 * descent.
	 */
	private int convertTuple(final List<DrawTuple> dest, final List<PrintTuple> source) {
		List<PrintTupleWrapper> ptw = new ArrayList<MixingTextHandler.PrintTupleWrapper>();
		
		for (PrintTuple tuple : source) {
			ptw.add(new PrintTupleWrapper(tuple));
		}


		int lineHeight = 0;
		int lineCount = 0;
		int total_height = 0;
		int offset = 0;
		int index = 0;
		while (index < ptw.size()) {
			// The strict comparison sends a piece ending exactly at 384 down the split path.
			if (offset + ptw.get(index).width < 384) {
				offset += ptw.get(index).width;
				lineHeight = Math.max(lineHeight, ptw.get(index).height);
				lineCount++;
				index++;
				
				// When the last piece fits, the pending line is written out and layout ends.
				if (index != ptw.size()) {
					continue;
				}
				
				offset = 0;
				total_height += lineHeight;
				while (lineCount > 0) {
					PrintTupleWrapper p = ptw.get(index - lineCount);
					dest.add(new DrawTuple(p.tuple.text, 
										   p.paint, 
										   offset, 
										   total_height - p.decent));
					offset += p.width;
					lineCount--;
				}
				break;
			}
			
			// beginning for tup[index] to draw, offset + tup[index].width >= 384
			lineHeight = Math.max(lineHeight, ptw.get(index).height);
			total_height += lineHeight;
			offset = 0;
			while (lineCount > 0) {
				PrintTupleWrapper p = ptw.get(index - lineCount);
				dest.add(new DrawTuple(p.tuple.text,
						   			   p.paint,
						   			   offset,
						   			   total_height - p.decent));
				offset += p.width;
				lineCount--;
			}
			
			// For example, if the flushed pieces end at x=300, breakText fits as many characters
			// as it can into 84 px.
			int remain_width = 384 - offset;
			PrintTupleWrapper p = ptw.get(index);
            int off = p.paint.breakText(p.tuple.text, true, remain_width, null);
			// When nothing fits (off is 0), index stays where it is, so the same piece is tried
			// again at the start of the next line.
			if (off > 0) {
				dest.add(new DrawTuple(p.tuple.text.substring(0, off),
									   p.paint,
									   offset,
									   total_height - p.decent));
			
				// Queue the rest of tup[index] to be laid out on the next line
				PrintTuple tup = new PrintTuple(p.tuple.format, p.tuple.text.substring(off));
				// The pre-increment moves past the consumed piece and puts its remainder next in
				// line.
				ptw.add(++index, new PrintTupleWrapper(tup));
			}

			offset = 0;
			lineHeight = 0;
		}
		
		return total_height;
	}
}
