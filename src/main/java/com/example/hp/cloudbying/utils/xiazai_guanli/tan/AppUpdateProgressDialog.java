/*
 * Builds its layout in code, a horizontal ProgressBar with maximum 100 above a percent TextView,
 * and shows 0% at once. setProgress drives both views: the bar clamps out-of-range values itself
 * and the label caps at 100, so 120 shows 100%.
 */
package com.example.hp.cloudbying.utils.xiazai_guanli.tan;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Non-cancelable dialog showing the update download's progress in percent. */
public class AppUpdateProgressDialog extends Dialog {
    private final ProgressBar bar;
    private final TextView percent;

    public AppUpdateProgressDialog(Context context) {
        super(context);
        setTitle("正在下载新版本");
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        // The horizontal style is passed as defStyleAttr; without it the bar would be the default
        // spinner, which shows no value.
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        percent = new TextView(context);
        layout.addView(bar);
        layout.addView(percent);
        setContentView(layout);
        setProgress(0);
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
        percent.setText(Math.min(progress, 100) + "%");
    }
}
