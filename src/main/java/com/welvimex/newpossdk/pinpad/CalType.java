/*
 * Selects encrypt or decrypt; Pinpad sets the DES mode's low bit only for ENCRYPT.
 */
package com.welvimex.newpossdk.pinpad;

public enum CalType {
	
	/** 加密 */
	ENCRYPT(1),
	/** 解密 */
	DECRYPT(2);
	
	private int val;
	
	CalType(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}

}
