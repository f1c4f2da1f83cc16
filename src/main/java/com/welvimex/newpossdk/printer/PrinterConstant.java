/*
 * Status codes returned by getStatus and passed to print listeners: 0 means normal and negative
 * values mean errors.
 */
package com.welvimex.newpossdk.printer;

public class PrinterConstant {
	public static class PrinterStatus {
		public static final int STATUS_NORMAL = 0;
		public static final int STATUS_BUSY = -1;
		public static final int STATUS_HIGH_TEMP = -2;
		public static final int STATUS_LACK_PAPER = -3;
		public static final int STATUS_OTHER_ERROR = -4;
	}
}
