/*
 * Holds one tag-length-value element as mutable fields. toString writes the tag in upper-case hex,
 * the length in parentheses and the value as hex via ByteUtils, so tag 0x5F34, len 1 and value
 * {0x01} give 5F34(1)01.
 */
package com.welvimex.newpossdk.emv;

import com.welvimex.newpossdk.util.ByteUtils;

/**
 * One EMV data element: tag, length and value.
 */
public class TLV {
    private int tag;
    private int len;
    private byte[] value;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Integer.toHexString(tag).toUpperCase() + "(" + len + ")" + ByteUtils.bytesToString(value);
    }
}
