package com.android.newpos.libemv;

/**
 * The host's answer to an online request: result, response code (field 39), authorisation code
 * (field 38) and issuer data (field 55).
 */
public class PBOCOnlineResult {
    public enum ONLINECODE { SUCCESS, FAIL }

    private ONLINECODE resultCode;
    private byte[] field39;
    private byte[] filed38;
    private byte[] field55;

    public ONLINECODE getResultCode() {
        return resultCode;
    }

    public void setResultCode(ONLINECODE resultCode) {
        this.resultCode = resultCode;
    }

    public byte[] getField39() {
        return field39;
    }

    public void setField39(byte[] field39) {
        this.field39 = field39;
    }

    public byte[] getFiled38() {
        return filed38;
    }

    public void setFiled38(byte[] filed38) {
        this.filed38 = filed38;
    }

    public byte[] getField55() {
        return field55;
    }

    public void setField55(byte[] field55) {
        this.field55 = field55;
    }
}
