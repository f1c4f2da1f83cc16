package com.example.hp.cloudbying.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.hp.cloudbying.R;

/**
 * Bottom notice that the typed refund quantity is above the pieces that can be refunded. Its one button goes to the caller's listener.
 */
public class MyRefundNumberPWD extends PopupWindow {

    public MyRefundNumberPWD(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        View view = context.getLayoutInflater().inflate(R.layout.pop_refund_number, null);
        view.findViewById(R.id.tuichu_queding_refund_money2).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.touxiang_PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
