/*
 * Binds first-level category entries into a list row showing an icon and a name, built on the
 * BaseRecyclerViewAdapter helper. This adapter does not track which row is highlighted. It reads
 * each bean's checked flag at bind time, so a caller changes the highlight by updating those flags
 * and asking the adapter to redraw.
 */
package com.example.hp.cloudbying.category.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.FristCategoryJB;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import xyz.yhsj.adapter.BaseRecyclerViewAdapter;
import xyz.yhsj.helper.ViewHolderHelper;

public class FirstXrvCategryAdapter extends BaseRecyclerViewAdapter<FristCategoryJB.DataBean> {
    public List<Integer> list;
    public int i;
    TextView textView;
    public List<Boolean> isClicks=new ArrayList<>();

    /**
     * The itemLayoutId arguments are ignored; every row uses R.layout.adapter_layout_frist_xrv.
     */
    public FirstXrvCategryAdapter(RecyclerView recyclerView, @LayoutRes int... itemLayoutId) {
        super(recyclerView, R.layout.adapter_layout_frist_xrv);
    }

    @Override
    protected void bindData( ViewHolderHelper viewHolderHelper, int i, FristCategoryJB.DataBean recommendGoodsJB) {
        textView= viewHolderHelper.getTextView(R.id.firtst_category_tv);
        ImageView catergrey_img=viewHolderHelper.getImageView(R.id.catergrey_img);
        // Glide loads the icon URL with RoundedCornersTransformation at radius 0 and margin 0, so
        // the corners stay square.
        Glide.with(mContext).load(recommendGoodsJB.getIcon()).bitmapTransform(new RoundedCornersTransformation(mContext, 0,0, RoundedCornersTransformation.CornerType.ALL)).into(catergrey_img);
        viewHolderHelper.setText(R.id.firtst_category_tv,recommendGoodsJB.getName());
        TextView textView=viewHolderHelper.getTextView(R.id.firtst_category_tv);
        // Checked rows get red text (#ff0200) and all others dark gray (#323232). Both branches
        // set a colour, so a recycled view never keeps the previous row's colour.
        if (recommendGoodsJB.getChecked()){
            textView.setTextColor(Color.parseColor("#ff0200"));
             textView.getResources().getColor(R.color.gray);
        }else {
            textView.setTextColor(Color.parseColor("#323232"));
            textView.getResources().getColor(R.color.white);
        }
    }
    @Override
    protected void bindItemChildEvent(ViewHolderHelper viewHolderHelper) {
        super.bindItemChildEvent(viewHolderHelper);
    }
}
