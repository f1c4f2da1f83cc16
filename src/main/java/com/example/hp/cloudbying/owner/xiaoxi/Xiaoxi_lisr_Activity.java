/*
 * Shows a paged list of articles for the category chosen on the previous screen. On create it
 * reads xiaoxi_type and xiaoxi_biaoti from ACache, sets the title, and loads page 1. It loads
 * through huoqu_gonggao when the type is "2" and through huoqu_xinwen, with cateId type_id,
 * otherwise. Each response becomes maps of URL, time text and title in data; page 1 replaces the
 * list and installs a new adapter plus the refresh and load-more listeners, while later pages are
 * appended. Pull-to-refresh and load-more run loadData, whose background thread waits and posts to
 * myHandler, which resets or advances ye and requests that page. An empty page 1 swaps the list
 * for a no-data layout with its own pull-to-refresh.
 */
package com.example.hp.cloudbying.owner.xiaoxi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：消息列表页
 */

public class Xiaoxi_lisr_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in init on the main thread, so it is bound to the main looper and messages posted
     * from loadData's worker thread are handled on the UI thread.
     */
    private Handler myHandler;
    private ACache aCache;
    private RelativeLayout txjf_fanhui;
    private MesAdapter adapter;

    /**
     * Rows for MesAdapter, each a map with xiaoxi_ID (the article URL), xiaoxi_shijian (the time
     * text) and xiaoxi_neirong (the title).
     */
    private ArrayList<HashMap<String, Object>> data;

    private CustomListView list;

    /**
     * Message codes posted by loadData: LOAD_DATA_FINISH after load-more, REFRESH_DATA_FINISH
     * after pull-to-refresh.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;

    /**
     * Current page, counted from 1; refresh resets it to 1, load-more increments it, and each
     * request callback compares it with the page it asked for.
     */
    private int ye = 1;
    /**
     * The cached xiaoxi_type, read once in init and sent as cateId by huoqu_xinwen.
     */
    String type_id = "";


    private LinearLayout wushuju;
    private TextView wushuju_zi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoxi_lisr_);
        init();
        init_wushuju();
    }

    //    无数据布局
    private void init_wushuju() {
        wushuju = (LinearLayout) findViewById(R.id.txjf_yin_zong);
        // The no-data layout starts hidden and is shown when page 1 comes back empty.
        wushuju.setVisibility(View.INVISIBLE);
        final RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 3000 ms delay the spinner is closed and page 1 is requested again,
                // through huoqu_xinwen for a cached type of "1" or huoqu_gonggao for "2"; any
                // other value only closes the spinner.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                        if ("1".equals(aCache.getAsString("xiaoxi_type"))) {
                            ye = 1;
                            huoqu_xinwen();
                        } else if ("2".equals(aCache.getAsString("xiaoxi_type"))) {
                            ye = 1;
                            huoqu_gonggao();
                        }
                    }
                }, 3000);
            }
        });

        //1,添加下拉的头部；
        QQRefreshHeader header = new QQRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);

    }


    public void init() {
        // Runs on the UI thread after loadData's delay; each case ends the list's loading state,
        // sets ye and requests that page.
        myHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case LOAD_DATA_FINISH:
                        if (new MesAdapter() != null) {
                            new MesAdapter().notifyDataSetChanged();
                        }
                        //开启"加载更多"的功能
                        list.onLoadMoreComplete();
                        // ye is advanced before the request so the fetch asks for the next page,
                        // and its callback, seeing ye above 1, appends rows instead of replacing
                        // them.
                        ye++;
                        // These reloads pick the request from the cached type and start one only
                        // for "1" or "2", while the first load in init sends every value other
                        // than "2" to huoqu_xinwen.
                        if ("1".equals(aCache.getAsString("xiaoxi_type"))) {
                            huoqu_xinwen();
                        } else if ("2".equals(aCache.getAsString("xiaoxi_type"))) {
                            huoqu_gonggao();
                        }
                        break;

                    case REFRESH_DATA_FINISH:
                        if (new MesAdapter() != null) {
                            new MesAdapter().notifyDataSetChanged();
                        }
                        //开启"刷新数据"的功能
                        list.onRefreshComplete();
                        // Setting ye back to 1 before the request makes its callback replace data;
                        // a response still pending for a higher page then fails the page check and
                        // is dropped.
                        ye = 1;
                        if ("1".equals(aCache.getAsString("xiaoxi_type"))) {
                            huoqu_xinwen();
                        } else if ("2".equals(aCache.getAsString("xiaoxi_type"))) {
                            huoqu_gonggao();
                        }
                        break;
                }
            }
        };

        aCache = ACache.get(getApplicationContext());
        type_id = aCache.getAsString("xiaoxi_type");
        TextView biaotou = (TextView) findViewById(R.id.txjf_biaoti);
        // xiaoxi_biaoti must already be in the cache when this screen opens, since toString is
        // called on the value read here.
        biaotou.setText(aCache.getAsString("xiaoxi_biaoti").toString());

        list = (CustomListView) findViewById(R.id.list_xiaoxi_view);


        data = new ArrayList<HashMap<String, Object>>();
        // The first load goes through huoqu_gonggao when xiaoxi_type is "2", otherwise through
        // huoqu_xinwen with type_id.
        if ("2".equals(type_id)) {
            huoqu_gonggao();
        } else {
            huoqu_xinwen();
        }
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        txjf_fanhui.setOnClickListener(this);
    }

    /**
     * Requests page ye of the articles in category type_id; page is captured at send time so the
     * callback can tell whether it still matches ye.
     */
    public void huoqu_xinwen() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.articleList");
        params.put("cateId", type_id);
        final int page = ye;
        params.put("page", page + "");
        okgo request = new okgo<>();
        request.okgo_http(this, KeyConstants.str_common_url, params, Xiaoxi_vo.class, "消息-List新闻");
        request.callBack(new Cc<Xiaoxi_vo>() {
            @Override
            public void CallBack(Xiaoxi_vo tClass) {
                // A response for a page other than the current one is dropped.
                if (page != ye) {
                    return;
                }
                // Page 1 replaces the list and rebuilds the adapter; any later page is appended to
                // the existing rows.
                if (ye == 1) {
                    // An empty first page hides the list and shows the no-data layout with its
                    // message.
                    if (tClass.getData().size() == 0) {
                        wushuju_zi.setText("暂时没有新闻信息");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.INVISIBLE);
                    } else {

                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.INVISIBLE);
                        // data is cleared only once page 1 has rows, so the new rows replace the
                        // old ones rather than following them.
                        data.clear();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("xiaoxi_ID", tClass.getData().get(i).getUrl());
                            map.put("xiaoxi_shijian", tClass.getData().get(i).getCreateTimeText());
                            map.put("xiaoxi_neirong", tClass.getData().get(i).getTitle());
                            data.add(map);
                        }
                        //实例化MesAdapter适配器
                        adapter = new MesAdapter();
                        // The refresh and load-more listeners are attached only after an adapter
                        // has been built from a non-empty page 1.
                        WZjianT();
                        list.setAdapter(adapter);

                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Clicks read row position - 1 from data, taking the list's rows
                                // as shifted by one; a click whose id is -1, which ListView
                                // reports for header and footer rows, does nothing.
                                if (id != -1) {
                                    String ID = data.get(position - 1).get("xiaoxi_ID").toString();
                                    // The tapped row's URL and title are handed to the detail
                                    // screen through ACache under xiaoxi_ID and xiaoxi_biaoti.
                                    aCache.put("xiaoxi_ID", ID);
                                    aCache.put("xiaoxi_biaoti", data.get(position - 1).get("xiaoxi_neirong").toString());

                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), Xiaoxi_xiangqingActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                } else {
                    // Pages above 1 come only from load-more, whose listener WZjianT attaches
                    // right after adapter is built, so adapter is set here; an empty page appends
                    // nothing.
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("xiaoxi_ID", tClass.getData().get(i).getUrl());
                        map.put("xiaoxi_shijian", tClass.getData().get(i).getCreateTimeText());
                        map.put("xiaoxi_neirong", tClass.getData().get(i).getTitle());
                        data.add(map);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same paging and page check as huoqu_xinwen, but cateId is fixed at "8", the no-data message
     * differs, and page 1 also caches the first item's createTime.
     */
    public void huoqu_gonggao() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.articleList");
        params.put("cateId", "8");
        final int page = ye;
        params.put("page", page + "");
        okgo request = new okgo<>();
        request.okgo_http(this, KeyConstants.str_common_url, params, Xiaoxi_vo.class, "消息-公告");
        request.callBack(new Cc<Xiaoxi_vo>() {
            @Override
            public void CallBack(Xiaoxi_vo tClass) {
                // A response for a page other than the current one is dropped.
                if (page != ye) {
                    return;
                }
                if (ye == 1) {
                    // Here data is cleared before the emptiness check, so an empty page 1 also
                    // drops any rows left from before.
                    data.clear();
                    Log.e("lhw", "CallBack: " + tClass.getData().size());
                    if (tClass.getData().size() == 0) {
                        wushuju_zi.setText("暂时没有公告信息");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.INVISIBLE);
                        // xiaoxi_gonggao_shijian holds the createTime of the first row of page 1,
                        // or "0" when that page is empty.
                        aCache.put("xiaoxi_gonggao_shijian", "0");
                    } else {
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.INVISIBLE);
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            if (i == 0) {
                                aCache.put("xiaoxi_gonggao_shijian", tClass.getData().get(i).getCreateTime() + "");
                            }
                            Log.e("lhw", "CallBack: " + "循环" + i + "--" + tClass.getData().get(i).getCreateTime());
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("xiaoxi_ID", tClass.getData().get(i).getUrl());
                            map.put("xiaoxi_shijian", tClass.getData().get(i).getCreateTimeText());
                            map.put("xiaoxi_neirong", tClass.getData().get(i).getTitle());
                            data.add(map);
                        }
                        //实例化MesAdapter适配器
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
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("xiaoxi_ID", tClass.getData().get(i).getUrl());
                        map.put("xiaoxi_shijian", tClass.getData().get(i).getCreateTimeText());
                        map.put("xiaoxi_neirong", tClass.getData().get(i).getTitle());
                        data.add(map);
                    }
                    adapter.notifyDataSetChanged();
                }


            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == txjf_fanhui) {
            finish();
        }
    }


    /**
     * Row adapter over data; getView reuses convertView when given and fills the time and title
     * text from that row's map.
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
            final HashMap<String, Object> map = data.get(position);

            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_xiaoxi_list, null);
            }
            TextView shijian = (TextView) convertView.findViewById(R.id.gonggao_shijian);
            TextView neirong = (TextView) convertView.findViewById(R.id.gonggao_neirong);
            shijian.setText(map.get("xiaoxi_shijian").toString());
            neirong.setText(map.get("xiaoxi_neirong").toString());
            return convertView;
        }
    }

    /*
     * 设置下拉刷新和上拉加载更多的监听
     */
    private void WZjianT() {

        // Pull-to-refresh goes through loadData(0) and ends in REFRESH_DATA_FINISH; load-more goes
        // through loadData(1) and ends in LOAD_DATA_FINISH.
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

    // type: 0 刷新数据, 1 加载更多
    public void loadData(final int type) {

        // The worker thread only sleeps 2000 ms and then posts the message; the request itself is
        // started by myHandler, so it and the list calls it makes begin on the UI thread.
        new Thread() {

            @Override
            public void run() {
                switch (type) {
                    case 1:// 加载更多
                        break;
                    case 0:// 刷新数据

                        break;
                }

                try {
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
}
