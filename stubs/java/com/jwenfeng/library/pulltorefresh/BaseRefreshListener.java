/*
 * Stand-in for jwenfeng's pull-to-refresh library (com.jwenfeng.library.pulltorefresh, not served):
 * what PullToRefreshLayout calls when a pull down or up is released past its header or footer.
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
