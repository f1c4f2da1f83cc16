package com.welvimex.newpossdk.led;

public enum LEDStatus {
	ON,/** 亮 */
	OFF/** 灭 */
}
