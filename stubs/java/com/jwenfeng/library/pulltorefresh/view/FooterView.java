/*
 * Stand-in for jwenfeng's pull-to-refresh library (not served): the footer that PullToRefreshLayout drives.
 */
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {
    void begin();

    void progress(float progress, float all);

    void finishing(float progress, float all);

    void loading();

    void normal();

    View getView();
}
