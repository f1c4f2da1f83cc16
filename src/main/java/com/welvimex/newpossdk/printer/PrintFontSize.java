/*
 * Four named font sizes, from small up to extra large.
 */
package com.welvimex.newpossdk.printer;

public enum PrintFontSize {
	SMALL,
	NORMAL,
	LARGE,
	XLARGE;
}
