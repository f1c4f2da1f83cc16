/*
 * Feeds an ExpandableListView of refunds from two parallel lists: list supplies each group's shop
 * name and status text, while list2, at the same index, supplies the goods count that sets how
 * many child rows the group has, plus the order number, image URLs, status and id shown in those
 * rows. notifyAdapter must run before rows are requested, since getChildrenCount and the view
 * methods read both lists without null checks. Each child row hosts a horizontal image strip
 * backed by the inner adapter and a button whose clicks go to the registered
 * OnItemChildClickListener.
 */
package com.example.hp.cloudbying.refund.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.utils.HorizontalListView;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.bean.RefundListJb;

import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class RefundListAdapter extends BaseExpandableListAdapter {

    private final static String TAG = "MyExpandableListAdapter";
    /**
     * Set through setOnItemchildClickLitener; child rows bound while it is null get no button
     * click handler.
     */
    private OnItemChildClickListener myOnItemChildClickListener;
    /**
     * Reassigned on every getGroupView or getChildView call, so these fields hold only the holders
     * of the last row bound.
     */
    ChildViewHolder childViewHolder;
    GroupViewHolder groupViewHolder;
    Context mContext;
    List<RefundListJb.DataBean> list;
    List<RefundListJb.DataBean> list2;
    private ACache aCache;
    /**
     * Holds the status of the group bound most recently; every getGroupView call overwrites it.
     */
    String str_stutic;

    public RefundListAdapter() {
    }

    /**
     * Only this constructor sets the context that LayoutInflater and Glide need in the row views.
     */
    public RefundListAdapter(Context context) {
        mContext = context;
        aCache = ACache.get(context);
    }

    //加载数据
    public void notifyAdapter( List<RefundListJb.DataBean> mlist, List<RefundListJb.DataBean> mlist2 ) {
        // Either list being null throws a RuntimeException and keeps the previous data; otherwise
        // both lists are stored by reference and the view is refreshed.
        if (mlist != null&&mlist2!=null) {
            list = mlist;
            list2=mlist2;
           notifyDataSetChanged();
            Log.e(TAG, "notifyAdapter: refund"+ list.size()+"/"+ list2.size());
        } else {
            throw new RuntimeException("list不能为空");
        }
    }

    @Override
    public int getGroupCount() {
        // Before notifyAdapter has run, list is null and the view shows no groups.
        return list == null ? 0 : list.size();//商家个数
    }

@Override
public int getChildrenCount( int groupPosition ) {//商品个数
    Log.e(TAG, "getChildrenCount:refund "+groupPosition );
    // The count is the size of the goods list in the list2 entry at the same index, so list2 needs
    // at least as many entries as list; an empty goods list gives 0 and the group expands to
    // nothing.
    return   list2.get(groupPosition).getGoods().size() ==0 ? 0 :list2.get(groupPosition).getGoods().size();
}

    @Override
    public Object getGroup( int groupPosition ) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild( int groupPosition, int childPosition ) {
        // Indexes list2, not list, following the same pairing as getChildrenCount.
        return list2.get(groupPosition).getGoods().get(childPosition);
    }

    @Override
    public long getGroupId( int groupPosition ) {
        return groupPosition;
    }

    @Override
    public long getChildId( int groupPosition, int childPosition ) {
        // getCombinedChildId packs the group and child ids into one long; both are plain
        // positions, which is why hasStableIds reports false.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    //set监听器
    public void setOnItemchildClickLitener( OnItemChildClickListener mOnItemClickListener ) {
        this.myOnItemChildClickListener = mOnItemClickListener;
    }

    //商家布局
    @Override
    public View getGroupView( final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent ) {
        // When either list is empty, no binding happens and the recycled view is handed back
        // unchanged, which keeps get() off an empty list.
        if (list.size() == 0||list2.size() == 0 ) {//避免空订单
            return convertView;
        }
        // A new row is inflated against parent without attaching, and its views are cached in the
        // tag, so a recycled row skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_group_refund_list, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.status_chinese =(TextView)convertView.findViewById(R.id.recived_tv_status_chinese_1);
            groupViewHolder.tvTitle_shop_name = (TextView) convertView.findViewById(R.id.refund_list_company_name1);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // getDisInfo() must be non-null for every group, since the name is read straight from it.
        groupViewHolder.tvTitle_shop_name.setText(list.get(groupPosition).getDisInfo().getName());//商家名字
        str_stutic= list.get(groupPosition).getStatus();//商家状态
        Log.e(TAG, "getGroupView: 商家中状态"+str_stutic );
        groupViewHolder.status_chinese.setText(list.get(groupPosition).getStatus_txt());
        return convertView;
    }
    //商品服务布局
    @Override
    public View getChildView( final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent ) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_child_refund_list, parent, false);
        }
        // Unlike in the group view, the holder is rebuilt on every bind and never stored in the
        // tag, so the button is looked up each time.
        childViewHolder = new ChildViewHolder();
        childViewHolder.look_or_application_button = (Button) convertView.findViewById(R.id.look_or_application_button1);
        TextView list_dingdan_sn=(TextView)convertView.findViewById(R.id.list_dingdan_sn);
        // Content comes only from the group's list2 entry, so every child row of one group shows
        // the same order number and images.
        list_dingdan_sn.setText("订单号:"+list2.get(groupPosition).getOrder_info().getOrder_sn());
        HorizontalListView hListView=(HorizontalListView) convertView.findViewById(R.id.list_dingdan_daifu_hengxiang);
        // A new image adapter is created on each bind, pointed at that order's list of image URLs.
        HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(mContext,list2.get(groupPosition).getImgs());
        hListView.setAdapter(hListViewAdapter);

        // A listener registered after rows are bound reaches them only when they are bound again.
        if (myOnItemChildClickListener != null) {
            //退款列表退款按钮
            childViewHolder.look_or_application_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                 Button look_or_application_button = (Button) v;
                    Log.w(TAG, "onClick:detial——application"+list2.get(groupPosition).getStatus() );
                    // Status and id are read from list2 at click time, so after notifyAdapter
                    // swaps the lists a click reports the new entry at that group index.
                    myOnItemChildClickListener.onItemChildClickRefund(look_or_application_button,list2.get(groupPosition).getStatus(),list2.get(groupPosition).getId());
                }
            });
        }
       return convertView;
    }

    @Override
    public boolean isChildSelectable( int groupPosition, int childPosition ) {
        return true;
    }


    static class GroupViewHolder {
        TextView tvTitle_shop_name;
        TextView status_chinese;

    }
    static class ChildViewHolder {
        TextView tvTitle;
        ImageView imageView;
        RelativeLayout relativeLayout;
        Button look_or_application_button;
        TextView textView_number;


    }
    /**
     * Receives the clicked button together with the order's status and id taken from list2.
     */
    public interface OnItemChildClickListener {
        /**
         * 商品服务点击事件
         * @param view
         */
        public void onItemChildClickRefund( Button view, String status_yes,String id);

    }

    //横向适配器
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter {
        /**
         * -1 means no selection; setSelectIndex changes it, and getView marks only the row at that
         * position as selected.
         */
        private int selectIndex = -1;
        private Context mContext;
        /**
         * URLs of the order images; each element is turned into a string when the query is
         * appended.
         */
        private List mIconIDs;
        private LayoutInflater mInflater;
        Bitmap iconBitmap;
        public HorizontalListViewAdapter_dj_daifu( Context context,List List){
            this.mContext = context;
            mIconIDs = List;
            mInflater=(LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return  mIconIDs.size();
        }
        public Object getItem( int position ) {
            // Returns the position itself, not the URL.
            return position;
        }

        public long getItemId( int position )
        {
            return position;
        }

        public View getView( int position, View convertView, ViewGroup parent )
        {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null root, so the layout params on the row XML's root element
                // are not applied.
                convertView = mInflater.inflate(
                        R.layout.list_dingdan_heng_list, null);
                holder.mImage = (ImageView) convertView.findViewById(R.id.img_list_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }

            // An image URL u is requested as u + "?w=100" and cropped to a square before display.
            Glide.with(mContext).load(mIconIDs.get(position)+"?w=100").bitmapTransform(new CropSquareTransformation(mContext)).into(holder.mImage);
            return convertView;
        }
        private Bitmap getPropThumnail( int id) {
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap b = convertDrawable2Bitmap(d);
            return b;
        }

        public void setSelectIndex( int i ) {
            selectIndex = i;
        }
        /**
         * The cast requires a BitmapDrawable; any other Drawable type throws ClassCastException,
         * which getPropThumnail passes on.
         */
        public Bitmap convertDrawable2Bitmap(Drawable drawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            //获取bitmap
             Bitmap bm = bd.getBitmap();

            return bm;

        }
        class ViewHolder {
            private TextView mTitle;
            private ImageView mImage;

        }
    }
}
