package com.welvimex.newpossdk.pinpad;

public enum MACType {
	
	/** ECB数据加密算法 */
	ECB(1),
	/** ANSI X9.9数据加密算法 */
	X99(2),
	/** ANSI X9.19数据加密算法 */
	x919(3),
	/** 修正型ANSI X9.9 */
	MAC9606(4);
	
	private int val;
	
	MACType(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}

}
