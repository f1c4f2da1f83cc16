package com.example.hp.cloudbying.shouye.activity.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.R;

/**
 * Bottom popup that asks before a distributor's goods go into the shop's community goods: the
 * server's text and a confirm button labelled as the caller says ("确定" or "咨询客服"). Both
 * buttons go to the caller's listener, which tells them apart by id.
 */
public class AddCommunityPop extends PopupWindow {
    public AddCommunityPop(Activity context, View.OnClickListener itemsOnClick, String text, String okLabel) {
        super(context);
        View view = context.getLayoutInflater().inflate(R.layout.pop_add_community, null);
        ((TextView) view.findViewById(R.id.add_community_text)).setText(text);
        TextView ok = view.findViewById(R.id.tuichu_queding_cehui_delet);
        ok.setText(okLabel);
        ok.setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tuichu_quxiao_cehui_delet).setOnClickListener(itemsOnClick);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.touxiang_PopupAnimation);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
