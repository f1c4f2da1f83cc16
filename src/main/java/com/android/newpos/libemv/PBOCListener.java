package com.android.newpos.libemv;

/**
 * What PBOCManager asks of its caller while a transaction runs; each call blocks until answered.
 */
public interface PBOCListener {
    /** @return 0 confirmed, -1 cancelled */
    int dispMsg(int dispType, String msg, int time);

    /** @return index of the chosen application */
    int callbackSelApp(String[] aidList);

    /** @return 0 when the card number is confirmed */
    int callbackCardNo(String cardNo);

    PBOCPin callbackEnterPIN(PBOCPinType pinType);

    /** @return 0 when the certificate is accepted */
    int callbackVerifyCert(int certType, String certInfo);

    void pbocBeforeGPO();
}
