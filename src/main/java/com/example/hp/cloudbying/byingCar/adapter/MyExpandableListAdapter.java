/*
 * Binds a two-level shopping list to an ExpandableListView: group i draws its header from
 * list.get(i) and its goods rows from list2.get(i).getList(), so both lists must stay aligned by
 * index. notifyAdapter must supply both lists before rows render. Selection lives in the beans
 * themselves, as the strings "1"/"0" on each goods item and the aBoolean_Info flag on the group
 * info, and checkbox clicks change those beans before reporting to
 * OnItemChexkBoxClickListenerGoods. Quantity buttons and the amount field pass the row's views and
 * positions to the listener interfaces, and taps on a shop header or goods row start activities.
 */
package com.example.hp.cloudbying.byingCar.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.CarByingJB;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Description :购物车的二级列表适配器
 */

public class MyExpandableListAdapter extends BaseExpandableListAdapter {
    private static final String  TAG = "MyExpandableListAdapter";
    Context mContext;
    /**
     * One InfoBean per group; its size alone decides getGroupCount, and index i must describe the
     * same distributor as list2.get(i).
     */
    List<CarByingJB.DataBean.InfoBean> list;
    /**
     * One DataBean per group; getList() supplies that group's child rows and getInfo() feeds the
     * group checkbox state and the distributor name shown in child rows.
     */
    List<CarByingJB.DataBean> list2;
    /**
     * These hold the holder of the row bound most recently.
     */
    GroupViewHolder groupViewHolder;
    ChildViewHolder childViewHolder;
    /**
     * Set these before the rows are first built: the coupon click, the goods-row click and the
     * edit-field focus handling are attached only when a row view is inflated, so a listener set
     * later misses rows that already exist.
     */
    public OnItemChexkBoxClickListenerGoods onItemChexkBoxClickListenerGoods = null;
    public OnItemClickListener mOnItemClickListener = null;
    public OnItemChildClickListener mOnItemChildClickListener = null;
    public OnItemChildClickListenerJian mOnItemChildClickListenerJian = null;
    public OnItemChildEditext mOnItemChildEditext = null;

    /**
     * The context is used to inflate row layouts, start activities, get the input method service
     * and show toasts.
     */
    public MyExpandableListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    //刷新数据
    public void notifyAdapter(List<CarByingJB.DataBean.InfoBean> mlist, List<CarByingJB.DataBean> mlist2) {
        // Null for either list throws, but empty lists are accepted; the get-view methods then
        // inflate nothing.
        if (mlist == null || mlist2 == null) {
            throw new RuntimeException("list不能为空");
        }
        // Both lists are kept by reference, so the selection flags the checkbox handlers write are
        // visible to whoever passed the lists in.
        this.list = mlist;
        this.list2 = mlist2;
        notifyDataSetChanged();
        for (int i = 0; i < mlist.size(); i++) {
            Log.e(TAG, "notifyAdapter:list " + list.get(i).getaBoolean_Info());
        }
    }

    @Override
    //获取一级item的个数
    public int getGroupCount() {
        // Before notifyAdapter has run, list is null and the view shows no groups.
        return list == null ? 0 : list.size();
    }

