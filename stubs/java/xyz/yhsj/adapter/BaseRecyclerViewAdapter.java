// Stand-in for the xyz.yhsj RecyclerView adapter library (not served by any registry): a one-layout adapter
// over a data list. Listeners get the row's adapter position in the RecyclerView, so inside an
// XRecyclerView (refresh header at 0) the first data row reports position 1.
package xyz.yhsj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import xyz.yhsj.event.OnItemChildClickListener;
import xyz.yhsj.event.OnItemClickListener;
import xyz.yhsj.helper.ViewHolderHelper;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.Holder> {
    protected Context mContext;
    private final RecyclerView mRecyclerView;
    private final int mLayoutId;
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private final View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerView.ViewHolder holder = mRecyclerView.findContainingViewHolder(v);
            if (holder == null) return;
            if (v == holder.itemView) {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(mRecyclerView, v, holder.getAdapterPosition());
            } else if (mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(mRecyclerView, v, holder.getAdapterPosition());
            }
        }
    };

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, int layoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutId = layoutId;
    }

    protected abstract void bindData(ViewHolderHelper viewHolderHelper, int position, T model);

    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void setDatas(List<T> datas) {
        if (datas != null) mDatas = datas;
        else mDatas.clear();
        notifyDataSetChanged();
    }

    public void addDatasToLast(List<T> datas) {
        if (datas != null) mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        itemView.setOnClickListener(mClick);
        Holder holder = new Holder(itemView, new ViewHolderHelper(itemView, mClick));
        bindItemChildEvent(holder.helper);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindData(holder.helper, position, mDatas.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ViewHolderHelper helper;

        Holder(View itemView, ViewHolderHelper helper) {
            super(itemView);
            this.helper = helper;
        }
    }
}
