// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

public class TerminalMckConfigure {
    private byte[] terminalCapabilities, additionalTerminalCapabilities;
    private int terminalType;
    byte posEntryMode;
    boolean byPassPin, cardholderConfirmation, voiceReferrals, forcedAcceptance, pseSelection, forcedOnline;

    public byte[] getTerminalCapabilities() { return terminalCapabilities; }
    public void setTerminalCapabilities(byte[] v) { terminalCapabilities = v; }
    public byte[] getAdditionalTerminalCapabilities() { return additionalTerminalCapabilities; }
    public void setAdditionalTerminalCapabilities(byte[] v) { additionalTerminalCapabilities = v; }
    public int getTerminalType() { return terminalType; }
    public void setTerminalType(int v) { terminalType = v; }
    public void setPosEntryMode(byte v) { posEntryMode = v; }
    public void setSupportByPassPinEntry(boolean v) { byPassPin = v; }
    public void setSupportCardholderConfirmation(boolean v) { cardholderConfirmation = v; }
    public void setSupportCardInitiatedVoiceReferrals(boolean v) { voiceReferrals = v; }
    public void setSupportForcedAcceptanceCapability(boolean v) { forcedAcceptance = v; }
    public void setSupportPSESelectionMethod(boolean v) { pseSelection = v; }
    /** Set: every transaction goes online. */
    public void setSupportForcedOnlineCapability(boolean v) { forcedOnline = v; }
}
