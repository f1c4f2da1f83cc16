// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

/** The card's public key for an enciphered offline PIN. */
public class RsaPinKey {
}
