/*
 * Three horizontal alignment choices: left, center or right.
 */
package com.welvimex.newpossdk.printer;

public enum Align {
	LEFT,
	CENTER,
	RIGHT;
}
