package com.example.hp.cloudbying.utils;

import android.app.Activity;
import android.view.View;

import com.example.hp.cloudbying.R;

/**
 * Bottom notice that the typed refund quantity is above the pieces that can be refunded. Its one button goes to the caller's listener.
 */
public class MyRefundNumberPWD extends MyRefundMoneyPWD {

    public MyRefundNumberPWD(Activity context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick, R.layout.pop_refund_number, R.id.tuichu_queding_refund_money2);
    }
}
