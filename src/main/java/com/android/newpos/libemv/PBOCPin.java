/*
 * Mutable holder for a PIN-entry outcome: status code, error number, PIN block bytes and key
 * index, set and read through plain accessors.
 */
package com.android.newpos.libemv;

public class PBOCPin {
	   private int pbocPinRet;
	   private int errno;
	   private byte[] pinBlock;
	   private int pinKeyIndex;

	    public int getPbocPinRet() {
	        return pbocPinRet;
	    }


	    public byte[] getPinBlock() {
	        return pinBlock;
	    }

	    /**
	     * Keeps the caller's array itself, so later changes to it show through getPinBlock.
	     */
	    public void setPinBlock(byte[] pinBlock) {
	        this.pinBlock = pinBlock;
	    }

	    public void setPbocPinRet(int pbocPinRet) {
	        this.pbocPinRet = pbocPinRet;
	    }

	    public int getPinKeyIndex() {
	        return pinKeyIndex;
	    }

	    public void setPinKeyIndex(int pinKeyIndex) {
	        this.pinKeyIndex = pinKeyIndex;
	    }

	    public int getErrno() {
	        return errno;
	    }

	    public void setErrno(int errno) {
	        this.errno = errno;
	    }
}
