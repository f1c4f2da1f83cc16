/*
 * Groups one application's terminal settings as fields with getters and setters and no other
 * logic. Strings are hex, kept as given, and amounts are long cents, so 10000 stands for 100.00.
 * Nothing is checked on the way in or out, and fields left unset read null, 0 or false.
 */
package com.android.newpos.libemv;

/**
 * The terminal's parameters for one application (AID): hex strings for AID, version, DOLs, TACs;
 * amounts in cents.
 */
public class PBOCEmvParas {
    /**
     * Hex text, so an AID of n bytes is 2n characters; its length is not checked.
     */
    private String AID;
    private String acquierId;
    private String version;
    private String DDOL;
    private String TDOL;
    private String riskManageData;
    /**
     * The three TAC strings are stored separately, and each setter changes only its own field.
     */
    private String tacDefault;
    private String tacDenial;
    private String tacOnline;
    /**
     * The limits, floor limit and threshold share one unit, cents, so they can be compared with an
     * amount directly.
     */
    private long rdCVMLmt;
    private long rdClssFLmt;
    private long rdClssTxnLmt;
    private long floorLimit;
    /**
     * The check flag is separate from floorLimit; setting one leaves the other as it was.
     */
    private boolean floorlimitCheck;
    private long threshold;
    private long ECTTLVal;
    private int maxTargetPer;
    private int targetPer;
    private int selFlag;
    private boolean onlinePin;

    public String getAID() { return AID; }
    public void setAID(String AID) { this.AID = AID; }
    public String getAcquierId() { return acquierId; }
    public void setAcquierId(String acquierId) { this.acquierId = acquierId; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getDDOL() { return DDOL; }
    public void setDDOL(String DDOL) { this.DDOL = DDOL; }
    public String getTDOL() { return TDOL; }
    public void setTDOL(String TDOL) { this.TDOL = TDOL; }
    public String getRiskManageData() { return riskManageData; }
    public void setRiskManageData(String riskManageData) { this.riskManageData = riskManageData; }
    public String getTacDefault() { return tacDefault; }
    public void setTacDefault(String tacDefault) { this.tacDefault = tacDefault; }
    public String getTacDenial() { return tacDenial; }
    public void setTacDenial(String tacDenial) { this.tacDenial = tacDenial; }
    public String getTacOnline() { return tacOnline; }
    public void setTacOnline(String tacOnline) { this.tacOnline = tacOnline; }
    public long getRdCVMLmt() { return rdCVMLmt; }
    /**
     * The limit, floor-limit and threshold setters take an int that Java widens into the long
     * field, so values set through them stay within int range, at most 2147483647 cents, while
     * their getters return long.
     */
    public void setRdCVMLmt(int rdCVMLmt) { this.rdCVMLmt = rdCVMLmt; }
    public long getRdClssFLmt() { return rdClssFLmt; }
    public void setRdClssFLmt(int rdClssFLmt) { this.rdClssFLmt = rdClssFLmt; }
    public long getRdClssTxnLmt() { return rdClssTxnLmt; }
    public void setRdClssTxnLmt(int rdClssTxnLmt) { this.rdClssTxnLmt = rdClssTxnLmt; }
    public long getFloorLimit() { return floorLimit; }
    public void setFloorLimit(int floorLimit) { this.floorLimit = floorLimit; }
    public void setFloorlimitCheck(boolean floorlimitCheck) { this.floorlimitCheck = floorlimitCheck; }
    public long getThreshold() { return threshold; }
    public void setThreshold(int threshold) { this.threshold = threshold; }
    public long getECTTLVal() { return ECTTLVal; }
    /**
     * This setter takes a long, so the whole long range can be stored here.
     */
    public void setECTTLVal(long ECTTLVal) { this.ECTTLVal = ECTTLVal; }
    public int getMaxTargetPer() { return maxTargetPer; }
    public void setMaxTargetPer(int maxTargetPer) { this.maxTargetPer = maxTargetPer; }
    public int getTargetPer() { return targetPer; }
    public void setTargetPer(int targetPer) { this.targetPer = targetPer; }
    public int getSelFlag() { return selFlag; }
    public void setSelFlag(int selFlag) { this.selFlag = selFlag; }
    public boolean isOnlinePin() { return onlinePin; }
    public void setOnlinePin(boolean onlinePin) { this.onlinePin = onlinePin; }
}
