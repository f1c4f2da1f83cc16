/*
 * Static helpers that read a Format's string parameters. They compare text formats while treating
 * missing keys as their defaults, copy the known keys, build a TextPaint, and map density to a
 * grayscale number. The one shared state is a Typeface created on first use and reused after that.
 */
package com.welvimex.newpossdk.printer;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

public class ParameterUtils {
	
	private static Typeface sTypeface = null;

	/**
	 * Sizes in sp. createTextPaint converts them to pixels with the system display metrics.
	 */
	public static final int FONT_SIZE_EXTRASMALL = 6;
	public static final int FONT_SIZE_SMALL = 8;
	public static final int FONT_SIZE_MEDIUM = 12;
	public static final int FONT_SIZE_LARGE = 16;
	public static final int FONT_SIZE_EXTRALARGE = 24;
	
	
	/**
	 * Compares eight keys; HRI-location is not one of them. A missing key counts as its default.
	 * For example, size null versus "medium" is equal, but null versus "large" differs.
	 */
	public static boolean textFormatCompare(Format f1, Format f2) {
		String p1, p2;
		
		p1 = f1.getParameter("density");
		p2 = f2.getParameter("density");
        if (!parameterCompare(p1, p2, "medium"))
        	return false;
        
        p1 = f1.getParameter("bold");
        p2 = f2.getParameter("bold");
        if (!parameterCompare(p1, p2, "false"))
        	return false;

        p1 = f1.getParameter("reverse");
        p2 = f2.getParameter("reverse");
        if (!parameterCompare(p1, p2, "false"))
        	return false;
        
        p1 = f1.getParameter("inversion");
        p2 = f2.getParameter("inversion");
        if (!parameterCompare(p1, p2, "false"))
        	return false;
        
        p1 = f1.getParameter("line-through");
        p2 = f2.getParameter("line-through");
        if (!parameterCompare(p1, p2, "false"))
        	return false;
        
        p1 = f1.getParameter("italic");
        p2 = f2.getParameter("italic");
        if (!parameterCompare(p1, p2, "false"))
        	return false;
        
        p1 = f1.getParameter("size");
        p2 = f2.getParameter("size");
        if (!parameterCompare(p1, p2, "medium"))
            return false;  
        
        p1 = f1.getParameter("align");
        p2 = f2.getParameter("align");
        if (!parameterCompare(p1, p2, "left"))
            return false;
        
        return true;       
	}

	/**
	 * Two nulls are equal. Two present values must match exactly, case-sensitively. When only one
	 * is present, it must equal the default d.
	 */
	private static boolean parameterCompare(String p1, String p2, String d) {
        if ((p1 != null && p2 != null) && !p1.equals(p2))
            return false;
        
        if (p1 == null && p2 != null) {
            if (!p2.equals(d)) return false;
        }
        
        if (p2 == null && p1 != null) {
            if (!p1.equals(d)) return false;
        }   
        return true;
	}

	/**
	 * Returns null for null input. Copies only the nine listed keys and skips any that are null or
	 * empty, so other keys are dropped.
	 */
	public static Format cloneFormat(Format format) {
		if (format == null) return null;
		
		Format ft = new Format();
		String param = null;
		
		param = format.getParameter("density");
		if (!TextUtils.isEmpty(param)) ft.setParameter("density", param);
		
		param = format.getParameter("bold");
		if (!TextUtils.isEmpty(param)) ft.setParameter("bold", param);
		
		param = format.getParameter("reverse");
		if (!TextUtils.isEmpty(param)) ft.setParameter("reverse", param);
		
		param = format.getParameter("inversion");
		if (!TextUtils.isEmpty(param)) ft.setParameter("inversion", param);
		
		param = format.getParameter("line-through");
		if (!TextUtils.isEmpty(param)) ft.setParameter("line-through", param);
		
		param = format.getParameter("italic");
		if (!TextUtils.isEmpty(param)) ft.setParameter("italic", param);

		param = format.getParameter("size");
		if (!TextUtils.isEmpty(param)) ft.setParameter("size", param);
		
		param = format.getParameter("align");
		if (!TextUtils.isEmpty(param)) ft.setParameter("align", param);
		
		param = format.getParameter("HRI-location");
		if (!TextUtils.isEmpty(param)) ft.setParameter("HRI-location", param);
		
		return ft;
	}
	
	/**
	 * A missing or unknown size gives 12sp. Italic is a synthetic skew of -0.25 and bold is fake
	 * bold, both switched on by "true" in any case. Line-through is switched on only by the exact
	 * value "1". Density, reverse, inversion and align are not applied here.
	 */
	public static TextPaint createTextPaint(Format format) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(getTypeface());

        String size = format.getParameter("size");
        String italic = format.getParameter("italic");
        String bold = format.getParameter("bold");
        String lineThrough = format.getParameter("line-through");

        int fontSize;
        // Maps size words to the FONT_SIZE constants.
        if ("extra-small".equals(size))
            fontSize = FONT_SIZE_EXTRASMALL;
        else if ("small".equals(size))
            fontSize = FONT_SIZE_SMALL;
        else if ("large".equals(size))
            fontSize = FONT_SIZE_LARGE;
        else if ("extra-large".equals(size))
            fontSize = FONT_SIZE_EXTRALARGE;
        else
            fontSize = FONT_SIZE_MEDIUM;

        textPaint.setTextSize(TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        fontSize,
                        Resources.getSystem().getDisplayMetrics()));
        
        if ("true".equalsIgnoreCase(italic))
        {
            textPaint.setTextSkewX(-0.25f);
        }
        if ("true".equalsIgnoreCase(bold))
        {
            textPaint.setFakeBoldText(true);
        }
        if (lineThrough != null && lineThrough.equals("1"))
        {
        	textPaint.setStrikeThruText(true);
        }
        return textPaint;
	}

	/**
	 * light gives 70, medium 90 and dark 120. A missing or unknown density gives the same value as
	 * medium.
	 */
	public static int getGrayscale(Format format) {
		int grayscale = 0;
		
		String param = format.getParameter("density");
		if ("light".equals(param)) {
			grayscale = 70;
		} else if ("medium".equals(param)) {
			grayscale = 90;
		} else if ("dark".equals(param)) {
			grayscale = 120;
		} else {
			grayscale = 90;
		}
		
		return grayscale;
	}
	
	/**
	 * Created on the first call and shared by every TextPaint this class builds.
	 */
	public static Typeface getTypeface() {
		if (sTypeface == null)
			sTypeface = Typeface.create("simsun2", Typeface.NORMAL);
		return sTypeface;
	}
}
