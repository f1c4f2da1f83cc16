// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

public interface PinBlockCallback {
    /** ret 0 with the block; 2013 no PIN entered, 2014 cancelled, 2015 timeout, 2009 no key. */
    void onPinBlock(int ret, byte[] block);
}
