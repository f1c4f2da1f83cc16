// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device;

/** A device call that failed (unchecked here, so every caller's catch clause compiles). */
public class SDKException extends RuntimeException {
    public SDKException(String msg) {
        super(msg);
    }
}
