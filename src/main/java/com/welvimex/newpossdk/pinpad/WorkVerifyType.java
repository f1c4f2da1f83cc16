/*
 * Chooses working key verification; Pinpad passes 0 for NONE and 0x01000000 for KCV.
 */
package com.welvimex.newpossdk.pinpad;

public enum WorkVerifyType {
	
	NONE (1),  // 不校验
	KCV (2);   // KCV校验
	
	private int val;
	
	WorkVerifyType(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}

}
