package com.welvimex.newpossdk.emv;

import com.welvimex.newpossdk.magcard.TrackData;

/**
 * The track-equivalent data of an IC card, plus its sequence number (5F34).
 */
public class IcCardInfo extends TrackData {
    private String cardSeqNo;

    public String getCardSeqNo() {
        return cardSeqNo;
    }

    public void setCardSeqNo(String cardSeqNo) {
        this.cardSeqNo = cardSeqNo;
    }
}
