package com.welvimex.newpossdk.emv;

import com.welvimex.newpossdk.magcard.TrackData;

/**
 * Passed to PBOC.checkCard, which rejects a null listener before reading starts.
 */
public interface OnCheckCardListener {

    /**
     * 成功读取到磁条卡通知回调
     *
     * @param trackData 磁道数据
     */
    void onFindMagCard(TrackData trackData);

    /**
     * 成功读取到IC卡通知回调
     */
    void onFindICCard();

    /**
     * 成功读取到RF卡通知回调
     *
     * @param cardType 卡片类型
     */
    void onFindRFCard(int cardType);

    /**
     * 失败通知
     *
     * @param i 错误码
     */
    void onError(int i);
}
