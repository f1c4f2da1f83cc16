/*
 * Starts a magnetic-stripe search. Once this callback claims the parent ReadCardAction, it
 * validates the swiped tracks and reports them as TrackData or as an error. A null reader instance
 * or an SDKException while starting leaves SWIPE in mRet, and ReadCardAction counts that as a
 * failed slot.
 */
package com.welvimex.newpossdk.cardslot;

import com.welvimex.newpossdk.magcard.MagCard;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.magcard.MagCardCallback;
import com.pos.device.magcard.MagCardReader;
import com.pos.device.magcard.MagneticCard;

/**
 * swipe card read action
 */
public class ReadSwipeCardAction extends Action {
    // region 属性
    private int mTimeout;
    private CardSlotManager.OnCheckCardListenerWrapper mListener;
    /**
     * Parent action whose lock and status decide whether this callback may report.
     */
    private final ReadCardAction mAction;
    // endregion


    // region 构造函数
    ReadSwipeCardAction(int timeout, CardSlotManager.OnCheckCardListenerWrapper listener, ReadCardAction action) {
        mTimeout = timeout;
        mListener = listener;
        mAction = action;
    }
    // endregion


    @Override
    public void execute() {
        try {
            MagCardReader magCardReader = MagCardReader.getInstance();
            if (magCardReader != null) {
                magCardReader.startSearchCard(mTimeout, new OnSearchMagCardListenerWrapper());
            } else {
                LogUtils.LOGE("Can't get MagCardReader instance.");
                mRet = CardSlotTypeEnum.SWIPE;
            }
        } catch (SDKException e) {
            LogUtils.LOGE("Search magnetic card failed.");
            mRet = CardSlotTypeEnum.SWIPE;
        }
    }

    private class OnSearchMagCardListenerWrapper implements MagCardCallback {
        @Override
        public void onSearchResult(int retCode, MagneticCard data) {
            LogUtils.LOGD("magnetic card reader search finish. result: " + retCode);

            // 等待 ReadCardAction.execute 完成所有卡槽的启动
            LogUtils.LOGD("sync wait init done");
            // Waits for ReadCardAction.execute to finish starting all slots; the status is read
            // and set under the same lock.
            synchronized (mAction) {
                LogUtils.LOGD("sync init done");

                // Any other status means the result was already claimed, so it is dropped. The
                // claim may have come from another reader's callback, from readCard after every
                // reader failed to start, or from release.
                if (mAction.status != ReadCardAction.ReadCardStatus.START_LISTENER) {
                    LogUtils.LOGD("callback not initialized or called.");
                    return;
                }
                mAction.status = ReadCardAction.ReadCardStatus.LISTENED;
            }

            switch (retCode) {
                case 0:
                    // 获取磁卡数据成功
                    if (!MagCard.checkTrackDataValid(data)) {
                        mListener.onError(-2);
                        break;
                    }
                    mListener.onFindMagCard(MagCard.transform(data));
                    break;
                case 1:
                    // Codes 1 and 2 map to errors -602 and -1, as in the IC and RF actions.
                    mListener.onError(-602);
                    break;
                case 2:
                    mListener.onError(-1);
                    break;
                default:
                    mListener.onError(-2);
            }
        }
    }

}
