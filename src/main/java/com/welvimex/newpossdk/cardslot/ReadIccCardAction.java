/*
 * Starts an IC-card search on the user-card slot and turns the reader's result into a call on the
 * shared listener wrapper. A failure to start is reported back to ReadCardAction through mRet. The
 * callback reports only when it is the first to claim the parent action.
 */
package com.welvimex.newpossdk.cardslot;

import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.icc.IccReader;
import com.pos.device.icc.IccReaderCallback;
import com.pos.device.icc.SlotType;

/**
 * IC card read action
 */
public class ReadIccCardAction extends Action {
    // region 属性
    private int mTimeout;
    private CardSlotManager.OnCheckCardListenerWrapper mListener;
    private final ReadCardAction mAction;
    // endregion


    // region 构造函数
    ReadIccCardAction(int timeout, CardSlotManager.OnCheckCardListenerWrapper listener, ReadCardAction action) {
        mTimeout = timeout;
        mListener = listener;
        mAction = action;
    }
    // endregion


    @Override
    public void execute() {
        try {
            // Cleared first so a successful start leaves no failure marker; a null reader instance
            // or an SDKException sets ICC instead.
            mRet = null;
            IccReader iccReader = IccReader.getInstance(SlotType.USER_CARD);
            if (iccReader != null) {
                iccReader.startSearchCard(mTimeout, new OnSearchIccCardListenerWrapper());
            } else {
                LogUtils.LOGE("Can't get IccReader instance.");
                mRet = CardSlotTypeEnum.ICC;
            }
        } catch (SDKException e) {
            LogUtils.LOGE("IC card Reader search card failed. " + e.getMessage());
            mRet = CardSlotTypeEnum.ICC;
        }
    }

    private class OnSearchIccCardListenerWrapper implements IccReaderCallback {
        @Override
        public void onSearchResult(int retCode) {
            LogUtils.LOGD("Ic card search card finish. result: " + retCode);

            // 等待 ReadCardAction.execute 完成所有卡槽的启动
            LogUtils.LOGD("sync wait init done");
            // The lock waits for ReadCardAction.execute to start every slot, and the status is
            // checked and claimed under it, so two readers answering at once can't both report.
            synchronized (mAction) {
                LogUtils.LOGD("sync init done");

                if (mAction.status != ReadCardAction.ReadCardStatus.START_LISTENER) {
                    LogUtils.LOGD("callback not initialized or called.");
                    return;
                }
                // Claiming inside the lock means a later callback from another reader, or any
                // callback after release, finds LISTENED and returns.
                mAction.status = ReadCardAction.ReadCardStatus.LISTENED;
            }

            // Codes map as: 0 means a card was found, 1 becomes error -602, 2 becomes error -1,
            // and any other value becomes error -2. Each goes through the wrapper, which stops the
            // readers before forwarding.
            switch (retCode) {
                case 0:
                    // 检测到有卡
                    mListener.onFindICCard();
                    break;
                case 1:
                    mListener.onError(-602);
                    break;
                case 2:
                    mListener.onError(-1);
                    break;
                default:
                    mListener.onError(-2);
                    break;
            }
        }
    }

}
