// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.magcard;

public interface MagCardCallback {
    /** ret 0 read, 1 timeout, 2 stopped, other: error. */
    void onSearchResult(int ret, MagneticCard card);
}
