/*
 * Binds search-result goods into the recommend_sousuo_lhw layout, using the same fields and image
 * loading as ThreeSearchAdapter, and also registers one child view for clicks. Both adapters take
 * the same data type, so they can show the same result list in different layouts.
 */
package com.example.hp.cloudbying.category.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ThreeSearchGoodsJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class ThreeSearchAdapter_lhw extends BaseRecyclerViewAdapter<ThreeSearchGoodsJB.DataBean> {


    /**
     * The passed layout ids are ignored, and the fixed sousuo_lhw layout is used instead.
     */
    public ThreeSearchAdapter_lhw(RecyclerView recyclerView, @LayoutRes int... itemLayoutId) {
        super(recyclerView, R.layout.recycle_layout_recommend_sousuo_lhw);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int i, ThreeSearchGoodsJB.DataBean dataBean) {
        viewHolderHelper.setText(R.id.tv_goods_name_recommend, dataBean.getTitle());
        viewHolderHelper.setText(R.id.tv_price_recommend_goods, "￥" + dataBean.getGoodsPrice());
        viewHolderHelper.setText(R.id.iv_company_name_tv, dataBean.getDistributorName());

        ImageView imageView = viewHolderHelper.getImageView(R.id.recommend_goods_img);

        // Thumbnails load through the Universal Image Loader singleton, which must be initialised
        // first, and are cached in memory.
        ImageLoader.getInstance().displayImage(dataBean.getThumb(), imageView, new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build());
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        // Taps on R.id.car_add_shouye_remmend go to the adapter's item-child click listener
        // instead of the whole-row click.
        viewHolderHelper.setItemChildClickListener(R.id.car_add_shouye_remmend);

    }

}
