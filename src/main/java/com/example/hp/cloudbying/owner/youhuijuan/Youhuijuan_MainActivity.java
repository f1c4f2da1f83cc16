/*
 * Shows the user's shop coupons in a usable tab and an expired tab. Both tabs are paged from the
 * same server method, and the expired request adds type -1. A tab click sets page ye to 1 and
 * sends a request, and its callback maps each item into data, then rebuilds or refreshes
 * MesAdapter. The shared string panduan_keyong_shixiao holds 1 or 2 while usable or expired rows
 * show, and 3 or 4 when that tab came back empty. It decides which replies are kept, which row
 * layout is drawn and what the pull gestures fetch.
 */
package com.example.hp.cloudbying.owner.youhuijuan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the back button, the coupon-centre link and the two tab
 * headers; onClick matches the clicked view by reference against those four fields.
 */
public class Youhuijuan_MainActivity extends AppCompatActivity implements View.OnClickListener{
    private RelativeLayout txjf_fanhui;//返回
    private TextView lingjuan;//领券
    /**
     * Pull-to-refresh list whose refresh and load-more listeners are set again by setListeners
     * each time a first page arrives.
     */
    private CustomListView list;
    /**
     * data is the only list the adapter reads; data2 is scratch space for one later page, cleared
     * and refilled per reply and then appended to data.
     */
    private ArrayList<HashMap<String, Object>> data,data2;
    /**
     * Replaced by a new instance whenever a first page arrives; later pages only notify the
     * current one, so a page above 1 relies on an earlier first page having set it.
     */
    private MesAdapter adapter;

    /**
     * The headers take the clicks; the *_zhi labels inside them only change colour, red for the
     * selected tab and dark grey for the other.
     */
    private LinearLayout keyong,shixiao;//可用   失效
    private TextView keyong_zhi,shixiao_zhi;
    /**
     * Page number sent with each request; tab clicks and refresh set it to 1, and each load-more
     * adds 1 before the next request.
     */
    private int ye=0;
    /**
     * Starts as 0 until the first tab click; afterwards 1 means usable rows, 2 expired rows, 3
     * usable came back empty, 4 expired came back empty.
     */
    private String panduan_keyong_shixiao="0";

