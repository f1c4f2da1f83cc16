/*
 * Renders GoodstialCaptersJb.DataBean entries into the popup_window_capute_adapter layout, using
 * the same field mapping as PopWAdapterCaputre2 does for its own bean type. Each row gets the
 * start-to-end time text, money, name and short text. Its capture_recived view is registered as a
 * child click target.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.GoodstialCaptersJb;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class PopWAdapterCaputre3 extends BaseRecyclerViewAdapter<GoodstialCaptersJb.DataBean> {
    public PopWAdapterCaputre3(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.popup_window_capute_adapter);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, GoodstialCaptersJb.DataBean recommendGoodsJB) {
        // The tag matches the other popup adapter's, so log lines from both share one filter.
        Log.w("PopWAdapterCaputre", "bindData: " + recommendGoodsJB.getName());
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
