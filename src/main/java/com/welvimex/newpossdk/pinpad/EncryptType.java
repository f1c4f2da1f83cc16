/*
 * Cipher mode for account and track encryption; Pinpad maps ECB, CBC, CFB and OFB to 0, 256, 512
 * and 768.
 */
package com.welvimex.newpossdk.pinpad;

public enum EncryptType {
	
	/** 密码本模式 */
	ECB(1),
	/** 密码块链模式 */
	CBC(2),
	/** 密码反馈模式 */
	CFB(3),
	/** 输出反馈模式 */
	OFB(4);
	
	private int val;
	
	EncryptType(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}

}
