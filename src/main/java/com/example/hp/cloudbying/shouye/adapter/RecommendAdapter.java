/*
 * Binds RecommendGoodsJB.DataBean goods into the home recommend rows. Each row gets a title picked
 * by the skill flag, a price followed by a slash and the unit, the distributor name, a
 * square-cropped Glide thumbnail and up to four small tags. Two tags come from the comma-separated
 * service text, one from getAttrRl with a per-bottle suffix and one from the free-fee text, and
 * each is hidden when its text is empty. The cart button and shop_itntetn_new_b are registered as
 * child click targets.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class RecommendAdapter extends BaseRecyclerViewAdapter<RecommendGoodsJB.DataBean> {


    public RecommendAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.new_2_recycle_layout_recommend_shouye);
    }

    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, RecommendGoodsJB.DataBean recommendGoodsJB) {
        // A flag of 0 keeps the item's own title, and any other value needs non-null
        // getSkillInfo().
        if (recommendGoodsJB.getIsSkill() == 0) {// 表示为普通的
            Log.w("秒杀","" + recommendGoodsJB.getIsSkill());
            viewHolderHelper.getImageView(R.id.skill_remmend_goods_adapter_new_b).setVisibility(View.GONE);
            viewHolderHelper.setText(R.id.tv_goods_name_recommend_new_b, recommendGoodsJB.getTitle());

        } else {// 表示为秒杀
            viewHolderHelper.getImageView(R.id.skill_remmend_goods_adapter_new_b).setVisibility(View.VISIBLE);
            viewHolderHelper.setText(R.id.tv_goods_name_recommend_new_b, recommendGoodsJB.getSkillInfo().getTitle());
        }

        // The trailing slash pairs with the unit written into new_b_danwei, so the row reads as a
        // price per unit.
        viewHolderHelper.setText(R.id.tv_price_recommend_goods_new_b, "¥" + recommendGoodsJB.getGoodsPrice() + "/");
        Log.w("getCostPrice",recommendGoodsJB.getCostPrice());
        viewHolderHelper.setText(R.id.iv_company_name_tv_new_b, recommendGoodsJB.getDistributorName());
        //新B端单位

        viewHolderHelper.setText(R.id.new_b_danwei, recommendGoodsJB.getUnit());
        Log.w("getThumb",recommendGoodsJB.getThumb());
        ImageView imageView = viewHolderHelper.getImageView(R.id.recommend_goods_img_new_b);
        String imageurl = recommendGoodsJB.getThumb();

        // The fixed query suffix is appended to the thumbnail URL before Glide loads it and crops
        // it square.
        Glide.with(mContext).load(imageurl + "?w=300").bitmapTransform(new
                CropSquareTransformation(mContext)).into(imageView);
        viewHolderHelper.setText(R.id.new_b_danwei, recommendGoodsJB.getUnit());
        //将动作做好

        String acitons = recommendGoodsJB.getGoodsServiceText().toString();

        // getGoodsServiceText() is converted with toString(), so it must be non-null, and an empty
        // result hides both service tags.
        if (TextUtils.isEmpty(acitons)) {
            viewHolderHelper.getTextView(R.id.qjd_outside_tv_shop_action_1).setVisibility(View.GONE);
            viewHolderHelper.getTextView(R.id.action_2).setVisibility(View.GONE);
        } else {
            viewHolderHelper.getTextView(R.id.qjd_outside_tv_shop_action_1).setVisibility(View.VISIBLE);
            // The comma test runs on the untrimmed text and the split runs on the trimmed one.
            // Only the first two parts are shown, so "a,b,c" puts "a" and "b" in the tags and
            // drops "c".
            if (acitons.contains(",")) {
                // The limit -1 keeps empty parts, so "a," gives "a" and "" and the second tag hides.
                String[] strs = acitons.trim().split(",", -1);
                String str0 = strs[0];
                String str1 = strs[1];
                viewHolderHelper.setText(R.id.qjd_outside_tv_shop_action_1, str0);
                viewHolderHelper.setText(R.id.action_2, str1);
                viewHolderHelper.getTextView(R.id.action_2).setVisibility(TextUtils.isEmpty(str1) ? View.GONE : View.VISIBLE);

            } else {
                // Without a comma, the whole text goes into the first tag and the second tag stays
                // hidden.
                viewHolderHelper.getTextView(R.id.action_2).setVisibility(View.GONE);
                viewHolderHelper.setText(R.id.qjd_outside_tv_shop_action_1, recommendGoodsJB.getGoodsServiceText().toString());
            }
        }
        // Each tag sets its visibility in both branches, because a recycled row would otherwise
        // keep the state of the item bound before it.
        if (TextUtils.isEmpty(recommendGoodsJB.getAttrRl())) {
            viewHolderHelper.getTextView(R.id.action_4).setVisibility(View.GONE);
        } else {
            viewHolderHelper.setText(R.id.action_4, recommendGoodsJB.getAttrRl() + "/瓶");
            viewHolderHelper.getTextView(R.id.action_4).setVisibility(View.VISIBLE);
        }
        // The free-fee text is shown as given, with no suffix, and is hidden when empty.
        if (TextUtils.isEmpty(recommendGoodsJB.getFreeFeeText())) {
            viewHolderHelper.getTextView(R.id.action_3).setVisibility(View.GONE);
        } else {
            viewHolderHelper.setText(R.id.action_3, recommendGoodsJB.getFreeFeeText());
            viewHolderHelper.getTextView(R.id.action_3).setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.car_add_shouye_remmend_new_b);
        viewHolderHelper.setItemChildClickListener(R.id.shop_itntetn_new_b);
    }


}
