/*
 * Shows a paged list of community-group orders, filtered by status tabs. Each tab click stores its
 * status code in ACache, highlights the tab through setTabSelection and calls getOrders for page
 * 1. onResume reads that cached code back to restore the same tab and reload it. getOrders posts a
 * Shop.getOrderList request and either replaces the shared data list (page 1) or appends to it;
 * MesAdapter renders that list, with a nested thumbnail adapter for each order. Pull-to-refresh
 * and load-more go through loadData, which waits on a worker thread and then hands back to
 * myHandler on the main thread to refetch.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.FwActivity;
import com.example.hp.cloudbying.owner.JavaBean.shetuanOrderJB;
import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;
import com.example.hp.cloudbying.owner.dingdan.utils.HorizontalListView;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class SheTuanDingdanMainActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {


    private ArrayList<Fragment> fragmentList;
    private RelativeLayout shehui_fanhui;
    private LinearLayout quanbu;
    private LinearLayout daifu;
    private LinearLayout daifa;
    private LinearLayout daishou;

    private View quanbu_xian;
    private View daifu_xian;
    private View daifa_xian;
    private View daishou_xian;
    private CustomListView list_order_shehui;

    private TextView quanbu_wz;
    private TextView daifu_wz;
    private TextView daifa_wz;
    private TextView daishou_wz;
    private TextView finish_selected;
    private TextView finish_shehui;
    private View finish_xian_shehui;

    /**
     * Orders shown by MesAdapter. Page 1 replaces this list with the response list and later pages
     * append to it, which is why the adapter reads this field rather than keeping its own copy.
     */
    private List<shetuanOrderJB.DataBean> data = new ArrayList<shetuanOrderJB.DataBean>();
    /**
     * Holds the most recent non-first page before it is appended to data.
     */
    List<shetuanOrderJB.DataBean> data2 = new ArrayList<shetuanOrderJB.DataBean>();
    private MesAdapter adapter;
    /**
     * 1-based page number of the last request; reset to 1 on every tab change and refresh, and
     * incremented on load-more.
     */
    private int page = 1;
    /**
     * Status code sent as the status parameter and reused by refresh and load-more; the tabs use
     * "1" to "5".
     */
    private String currentStatus = "1";
    private LinearLayout ll_finish_order;
    /**
     * Message codes that loadData posts to myHandler: 10 after load-more and 11 after
     * pull-to-refresh.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    private int ye = 1;
    private ACache aCache;
    /**
     * Highlighted labels for four of the tabs, bound by ButterKnife in onCreate; the finished
     * tab's highlighted label is looked up by id in init instead.
     */
    @BindView(R.id.dquanbu_slected)
    TextView dquanbuSlected;
    @BindView(R.id.ddaifu_selected)
    TextView ddaifuSelected;
    @BindView(R.id.ddaifa_selected)
    TextView ddaifaSelected;
    @BindView(R.id.ddaishou_selected)
    TextView ddaishouSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_main_shetuan);
        // Binding must follow setContentView so that the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        init();

    }

    /**
     * Looks up the header, the tab containers, their plain labels and their underline views, and
     * routes clicks on the back button and all five tabs to onClick.
     */
    private void init() {
        aCache = ACache.get(getApplicationContext());
        ((TextView) findViewById(R.id.shehui_biaoti)).setText("订单列表");
        shehui_fanhui = (RelativeLayout) findViewById(R.id.shehui_fanhui_xiugai);
        shehui_fanhui.setVisibility(View.VISIBLE);
        quanbu = (LinearLayout) findViewById(R.id.djquanbu_shehui);
        daifu = (LinearLayout) findViewById(R.id.djdaifu_shehui);
        daifa = (LinearLayout) findViewById(R.id.djdaifa_shehui);
        daishou = (LinearLayout) findViewById(R.id.djdaishou_shehui);
        list_order_shehui = findViewById(R.id.list_order_shehui);
        quanbu_wz = findViewById(R.id.dquanbu_shehui);
        daifu_wz = findViewById(R.id.ddaifu_shehui);
        daifa_wz = findViewById(R.id.ddaifa_shehui);
        daishou_wz = findViewById(R.id.ddaishou_shehui);
        quanbu_xian = findViewById(R.id.dquanbu_xian_shehui);
        daifu_xian = findViewById(R.id.ddaifu_xian_shehui);
        daifa_xian = findViewById(R.id.ddaifa_xian_shehui);
        daishou_xian = findViewById(R.id.ddaishou_xian_shehui);
        ll_finish_order = findViewById(R.id.ll_finish_order);


        finish_shehui = findViewById(R.id.finish_shehui);
        finish_selected = findViewById(R.id.finish_selected);
        finish_xian_shehui = findViewById(R.id.finish_xian_shehui);
        shehui_fanhui.setOnClickListener(this);
        quanbu.setOnClickListener(this);
        daifu.setOnClickListener(this);
        daifa.setOnClickListener(this);
        daishou.setOnClickListener(this);
        ll_finish_order.setOnClickListener(this);

        // The rr_try view opens FwActivity directly instead of going through onClick.
        findViewById(R.id.rr_try).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SheTuanDingdanMainActivity.this, FwActivity.class);
                startActivity(intent);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores the tab chosen last, using the string code that setTabSelection stored. For
        // example, "4" re-selects the finished tab and loads status 4, page 1; any other value
        // falls back to the first tab.
        Log.e("dingdan_qubie_shetuan", aCache.getAsString("dingdan_qubie_shetuan").toString());
        if ("1".equals(aCache.getAsString("dingdan_qubie_shetuan").toString())) {
            // onClick highlights the tab, stores the code and requests page 1 itself before this
            // branch requests it again.
            onClick(quanbu);
            currentStatus = "1";
            page = 1;
            getOrders(currentStatus, page);

        } else if ("2".equals(aCache.getAsString("dingdan_qubie_shetuan").toString())) {
            onClick(daifu);
            currentStatus = "2";
            page = 1;
            getOrders(currentStatus, page);
        } else if ("3".equals(aCache.getAsString("dingdan_qubie_shetuan").toString())) {
            onClick(daifa);
            currentStatus = "3";
            page = 1;
            getOrders(currentStatus, page);
        } else if ("4".equals(aCache.getAsString("dingdan_qubie_shetuan").toString())) {
            onClick(ll_finish_order);
            currentStatus = "4";
            page = 1;
            getOrders(currentStatus, page);
        } else if ("5".equals(aCache.getAsString("dingdan_qubie_shetuan").toString())) {
            onClick(daishou);
            currentStatus = "5";
            page = 1;
            getOrders(currentStatus, page);
        } else {
            // onClick(quanbu) highlights the first tab and stores "1", after which currentStatus
            // becomes "0" and status 0 is requested.
            onClick(quanbu);
            currentStatus = "0";
            page = 1;
            getOrders(currentStatus, page);
        }

    }

    /**
     * Each tab resets paging: it stores its code, highlights the tab whose index is one less than
     * its status code (daishou is index 4 and status "5") and requests page 1.
     */
    @Override
    public void onClick(View v) {
        if (v == shehui_fanhui) {
            finish();
        } else if (v == quanbu) {
            // Stored as a number here; setTabSelection then overwrites the key with the string "1"
            // that onResume compares against.
            aCache.put("dingdan_qubie_shetuan", 1);
            setTabSelection(0);
            currentStatus = "1";
            page = 1;
            getOrders("1", page);

        } else if (v == daifu) {
            aCache.put("dingdan_qubie_shetuan", 2);

            setTabSelection(1);
            currentStatus = "2";
            page = 1;
            getOrders("2", page);

        } else if (v == daifa) {
            aCache.put("dingdan_qubie_shetuan", 3);
            setTabSelection(2);
            currentStatus = "3";
            page = 1;
            getOrders("3", page);

        } else if (v == ll_finish_order) {
            aCache.put("dingdan_qubie_shetuan", 4);
            setTabSelection(3);
            currentStatus = "4";
            page = 1;
            getOrders("4", page);
        } else if (v == daishou) {
            aCache.put("dingdan_qubie_shetuan", 5);
            setTabSelection(4);
            currentStatus = "5";
            page = 1;
            getOrders("5", page);
        }
    }

    /**
     * Shows the chosen tab's selected label and underline and hides its plain label, after
     * clearSelection resets all five tabs; it also stores the string code index+1 in ACache. An
     * index outside 0–4 leaves every tab unselected.
     */
    private void setTabSelection(int index) {
        clearSelection();
        switch (index) {
            case 0:
                aCache.put("dingdan_qubie_shetuan", "1");
                dquanbuSlected.setVisibility(View.VISIBLE);
                quanbu_wz.setVisibility(View.GONE);
                quanbu_xian.setVisibility(View.VISIBLE);
                break;
            case 1:
                aCache.put("dingdan_qubie_shetuan", "2");
                ddaifuSelected.setVisibility(View.VISIBLE);
                daifu_wz.setVisibility(View.GONE);
                daifu_xian.setVisibility(View.VISIBLE);
                break;
            case 2:
                aCache.put("dingdan_qubie_shetuan", "3");
                ddaifaSelected.setVisibility(View.VISIBLE);
                daifa_wz.setVisibility(View.GONE);
                daifa_xian.setVisibility(View.VISIBLE);
                break;
            case 3:
                aCache.put("dingdan_qubie_shetuan", "4");
                finish_selected.setVisibility(View.VISIBLE);
                finish_shehui.setVisibility(View.GONE);
                finish_xian_shehui.setVisibility(View.VISIBLE);
                break;
            case 4:
                aCache.put("dingdan_qubie_shetuan", "5");
                ddaishouSelected.setVisibility(View.VISIBLE);
                daishou_wz.setVisibility(View.GONE);
                daishou_xian.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns every tab to its plain label with no underline, so only the tab chosen next stays
     * highlighted.
     */
    private void clearSelection() {
        dquanbuSlected.setVisibility(View.GONE);
        quanbu_wz.setVisibility(View.VISIBLE);
        ddaifuSelected.setVisibility(View.GONE);
        daifu_wz.setVisibility(View.VISIBLE);
        ddaifaSelected.setVisibility(View.GONE);
        daifa_wz.setVisibility(View.VISIBLE);
        ddaishouSelected.setVisibility(View.GONE);
        daishou_wz.setVisibility(View.VISIBLE);
        finish_selected.setVisibility(View.GONE);
        finish_shehui.setVisibility(View.VISIBLE);
        finish_xian_shehui.setVisibility(View.GONE);
        quanbu_xian.setVisibility(View.GONE);
        daifu_xian.setVisibility(View.GONE);
        daifa_xian.setVisibility(View.GONE);
        daishou_xian.setVisibility(View.GONE);
    }


    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Maps a pager page index to the same tab highlight as setTabSelection; unlike onClick, it
     * does not fetch orders.
     */
    @Override
    public void onPageSelected(int arg0) {
        setTabSelection(arg0);
    }


    /**
     * Requests one page of orders for a status. The callback uses the page parameter, not the
     * field, to decide between replacing and appending, and a response with a nonzero code changes
     * nothing.
     */
    public void getOrders(final String status, final int page) {
        Log.e("page", page + ",,,");
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.getOrderList");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("status", status);
        map.put("page", String.valueOf(page));
        // A first page hides the list until the response shows whether there are any orders.
        if (page == 1) {
            list_order_shehui.setVisibility(View.GONE);
        }
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp(SheTuanDingdanMainActivity.this, KeyConstants.str_common_url, map, shetuanOrderJB.class, "社团订单");
        okGoRequest.callBack(new Cc<shetuanOrderJB>() {
            @Override
            public void CallBack(shetuanOrderJB response) {
                if (response.getCode() == 0) {
                    if (page == 1) {
                        // An empty first page keeps the list hidden and leaves data, and any
                        // earlier adapter, as they are.
                        if (response.getData().size() == 0) {
                            list_order_shehui.setVisibility(View.GONE);

                        } else {
                            list_order_shehui.setVisibility(View.VISIBLE);
                            // A new MesAdapter and fresh refresh and load-more listeners are
                            // installed on each non-empty first page.
                            data.clear();
                            data = response.getData();
                            adapter = new MesAdapter();
                            WZjianT();
                            list_order_shehui.setAdapter(adapter);
                        }
                    } else {
                        // Later pages are appended: for example, 10 orders already shown plus 10
                        // from page 2 gives 20.
                        data2.clear();
                        data2 = response.getData();
                        data.addAll(data2);
                    }
                    // The adapter is only created once a first page with orders has arrived
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    Log.e("data.size", data.size() + "///");


                }
            }
        });
    }

    /**
     * Pull-to-refresh calls loadData(0) and load-more calls loadData(1); both end in myHandler.
     */
    private void WZjianT() {
        list_order_shehui.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        list_order_shehui.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });

    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can touch
     * the list view after loadData's worker thread posts.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the refresh indicator and reloads the current status from page 1.
                    list_order_shehui.onRefreshComplete();
                    page = 1;
                    getOrders(currentStatus, page);
                    break;
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the load-more indicator and requests the next page, for example page 2
                    // after the first page.
                    list_order_shehui.onLoadMoreComplete();
                    page = page + 1;
                    getOrders(currentStatus, page);
                    break;
            }
        }
    };

    /**
     * Waits about 2 s off the main thread, then posts REFRESH_DATA_FINISH for type 0 or
     * LOAD_DATA_FINISH for type 1; other types post nothing.
     */
    public void loadData(final int type) {
        new Thread() {


            @Override
            public void run() {
                switch (type) {

                }

                try {
                    // Sleeping here rather than on the main thread keeps the UI responsive during
                    // the delay.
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
     * Feeds one order's goods thumbnails to a HorizontalListView; getItem returns the position
     * rather than the goods entry.
     */
    class HorizontalListViewAdapter_dj_daifu extends BaseAdapter {
        Bitmap iconBitmap;
        private Context mContext;
        private LayoutInflater mInflater;
        private List<shetuanOrderJB.DataBean.GoodsListBean> mIconIDs;
        /**
         * Starts at -1, which matches no position, so cells are drawn unselected unless it is
         * changed.
         */
        private int selectIndex = -1;

        public HorizontalListViewAdapter_dj_daifu(
                Context context, List<shetuanOrderJB.DataBean.GoodsListBean> ids) {
            mContext = context;
            mIconIDs = ids;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mIconIDs.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // The holder is stored as the view's tag so that recycled views skip the findViewById
            // lookup.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.list_dingdan_heng_list, null);
                holder.mImage = (ImageView) convertView
                        .findViewById(R.id.img_list_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }
            // Loads each goods thumb URL through Glide, cropped to a square, into the recycled
            // image view.
            Glide.with(SheTuanDingdanMainActivity.this).load(mIconIDs.get(position).getThumb()).bitmapTransform(new CropSquareTransformation(SheTuanDingdanMainActivity.this)).into(holder.mImage);
            return convertView;
        }

        class ViewHolder {
            private ImageView mImage;
            private TextView mTitle;
        }
    }

    /**
     * Renders the outer data list and reads the field on every call, so appended pages show after
     * notifyDataSetChanged.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are, so every field and listener below is set again
            // on each bind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.adapter_shehui_order_layout, null);
            }
            TextView textView = convertView.findViewById(R.id.shehui_order_id);
            textView.setText("订单号" + data.get(position).getOrderSn());

            TextView shehui_order_text = convertView.findViewById(R.id.shehui_order_text);
            shehui_order_text.setText(data.get(position).getOrderStatusText());


            TextView xianshi_jian_shequ = convertView.findViewById(R.id.xianshi_jian_shequ);
            xianshi_jian_shequ.setText("共" + data.get(position).getGoodsNum() + "件");

            TextView list_dingdan_sn = convertView.findViewById(R.id.list_dingdan_sn_shequ);
            list_dingdan_sn.setText("下单时间:" + data.get(position).getCreateTimeText());

            TextView list_dingdan_heji_zhi_shequ = convertView.findViewById(R.id.list_dingdan_heji_zhi_shequ);
            list_dingdan_heji_zhi_shequ.setText("共:￥" + data.get(position).getOrderAmount());


            // The listener captures position, so it opens the detail for the order this row showed
            // when it was bound.
            convertView.findViewById(R.id.order_rr_match).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SheTuanDingdanMainActivity.this, ZTSheQuOderDetialActivity.class);
                    intent.putExtra("order_id", data.get(position).getOrderId());
                    startActivity(intent);
                }
            });
            HorizontalListView hListView = convertView
                    .findViewById(R.id.list_shequ_hengxiang);
            // A new thumbnail adapter is built on each bind from this order's goods list.
            HorizontalListViewAdapter_dj_daifu hListViewAdapter = new HorizontalListViewAdapter_dj_daifu(SheTuanDingdanMainActivity.this, data.get(position).getGoodsList());
            hListView.setAdapter(hListViewAdapter);
            // Tapping any thumbnail opens the same order detail as tapping the row; the tapped
            // thumbnail's index is not used.
            hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                    Intent intent = new Intent(SheTuanDingdanMainActivity.this, ZTSheQuOderDetialActivity.class);
                    intent.putExtra("order_id", data.get(position).getOrderId());
                    startActivity(intent);
                }
            });
            return convertView;
        }

    }
}