    /**
     * Message codes that loadData posts to myHandler: 10 after a load-more delay, 11 after a
     * refresh delay.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youhuijuan__main);
        // init must come after setContentView, because every view it looks up belongs to that
        // layout.
        init();
    }

    private void init() {
        //获取本地
        aCache =ACache.get(getApplicationContext());


        TextView biaoti = (TextView) this.findViewById(R.id.txjf_biaoti);
        biaoti.setText("我的优惠劵");

        list = (CustomListView) this.findViewById(R.id.list_youhui_view);
        list.setVisibility(View.VISIBLE);

        data = new ArrayList<>();
        data2 = new ArrayList<>();


        txjf_fanhui = (RelativeLayout) this.findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);

        lingjuan = (TextView) this.findViewById(R.id.txjf_youshangjiao);
        lingjuan.setText("领劵中心");
        lingjuan.setVisibility(View.VISIBLE);
        lingjuan.setTextColor(Color.parseColor("#e93922"));

        keyong = (LinearLayout) this.findViewById(R.id.keyong);
        keyong_zhi = (TextView) this.findViewById(R.id.keyong_zhi);

        shixiao = (LinearLayout) this.findViewById(R.id.shixiao);
        shixiao_zhi = (TextView) this.findViewById(R.id.shixiao_zhi);


        txjf_fanhui.setOnClickListener(this);
        lingjuan.setOnClickListener(this);
        keyong.setOnClickListener(this);
        shixiao.setOnClickListener(this);




        // Opens on the usable tab by calling onClick directly, which runs the tap path and sets
        // the state to 1 before the first request, so its reply is not dropped.
        ye=1;
        onClick(keyong);
    }

    @Override
    public void onClick(View v) {
        // A view matching none of the four fields is ignored.
        if (v == txjf_fanhui) {
            finish();
        } else if (v == lingjuan) {
            Intent intent = new Intent();
            // Opens the coupon-centre screen over this one; this class has no resume hook, so
            // coming back shows the list as it was, without refetching.
            intent.setClass(getApplicationContext(), Lingjuan_jiemianActivity.class);
            startActivity(intent);
        } else if(v==keyong){
            // Setting state 1 before the request lets the usable reply through and makes any
            // expired reply still in flight be ignored when it lands.
            ye=1;
            panduan_keyong_shixiao="1";
            keyong_zhi.setTextColor(Color.parseColor("#e93922"));
            shixiao_zhi.setTextColor(Color.parseColor("#323232"));
            keyong_youhui();
        }else if(v==shixiao){
            // Setting state 2 first lets the expired reply through and makes any usable reply
            // still in flight be ignored.
            ye=1;
            panduan_keyong_shixiao="2";
            // Rows of the usable tab carry no status, so they are not drawn with the expired layout.
            data.clear();
            // The old adapter is kept and notified on the now-empty data, so the list shows no
            // rows until the expired reply arrives; before any first page there is no adapter yet,
            // hence the null check.
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
            shixiao_zhi.setTextColor(Color.parseColor("#e93922"));
            keyong_zhi.setTextColor(Color.parseColor("#323232"));
            shixiao_youhui();
        }
    }

    //可用优惠
    public void keyong_youhui(){
        // Asks for page ye of the coupon list, using the session of the user stored through
        // HawkUtil.
        Map<String, String> params = new HashMap<>();
        params.put("method", "ShopCoupon.getShopList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("page",ye+"");
        // The page is copied now because ye can change before the reply arrives; the callback
        // chooses between replacing and appending by this copy, not by ye.
        final int page=ye;

        okgo<youhuij_keyong_vo> okGoRequest = new okgo<>();
        okGoRequest.okgo_http(
                Youhuijuan_MainActivity.this,KeyConstants.str_common_url, params, youhuij_keyong_vo.class, "可用-List优惠劵");
        okGoRequest.callBack(new Cc<youhuij_keyong_vo>() {
            @Override
            public void CallBack(youhuij_keyong_vo tClass) {
                Log.e("lhw", "CallBack: 可用优惠劵返回数据个数"+tClass.getData().size()+"--"+ye);
                // A response for a tab that is no longer shown is dropped.
                if(!"1".equals(panduan_keyong_shixiao)&&!"3".equals(panduan_keyong_shixiao)){
                    return;
                }
                if(page==1){//说明是第一页，清空以前的数据


                    // An empty first page switches to state 3 and puts one placeholder row in
                    // data, so the list still has a row for getView to draw with the no-data
                    // layout; the placeholder values are never shown.
                    if(tClass.getData().size()==0){
                        Log.e("lhw", "CallBack:可用 假--隐藏list0 == "+tClass.getData().size());
                        panduan_keyong_shixiao="3";
                        data.clear(); //此处直接清空了data的值，
                        for(int i = 0; i < 1; i++){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("keyong_jiage_yi","keyong_jiage_yi");
                            map.put("keyong_jiage_er","keyong_jiage_er");
                            map.put("keyong_shijian_yi","keyong_shijian_yi");
                            map.put("keyong_shijian_er","keyong_shijian_er");
                            map.put("keyong_zhiding","keyong_zhiding");
                            map.put("keyong_gongsi","keyong_gongsi");
                            map.put("distributorId", "distributorId");
                            data.add(map);
                        }

                        // Every first page builds a fresh adapter and re-runs setListeners, which
                        // reads the state just set; with state 3 that call registers no load-more
                        // listener.
                        adapter = new MesAdapter();//重新初始化adapter对象
                        setListeners();
                        list.setAdapter(adapter);
                    }else{

                        data.clear();
                        // Each item becomes a map under the keys getView reads: amount, minimum
                        // spend, start and end time text, goods id, shop name and distributor id.
                        for(int i = 0; i < tClass.getData().size(); i++){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("keyong_jiage_yi", tClass.getData().get(i).getMoney());
                            map.put("keyong_jiage_er", tClass.getData().get(i).getUseMinMoney());
                            map.put("keyong_shijian_yi", tClass.getData().get(i).getStartTimeText());
                            map.put("keyong_shijian_er", tClass.getData().get(i).getEndTimeText());
                            map.put("keyong_zhiding", tClass.getData().get(i).getUseGoodsId());
                            map.put("keyong_gongsi", tClass.getData().get(i).getDistributorName());
                            map.put("distributorId", tClass.getData().get(i).getDistributorId());
                            data.add(map);
                        }
                        // Set to 1 before setListeners so that load-more is registered and getView
                        // draws the usable layout.
                        panduan_keyong_shixiao="1";
                        adapter = new MesAdapter();//重新初始化adapter对象
                        setListeners();
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if(id==-1){//说明点击了加载，啥也不干
                                }else{
                                }
                            }
                        });
                    }
                }
                else{
                    // Pages after the first are built in data2, appended to data and shown through
                    // the existing adapter, so earlier rows stay; for example a first page of 10
                    // coupons and a second of 4 give 14 rows, and an empty later page adds none.
                    data2.clear();
                    for(int i = 0; i < tClass.getData().size(); i++){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("keyong_jiage_yi", tClass.getData().get(i).getMoney());
                        map.put("keyong_jiage_er", tClass.getData().get(i).getUseMinMoney());
                        map.put("keyong_shijian_yi", tClass.getData().get(i).getStartTimeText());
                        map.put("keyong_shijian_er", tClass.getData().get(i).getEndTimeText());
                        map.put("keyong_zhiding", tClass.getData().get(i).getUseGoodsId());
                        map.put("keyong_gongsi", tClass.getData().get(i).getDistributorName());
                        map.put("distributorId", tClass.getData().get(i).getDistributorId());
                        data2.add(map);
                    }
                    data.addAll(data2);
                    adapter.notifyDataSetChanged();

                }


            }
        });
    }
    //失效
    public void shixiao_youhui(){
        // Same request as keyong_youhui except for type -1, which the callback treats as the
        // expired list.
        Map<String, String> params = new HashMap<>();
        params.put("method", "ShopCoupon.getShopList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("page",ye+"");
        // Copied for the same reason as in keyong_youhui: replace or append is decided by the page
        // the request was sent with.
        final int page=ye;
        params.put("type","-1");

        okgo<youhuij_keyong_vo> okGoRequest = new okgo<>();
        okGoRequest.okgo_http(
                Youhuijuan_MainActivity.this,KeyConstants.str_common_url, params, youhuij_keyong_vo.class, "失效-List优惠劵");
        okGoRequest.callBack(new Cc<youhuij_keyong_vo>() {
            @Override
            public void CallBack(youhuij_keyong_vo tClass) {
                Log.e("lhw", "CallBack:-- "+tClass.getData().size());
                Log.e("lhw", "CallBack: 失效优惠劵返回数据个数"+tClass.getData().size()+"--"+ye);
                // A response for a tab that is no longer shown is dropped.
                if(!"2".equals(panduan_keyong_shixiao)&&!"4".equals(panduan_keyong_shixiao)){
                    return;
                }
                if(page==1){//说明是第一页，清空以前的数据


                    // An empty first page gives state 4 and one placeholder row, drawn with the
                    // no-data layout like the usable empty case.
                    if(tClass.getData().size()==0){
                        Log.e("lhw", "CallBack:失效 假--隐藏list0 == "+tClass.getData().size());
                        panduan_keyong_shixiao="4";
                        data.clear(); //此处直接清空了data的值，
                        for(int i = 0; i < 1; i++){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("keyong_jiage_yi","keyong_jiage_yi");
                            map.put("keyong_jiage_er","keyong_jiage_er");
                            map.put("keyong_shijian_yi","keyong_shijian_yi");
                            map.put("keyong_shijian_er","keyong_shijian_er");
                            map.put("keyong_zhiding","keyong_zhiding");
                            map.put("keyong_gongsi","keyong_gongsi");
                            map.put("keyong_tu","keyong_tu");
                            map.put("distributorId", "distributorId");
                            data.add(map);
                        }

                        adapter = new MesAdapter();//重新初始化adapter对象
                        setListeners();
                        list.setAdapter(adapter);
                    }else{

                        data.clear();
                        for(int i = 0; i < tClass.getData().size(); i++){
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("keyong_jiage_yi", tClass.getData().get(i).getMoney());
                            map.put("keyong_jiage_er", tClass.getData().get(i).getUseMinMoney());
                            map.put("keyong_shijian_yi", tClass.getData().get(i).getStartTimeText());
                            map.put("keyong_shijian_er", tClass.getData().get(i).getEndTimeText());
                            map.put("keyong_zhiding", tClass.getData().get(i).getUseGoodsId());
                            map.put("keyong_gongsi", tClass.getData().get(i).getDistributorName());
                            // Expired rows also keep the coupon status, which getView turns into a
                            // stamp image.
                            map.put("keyong_tu", tClass.getData().get(i).getStatus());
                            map.put("distributorId", tClass.getData().get(i).getDistributorId());
                            data.add(map);
                        }

                        // Set to 2 before setListeners so that load-more is registered and getView
                        // draws the expired layout.
                        panduan_keyong_shixiao="2";
                        adapter = new MesAdapter();//重新初始化adapter对象
                        setListeners();
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if(id==-1){//说明点击了加载，啥也不干
                                }else{
                                    String distributorId = data.get(position-1).get("distributorId").toString();
                                }
                            }
                        });
                    }
                }
                else{
                    // Later expired pages are appended the same way as usable ones, keeping the
                    // status key on each row.
                    data2.clear();
                    for(int i = 0; i < tClass.getData().size(); i++){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("keyong_jiage_yi", tClass.getData().get(i).getMoney());
                        map.put("keyong_jiage_er", tClass.getData().get(i).getUseMinMoney());
                        map.put("keyong_shijian_yi", tClass.getData().get(i).getStartTimeText());
                        map.put("keyong_shijian_er", tClass.getData().get(i).getEndTimeText());
                        map.put("keyong_zhiding", tClass.getData().get(i).getUseGoodsId());
                        map.put("keyong_gongsi", tClass.getData().get(i).getDistributorName());
                        map.put("keyong_tu", tClass.getData().get(i).getStatus());
                        map.put("distributorId", tClass.getData().get(i).getDistributorId());
                        data2.add(map);
                    }
                    data.addAll(data2);
                    adapter.notifyDataSetChanged();

                }


            }
        });
    }

    private void setListeners() {
        // Refresh is wired in every state, so a tab showing the empty placeholder can still be
        // pulled to ask again.
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //刷新请求，获取后台最新数据，请求结束后通知界面刷新
                loadData(0);
            }
        });
        // Load-more is wired only when real rows are shown; states 3 and 4 get no load-more
        // listener from this call.
        if("1".equals(panduan_keyong_shixiao)||"2".equals(panduan_keyong_shixiao)){
            list.setOnLoadListener(new CustomListView.OnLoadMoreListener() {

                @Override
                public void onLoadMore() {
                    loadData(1);
                }
            });
        }
        else if("3".equals(panduan_keyong_shixiao)){

        }else if("4".equals(panduan_keyong_shixiao)){

        }
    }


    /**
     * The network request does not run here: a new thread waits 2000 ms, then posts 11 for type 0
     * or 10 for type 1 to myHandler, and any other type posts nothing.
     */
    public void loadData(final int type) {
        new Thread() {
            @Override

            public void run() {
                try {
                    switch (type) {
                        case 0:
                        default:
                            break;
                    }
                    // The wait runs off the main thread; an interrupt only cuts the wait short,
                    // and the message is still sent.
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
     * A Handler made with no looper argument binds to the thread that builds the activity, so
     * these steps run there and may touch views: end the list's gesture, set ye, and repeat the
     * request for the current tab.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Load-more raises ye and asks for that page; for example on page 2 of the usable
                // tab ye becomes 3, and the reply is appended because its copied page is not 1. In
                // states 3 and 4 ye still rises, but no request is sent.
                case LOAD_DATA_FINISH://加载更多
                    //刷新UI界面
                    if(new MesAdapter()!=null){
                        new MesAdapter().notifyDataSetChanged();
                    }
                    //通知数据加载完毕
                    list.onLoadMoreComplete();
                    //上拉进入下一页
                    ye = ye + 1;
                    //旋转进入相应那页
                    if ("1".equals(panduan_keyong_shixiao)){
                        keyong_youhui();
                    }else if("2".equals(panduan_keyong_shixiao)){
                        shixiao_youhui();
                    }

                    break;

                // Refresh always restarts at page 1, and it also covers states 3 and 4, so an
                // empty tab refetches and a non-empty reply then moves it to state 1 or 2.
                case REFRESH_DATA_FINISH://下拉刷新
                    //刷新UI界面
                    if(new MesAdapter()!=null){
                        new MesAdapter().notifyDataSetChanged();
                    }
                    //通知刷新完毕
                    list.onRefreshComplete();
                    ye = 1;
                    //旋转进入相应那页
                    if ("1".equals(panduan_keyong_shixiao)||"3".equals(panduan_keyong_shixiao)){
                        keyong_youhui();
                    }else if("2".equals(panduan_keyong_shixiao)||"4".equals(panduan_keyong_shixiao)){
                        shixiao_youhui();
                    }
                    break;
            }
        }
    };

    /**
     * Keeps no copy of its own: counts and rows come straight from data, so any change to data
     * appears on the next notify or setAdapter.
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
            // Row ids are simply positions within data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            final HashMap<String, Object> map = data.get(position);
            Log.e("lhw", "getView: 判断显示的开始"+panduan_keyong_shixiao);
            // The layout comes from the current state rather than from the row, so all rows drawn
            // at one time share one layout.
            if("1".equals(panduan_keyong_shixiao)){
                if (convertView == null) {//如果没有被回收的convertview，新建一个
                    convertView = getLayoutInflater().inflate(R.layout.list_youhui_keyong_list, null);//创建list的item视图
                }
                //keyong_beijing   keyong_jiage_yi   keyong_jiage_er   keyong_shijian_yi  keyong_shijian_er    keyong_zhiding   keyong_gongsi
                RelativeLayout beijing = (RelativeLayout) convertView.findViewById(R.id.keyong_beijing);

                TextView jiage_yi = (TextView) convertView.findViewById(R.id.youhui_yi);
                TextView jiage_er = (TextView) convertView.findViewById(R.id.jiage_er);
                TextView shijian = (TextView) convertView.findViewById(R.id.youhuijuan_shijian);
                TextView chanpin = (TextView) convertView.findViewById(R.id.youhui_dianpu);
                TextView biaoqian = (TextView) convertView.findViewById(R.id.youhui_shiyong_zi);
                TextView gongsi = (TextView) convertView.findViewById(R.id.youhui_gongsi);
                biaoqian.setText("去使用");

                // A two-character amount gets a leading space: "10" shows as " 10", while "5" or
                // "100" is shown as given.
                if(2 == map.get("keyong_jiage_yi").toString().length()){
                    jiage_yi.setText(" "+map.get("keyong_jiage_yi").toString());
                }else{
                    jiage_yi.setText(map.get("keyong_jiage_yi").toString());
                }

                // For example a minimum of 99 reads 满99元使用, and the validity line joins start and
                // end text with a dash.
                jiage_er.setText("满"+map.get("keyong_jiage_er").toString()+"元使用");
                shijian.setText(map.get("keyong_shijian_yi").toString()+"-"+map.get("keyong_shijian_er").toString());
                final String useGoodsId = map.get("keyong_zhiding").toString();
                // Goods id 0 or empty means the coupon covers the whole shop, with one background
                // and a button that opens the shop by distributor id; any other id gets the other
                // background and opens that goods item.
                if(("0").equals(useGoodsId)||"".equals(useGoodsId)){
                    chanpin.setText("店铺全部商品使用");
                    beijing.setBackgroundResource(R.drawable.tickety_lhl_my);

                    // A new listener is set on every bind, replacing the one a recycled row
                    // carried, so the button always acts on this row's map.
                    biaoqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), ShopGoodsActivity2.class);
                            intent.putExtra("distributorId", map.get("distributorId").toString());
                            startActivity(intent);
                        }
                    });
                }else{
                    chanpin.setText("限指定产品使用");
                    beijing.setBackgroundResource(R.drawable.ticket_lhl_my);

                    biaoqian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转详情
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), DetialRecommendActivity.class);
                            // The goods detail screen receives the goods id as message_title_s,
                            // is_skilol as 0 and the distributor as distributor_id.
                            intent.putExtra("message_title_s", useGoodsId);
                            intent.putExtra("is_skilol", 0);
                            intent.putExtra("distributor_id",map.get("distributorId").toString());
                            startActivity(intent);
                        }
                    });
                }
                gongsi.setText(map.get("keyong_gongsi").toString());
            }else if("2".equals(panduan_keyong_shixiao)){
                if (convertView == null) {//如果没有被回收的convertview，新建一个
                    convertView = getLayoutInflater().inflate(R.layout.list_youhui_shixiao_list, null);//创建list的item视图
                }

                TextView jiage_yi = (TextView) convertView.findViewById(R.id.youhui_yi);
                TextView jiage_er = (TextView) convertView.findViewById(R.id.jiage_er);
                TextView shijian = (TextView) convertView.findViewById(R.id.youhuijuan_shijian);
                TextView chanpin = (TextView) convertView.findViewById(R.id.youhui_dianpu);
                TextView gongsi = (TextView) convertView.findViewById(R.id.youhui_gongsi);
                ImageView tu = (ImageView) convertView.findViewById(R.id.youhui_shiyong);

                if(2 == map.get("keyong_jiage_yi").toString().length()){
                    jiage_yi.setText(" "+map.get("keyong_jiage_yi").toString());
                }else{
                    jiage_yi.setText(map.get("keyong_jiage_yi").toString());
                }
                jiage_er.setText("满"+map.get("keyong_jiage_er").toString()+"元使用");
                shijian.setText(map.get("keyong_shijian_yi").toString()+"-"+map.get("keyong_shijian_er").toString());
                String useGoodsId = map.get("keyong_zhiding").toString();
                // Unlike the usable branch, only an empty goods id counts as whole-shop here; an
                // id of 0 shows the specified-product text.
                if("".equals(useGoodsId)){
                    chanpin.setText("店铺全部商品使用");
                }else{
                    chanpin.setText("限指定产品使用");
                }
                String tu_bijiao = map.get("keyong_tu").toString();
                // Status -10 and status 20 each set their own stamp image; any other status sets
                // no image in this call.
                if("-10".equals(tu_bijiao)){
                    tu.setBackgroundResource(R.mipmap.offdate_lhl_my);
                }else if("20".equals(tu_bijiao)){
                    tu.setBackgroundResource(R.mipmap.used_lhl_my);
                }

                gongsi.setText(map.get("keyong_gongsi").toString());
            }else if("3".equals(panduan_keyong_shixiao)||"4".equals(panduan_keyong_shixiao)){
                if (convertView == null) {//如果没有被回收的convertview，新建一个
                    convertView = getLayoutInflater().inflate(R.layout.list_youhui_wushuju_list, null);//创建list的item视图
                }
                convertView.setVisibility(View.VISIBLE);
            }
            return convertView;

        }




    }

}
