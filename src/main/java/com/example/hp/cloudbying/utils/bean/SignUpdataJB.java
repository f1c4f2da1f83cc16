package com.example.hp.cloudbying.utils.bean;

/** Whole answer of Distributor.setKillTime; only the code is read. */
public class SignUpdataJB {
    private int code;

    public int getCode() {
        return code;
    }
}
