package com.example.hp.cloudbying.utils;

/**
 * The request timestamp: now, in seconds.
 */
public class Timetransformationutils {
    public String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
