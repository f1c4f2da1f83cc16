// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.scanner;

public interface OnScanListener {
    void onScanResult(int code, byte[] data);
}
