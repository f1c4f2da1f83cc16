package com.welvimex.newpossdk.led;

public enum LEDColor {
	RED,/** 红色灯 */
	GREEN,/** 绿色灯 */
	YELLOW,/** 黄色等 */
	BLUE/** 蓝色等 */
}
