// Stand-in for the NEWPOS terminal SDK (com.pos.device, vendor jar, not served): called members only.
package com.pos.device.ped;

/** The VERIFY command for an offline PIN; the stand-in's pad hands back the plain PIN block, so nothing is kept. */
public class IccOfflinePinApdu {
    public void setRsakey(RsaPinKey k) { }
    public void setCla(int v) { }
    public void setIns(int v) { }
    public void setLe(int v) { }
    public void setLeflg(int v) { }
    public void setP1(int v) { }
    public void setP2(int v) { }
}
