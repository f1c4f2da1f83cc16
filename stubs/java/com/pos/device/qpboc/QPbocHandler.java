// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.qpboc;

import com.pos.device.emv.EMVHandler;

/**
 * The contactless quick (qPBOC) flow, on the EMV kernel's data and APDU link: select, read the
 * records, and one GENERATE AC (ARQC when the qualifiers ask for an online cryptogram, else TC).
 */
public class QPbocHandler {
    private static final QPbocHandler INSTANCE = new QPbocHandler();
    private final EMVHandler kernel = EMVHandler.getInstance();
    private QPbocParameters params;

    public static QPbocHandler getInstance() {
        return INSTANCE;
    }

    public int selectNoGpo(int trace) {
        return kernel.applicationSelectNoGPO();
    }

    public void uiccEnableGet9F51(int flag) { }

    public int setParameter(QPbocParameters p) {
        params = p;
        kernel.setDataElement(new byte[]{(byte) 0x9F, 0x66}, p.transactionProperty);
        return 0;
    }

    public int preTramsaction(int trace, byte tag9c, int amount) {
        kernel.setDataElement(new byte[]{(byte) 0x9C}, new byte[]{tag9c});
        int r = kernel.applicationSelectNoGPO();
        kernel.setDataElement(new byte[]{(byte) 0x9F, 0x02}, com.pos.device.Card.hex(String.format("%012d", amount)));
        return r;
    }

    public int uiccReadData(int trace, int flag) {
        return kernel.readRecords();
    }

    public int complete() {
        boolean online = params != null && (params.transactionProperty[1] & 0x80) != 0;
        return kernel.generateAC(online ? 0x80 : 0x40) < 0 ? -1 : 0;
    }
}
