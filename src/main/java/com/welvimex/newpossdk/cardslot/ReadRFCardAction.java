/*
 * Starts a contactless card search and passes the reader's result, with its card type, to the
 * shared listener wrapper. Only a missing reader instance counts as a start failure here. It is
 * reported as RF in mRet for ReadCardAction to collect.
 */
package com.welvimex.newpossdk.cardslot;

import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.picc.PiccReader;
import com.pos.device.picc.PiccReaderCallback;

/**
 * RF card read action
 */

public class ReadRFCardAction extends Action {
    // region 属性
    private int mTimeout;
    private CardSlotManager.OnCheckCardListenerWrapper mListener;
    private final ReadCardAction mAction;
    // endregion

    // region 构造函数
    ReadRFCardAction(int timeout, CardSlotManager.OnCheckCardListenerWrapper listener, ReadCardAction action) {
        mTimeout = timeout;
        mListener = listener;
        mAction = action;
    }
    // endregion

    @Override
    public void execute() {
        // Reset so that a started search leaves no failure marker behind.
        mRet = null;

        PiccReader piccReader = PiccReader.getInstance();
        if (piccReader != null) {
            piccReader.startSearchCard(mTimeout, new OnSearchRfCardListenerWrapper());
        } else {
            LogUtils.LOGE("Can't get PiccReader instance.");
            mRet = CardSlotTypeEnum.RF;
        }
    }

    private class OnSearchRfCardListenerWrapper implements PiccReaderCallback {
        @Override
        public void onSearchResult(int retCode, int cardType) {
            LogUtils.LOGD("rf card search finish. result: " + retCode + ", cardType: " + cardType);

            // 等待 ReadCardAction.execute 完成所有卡槽的启动
            LogUtils.LOGD("sync wait init done");
            // Blocks until every slot has been started; the status is checked and set under the
            // same lock, so only one reader's callback claims the result.
            synchronized (mAction) {
                LogUtils.LOGD("sync init done");

                // LISTENED here means another reader, readCard's all-failed path or release has
                // already answered, so this result is dropped.
                if (mAction.status != ReadCardAction.ReadCardStatus.START_LISTENER) {
                    LogUtils.LOGD("callback not initialized or called.");
                    return;
                }
                mAction.status = ReadCardAction.ReadCardStatus.LISTENED;
            }

            // cardType is forwarded only with code 0; codes 1, 2 and any other value become errors
            // -602, -1 and -2.
            switch (retCode) {
                case 0:
                    // 检测到有卡
                    mListener.onFindRFCard(cardType);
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
