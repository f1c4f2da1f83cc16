// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.icc;

import android.os.Handler;
import android.os.Looper;

import com.pos.device.Card;
import com.pos.device.SDKException;

import java.util.EnumMap;
import java.util.Map;

/** One contact slot; a test puts a card in with {@link #insert} and takes it out with remove. */
public class IccReader {
    private static final Map<SlotType, IccReader> SLOTS = new EnumMap<>(SlotType.class);
    private Card card;
    private ContactCard powered;
    private IccReaderCallback pending;

    public static synchronized IccReader getInstance(SlotType slot) {
        IccReader r = SLOTS.get(slot);
        if (r == null) {
            r = new IccReader();
            SLOTS.put(slot, r);
        }
        return r;
    }

    public void startSearchCard(int timeout, IccReaderCallback callback) {
        if (card != null) {
            // a card already in the slot is found a moment later, as the device reports it
            new Handler(Looper.getMainLooper()).post(() -> callback.onSearchResult(0));
        } else {
            pending = callback;
        }
    }

    public void stopSearchCard() {
        pending = null;
    }

    public void release() {
        powered = null;
    }

    public ContactCard connectCard(VCC vcc, OperatorMode mode) {
        if (card == null) {
            throw new SDKException("no card");
        }
        powered = new ContactCard(card);
        return powered;
    }

    public void disconnectCard() {
        powered = null;
    }

    public boolean isCardPresent() {
        return card != null;
    }

    public byte[] transmit(ContactCard contactCard, byte[] apdu) {
        if (contactCard == null || contactCard != powered) {
            throw new SDKException("card not powered");
        }
        return contactCard.card.exchange(apdu);
    }

    public static void insert(SlotType slot, Card card) {
        IccReader r = getInstance(slot);
        r.card = card;
        IccReaderCallback cb = r.pending;
        r.pending = null;
        if (cb != null) {
            cb.onSearchResult(0);
        }
    }

    public static void remove(SlotType slot) {
        IccReader r = getInstance(slot);
        r.card = null;
        r.powered = null;
    }
}
