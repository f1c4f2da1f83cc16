// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.printer;

public interface PrinterCallback {
    void onResult(int result, PrintTask task);
}
