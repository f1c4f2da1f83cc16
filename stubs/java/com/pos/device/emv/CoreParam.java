// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

public class CoreParam {
    private byte[] terminalCountryCode, transactionCurrencyCode, merchantId, merchantNameLoc, merchantCateCode,
            referCurrencyCode, terminalId;
    private int merchantNameLocLen, referCurrencyExponent, referCurrencyCoefficient, transactionCurrencyExponent;

    public byte[] getTerminalCountryCode() { return terminalCountryCode; }
    public void setTerminalCountryCode(byte[] v) { terminalCountryCode = v; }
    public byte[] getTransactionCurrencyCode() { return transactionCurrencyCode; }
    public void setTransactionCurrencyCode(byte[] v) { transactionCurrencyCode = v; }
    public byte[] getMerchantId() { return merchantId; }
    public void setMerchantId(byte[] v) { merchantId = v; }
    public byte[] getMerchantNameLoc() { return merchantNameLoc; }
    public void setMerchantNameLoc(byte[] v) { merchantNameLoc = v; }
    public byte[] getMerchantCateCode() { return merchantCateCode; }
    public void setMerchantCateCode(byte[] v) { merchantCateCode = v; }
    public byte[] getReferCurrencyCode() { return referCurrencyCode; }
    public void setReferCurrencyCode(byte[] v) { referCurrencyCode = v; }
    public byte[] getTerminalId() { return terminalId; }
    public void setTerminalId(byte[] v) { terminalId = v; }
    public int getMerchantNameLocLen() { return merchantNameLocLen; }
    public void setMerchantNameLocLen(int v) { merchantNameLocLen = v; }
    public int getReferCurrencyExponent() { return referCurrencyExponent; }
    public void setReferCurrencyExponent(int v) { referCurrencyExponent = v; }
    public int getReferCurrencyCoefficient() { return referCurrencyCoefficient; }
    public void setReferCurrencyCoefficient(int v) { referCurrencyCoefficient = v; }
    public int getTransactionCurrencyExponent() { return transactionCurrencyExponent; }
    public void setTransactionCurrencyExponent(int v) { transactionCurrencyExponent = v; }
    /**
     * Empty in this stub, so the transaction type is dropped, unlike every other setter here,
     * which keeps its value.
     */
    public void setTransactionType(IEMVHandler.EMVTransType v) { }
}
