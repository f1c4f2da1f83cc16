/*
 * Binds each refund reason bean to a row holding a single CheckBox, whose label is the reason
 * message and whose checked state mirrors the bean's boolean flag. The CheckBox is also registered
 * for item-child clicks, so selection is reported through the base adapter rather than toggled
 * here.
 */
package com.example.hp.cloudbying.refund.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.RefundReasonJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class PopupWindowRefundReasonAdapter extends BaseRecyclerViewAdapter<RefundReasonJB.DataBean>{

    public PopupWindowRefundReasonAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.recycle_adapter_popw_reason_refund);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int i, RefundReasonJB.DataBean goodsBean) {
        viewHolderHelper.setText(R.id.goods_static_1_have_refund_reason, goodsBean.getMsg());
        CheckBox checkBox=viewHolderHelper.getView(R.id.goods_static_1_have_refund_reason);
        // Both branches set the state because rows are recycled; a row reused from a checked
        // reason would otherwise stay checked.
        if (goodsBean.getaBoolean()) {
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.goods_static_1_have_refund_reason);
    }
}
