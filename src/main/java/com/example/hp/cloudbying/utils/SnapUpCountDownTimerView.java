package com.example.hp.cloudbying.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** Flash-sale countdown: shows the days, hours, minutes and seconds left and counts down each second. */
public class SnapUpCountDownTimerView extends TextView {
    private long left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            if (left > 0) {
                left--;
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The time left; the last argument is the callers' kind of countdown and changes nothing here. */
    public void setTime(int day, int hour, int minute, int second, String kind) {
        left = ((day * 24L + hour) * 60 + minute) * 60 + second;
        show();
    }

    public void start() {
        removeCallbacks(tick);
        post(tick);
    }

    private void show() {
        setText(String.format(Locale.US, "%d天%02d:%02d:%02d", left / 86400, left / 3600 % 24, left / 60 % 60, left % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
