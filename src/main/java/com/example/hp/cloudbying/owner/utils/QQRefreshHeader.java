/*
 * Text header for RefreshLayout, 60 dp tall. RefreshLayout switches its label through pull,
 * refreshing, complete and reset as the gesture moves through the State values.
 */
package com.example.hp.cloudbying.owner.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The pull-down header of RefreshLayout: a line of text that follows the refresh State.
 */
public class QQRefreshHeader extends TextView implements RefreshHeader {

    public QQRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setHeight((int) (60 * getResources().getDisplayMetrics().density));
        // Sets the starting label before the first pull.
        reset();
    }

    @Override
    public void pull() {
        setText("下拉刷新");
    }

    @Override
    public void refreshing() {
        setText("正在刷新...");
    }

    @Override
    public void complete() {
        setText("刷新完成");
    }

    @Override
    public void onPositionChange(float x, float y, float pullViewHeight, boolean isToOut, State status) {
        // While pulling, isToOut (the offset has reached the header height) picks the release
        // prompt instead of the pull prompt.
        if (status == State.PULL) setText(isToOut ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void reset() {
        setText("下拉刷新");
    }
}
