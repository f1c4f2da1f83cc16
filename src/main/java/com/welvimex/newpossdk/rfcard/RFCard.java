/*
 * Wraps the device's contactless reader for one card session: open obtains the reader, active
 * connects to a card in the field, getUID and transmit talk to that card, halt ends the card
 * session and close releases the reader. The connected card is kept in mEmvContactlessCard, and
 * null there means no session, in which case getUID and transmit return null. Errors become
 * negative int codes or null results rather than exceptions.
 */
package com.welvimex.newpossdk.rfcard;

import com.welvimex.newpossdk.util.ByteUtils;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.picc.EmvContactlessCard;
import com.pos.device.picc.PiccReader;

public class RFCard {
    private int mCardType;
    private PiccReader mPiccReader;
    /**
     * Set by active and cleared by halt; non-null only while a card is connected.
     */
    private EmvContactlessCard mEmvContactlessCard;

    public int open(int cardType) {
        mCardType = cardType;

        mPiccReader = PiccReader.getInstance();
        if (mPiccReader != null) {
            return 0;
        } else {
            return -4;
        }
    }

    public byte[] getUID() {
        byte[] resp = null;
        if (mEmvContactlessCard != null) {
            try {
                resp = mEmvContactlessCard.getUID();
            } catch (SDKException e) {
                LogUtils.LOGE("getUID failed. " + e.getMessage());
            }
        }
        return resp;
    }

    /**
     * Returns 0 after connecting, or -2001 when connect throws; the field is reset to null on
     * failure so an earlier card is not kept.
     */
    public int active() {
        try {
            mEmvContactlessCard = EmvContactlessCard.connect();
        } catch (SDKException e) {
            LogUtils.LOGE("active failed. " + e.getMessage());
            mEmvContactlessCard = null;
        }
        return (mEmvContactlessCard != null ? 0 : -2001);
    }

    public int halt() {
        LogUtils.LOGI("halt");
        int ret = -2;
        // Returns -2 when no card is connected; on an exception the card is still dropped and -2
        // is kept.
        if (mEmvContactlessCard != null) {
            try {
                PiccReader.getInstance().release();
                ret = 0;
                mEmvContactlessCard = null;
            } catch (SDKException e) {
                LogUtils.LOGE(e.getMessage());
                mEmvContactlessCard = null;
            }
        }
        return ret;
    }

    public byte[] transmit(byte[] apdu) {
        LogUtils.LOGI("transmit");
        byte[] resp = null;
        if (mEmvContactlessCard != null) {
            // Anything shorter than the 4-byte CLA/INS/P1/P2 header or longer than 261 bytes (the
            // largest short APDU: header, Lc, 255 data bytes, Le) is rejected with null before
            // reaching the card.
            if (apdu == null || apdu.length < 4 || apdu.length > 261) {
                return resp;
            }
            try {
                resp = mEmvContactlessCard.transmit(apdu);
                if (resp != null) {
                    LogUtils.LOGD("exchange apdu, response: " + ByteUtils.bytesToString(resp));
                }
            } catch (SDKException e) {
                LogUtils.LOGE("exchange apdu fail, " + e.getMessage());
            }
        }
        return resp;
    }

    public int close() {
        if (mPiccReader != null) {
            try {
                mPiccReader.release();
            } catch (SDKException e) {
                e.printStackTrace();
                return -2;
            }

        }
        return 0;
    }
}
