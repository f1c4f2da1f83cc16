/*
 * Adapter that feeds an ExpandableListView from two lists aligned by index: group rows come from a
 * list of InfoBean, and each group's children come from the DataBean at the same index in the
 * second list. Data arrives through notifyAdapter, which must be called with both lists before the
 * list view asks for any child or row view, since those callbacks read the fields directly. Group
 * and child rows are inflated once and then reused through view holders stored as the view tag.
 * Child thumbnails are loaded with Universal Image Loader.
 */
package com.example.hp.cloudbying.byingCar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.bean.CarByingJBNoUse;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyExpandableListAdapterNoUse extends BaseExpandableListAdapter {
    private static final String TAG = "MyExpandableListAdapterNoUse";
    /**
     * Used only to get a LayoutInflater when rows are inflated.
     */
    Context mContext;
    /**
     * Group source: entry i supplies the distributor name shown for group i.
     */
    List<CarByingJBNoUse.DataBean.InfoBean> list;
    /**
     * Child source, aligned with list by index: entry i's getList() holds the children of group i,
     * so it needs at least as many entries as list has.
     */
    List<CarByingJBNoUse.DataBean> list2;

    public MyExpandableListAdapterNoUse(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Logs the first group's child count when the second list is non-empty, then stores both lists
     * by reference. If either list is null it throws a RuntimeException and keeps the previous
     * data. No refresh of the attached view is triggered here.
     */
    public void notifyAdapter(final List<CarByingJBNoUse.DataBean.InfoBean> mlist, List<CarByingJBNoUse.DataBean> mlist2) {
        if (mlist2 != null && !mlist2.isEmpty()) {
            Log.w("mlist2", "" + mlist2.get(0).getList().size());
        }
        if (mlist == null || mlist2==null){
            throw new RuntimeException("mlist2不能为空");
        }else {
            this.list=mlist;
            this.list2=mlist2;
        }


    }

    // 获取组的个数
    @Override
    public int getGroupCount() {
        // Returns 0 until notifyAdapter has stored a list.
        return list == null ? 0 : list.size();
    }

    // 获取指定组中的子元素个数
    @SuppressLint("LongLogTag")
    @Override
    public int getChildrenCount(int groupPosition) {
        Log.e(TAG, "getChildrenCount: " + groupPosition);
        // Reads list2 rather than list. An empty list2 gives 0; otherwise a groupPosition past the
        // end of list2 throws IndexOutOfBoundsException.
        return list2.size() == 0 ? 0 : list2.get(groupPosition).getList().size();
    }

    // 获取指定组中的数据
    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    // 获取指定组中的指定子元素数据。
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list2.get(groupPosition).getList().get(childPosition);
    }

    // 获取指定组的ID，这个组ID必须是唯一的
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // 获取指定组中的指定子元素ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group id and child id into one long, so child ids do not
        // collide across groups.
        return getCombinedChildId(groupPosition, childPosition);
    }

    // 指示在您的基础数据支持的稳定ID
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * 获取显示指定组的视图
     *
     * @param groupPosition 组位置
     * @param isExpanded    该组是展开状态还是伸缩状态
     * @param convertView   重用视图对象
     * @param parent
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // If list is empty, nothing is inflated and convertView is returned as it was
        // passed in.
        if (list.size() != 0) {
            GroupViewHolder groupViewHolder;
            // A null convertView means no recycled row is available, so a new one is inflated and
            // its holder built; otherwise the holder saved in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_group_no_use, parent, false);
                groupViewHolder = new GroupViewHolder();
                groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.iv_company_name_tv_bying_car_no_useuse);
                groupViewHolder.capute = (TextView) convertView.findViewById(R.id.recived_tv_click_no_user);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }

            // The group title is the distributor name from list at this position.
            groupViewHolder.tvTitle.setText(list.get(groupPosition).getDistributorName());
        } else {
            Log.w("list_no", "" + list.size());
        }


        return convertView;
    }

    /**
     * 获取一个视图显示给定组中的给定子元素
     *
     * @param groupPosition 组位置
     * @param childPosition 子元素位置
     * @param isLastChild   子元素是否处于组中的最后一个
     * @param convertView   重用视图对象
     * @param parent
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Binds only when both lists are non-empty; otherwise convertView is returned unchanged,
        // and it may be null.
        if (list.size() != 0 && list2.size() != 0) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_child_no_user, parent, false);
                childViewHolder = new ChildViewHolder();
                childViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_goods_name_recommend_bying_car_no_use);
                childViewHolder.imageView = (ImageView) convertView.findViewById(R.id.recommend_goods_img_bying_car_no_use);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();

            }

            // The name and thumbnail come from the child at childPosition inside list2's entry for
            // this group.
            childViewHolder.tvTitle.setText(list2.get(groupPosition).getList().get(childPosition).getGoods_name());
            String string = list2.get(groupPosition).getList().get(childPosition).getThumb();
            // Universal Image Loader loads the thumb URL asynchronously into the reused ImageView.
            ImageLoader.getInstance().displayImage(string, childViewHolder.imageView);
            DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)//设置下载的图片是否缓存在内存中
                    .build();


        }

        return convertView;
    }

    /**
     * @return true 如果在子项被指定的位置可选
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be clicked.
        return true;
    }

    // View Holder模式缓存View，优化绘制
    static class GroupViewHolder {
        /**
         * Looked up in item_expand_group_no_use when a group row is first inflated.
         */
        TextView tvTitle;
        TextView capute;
    }

    static class ChildViewHolder {
        /**
         * Looked up in item_expand_child_no_user when a child row is first inflated.
         */
        TextView tvTitle;
        ImageView imageView;
        TextView textView_price;
    }
}
