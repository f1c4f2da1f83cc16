/*
 * Renders RecommendGoodsJB.DataBean goods as adapter_layout_hot_sale rows, each with a title, a
 * price after the yuan sign, the distributor name and a thumbnail shown through Universal Image
 * Loader. Items with a nonzero skill flag take the title of their skill info and show a marker
 * image, while the others use their own title and hide the marker. The cart icon in each row is
 * registered as a child click target.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class HotSaleAdapter extends BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> {


    public HotSaleAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_layout_hot_sale);

    }


    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, RecommendGoodsJB.DataBean recommendGoodsJB) {
        // Visibility is set in both branches because rows are recycled, so a marker left visible
        // by a skill item would otherwise stay on a plain one; skill items need non-null
        // getSkillInfo().
        if (recommendGoodsJB.getIsSkill()==0){
            viewHolderHelper.setText(R.id.tv_hot_sale_recommend, recommendGoodsJB.getTitle());
            viewHolderHelper.getImageView(R.id.skill_tv_hot_sale_recommend).setVisibility(View.GONE);

        }else {
            viewHolderHelper.getImageView(R.id.skill_tv_hot_sale_recommend).setVisibility(View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_hot_sale_recommend, recommendGoodsJB.getSkillInfo().getTitle());
        }
        viewHolderHelper.setText(R.id.tv_price_hot_sale_goods, "¥"+recommendGoodsJB.getGoodsPrice() );
        viewHolderHelper.setText(R.id.iv_company_name_tv_hot_sale, recommendGoodsJB.getDistributorName());
        ImageView imageView = viewHolderHelper.getImageView(R.id.hot_sale_img);
        String imageurl=recommendGoodsJB.getThumb();

        // ImageLoader.getInstance() must be initialised before the first bind, or the library
        // throws.
        ImageLoader.getInstance().displayImage( imageurl + "?w=300", imageView);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//使用内存机制,默认为false
                .build();
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.click_iv_bying_car_hot_sale);
    }
}
