package com.example.hp.cloudbying;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/** Test help for lists: lays a list out and gives the view of one of its rows. */
public final class Rows {
    private Rows() {
    }

    /** The row at an adapter position (an XRecyclerView's rows start at 1), after a layout pass. */
    public static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        list.scrollToPosition(position);
        layout(list.getRootView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row view that a list's adapter makes for a position. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of a TextView on a screen. */
    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The text of a TextView inside a view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view with the id in the top window that has one (a popup's view), after a layout pass. */
    public static View popup(int id) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) {
                layout(windows.get(i));
                return view;
            }
        }
        return null;
    }

    /** Measures and lays out a whole window as a 480x800 screen. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }
}
