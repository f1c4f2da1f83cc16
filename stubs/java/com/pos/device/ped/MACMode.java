// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

public enum MACMode { MAC_MODE_1, MAC_MODE_EMV, MAC_MODE_CUP_8 }
