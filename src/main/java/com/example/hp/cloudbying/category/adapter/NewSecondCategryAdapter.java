/*
 * Shows a list of distribution entries, each with a name and a logo, using a plain RecyclerView
 * adapter and its own view holder. The adapter keeps the list object passed to its constructor, so
 * changes the caller makes to that list appear after a notify call. Taps on a row go to an
 * optional OnItemClickListener, along with the row's name TextView and position.
 */
package com.example.hp.cloudbying.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.DistributionsJB;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewSecondCategryAdapter extends RecyclerView.Adapter<NewSecondCategryAdapter.MyViewHolder> {

    private Context mContext;
    private List<DistributionsJB.DataBean> mDatas;
    private LayoutInflater inflater;

    private OnItemClickListener mOnItemClickListener = null;//点击事件对象

    /**
     * datas must be non-null, because getItemCount calls size() on it.
     */
    public NewSecondCategryAdapter(Context context, List<DistributionsJB.DataBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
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
    public NewSecondCategryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_layout_two_xrv, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv.setText(mDatas.get(position).getName());
        // Logs each bound name at error level under the tag xxxx, once per bind, including rebinds
        // after scrolling.
        Log.e("xxxx", mDatas.get(position).getName());
        Glide.with(mContext).load(mDatas.get(position).getLogo()).bitmapTransform(new RoundedCornersTransformation(mContext, 0,0, RoundedCornersTransformation.CornerType.ALL)).into(holder.imageView_brand);

        holder.getLayoutPosition();

        if (mOnItemClickListener != null) {
            holder.ll_second_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redraws every row before invoking the callback. This adapter keeps no
                    // selection state, so the redraw only rebinds the current data.
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(holder.tv, position);
                }
            });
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

        /**
         * Looks up the name, logo and clickable row container once per inflated view, so binding
         * can reuse them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.two_category_tv);
            imageView_brand=(ImageView) itemView.findViewById(R.id.brand_img);
            ll_second_item=(LinearLayout) itemView.findViewById(R.id.ll_second_item);
        }
    }
}
