// Stand-in for the NEWPOS secure keyboard view (com.secure.api, vendor jar, not served): called members only.
package com.secure.api;

import android.graphics.Bitmap;

/** What the PIN pad screen shows; the stand-in draws no pad, so it keeps nothing. */
public class PadView {
    public void setTitleIcon(Bitmap b) { }
    public void setTitleMsg(String s) { }
    public void setPinTips(String s) { }
    public void setAmount(String s) { }
    public void setAmountTitle(String s) { }
}
