/*
 * Adds a pull-down refresh header and a bottom load-more trigger to a ListView. Touches while the
 * list is at its top resize the header through setHead. Letting go with the header at least
 * mHeadHeight tall sets mRefreshing and calls OnRefreshListener. The caller must call
 * onRefreshComplete to collapse the header and allow the next pull. The scroll listener calls
 * OnLoadMoreListener when scrolling stops with the last row shown, and onLoadMoreComplete must be
 * called before it can fire again; no load starts while a refresh runs.
 */
package com.example.hp.cloudbying.owner.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. It puts one header row (the refresh header, position 0,
 * id -1) before the data, so a data row's index is position - 1.
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The header row is hidden by giving it a height of 0, not by changing its visibility; setHead
     * grows it.
     */
    private final TextView mHead;
    /**
     * Pull threshold of 50 dp in pixels; at density 2.0 this is 100 px.
     */
    private final int mHeadHeight;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadListener;
    private boolean mRefreshing, mLoading;
    /**
     * Y of the touch where the pull started, or -1 while no pull is tracked because the list was
     * not at its top.
     */
    private float mDownY = -1;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeadHeight = (int) (50 * getResources().getDisplayMetrics().density);
        mHead = new TextView(context);
        mHead.setGravity(Gravity.CENTER);
        mHead.setText("下拉刷新");
        mHead.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Added as not selectable, so the header row takes no clicks or selection.
        addHeaderView(mHead, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        mLoadListener = listener;
    }

    /**
     * Until this is called, touches are not tracked for pulls and no load can start.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        setHead(0, "下拉刷新");
    }

    /**
     * Without this call, no further load fires.
     */
    public void onLoadMoreComplete() {
        mLoading = false;
    }

    private void setHead(int height, String text) {
        mHead.setText(text);
        mHead.getLayoutParams().height = height;
        // Changing the height in the LayoutParams alone does not resize the row; requestLayout
        // makes the list measure it again.
        mHead.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshListener != null && !mRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A pull is tracked only if the first shown row is the header; otherwise -1
                    // marks that there is no pull.
                    mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Starts tracking partway through the gesture if the list scrolls back to its
                    // top during the move.
                    if (mDownY < 0 && getFirstVisiblePosition() == 0) mDownY = ev.getY();
                    if (mDownY >= 0) {
                        // The header grows by half the finger's travel and never goes below 0. A
                        // 240 px drag gives 120 px, which is past a 100 px threshold, so the
                        // release text shows.
                        int h = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                        setHead(h, h >= mHeadHeight ? "松开刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mDownY = -1;
                    // The height set by the last move decides the outcome: at the threshold or
                    // beyond it, the header sticks at mHeadHeight and a refresh starts; otherwise
                    // it collapses.
                    if (mHead.getLayoutParams().height >= mHeadHeight) {
                        mRefreshing = true;
                        setHead(mHeadHeight, "正在刷新...");
                        mRefreshListener.onRefresh();
                    } else {
                        setHead(0, "下拉刷新");
                    }
                    break;
            }
        }
        // The event still reaches ListView, so the list keeps scrolling normally during a pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling comes to rest with the last row (index getCount() - 1) visible. It
        // also needs data rows beyond the header and no load or refresh already running.
        if (scrollState == SCROLL_STATE_IDLE && mLoadListener != null && !mLoading && !mRefreshing
                && getCount() > getHeaderViewsCount() && getLastVisiblePosition() == getCount() - 1) {
            mLoading = true;
            mLoadListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
