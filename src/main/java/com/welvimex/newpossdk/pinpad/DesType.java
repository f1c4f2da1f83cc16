/*
 * Selects single or triple DES; Pinpad sets the mode's top bit only for DES.
 */
package com.welvimex.newpossdk.pinpad;

public enum DesType {
	
	/** 单DES */
	DES(1),
	/** 三重DES */
	TDES(2);
	
	private int val;
	
	DesType(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}

}
