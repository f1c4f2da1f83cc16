/*
 * Stand-in for jwenfeng's PullToRefreshLayout (com.jwenfeng.library.pulltorefresh, not served): a real
 * layout around one content view. A drag down while the content is at its top shows the header; released
 * past the header's height it calls refresh(). A drag up at the content's bottom does the same with the
 * footer and loadMore(). finishRefresh/finishLoadMore put the header or footer back.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jwenfeng.library.pulltorefresh.view.FooterView;
import com.jwenfeng.library.pulltorefresh.view.HeadView;

public class PullToRefreshLayout extends LinearLayout {
    private static final float HEIGHT = 60;
    private final float all;
    private HeadView header;
    private FooterView footer;
    private BaseRefreshListener listener;
    private float downY;
    private float pull;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        all = HEIGHT * context.getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(HeadView headView) {
        header = headView;
        addView(headView.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setFooterView(FooterView footerView) {
        footer = footerView;
        addView(footerView.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public void finishRefresh() {
        header.normal();
        size(header.getView(), 0);
    }

    public void finishLoadMore() {
        footer.normal();
        size(footer.getView(), 0);
    }

    private View content() {
        return getChildAt(header == null ? 0 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dy > 0 && !content().canScrollVertically(-1) || dy < 0 && !content().canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This stub sets the header and footer heights at once, with no animation. Of HeadView and
        // FooterView it calls only progress, loading and normal, never begin or finishing, unlike
        // the library.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = ev.getY() - downY;
                if (pull > 0 && header != null) {
                    header.progress(pull, all);
                    size(header.getView(), (int) Math.min(pull, all));
                } else if (pull < 0 && footer != null) {
                    footer.progress(-pull, all);
                    size(footer.getView(), (int) Math.min(-pull, all));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pull >= all && header != null) {
                    header.loading();
                    listener.refresh();
                } else if (-pull >= all && footer != null) {
                    footer.loading();
                    listener.loadMore();
                } else {
                    size(header.getView(), 0);
                    size(footer.getView(), 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private static void size(View v, int height) {
        v.getLayoutParams().height = height;
        v.requestLayout();
    }
}
