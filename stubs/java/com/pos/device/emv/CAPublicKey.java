// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

public class CAPublicKey {
    private byte[] rid, exponent, checksum, expirationDate, modulus;
    private int lenOfExponent, index, lenOfModulus;

    public byte[] getRID() { return rid; }
    public void setRID(byte[] v) { rid = v; }
    public byte[] getExponent() { return exponent; }
    public void setExponent(byte[] v) { exponent = v; }
    public int getLenOfExponent() { return lenOfExponent; }
    public void setLenOfExponent(int v) { lenOfExponent = v; }
    public byte[] getChecksum() { return checksum; }
    public void setChecksum(byte[] v) { checksum = v; }
    public byte[] getExpirationDate() { return expirationDate; }
    public void setExpirationDate(byte[] v) { expirationDate = v; }
    public int getIndex() { return index; }
    public void setIndex(int v) { index = v; }
    public byte[] getModulus() { return modulus; }
    public void setModulus(byte[] v) { modulus = v; }
    public int getLenOfModulus() { return lenOfModulus; }
    public void setLenOfModulus(int v) { lenOfModulus = v; }
}
