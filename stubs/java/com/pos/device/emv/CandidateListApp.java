// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.emv;

/** An application both the card and the terminal support. */
public class CandidateListApp {
    final byte[] aid;
    private final byte[] name;

    CandidateListApp(byte[] aid, byte[] name) {
        this.aid = aid;
        this.name = name;
    }

    public byte[] gettCandAppName() {
        return name;
    }
}
