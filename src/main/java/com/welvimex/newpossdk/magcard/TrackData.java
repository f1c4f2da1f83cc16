/*
 * Mutable holder for the three raw track strings and the fields taken from track 2. It parses
 * nothing itself, so the card number, expiry and service code are only what callers set. The raw
 * tracks can be set but have no getters here. IcCardInfo extends it to add a sequence number.
 */
package com.welvimex.newpossdk.magcard;

/**
 * The three tracks of a card and the fields parsed from track 2 (card number, expiry YYMM, service
 * code).
 */
public class TrackData {
    private String firstTrackData;
    private String secondTrackData;
    private String thirdTrackData;
    private String cardNo;
    private String expiredDate;
    private String serviceCode;

    public void setFirstTrackData(String firstTrackData) {
        this.firstTrackData = firstTrackData;
    }

    public void setSecondTrackData(String secondTrackData) {
        this.secondTrackData = secondTrackData;
    }

    public void setThirdTrackData(String thirdTrackData) {
        this.thirdTrackData = thirdTrackData;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
