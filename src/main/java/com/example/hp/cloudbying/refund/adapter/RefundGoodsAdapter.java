/*
 * Shows the goods of a refund detail in a RecyclerView, with each row holding the goods name, its
 * count prefixed by "x", and a thumbnail fetched through the Universal Image Loader singleton.
 */
package com.example.hp.cloudbying.refund.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.RefundDetialJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class RefundGoodsAdapter extends BaseRecyclerViewAdapter<RefundDetialJB.DataBean.GoodsBean> {

    public RefundGoodsAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_refund_goods_adapter);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int i, RefundDetialJB.DataBean.GoodsBean dataBean) {
        viewHolderHelper.setText(R.id.refund_tv_name_goods_1_refund_detial,dataBean.getGoods_name());
        // A number of 2 is shown as "x2".
        viewHolderHelper.setText(R.id.refund_tv_goods_number_refund_detial,"x"+dataBean.getNumber());
        // The query string "?w=300" is appended to the raw thumb URL before loading.
        String str_thumb=dataBean.getThumb()+"?w=300";
        ImageView imageView =viewHolderHelper.getImageView(R.id.refund_sale_iv_thumb_goods_child_refund_detial);
        // ImageLoader must already be initialised with a configuration, since getInstance alone
        // does not configure it.
        ImageLoader.getInstance().displayImage(str_thumb,imageView);
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();

    }
}
