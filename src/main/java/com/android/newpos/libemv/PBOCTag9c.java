/*
 * Byte values named sale, enquiry and ecenquiry, of the same byte type as PBOCTransProperty's
 * tag9c.
 */
package com.android.newpos.libemv;

public class PBOCTag9c {
	  public static final byte sale = 0x00;
	  public static final byte enquiry = 0x31;
	  public static final byte ecenquiry = 0x0B;
}
