// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

public class TerminalMckConfigure {
    private byte[] terminalCapabilities, additionalTerminalCapabilities;
    private int terminalType;
    boolean forcedOnline;

    public byte[] getTerminalCapabilities() { return terminalCapabilities; }
    public void setTerminalCapabilities(byte[] v) { terminalCapabilities = v; }
    public byte[] getAdditionalTerminalCapabilities() { return additionalTerminalCapabilities; }
    public void setAdditionalTerminalCapabilities(byte[] v) { additionalTerminalCapabilities = v; }
    public int getTerminalType() { return terminalType; }
    public void setTerminalType(int v) { terminalType = v; }
    /**
     * This setter and the next five drop their values in this stub, while the SDK's class keeps
     * each option.
     */
    public void setPosEntryMode(byte v) { }
    public void setSupportByPassPinEntry(boolean v) { }
    public void setSupportCardholderConfirmation(boolean v) { }
    public void setSupportCardInitiatedVoiceReferrals(boolean v) { }
    public void setSupportForcedAcceptanceCapability(boolean v) { }
    public void setSupportPSESelectionMethod(boolean v) { }
    /** Set: every transaction goes online. */
    public void setSupportForcedOnlineCapability(boolean v) { forcedOnline = v; }
}
