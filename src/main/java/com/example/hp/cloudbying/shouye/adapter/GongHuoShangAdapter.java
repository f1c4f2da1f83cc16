/*
 * Binds each GongHuoShangJB.DataBean into a row inflated from adapter_gonghuoshang_list. It writes
 * the item's name into tv_gognhuoshang_name and logs that name on every bind, and it keeps no
 * state of its own.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.GongHuoShangJB;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class GongHuoShangAdapter extends BaseRecyclerViewAdapter<GongHuoShangJB.DataBean> {

    public GongHuoShangAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_gonghuoshang_list);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, GongHuoShangJB.DataBean dataBean) {
        Log.e("dataBean.getName()", dataBean.getName());
        viewHolderHelper.setText(R.id.tv_gognhuoshang_name,dataBean.getName());
    }

}
