// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.picc;

public interface PiccReaderCallback {
    /** ret 0 card found (with its type), 1 timeout, 2 stopped. */
    void onSearchResult(int ret, int cardType);
}
