/*
 * Returns the screen width in pixels from the context's display metrics.
 */
package com.example.hp.cloudbying.owner.utils;

import android.content.Context;

/**
 * Sizes for the sliding rows.
 */
public class Utilsliding {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
