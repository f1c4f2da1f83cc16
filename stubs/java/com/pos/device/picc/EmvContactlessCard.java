// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.picc;

import com.pos.device.Card;
import com.pos.device.SDKException;

/** An activated contactless (ISO 14443-4) card. */
public class EmvContactlessCard {
    static EmvContactlessCard active;
    private final Card card;

    private EmvContactlessCard(Card card) {
        this.card = card;
    }

    public static EmvContactlessCard connect() {
        if (PiccReader.card == null) {
            throw new SDKException("no card in the field");
        }
        active = new EmvContactlessCard(PiccReader.card);
        return active;
    }

    public byte[] getUID() {
        return card.uid;
    }

    public byte[] transmit(byte[] apdu) {
        if (active != this || PiccReader.card != card) {
            throw new SDKException("card gone");
        }
        return card.exchange(apdu);
    }

    /** 0x04: ready for APDUs; 0: gone. */
    public int getStatus() {
        return active == this && PiccReader.card == card ? 0x04 : 0;
    }
}
