// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

public enum PinBlockFormat { PIN_BLOCK_FORMAT_0, PIN_BLOCK_FORMAT_1, PIN_BLOCK_FORMAT_2, PIN_BLOCK_FORMAT_3, PIN_BLOCK_FORMAT_4, PIN_BLOCK_FORMAT_EPS }
