/*
 * Binds shop-detail goods to RecyclerView rows, each showing a title, a price, a thumbnail and a
 * flash-sale marker image. The isSkill flag picks the price source: zero shows the regular goods
 * price and hides the marker, while any other value shows the skill price from the nested skill
 * info and shows the marker. Thumbnails load through the Universal Image Loader singleton. Taps on
 * the add-to-cart child view are registered as item child clicks for the base adapter to report.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ShopDetialMessgesJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class ShopDtialGoodsAdaper extends BaseRecyclerViewAdapter<ShopDetialMessgesJB.DataBean> {
    /**
     * The itemLayoutId varargs are ignored; rows always use adapter_shop_detial_goods_recycle.
     */
    public ShopDtialGoodsAdaper(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_shop_detial_goods_recycle);
    }

    @Override
    protected void bindData(final ViewHolderHelper helper, int position, ShopDetialMessgesJB.DataBean model) {
        ImageView imageView_miao = helper.getImageView(R.id.skill_remmend_goods_adapter_shop_goods);
        // Marker visibility is set in both branches because rows are recycled, so a marker left
        // over from a flash-sale item cannot stay on a regular one.
        if (model.getIsSkill()==0){

            Log.w("秒杀", model.getIsSkill() + "");
            imageView_miao.setVisibility(View.GONE);
            helper.setText(R.id.tv_goods_name_recommend_shop_goods, model.getTitle());
            helper.setText(R.id.tv_price_recommend_goods_shop_goods3, "¥" + model.getGoodsPrice());

        }else {

            imageView_miao.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_goods_name_recommend_shop_goods, model.getTitle());
            helper.setText(R.id.tv_price_recommend_goods_shop_goods3, "¥" + model.getSkillInfo().getSkill_price());
        }

        Log.w("getThumb", model.getThumb());
        ImageView imageView = helper.getImageView(R.id.recommend_goods_img_shop_goods);
        // The URL is the thumb value with ?w=300 appended, so a thumb of a.jpg loads a.jpg?w=300.
        ImageLoader.getInstance().displayImage(model.getThumb() + "?w=300", imageView);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();

    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper helper) {
        super.bindItemChildEvent(helper);
        helper.setItemChildClickListener(R.id.car_add_shouye_remmend_shop_goods);
    }
}
