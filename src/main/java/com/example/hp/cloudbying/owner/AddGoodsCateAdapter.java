/*
 * Shows RefundReasonJB.DataBean items as rows built around one checkbox. Each checkbox shows the
 * item's message as its label and is ticked according to the item's boolean flag. Taps on the
 * checkbox are reported through the base adapter's item-child click events.
 */
package com.example.hp.cloudbying.owner;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.RefundReasonJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class AddGoodsCateAdapter extends BaseRecyclerViewAdapter<RefundReasonJB.DataBean> {
    public AddGoodsCateAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView,R.layout.recycle_adapter_popw_reason_refund);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, RefundReasonJB.DataBean goodsBean) {
        viewHolderHelper.setText(R.id.goods_static_1_have_refund_reason, goodsBean.getMsg());
        CheckBox checkBox = viewHolderHelper.getView(R.id.goods_static_1_have_refund_reason);
        // Both branches set the state because rows are reused. Without the else branch, a recycled
        // row would keep the previous item's tick.
        if (goodsBean.getaBoolean()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        // Registers the checkbox with the base adapter's item-child click handling, so the
        // listener the owner sets receives taps on it.
        viewHolderHelper.setItemChildClickListener(R.id.goods_static_1_have_refund_reason);
    }
}
