/*
 * Three flow kinds, FULL, SIMPLE and QPASS, each holding a private number from 1 to 3.
 */
package com.android.newpos.libemv;

public enum  PBOCTransFlow {
	FULL(1),SIMPLE(2),QPASS(3);

	private int val;   //变量
	 PBOCTransFlow(int val) {    //构造函数
		this.val = val;
	}
	 private int getVal() {
		return val;
	}
}
