/*
 * Runs one card search at a time across the swipe, IC and RF readers and reports the first result
 * to the caller's listener. readCard wraps the listener and hands it to a ReadCardAction, which
 * starts each requested reader. The wrapper's callbacks stop the readers, forward the event and
 * then clear the pending state, so a new readCard is accepted. A non-null mListener marks a search
 * in progress. release drops it, marks any pending action as answered and frees the RF and IC
 * readers.
 */
package com.welvimex.newpossdk.cardslot;

import com.welvimex.newpossdk.emv.OnCheckCardListener;
import com.welvimex.newpossdk.magcard.TrackData;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.icc.IccReader;
import com.pos.device.icc.SlotType;
import com.pos.device.picc.PiccReader;

import java.util.HashSet;
import java.util.Set;

/**
 * 卡槽管理
 */
public class CardSlotManager {

    // region 属性
    private ReadCardAction mReadCardAction;
    private OnCheckCardListenerWrapper mListener;
    /**
     * Holds every slot type requested since the last release; stopRead stops all of these, and
     * only release clears it.
     */
    private Set<CardSlotTypeEnum> slotType = new HashSet<>();
    // endregion

    // region 方法
    public void readCard(Set<CardSlotTypeEnum> slotType, int timeout, OnCheckCardListener listener) {
        // A pending search keeps mListener set until a callback or release clears it, so a second
        // call is logged and ignored.
        if (mListener != null) {
            LogUtils.LOGE("readCard failed: card slot is busy");
            return;
        }

        if (slotType == null || listener == null) {
            throw new IllegalArgumentException();
        }

        this.slotType.addAll(slotType);
        mListener = new OnCheckCardListenerWrapper(listener);

        mReadCardAction = new ReadCardAction(slotType, timeout, mListener);
        mReadCardAction.execute();

        // 执行后检查是三个都查失败
        Set<CardSlotTypeEnum> retSet = (Set<CardSlotTypeEnum>) mReadCardAction.getRet();
        // Example: with all three slots requested and every reader failing to start, retSet holds
        // three entries, matching the three enum constants. Marking the action LISTENED first
        // makes any later reader callback return without reporting.
        if (retSet.size() == CardSlotTypeEnum.values().length) {
            LogUtils.LOGE("Magnetic and IC and RF card reader are all failed to search card.");
            mReadCardAction.status = ReadCardAction.ReadCardStatus.LISTENED;
            mListener.onError(-1);
            mListener = null;
        }
    }

    public void stopRead() {
        // When slotType is empty, as after release, the stop action halts all three readers.
        mReadCardAction = null;
        Action act = new StopReadAction(slotType);
        act.execute();
    }

    public void release() {
        if (mListener != null && mReadCardAction != null) {
            mReadCardAction.status = ReadCardAction.ReadCardStatus.LISTENED;
        }
        mReadCardAction = null;
        mListener = null;

        slotType.clear();

        PiccReader piccReader = PiccReader.getInstance();
        if (piccReader != null) {
            try {
                piccReader.release();
            } catch (SDKException e) {
                LogUtils.LOGE("PiccReader release failed. " + e.getMessage());
            }
        }
        IccReader iccReader = IccReader.getInstance(SlotType.USER_CARD);
        if (iccReader != null) {
            iccReader.release();
        }
    }
    // endregion

    class OnCheckCardListenerWrapper {
        private OnCheckCardListener mListener;

        public OnCheckCardListenerWrapper(OnCheckCardListener listener) {
            mListener = listener;
        }

        public void onFindMagCard(TrackData trackData) {
            CardSlotManager.this.stopRead();
            mListener.onFindMagCard(trackData);
            onFinish();
        }

        public void onFindICCard() {
            CardSlotManager.this.stopRead();
            mListener.onFindICCard();
            onFinish();
        }

        public void onFindRFCard(int cardType) {
            CardSlotManager.this.stopRead();
            mListener.onFindRFCard(cardType);
            onFinish();
        }

        public void onError(int errCode) {
            CardSlotManager.this.stopRead();
            mListener.onError(errCode);
            onFinish();
        }

        private void onFinish() {
            CardSlotManager.this.mListener = null;
            CardSlotManager.this.mReadCardAction = null;
        }
    }

}
