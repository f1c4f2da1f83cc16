package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/** The presale page's countdown: the flash-sale countdown in red. */
public class NewRedSnapUpCountDownTimerView extends SnapUpCountDownTimerView {
    public NewRedSnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.RED);
    }
}
