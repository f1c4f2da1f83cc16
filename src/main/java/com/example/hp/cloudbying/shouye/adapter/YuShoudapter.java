/*
 * Binds presale entries to RecyclerView rows. Each row shows a title prefixed with a presale
 * label, the sale price, the original price struck through, the unit, a square thumbnail, the
 * distributor name and up to two attribute tags. Sold progress is the received count over the
 * total count as a rounded percentage, shown both as text and on a progress bar. A countdown view
 * is given the time left until the entry's end time and started. Taps on the shop child view are
 * registered as item child clicks for the base adapter.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.SnapUpCountDownTimerViewRad;
import com.example.hp.cloudbying.utils.bean.MiaoShaJB;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class YuShoudapter extends BaseRecyclerViewAdapter<MiaoShaJB.DataBean> {
    private static final String TAG = "GoodsManagerAdapter";
    private String[] str;
    private ProgressBar progress_btn_white_new;
    private int int_mProgress;
    int start_progress=0;

    public YuShoudapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_yu_shou);
    }
    /**
     * Overwritten on every bind, so it refers to the row bound most recently; bindData reads it
     * only within the same call.
     */
    MiaoShaJB.DataBean myDataBean;
    @Override
    protected void bindData(final ViewHolderHelper helper, int position, MiaoShaJB.DataBean model) {

        myDataBean=model;
        helper.setText(R.id.tv_hot_sale_recommend_miaosha_new_b, "【预售】"+model.getTitle());
        helper.setText(R.id.tv_price_hot_sale_goods_miaosha_new_b, "¥"+model.getSkill_price() + "/");
        ImageView imageView = helper.getImageView(R.id.mioasha_sale_img_miaosha_new_b);
        Glide.with(mContext)
                .load(model.getGoodsInfo().getThumb()  + "?w=300") //加载图片
                .bitmapTransform(new CropSquareTransformation(mContext))
                .into(imageView);

        progress_btn_white_new=(ProgressBar) helper.getView(R.id.progress_btn_white_new_b);
        //总上限
        int total_number= Integer.valueOf(model.getTotal_number());
        // Both counts arrive as strings and are parsed here, so a non-numeric value throws
        // NumberFormatException.
        int receive_number= Integer.valueOf(model.getReceive_number());
        Log.w(TAG, "bindData: "+model.getGoods_id()+"total_number="+total_number+"receive_number="+receive_number);

        // The cast to float before dividing avoids integer division: 37 received of 50 gives 0.74
        // * 100 = 74.0, which rounds to 74. A total of zero yields Infinity or NaN instead of
        // throwing.
        float mProgress=(float) receive_number/total_number*100;
        //四舍五入 float 转换成int类型数字
        int start_progress= Math.round(mProgress);
        helper.setText(R.id.tv_have_recived_miaosha_new_b, start_progress+"%");

        TextView textView_privce = helper.getTextView(R.id.tv_price_hot_sale_goods_miaosha2_new_b);
        SpannableString spannableString = new SpannableString(model.getGoods_price());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The strikethrough covers the whole original price string, from index 0 to its length.
        spannableString.setSpan(strikethroughSpan, 0 , spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView_privce.setText(spannableString);

        TextView danwei_miaosha_new_b = helper.getTextView(R.id.danwei_miaosha_new_b);
        danwei_miaosha_new_b.setText(model.getUnit());

            // The bar gets the same rounded value that the percentage label shows.
            progress_btn_white_new.setProgress(Math.round(mProgress));

        SnapUpCountDownTimerViewRad time_start_end_red = (SnapUpCountDownTimerViewRad) helper.getView(R.id.time_start_end_red);
        // Dividing currentTimeMillis by 1000 gives seconds, the unit in which end_time is
        // subtracted.
        long xianzai = System.currentTimeMillis() / 1000;///////现在
        int end_time = model.getEnd_time();///结束时间
        Log.e("lhw--", "现在--" + xianzai + "--截至--" + end_time);
        long is_start_time = end_time - xianzai;
        // Example: 93784 seconds left gives h = 26, m = (93784 % 3600) / 60 = 3 and s = 4, which
        // the branch below passes as 1 day 2 hours.
        int h = (int) (is_start_time / 3600);///////////////////////////距离秒杀结束时间
        int m = (int) ((is_start_time % 3600) / 60);
        int s = (int) ((is_start_time % 3600) % 60);
        Log.e("lhw--", "已开始: "+h/24+"天"+h%24+"时"+m+"分"+s+"秒");
        // Days are split out only when h is 24 or more; h from 0 to 23 is passed as plain hours.
        if (h>=24){
            time_start_end_red.setTime(h / 24, h % 24, m, s, "1");
        }else if (h<24&&h>=0){
            time_start_end_red.setTime(0, h , m, s, "1");
        }
        // start runs even after the end time has passed, when h is negative and neither setTime
        // branch ran, so no new time is set first.
        time_start_end_red.start();

        final String str=myDataBean.getGoodsInfo().getGoods_attr().toString();
        // An empty attribute string hides both tag views.
        if (TextUtils.isEmpty(str)){

            TextView ntv1 = helper.getTextView(R.id.qjd_outside_tv_shop_action_1_yushou);
            ntv1.setVisibility(View.GONE);
            TextView ntv = helper.getTextView(R.id.action_2_yushou);
            ntv.setVisibility(View.GONE);

        }else {

            if (str.contains(",")){
                // Only the first two comma parts are shown, so red,large,new shows red and large.
                // The -1 limit keeps trailing empty parts: red, splits into red and an empty
                // string, so parts[1] exists.
                String[] parts=str.trim().split(",", -1);
                String gss = parts[0];
                String gss2 = parts[1];
                helper.getTextView(R.id.qjd_outside_tv_shop_action_1_yushou).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.action_2_yushou).setVisibility(View.VISIBLE);
                helper.setText(R.id.qjd_outside_tv_shop_action_1_yushou, gss);
                helper.setText(R.id.action_2_yushou, gss2);
            }else {
                // With a single attribute, the second tag is hidden and the whole string goes into
                // the first.
                TextView ntv = helper.getTextView(R.id.action_2_yushou);
                ntv.setVisibility(View.GONE);
                helper.getTextView(R.id.qjd_outside_tv_shop_action_1_yushou).setVisibility(View.VISIBLE);
                helper.setText(R.id.qjd_outside_tv_shop_action_1_yushou, myDataBean.getGoodsInfo().getGoods_attr().toString());
            }
        }

        helper.setText(R.id.iv_company_name_tv_new_b_yushou, myDataBean.getDistributorInfo().getName());
        time_start_end_red.start();
    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper helper) {
        super.bindItemChildEvent(helper);
        // Registers the shop view as a clickable child, so taps on it are reported through the
        // base adapter's child-click handling.
        helper.setItemChildClickListener(R.id.shop_itntetn_new_b_yushou);
    }
}
