/*
 * Starts a search on each requested card reader and records which ones failed to start. Reader
 * callbacks lock this same object and check status. They therefore wait until every reader has
 * been started, and only the first one to see START_LISTENER reports.
 */
package com.welvimex.newpossdk.cardslot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 从卡槽读卡的操作
 */
public class ReadCardAction extends Action {

    // region 枚举类型
    public enum ReadCardStatus {
        START_ACTION,
        START_LISTENER,
        LISTENED,
    }
    // endregion

    // region 属性
    private Set<CardSlotTypeEnum> mSlotTypes;
    private int mTimeout;
    private CardSlotManager.OnCheckCardListenerWrapper mListener;
    // 状态值标记
    public ReadCardStatus status;
    // endregion

    // region 构造函数
    /**
     * @param slotTypes 要检测的卡槽
     * @param timeout   超时设置
     * @param listener  监听者
     */
    ReadCardAction(Set<CardSlotTypeEnum> slotTypes, int timeout, CardSlotManager.OnCheckCardListenerWrapper listener) {
        mSlotTypes = slotTypes;
        mTimeout = timeout;
        mListener = listener;
    }
    // endregion

    // region 方法

    /**
     * 对每个卡槽启动搜卡，启动失败的卡槽集合存入 mRet
     */
    @Override
    public void execute() {
        status = ReadCardStatus.START_ACTION;

        List<Action> slaves = new ArrayList<Action>();

        for (CardSlotTypeEnum cardSlot : mSlotTypes) {
            switch (cardSlot) {
                case SWIPE:
                    Action actSwipe = new ReadSwipeCardAction(mTimeout, mListener, this);
                    slaves.add(actSwipe);
                    break;
                case ICC:
                    Action actIcc = new ReadIccCardAction(mTimeout, mListener, this);
                    slaves.add(actIcc);
                    break;
                case RF:
                    Action actRf = new ReadRFCardAction(mTimeout, mListener, this);
                    slaves.add(actRf);
                    break;
            }
        }

        // Starting happens under the lock the callbacks take, so a result that arrives while a
        // later reader is still starting blocks until status becomes START_LISTENER.
        synchronized (this) {
            Set<CardSlotTypeEnum> ret = new HashSet<>();
            for (Action act : slaves) {
                act.execute();
                // Each sub-action leaves its slot type in mRet when it could not start, otherwise
                // null. Example: the ICC start throws and the RF start succeeds, so ret is {ICC}.
                // An empty mSlotTypes yields an empty set.
                CardSlotTypeEnum failed = (CardSlotTypeEnum) act.getRet();
                if (failed != null) {
                    ret.add(failed);
                }
            }
            mRet = ret;

            status = ReadCardStatus.START_LISTENER;
        }
    }
    // endregion

}
