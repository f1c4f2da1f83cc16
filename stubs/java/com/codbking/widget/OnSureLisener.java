/*
 * Stand-in for com.github.codbking:PickTime (not served): called with the picked date on 确定.
 */
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
