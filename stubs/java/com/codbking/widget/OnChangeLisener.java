/*
 * Stand-in for com.github.codbking:PickTime (not served): called with the date while it is picked.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
