/*
 * Turns one item of print content into printer bytes, or null when nothing is produced.
 */
package com.welvimex.newpossdk.printer;

public interface PrintContentHandler {

	byte[] handleContent();
}
