// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

/** The terminal's parameters for one application; amounts in cents. */
public class TerminalAidInfo {
    private byte[] aid, acquirerIdentifier, applicationVersion, defaultDDOL, defaultTDOL, riskData, tacDefault, tacDenial, tacOnline;
    private int aidLength, clCVMAmount, clFloorLimit, clReaderMaxTransAmount, lenOfDefaultDDOL, lenOfDefaultTDOL,
            maximumTargetPercentage, targetPercentage, terminalFloorLimit, thresholdValue;
    private boolean partialSelect;

    public byte[] getAId() { return aid; }
    public void setAId(byte[] v) { aid = v; }
    public int getAIDLength() { return aidLength; }
    public void setAIDdLength(int v) { aidLength = v; }
    public byte[] getAcquirerIdentifier() { return acquirerIdentifier; }
    public void setAcquirerIdentifier(byte[] v) { acquirerIdentifier = v; }
    public byte[] getApplicationVersion() { return applicationVersion; }
    public void setApplicationVersion(byte[] v) { applicationVersion = v; }
    public byte[] getDefaultDDOL() { return defaultDDOL; }
    public void setDefaultDDOL(byte[] v) { defaultDDOL = v; }
    public byte[] getDefaultTDOL() { return defaultTDOL; }
    public void setDefaultTDOL(byte[] v) { defaultTDOL = v; }
    public byte[] getTerminalRiskManagementData() { return riskData; }
    public void setTerminalRiskManagementData(byte[] v) { riskData = v; }
    /**
     * This stub drops the length, while the SDK's class keeps it with the risk management data
     * that it goes with.
     */
    public void setLenOfTerminalRiskManagementData(int v) { }
    public byte[] getTerminalActionCodeDefault() { return tacDefault; }
    public void setTerminalActionCodeDefault(byte[] v) { tacDefault = v; }
    public byte[] getTerminalActionCodeDenial() { return tacDenial; }
    public void setTerminalActionCodeDenial(byte[] v) { tacDenial = v; }
    public byte[] getTerminalActionCodeOnline() { return tacOnline; }
    public void setTerminalActionCodeOnline(byte[] v) { tacOnline = v; }
    public int getClCVMAmount() { return clCVMAmount; }
    public void setClCVMAmount(int v) { clCVMAmount = v; }
    public int getClFloorLimit() { return clFloorLimit; }
    public void setClFloorLimit(int v) { clFloorLimit = v; }
    public int getClReaderMaxTransAmount() { return clReaderMaxTransAmount; }
    public void setClReaderMaxTransAmount(int v) { clReaderMaxTransAmount = v; }
    public int getLenOfDefaultDDOL() { return lenOfDefaultDDOL; }
    public void setLenOfDefaultDDOL(int v) { lenOfDefaultDDOL = v; }
    public int getLenOfDefaultTDOL() { return lenOfDefaultTDOL; }
    public void setLenOfDefaultTDOL(int v) { lenOfDefaultTDOL = v; }
    public int getMaximumTargetPercentage() { return maximumTargetPercentage; }
    public void setMaximumTargetPercentage(int v) { maximumTargetPercentage = v; }
    public int getTargetPercentage() { return targetPercentage; }
    public void setTargetPercentage(int v) { targetPercentage = v; }
    public int getTerminalFloorLimit() { return terminalFloorLimit; }
    public void setTerminalFloorLimit(int v) { terminalFloorLimit = v; }
    public int getThresholdValue() { return thresholdValue; }
    public void setThresholdValue(int v) { thresholdValue = v; }
    /**
     * The priority is dropped in this stub, while the SDK's class keeps it with the AID's other
     * parameters.
     */
    public void setApplicationPriority(int v) { }
    public boolean getSupportPartialAIDSelect() { return partialSelect; }
    public void setSupportPartialAIDSelect(boolean v) { partialSelect = v; }
}
