// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

public enum KeyType { KEY_TYPE_MASTK, KEY_TYPE_PINK, KEY_TYPE_MACK, KEY_TYPE_EAK, KEY_TYPE_FIXMACK }
