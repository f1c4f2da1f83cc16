/*
 * Runs one asynchronous magnetic stripe swipe at a time through the device SDK reader and reports
 * the outcome to an OnSearchMagCardListener. startSearch marks the object BUSY and starts the
 * reader with a callback. The callback marks it AVAILABLE again and maps the reader's return code
 * to success or an error code. On success, the three tracks become a TrackData, with the card
 * number, expiry and service code parsed from track 2. stopSearch asks the reader to end a running
 * search.
 */
package com.welvimex.newpossdk.magcard;

import com.welvimex.newpossdk.NewposSDKException;
import com.welvimex.newpossdk.ResultCode;
import com.welvimex.newpossdk.util.LogUtils;
import com.pos.device.SDKException;
import com.pos.device.magcard.MagCardCallback;
import com.pos.device.magcard.MagCardReader;
import com.pos.device.magcard.MagneticCard;
import com.pos.device.magcard.TrackInfo;

public class MagCard {
    /**
     * Volatile because the reader callback writes it. It starts as null, which is treated as
     * available.
     */
    private volatile State mState;

    private enum State {
        BUSY, AVAILABLE
    }

    /**
     * 启动刷卡
     *
     * @param timeoutMs 超时时间. 输入的如果小于等于0, 将使用默认超时时间.
     * @param listener 刷卡结果监听者
     * @throws com.welvimex.newpossdk.NewposSDKException
     */
    public synchronized void startSearch(int timeoutMs, final OnSearchMagCardListener listener) throws NewposSDKException {
        LogUtils.LOGI("startSearch, timeoutMs: " + timeoutMs);
        if (listener == null) {
            throw new NewposSDKException();
        }

        // A second search while one is running is refused through the listener rather than by an
        // exception.
        if (mState == State.BUSY) {
            listener.onFail(ResultCode.Magcard.MCARD_IS_BUSY); // 已在刷卡状态
            return;
        }
        mState = State.BUSY;

        // <=0: 默认值
        int timeoutUs = timeoutMs <= 0 ? 60 * 1000 : timeoutMs * 1000;
        try {
            MagCardReader.getInstance().startSearchCard(timeoutUs, new MagCardCallback() {
                @Override
                public void onSearchResult(int rtnCode, MagneticCard magneticCard) {
                    // The state is reset before the listener runs, so the listener can start a new
                    // search right away.
                    mState = State.AVAILABLE;
                    callback(rtnCode, magneticCard, listener);
                }
            });
        } catch (SDKException e) {
            LogUtils.LOGE("search card error. " + e.toString());
            // Without this reset, a failed start would leave the state BUSY and refuse every later
            // search.
            mState = State.AVAILABLE;
            listener.onFail(-2);
        }
    }

    private void callback(int rtnCode, MagneticCard magneticCard, OnSearchMagCardListener listener) {
        switch (rtnCode) {
            case 0: // 刷卡成功, 但可能有磁道没刷出来.
                // Success needs track 2 with state 0 and an '=' followed by at least seven
                // characters; otherwise -2 is reported.
                if (magneticCard == null || magneticCard.getTrackInfos(1).getState() != 0
                        || !hasTrack2Fields(magneticCard.getTrackInfos(1).getData())) {
                    listener.onFail(-2); // 刷卡失败
                    return;
                }

                // successful
                listener.onSuccess(transform(magneticCard));
                break;

            case 1: // 超时
                // A timeout is reported as -1402 and reader code 2 as -1; any other code gives -2.
                listener.onFail(-1402);
                break;

            case 2: // 用户主动停止
                listener.onFail(-1);
                break;

            default: // error
                listener.onFail(-2); // 刷卡失败
                break;
        }
    }

    /**
     * True only when tracks 1, 2 and 3 all report state 0. Checking stops at the first non-zero
     * state.
     */
    public static boolean checkTrackDataValid(MagneticCard magneticCard) {
        if (magneticCard != null) {
            TrackInfo trackData = magneticCard.getTrackInfos(0);
            LogUtils.LOGI("firstTrackData state: " + trackData.getState());

            if (trackData.getState() == 0) {
                trackData = magneticCard.getTrackInfos(1);
                LogUtils.LOGI("secondTrackData state: " + trackData.getState());

                if (trackData.getState() == 0) {
                    trackData = magneticCard.getTrackInfos(2);
                    LogUtils.LOGI("thirdTrackData state: " + trackData.getState());

                    if (trackData.getState() == 0) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public static TrackData transform(MagneticCard magneticCard) {
        TrackData trackData = new TrackData();

        TrackInfo trackInfo1 = magneticCard.getTrackInfos(0);
        TrackInfo trackInfo2 = magneticCard.getTrackInfos(1);
        TrackInfo trackInfo3 = magneticCard.getTrackInfos(2);

        // All three track strings are copied whatever their state; only the parsed fields depend
        // on track 2.
        trackData.setFirstTrackData(trackInfo1.getData());
        trackData.setSecondTrackData(trackInfo2.getData());
        trackData.setThirdTrackData(trackInfo3.getData());

        String track2 = trackInfo2.getData();
        LogUtils.LOGD("track2 length: " + (track2 == null ? 0 : track2.length()));

        if (hasTrack2Fields(track2)) {
            // The card number is everything before the first '=', the expiry is the next four
            // characters and the service code the three after that. For "1234=2512101" this gives
            // 1234, 2512 and 101.
            int index1 = track2.indexOf("=");
            String cardno = track2.substring(0, index1);
            String expireddate = track2.substring(index1 + 1, index1 + 5);
            String servicecode = track2.substring(index1 + 5, index1 + 8);

            trackData.setCardNo(cardno);
            trackData.setExpiredDate(expireddate);
            trackData.setServiceCode(servicecode);
        }

        return trackData;
    }

    private static boolean hasTrack2Fields(String track2) {
        if (track2 == null) {
            return false;
        }
        int index = track2.indexOf("=");
        // Requiring seven characters after '=' keeps the substrings in transform within range.
        return index >= 0 && track2.length() >= index + 8;
    }

    public void stopSearch() {
        LogUtils.LOGI("stopSearch");
        try {
            // A failure to stop is only logged and never reaches the listener.
            MagCardReader.getInstance().stopSearchCard();
        } catch (SDKException e) {
            LogUtils.LOGE("MagCardReader stop search card failed. " + e.toString());
        }
    }
}
