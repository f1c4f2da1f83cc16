/*
 * Callback receiving either a decoded barcode string or an error code.
 */
package com.welvimex.newpossdk.scanner;

public interface OnScanListener {
    void onSuccess(String barcode);

    void onFail(int errorCode);
}
