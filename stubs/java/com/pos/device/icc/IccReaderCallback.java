// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.icc;

public interface IccReaderCallback {
    /** ret 0 card found, 1 timeout, 2 stopped. */
    void onSearchResult(int ret);
}
