/*
 * Shows a paged list of shop orders labelled as awaiting evaluation, fetched through
 * OrderShop.getList with type 4. dingdan_daifu requests the page held in ye: page 1 rebuilds data
 * and a new MesAdapter, and later pages are appended to data. The list's pull-down and load-more
 * gestures go through loadData, a delayed Handler message and an update of ye before the next
 * fetch; a separate RefreshLayout refetches page 1 when the empty-state view is showing. Each row
 * shows its order's thumbnails in a nested horizontal adapter. Its tap targets store the order ID
 * in ACache before opening the detail or evaluation screen.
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
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_pingjia_list;
import com.example.hp.cloudbying.owner.dingdan.utils.HorizontalListView;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class daipingjiaFragment extends Fragment {
    /**
     * Gets its adapter and its refresh and load-more listeners only after the first non-empty page
     * 1 response, so those gestures do nothing before then.
     */
    private CustomListView list;
    /**
     * Rows backing MesAdapter, one map per order with keys order_sn, ID, daiping_ming,
     * daiping_heji, daiping_shu, daiping_tu and daiping_url.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Scratch buffer that holds one later page's rows before they are appended to data.
     */
    private ArrayList<HashMap<String, Object>> data2;
    /**
     * Replaced on every non-empty page 1 response; an appended page only notifies it, so it must
     * already exist by then.
     */
    private MesAdapter adapter;
    private ACache aCache;
    /**
     * Empty-state container; visible only after page 1 comes back with no orders.
     */
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    /**
     * Next page number to request; it is 0 until onStart sets it to 1, and it goes back to 1 on
     * any refresh.
     */
    private int ye = 0;
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Runs on the looper of the thread that built the fragment, so work posted from loadData's
     * background thread reaches the list and the network call there.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Load-more: for example, with ye at 1 the next request asks for page 2, whose
                // rows the callback appends to data.
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the footer indicator before the next page is requested, not when it
                    // arrives.
                    list.onLoadMoreComplete();
                    ye=ye+1;
                    dingdan_daifu();
                    break;
                // Refresh: resets ye to 1, so the callback replaces data and builds a new adapter.
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    list.onRefreshComplete();
                    ye = 1;
                    dingdan_daifu();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and its container attaches
        // it.
        View v = inflater.inflate(R.layout.activity_daipingjia_fragment, container, false);
        // init must run before init_wushuju and before onStart's fetch, because the response
        // callback uses list and wushuju.
        init(v);
        init_wushuju(v);
        return v;
    }

    private void init_wushuju(View view) {
        wushuju = (LinearLayout) view.findViewById(R.id.txjf_yin_zong);
        wushuju.setVisibility(View.GONE);
        // This RefreshLayout drives page-1 reloads while the empty-state view is the one visible.
        final RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) view.findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sets page 1 so a successful response with orders shows the list again and hides
                // the empty view.
                ye = 1;
                dingdan_daifu();
                // The header is closed after a fixed 3000 ms, whether or not the request has
                // answered by then.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                    }
                }, 3000);
            }
        });
        //下拉刷新的头部类
        QQRefreshHeader header = new QQRefreshHeader(getContext());
        refreshLayout.setRefreshHeader(header);
    }

    private void init(View view) {
        Log.e("lhw", "init: -----待评价");
        // The cache is the channel for passing the chosen order to the screens opened from each
        // row.
        aCache = ACache.get(getActivity());
        list = (CustomListView) view.findViewById(R.id.list_pingjia_view);
        data = new ArrayList<>();
        data2 = new ArrayList<>();
    }

    @Override
    public void onStart() {
        // Every time the fragment starts, page 1 is reloaded, so returning from another screen
        // shows the list from its first page again.
        ye = 1;
        dingdan_daifu();
        super.onStart();
    }

    /**
     * Sends OrderShop.getList for the current session and page, then turns the response into row
     * maps whose use depends on the page requested.
     */
    public void dingdan_daifu() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "OrderShop.getList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("isGoods", "1");
        params.put("type", "4");
        // Copies ye into a final local, so the callback decides between replacing and appending by
        // the page actually sent, even if ye changes before the reply.
        final int page = ye;
        params.put("page", page + "");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgo_http(getContext(), KeyConstants.str_common_url, params, dingdan_pingjia_list.class, "評價list");
        okGoRequest.callBack(new Cc<dingdan_pingjia_list>() {
            @Override
            public void CallBack(dingdan_pingjia_list tClass) {
                // Calls size on getData with no null check, so a response without a data list
                // stops here with an exception.
                Log.e("lhw", "CallBack:評價-- " + tClass.getData().size());
                // A requested page of 1 means a first page, which replaces data and builds a new
                // adapter; any other page is appended to data through data2 and only notifies the
                // existing adapter.
                if (page == 1) {
                    // An empty page 1 hides the list and shows the empty view; an empty later page
                    // appends nothing and changes no visibility.
                    if (tClass.getData().size() == 0) {
                        wushuju_zi.setText("暂时没有待评价商品");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    } else {
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.GONE);
                        data.clear();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("order_sn", tClass.getData().get(i).getOrderSn());
                            map.put("ID", tClass.getData().get(i).getId());
                            map.put("daiping_ming", tClass.getData().get(i).getDistributorName());
                            map.put("daiping_heji", tClass.getData().get(i).getAmount());
                            // One thumbnail slot per order item, so an order with two items gives
                            // a two-entry array for the horizontal list.
                            String[] tu = new String[tClass.getData().get(i).getOrderGoods().size()];
                            int geshu = 0;
                            for (int f = 0; f < tClass.getData().get(i).getOrderGoods().size(); f++) {
                                tu[f] = tClass.getData().get(i).getOrderGoods().get(f).getThumb();
                                // Sums the item quantities: items with numbers "2" and "3" give 5,
                                // shown as the piece count. A non-numeric number makes parseInt
                                // throw NumberFormatException.
                                geshu = geshu + Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                                Log.e("lhw", "CallBack: " + tu[f] + "--" + tClass.getData().get(i).getOrderGoods().get(f).getThumb());
                            }
                            Log.e("lhw", geshu + "CallBack: " + tu.length);
                            map.put("daiping_shu", geshu);
                            map.put("daiping_tu", tu);
                            // Stored so the evaluate button can pass the logo URL on through the
                            // cache.
                            map.put("daiping_url", tClass.getData().get(i).getLogo());
                            data.add(map);
                        }
                        // A new adapter over the same data list; WZjianT then attaches the list's
                        // refresh and load-more listeners.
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
                    // Cleared so rows from an earlier appended page are not added again.
                    data2.clear();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("order_sn", tClass.getData().get(i).getOrderSn());
                        map.put("ID", tClass.getData().get(i).getId());
                        map.put("daiping_ming", tClass.getData().get(i).getDistributorName());
                        map.put("daiping_heji", tClass.getData().get(i).getAmount());
                        String[] tu = new String[tClass.getData().get(i).getOrderGoods().size()];
                        int geshu = 0;
                        for (int f = 0; f < tClass.getData().get(i).getOrderGoods().size(); f++) {
                            tu[f] = tClass.getData().get(i).getOrderGoods().get(f).getThumb();
                            geshu = geshu + Integer.parseInt(tClass.getData().get(i).getOrderGoods().get(f).getNumber());
                            Log.e("lhw", "CallBack: " + tu[f] + "--" + tClass.getData().get(i).getOrderGoods().get(f).getThumb());
                        }
                        Log.e("lhw", geshu + "CallBack: " + tu.length);
                        map.put("daiping_shu", geshu);
                        map.put("daiping_tu", tu);
                        map.put("daiping_url", tClass.getData().get(i).getLogo());
                        data2.add(map);
                    }
                    // New rows go after the existing ones; with 10 rows shown and 10 more
                    // returned, the list holds 20.
                    data.addAll(data2);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void WZjianT() {
        // Pull-down on the list goes through loadData(0), which ends in REFRESH_DATA_FINISH.
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        // Reaching the list end goes through loadData(1), which ends in LOAD_DATA_FINISH.
        list.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });

    }

    /**
     * Waits 2000 ms on a new thread and then posts the matching message; type 0 posts a refresh
     * message, type 1 a load-more message, and any other value posts nothing.
     */
    public void loadData(final int type) {
        new Thread() {
            public void run() {
                switch (type) {
                    default:
                        try {
                            // If the sleep is interrupted, the stack trace is printed and the
                            // message is still sent.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (type == 0) {
                            myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        } else if (type == 1) {
                            myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        }
                        break;
                }
            }
        }.start();
    }

    /**
     * Inner class over the fragment's data field, so it sees both replaced and appended rows
     * without being handed a list.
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
        public View getView(int position, View convertView, ViewGroup arg2) {
            // Reads the row's map before any view work; every click listener below captures this
            // map, so a reused view acts on the row it currently shows.
            final HashMap<String, Object> map = data.get(position);
            // Inflation happens only when there is no view to reuse. The child lookups and
            // listeners are set again on every call, so no old row's listeners stay on a reused
            // view.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_dingdai_gongyong_list, null);
            }

            RelativeLayout go = (RelativeLayout) convertView.findViewById(R.id.list_er);
            TextView gonggong_youshangjiao = (TextView) convertView.findViewById(R.id.dingdan_gonggong_youshangjiao);
            gonggong_youshangjiao.setText("待评价");

            RelativeLayout dingdan_daifu_wuliu_you_sei = (RelativeLayout) convertView.findViewById(R.id.list_wu_pingjia);
            dingdan_daifu_wuliu_you_sei.setVisibility(View.VISIBLE);

            TextView pingjia = (TextView) convertView.findViewById(R.id.daiping_qupingjioa);

            TextView jiege = (TextView) convertView.findViewById(R.id.list_dingdan_heji_zhi);
            TextView jian = (TextView) convertView.findViewById(R.id.xianshi_jian);

            TextView ming = (TextView) convertView.findViewById(R.id.list_dingdan_gongsiming);
            TextView list_dingdan_sn = (TextView) convertView.findViewById(R.id.list_dingdan_sn);
            // Each key read here is set by the response callback; a null value for one of them
            // would make toString throw.
            list_dingdan_sn.setText(("订单号:" + map.get("order_sn").toString()));
            jiege.setText("共:\uFFE5" + map.get("daiping_heji").toString());
            jian.setText("共" + map.get("daiping_shu").toString() + "件");
            ming.setText(map.get("daiping_ming").toString());

            RelativeLayout rr_all = (RelativeLayout) convertView.findViewById(R.id.rr_all);
            rr_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The Intent carries no extras: the order ID and the value "4" are put in the
                    // cache under these keys first, so they are stored before startActivity runs.
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie", "4");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);
                }
            });

            HorizontalListView hListView = (HorizontalListView) convertView.findViewById(R.id.list_dingdan_daifu_hengxiang);
            // Each bind builds a fresh thumbnail adapter from this row's daiping_tu array.
            HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(getContext(), (String[]) map.get("daiping_tu"));
            hListView.setAdapter(hListViewAdapter);
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie", "4");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);
                }
            });

            pingjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the detail taps, this stores the logo URL and the ID under separate
                    // keys for the evaluation screen.
                    aCache.put("pingjia_url", map.get("daiping_url").toString());
                    aCache.put("pingjia_ID", map.get("ID").toString());
                    Intent intent = new Intent();
                    intent.setClass(getContext(), Daiping_pingjiaActivity.class);
                    startActivity(intent);
                }
            });

            // The list_er area, rr_all and the thumbnail strip all open the same detail screen in
            // the same way.
            go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aCache.put("xinxi_ID", map.get("ID").toString());
                    aCache.put("dingdan_xiangqing_qubie", "4");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderDetialActivity.class);
                    startActivity(intent);
                }
            });
            return convertView;

        }
    }

    /**
     * Feeds one order's thumbnail URLs to the horizontal list, one cell per URL.
     */
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter {

        /**
         * URL strings for this order's items, not resource IDs; getCount returns their length, so
         * an empty array gives no cells.
         */
        private String[] mIconIDs;
        /**
         * -1 matches no position, so every cell is drawn unselected unless setSelectIndex sets
         * another index.
         */
        private int selectIndex = -1;
        private Context mContext;
        private LayoutInflater mInflater;
        Bitmap iconBitmap;

        public HorizontalListViewAdapter_dj_daifu(Context context, String[] bitmaps) {
            this.mContext = context;
            this.mIconIDs = bitmaps;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Throws NullPointerException if the adapter was built with a null array.
            return mIconIDs.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the URL.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Uses the usual holder pattern: the ImageView is looked up once per inflated view and
            // kept in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.list_dingdan_heng_list, null);
                holder.mImage = (ImageView) convertView.findViewById(R.id.img_list_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Selection state is set on every bind because reused views keep their previous state.
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }
            // Adds the query "?w=100" to each URL and crops the loaded image to a square before
            // showing it.
            Glide.with(getActivity()).load(mIconIDs[position] + "?w=100").bitmapTransform(new CropSquareTransformation(getContext())).into(holder.mImage);
            return convertView;
        }

        private Bitmap getPropThumnail(int id) {
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap b = convertDrawable2Bitmap(d);
            return b;
        }

        /**
         * Holds the child views looked up once per inflated cell.
         */
        class ViewHolder {
            private ImageView mImage;
            private TextView mTitle;
        }

        /**
         * Takes effect on the next getView for each cell; this method does not call
         * notifyDataSetChanged itself.
         */
        public void setSelectIndex(int i) {
            selectIndex = i;
        }

        /**
         * The cast requires a BitmapDrawable; any other Drawable type throws ClassCastException.
         */
        public Bitmap convertDrawable2Bitmap(Drawable drawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bitmap = bd.getBitmap();
            return bitmap;
        }

    }

}
