package com.example.hp.cloudbying.owner.dingdan.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager of the order list's tabs.
 */
public class InitViewPager extends ViewPager {

    public InitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
