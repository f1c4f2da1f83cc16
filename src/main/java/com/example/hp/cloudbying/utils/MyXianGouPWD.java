package com.example.hp.cloudbying.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.R;

/**
 * Bottom notice with the server's message about an order that cannot go through. Its one button
 * goes to the caller's listener.
 */
public class MyXianGouPWD extends PopupWindow {

    public MyXianGouPWD(Activity context, String msg, View.OnClickListener itemsOnClick) {
        super(context);
        View view = context.getLayoutInflater().inflate(R.layout.pop_xiangou, null);
        ((TextView) view.findViewById(R.id.pop_xiangou_msg)).setText(msg);
        view.findViewById(R.id.pop_xiangou_i_know).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.touxiang_PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
