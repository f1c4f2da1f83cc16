/*
 * Lists the user's unpaid orders from the server in a list with pull-to-refresh and load-more, and
 * lets the user delete an order, pay for it or open its details. dingdan_daifu requests one page
 * of "OrderShop.getList". Its callback rebuilds data from page 1 or appends later pages to it, and
 * MesAdapter draws one row per entry in data. Refresh and load-more gestures go through loadData,
 * which waits on a worker thread and then posts to myHandler; the handler sets the page and calls
 * dingdan_daifu. Row clicks hand the order ID or payment URL to the next screen through ACache
 * keys, not Intent extras.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_daifu_list;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_zhifu_MainActivity;
import com.example.hp.cloudbying.owner.dingdan.utils.HorizontalListView;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class daifuFragment extends Fragment{
    /**
     * One map per order row, with keys order_sn, ID, daifu_ming, daifu_shijian, daifu_heji,
     * daifu_shu, daifu_tu and daifu_fukuan; the request callback, the delete callback and
     * MesAdapter all read or change this same list.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Created only when a non-empty first page arrives; later-page appends and deletions notify
     * this instance, so they rely on a first page having set it.
     */
    private MesAdapter adapter;
    private CustomListView list;
    private ACache aCache;
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    /**
     * Page number sent as "page". It is set to 1 before every first-page request, and the value
     * sent with each request is what its callback uses to decide whether to replace or append.
     */
    private int ye = 0;
    /**
     * Message code posted by loadData(1) after a load-more gesture; REFRESH_DATA_FINISH is posted
     * by loadData(0) after a pull-down.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment; loadData's worker thread posts here so list calls and requests happen on that
     * thread, not the worker.
     */
    private Handler myHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }

                    // The list's loading footer is closed before the next page is requested, not
                    // when its response arrives.
                    list.onLoadMoreComplete();
                    // Moves to the next page, e.g. from 1 to 2; the request sent with page 2 takes
                    // the append branch of the callback.
                    ye = ye + 1;
                    dingdan_daifu();
                    break;

                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }

                    list.onRefreshComplete();
                    // Back to page 1, so the response replaces data instead of being appended to
                    // it.
                    ye = 1;
                    dingdan_daifu();
                    break;
                default:
                    break;
            }
        }

    };

    public daifuFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_daifu_fragment, container, false);

        // init must run first because it creates data and data2, which any early callback would
        // use.
        init(v);
        init_wushuju(v);
        return v;
    }

    /**
     * Finds the empty-state views, starts them hidden, and gives the empty state its own
     * pull-to-refresh so the user can retry when there are no orders.
     */
    private void init_wushuju(View view) {
        wushuju = (LinearLayout) view.findViewById(R.id.txjf_yin_zong);
        wushuju.setVisibility(View.GONE);
        final RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) view.findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 so the response rebuilds the list and decides again between the
                // empty state and the list.
                ye = 1;
                dingdan_daifu();
                // The refresh indicator closes after a fixed 3000 ms whether or not the response
                // has arrived.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();//结束刷新
                    }
                }, 3000);
            }
        });
        final QQRefreshHeader header = new QQRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(header);
    }


    private void init(View view) {
        Log.e("lhw", "init: -----待付款");
        aCache = ACache.get(getActivity());
        list = (CustomListView) view.findViewById(R.id.list_daifu_view);
        data = new ArrayList<HashMap<String, Object>>();
        // Scratch list for one later page, separate from data so it can be cleared without
        // touching rows already shown.
        data2 = new ArrayList<HashMap<String, Object>>();

    }


    @Override
    public void onStart() {

        // Runs on every start, including when the user returns from the details or payment screens
        // started below, so the list is rebuilt from page 1 each time.
        ye = 1;
        dingdan_daifu();
        super.onStart();
    }


    private ArrayList<HashMap<String, Object>> data2;


    /**
     * Sends the fixed filter values isGoods=1 and type=1 together with the session and the current
     * page; the callback turns each order into a row map and either replaces or extends data.
     */
    public void dingdan_daifu() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "OrderShop.getList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("isGoods", "1");
        params.put("type", "1");
        // Copied into a final local because the callback runs later, when ye may already have
        // moved on; the value sent with this request decides whether the response replaces or
        // appends.
        final int page = ye;
        params.put("page", page + "");

        okgo<dingdan_daifu_list> okgo1 = new okgo<>();
        okgo1.okgo_http(getContext(), KeyConstants.str_common_url, params, dingdan_daifu_list.class, "待付list");
        okgo1.callBack(new Cc<dingdan_daifu_list>() {
            @Override
            public void CallBack(dingdan_daifu_list tClass) {
                if (page == 1) {
                    // An empty first page hides the list and shows the empty-state text; data is
                    // left unchanged in this case.
                    if (tClass.getData().size() == 0) {
                        wushuju_zi.setText("暂时没有待付款商品");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    } else {
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.GONE);
                        // Cleared before filling so that a refresh does not duplicate rows already
                        // shown.
                        data.clear();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("order_sn", tClass.getData().get(i).getOrderSn());
                            map.put("ID", tClass.getData().get(i).getId());
                            map.put("daifu_ming", tClass.getData().get(i).getDistributorName());
                            map.put("daifu_shijian", tClass.getData().get(i).getAutoCloseExpireTime());
                            map.put("daifu_heji", tClass.getData().get(i).getAmount());

                            // One thumbnail URL per goods line of the order, in response order;
                            // the array length sets how many images the row's horizontal list
                            // shows.
                            String[] tu = new String[tClass.getData().get(i).getOrderGoods().size()];
                            int geshu = 0;
                            for (int f = 0; f < tClass.getData().get(i).getOrderGoods().size(); f++) {
                                tu[f]=tClass.getData().get(i).getOrderGoods().get(f).getThumb();
                                // Adds up the quantity strings, e.g. goods with "2" and "3" give
                                // 5; Integer.parseInt throws NumberFormatException on a blank or
                                // non-numeric quantity.
                                geshu = geshu + Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                            }
                            map.put("daifu_shu", geshu);
                            map.put("daifu_tu", tu);

                            map.put("daifu_fukuan", tClass.getData().get(i).getPayUrl());
                            data.add(map);
                        }
                        // A new adapter is built for every non-empty first page, and WZjianT
                        // attaches the refresh and load-more listeners again before the adapter is
                        // set.
                        adapter = new MesAdapter();
                        WZjianT();
                        list.setAdapter(adapter);
                       list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        });
                    }
                } else {
                    // Later pages are built in data2 and then appended, so earlier rows stay in
                    // place.
                    data2.clear();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("order_sn", tClass.getData().get(i).getOrderSn());
                        map.put("ID", tClass.getData().get(i).getId());
                        map.put("daifu_ming", tClass.getData().get(i).getDistributorName());
                        map.put("daifu_shijian", tClass.getData().get(i).getAutoCloseExpireTime());
                        map.put("daifu_heji", tClass.getData().get(i).getAmount());

                        String[] tu = new String[tClass.getData().get(i).getOrderGoods().size()];
                        int geshu = 0;
                        for (int f = 0; f < tClass.getData().get(i).getOrderGoods().size(); f++) {
                            tu[f]=tClass.getData().get(i).getOrderGoods().get(f).getThumb();
                            geshu = geshu + Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                        }
                        Log.e("lhw", geshu+"CallBack: "+tu.length );
                        map.put("daifu_shu", geshu);
                        map.put("daifu_tu", tu);

                        map.put("daifu_fukuan", tClass.getData().get(i).getPayUrl());
                        data2.add(map);
                    }
                    // Adds the new page after the existing rows, e.g. 10 shown rows plus a page of
                    // 10 gives 20.
                    data.addAll(data2);
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * Posts "OrderShop.statusSetting" with orderId and type=1. When the reply's code is "0", rows
     * with that ID are removed locally and the list is redrawn; otherwise a toast is shown. A
     * reply that is not valid JSON is only printed.
     */
    public void dingdan_shanchu(final String ID) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "1");

        okgo<String> okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getContext(), KeyConstants.str_common_url, map, "删除订单");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "删除订单" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code field is trimmed and compared as the string "0", so a numeric 0 in
                    // the JSON also matches once it is read as a string.
                    if ("0".equals(jsonObject.getString("code").trim())) {

                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map = data.get(i);
                            // Compares the given string with the stored ID value through equals,
                            // so only rows whose stored ID equals that string are removed.
                            if (ID.equals(map.get("ID"))) {
                                data.remove(i);
                            }
                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtil.show(getActivity(), "系统繁忙，稍后再试");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads data directly rather than a copy, so any change to data appears once
     * notifyDataSetChanged is called.
     */
    class MesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final HashMap<String, Object> map = (HashMap<String, Object>) data.get(position);
            // A recycled row view is reused as it is, so every child view is looked up and every
            // listener is set again on each call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_dingdai_gongyong_list, null);
            }
            RelativeLayout go = (RelativeLayout) convertView.findViewById(R.id.list_er);
            RelativeLayout wu_daifa = (RelativeLayout) convertView.findViewById(R.id.list_wu_daifa);//待发货
            RelativeLayout wu_daifu = (RelativeLayout) convertView.findViewById(R.id.list_wu_daifu);
            RelativeLayout wu_daishou = (RelativeLayout) convertView.findViewById(R.id.list_wu_daishou);
            RelativeLayout wu_pingjia = (RelativeLayout) convertView.findViewById(R.id.list_wu_pingjia);
            TextView gongyong_youshangjiao = (TextView) convertView.findViewById(R.id.dingdan_gonggong_youshangjiao);
            TextView shanchu = (TextView) convertView.findViewById(R.id.daifu_shanchu);
            TextView fukuan = (TextView) convertView.findViewById(R.id.daifu_fukuan);
            TextView heji = (TextView) convertView.findViewById(R.id.list_dingdan_heji_zhi);
            TextView shu = (TextView) convertView.findViewById(R.id.xianshi_jian);
            TextView gongsi = (TextView) convertView.findViewById(R.id.list_dingdan_gongsiming);
            wu_daifu.setVisibility(View.VISIBLE);

            // Current time in seconds, to match the unit of daifu_shijian, which is compared
            // against it as an epoch time in seconds.
            long xianzai = System.currentTimeMillis() / 1000;
            int qina = Integer.parseInt(map.get("daifu_shijian").toString());
            // Once the auto-close time has passed, the row shows the closed text and hides the pay
            // button.
            if (qina < xianzai) {
                gongyong_youshangjiao.setText("已关闭");
                wu_daifu.setVisibility(View.VISIBLE);
                fukuan.setVisibility(View.GONE);
            } else {
                Log.e("lhw", "getView: " + (qina - xianzai));
                // Splits the remaining seconds into parts, e.g. 3725 s gives h=1, m=2, s=5; s is
                // only logged and never shown.
                int h = (int) ((qina - xianzai) / 3600);
                int m = (int) ((qina - xianzai) % 3600 / 60);
                int s = (int) ((qina - xianzai) % 3600 % 60);
                Log.e("lhw", "getView: " + h + "时" + m + "分" + s + "秒");
                wu_daifu.setVisibility(View.VISIBLE);
                // When less than an hour remains only minutes are shown, e.g. 125 s shows 2
                // minutes; otherwise hours and minutes are shown.
                if (h == 0) {
                    gongyong_youshangjiao.setText("剩" + m + "分自动关闭");
                } else {
                    gongyong_youshangjiao.setText("剩" + h + "时" + m + "分自动关闭");
                }

            }
            TextView daifu_lei = (TextView) convertView.findViewById(R.id.list_dingdan_sn);
            daifu_lei.setText("订单号:" + map.get("order_sn").toString());
            heji.setText("共:￥" + map.get("daifu_heji").toString());
            shu.setText("共" + map.get("daifu_shu").toString() + "件");

            // Clicks on rr_all, on go and on a thumbnail all open the same details screen for this
            // row's order.
            RelativeLayout rr_all = (RelativeLayout) convertView.findViewById(R.id.rr_all);
            rr_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The order ID and a marker value of "1" go into ACache before the details
                    // screen starts; nothing is put into the Intent.
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie", "1");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);
                }
            });
            gongsi.setText(map.get("daifu_ming").toString());
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by this row's ID; the row disappears only after the server replies
                    // with code "0".
                    dingdan_shanchu(map.get("ID").toString());
                }
            });
            fukuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores a marker value of "2" and this order's payment URL in ACache, then
                    // opens the payment screen.
                    aCache.put("zhifu_qubie", "2");
                    aCache.put("zhifu_url", map.get("daifu_fukuan").toString());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), Dingdan_zhifu_MainActivity.class);
                    startActivity(intent);
                }
            });

            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    aCache.put("xinxi_ID", map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie", "1");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);
                }
            });
            HorizontalListView hListView = (HorizontalListView) convertView.findViewById(R.id.list_dingdan_daifu_hengxiang);
            // A new thumbnail adapter is made on every getView call from the row's daifu_tu array,
            // so the thumbnails always match the row being bound.
            final HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(getContext(), (String[]) map.get("daifu_tu"));
            hListView.setAdapter(hListViewAdapter);
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped thumbnail as selected and redraws the strip before opening
                    // the order details.
                    hListViewAdapter.setSelectIndex(position);
                    hListViewAdapter.notifyDataSetChanged();
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie", "1");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);

                }
            });
            return convertView;
        }
    }

    //点击列表上下拉加载
    private void WZjianT() {
        // A pull-down calls loadData(0), which leads to the refresh message, and scrolling to the
        // end calls loadData(1), which leads to the load-more message.
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });

        list.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });
    }

    /**
     * Waits on a new worker thread and then posts the message for the given type to myHandler; a
     * type other than 0 or 1 posts nothing.
     */
    public void loadData(final int type) {
        new Thread() {
            @Override
            public void run() {
                switch (type) {
                }

                try {
                    // Fixed 2000 ms delay before the message; if the sleep is interrupted, the
                    // message is still posted.
                    Thread.sleep(2000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (type == 0) {
                    myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                } else if (type == 1) {
                    myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                }
            }
        }.start();
    }


    /**
     * Adapter for one row's horizontal strip, showing one image for each thumbnail URL string, in
     * array order.
     */
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter{
        private Context mContext;

        private String[] mIconIDs;

        private LayoutInflater mInflater;

        public HorizontalListViewAdapter_dj_daifu(Context context,String[] ids){
            mContext = context;
            mIconIDs = ids;
            mInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            // The item count is the length of the URL array, so an order with no goods shows an
            // empty strip.
            return mIconIDs.length;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }


        /**
         * Position of the selected thumbnail; -1 means no thumbnail is selected.
         */
        private int selectIndex = -1;
        public View getView(int position, View convertView, ViewGroup parent) {
            final  ViewHolder holder;

            if(convertView==null){
                holder=new ViewHolder();
                convertView=mInflater.inflate(R.layout.list_dingdan_heng_list, null);
                holder.mImage=(ImageView)convertView.findViewById(R.id.img_list_item);

                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            // The selected state is set in both branches because recycled views may still carry
            // the state from another position.
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }
            // Loads the URL with "?w=100" appended and rounds all corners with radius 20 and
            // margin 0; the request is tied to the host activity through Glide.with.
            Glide.with(getActivity())
                    .load(mIconIDs[position]+"?w=100")
                    .bitmapTransform(new RoundedCornersTransformation(getActivity(),20,0,RoundedCornersTransformation.CornerType.ALL))
                    .into(holder.mImage);
            return convertView;
        }

        Bitmap iconBitmap;
        private Bitmap getPropThumnail(int id) {
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap b = convertDrawable2Bitmap(d);
            return b;
        }
        public void setSelectIndex(int i) {
            selectIndex = i;
        }

        public Bitmap convertDrawable2Bitmap(Drawable drawable) {
            // The cast throws ClassCastException for any drawable that is not a BitmapDrawable.
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            return bitmap;
        }

        /**
         * Holds the looked-up image view so that a recycled convertView skips findViewById.
         */
        class ViewHolder{
            private TextView mTitle;
            private ImageView mImage;
        }

    }

}
