/*
 * Shows the user's refund requests as a paged list and sends each row to a detail screen chosen by
 * its status. RecommedGoods posts OrderShop.getRefundList with the session cached under "login", a
 * page number and 10 rows per page. Its callback flattens each refund into a HashMap in data,
 * which MesAdapter renders. Page 1 replaces the rows or, when the server returns none, swaps the
 * list for an empty panel; later pages are appended. Pull-to-refresh and load-more go through
 * loadData, whose worker thread waits and then posts to myHandler, which resets or advances
 * startIndex and requests that page; dingdan_cancle and dingdan_shanchu post status changes and
 * reload page 1 on success.
 */
package com.example.hp.cloudbying.refund;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.utils.HorizontalListView;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.refund.adapter.RefundListAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.RefundListJb;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class ReFundSaleListActivity extends AppCompatActivity {

    private static final String  TAG = "ReFundSaleListActivity";
   @BindView(R.id.iv_title_refund_back)
    ImageView ivTitleRefundBack;
    @BindView(R.id.list_daifa_view_tuikuan)
    CustomListView listDaifaViewTuikuan;
    /**
     * Next page to request, starting at 1. Refresh and the status-change methods reset it to 1,
     * and load-more adds 1 before the request goes out.
     */
    private int startIndex = 1;
    /**
     * Set on each non-empty page-1 response; appending a later page calls notifyDataSetChanged on
     * it, so a later page assumes a page-1 load has already filled it.
     */
    private MesAdapter adapter;
    private RefundListAdapter refundListAdapter;
    private static final int REFRESH_DATA_FINISH = 11;//下拉刷新完成
    private static final int LOAD_DATA_FINISH = 10;//加载更多完成
    /**
     * data backs MesAdapter with one map per refund row; data2 is scratch space filled from a
     * later page and then appended to data.
     */
    private ArrayList<HashMap<String, Object>> data,data2;
    /**
     * Overwritten in getView with the ID of the row bound most recently.
     */
    String my_fund_id = "";
    private ACache aCache;
    /**
     * Session token sent as "session" with each list request.
     */
    String session;
    /**
     * Empty-state panel shown instead of the list when page 1 comes back with no rows; wushuju_zi
     * holds its message.
     */
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    List<RefundListJb.DataBean> list_group = new ArrayList<>();
    List<RefundListJb.DataBean.GoodsBean> list_child = null;
    /**
     * Initialised during construction on the main thread, so the no-argument Handler uses the main
     * looper and handleMessage runs on the UI thread, where views may be touched after loadData's
     * worker thread posts.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_DATA_FINISH:
                    //唤起UI线程刷新界面
                    if (adapter != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    //通知listview 刷新数据完毕；
                    listDaifaViewTuikuan.onRefreshComplete();
                    // Refresh restarts from page 1, whose callback replaces data instead of
                    // appending to it.
                    startIndex = 1;
                    RecommedGoods(startIndex);
                    break;
                case LOAD_DATA_FINISH:
                    //唤起UI线程刷新界面
                    if (adapter != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    //通知listview 加载完毕
                    listDaifaViewTuikuan.onLoadMoreComplete();
                    // Advances before requesting: after page 1 is shown, startIndex becomes 2 and
                    // the rows of page 2 are appended.
                    startIndex = startIndex + 1;
                    RecommedGoods(startIndex);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_fund_sale_list);
        ButterKnife.bind(this);
        // The cache must exist before the session is read from it on the next line.
        aCache = ACache.get(this);
        // Read only in onCreate, so every list request sends the session that was cached when the
        // screen was created.
        session = aCache.getAsString("login");
        // initview fires the first request and creates the row lists; init_wushuju must also have
        // run before a response is handled, because the page-1 callback writes to the empty panel
        // and its text.
        initview();
        init_wushuju();
        RecommedGoods(1);
    }
    /**
     * Finds and hides the empty-state panel and wires its own pull-to-refresh layout, so the user
     * can reload page 1 even while the list itself is hidden.
     */
    private void init_wushuju() {
        wushuju = (LinearLayout) findViewById(R.id.txjf_yin_zong);
        wushuju.setVisibility(View.GONE);
        final RefreshLayout        refreshLayout = (RefreshLayout) findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) findViewById(R.id.txjf_yin_zi);
        //设置刷新监听
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh on the empty panel ends its animation after one second and then
                // reloads page 1.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                        startIndex = 1;
                        RecommedGoods(startIndex);
                    }
                }, 1000);
            }
        });
        //设置定制的刷新
        QQRefreshHeader header = new QQRefreshHeader(this);
        // Replaces the layout's default header with a QQRefreshHeader, which is drawn during the
        // pull.
        refreshLayout.setRefreshHeader(header);
    }
    @OnClick({R.id.iv_title_refund_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_refund_back:
                finish();
                break;
        }
    }
    private void initview() {
        setRefreshAndLoadListeners();
        startIndex = 1;
        RecommedGoods(startIndex);
        // The callbacks of RecommedGoods clear and append to data and data2, so both lists must
        // exist by the time a response is handled.
        data = new ArrayList<HashMap<String, Object>>();
        data2 = new ArrayList<HashMap<String, Object>>();
    }
    /**
     * Requests one page of refunds. page is final so the callback can tell the two cases apart:
     * page 1 rebuilds data and rebinds the adapter, and any other page appends its rows to data.
     */
    public void RecommedGoods(final int page) {
        Log.w("rec_city_id", KeyConstants.str_city_id);
        // When the shared static city id is null or empty, a default is written into KeyConstants
        // before the request is built.
        if (TextUtils.isEmpty	(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.getRefundList");
        map.put("session", session);
        map.put("page", ""+page);
        // Page size: the server is asked for 10 rows per page.
        map.put("number", "10");
        okgo<RefundListJb> okGoRequest = new okgo<>();
        okGoRequest.okgo_http(this, KeyConstants.str_common_url, map, RefundListJb.class, "获取退款列表");
        okGoRequest.callBack(new Cc<RefundListJb>() {
            @Override
            public void CallBack(RefundListJb tClass) {
                if (page ==1) {
                    //判断当总等于零的时候，将数据抽取消，显示默认图片
                    if ( tClass.getData().size() == 0 ) {
                        wushuju_zi.setText("暂时没有待发货商品");
                        wushuju.setVisibility(View.VISIBLE);
                        listDaifaViewTuikuan.setVisibility(View.GONE);
                    } else {
                        listDaifaViewTuikuan.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.GONE);
                        data.clear();
                        Log.e(TAG, "CallBack: 长度"+ tClass.getData().size());
                        // Each refund becomes one map whose keys getView reads by name; renaming a
                        // key here needs the same change there.
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("order_static_text", tClass.getData().get(i).getStatus_txt());
                            map.put("order_static", tClass.getData().get(i).getDisInfo().getStatus());
                            map.put("order_sn", tClass.getData().get(i).getOrder_info().getOrder_sn());
                            map.put("ID", tClass.getData().get(i).getId());
                            map.put("daifa_ming", tClass.getData().get(i).getDisInfo().getName());
                            // The refund's amount; "daifa_shu" holds the summed quantity.
                            map.put("daifa_heji", tClass.getData().get(i).getMoney());
                            // tu holds one thumbnail URL per goods item and feeds the horizontal
                            // strip in the row.
                            String[] tu = new String[tClass.getData().get(i).getGoods().size()];
                            int geshu = 0;
                                for (int f = 0; f < tClass.getData().get(i).getGoods().size(); f++) {
                                tu[f] = tClass.getData().get(i).getGoods().get(f).getThumb();
                                // Quantities are summed: goods numbered "2" and "3" give 5, shown
                                // as "共5件". Each number must be a decimal integer string, or
                                // parseInt throws NumberFormatException.
                                geshu += Integer.parseInt(tClass.getData().get(i).getGoods().get(f).getNumber());
                                Log.e(TAG, "CallBack: "+tu[f] +"--"+ tClass.getData().get(i).getGoods().get(f).getThumb());
                            }
                            Log.e(TAG, geshu + "CallBack: " + tu.length);
                            map.put("daifa_shu", geshu);
                            map.put("daifa_tu", tu);
                            map.put("daifa_tuikuanbiaoshi",tClass.getData().get(i).getOrder_info().getRefund_status());
                            data.add(map);
                        }
                        // A new adapter is set on each non-empty page-1 response, and the refresh
                        // and load-more listeners are registered again.
                        adapter = new MesAdapter();
                        setRefreshAndLoadListeners();
                        listDaifaViewTuikuan.setAdapter(adapter);
                        // Tapping a list row itself does nothing; navigation happens through the
                        // click listeners set in getView.
                        listDaifaViewTuikuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    }
                } else {
                    // Cleared per page so only this page's rows get appended; an empty page
                    // appends nothing.
                    data2.clear();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("order_static_text", tClass.getData().get(i).getStatus_txt());
                        map.put("order_static", tClass.getData().get(i).getDisInfo().getStatus());
                        map.put("order_sn", tClass.getData().get(i).getOrder_info().getOrder_sn());
                        map.put("ID", tClass.getData().get(i).getId());
                        map.put("daifa_ming", tClass.getData().get(i).getDisInfo().getName());
                        map.put("daifa_heji", tClass.getData().get(i).getMoney());
                        String[] tu = new String[tClass.getData().get(i).getGoods().size()];
                        int geshu = 0;
                        for (int f = 0; f < tClass.getData().get(i).getGoods().size(); f++) {
                            tu[f] = tClass.getData().get(i).getGoods().get(f).getThumb();
                            geshu += Integer.parseInt(tClass.getData().get(i).getGoods().get(f).getNumber());
                            Log.e(TAG, "CallBack: "+tu[f] +"--"+ tClass.getData().get(i).getGoods().get(f).getThumb());
                        }
                        Log.e(TAG, geshu + "CallBack: " + tu.length);
                        map.put("daifa_shu", geshu);
                        map.put("daifa_tu", tu);
                        map.put("daifa_tuikuanbiaoshi",tClass.getData().get(i).getOrder_info().getRefund_status());
                        data2.add(map);
                    }
                    data.addAll(data2);
                    // Relies on adapter having been set by an earlier non-empty page 1.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    //设置上拉下拉监听
    private void setRefreshAndLoadListeners() {
        // Pull-down maps to type 0 and pull-up to type 1 in loadData.
        listDaifaViewTuikuan.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载刷新的数据
                loadData(0);
            }
        });
        listDaifaViewTuikuan.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载刷新的数据
                loadData(1);
            }
        });

    }
    //请求数据加载
    public void loadData(final int type) {
        // Runs off the UI thread: it waits two seconds, then posts a message to myHandler, which
        // makes the request on the UI thread. Type 0 posts REFRESH_DATA_FINISH and type 1 posts
        // LOAD_DATA_FINISH. Because the switch has only a default branch, any other value only
        // sleeps and sends nothing.
        new Thread() {
            public void run() {
                switch (type) {

                default:

                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the wait short, and the message is still sent
                    // afterwards.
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
     * Renders data as order-style rows. Each bind rebuilds every text, click target and thumbnail
     * strip from the row's map, so a recycled view never keeps an earlier row's listeners.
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
            public View getView(final int position, View convertView, ViewGroup arg2) {
                // The row's map is final so the click listeners below read this row's values when
                // they fire.
                final HashMap<String, Object> map = data.get(position);
                if (convertView == null) {
                    // Inflated once per recycled slot; later binds reuse it without a holder and
                    // look each child view up again.
                    convertView = getLayoutInflater().inflate(R.layout.list_dingdai_gongyong_list, null);
                }
                //点击跳转到订单详情点击事件
                RelativeLayout go = (RelativeLayout) convertView.findViewById(R.id.list_er);
                //判断点击商品展示的数据类型
                TextView tishi = (TextView) convertView.findViewById(R.id.dingdan_gonggong_youshangjiao);
                my_fund_id = map.get("ID").toString();
                String str_stutic = map.get("order_static").toString();
                // The refund's status picks its detail screen: waiting, refused, closed, or done.
                final Class<?> detail;
                // Example: "20" opens the waiting screen, "-10" the refusal screen, "-20" the
                // closed screen, and any other value, such as "30", the success screen.
                if ("10".equals(str_stutic) || "20".equals(str_stutic) || "-30".equals(str_stutic)) {
                    detail = WaiteReFundDetialMessagesActivity.class;
                } else if ("-10".equals(str_stutic)) {
                    detail = RefuseReFubdActivity.class;
                } else if ("-20".equals(str_stutic)) {
                    detail = CloseReFundActivity.class;
                } else {
                    detail = ReFundSuccessActivity.class;
                }
                tishi.setText(map.get("order_static_text").toString());
                RelativeLayout daifa = (RelativeLayout) convertView.findViewById(R.id.list_wu_daifa);
                daifa.setVisibility(View.VISIBLE);
                TextView tuikuan = (TextView) convertView.findViewById(R.id.daifa_tuikuan);
                TextView view1 = (TextView) convertView.findViewById(R.id.daifa_tuikuan_delete);
                //合计
                TextView jiege = (TextView) convertView.findViewById(R.id.list_dingdan_heji_zhi);
                //件数 一共多少件
                TextView jian = (TextView) convertView.findViewById(R.id.xianshi_jian);
                //代发公司
                TextView ming = (TextView) convertView.findViewById(R.id.list_dingdan_gongsiming);
                TextView  list_dingdan_sn = (TextView) convertView.findViewById(R.id.list_dingdan_sn);
                list_dingdan_sn.setText("订单号:" + map.get("order_sn").toString());
                // The amount is shown exactly as stored after the currency sign, with no number
                // formatting.
                jiege.setText("共:￥" + map.get("daifa_heji").toString());
                jian.setText("共" + map.get("daifa_shu").toString() + "件");
                ming.setText(map.get("daifa_ming").toString());
                RelativeLayout rr_all = (RelativeLayout) convertView.findViewById(R.id.rr_all);
                rr_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // rr_all, the 查看详情 button and the list_er area all open the same detail
                        // screen, passing the refund ID as "my_fund_id".
                        Intent intent = new Intent(ReFundSaleListActivity.this, detail);
                        intent.putExtra("my_fund_id", map.get("ID").toString());
                        startActivity(intent);
                    }
                });
                tuikuan.setText("查看详情");
                tuikuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ReFundSaleListActivity.this, detail);
                        intent.putExtra("my_fund_id", map.get("ID").toString());
                        startActivity(intent);
                    }
                });
                go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(ReFundSaleListActivity.this, detail);
                        intent.putExtra("my_fund_id",map.get("ID").toString());
                        startActivity(intent);
                    }
                });
                //点击商品跳转到退款详情
                HorizontalListView hListView = (HorizontalListView) convertView.findViewById(R.id.list_dingdan_daifu_hengxiang);
                // A new strip adapter is built for each bind from the row's thumbnail array, so
                // the selected cell does not carry over to a recycled row.
                final HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(ReFundSaleListActivity.this, (String[]) map.get("daifa_tu"));
                hListView.setAdapter( hListViewAdapter);
                hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Marks the tapped thumbnail as selected and redraws the strip before the
                        // detail screen opens.
                        hListViewAdapter.setSelectIndex(position);
                        hListViewAdapter.notifyDataSetChanged();
                        // This path passes the id through the cache under "xinxi_ID", with
                        // "dingdan_xiangqing_qubie" set to "2", and as the intent extra.
                        aCache.put("xinxi_ID", map.get("ID").toString());
                        aCache.put("dingdan_xiangqing_qubie", "2");
                        Intent intent = new Intent();
                        intent.setClass(ReFundSaleListActivity.this, detail);
                        intent.putExtra("my_fund_id", map.get("ID").toString());
                        startActivity(intent);
                    }
                });
                return convertView;
            }
    }
    /*-----------------------
	订单取消
	-----------------------*/
    public void dingdan_cancle(final String ID) {
        // Posts OrderShop.statusSetting with type "1" for the given order ID. It takes the session
        // from HawkUtil, not from the value cached under "login".
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "1");
        Log.e(TAG, "订单ID=" + ID);
        okgo<String> okGoRequest = new okgo<>();
        okGoRequest.okgohttp_Object(this, KeyConstants.str_common_url, map, "删除订单");
        okGoRequest.callBackObject (new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e(TAG, "删除订单" + result);
                try {
                    // Success means the response code, trimmed, equals "0". Any other code shows
                    // the failure toast, and unparsable JSON is only logged.
                    if ("0".equals(new JSONObject(result).getString("code").trim())) {
                        // Drops matching rows locally and redraws, then requests page 1 again so
                        // the list matches the server.
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map1 = new HashMap<String, Object>();
                            map1 = data.get(i);
                            //如果搜索到这一项,就删除
                            if (ID.equals(map1.get("ID"))) {
                                data.remove(i);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        startIndex = 1;
                        RecommedGoods(startIndex);
                        ToastUtil.show(ReFundSaleListActivity.this, "删除成功");
                    } else {
                        ToastUtil.show(ReFundSaleListActivity.this, "删除失败请刷新再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*-----------------------
	删除订单
	-----------------------*/
    public void dingdan_shanchu(final String ID) {
        // Same flow as dingdan_cancle but sends type "3"; its toasts use the cancel wording.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "3");
        Log.e(TAG, "订单ID=" + ID);
        okgo<String> okGoRequest = new okgo<>();
        okGoRequest.okgohttp_Object(this, KeyConstants.str_common_url, map, "取消订单");
        okGoRequest.callBackObject (new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e(TAG, "删除订单" + result);
                try {
                    // Success is again a trimmed code of "0"; a JSONException leaves the list
                    // untouched.
                    if ("0".equals(new JSONObject(result).getString("code").trim())) {
                        for (int i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map1 = new HashMap<String, Object>();
                            map1 = data.get(i);
                            //如果搜索到这一项,就删除
                            if (ID.equals(map1.get("ID"))) {
                                data.remove(i);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Page 1 is requested again after the local removal, and its response
                        // replaces data with the server's list.
                        startIndex = 1;
                        RecommedGoods(startIndex);
                        ToastUtil.show(ReFundSaleListActivity.this, "取消成功");
                    } else {
                        ToastUtil.show(ReFundSaleListActivity.this, "取消失败请刷新再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Feeds the horizontal thumbnail strip in each refund row: one cell per URL in the given
     * array, with at most one cell marked selected.
     */
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter {
        Bitmap iconBitmap;
        private Context mContext;
        private LayoutInflater mInflater;
        private String[] mIconIDs;
        /**
         * -1 means no cell is selected. setSelectIndex only stores the index, so the caller must
         * notify the adapter for the change to show.
         */
        private int selectIndex = -1;

        public HorizontalListViewAdapter_dj_daifu(Context context, String[] ids) {
            mContext = context;
            mIconIDs = ids;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The cell count equals the length of the URL array; a refund with no goods gives an
            // empty strip.
            return mIconIDs.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the URL.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            private ImageView mImage;
            private TextView mTitle;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The holder keeps the image view from the first inflation, so reused cells skip
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.list_dingdan_heng_list, null);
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
            // Appends "?w=100" to each URL, so a URL ending in a.jpg becomes a.jpg?w=100. The
            // loaded image is cropped to a square before it is set.
            Glide.with(ReFundSaleListActivity.this).load( mIconIDs[position]+"?w=100").bitmapTransform(new CropSquareTransformation(ReFundSaleListActivity.this)).into(holder.mImage);
            return convertView;
        }

        /**
         * Loads a drawable resource by id and returns its bitmap through convertDrawable2Bitmap.
         */
        private Bitmap getPropThumnail(int id) {
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap b = convertDrawable2Bitmap(d);
            return b;
        }

        public void setSelectIndex(int i) {
            selectIndex = i;
        }
        /**
         * Casts without checking, so a drawable that is not a BitmapDrawable throws
         * ClassCastException.
         */
        public Bitmap convertDrawable2Bitmap(Drawable drawable) {
            Bitmap bitmap;
            BitmapDrawable bd = (BitmapDrawable) drawable;
            bitmap = bd.getBitmap();
            return bitmap;
        }
    }
}
