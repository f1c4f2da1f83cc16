/*
 * Working key role; Pinpad maps PINK, MACK and ECKK to KEY_TYPE_PINK, KEY_TYPE_MACK and
 * KEY_TYPE_EAK.
 */
package com.welvimex.newpossdk.pinpad;

public enum WorkKeyType {
	
	PINK(1),   // 工作密钥：用于加密PIN
	MACK(2),   // 工作密钥：用于MAC计算
	ECKK(3);   // 工作密钥：用于加密账户
	
	private int val;
	
	WorkKeyType(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}
}
