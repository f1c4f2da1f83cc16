/*
 * RecyclerView adapter that shows one row per CaptureRectivedJB.DataBean, always using the
 * popup_window_capute_adapter layout. Each row shows the validity period, amount, name and
 * threshold text, and has capture_recived registered as a clickable child view.
 */
package com.example.hp.cloudbying.byingCar.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.CaptureRectivedJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class PopWAdapterCaputre extends BaseRecyclerViewAdapter<CaptureRectivedJB.DataBean> {
    /**
     * 初始化adapter
     *
     * @param mRecyclerView RecyclerView
     * @param itemLayoutId  未使用，固定使用 popup_window_capute_adapter 布局
     */
    public PopWAdapterCaputre(RecyclerView mRecyclerView, int... itemLayoutId) {
        super(mRecyclerView, R.layout.popup_window_capute_adapter);
    }

    @Override
    protected void bindData(ViewHolderHelper helper, int position, CaptureRectivedJB.DataBean item) {
        Log.w("PopWAdapterCaputre", "bindData: " + item.getName());

        // Each text is built by plain string concatenation; for example, a getMoney() of 10 gives
        // "10元".
        helper.setText(R.id.capture_time, "使用期限："+item.getStartTimeText()+"-"+item.getEndTimeText());
        helper.setText(R.id.capture_price, item.getMoney() + "元");
        helper.setText(R.id.capture_use_method, item.getName());
        helper.setText(R.id.capture_manjian,item.getShortText()+"元使用");
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper helper) {
        // The base registration runs first. Then capture_recived is marked as a child view whose
        // clicks are reported through the adapter's item-child click listener.
        super.bindItemChildEvent(helper);
        //绑定内部子view点击事件
        helper.setItemChildClickListener(R.id.capture_recived);
    }
}
