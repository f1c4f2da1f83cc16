package com.android.newpos.libemv;

/**
 * Electronic cash balances (in cents) with their currency codes.
 */
public class PBOCECBalance {
    private String firstCurrencyCode;
    private String secondCurrencyCode;
    private long firstCurrencyBalance;
    private long secondCurrencyBalance;

    public String getFirstCurrencyCode() {
        return firstCurrencyCode;
    }

    public void setFirstCurrencyCode(String firstCurrencyCode) {
        this.firstCurrencyCode = firstCurrencyCode;
    }

    public String getSecondCurrencyCode() {
        return secondCurrencyCode;
    }

    public void setSecondCurrencyCode(String secondCurrencyCode) {
        this.secondCurrencyCode = secondCurrencyCode;
    }

    public long getFirstCurrencyBalance() {
        return firstCurrencyBalance;
    }

    public void setFirstCurrencyBalance(long firstCurrencyBalance) {
        this.firstCurrencyBalance = firstCurrencyBalance;
    }

    public long getSecondCurrencyBalance() {
        return secondCurrencyBalance;
    }

    public void setSecondCurrencyBalance(long secondCurrencyBalance) {
        this.secondCurrencyBalance = secondCurrencyBalance;
    }
}
