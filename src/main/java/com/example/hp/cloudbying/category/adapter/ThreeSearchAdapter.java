/*
 * Binds search-result goods into the recommend_shouye row layout, showing title, price,
 * distributor name and a thumbnail. Images load through the Universal Image Loader singleton,
 * which must be initialised with a configuration before the first bind.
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

public class ThreeSearchAdapter extends BaseRecyclerViewAdapter<ThreeSearchGoodsJB.DataBean> {


    /**
     * The layout varargs are ignored in favour of a fixed layout.
     */
    public ThreeSearchAdapter(RecyclerView recyclerView, @LayoutRes int... itemLayoutId) {
        super(recyclerView, R.layout.recycle_layout_recommend_shouye);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int i, ThreeSearchGoodsJB.DataBean dataBean) {
        viewHolderHelper.setText(R.id.tv_goods_name_recommend, dataBean.getTitle());
        // The price is shown as the ￥ sign followed by the raw value from getGoodsPrice, with no
        // formatting.
        viewHolderHelper.setText(R.id.tv_price_recommend_goods, "￥" + dataBean.getGoodsPrice());
        viewHolderHelper.setText(R.id.iv_company_name_tv, dataBean.getDistributorName());

        ImageView imageView = viewHolderHelper.getImageView(R.id.recommend_goods_img);

        // Caching thumbnails in memory lets rows scrolled back into view show without reloading.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
        ImageLoader.getInstance().displayImage(dataBean.getThumb(), imageView, options);
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
    }

}
