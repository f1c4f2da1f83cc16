// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.picc;

import com.pos.device.Card;
import com.pos.device.SDKException;

import java.util.Arrays;

/** A Mifare Classic card in the field: 64 blocks of 16 bytes, 4 to a sector, one key. */
public class MifareClassic {
    static MifareClassic active;
    private final Card card;
    private int sector = -1;
    private int value;

    private MifareClassic(Card card) {
        this.card = card;
    }

    public static MifareClassic connect() {
        if (PiccReader.card == null) {
            throw new SDKException("no card in the field");
        }
        active = new MifareClassic(PiccReader.card);
        return active;
    }

    public byte[] getUID() {
        return card.uid;
    }

    public boolean authenticate(int blk, int keyType, byte[] key, byte[] uid) {
        boolean ok = Arrays.equals(key, card.m1Key) && Arrays.equals(uid, card.uid);
        sector = ok ? blk / 4 : -1;
        return ok;
    }

    private int check(int blk) {
        if (active != this || blk / 4 != sector) {
            throw new SDKException("not authenticated");
        }
        return blk;
    }

    public byte[] readBlock(int blk) {
        return card.blocks[check(blk)].clone();
    }

    public void writeBlock(int blk, byte[] data) {
        card.blocks[check(blk)] = Arrays.copyOf(data, 16);
    }

    /** Value blocks keep a little-endian int in bytes 0..3. */
    private int valueOf(int blk) {
        byte[] b = card.blocks[check(blk)];
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | b[3] << 24;
    }

    public void increment(int blk, int v) {
        value = valueOf(blk) + v;
    }

    public void decrement(int blk, int v) {
        value = valueOf(blk) - v;
    }

    public void transfer(int blk) {
        byte[] b = card.blocks[check(blk)];
        for (int i = 0; i < 4; i++) {
            b[i] = (byte) (value >> (8 * i));
        }
    }
}
