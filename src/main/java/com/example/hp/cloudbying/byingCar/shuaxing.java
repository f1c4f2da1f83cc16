/*
 * Subclasses SwipeRefreshLayout without adding behavior, exposing only the constructors used when
 * building it in code and when inflating it from XML.
 */
package com.example.hp.cloudbying.byingCar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class shuaxing extends SwipeRefreshLayout {

    public shuaxing(@NonNull Context context) {
        super(context);
    }

    public shuaxing(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
