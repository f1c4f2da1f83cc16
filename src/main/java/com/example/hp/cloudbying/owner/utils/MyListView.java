package com.example.hp.cloudbying.owner.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CustomListView that shows all its rows at full height, for a list inside a ScrollView.
 */
public class MyListView extends CustomListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
