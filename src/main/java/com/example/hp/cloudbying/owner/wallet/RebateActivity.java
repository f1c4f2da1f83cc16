/*
 * Shows the signed-in user's rebate records as a paged list with pull-to-refresh and load-more.
 * onCreate fills the header from the session stored through HawkUtil and asks for page 1.
 * huoqu_zz_shuju sends the request; its callback either rebuilds the shared data list (page 1) or
 * appends to it, then tells MesAdapter to redraw. Refresh and load-more gestures go through
 * loadData, which waits on a background thread and then posts a message to myHandler. The handler
 * moves the page counter ye and calls huoqu_zz_shuju again, and MesAdapter reads rows straight
 * from data.
 */
package com.example.hp.cloudbying.owner.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class RebateActivity extends AppCompatActivity {

    @BindView(R.id.fanli_back2)
    LinearLayout fanliBack;
    @BindView(R.id.list_view)
    CustomListView listView;
    @BindView(R.id.img_user_icon2)
    RoundImageView imgUserIcon2;
    @BindView(R.id.mengmeng_reback)
    TextView mengmengReback;
    /**
     * Set only when a page-1 response has at least one row; until then it is null, and the list
     * has neither an adapter nor refresh/load-more listeners.
     */
    private MesAdapter adapter;

    /**
     * Message codes that loadData posts and myHandler handles: 10 asks for the next page, 11
     * reloads from page 1.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;

    /**
     * Current page, starting at 1; myHandler adds one for load-more and resets it to 1 for
     * refresh.
     */
    private int ye = 1;
    private ACache aCache;
    /**
     * Rows read by MesAdapter, one map per record with the keys order, typeText, statusText and
     * sum.
     */
    private ArrayList<HashMap<String, Object>> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        // Binding has to come before the setText and Glide calls below, which use the bound header
        // views.
        ButterKnife.bind(RebateActivity.this);
        aCache = ACache.get(RebateActivity.this);
        data = new ArrayList<>();
        mengmengReback.setText(HawkUtil.getInstance().getSetUserSession_intent().getName());
        Glide.with(this).load(HawkUtil.getInstance().getSetUserSession_intent().getLogo()).bitmapTransform(new RoundedCornersTransformation(this, 0, 0, RoundedCornersTransformation.CornerType.ALL)).into(imgUserIcon2);

        // The first load always asks for page 1, whose callback creates the adapter and listeners
        // if it gets rows.
        huoqu_zz_shuju(ye);

    }

    @OnClick(R.id.fanli_back2)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.fanli_back2:
                finish();
                break;
        }
    }

    /**
     * The parameter ye shadows the field, so the callback's page-1 test uses the page this request
     * asked for, not the field's value when the reply arrives.
     */
    public void huoqu_zz_shuju(final int ye) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Group.getRebate");
        params.put("page", ye + "");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession() + "");
        params.put("type", "shop");

        okgo<RebateJB> okHttp = new okgo<>();
        okHttp.okgohttp(RebateActivity.this, KeyConstants.str_common_url, params, RebateJB.class, "返利记录");
        okHttp.callBack(new Cc<RebateJB>() {
            @Override
            public void CallBack(RebateJB tClass) {
                // An empty page only shows a toast and leaves data as it is, so a refresh that
                // returns no rows keeps the previous list on screen.
                if (tClass.getData().size() == 0) {
                    ToastUtil.show(RebateActivity.this, "暂无更多消息");
                }
                else {
                    // Page 1 replaces the list and installs a new adapter and listeners; a refresh
                    // returning 3 rows leaves exactly 3 rows, whatever was shown before.
                    if (ye == 1) {
                        data.clear();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map_s = new HashMap<>();
                            map_s.put("order", tClass.getData().get(i).getOrderSn());
                            map_s.put("typeText", tClass.getData().get(i).getTypeText());
                            map_s.put("statusText", tClass.getData().get(i).getStatusText());
                            // sum gets a currency suffix, so 12.5 is stored as the String "12.5元".
                            map_s.put("sum", tClass.getData().get(i).getSum() + "元");
                            data.add(map_s);
                        }
                        adapter = new MesAdapter();
                        initListeners();
                        listView.setAdapter(adapter);
                    }
                    else {
                        // Later pages are collected apart and then appended, so 4 rows on page 2
                        // after 10 on page 1 give 14 rows.
                        ArrayList<HashMap<String, Object>> data2 = new ArrayList<>();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map_s = new HashMap<>();
                            map_s.put("order", tClass.getData().get(i).getOrderSn());
                            map_s.put("typeText", tClass.getData().get(i).getTypeText());
                            map_s.put("statusText", tClass.getData().get(i).getStatusText());
                            map_s.put("sum", tClass.getData().get(i).getSum() + "元");
                            data2.add(map_s);
                        }
                        data.addAll(data2);
                    }
                    // For later pages this relies on adapter having been set by an earlier page-1
                    // response.
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Built with the no-argument constructor while the activity is created, so its messages run on
     * that thread, where the list and the request are handled.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if ( new MesAdapter()!= null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Load-more: advance to the next page, request it, and let the list end its
                    // loading state.
                    ye = ye + 1;
                    huoqu_zz_shuju(ye);
                    listView.onLoadMoreComplete();
                    break;

                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Refresh: go back to page 1, whose response replaces data.
                    ye = 1;
                    huoqu_zz_shuju(ye);
                    listView.onRefreshComplete();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Pull-down maps to loadData(0) and pull-up to loadData(1); this runs again on each page-1
     * response that has rows.
     */
    private void initListeners() {
        listView.setOnRefreshListener(new CustomListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData(0);
            }
        });

        listView.setOnLoadListener(new CustomListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });
    }

    /**
     * On a new thread, waits 2000 ms and then posts REFRESH_DATA_FINISH for type 0 or
     * LOAD_DATA_FINISH for type 1; any other type posts nothing. Case 0 falls through to default,
     * so both types share the wait.
     */
    public void loadData(final int type) {
        new Thread() {
            @Override
            public void run() {
                switch (type) {
                    case 0:

                    default:
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (type == 0) {
                            myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        }
                        else if (type == 1) {
                            myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        }
                        break;
                }
            }
        }.start();
    }

    /**
     * Count, items and rows all come from data at call time; the item id is just the position.
     */
    public class MesAdapter extends BaseAdapter {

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
            // A recycled row is reused and only a null convertView inflates a new one, but the
            // three TextViews are looked up again on every call.
            if(convertView == null){
                convertView = LayoutInflater.from(RebateActivity.this).inflate(R.layout.adapter_rebate_layout, null, false);
            }
            TextView tv_1 = (TextView) convertView.findViewById(R.id.rabate_1);
            TextView tv_2 = (TextView) convertView.findViewById(R.id.rabate_2);
            TextView tv_3 = (TextView) convertView.findViewById(R.id.rabate_3);
            // Order number and type share one cell, e.g. order A1 with type X shows "A1" and then
            // "(X)" on a second line.
            tv_1.setText(data.get(position).get("order") + "\n(" + data.get(position).get("typeText") + ")");
            tv_2.setText(data.get(position).get("sum").toString());
            tv_3.setText(data.get(position).get("statusText").toString());
            return convertView;
        }
    }

}
