/*
 * A plain RecyclerView.Adapter over a list of ShopCategroyFirstJB.DataBean entries owned by the
 * caller, where each row shows a name and an icon loaded by Glide. Text color follows each entry's
 * isChecked flag. A tap on the name refreshes the whole list and reports the tapped TextView and
 * position to an OnItemClickListener. Highlight state lives only in the data beans, so whatever
 * code flips those flags decides which row stands out.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.ShopCategroyFirstJB;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewShopBrandAdapter extends RecyclerView.Adapter <NewShopBrandAdapter.MyViewHolder>{

    private Context mContext;
    private LayoutInflater inflater;
    private RecyclerView mRecyclerView;
    private List<ShopCategroyFirstJB.DataBean> mDatas;

    /**
     * The list is stored by reference, so later changes by the caller appear on the next bind.
     * datas must be non-null because its size is logged here.
     */
    public  NewShopBrandAdapter(Context context, List<ShopCategroyFirstJB.DataBean> datas, RecyclerView myRecycleView) {
        mContext = context;
        mDatas = datas;
        inflater=LayoutInflater.from(context);
        mRecyclerView=myRecycleView;
        Log.e("datas的长度",""+datas.size());
    }
    public  void setmDatas(Context context,  List<ShopCategroyFirstJB.DataBean> datas){
        // This only swaps the list reference, so the caller must call notifyDataSetChanged for the
        // rows to follow.
        mDatas = datas;
    }

    /**
     * 初始化布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public NewShopBrandAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_shop_brand_recycle, parent,false);
        NewShopBrandAdapter.MyViewHolder viewHolder = new NewShopBrandAdapter.MyViewHolder(view);

        return viewHolder;
    }

    /**
     * Null until set, and rows bound before setOnItemClickLitener get no click handler until they
     * are bound again.
     */
    private OnItemClickListener mOnItemClickListener = null;
    //define interface
    public static interface OnItemClickListener {
        void onItemClick(TextView view, int position);
    }

    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 数据的绑定
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final NewShopBrandAdapter.MyViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position).getName());
        Log.e("标题栏的内容", mDatas.get(position).getName());
        // The color is set in both branches so a recycled row drops the previous entry's
        // highlight.
        if (mDatas.get(position).isChecked()) {
            holder.tv.setTextColor(Color.parseColor("#ff0200"));

        } else {
            holder.tv.setTextColor(Color.parseColor("#323232"));

        }
        if (mOnItemClickListener != null) {
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged only schedules a rebind, which runs after this handler
                    // returns, so flags the listener changes show up in that pass.
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(holder.tv, position);
                }
            });
        }
        //图片的加载

        Glide.with(mContext).
                load(mDatas.get(position).getIconUrl()).
                bitmapTransform(new RoundedCornersTransformation(mContext, 0, 0, RoundedCornersTransformation.CornerType.ALL)).
                into(holder.imageView);


    }



    /**
     * 条目个数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    /**
     * 创建ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once when the holder is created and reused on every bind.
         */
        TextView tv;
        ImageView imageView;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.shop_brand_categroy_first);
            imageView=itemView.findViewById(R.id.shop_detial_catergrey);

        }
    }



}
