package com.example.hp.cloudbying.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.hp.cloudbying.R;

/**
 * Bottom notice with the server's message about an order that cannot go through. Its one button
 * goes to the caller's listener.
 */
public class MyXianGouPWD extends MyRefundMoneyPWD {

    public MyXianGouPWD(Activity context, String msg, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick, R.layout.pop_xiangou, R.id.pop_xiangou_i_know);
        ((TextView) getContentView().findViewById(R.id.pop_xiangou_msg)).setText(msg);
    }
}
