/*
 * Holds one card's track and identifier strings exactly as passed in and hands them back through
 * getters; nothing is parsed or checked, and any field that is never set reads null.
 */
package com.android.newpos.libemv;

/**
 * Card data read from the kernel: tracks, card number, sequence number, expiry (YYMM).
 */
public class PBOCCardInfo {
    private String cardTrack1;
    private String cardTrack2;
    private String cardTrack3;
    private String cardNO;
    private String cardSeqNo;
    private String expDate;

    public String getCardTrack1() {
        return cardTrack1;
    }

    public void setCardTrack1(String cardTrack1) {
        this.cardTrack1 = cardTrack1;
    }

    public String getCardTrack2() {
        return cardTrack2;
    }

    public void setCardTrack2(String cardTrack2) {
        this.cardTrack2 = cardTrack2;
    }

    public String getCardTrack3() {
        return cardTrack3;
    }

    public String getCardNO() {
        return cardNO;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public String getCardSeqNo() {
        return cardSeqNo;
    }

    public void setCardSeqNo(String cardSeqNo) {
        this.cardSeqNo = cardSeqNo;
    }

    /**
     * The text is kept as given, so any string is stored whether or not it is a valid YYMM value.
     */
    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }
}
