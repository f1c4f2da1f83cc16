package com.example.hp.cloudbying.shouye.activity.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.MyRefundMoneyPWD;

/**
 * Bottom popup that asks before a distributor's goods go into the shop's community goods: the
 * server's text and a confirm button labelled as the caller says ("确定" or "咨询客服"). Both
 * buttons go to the caller's listener, which tells them apart by id.
 */
public class AddCommunityPop extends MyRefundMoneyPWD {
    public AddCommunityPop(Activity context, View.OnClickListener itemsOnClick, String text, String okLabel) {
        super(context, itemsOnClick, R.layout.pop_add_community, R.id.tuichu_queding_cehui_delet);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.add_community_text)).setText(text);
        ((TextView) view.findViewById(R.id.tuichu_queding_cehui_delet)).setText(okLabel);
        view.findViewById(R.id.tuichu_quxiao_cehui_delet).setOnClickListener(itemsOnClick);
    }
}
