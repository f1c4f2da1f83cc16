// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

public enum KeySystem { MS_DES, FIXED_DES, ICC_PLAIN, ICC_CIPHER }