    @Override
    //获取二级item的个数
    public int getChildrenCount(int groupPosition) {
        Log.e(TAG, "getChildrenCount: " + groupPosition);
        // An empty list2 yields 0 children; otherwise the count is the size of that group's goods
        // list, so list2 needs an entry for every group index.
        return list2.size() == 0 ? 0 : list2.get(groupPosition).getList().size(); //返回二级item的个数
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition); //返回一级item的内容
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list2.get(groupPosition).getList().get(childPosition); //返回二级item的内容
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds below reports them as stable.
        return groupPosition;  //返回一级item的id
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child ids into one long that cannot collide with
        // a combined group id.
        return getCombinedChildId(groupPosition, childPosition); //返回二级item的id
    }

    //自定义我们的Adapter接口,一级item领券的点击监听
    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position, String distributor_id, String company_name);
    }

    /**
     * Only group rows inflated after this call get the coupon click handler.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface
    OnItemChildClickListener {
        /**
         * number arrives already raised by one from the amount shown in the field; the field and
         * both buttons are passed so the receiver can update the row.
         */
        void insertCar2(String goods_id, int number, EditText etAmount, Button btnDecrease, Button btnIncrease, int groupPosition, int childPosition);
    }

    public void setmOnItemChildClickListener(OnItemChildClickListener mOnItemChildClickListener) {
        this.mOnItemChildClickListener = mOnItemChildClickListener;
    }

    public interface OnItemChildClickListenerJian {
        /**
         * number is the amount currently shown, not lowered; this is only called when that amount
         * is above 1.
         */
        void desCar(String goods_id, int number, EditText etAmount, Button btnDecrease, Button btnIncrease, int groupPosition, int childPosition);
    }

    public void setmOnItemChildClickListenerJian(OnItemChildClickListenerJian mOnItemChildClickListenerJian) {
        this.mOnItemChildClickListenerJian = mOnItemChildClickListenerJian;
    }

    public interface OnItemChexkBoxClickListenerGoods {
        /**
         * Called after every goods item of the group has been set to the new state and the group's
         * info flag updated; the whole list2 is passed so totals can be recomputed.
         */
        void onSelectItem(CarByingJB.DataBean.InfoBean aBoolean_info, List<CarByingJB.DataBean> aBoolean_group, boolean aBoolean);

        /**
         * Called after one goods item's selected string has been flipped; aBoolean is its new
         * state.
         */
        void onSelectChildItem(List<CarByingJB.DataBean> aBoolean_group, boolean aBoolean);
    }

    public void setonItemChexkBoxClickListenerGoods(OnItemChexkBoxClickListenerGoods onItemChexkBoxClickListenereverything) {
        this.onItemChexkBoxClickListenerGoods = onItemChexkBoxClickListenereverything;
    }

    public interface OnItemChildEditext {
        /**
         * Receives the tapped item's goods id, stored number, thumb, price and unit together with
         * its field and positions.
         */
        void onItemEditext(String goods_id, String num, EditText etAmount_et, String thumb, String unit_price, int groupPosition, int childPosition, String unit);
        void onItemEditextBG(String i,String num);
    }

    public void setonItemEditextViewClick(OnItemChildEditext mOnItemChildEditext) {
        this.mOnItemChildEditext = mOnItemChildEditext;
    }


    @Override
    public boolean hasStableIds() {
        return true;  //指示底层数据的'id'是否是稳定的
    }

    @Override
    //获取一级标签的视图，为一级标签定义布局，定义一级标签的数据
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // When either list is empty nothing is inflated or bound and the convertView passed in is
        // returned as is.
        if (list.size() != 0 && list2.size() != 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_expand_group, parent, false);
                // The holder is final so the click handlers read holder.groupPosition at click
                // time; that field is rewritten on every bind, so a recycled header opens the
                // distributor it currently shows.
                final GroupViewHolder holder = new GroupViewHolder();
                groupViewHolder = holder;
                groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.iv_company_name_tv_bying_car);
                groupViewHolder.capute = (TextView) convertView.findViewById(R.id.recived_tv_click);
                groupViewHolder.radioButton = (CheckBox) convertView.findViewById(R.id.rvb_company_name_all_select);
                groupViewHolder.ll_shop = (LinearLayout) convertView.findViewById(R.id.ll_group_sho_intent);
                groupViewHolder.ll_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refreshes the list, then opens ShopGoodsActivity2 with the distributor
                        // id of the group bound to this header.
                        notifyDataSetChanged();
                        Intent intent = new Intent(mContext, ShopGoodsActivity2.class);
                        intent.putExtra("distributorId", list.get(holder.groupPosition).getDistributorId());
                        mContext.startActivity(intent);
                    }
                });
                // Wired only at inflation; a header that already exists keeps whatever handler it
                // had when it was built.
                if (mOnItemClickListener != null) {
                    groupViewHolder.capute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.w("点击领券", "已经点击了领券");
                            String distributor_id = list.get(holder.groupPosition).getDistributorId();
                            String company_name = list.get(holder.groupPosition).getDistributorName();
                            mOnItemClickListener.onItemClick(holder.capute, holder.groupPosition, distributor_id, company_name);
                        }
                    });
                } else {
                    Log.w("点击领券", "mOnItemClickListener  = null");
                }
                // The tag lets a recycled convertView reuse its holder instead of repeating the
                // findViewById lookups.
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            groupViewHolder.groupPosition = groupPosition;
            groupViewHolder.tvTitle.setText(list.get(groupPosition).getDistributorName());
            Log.w(TAG, "getGroupView: " + groupViewHolder.tvTitle);
            // The coupon link shows only when getIsHavCoupon is exactly "1"; any other value,
            // including null, hides it.
            if ("1".equals(list.get(groupPosition).getIsHavCoupon())) {
                groupViewHolder.capute.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.capute.setVisibility(View.GONE);
            }
            //判断多选框的选择状态
            if (list.get(groupPosition).getaBoolean_Info()) {
                groupViewHolder.radioButton.setChecked(true);
            } else {
                groupViewHolder.radioButton.setChecked(false);
            }
            // The header box ends up checked only when no child has selected "0"; for example
            // "1","0","1" stops the loop at the second item and leaves it unchecked, while an
            // empty goods list or values such as null leave it checked.
            final List<CarByingJB.DataBean.ListBean> beanlist = list2.get(groupPosition).getList();
            boolean isAllCheck = true;
            for (CarByingJB.DataBean.ListBean bean : beanlist) {
                Log.e(TAG, "select" + bean.getSelected());
                if ("0".equals(bean.getSelected())) {
                    isAllCheck = false;
                    groupViewHolder.radioButton.setChecked(false);
                    break;
                }
            }
            groupViewHolder.radioButton.setChecked(isAllCheck);
            /**
             * 设置多选框点击监听事件的回调
             */
            if (onItemChexkBoxClickListenerGoods != null) {
                // The click direction is fixed by the child state seen at this bind: if not all
                // were selected, a click selects every child, otherwise it clears every child.
                final boolean finalIsAllCheck = isAllCheck;
                // Set again on every bind, so the handler always carries the current groupPosition
                // and the latest computed state.
                groupViewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<CarByingJB.DataBean.ListBean> beanlist = list2.get(groupPosition).getList();
                        // The group flag is written on list2's info for this group, the same
                        // object passed to onSelectItem.
                        CarByingJB.DataBean.InfoBean infoBeans = list2.get(groupPosition).getInfo();
                        if (!finalIsAllCheck) {
                            Log.e(TAG, "onCheckedChanged: 父级选中");
                            for (CarByingJB.DataBean.ListBean bean : beanlist) {
                                bean.setSelected("1");
                            }
                            infoBeans.setaBoolean_Info(true);
                            ((CheckBox) v).setChecked(true);
                            onItemChexkBoxClickListenerGoods.onSelectItem(infoBeans, list2, true);
                        } else {
                            Log.e(TAG, "onCheckedChanged: 父级取消选中");
                            for (CarByingJB.DataBean.ListBean bean : beanlist) {
                                bean.setSelected("0");
                            }
                            infoBeans.setaBoolean_Info(false);
                            ((CheckBox) v).setChecked(false);
                            onItemChexkBoxClickListenerGoods.onSelectItem(infoBeans, list2, false);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    @Override
    //获取二级标签的视图，为二级标签定义布局，定义二级标签的数据
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Both lists must be non-empty; otherwise a log line is written and the convertView passed
        // in is returned unbound.
        if (list.size() != 0) {
            if (list2.size() != 0) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(
                            R.layout.item_expand_child, parent, false);
                    // Final so the goods-row click handler reads holder.groupPosition and
                    // holder.childPosition at click time, which stay current across recycling.
                    final ChildViewHolder holder = new ChildViewHolder();
                    childViewHolder = holder;
                    childViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_goods_name_recommend_bying_car);
                    childViewHolder.textView_price = (TextView) convertView.findViewById(R.id.tv_price_recommend_goods_bying_car);
                    childViewHolder.imageView = (ImageView) convertView.findViewById(R.id.recommend_goods_img_bying_car);
                    childViewHolder.etAmount_et = (EditText) convertView.findViewById(R.id.etAmount);
                    childViewHolder.btnDecrease_bt = (Button) convertView.findViewById(R.id.btnDecrease);
                    childViewHolder.btnIncrease_bt = (Button) convertView.findViewById(R.id.btnIncrease);
                    childViewHolder.radioButton = (CheckBox) convertView.findViewById(R.id.rvb_company_eveything);
                    childViewHolder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.rv_child_backgroud);
                    childViewHolder.imageView_miaoshao = (ImageView) convertView.findViewById(R.id.iv_miaosha_bying_car2222);
                    childViewHolder.car_detail_gonghuoshang = (TextView) convertView.findViewById(R.id.car_detail_gonghuoshang);
                    // The distributor name comes from the group's info in list2 and is written
                    // again on every bind.
                    childViewHolder.car_detail_gonghuoshang.setText(list2.get(groupPosition).getInfo().getDistributorName());
                    // The handler reads the shared childViewHolder field at focus time, meaning
                    // the holder bound most recently, not necessarily this row's.
                    childViewHolder.etAmount_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                childViewHolder.etAmount_et.setCursorVisible(true);
                            }
                        }
                    });
                    // Only with an edit listener present is the field made non-focusable, so a tap
                    // reaches its click handler instead of opening editing; the text read here is
                    // only logged.
                    if (mOnItemChildEditext != null) {
                        String goods_id = childViewHolder.etAmount_et.getText().toString();
                        final String goods_id1 = list2.get(groupPosition).getList().get(childPosition).getGoods_id();
                        Log.w(TAG, "onClick: " + goods_id);
                        childViewHolder.etAmount_et.setFocusable(false);
                        // Opens DetialRecommendActivity for the item this row currently shows; a
                        // getIsSkill value that is not an integer makes parseInt throw
                        // NumberFormatException.
                        childViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                notifyDataSetChanged();
                                Intent intent = new Intent(mContext, DetialRecommendActivity.class);
                                CarByingJB.DataBean.ListBean bean = list2.get(holder.groupPosition).getList().get(holder.childPosition);
                                intent.putExtra("message_title_s", bean.getGoods_id());
                                intent.putExtra("is_skilol", Integer.parseInt(bean.getIsSkill()));
                                intent.putExtra("distributor_id", bean.getDistributor_id());
                                intent.putExtra("name", String.valueOf(100));
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    convertView.setTag(childViewHolder);
                } else {
                    childViewHolder = (ChildViewHolder) convertView.getTag();
                }
                // A final local copy of the holder, so the handlers below keep this row's holder
                // even after the shared field is reassigned by the next bind.
                final ChildViewHolder viewHolder = childViewHolder;
                viewHolder.groupPosition = groupPosition;
                viewHolder.childPosition = childPosition;
                viewHolder.car_detail_gonghuoshang.setText(list2.get(groupPosition).getInfo().getDistributorName());
                final String goods_id1 = list2.get(groupPosition).getList().get(childPosition).getGoods_id();
                // Rebound on every bind with the current positions: the tap refreshes, sets
                // TYPE_NULL and hides the soft keyboard, then gives the stored values to
                // onItemEditext.
                childViewHolder.etAmount_et.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDataSetChanged();
                        viewHolder.etAmount_et.setInputType(InputType.TYPE_NULL);
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(viewHolder.etAmount_et.getWindowToken(), 0);
                        Log.e(TAG, "onClick: editext=" + list2.get(groupPosition).getList().get(childPosition).getNumber());
                        mOnItemChildEditext.onItemEditext(goods_id1, list2.get(groupPosition).getList().get(childPosition).getNumber(),
                                viewHolder.etAmount_et,
                                list2.get(groupPosition).getList().get(childPosition).getThumb(),
                                list2.get(groupPosition).getList().get(childPosition).getGoods_price(),
                                groupPosition, childPosition,
                                list2.get(groupPosition).getList().get(childPosition).getUnit()
                                );
                    }
                });
                // The handlers parse whatever text the amount field shows at click time, not the
                // stored number.
                final TextView tv = childViewHolder.etAmount_et;
                if (mOnItemChildClickListener != null) {
                    childViewHolder.btnIncrease_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Text that is not an integer throws NumberFormatException; for
                            // example "3" is sent to insertCar2 as 4.
                            int number = Integer.valueOf(tv.getText().toString());
                            notifyDataSetChanged();
                            number = number + 1;
                            mOnItemChildClickListener.insertCar2(list2.get(groupPosition).getList().get(childPosition).getGoods_id(),
                                    number, viewHolder.etAmount_et, viewHolder.btnDecrease_bt,
                                    viewHolder.btnIncrease_bt, groupPosition, childPosition);
                            Log.e(TAG, "onClick:insertCar2 " + list2.get(groupPosition).getList().get(childPosition).getGoods_id());
                        }
                    });
                } else {
                    Log.w("点了jian", "mOnItemChildClickListener = null");
                }
                if (mOnItemChildClickListenerJian != null) {
                    childViewHolder.btnDecrease_bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int number = Integer.valueOf(tv.getText().toString());
                            // The lower bound is 1: "2" calls desCar with 2, while "1" only shows
                            // a toast and makes no callback.
                            if (number > 1) {
                                notifyDataSetChanged();
                                mOnItemChildClickListenerJian.desCar(list2.get(groupPosition).getList().get(childPosition).getGoods_id(), number,
                                        viewHolder.etAmount_et, viewHolder.btnDecrease_bt, viewHolder.btnIncrease_bt,
                                        groupPosition, childPosition);
                                Log.e(TAG, "onClick:desCar " + list2.get(groupPosition).getList().get(childPosition).getGoods_id());
                                Log.e(TAG, "onClick:desCar " + groupPosition + "groupPosition:" + childPosition);
                            } else {
                                ToastUtil.show(mContext, "数量不能低于1");
                            }
                        }
                    });
                }
                // Captured so the checkbox handler flips this exact bean between "1" and "0".
                final CarByingJB.DataBean.ListBean listBean = list2.get(groupPosition).getList().get(childPosition);
                if ("1".equals(listBean.getSelected())) {
                    childViewHolder.radioButton.setChecked(true);
                } else {
                    childViewHolder.radioButton.setChecked(false);
                }
                // Set on every bind; without a selection listener the click leaves the bean
                // unchanged.
                childViewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChexkBoxClickListenerGoods != null) {
                            if (TextUtils.equals(listBean.getSelected(), "1")) {
                                viewHolder.radioButton.setChecked(false);
                                listBean.setSelected("0");
                                onItemChexkBoxClickListenerGoods.onSelectChildItem(list2, false);
                            } else {
                                viewHolder.radioButton.setChecked(true);
                                listBean.setSelected("1");
                                onItemChexkBoxClickListenerGoods.onSelectChildItem(list2, true);
                            }
                        }
                    }
                });
                childViewHolder.tvTitle.setText(list2.get(groupPosition).getList().get(childPosition).getGoods_name());
                // The price string is shown as-is after a ¥ prefix, with no number formatting.
                childViewHolder.textView_price.setText("¥" + list2.get(groupPosition).getList().get(childPosition).getGoods_price());
                String url = list2.get(groupPosition).getList().get(childPosition).getThumb();
                // The request URL is the thumb string with "?w=300" appended; a null thumb becomes
                // the text "null?w=300".
                String url2 = url + "?w=300";
                ImageLoader.getInstance().displayImage(url2, childViewHolder.imageView);
                DisplayImageOptions optionsMy = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .build();
                // This stored number fills the amount field, which the increase and decrease
                // handlers later parse.
                String number = list2.get(groupPosition).getList().get(childPosition).getNumber();
                Log.w("数字", number);
                childViewHolder.etAmount_et.setText(number);
                // imageView_miaoshao is hidden only when getIsSkill is exactly "0"; any other
                // value, including null, shows it.
                if ("0".equals(list2.get(groupPosition).getList().get(childPosition).getIsSkill())) {
                    childViewHolder.imageView_miaoshao.setVisibility(View.GONE);
                } else {
                    childViewHolder.imageView_miaoshao.setVisibility(View.VISIBLE);
                }
            } else {
                Log.w("adapter", "你是空吗");
            }
        } else {
            Log.w("adapter", "你是空吗");
        }
        return convertView;
    }

    @Override
    //二级item是否可选中
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list report clicks on child rows.
        return true;
    }

    /**
     * 一级标签的ViewHolder
     */
    static class GroupViewHolder {
        TextView tvTitle;
        CheckBox radioButton;
        TextView capute;
        LinearLayout ll_shop;
        /**
         * The group index this header is currently bound to.
         */
        int groupPosition;
    }

    /**
     * 二级标签的ViewHolder
     */
    static class ChildViewHolder {
        TextView tvTitle;
        TextView textView_price;
        ImageView imageView;
        EditText etAmount_et;
        Button btnDecrease_bt;
        Button btnIncrease_bt;
        CheckBox radioButton;
        RelativeLayout relativeLayout;
        ImageView imageView_miaoshao;
        TextView car_detail_gonghuoshang;
        int groupPosition;
        /**
         * The child index inside the group, used together with groupPosition to look up the bean
         * in list2.
         */
        int childPosition;

    }
}
