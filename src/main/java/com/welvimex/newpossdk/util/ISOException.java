/*
 * Checked exception whose constructor prints its message to standard output.
 */
package com.welvimex.newpossdk.util;

public class ISOException extends Exception {

    public ISOException(String msg) {
        System.out.println(msg);
    }
}
