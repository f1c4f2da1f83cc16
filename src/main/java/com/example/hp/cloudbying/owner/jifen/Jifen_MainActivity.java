/*
 * Shows the points total and a paged log of point records, both requested from the common server
 * URL with the session from HawkUtil. init wires the views, then asks for page 1 of the log and
 * for the total. The log callback fills the shared data list that MesAdapter reads: page 1
 * replaces its contents and later pages are appended. Pull-to-refresh and load-more on the list
 * both go through loadData, which waits two seconds on a worker thread and then sends a message to
 * myHandler. myHandler resets or advances the page counter ye and calls jifen_list again.
 */
package com.example.hp.cloudbying.owner.jifen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Jifen_MainActivity extends AppCompatActivity implements View.OnClickListener{
    private RelativeLayout txjf_fanhui;//返回
    private CustomListView list;//列表
    private MesAdapter adapter;//列表适配
    /**
     * Page number sent as "page"; starts at 1, is reset to 1 on refresh and is incremented on
     * load-more in myHandler.
     */
    private int ye =1;
    /**
     * Empty-state container, made visible only when a page-1 response has no records.
     */
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    private TextView jifen_shuoming;//积分说明
    private TextView jifen_xianshi_zhi;
    private ACache aCache;
    /**
     * Message codes that loadData sends and myHandler switches on: type 1 sends LOAD_DATA_FINISH
     * and type 0 sends REFRESH_DATA_FINISH.
     */
    private static final int LOAD_DATA_FINISH = 10;//加载更多完成
    private static final int REFRESH_DATA_FINISH = 11;//刷新数据
    /**
     * Rows backing MesAdapter; each map holds the keys "jifen_shijian", "jifen_jilu" and
     * "jifen_zhi".
     */
    private ArrayList<HashMap<String, Object>> data ;//列表数据
    /**
     * Holding list for one later page, cleared on each use, before its rows are appended to data.
     */
    private ArrayList<HashMap<String, Object>> data2;//列表数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen__main);
        init();
        init_wushuju();
    }
    //没有数据
    private void init_wushuju() {
        wushuju =(LinearLayout) findViewById(R.id.txjf_yin_zong);
        // Hidden at start; jifen_list shows it only for an empty first page.
        wushuju.setVisibility(View.INVISIBLE);
        final RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView) findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The header closes after 3000 ms and the log is then requested again with the
                // current ye, which this path does not reset to 1.
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.refreshComplete();
                        jifen_list();
                    }
                }, 3000);
            }
        });
        QQRefreshHeader header = new QQRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
    }

    private void init() {
        aCache = ACache.get(getApplicationContext());
        TextView top_zi = (TextView) findViewById(R.id.txjf_biaoti);
        top_zi.setText("我的积分");
        txjf_fanhui = (RelativeLayout)findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        list = (CustomListView)findViewById(R.id.list_shoucang_view);
        data=new ArrayList<>();
        data2 =new ArrayList<>();
        jifen_shuoming = (TextView) findViewById(R.id.jifen_shuoming);
        jifen_xianshi_zhi = (TextView) findViewById(R.id.jifen_xianshi_zhi);
        txjf_fanhui.setOnClickListener(this);
        jifen_shuoming.setOnClickListener(this);
        // ye is still 1 here, so the response takes the page-1 branch and builds the adapter.
        jifen_list();
        // The "totall_feng" extra shows at once; the server's total replaces it when it comes.
        jifen_xianshi_zhi.setText(getIntent().getStringExtra("totall_feng"));
        zong_jifen();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity because this activity is the click listener for both the
        // back button and the points-explanation text.
        if(v==txjf_fanhui){
            finish();
        }else if (v==jifen_shuoming){
            startActivity(new android.content.Intent(this, Jifen_shuoming_Activity.class));
        }
    }
    //获取总积分
    public void zong_jifen(){
        // Sends method Shop.walletIntegral with the session; only a trimmed code of "0" updates
        // the total, so other codes leave the intent value showing.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.walletIntegral");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo<String> request = new okgo();
        request.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url,map, "总积分获取失败");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "俺的积分"+result);
                Log.e("dbg", "俺的积分"+result);
                Log.e("dbg", "俺的积分"+result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("dbg", "CallBackObject: " + code.trim());
                    if ("0".equals(code.trim())) {
                        // "data" is read as a string and parsed a second time by Gson into
                        // zongjifen_vo.
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zongjifen_vo jifen =gson_er.fromJson(data,zongjifen_vo.class);
                        jifen_xianshi_zhi.setText(jifen.getIntegral());

                    }
                } catch (JSONException e) {
                    // A malformed response is only printed, and the shown total stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    //积分列表
    public void jifen_list(){
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.integralLog");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("page",ye+"");
        // Captures ye at request time, so the callback branches on the page that was asked for
        // even if ye changes before the response arrives.
        final int page = ye;
        okgo<jifen_vo> request = new okgo<>();
        request.okgo_http(this,KeyConstants.str_common_url,params,jifen_vo.class,"积分-List");
        request.callBack(new Cc<jifen_vo>() {
            @Override
            public void CallBack(jifen_vo tClass) {
                Log.e("dbg", "CallBack:收藏-- " + tClass);
                // Page 1 replaces the list; for example, ye = 2 takes the else branch and appends
                // its rows after the page-1 rows.
                if (page==1) {
                    // An empty first page swaps the list out for the empty-state text.
                    if (tClass.getData().size() == 0) {
                        wushuju_zi.setText("暂时没有获取积分");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.INVISIBLE);
                    } else {
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.INVISIBLE);
                        // Clearing first keeps a refresh from stacking a second copy of page 1.
                        data.clear();//每次都清空数据，实现刷新
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("jifen_shijian", tClass.getData().get(i).getCreateTimeText());
                            map.put("jifen_jilu", tClass.getData().get(i).getIntro());
                            map.put("jifen_zhi", tClass.getData().get(i).getIntegral());
                            data.add(map);
                        }
                        // Each non-empty page-1 response, refreshes included, creates a new
                        // adapter and re-registers the refresh and load-more listeners through
                        // WZjianT.
                        adapter = new MesAdapter();
                        WZjianT();
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        });
                    }
                }else{
                    // Cleared so that only this response's rows are appended to data.
                    data2.clear();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("jifen_shijian", tClass.getData().get(i).getCreateTimeText());
                        map.put("jifen_jilu", tClass.getData().get(i).getIntro());
                        map.put("jifen_zhi", tClass.getData().get(i).getIntegral());
                        data2.add(map);
                    }
                    data.addAll(data2);
                    // adapter exists only after a non-empty page-1 response has been handled.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    /*************************列表监听**************************/

    private void WZjianT() {
        // 实现下拉刷新的监听事件
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Type 0 makes myHandler set ye back to 1 and reload.
                loadData(0);//刷新。下拉刷新
            }
        });
        // 实现加载更多的监听事件
        list.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Type 1 makes myHandler increment ye and fetch the next page.
                loadData(1);//加载更多，上拉刷新
            }
        });
    }

    /**
     * 模拟加载数据
     *
     * @param type 0：下拉刷新 1：加载更多
     */
    public void loadData(final int type) {
        // The sleep runs off the UI thread; only myHandler, on the thread that created it, touches
        // the views afterwards.
        new Thread() {
            public void run() {
                // The switch has only a default case, so every type sleeps; types other than 0 and
                // 1 then send no message.
                switch (type) {
                    default:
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
                        break;
                }
            }
        }.start();
    }

    /**
     * 使用Handler更新UI
     */
    private Handler myHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that creates the activity,
        // which is the main thread, so the list and views can be updated here.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    //加载更多
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Collapses the footer, then asks for the next page; its rows are appended by
                    // the non-first-page branch of jifen_list.
                    list.onLoadMoreComplete();//通知控件加载更多完成（收起加载更多布局）；
                    ye =ye+1;
                    jifen_list();
                    break;
                case REFRESH_DATA_FINISH:
                    //刷新
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Resetting ye to 1 makes the response replace data rather than append to it.
                    list.onRefreshComplete();//通知控件刷新完成（收起下拉刷新布局）；
                    ye =1;jifen_list();
                    break;
            }
        }
    };

    /**
     * Reads the activity's data list directly, so rows added there appear after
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
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HashMap<String, Object> map= (HashMap<String, Object>) data.get(position);
            // A recycled row is reused; only a missing convertView is inflated, with no parent.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                convertView = inflater.inflate(R.layout.list_jifen_list, null);
            }
            TextView shijian =(TextView) convertView.findViewById(R.id.jf_riqi);
            TextView xiaofei =(TextView) convertView.findViewById(R.id.jf_mingxi);
            TextView zhi =(TextView) convertView.findViewById(R.id.jf_zhi);
            // toString is called on each value, so a row whose field came back null throws here.
            shijian.setText(map.get("jifen_shijian").toString());
            xiaofei.setText(map.get("jifen_jilu").toString());
            zhi.setText(map.get("jifen_zhi").toString());
            return convertView;
        }
    }


}
