/*
 * Lays out one content child pushed down by mOffset, with the header placed directly above it, so
 * the header slides into view as the content moves. A downward move is intercepted when the
 * content cannot scroll further up. onTouchEvent then sets mOffset to half the drag and reports it
 * to the header. Letting go at or past the header height enters LOADING, pins the offset at that
 * height and calls OnRefreshListener. While LOADING, pulls are ignored until refreshComplete sets
 * mOffset back to 0 and the state back to RESET.
 */
package com.example.hp.cloudbying.owner.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps one child. Pulling the child down past the header's height and letting go starts a refresh;
 * the header (a RefreshHeader view) shows the pull and is driven through the State values.
 */
public class RefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private View mHeaderView;
    private RefreshHeader mHeader;
    private OnRefreshListener mListener;
    /**
     * While LOADING, no pull is started or handled until refreshComplete runs.
     */
    private State mState = State.RESET;
    /**
     * How far the content is pushed down, in pixels; the header's bottom edge sits at this y.
     */
    private int mOffset;
    private float mDownY;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * The view must implement RefreshHeader or the cast throws ClassCastException. Any earlier
     * header is removed first, so only one is ever attached.
     */
    public void setRefreshHeader(View header) {
        if (mHeaderView != null) removeView(mHeaderView);
        mHeaderView = header;
        mHeader = (RefreshHeader) header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void refreshComplete() {
        if (mHeader != null) mHeader.complete();
        // COMPLETE lasts only through the header's complete() call, because reset() sets RESET
        // right after.
        mState = State.COMPLETE;
        reset();
    }

    private void reset() {
        mOffset = 0;
        mState = State.RESET;
        if (mHeader != null) mHeader.reset();
        requestLayout();
    }

    /**
     * The content is the first child that is not the header, or null when there is none.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) return getChildAt(i);
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View content = content();
        // The content is given exactly the layout's height; the header is measured at its own
        // wanted height with no limit.
        if (content != null) measureChild(content, widthMeasureSpec, MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        if (mHeaderView != null) measureChild(mHeaderView, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) content.layout(0, mOffset, r - l, mOffset + content.getMeasuredHeight());
        // The header sits just above the content: with a 120 px header and mOffset 0 it spans
        // -120..0, out of sight.
        if (mHeaderView != null) mHeaderView.layout(0, mOffset - mHeaderView.getMeasuredHeight(), r - l, mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down Y is recorded here because a gesture that gets intercepted never delivers its
        // DOWN to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        View content = content();
        // Takes over only downward moves, and only when the content is at its top
        // (canScrollVertically(-1) is false) and no refresh is running.
        return ev.getAction() == MotionEvent.ACTION_MOVE && mHeader != null && mState != State.LOADING
                && ev.getY() > mDownY && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while LOADING means the layout does not take the gesture.
        if (mHeader == null || mState == State.LOADING) return false;
        int height = mHeaderView.getMeasuredHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState != State.PULL) {
                    mState = State.PULL;
                    mHeader.pull();
                }
                // Half the drag, clamped at 0: a 300 px drag gives 150, which is past a 120 px
                // header.
                mOffset = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                mHeader.onPositionChange(0, mOffset, height, mOffset >= height, mState);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A refresh starts only from PULL at the header height or beyond it; any shorter
                // release snaps back through reset().
                if (mState == State.PULL && mOffset >= height) {
                    mState = State.LOADING;
                    mOffset = height;
                    mHeader.refreshing();
                    requestLayout();
                    // The listener is optional and runs after the header is pinned open; the
                    // caller ends the refresh with refreshComplete.
                    if (mListener != null) mListener.onRefresh();
                } else {
                    reset();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
