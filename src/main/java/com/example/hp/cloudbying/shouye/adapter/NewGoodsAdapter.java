/*
 * Binds RecommendGoodsJB.DataBean goods into adapter_layout_new_goods rows in the same way as the
 * hot-sale list. Each row gets a title chosen by the skill flag, a price after the yuan sign, the
 * distributor name and a thumbnail shown through Universal Image Loader. The cart icon in each row
 * is registered as a child click target.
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

public class NewGoodsAdapter extends BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> {


    public NewGoodsAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_layout_new_goods);

    }


    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, RecommendGoodsJB.DataBean recommendGoodsJB) {
        // A skill flag of 0 gives the item's own title and a hidden marker, and any other value
        // uses getSkillInfo().getTitle(), so skill items need non-null skill info. Both branches
        // set visibility because a recycled row keeps its last value.
        if (recommendGoodsJB.getIsSkill()==0){
            viewHolderHelper.getImageView(R.id.skill_tv_new_goods).setVisibility(View.GONE);
            viewHolderHelper.setText(R.id.tv_new_goods, recommendGoodsJB.getTitle());
        }else {
            viewHolderHelper.getImageView(R.id.skill_tv_new_goods).setVisibility(View.VISIBLE);

            viewHolderHelper.setText(R.id.tv_new_goods, recommendGoodsJB.getSkillInfo().getTitle());
        }
        viewHolderHelper.setText(R.id.tv_price_new_goods_goods, "¥"+recommendGoodsJB.getGoodsPrice() );
        viewHolderHelper.setText(R.id.iv_company_name_tv_new_goods, recommendGoodsJB.getDistributorName());
        ImageView imageView = viewHolderHelper.getImageView(R.id.new_goods_img);
        String imageurl=recommendGoodsJB.getThumb();

        // The fixed query suffix is appended to the thumbnail URL, and ImageLoader must already be
        // initialised.
        ImageLoader.getInstance().displayImage( imageurl + "?w=300", imageView);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//使用内存机制,默认为false
                .build();
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.click_iv_bying_car_new_goods);
    }
}
