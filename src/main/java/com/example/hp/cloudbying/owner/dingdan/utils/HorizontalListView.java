/*
 * Shows every adapter item as a child view in one row, shifted left by a scroll offset that drags
 * change. setAdapter and the data observer both rebuild all the children through fill(), which
 * asks the adapter for a fresh view for each item with no recycling. Measuring gives each child
 * its natural width and the row the tallest child's height, and layout places the children edge to
 * edge starting at -offset. Touches go only to the gesture detector: its scroll handler clamps the
 * offset and its tap handler maps the x position to a child.
 */
package com.example.hp.cloudbying.owner.dingdan.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of adapter views side by side (the thumbnails of an order), scrolled by dragging; a tap
 * on a view is an item click.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * Pixels scrolled from the left edge, kept within 0..(content width − view width) and reset to
     * 0 by setAdapter.
     */
    private int offset;
    /**
     * Any data change rebuilds every child, so the row follows the adapter's new count and views.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };
    private final GestureDetector gestures;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event is what lets the detector go on to report
                // scrolls and taps for this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Right edge of the whole row in content coordinates: the last child's right edge
                // is already shifted by -offset, so adding offset undoes that shift; for example,
                // a child ending at 500 with offset 120 gives last = 620.
                int last = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + offset;
                // dx is positive when dragging left, which moves the content further left. The
                // result is clamped to 0..max(0, last − width): with last 620 and width 400 the
                // offset stays within 0..220, and a row that fits (last ≤ width) keeps it at 0.
                offset = Math.max(0, Math.min(offset + (int) dx, Math.max(0, last - getWidth())));
                // Children move only during layout, so a new offset takes effect on the next
                // layout pass.
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // The left edge is inclusive and the right edge exclusive, so a tap on the
                    // shared edge of two neighbours goes to the right-hand one.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        // The child index equals the adapter position because fill adds exactly
                        // one child per item, in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unhook the old adapter first so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        offset = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        removeAllViewsInLayout();
        // A null adapter leaves the row empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams lp = child.getLayoutParams();
            // Children without their own params get wrap-content width and match-parent height.
            // Index -1 appends the child, and true suppresses a layout request per child, leaving
            // the single requestLayout after the loop to cover them all.
            addViewInLayout(child, -1, lp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT) : lp, true);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children may be up to the parent's height (AT_MOST), or any height if the parent sets no
        // limit.
        int childHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int h = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // The width is left unspecified, so each child takes its natural width however long
            // the row gets.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeight);
            h = Math.max(h, getChildAt(i).getMeasuredHeight());
        }
        // The width is whatever the parent offers; the height is the tallest child's, bounded by
        // the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = -offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child starts at the top and keeps its measured size, and x advances by widths
            // with no gaps; for example, widths 100 and 150 with offset 30 place them at -30..70
            // and 70..220.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
