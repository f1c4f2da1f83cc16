/*
 * Holds two balance and currency pairs written only through setters; balances are long cents, so
 * 12345 stands for 123.45, and a pair left unset keeps balance 0 and a null code.
 */
package com.android.newpos.libemv;

/**
 * Electronic cash balances (in cents) with their currency codes.
 */
public class PBOCECBalance {
    private String firstCurrencyCode;
    private String secondCurrencyCode;
    private long firstCurrencyBalance;
    private long secondCurrencyBalance;

    public void setFirstCurrencyCode(String firstCurrencyCode) {
        this.firstCurrencyCode = firstCurrencyCode;
    }

    public void setSecondCurrencyCode(String secondCurrencyCode) {
        this.secondCurrencyCode = secondCurrencyCode;
    }

    public void setFirstCurrencyBalance(long firstCurrencyBalance) {
        this.firstCurrencyBalance = firstCurrencyBalance;
    }

    public void setSecondCurrencyBalance(long secondCurrencyBalance) {
        this.secondCurrencyBalance = secondCurrencyBalance;
    }
}
