/*
 * Shows the brand list of a first-level category, each row with a name and a logo, and keeps one
 * selected row highlighted in red. The selection lives in isClicks, a Boolean list that runs
 * parallel to the brand list. A tap clears every flag, sets the tapped one, redraws all rows and
 * then notifies the OnItemClickListener. onBindViewHolder reads the flag for its position, so the
 * colour follows the stored selection rather than the recycled view.
 */
package com.example.hp.cloudbying.category.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.FristCategoryJB;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SecondCategryAdapter extends RecyclerView.Adapter<SecondCategryAdapter.MyViewHolder> {

    private Context mContext;
    private List<FristCategoryJB.DataBean.BrandListBean> mDatas;
    private LayoutInflater inflater;
    private List<Boolean> isClicks;

    private OnItemClickListener mOnItemClickListener = null;//点击事件对象

    /**
     * isClicks gets one false per brand here. The brand list must not grow afterwards, or
     * isClicks.get in onBindViewHolder throws IndexOutOfBoundsException for the new positions.
     */
    public SecondCategryAdapter(Context context,  List<FristCategoryJB.DataBean.BrandListBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
        isClicks=new ArrayList<>();
        for (int i = 0; i <mDatas.size(); i++) {
            isClicks.add(false);
        }
    }

    //RecyclerView的ItemView的点击事件接口
    public interface OnItemClickListener {
        void onItemClick(TextView textView, int pos);
    }
    //提供方法供外界来设置item的监听
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public SecondCategryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_layout_two_xrv, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position).getName());
        Glide.with(mContext).load(mDatas.get(position).getLogo()).bitmapTransform(new RoundedCornersTransformation(mContext, 0,0, RoundedCornersTransformation.CornerType.ALL)).into(holder.imageView_brand);
        holder.getLayoutPosition();
        // If no listener is set before binding, no click handler is attached and the highlight can
        // never change.
        if (mOnItemClickListener != null) {
            holder.ll_second_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with three brands and a tap on position 1, the flags become [false,
                    // true, false]. notifyDataSetChanged then rebinds all rows, painting row 1 red
                    // and the others gray.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i,false);
                    }
                    isClicks.set(position,true);
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(holder.tv, position);
                }
            });
        }
        // Both colours are always set, so a recycled holder does not keep the red text of a
        // previously selected row.
        if (isClicks.get(position)){
            holder.tv.setTextColor(Color.parseColor("#ff0200"));
        }else {
            holder.tv.setTextColor(Color.parseColor("#323232"));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView imageView_brand;
        LinearLayout ll_second_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.two_category_tv);
            imageView_brand=(ImageView) itemView.findViewById(R.id.brand_img);
            ll_second_item=(LinearLayout) itemView.findViewById(R.id.ll_second_item);
        }
    }
}
