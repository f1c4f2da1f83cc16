package com.welvimex.newpossdk.util;

public class ByteUtils {
    /**
     * Upper-case hex of the bytes, e.g. {0x90, 0x00} gives "9000"; null gives "null".
     */
    public static String bytesToString(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
