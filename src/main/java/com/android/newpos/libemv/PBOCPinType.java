/*
 * Mutable description of a PIN request: whether it is online and whether the PIN is plain, the
 * card number, an RSA PIN key type from the device SDK, and an offline PIN count, all stored by
 * plain accessors without validation.
 */
package com.android.newpos.libemv;

import com.pos.device.ped.RsaPinKey;

public class PBOCPinType {
	    /**
	     * Booleans default to false, references to null and the count to 0 until their setters
	     * run.
	     */
	    private boolean onlinePin;
	    private String  cardNO;
	    private boolean plainPin;
	    private RsaPinKey pinKey;
	    private int offlinePinCounts;

	    public boolean isOnlinePin() {
	        return onlinePin;
	    }

	    public void setOnlinePin(boolean onlinePin) {
	        this.onlinePin = onlinePin;
	    }

	    public String getCardNO() {
	        return cardNO;
	    }

	    public void setCardNO(String cardNO) {
	        this.cardNO = cardNO;
	    }

	    public boolean isPlainPin() {
	        return plainPin;
	    }

	    public void setPlainPin(boolean plainPin) {
	        this.plainPin = plainPin;
	    }

	    public RsaPinKey getPinKey() {
	        return pinKey;
	    }

	    public void setPinKey(RsaPinKey pinKey) {
	        this.pinKey = pinKey;
	    }

	    public int getOfflinePinCounts() {
	        return this.offlinePinCounts;
	    }

	    public void setOfflinePinCounts(int offlinePinCounts) {
	        this.offlinePinCounts = offlinePinCounts;
	    }
}
