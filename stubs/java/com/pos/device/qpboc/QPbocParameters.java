// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.qpboc;

public class QPbocParameters {
    byte[] transactionProperty;

    public void setStatusCheckSupported(byte v) { }
    /** Terminal transaction qualifiers (9F66); byte 2 bit 0x80: online cryptogram required. */
    public void setTransactionProperty(byte[] v) { transactionProperty = v; }
}
