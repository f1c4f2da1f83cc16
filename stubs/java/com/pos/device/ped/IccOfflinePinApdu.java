// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

/** The VERIFY command the pad sends to the card for an offline PIN. */
public class IccOfflinePinApdu {
    public RsaPinKey rsaKey;
    public int cla, ins, le, leflg, p1, p2;

    public void setRsakey(RsaPinKey k) { rsaKey = k; }
    public void setCla(int v) { cla = v; }
    public void setIns(int v) { ins = v; }
    public void setLe(int v) { le = v; }
    public void setLeflg(int v) { leflg = v; }
    public void setP1(int v) { p1 = v; }
    public void setP2(int v) { p2 = v; }
}
