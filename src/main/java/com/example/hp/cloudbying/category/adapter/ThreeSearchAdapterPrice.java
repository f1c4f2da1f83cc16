/*
 * Binds goods rows for the price-ordered category result layout. It fills in title, ￥-prefixed
 * price, distributor name and a thumbnail loaded through the Universal Image Loader singleton with
 * memory caching. It also registers a child view for clicks, so taps on it reach the base
 * adapter's item-child click listener.
 */
package com.example.hp.cloudbying.category.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.PriceThreeSearchGoodsJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class ThreeSearchAdapterPrice extends BaseRecyclerViewAdapter<PriceThreeSearchGoodsJB.DataBean> {
    /**
     * itemLayoutId is ignored; rows always use R.layout.recycle_layout_categroy_price_order.
     */
    public ThreeSearchAdapterPrice(RecyclerView recyclerView, @LayoutRes int... itemLayoutId) {
        super(recyclerView, R.layout.recycle_layout_categroy_price_order);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int i, PriceThreeSearchGoodsJB.DataBean dataBean) {
        viewHolderHelper.setText(R.id.tv_goods_name_recommend_price1,dataBean.getTitle());
        viewHolderHelper.setText(R.id.tv_price_recommend_goods_price_price1, "￥"+dataBean.getGoodsPrice()+"");
        viewHolderHelper.setText(R.id.iv_company_name_tv_price1,dataBean.getDistributorName());

        ImageView imageView = viewHolderHelper.getImageView(R.id.recommend_goods_img_price1);

        // A new options object is built on each bind, and it only enables memory caching.
        ImageLoader.getInstance().displayImage(dataBean.getThumb(), imageView, new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build());

    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        // Registers R.id.click_iv_bying_car_price1 for child clicks. The adapter's user sets the
        // listener that handles these taps.
        viewHolderHelper.setItemChildClickListener(R.id.click_iv_bying_car_price1);
    }
}
