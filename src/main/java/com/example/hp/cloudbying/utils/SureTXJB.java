package com.example.hp.cloudbying.utils;

/**
 * Answer of Group.fatchMoney: only the code is read.
 */
public class SureTXJB {
    private int code;

    public int getCode() {
        return code;
    }
}
