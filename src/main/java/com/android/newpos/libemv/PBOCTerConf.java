/*
 * Holds the terminal's fixed settings as plain fields read and written through accessors, with no
 * checks or conversion. Capabilities and codes are hex strings kept as given; the rest are ints
 * and one long. Unset strings read null and unset numbers read 0.
 */
package com.android.newpos.libemv;

/**
 * Terminal configuration: capabilities (hex), currency and country codes (hex), merchant and
 * terminal ids, terminal type.
 */
public class PBOCTerConf {
    /**
     * Hex text takes two characters per byte, so a 3-byte capability value is 6 characters;
     * nothing checks the length.
     */
    private String capability;
    private String extCapability;
    private String countryCode;
    private String transCurrCode;
    private int transCurrExp;
    /**
     * Merchant and terminal ids and names are stored as given text, with no length or character
     * check.
     */
    private String merchId;
    private String merchName;
    private String merchCateCode;
    private String referCurrCode;
    private int referCurrExp;
    /**
     * This is a long, while the exponent beside it is an int, so it is not bounded by int range.
     */
    private long referCurrCon;
    private String termId;
    /**
     * Any int is accepted; there is no range check.
     */
    private int termType;

    public String getCapability() { return capability; }
    public void setCapability(String capability) { this.capability = capability; }
    public String getExtCapability() { return extCapability; }
    public void setExtCapability(String extCapability) { this.extCapability = extCapability; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getTransCurrCode() { return transCurrCode; }
    public void setTransCurrCode(String transCurrCode) { this.transCurrCode = transCurrCode; }
    public int getTransCurrExp() { return transCurrExp; }
    public void setTransCurrExp(int transCurrExp) { this.transCurrExp = transCurrExp; }
    public String getMerchId() { return merchId; }
    public void setMerchId(String merchId) { this.merchId = merchId; }
    public String getMerchName() { return merchName; }
    public void setMerchName(String merchName) { this.merchName = merchName; }
    public String getMerchCateCode() { return merchCateCode; }
    public void setMerchCateCode(String merchCateCode) { this.merchCateCode = merchCateCode; }
    public String getReferCurrCode() { return referCurrCode; }
    public void setReferCurrCode(String referCurrCode) { this.referCurrCode = referCurrCode; }
    public int getReferCurrExp() { return referCurrExp; }
    public void setReferCurrExp(int referCurrExp) { this.referCurrExp = referCurrExp; }
    public long getReferCurrCon() { return referCurrCon; }
    public void setReferCurrCon(long referCurrCon) { this.referCurrCon = referCurrCon; }
    public String getTermId() { return termId; }
    public void setTermId(String termId) { this.termId = termId; }
    public int getTermType() { return termType; }
    public void setTermType(int termType) { this.termType = termType; }
}
