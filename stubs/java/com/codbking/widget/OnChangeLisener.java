/*
 * Stand-in for com.github.codbking:PickTime (not served): the listener type of setOnChangeLisener (callers pass null).
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
