/*
 * Mutable settings for one card transaction: flow kind, forceOnline and firstEC flags, a tag9c
 * byte, an icCard flag, the amount and other amount, and a trace number. Fields are stored exactly
 * as given, with no range or null checks, and read back through paired accessors.
 */
package com.android.newpos.libemv;

public class PBOCTransProperty {

    private PBOCTransFlow transFlow;
    private boolean forceOnline;
    private boolean firstEC;
    private byte tag9c;
    private boolean icCard;
    private long amount;
    private long otherAmount;
    private int  traceNO;

    public boolean isForceOnline() {
        return forceOnline;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }

    public boolean isFirstEC() {
        return firstEC;
    }

    public void setFirstEC(boolean first) {
    	this.firstEC = first;
    }

    public PBOCTransFlow getTransFlow() {
        return transFlow;
    }

    public void setTransFlow(PBOCTransFlow transFlow) {
        this.transFlow = transFlow;
    }

    public byte getTag9c() {
        return tag9c;
    }

    public void setTag9c(byte tag9c) {
        this.tag9c = tag9c;
    }

    public boolean isIcCard() {
        return icCard;
    }

    public void setIcCard(boolean icCard) {
        this.icCard = icCard;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * setAmounts and setOtherAmounts pair with getAmount and getOtherAmount despite the different
     * names; any long, including a negative one, is accepted.
     */
    public void setAmounts(long amount) {
        this.amount = amount;
    }

    public long getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmounts(long otherAmount) {
        this.otherAmount = otherAmount;
    }

    public int getTraceNO() {
        return traceNO;
    }

    public void setTraceNO(int traceNO) {
        this.traceNO = traceNO;
    }
}
