/*
 * Custom load-more footer for the same pull-to-refresh library, built like the header: init
 * inflates the header layout, finds its text, arrow and progress bar, and starts the spin
 * animation once. The FooterView callbacks then set the prompt while pulling up, the loading text
 * and the idle text, and getView returns this frame.
 */
package com.example.hp.cloudbying.shouye.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.jwenfeng.library.pulltorefresh.view.FooterView;

public class LoadMoreViewzidingyi extends FrameLayout implements FooterView {

    private TextView tv;
    private ImageView arrow;
    private ProgressBar progressBar;

    public LoadMoreViewzidingyi(Context context) {
        this(context, null);
    }

    public LoadMoreViewzidingyi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreViewzidingyi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // The footer inflates the header's layout, so it looks up the same view ids as the header.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header_zidingyi, null);
        addView(view);
        tv = (TextView) view.findViewById(R.id.pull_to_refresh_text);
        arrow = (ImageView) view.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) view.findViewById(R.id.pull_to_refresh_progress);

        progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.pull_pro_anim));
    }

    @Override
    public void begin() {

    }

    @Override
    public void progress(float progress, float all) {
        float fraction = progress / all;
        // This uses the same 10-unit threshold as the header: with all = 120, a progress of 110 or
        // more shows the release prompt.
        if (progress >= all - 10) {
            tv.setText("松开加载更多");
        } else {
            tv.setText("上拉加载");
        }
    }

    @Override
    public void finishing(float progress, float all) {
    }

    @Override
    public void loading() {
        arrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tv.setText("加载中...");
    }

    @Override
    public void normal() {
        // normal sets the same visibility as loading, with the arrow hidden and the bar shown, and
        // changes only the text.
        arrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tv.setText("上拉加载");
    }

    @Override
    public View getView() {
        return this;
    }
}
