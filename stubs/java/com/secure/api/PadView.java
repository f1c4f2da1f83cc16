// Stand-in for the NEWPOS secure keyboard view (com.secure.api, vendor jar, not served): called members only.
package com.secure.api;

import android.graphics.Bitmap;

/** What the PIN pad screen shows; the pad keeps the last one it was given. */
public class PadView {
    public Bitmap titleIcon;
    public String titleMsg, pinTips, amount, amountTitle;

    public void setTitleIcon(Bitmap b) { titleIcon = b; }
    public void setTitleMsg(String s) { titleMsg = s; }
    public void setPinTips(String s) { pinTips = s; }
    public void setAmount(String s) { amount = s; }
    public void setAmountTitle(String s) { amountTitle = s; }
}
