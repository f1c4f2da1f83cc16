/*
 * Halts card searches on a chosen set of readers, or on all three when no slots are given. The
 * constructor copies the given slots into its own set. execute stops each reader that has an
 * instance, logging and skipping stop failures so that one reader's error does not keep the others
 * running.
 */
package com.welvimex.newpossdk.cardslot;

import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.icc.IccReader;
import com.pos.device.icc.SlotType;
import com.pos.device.magcard.MagCardReader;
import com.pos.device.picc.PiccReader;

import java.util.HashSet;
import java.util.Set;

/**
 * 停止从卡槽读卡的操作
 */
public class StopReadAction extends Action {
    // region 属性
    private Set<CardSlotTypeEnum> slotTypes = new HashSet<>();
    // endregion

    // region 构造函数
    StopReadAction(Set<CardSlotTypeEnum> slot) {
        // Null or empty input leaves slotTypes empty, which makes execute take the stop-all
        // branch. Example: CardSlotManager.stopRead after release passes an empty set, so every
        // reader is stopped.
        if (slot != null && slot.size() > 0) {
            slotTypes.addAll(slot);
        }
    }
    // endregion

    @Override
    public void execute() {
        if (slotTypes != null && slotTypes.size() > 0) {
            for (CardSlotTypeEnum cardSlot : slotTypes) {
                switch (cardSlot) {
                    case SWIPE:
                        // A null instance is skipped silently, whereas the start actions record it
                        // as a failed slot.
                        MagCardReader mcReader = MagCardReader.getInstance();
                        if (mcReader != null) {
                            try {
                                mcReader.stopSearchCard();
                            } catch (SDKException e) {
                                LogUtils.LOGE("Stop mag card read failed.");
                            }
                        }
                        break;
                    case ICC:
                        IccReader iccReader = IccReader.getInstance(SlotType.USER_CARD);
                        if (iccReader != null) {
                            try {
                                iccReader.stopSearchCard();
                            } catch (SDKException e) {
                                LogUtils.LOGE("Stop icc card read failed.");
                            }
                        }
                        break;
                    case RF:
                        PiccReader rfReader = PiccReader.getInstance();
                        if (rfReader != null) {
                            rfReader.stopSearchCard();
                        }
                        break;
                }
            }
        } else {// 未指定卡槽时停止所有读卡器
            MagCardReader mcReader = MagCardReader.getInstance();
            if (mcReader != null) {
                try {
                    mcReader.stopSearchCard();
                } catch (SDKException e) {
                    LogUtils.LOGE("Stop mag card read failed.");
                }
            }
            IccReader iccReader = IccReader.getInstance(SlotType.USER_CARD);
            if (iccReader != null) {
                try {
                    iccReader.stopSearchCard();
                } catch (SDKException e) {
                    LogUtils.LOGE("Stop icc card read failed.");
                }
            }
            PiccReader rfReader = PiccReader.getInstance();
            if (rfReader != null) {
                rfReader.stopSearchCard();
            }
        }
        // Clearing means a second execute on this instance finds no slots and stops all readers.
        slotTypes.clear();
    }

}
