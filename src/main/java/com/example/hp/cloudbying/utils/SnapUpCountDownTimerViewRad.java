package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Red countdown of a flash sale or presale: shows the time left as days and h:m:s and counts down
 * once a second after start().
 */
public class SnapUpCountDownTimerViewRad extends AppCompatTextView implements Runnable {
    private long left;

    public SnapUpCountDownTimerViewRad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int day, int hour, int min, int sec, String type) {
        left = ((day * 24L + hour) * 60 + min) * 60 + sec;
        show();
    }

    public void start() {
        removeCallbacks(this);
        postDelayed(this, 1000);
    }

    @Override
    public void run() {
        if (left > 0) {
            left--;
            show();
            postDelayed(this, 1000);
        }
    }

    private void show() {
        setText(String.format(Locale.CHINA, "%d天%02d:%02d:%02d", left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
    }
}
