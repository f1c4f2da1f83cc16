// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in, not of the vendor SDK: a card a test presents to the terminal (insert it
 * with IccReader.insert, tap it with PiccReader.tap). It answers APDUs like a small EMV card:
 * SELECT of one of its applications, READ RECORD (its record data), GET DATA of a tag it holds,
 * GENERATE AC (the cryptogram type asked for, with its ATC), anything else from {@link #apdus}.
 * Mifare blocks sit in {@link #blocks}, behind one sector key.
 */
public class Card {
    public byte[] atr = hex("3B6500002063CB6600");
    public byte[] uid = hex("8A3C5D21");
    public int type = 1;
    /** Application id (hex) -> label. */
    public final Map<String, String> aids = new LinkedHashMap<>();
    /** Record data: concatenated TLVs (hex) as in template 70, e.g. 5A, 57, 5F24, 5F34, 8E. */
    public String records = "";
    /** Command (hex) -> response (hex) for anything else. */
    public final Map<String, String> apdus = new HashMap<>();
    /** Every command received, hex. */
    public final List<String> received = new ArrayList<>();
    public byte[] m1Key = hex("FFFFFFFFFFFF");
    public final byte[][] blocks = new byte[64][16];
    private int atc;

    public byte[] exchange(byte[] apdu) {
        String cmd = str(apdu);
        received.add(cmd);
        if (apdus.containsKey(cmd)) {
            return hex(apdus.get(cmd));
        }
        String ins = cmd.substring(0, 4);
        if (ins.equals("00A4") && apdu.length > 5) {
            String aid = cmd.substring(10, 10 + 2 * (apdu[4] & 0xFF));
            if (!aids.containsKey(aid)) {
                return hex("6A82");
            }
            byte[] label = aids.get(aid).getBytes();
            return cat(tlv("6F", cat(tlv("84", hex(aid)), tlv("A5", tlv("50", label)))), hex("9000"));
        }
        if (ins.equals("00B2")) {
            return records.isEmpty() ? hex("6A83") : cat(tlv("70", hex(records)), hex("9000"));
        }
        if (ins.equals("80CA")) {
            String tag = cmd.substring(4, 8);
            byte[] v = find(hex(records), tag);
            return v == null ? hex("6A88") : cat(tlv(tag, v), hex("9000"));
        }
        if (ins.equals("80AE")) {
            atc++;
            byte[] ac;
            try {
                ac = MessageDigest.getInstance("SHA-1").digest(cat(apdu, new byte[]{(byte) atc}));
            } catch (Exception e) {
                throw new SDKException(e.getMessage());
            }
            byte[] body = new byte[11];
            body[0] = (byte) (apdu[2] & 0xC0);
            body[1] = (byte) (atc >> 8);
            body[2] = (byte) atc;
            System.arraycopy(ac, 0, body, 3, 8);
            return cat(tlv("80", body), hex("9000"));
        }
        return hex("6D00");
    }

    /** The value of tag in a run of TLVs (constructed ones are searched too), or null. */
    public static byte[] find(byte[] data, String tag) {
        int i = 0;
        while (i < data.length) {
            int t0 = i;
            if ((data[i++] & 0x1F) == 0x1F) {
                while ((data[i++] & 0x80) != 0) { }
            }
            String t = str(java.util.Arrays.copyOfRange(data, t0, i));
            int len = data[i++] & 0xFF;
            if (len > 0x80) {
                int n = len & 0x7F;
                len = 0;
                while (n-- > 0) {
                    len = (len << 8) | (data[i++] & 0xFF);
                }
            }
            byte[] v = java.util.Arrays.copyOfRange(data, i, i + len);
            if (t.equals(tag)) {
                return v;
            }
            if ((data[t0] & 0x20) != 0) {
                byte[] in = find(v, tag);
                if (in != null) {
                    return in;
                }
            }
            i += len;
        }
        return null;
    }

    public static byte[] tlv(String tag, byte[] v) {
        byte[] len = v.length < 0x80 ? new byte[]{(byte) v.length}
                : v.length < 0x100 ? new byte[]{(byte) 0x81, (byte) v.length}
                : new byte[]{(byte) 0x82, (byte) (v.length >> 8), (byte) v.length};
        return cat(cat(hex(tag), len), v);
    }

    public static byte[] cat(byte[] a, byte[] b) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(a, 0, a.length);
        o.write(b, 0, b.length);
        return o.toByteArray();
    }

    public static byte[] hex(String s) {
        byte[] d = new byte[s.length() / 2];
        for (int i = 0; i < d.length; i++) {
            d[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return d;
    }

    public static String str(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }
}
