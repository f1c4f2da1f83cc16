// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

/** The EMV (PBOC) kernel. Tags are given as their bytes, e.g. {0x9F, 0x27}. */
public interface IEMVHandler {
    enum EMVTransType { EMV_GOODS }

    void initDataElement();
    void setKernelType(int type);
    int setMckConfigure(TerminalMckConfigure c);
    TerminalMckConfigure getMckConfigure();
    int setCoreInitParameter(CoreParam p);
    CoreParam getCoreInitParameter();
    int addAidInfo(TerminalAidInfo aid);
    TerminalAidInfo getAidInfo(int i);
    int getAidInfoNum();
    void deleteAllTerminalAids();
    int addCAPublicKey(CAPublicKey key);
    CAPublicKey getCAPubliKeyByNo(int i);
    int getCAPublicKeyNum();
    void deleteAllCAPublicKeys();
    int setDataElement(byte[] tag, byte[] value);
    /** 0 when the element is present. */
    int checkDataElement(byte[] tag);
    byte[] getDataElement(byte[] tag);
    byte[] getScriptResult();
    void pbocECenable(boolean enable);
    void pbocSetECTTL(int ttl);
    byte[] pbocReadECBalance();
    int applicationSelectNoGPO();
    int readLogRecord(int n);
    byte[] getLogItem(byte[] tag);
    void setEMVInitCallback(IEMVCallback.EMVInitListener l);
    void setApduExchangeCallback(IEMVCallback.ApduExchangeListener l);
    int selectApp(int trace);
    int readAppData();
    int offlineDataAuthentication();
    void processRestriction();
    int cardholderVerify();
    int terminalRiskManage();
    /** true: the card asks to go online. */
    boolean terminalActionAnalysis();
    boolean onlineTransaction();
    CandidateListApp[] getCandidateList();
}
