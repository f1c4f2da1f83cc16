/*
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview, not served): a RecyclerView with
 * pull-to-refresh and load-more callbacks. Its refresh header is always row 0 (height 0 until pulled),
 * so the wrapped adapter's rows sit at position 1..n.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_HEADER = -10000;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing, loadingMore;
    /**
     * The header is a plain TextView that shows only text, while the library's refresh header also
     * draws an arrow and a progress spinner.
     */
    private final TextView header;
    private final int headerHeight;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // the layout may name a layout manager; rows need one to show at all
        if (getLayoutManager() == null) setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
        setHeader(0, "");
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    private void setHeader(int height, String text) {
        header.setText(text);
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Only the header row goes in front of the caller's rows. The library also appends a
        // load-more footer row while loading more is enabled, so here the last row is always the
        // caller's and nothing is shown while more rows load.
        super.setAdapter(new WrapAdapter(adapter));
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean atTop = header.getParent() != null;
        if (pullRefreshEnabled && loadingListener != null && !refreshing && atTop) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0) lastY = e.getY();
                    int h = (int) Math.max(0, header.getLayoutParams().height + (e.getY() - lastY) / 2);
                    lastY = e.getY();
                    setHeader(h, h >= headerHeight ? "释放立即刷新" : "下拉刷新");
                    if (h > 0) return true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    if (header.getLayoutParams().height >= headerHeight) {
                        refreshing = true;
                        setHeader(headerHeight, "正在刷新...");
                        loadingListener.onRefresh();
                    } else {
                        setHeader(0, "");
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Here only a LinearLayoutManager, and so also a GridLayoutManager, can start a load-more;
        // the library also handles a StaggeredGridLayoutManager.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled || loadingMore || refreshing
                || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        if (lm.getItemCount() > 1 && lm.findLastVisibleItemPosition() >= lm.getItemCount() - 1) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    /** Puts the refresh header at position 0 in front of the caller's adapter. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + 1, count);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType != TYPE_HEADER) return inner.onCreateViewHolder(parent, viewType);
            ViewHolder holder = new ViewHolder(header) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0) inner.onBindViewHolder(holder, position - 1);
        }
    }
}
