/*
 * Describes one certification authority public key as plain fields that one caller fills and
 * another reads, with no checks or conversion in between.
 */
package com.android.newpos.libemv;

/**
 * One CA public key: RID, index, modulus, exponent, checksum and expiry as hex strings.
 */
public class PBOCEmvCapks {
    private String RID;
    private int keyID;
    /**
     * Hex text takes two characters per byte, so a 1024-bit modulus is 128 bytes and 256
     * characters.
     */
    private String modul;
    private String exponent;
    private String checkSum;
    private String expDate;
    /**
     * Both indicators are plain ints; any value passes through unchecked.
     */
    private int hashInd;
    private int arithInd;

    public String getRID() { return RID; }
    public void setRID(String RID) { this.RID = RID; }
    public int getKeyID() { return keyID; }
    public void setKeyID(int keyID) { this.keyID = keyID; }
    public String getModul() { return modul; }
    public void setModul(String modul) { this.modul = modul; }
    public String getExponent() { return exponent; }
    public void setExponent(String exponent) { this.exponent = exponent; }
    public String getCheckSum() { return checkSum; }
    public void setCheckSum(String checkSum) { this.checkSum = checkSum; }
    public String getExpDate() { return expDate; }
    public void setExpDate(String expDate) { this.expDate = expDate; }
    public int getHashInd() { return hashInd; }
    public void setHashInd(int hashInd) { this.hashInd = hashInd; }
    public int getArithInd() { return arithInd; }
    public void setArithInd(int arithInd) { this.arithInd = arithInd; }
}
