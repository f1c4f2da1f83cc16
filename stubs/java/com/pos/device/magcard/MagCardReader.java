// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.magcard;

import com.pos.device.SDKException;

/** The stripe reader: a test swipes a card with {@link #swipe}, which the search waiting reads. */
public class MagCardReader {
    private static final MagCardReader INSTANCE = new MagCardReader();
    private MagCardCallback pending;

    public static MagCardReader getInstance() {
        return INSTANCE;
    }

    public void startSearchCard(int timeout, MagCardCallback callback) {
        if (pending != null) {
            throw new SDKException("search already running");
        }
        pending = callback;
    }

    public void stopSearchCard() {
        pending = null;
    }

    /** Tracks 1..3 as the head reads them (null or "" for a track it cannot read). */
    public static void swipe(String track1, String track2, String track3) {
        MagCardCallback cb = INSTANCE.pending;
        INSTANCE.pending = null;
        if (cb != null) {
            cb.onSearchResult(0, new MagneticCard(track1, track2, track3));
        }
    }
}
