/*
 * Plain master keys are injected directly; cipher ones are written under an existing master key.
 */
package com.welvimex.newpossdk.pinpad;

public enum MainKeyType {
	
	Plain(1),    // 明文主密钥
	Clipher(2);  // 密文主密钥
	
	private int val;
	
	MainKeyType(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}
	
}
