/*
 * Binds MiaoShaJB.DataBean flash-sale items into new_b_2adapter_miao_sha_shouye rows. Each bind
 * shows the title, sale price, struck-through original price and unit, and loads a square-cropped
 * thumbnail with Glide. It turns the received and total counts into a percentage for both a text
 * label and a progress bar. It then starts a countdown view from the seconds left until the item's
 * end time. The buy button in each row is registered as a child click target.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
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

public class MiaoShaAdapter extends BaseRecyclerViewAdapter<MiaoShaJB.DataBean> {
    private static final String TAG = "GoodsManagerAdapter";
    private ProgressBar progress_btn_white_new;
    int start_progress=0;
    private String[] strs;
    MiaoShaJB.DataBean myDataBean;
    public MiaoShaAdapter(RecyclerView recyclerView, int... itemLayoutId) {
        super(recyclerView, R.layout.new_b_2adapter_miao_sha_shouye);
    }


    @Override
    protected void bindData(ViewHolderHelper viewHolderHelper, int position, MiaoShaJB.DataBean dataBean) {
        myDataBean = dataBean;
        viewHolderHelper.setText(R.id.tv_hot_sale_recommend_miaosha_new_b, dataBean.getTitle());
        viewHolderHelper.setText(R.id.tv_price_hot_sale_goods_miaosha_new_b, "¥" + dataBean.getSkill_price() + "/");

        ImageView imageView = viewHolderHelper.getImageView(R.id.mioasha_sale_img_miaosha_new_b);
        String imageurl = dataBean.getGoodsInfo().getThumb();
        Glide.with(mContext).load(imageurl + "?w=300").bitmapTransform(new
                CropSquareTransformation(mContext)).into(imageView);
        progress_btn_white_new = viewHolderHelper.getView(R.id.progress_btn_white_new_b);
        // Both counts arrive as strings and are parsed here, so a non-numeric value throws
        // NumberFormatException and the bind stops.
        int total_number = Integer.valueOf(dataBean.getTotal_number());//总人数
        int receive_number = Integer.valueOf(dataBean.getReceive_number());//当前领取人数
        Log.w(TAG, "bindData: " + dataBean.getGoods_id() + "total_number=" + total_number + "receive_number=" + receive_number);
        // Float division keeps fractions, so 30 received of 120 gives 25.0, shown as 25% with
        // progress 25. A total of zero gives NaN or Infinity, which Math.round turns into 0 or
        // Integer.MAX_VALUE.
        float mProgress = (float) receive_number / (float) total_number * 100f;
        int start_progress = Math.round(mProgress);
        viewHolderHelper.setText(R.id.tv_have_recived_miaosha_new_b, start_progress + "%");
        TextView textView_privce = viewHolderHelper.getTextView(R.id.tv_price_hot_sale_goods_miaosha2_new_b);
        SpannableString spannableString = new SpannableString(dataBean.getGoods_price());
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // The strike covers the whole original price string, from index 0 to its length.
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView_privce.setText(spannableString);
        TextView danwei_miaosha_new_b = viewHolderHelper.getTextView(R.id.danwei_miaosha_new_b);
        danwei_miaosha_new_b.setText(dataBean.getUnit());

        progress_btn_white_new.setProgress(Math.round(mProgress));
        SnapUpCountDownTimerViewRad time_start_end_red = viewHolderHelper.getView(R.id.time_start_end_red);
        // The end time is compared in seconds, so the current time is divided down from
        // milliseconds before the subtraction.
        long xianzai = System.currentTimeMillis() / 1000;
        int end_time = dataBean.getEnd_time();
        Log.e("lhw--", "现在--" + xianzai + "--截至--" + end_time);
        //计算剩余时间
        int h = (int) (Math.max(0, end_time - xianzai) / 3600);
        int min = (int) ((Math.max(0, end_time - xianzai) % 3600) / 60);
        int seconds = (int) ((Math.max(0, end_time - xianzai) % 3600) % 60);
        Log.e("lhw--", "已开始: " + h / 24 + "天" + h % 24 + "时" + min + "分" + seconds + "秒");
        // A time is set only when h >= 0. A passed end time counts as zero time left, so h is
        // never negative and the view always gets a fresh time before start().
        if (h >= 24) {
            // With h = 26 this passes 1 day, 2 hours, 3 minutes and 4 seconds.
            time_start_end_red.setTime(h / 24, h % 24, min, seconds, "1");
        } else if (h < 24 && h >= 0) {
            time_start_end_red.setTime(0, h, min, seconds, "1");
        }
        time_start_end_red.start();
        time_start_end_red.start();


    }

    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
        viewHolderHelper.setItemChildClickListener(R.id.bt_bying_moment_miaosha);
    }


}
