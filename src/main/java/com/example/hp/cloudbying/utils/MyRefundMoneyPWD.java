package com.example.hp.cloudbying.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.hp.cloudbying.R;

/**
 * Bottom notice that the typed refund amount is above the most that can be refunded. Its one button goes to the caller's listener.
 * Its other constructor makes the bottom popups of the given layout and button (MyRefundNumberPWD,
 * MyXianGouPWD, AddCommunityPop).
 */
public class MyRefundMoneyPWD extends PopupWindow {

    public MyRefundMoneyPWD(Activity context, View.OnClickListener itemsOnClick) {
        this(context, itemsOnClick, R.layout.pop_refund_money, R.id.tuichu_queding_refund_money);
    }

    protected MyRefundMoneyPWD(Activity context, View.OnClickListener itemsOnClick, int layout, int button) {
        super(context);
        View view = context.getLayoutInflater().inflate(layout, null);
        view.findViewById(button).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.touxiang_PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
