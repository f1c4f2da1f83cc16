// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.icc;

import com.pos.device.Card;

/** A powered contact card. */
public class ContactCard {
    final Card card;

    ContactCard(Card card) {
        this.card = card;
    }

    public byte[] getATR() {
        return card.atr;
    }
}
