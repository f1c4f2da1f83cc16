/*
 * Turns a list of strings into one tappable text cell each, inflated from adapter_hot_search_item.
 * The list is kept by reference, not copied, so edits the caller makes show up after a notify
 * call. A tap goes to the optional listener, which receives the cell's TextView and its position.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hp.cloudbying.R;

import java.util.List;

/** A grid of names (hot cities); a tap tells the listener which one. */
public class HotSearchGoodsAdapter extends RecyclerView.Adapter<HotSearchGoodsAdapter.MyViewHolder> {
    private final List<String> mDatas;
    private final LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;

    /** The search field is the caller's; the caller fills it on a tap. */
    public HotSearchGoodsAdapter(Context context, List<String> datas, EditText editText) {
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    /**
     * Can be set or replaced at any time; a tap while no listener is set does nothing.
     */
    public void setOnItemClickLitener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.adapter_hot_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A new click listener is attached on every bind, because a reused holder needs the
        // position of its new row.
        holder.tv.setText(mDatas.get(position));
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Passing the TextView lets the listener read the tapped name with getText.
                    mOnItemClickListener.onItemClick(holder.tv, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since the count is read from it
        // directly.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, not on every bind.
         */
        TextView tv;

        MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_hot_search_item);
        }
    }
}
