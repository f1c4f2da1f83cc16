package com.welvimex.newpossdk.util;

public class ISOUtil {
    /**
     * Packs decimal/hex digits two per byte. An odd-length string is padded with a 0 nibble on
     * the left (padLeft) or the right, e.g. ("123", true) gives {0x01, 0x23}.
     */
    public static byte[] str2bcd(String s, boolean padLeft) {
        if (s.length() % 2 != 0) {
            s = padLeft ? "0" + s : s + "0";
        }
        byte[] d = new byte[s.length() / 2];
        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return d;
    }

    public static String byte2hex(byte[] b) {
        return ByteUtils.bytesToString(b);
    }
}
