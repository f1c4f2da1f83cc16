/*
 * Custom pull-to-refresh header that shows an arrow, a spinning progress bar and a status text,
 * driven by the refresh library through the HeadView callbacks. Every constructor ends in init,
 * which inflates the layout, looks up the child views and starts the spin animation once. progress
 * changes the prompt as the pull nears its limit, loading and normal set the busy and idle texts,
 * and getView hands this frame itself to the library.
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
import com.jwenfeng.library.pulltorefresh.view.HeadView;

public class HeadRefreshViewzidingyi extends FrameLayout implements HeadView {

    private TextView tv;
    private ImageView arrow;
    private ProgressBar progressBar;

    public HeadRefreshViewzidingyi(Context context) {
        this(context, null);
    }

    public HeadRefreshViewzidingyi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRefreshViewzidingyi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_header_zidingyi, null);
        addView(view);
        tv = (TextView) view.findViewById(R.id.pull_to_refresh_text);
        arrow = (ImageView) view.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) view.findViewById(R.id.pull_to_refresh_progress);

        // The animation is started only here, once, and loading and normal do not restart it.
        progressBar.startAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.pull_pro_anim));
    }

    @Override
    public void begin() {

    }

    @Override
    public void progress(float progress, float all) {
        float fraction = progress / all;
        // The prompt changes 10 units before the full pull: with all = 200, a progress of 190
        // shows the release text and 189 shows the pull text.
        if (progress >= all - 10) {
            tv.setText("松开刷新");
        } else {
            tv.setText("下拉加载");
        }
    }

    @Override
    public void finishing(float progress, float all) {
    }

    @Override
    public void loading() {
        arrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tv.setText("刷新中...");
    }

    @Override
    public void normal() {
        arrow.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        tv.setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
