// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.scanner;

import android.os.Bundle;

/** The camera scanner: a test shows it a code with {@link #scan(String)}. */
public class Scanner {
    private static final Scanner INSTANCE = new Scanner();
    public Bundle config;
    private OnScanListener pending;

    public static Scanner getInstance() {
        return INSTANCE;
    }

    public void initScanner(Bundle config) {
        this.config = config;
    }

    public void startScan(int timeout, OnScanListener listener) {
        pending = listener;
    }

    public void stopScan() {
        pending = null;
    }

    /** The code in front of the camera: the scan waiting (if any) reads it. */
    public static void scan(String code) {
        OnScanListener l = INSTANCE.pending;
        if (l != null) {
            if (INSTANCE.config == null || !INSTANCE.config.getBoolean("continue_scan")) {
                INSTANCE.pending = null;
            }
            l.onScanResult(0, code.getBytes());
        }
    }
}
