// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.picc;

import android.os.Handler;
import android.os.Looper;

import com.pos.device.Card;

/** The contactless field: a test holds a card to it with {@link #tap} and takes it away with remove. */
public class PiccReader {
    private static final PiccReader INSTANCE = new PiccReader();
    static Card card;
    private PiccReaderCallback pending;

    public static PiccReader getInstance() {
        return INSTANCE;
    }

    public void startSearchCard(int timeout, PiccReaderCallback callback) {
        Card c = card;
        if (c != null) {
            // a card already in the field is found a moment later, as the device reports it
            new Handler(Looper.getMainLooper()).post(() -> callback.onSearchResult(0, c.type));
        } else {
            pending = callback;
        }
    }

    public void stopSearchCard() {
        pending = null;
    }

    public void release() {
        EmvContactlessCard.active = null;
        MifareClassic.active = null;
    }

    public static void tap(Card c) {
        card = c;
        PiccReaderCallback cb = INSTANCE.pending;
        INSTANCE.pending = null;
        if (cb != null) {
            cb.onSearchResult(0, c.type);
        }
    }

    public static void remove() {
        card = null;
        INSTANCE.release();
    }
}
