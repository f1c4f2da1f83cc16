/*
 * Carries one card log entry as private fields that are set one at a time. Each value field has
 * its own boolean, set by a separate setter, so a value and its flag can disagree and a reader has
 * to check the flag. Until they are set, numbers and the byte read 0 and strings read null, so an
 * amount of 0 looks the same as a missing one unless the flag is checked.
 */
package com.android.newpos.libemv;

/**
 * One transaction log record of the card; each *Exist flag tells whether the card gave that item.
 */
public class EMVCardLog {
    private String ATC;
    private boolean ATCExist;
    /**
     * Amounts are plain longs with no check on sign or size.
     */
    private long amount;
    private boolean amountExist;
    private long otherAmount;
    private boolean otherAmountExist;
    private String transDate;
    private boolean dateExist;
    private String transTime;
    private boolean timeExist;
    /**
     * A byte holds -128 to 127, so a type code from 0x80 up is stored as a negative number and
     * needs & 0xFF to read back as 128 to 255.
     */
    private byte transType;
    private boolean transTypeExist;
    private String countryCode;
    private boolean countryCodeExist;
    private String currencyCode;
    private boolean currencyExist;
    private String merchName;
    private boolean merchNameExist;

    /**
     * ATC is kept as the given text; nothing here checks its length or format.
     */
    public void setATC(String ATC) { this.ATC = ATC; }
    public void setATCExist(boolean exist) { this.ATCExist = exist; }
    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    public void setAmountExist(boolean exist) { this.amountExist = exist; }
    public long getOtherAmount() { return otherAmount; }
    public void setOtherAmount(long otherAmount) { this.otherAmount = otherAmount; }
    public void setOtherAmountExist(boolean exist) { this.otherAmountExist = exist; }
    public void setTransDate(String transDate) { this.transDate = transDate; }
    public void setDateExist(boolean exist) { this.dateExist = exist; }
    public void setTransTime(String transTime) { this.transTime = transTime; }
    public void setTimeExist(boolean exist) { this.timeExist = exist; }
    public void setTransType(byte transType) { this.transType = transType; }
    public void setTransTypeExist(boolean exist) { this.transTypeExist = exist; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public void setCountryCodeExist(boolean exist) { this.countryCodeExist = exist; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public void setCurrencyExist(boolean exist) { this.currencyExist = exist; }
    public String getMerchName() { return merchName; }
    public void setMerchName(String merchName) { this.merchName = merchName; }
    public void setMerchNameExist(boolean exist) { this.merchNameExist = exist; }
}
