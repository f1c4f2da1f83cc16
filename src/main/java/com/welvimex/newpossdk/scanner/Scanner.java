/*
 * Wraps the device's singleton barcode scanner. open passes a configuration Bundle and marks the
 * wrapper open, and startScan throws NewposSDKException until then or for a null listener.
 * startScan also adapts the device callback to OnScanListener. close clears the flag before
 * stopping any scan.
 */
package com.welvimex.newpossdk.scanner;

import android.os.Bundle;

import com.welvimex.newpossdk.NewposSDKException;
import com.welvimex.newpossdk.util.LogUtils;

public class Scanner {

    public static final String SCANNER_CONTINUE_SCAN = "continue_scan";
    public static final String SCANNER_IS_BACK_CAMERA = "is_Back_Camera";
    public static final String SCANNER_DECODE_MODE = "decode_mode";
    public static final String SCANNER_PLAY_BEEP = "play_beep";
    public static final String SCANNER_IS_TORCH_ON = "is_Torch_On";

    /**
     * Volatile so that close on one thread is seen by startScan on another.
     */
    private volatile boolean openStatus = false;


    public int open(Bundle config) {
        LogUtils.LOGD("open");
        com.pos.device.scanner.Scanner.getInstance().initScanner(config);
        openStatus = true;
        return 0;
    }

    public void startScan(int timeoutMs, final OnScanListener listener) throws NewposSDKException {
        LogUtils.LOGD("startScan");
        if (!openStatus) {
            throw new NewposSDKException();
        }
        if (listener == null) {
            throw new NewposSDKException();
        }
        com.pos.device.scanner.Scanner.getInstance().startScan(timeoutMs, new com.pos.device.scanner.OnScanListener() {
            @Override
            public void onScanResult(int resultCode, byte[] barcodeBytes) {
                // Only result code 0 with barcode bytes counts as success, and the bytes are
                // decoded with the platform default charset; every other outcome reports -2.
                if (resultCode == 0) {
                    if (barcodeBytes != null) {
                        listener.onSuccess(new String(barcodeBytes));
                    } else {
                        listener.onFail(-2);
                    }
                } else {
                    listener.onFail(-2);
                }
            }
        });
    }

    public void stopScan() {
        LogUtils.LOGD("stopScan");
        com.pos.device.scanner.Scanner.getInstance().stopScan();
    }

    public int close() {
        LogUtils.LOGD("close");
        // Cleared before stopping, so startScan throws from here on until open is called again.
        openStatus = false;
        stopScan();
        return 0;
    }
}
