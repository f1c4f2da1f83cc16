/*
 * Wraps one contact IC card slot of the device SDK. The constructor stores the slot choice, and
 * open maps it to an SDK slot and gets a reader for it. powerOn connects the card at 5 V in EMV
 * mode and keeps that connection for transmit; powerOff or close give the reader back. The call
 * order is open, then powerOn, then transmit, and transmit returns null until powerOn holds a
 * card. Failures come back as negative codes or null, not as exceptions.
 */
package com.welvimex.newpossdk.iccard;

import android.os.Bundle;

import com.welvimex.newpossdk.ResultCode;
import com.welvimex.newpossdk.util.ByteUtils;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.icc.ContactCard;
import com.pos.device.icc.IccReader;
import com.pos.device.icc.OperatorMode;
import com.pos.device.icc.SlotType;
import com.pos.device.icc.VCC;

public class ICCard {
    private IccReader mIccReader;
    private ContactCard mContactCard;

    private IccSlotType mIccSlotType;

    public ICCard(IccSlotType iccSlotType) {
        mIccSlotType = iccSlotType;
    }

    public int open() {
        SlotType slotType = convertSlotType(mIccSlotType);
        if (slotType == null) {
            // Only a null slot type reaches this: convertSlotType maps every IccSlotType constant.
            return -3;
        }

        mIccReader = IccReader.getInstance(slotType);
        // -4 means the SDK returned no reader for the slot.
        return mIccReader != null ? 0 : -4;
    }

    private static SlotType convertSlotType(IccSlotType mIccSlotType) {
        SlotType slotType = null;
        if (mIccSlotType != null) {
            switch (mIccSlotType) {
                case ICC:
                    slotType = SlotType.USER_CARD;
                    break;

                case PSAM1:
                    slotType = SlotType.PSAM1;
                    break;

                case PSAM2:
                    slotType = SlotType.PSAM2;
                    break;
            }
        }

        return slotType;
    }

    public void setConfig(Bundle bundle) {
        LogUtils.LOGI("setConfig");
    }

    public byte[] powerOn() {
        LogUtils.LOGI("powerOn");
        if (mIccReader != null) {
            try {
                mContactCard = mIccReader.connectCard(VCC.VOLT_5, OperatorMode.EMV_MODE);
            } catch (SDKException e) {
                LogUtils.LOGE("power on fail, " + e.getMessage());
            }
        }

        // Returns the answer-to-reset bytes of the held card, or null when no card is held.
        return mContactCard == null ? null : mContactCard.getATR();
    }

    public int powerOff() {
        LogUtils.LOGI("powerOff");
        int ret = ResultCode.Iccard.POWN_OFF_ERROR;
        if (mIccReader != null) {
            // Drops the card and releases the reader, but unlike close it leaves mIccReader set.
            mIccReader.disconnectCard();
            mIccReader.release();
            mContactCard = null;

            ret = 0;
        }

        return ret;
    }

    public boolean isExist() {
        LogUtils.LOGI("isExist");
        return mIccReader != null && mIccReader.isCardPresent();
    }

    public byte[] transmit(byte[] apdu) {
        LogUtils.LOGI("transmit");
        // Sends only APDUs of 4 to 261 bytes, inclusive, and only after powerOn holds a card; any
        // other call returns null.
        if (mIccReader != null && mContactCard != null && apdu != null
                && apdu.length >= 4 && apdu.length <= 261) {
            try {
                byte[] resp = mIccReader.transmit(mContactCard, apdu);

                LogUtils.LOGD("exchange apdu response: "
                        + ByteUtils.bytesToString(resp));
                return resp;
            } catch (SDKException e) {
                LogUtils.LOGE("exchange apdu fail, " + e.getMessage());
                // A failed exchange disconnects the card and then returns null.
                mIccReader.disconnectCard();
            }
        }
        return null;
    }

    public int close() {
        // Clears both references, so open must run again before powerOn can connect.
        if (mIccReader != null) {
            mIccReader.release();
            mIccReader = null;
            mContactCard = null;
        }

        return 0;
    }
}
