package com.android.newpos.libemv;

/**
 * One transaction log record of the card; each *Exist flag tells whether the card gave that item.
 */
public class EMVCardLog {
    private String ATC;
    private boolean ATCExist;
    private long amount;
    private boolean amountExist;
    private long otherAmount;
    private boolean otherAmountExist;
    private String transDate;
    private boolean dateExist;
    private String transTime;
    private boolean timeExist;
    private byte transType;
    private boolean transTypeExist;
    private String countryCode;
    private boolean countryCodeExist;
    private String currencyCode;
    private boolean currencyExist;
    private String merchName;
    private boolean merchNameExist;

    public String getATC() { return ATC; }
    public void setATC(String ATC) { this.ATC = ATC; }
    public boolean isATCExist() { return ATCExist; }
    public void setATCExist(boolean exist) { this.ATCExist = exist; }
    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    public boolean isAmountExist() { return amountExist; }
    public void setAmountExist(boolean exist) { this.amountExist = exist; }
    public long getOtherAmount() { return otherAmount; }
    public void setOtherAmount(long otherAmount) { this.otherAmount = otherAmount; }
    public boolean isOtherAmountExist() { return otherAmountExist; }
    public void setOtherAmountExist(boolean exist) { this.otherAmountExist = exist; }
    public String getTransDate() { return transDate; }
    public void setTransDate(String transDate) { this.transDate = transDate; }
    public boolean isDateExist() { return dateExist; }
    public void setDateExist(boolean exist) { this.dateExist = exist; }
    public String getTransTime() { return transTime; }
    public void setTransTime(String transTime) { this.transTime = transTime; }
    public boolean isTimeExist() { return timeExist; }
    public void setTimeExist(boolean exist) { this.timeExist = exist; }
    public byte getTransType() { return transType; }
    public void setTransType(byte transType) { this.transType = transType; }
    public boolean isTransTypeExist() { return transTypeExist; }
    public void setTransTypeExist(boolean exist) { this.transTypeExist = exist; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public boolean isCountryCodeExist() { return countryCodeExist; }
    public void setCountryCodeExist(boolean exist) { this.countryCodeExist = exist; }
    public String getCurrencyCode() { return currencyCode; }
    public void setCurrencyCode(String currencyCode) { this.currencyCode = currencyCode; }
    public boolean isCurrencyExist() { return currencyExist; }
    public void setCurrencyExist(boolean exist) { this.currencyExist = exist; }
    public String getMerchName() { return merchName; }
    public void setMerchName(String merchName) { this.merchName = merchName; }
    public boolean isMerchNameExist() { return merchNameExist; }
    public void setMerchNameExist(boolean exist) { this.merchNameExist = exist; }
}
