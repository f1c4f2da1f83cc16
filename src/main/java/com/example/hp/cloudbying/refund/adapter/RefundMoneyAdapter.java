/*
 * Lists the goods of a refund in a RecyclerView. Each row binds the goods name, the count written
 * as "x" plus the number, and a thumbnail whose URL has "?w=300" appended, loaded through the
 * Universal Image Loader singleton.
 */
package com.example.hp.cloudbying.refund.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.OkRefundGoodsJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class RefundMoneyAdapter extends BaseRecyclerViewAdapter<OkRefundGoodsJB.DataBean.GoodsBean> {

    public RefundMoneyAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.recycle_layout_refund_money);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int i, OkRefundGoodsJB.DataBean.GoodsBean goodsBean) {

        // A number of 5 is displayed as "x5".
        viewHolderHelper.setText(R.id.refund_tv_goods_number_all_alll, "x"+goodsBean.getNumber());
        viewHolderHelper.setText(R.id.tv_goods_name_recommend_refund_refund_all_all, goodsBean.getGoods_name());
        ImageView imageView = viewHolderHelper.getImageView(R.id.recommend_goods_img_refund_money_all_all);
        // The singleton must already be initialised with a configuration, or displayImage fails
        // with an IllegalStateException.
        ImageLoader.getInstance().displayImage(goodsBean.getThumb()+"?w=300", imageView);
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).build();
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        // Only the base registration runs; unlike the refund reason adapter, no child view ids are
        // added for item-child clicks.
        super.bindItemChildEvent(viewHolderHelper);
    }
}
