package com.android.newpos.libemv;

/**
 * A transaction that cannot run; the message carries the result code.
 */
public class PBOCException extends Exception {
    public PBOCException(int code) {
        super("PBOC error " + code);
    }
}
