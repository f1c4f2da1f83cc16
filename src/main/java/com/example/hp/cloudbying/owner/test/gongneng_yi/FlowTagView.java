/*
 * Stores tag settings in fields through chained setters, which change nothing on screen; commit()
 * then builds one rounded TextView per string, with pressed-state colours and a click handler that
 * reports its index. onMeasure and onLayout run the same wrapping walk: tags go left to right with
 * spacingH between them, and a tag that would pass the right edge starts a new row spacingV below
 * the tallest tag of the row before.
 */
package com.example.hp.cloudbying.owner.test.gongneng_yi;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Tags laid out left to right, wrapping into rows. Set up with the chained calls, then commit();
 * a tapped tag tells the listener its position.
 */
public class FlowTagView extends ViewGroup {
    public interface OnTagSelectedListener {
        void onTagSelected(FlowTagView view, int position);
    }

    /**
     * Empty by default, so commit() without datas() leaves no tags.
     */
    private String[] datas = new String[0];
    /**
     * All of these start at 0 until set; a zero itemHeight gives zero-height tags with square
     * corners.
     */
    private int textColor, textColorPressed, textSize, backgroundColor, backgroundColorPressed, itemHeight;
    private int spacingH, spacingV, paddingH;
    private OnTagSelectedListener listener;

    public FlowTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagView datas(String[] datas) {
        this.datas = datas;
        return this;
    }

    /** The pressed colour first: the callers pair it with the dark one of backgroundColor. */
    public FlowTagView textColor(int pressed, int normal) {
        textColor = normal;
        textColorPressed = pressed;
        return this;
    }

    /** In pixels. */
    public FlowTagView textSize(int px) {
        textSize = px;
        return this;
    }

    public FlowTagView backgroundColor(int pressed, int normal) {
        backgroundColor = normal;
        backgroundColorPressed = pressed;
        return this;
    }

    public FlowTagView itemHeight(int px) {
        itemHeight = px;
        return this;
    }

    /** The space between tags across and between rows, then the tag's inner padding at its sides, in pixels. */
    public FlowTagView padding(int horizontal, int vertical, int inner) {
        spacingH = horizontal;
        spacingV = vertical;
        paddingH = inner;
        return this;
    }

    public FlowTagView listener(OnTagSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Replaces the tags by the ones set up so far. */
    public void commit() {
        removeAllViews();
        for (int i = 0; i < datas.length; i++) {
            // Final copy of the index for the click handler, which keeps this value for each tag.
            final int position = i;
            TextView tag = new TextView(getContext());
            tag.setText(datas[i]);
            tag.setGravity(Gravity.CENTER);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The pressed state is listed first and the empty state set last, because the first
            // matching entry wins and the empty set matches every state.
            tag.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{textColorPressed, textColor}));
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, round(backgroundColorPressed));
            // Added last for the same reason: the empty state set would otherwise hide the pressed
            // colour.
            bg.addState(new int[]{}, round(backgroundColor));
            tag.setBackground(bg);
            tag.setPadding(paddingH, 0, paddingH, 0);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reads the listener at tap time, so a listener set after commit() still
                        // receives the taps.
                        listener.onTagSelected(FlowTagView.this, position);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight));
        }
    }

    private GradientDrawable round(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // Half the height makes each end of a tag a full semicircle.
        d.setCornerRadius(itemHeight / 2f);
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a tag wider than the row on a row of its own instead of
            // wrapping before it.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                // For example, with width 300, spacing 10 and three tags 120 wide, x is 260 before
                // the third tag, which would end at 380 > 300, so it starts a new row.
                y += rowHeight + spacingV;
                rowHeight = 0;
            }
            // The gap is added after every tag, including the last one in a row, but it only
            // affects the wrap test for the next tag, never the view's width.
            x += child.getMeasuredWidth() + spacingH;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The width takes everything offered; the height is the rows' total, with no gap after the
        // last row.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats onMeasure's walk with the laid-out width, so the rows break at the same tags
        // whenever the two widths match.
        int width = r - l, x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > width) {
                x = 0;
                y += rowHeight + spacingV;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacingH;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
