/*
 * Binds first-level shop categories to RecyclerView rows, showing each entry's name in red when
 * the entry is marked checked and in dark grey otherwise.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ShopCategroyFirstJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class ShopBrandAdapter extends BaseRecyclerViewAdapter<ShopCategroyFirstJB.DataBean> {
    /**
     * The itemLayoutId varargs are ignored; every row always inflates adapter_shop_brand_recycle.
     */
    public ShopBrandAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_shop_brand_recycle);
    }

    @Override
    protected void bindData(ViewHolderHelper helper, int position, ShopCategroyFirstJB.DataBean model) {
        helper.setText(R.id.shop_brand_categroy_first,model.getName());

        TextView checked = helper.getTextView(R.id.shop_brand_categroy_first);
        // Both branches set a colour, so a recycled row never keeps the red highlight from an item
        // that was checked earlier.
        if (model.isChecked()) {
            checked.setTextColor(Color.parseColor("#ff0200"));
        } else {
            checked.setTextColor(Color.parseColor("#323232"));
        }
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper helper) {
        super.bindItemChildEvent(helper);
    }
}
