/*
 * Callback that receives an integer print result code.
 */
package com.welvimex.newpossdk.printer;

public interface OnPrintListener {
	void onPrintResult(int res);	
}
