/*
 * Key algorithm choice; Pinpad maps its single constant DES to KeySystem.MS_DES.
 */
package com.welvimex.newpossdk.pinpad;

public enum PinpadSystem {

	DES(1);
	
	private int val;
	
	PinpadSystem(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}
	
}
