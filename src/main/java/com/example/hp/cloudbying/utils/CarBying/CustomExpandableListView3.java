/*
 * An ExpandableListView identical in behaviour to CustomExpandableListView2: its height is
 * measured to fit every row rather than the height its parent offers.
 */
package com.example.hp.cloudbying.utils.CarBying;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

public class CustomExpandableListView3  extends ExpandableListView {
    public CustomExpandableListView3(Context context) {
        super(context);
    }

    public CustomExpandableListView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomExpandableListView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height cap is the largest size a MeasureSpec can carry, and the mode is AT_MOST, so
        // the list sizes itself to the sum of its measured rows.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        Log.w("ertyuiop[2", expandSpec+"--"+widthMeasureSpec);
        // The parent's height constraint is dropped here; width is measured as usual.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
