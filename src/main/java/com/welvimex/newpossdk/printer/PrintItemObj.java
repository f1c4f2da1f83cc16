/*
 * Value object for one line of printable text: the constructor fixes the text, bold, alignment,
 * underline and font size. The class offers only getters, so whatever prints it reads these styles
 * but cannot change them afterwards.
 */
package com.welvimex.newpossdk.printer;

/**
 * One piece of receipt text with its style.
 */
public class PrintItemObj {
	private String text;
	private boolean bold;
	private Align align;
	private boolean underline;
	private PrintFontSize fontSize;

	public PrintItemObj(String text, boolean bold, Align align, boolean underline, PrintFontSize fontSize) {
		this.text = text;
		this.bold = bold;
		this.align = align;
		this.underline = underline;
		this.fontSize = fontSize;
	}

	public String getText() {
		return text;
	}

	public boolean isBold() {
		return bold;
	}

	public Align getAlign() {
		return align;
	}

	public boolean isUnderline() {
		return underline;
	}

	public PrintFontSize getFontSize() {
		return fontSize;
	}
}
