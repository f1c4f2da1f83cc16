/*
 * Shows a list of shop-detail goods with a plain RecyclerView adapter, each row holding a
 * square-cropped thumbnail, a title and a price in the list_no_data_list layout. The data list is
 * passed at construction and can be swapped with setMdate; it is read directly, so it must not be
 * null. Two listener kinds exist: a whole-row click routed through MyViewHolder, and an
 * add-to-cart click bound per row in onBindViewHolder that reports only the position.
 * setItemClickListener must be called before rows are created, because each holder captures the
 * listener when it is built.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ShopDetialMessgesJB;

import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class WaitingExamAdapter extends RecyclerView.Adapter<WaitingExamAdapter.MyViewHolder> {
    /**
     * Handed to each holder at creation, so changing it later affects only holders created
     * afterwards.
     */
    private MyItemClickListener mItemClickListener;
    /**
     * Receives add-to-cart taps and stays null until setOnItemChildClickListener is called.
     */
    private OnItemchildClickListener mOnItemClickListener = null;
    private List<ShopDetialMessgesJB.DataBean> mDatas;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Overwritten on every bind, so it holds the row bound most recently, not the row that was
     * tapped.
     */
    private int mposition;
    public WaitingExamAdapter(Context context, List<ShopDetialMessgesJB.DataBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);


    }

    /**
     * Only the list reference is replaced: the context argument is ignored and no notify call is
     * made, so the caller has to refresh the adapter afterwards.
     */
    public void setMdate(Context context, List<ShopDetialMessgesJB.DataBean> datas) {
        mDatas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.list_no_data_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view, mItemClickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        mposition=position;
        // An isSkill of zero shows the regular goods price; any other value reads the skill price
        // from the nested skill info.
        if (mDatas.get(position).getIsSkill()==0){
            Log.w("秒杀", mDatas.get(position).getIsSkill() + "");
            holder.goods_price.setText("¥" + mDatas.get(position).getGoodsPrice());
        }else {
            holder.goods_price.setText("¥" + mDatas.get(position).getSkillInfo().getSkill_price());
        }
        Log.w("getThumb", mDatas.get(position).getThumb());
        holder.goods_name.setText(mDatas.get(position).getTitle());
        Log.w("goods_name", mDatas.get(position).getTitle());
        // Glide loads the thumb URL with ?w=300 appended and crops the image to a square before
        // placing it in the image view.
        Glide.with(mContext)
                .load((mDatas.get(position).getThumb() + "?w=300").toString()) //加载图片
                .bitmapTransform(new CropSquareTransformation(mContext))
                .into(holder.goods_iv);
        // A fresh listener is set on every bind so it captures this row's position; it calls
        // mOnItemClickListener directly, so setOnItemChildClickListener has to be called before
        // the button can be tapped.
        holder.goods_shou_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("进货单加入", position + "");
                mOnItemClickListener.onItemClick( position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //define interface
    public static interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }

    public void setOnItemChildClickListener(OnItemchildClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setItemClickListener(MyItemClickListener myItemClickListener) {
        this.mItemClickListener = myItemClickListener;
    }

    public static interface OnItemchildClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up the row views once per inflated layout and forwards whole-row taps to the listener
     * it was given.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView goods_iv;
        TextView goods_name;
        TextView goods_price;
        private MyItemClickListener mListener;
        LinearLayout goods_shou_add_car;
        RelativeLayout rv_is_miaosha;
        public MyViewHolder(View view, MyItemClickListener myItemClickListener) {
            super(view);
            goods_iv = (ImageView) view.findViewById(R.id.iv_gooods_no_data);
            goods_name = (TextView) view.findViewById(R.id.tv_goods_name_no_data);
            goods_price = (TextView) view.findViewById(R.id.tv_goods_price_no_data);
            goods_shou_add_car = (LinearLayout) view.findViewById(R.id.tv_mouth_shou_no_data);
            rv_is_miaosha = (RelativeLayout) view.findViewById(R.id.rv_is_miaosha);
            this.mListener = myItemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // When no listener was given, row taps are ignored; getPosition supplies the holder's
            // current position.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
