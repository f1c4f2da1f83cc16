package com.welvimex.newpossdk.emv;

/**
 * A PIN import: its result and, on success, the PIN block.
 */
class PinBlockEntity {
    private EMVImportResult result;
    private byte[] pinBlock;

    public EMVImportResult getResult() {
        return result;
    }

    public void setResult(EMVImportResult result) {
        this.result = result;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }
}
