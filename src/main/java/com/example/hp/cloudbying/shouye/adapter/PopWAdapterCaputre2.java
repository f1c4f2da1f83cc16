/*
 * Fills popup_window_capute_adapter rows from GoodsCaptreDetialJB.DataBean entries. Each row shows
 * a validity range built from the start and end time texts, the money amount, the name and the
 * short text, each with a fixed label or suffix. The capture_recived view in each row is
 * registered as a child click target.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.GoodsCaptreDetialJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class PopWAdapterCaputre2 extends BaseRecyclerViewAdapter<GoodsCaptreDetialJB.DataBean> {
    public PopWAdapterCaputre2(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.popup_window_capute_adapter);
    }
    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, GoodsCaptreDetialJB.DataBean recommendGoodsJB) {
        Log.w("PopWAdapterCaputre", "bindData: " + recommendGoodsJB.getName());
        // The start and end texts are joined with a hyphen after the fixed label, so "A" and "B"
        // show as the label followed by A-B.
        viewHolderHelper.setText(R.id.capture_time, "使用期限：" + recommendGoodsJB.getStartTimeText() + "-" + recommendGoodsJB.getEndTimeText());
        viewHolderHelper.setText(R.id.capture_price, recommendGoodsJB.getMoney() + "元");
        viewHolderHelper.setText(R.id.capture_use_method, recommendGoodsJB.getName());
        viewHolderHelper.setText(R.id.capture_manjian, recommendGoodsJB.getShortText() + "元使用");
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.capture_recived);
    }
}
