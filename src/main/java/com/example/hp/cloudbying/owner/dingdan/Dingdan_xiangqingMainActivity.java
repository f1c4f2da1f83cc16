/*
 * Shows the detail of one order, taking the order id ("xinxi_ID") and a status category
 * ("dingdan_xiangqing_qubie") from the shared ACache that earlier screens fill. init, run once
 * from onCreate, uses the category to choose which bottom action bar is visible. onStart calls
 * xiangqing_shuju on every start; it requests OrderShop.detail and flattens the reply into data as
 * one header row (shibie_ID 0), one row per product (1) and one footer row (2). MesAdapter
 * inflates a layout per row type and, while binding, also toggles the activity's action bars,
 * counting after-sales rows in BIJIAO for the footer's decision. The buttons delete the order or
 * confirm receipt through OrderShop.statusSetting, open the payment or review screens through
 * values put in ACache, or call the shop's phone behind a CALL_PHONE permission check.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_xiangqing_xianshi_vo;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_zhifu_MainActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.Bitmapbase64;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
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

public class Dingdan_xiangqingMainActivity extends AppCompatActivity implements View.OnClickListener{

    private RelativeLayout txjf_fanhui;
    private CustomListView list;
    /**
     * Rows behind the list; every map carries an Integer "shibie_ID" of 0, 1 or 2 that
     * getItemViewType casts to choose the layout. The detail callback clears and rebuilds it on
     * each load.
     */
    private ArrayList<HashMap<String, Object>> data;
    private ArrayList<HashMap<String, Object>> data2;
    private MesAdapter adapter;
    private int ye = 1;
    private RelativeLayout dai_fu;
    private RelativeLayout dai_fa;
    private RelativeLayout dai_shou;
    private RelativeLayout dai_ping;
    private TextView shanchu;
    private TextView fukuan;
    private TextView shouhuo;
    private TextView pingjia;
    /**
     * Shop telephone from the latest detail reply; it stays empty until a reply arrives, so both
     * call buttons show the no-phone toast before then.
     */
    private String DIANHUA="";
    private ImageView dianhua;
    private TextView xq_dianhua_zi;
    private ACache aCache;
    /**
     * Category "1" to "5" read once in init; getView compares against it to set refund-button and
     * action-bar visibility.
     */
    private String panduan_leibie="";
    /**
     * Payment URL from the detail reply; while it is empty, the pay button does nothing.
     */
    private String ZHIFU_URL="";
    private int BIJIAO=0;//判斷適配器中加載循環次數的方
    /**
     * Set from the distributor logo in the detail reply; while it is empty, the review button does
     * nothing.
     */
    private String pingjia_url="";
    private String pingjia_ID="";
    private String Name = "";

    /**
     * Created during field initialisation on the main thread, so the no-argument Handler binds to
     * the main looper and loadData's completion messages run on the UI thread, where the list's
     * refresh and load-more indicators can be touched.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    //加載更多
                    MesAdapter adatpter = new MesAdapter();
                    if (adatpter != null) {
                        adatpter.notifyDataSetChanged();
                    }
                    list.onLoadMoreComplete();
                    break;
                case REFRESH_DATA_FINISH:
                    // 刷新
                    MesAdapter adapter = new MesAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    list.onRefreshComplete();
                    break;
            }
        }
    };

    /**
     * What codes tell myHandler which list indicator to finish; the values only need to differ
     * from each other.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Request code sent with the CALL_PHONE permission request.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    //自定義權限管理常量


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_xiangqing_main);

        // init runs after setContentView because every findViewById inside it needs the inflated
        // layout.
        init();

    }

    private void init() {

        // ACache is the store shared with other screens; the order id, the category and the values
        // handed to the payment and review screens all pass through it.
        aCache=ACache.get(getApplicationContext());

        TextView biaotou=(TextView)findViewById(R.id.txjf_biaoti);

        txjf_fanhui=(RelativeLayout)findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);

        list=(CustomListView)findViewById(R.id.list_xiangqing_view);

        data=new ArrayList<>();
        data2=new ArrayList<>();

        dai_fu=(RelativeLayout)findViewById(R.id.daifu_xianshi);
        dai_fa=(RelativeLayout)findViewById(R.id.daifa_xianshi);
        dai_shou=(RelativeLayout)findViewById(R.id.daishou_xianshi);
        dai_ping=(RelativeLayout)findViewById(R.id.daipingjia_xianshi);

        dianhua=(ImageView)findViewById(R.id.xq_lianxi_tubiao);

        xq_dianhua_zi=(TextView)findViewById(R.id.xq_dianhua_zi);

        //判断点击待付、待发、待收、待评
        panduan_leibie=aCache.getAsString("dingdan_xiangqing_qubie");

        //初始化显示切换
        if ("1".equals(panduan_leibie)) {
            biaotou.setText("订单详情");

            // All four bars are hidden first so that at most one ends up visible; category "5"
            // shows none of them.
            init_qing();

            dai_fu.setVisibility(View.VISIBLE);
        }else if ("2".equals(panduan_leibie)) {
            biaotou.setText("订单详情");

            init_qing();

            dai_fa.setVisibility(View.VISIBLE);
        }else if ("3".equals(panduan_leibie)) {
            biaotou.setText("订单详情");

            init_qing();

            dai_shou.setVisibility(View.VISIBLE);
        }else if ("4".equals(panduan_leibie)) {
            biaotou.setText("订单详情");

            init_qing();

            dai_ping.setVisibility(View.VISIBLE);
        }else if ("5".equals(panduan_leibie)) {
            biaotou.setText("订单详情");

            init_qing();
        }

        shanchu=(TextView)findViewById(R.id.daifu_shanchu);
        fukuan=(TextView)findViewById(R.id.daifu_fukuan);
        shouhuo=(TextView)findViewById(R.id.daishou_shouhuo);
        pingjia=(TextView)findViewById(R.id.daipingjia_pingjia);

        // One listener serves every button; onClick tells them apart by comparing view references.
        txjf_fanhui.setOnClickListener(this);
        shanchu.setOnClickListener(this);
        fukuan.setOnClickListener(this);
        shouhuo.setOnClickListener(this);
        pingjia.setOnClickListener(this);
        dianhua.setOnClickListener(this);
        xq_dianhua_zi.setOnClickListener(this);
    }

    @Override
    public void onStart() {

        // Runs on every start, not only the first, so returning from the payment, review or refund
        // screens reloads the order; the request is asynchronous and the rows appear when its
        // callback fires.
        xiangqing_shuju();

        super.onStart();
    }



    //初始化四个状态不显示
    private void init_qing() {
        // INVISIBLE keeps each bar's layout space, so the screen does not shift when getView later
        // shows or hides a bar.
        dai_fu.setVisibility(View.INVISIBLE);
        dai_fa.setVisibility(View.INVISIBLE);
        dai_shou.setVisibility(View.INVISIBLE);
        dai_ping.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {

        if (v==txjf_fanhui){

            finish();

        }else if (v==shanchu){
            //删除订单
         dingdan_shanchu(aCache.getAsString("xinxi_ID"));


            String basse64= Bitmapbase64.stringToBase64("张三");

            Log.e("zss", "onClick:加 "+basse64 );

            Log.e("zss", "onClick: 解"+Bitmapbase64.base64ToString(basse64) );

            // The toast appears at once, before the delete reply arrives, and whatever that reply
            // turns out to be.
            ToastUtil.show(getApplicationContext(),"删除");

        }else if (v==fukuan){

            // ZHIFU_URL stays empty until the detail reply arrives, so a tap before that is
            // ignored.
            if (!"".equals(ZHIFU_URL)){

                //保存付款URL
                aCache.put("zhifu_qubie","2");

                aCache.put("zhifu_url",ZHIFU_URL);

                Intent intent=new Intent();
                intent.setClass(getApplicationContext(), Dingdan_zhifu_MainActivity.class);
                startActivity(intent);

            }




        }else if (v==shouhuo){

            //确认收货
            dingdan_shouhuo(aCache.getAsString("xinxi_ID"));


        }else if (v==pingjia){

            if (!"".equals(pingjia_url)) {

                // The review screen gets the logo URL and a copy of the current order id through
                // ACache under "pingjia_url" and "pingjia_ID".
                aCache.put("pingjia_url", pingjia_url);

                aCache.put("pingjia_ID", aCache.getAsString("xinxi_ID"));

                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), Daiping_pingjiaActivity.class);
                startActivity(intent);


            }

        }else if (v==dianhua) {

            // Permission flow: without CALL_PHONE, a tap opens this app's system settings page
            // when a rationale should be shown, or requests the permission otherwise. A tap that
            // only requests does not dial; a later tap, once the permission is granted, dials
            // straight away with ACTION_CALL.
            Log.e("zs", "onClick: 电话" + DIANHUA);
            //打电话
            if ("".equals(DIANHUA)) {

                ToastUtil.show(getApplicationContext(), "该商家没有服务电话");

            } else {

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        ToastUtil.show(getApplicationContext(), "请授权");
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }

                } else {
                    //拨打电话
                    Intent intent=new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + DIANHUA));
                    startActivity(intent);
                }
            }


        }else if (v==xq_dianhua_zi) {

            // Same call flow as the phone icon, attached to the phone-number text so that either
            // view places the call.
            Log.e("zs", "onClick: 电话" + DIANHUA);
            //打电话
            if ("".equals(DIANHUA)) {

                ToastUtil.show(getApplicationContext(), "该商家没有服务电话");

            } else {

                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                        ToastUtil.show(getApplicationContext(), "请授权");
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                    }

                } else {
                    //拨打电话
                    Intent intent=new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + DIANHUA));
                    startActivity(intent);
                }
            }

        }

    }

    //确认收货

    public void dingdan_shouhuo(String ID){

        // Builds an OrderShop.statusSetting request with type "2" for this order and the session
        // kept by HawkUtil. The reply is parsed as JSON: code "0" after trimming finishes this
        // screen and opens Daishou_jiaoyiActivity, any other code shows a busy toast, and
        // unparsable JSON is only logged.
        Map<String, String> map = new HashMap<String, String>();

        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId",ID);
        map.put("type","2");

        Log.e("zs", "dingdan_shouhuo: "+aCache.getAsString("login")+"--"+ID+"--" );

        okgo okgo1 = new okgo<>();

        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "詳情確認收貨");

        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String s) {

                Log.e("zs", "詳情確認收貨"+s);

                try {

                    JSONObject object=new JSONObject(s);
                    if ("0".equals(object.getString("code").trim())){

                        // finish only marks the activity to close, so the startActivity call that
                        // follows still runs from this instance.
                        finish();
                        Intent intent=new Intent();
                        intent.setClass(getApplicationContext(),Daishou_jiaoyiActivity.class);
                        startActivity(intent);

                    }else {

                        ToastUtil.show(getApplicationContext(),"系统繁忙，稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });





    }

    //刪除訂單
    public void dingdan_shanchu(String ID){

        // Same statusSetting request as dingdan_shouhuo but with type "1"; a code of "0" only
        // closes this screen, and any other code shows the busy toast.
        Map<String, String> map = new HashMap<String, String>();

        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId",ID);
        map.put("type","1");

        okgo okgo1 = new okgo<>();

        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "詳情删除订单");

        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String s) {

                Log.e("zs", "詳情删除订单"+s);

                try {

                    JSONObject object=new JSONObject(s);
                    if ("0".equals(object.getString("code").trim())){

                        finish();

                    }else {

                        ToastUtil.show(getApplicationContext(),"系统繁忙，稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });






    }


    //詳情數據解析
    public void xiangqing_shuju(){

        // Requests OrderShop.detail for the order id in ACache; the okgo helper maps the reply
        // onto dingdan_xiangqing_xianshi_vo and hands it to the Cc callback below.
        Map<String,String> params=new HashMap<String,String>();

        params.put("method","OrderShop.detail");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("orderId",aCache.getAsString("xinxi_ID"));
        params.put("goods","1");
        params.put("goodsRefund","1");

        okgo okgo=new okgo<dingdan_xiangqing_xianshi_vo>();

        okgo.okgo_http(this,KeyConstants.str_common_url,params, dingdan_xiangqing_xianshi_vo.class,"订单详情");

        okgo.callBack(new Cc<dingdan_xiangqing_xianshi_vo>(){
            @Override
            public void CallBack(dingdan_xiangqing_xianshi_vo  s) {

                Log.e("zs", "CallBackObject: "+s.getData().getGoodsList().size());

                // Phone, payment URL and logo URL are kept in fields because the click handlers
                // read them later, outside this callback.
                DIANHUA=  s.getData().getDistributorInfo().getTelephone();

                ZHIFU_URL= s.getData().getPayUrl();

                pingjia_url= s.getData().getDistributorInfo().getLogo();


                // Clearing rows and resetting BIJIAO here stops a reload from duplicating rows or
                // keeping the previous load's after-sales count.
                data.clear();
                BIJIAO=0;

                //頭部：收貨人與店鋪
                HashMap<String,Object> map=new HashMap<>();
                // Row layout example: an order with 3 goods yields 5 rows, the header at index 0,
                // products at 1 to 3 and the footer at 4, which is the order getView relies on for
                // BIJIAO.
                map.put("shibie_ID",0);
                map.put("xiangqing_ming", s.getData().getName());
                map.put("xiangqing_dianhua", s.getData().getMobile());
                map.put("xiangqing_dizhi", s.getData().getAddress());
                map.put("xiangqing_gongsi_ming", s.getData().getDistributorInfo().getName());

                Name= s.getData().getDistributorInfo().getName();

                // Expiry time that getView parses as whole seconds and compares with the current
                // time for the payment countdown.
                map.put("xiangqing_shijian", s.getData().getAutoCloseExpireTime());
                map.put("xiangqing_chuancan", s.getData().getDistributor_id());

                data.add(map);


                for (int i = 0; i < s.getData().getGoodsList().size(); i++){

                    HashMap<String,Object> maps=new HashMap<>();
                    maps.put("shibie_ID",1);
                    maps.put("ID",s.getData().getGoodsList().get(i).getId());
                    maps.put("xiangqing_url",s.getData().getGoodsList().get(i).getThumb());
                    maps.put("xiangqing_mingyi",s.getData().getGoodsList().get(i).getGoods_name());
                    maps.put("xiangqing_minger",s.getData().getGoodsList().get(i).getDesc());
                    maps.put("xiangqing_jine",s.getData().getGoodsList().get(i).getPrice());
                    maps.put("xiangqing_jian",s.getData().getGoodsList().get(i).getNumber());

                    // Order-level values are copied into every product row because getView binds
                    // each row from its own map alone.
                    maps.put("xiangqing_tian", s.getData().getRefundExpireDay());
                    maps.put("xiangqing_tui_yi", s.getData().getPay_type());
                    maps.put("xiangqing_tui_er", s.getData().getGoodsList().get(i).getService());
                    maps.put("xiangqing_tui_zhuangtai",s.getData().getGoodsList().get(i).getStatus());
                    maps.put("getRefundMoney",s.getData().getGoodsList().get(i).getRefund_money());

                    data.add(maps);


                }

                HashMap<String,Object> mapw=new HashMap<>();
                mapw.put("shibie_ID",2);

                mapw.put("xiangqing_tui_yi", s.getData().getPay_type());

                mapw.put("xiangqing_zhifu",s.getData().getPay_type_text());

                mapw.put("xiangqing_jine",s.getData().getGoods_amount());
                mapw.put("xiangqing_youhui",s.getData().getDiscount_amount());
                // The points deduction is fixed at "0.00" and is not taken from the reply.
                mapw.put("xiangqing_jifen","0.00");
                mapw.put("xiangqing_yunfei",s.getData().getFee());
                mapw.put("xiangqing_heji",s.getData().getAmount());

                mapw.put("xiangqing_bianhao",s.getData().getOrder_sn());
                mapw.put("xiangqing_xiadan",s.getData().getCreate_time_text());
                mapw.put("xiangqing_fukuan",s.getData().getPay_time_text());
                mapw.put("xiangqing_fahuo",s.getData().getPost_time_text());
                mapw.put("xiangqing_chengjiao",s.getData().getFinish_time_text());
                // A null note is stored as "" so that toString in getView has a value to convert.
                if (s.getData().getMsg()==null){

                    mapw.put("xiangqing_beizhu","");

                }else {

                    mapw.put("xiangqing_beizhu",s.getData().getMsg());

                }

                data.add(mapw);

                // Each load builds a new adapter and sets it on the list, so the list always reads
                // the freshly rebuilt data.
                adapter=new MesAdapter();

                // Re-attaches the pull-to-refresh listener on every load; each call replaces the
                // previous listener.
                WZjianT();

                list.setVisibility(View.VISIBLE);
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Row taps do nothing; the header's shop area navigates through its own listener
                // set in getView.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    }
                });
            }
        });




    }



    //刷新方法
    private void WZjianT() {
        // A pull-down refresh maps to loadData(0), which reloads the whole detail.
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
    }

    /**下拉刷新和上拉加载更多数据
     * type      0  下拉刷新   1  上拉加载更多
     */
    public void loadData(final int type){
        // Work runs on a new thread: type 0 resets ye and starts a new detail request, type 1 does
        // no loading. The thread then sleeps 2000 ms and posts the matching finish code, so the
        // list indicator stops about two seconds later, however long the request itself takes.
        new Thread(){
            @Override
            public void run() {
                switch(type){
                    case 0:
                        ye=1;
                        xiangqing_shuju();
                        break;
                    case 1:
                        break;
                }
                //模拟数据加载完毕
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //发送消息
                if(type==0){
                    myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                }else if(type==1){
                    myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                }
            }
        }.start();
    }


    /**
     * Binds data to the list, choosing the header, product or footer layout per row from
     * shibie_ID; item id is simply the position.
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

        //多布局方法(该方法在getview函数之上，因为他定义了多少个布局 一定要设置正确)
        @Override
        public int getViewTypeCount() {
            // Must be at least one more than the largest shibie_ID (0, 1, 2), because ListView
            // requires getItemViewType to return a value from 0 up to this count minus one.
            return 3;
        }

        //通过此方法来确定返回的布局的哪一个
        @Override
        public int getItemViewType(int position) {
            // The cast unboxes the stored Integer; a row without "shibie_ID" would fail here with
            // a NullPointerException.
            return (int) data.get(position).get("shibie_ID");
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {

            // Final so the header's click listener can capture the row map.
            final HashMap<String, Object> map = data.get(position);

            int type = getItemViewType(position);
            // Each row is inflated and filled on every call, so a recycled convertView never
            // keeps another row's content.
            {

                switch (type) {

                    case 0:

                        convertView= getLayoutInflater().inflate(R.layout.list_dingdan_xiangqing_yi_list,null);

                        TextView tishi=(TextView)convertView.findViewById(R.id.xq_yi_tishizi);
                        TextView tishi_er=(TextView)convertView.findViewById(R.id.xq_yi_tishizi_er);

                        RelativeLayout tiao=(RelativeLayout)convertView.findViewById(R.id.xq_yi_san);

                        //判断点击待付、待发、待收、待评
                        if ("1".equals(aCache.getAsString("dingdan_xiangqing_qubie"))) {

                            tishi.setText("等待付款");

                            // Current time in whole seconds, the same unit as the expiry value it
                            // is compared with.
                            long xianzai = System.currentTimeMillis()/1000;

                            // Integer.parseInt needs the expiry to be plain integer text; anything
                            // else throws NumberFormatException during binding.
                            int qina = Integer.parseInt(map.get("xiangqing_shijian").toString());

                            tishi_er.setVisibility(View.VISIBLE);

                        // Once the expiry has passed, the header shows the order as closed and
                        // hides the activity's pay bar, so closing happens only when the row is
                        // bound.
                        if (qina < xianzai){

                            tishi.setText("已关闭");

                            dai_fu.setVisibility(View.INVISIBLE);

                            tishi_er.setVisibility(View.INVISIBLE);




                        }else {

                            dai_fu.setVisibility(View.VISIBLE);

                            tishi.setText("等待付款");

                           // Worked example: 5000 s left gives h = 1, m = 1400 / 60 = 23 and s =
                           // 20, shown as "剩1时23分自动关闭"; with 1400 s left h is 0 and only
                           // "剩23分自动关闭" shows. Seconds are only logged, and the text does not tick
                           // because it is recomputed only when the row is rebound.
                           int  h=  (int) ((qina-xianzai)/3600);                  //时
                           int  m=  (int) ((qina-xianzai)%3600/60);               //分
                           int  s=  (int) ((qina-xianzai)%3600%60);               //秒

                            Log.e("zs", "getView: "+h+"时"+m+"分"+s+"秒");

                            tishi_er.setVisibility(View.VISIBLE);

                            if (h==0){

                                tishi_er.setText("剩"+m+"分自动关闭");

                            }else {

                                tishi_er.setText("剩"+h+"时"+m+"分自动关闭");

                            }

                        }


                        }else if ("2".equals(aCache.getAsString("dingdan_xiangqing_qubie"))){

                            tishi.setText("等待发货");

                            tishi_er.setVisibility(View.INVISIBLE);

                        }else if ("3".equals(aCache.getAsString("dingdan_xiangqing_qubie"))){

                            tishi.setText("等待确认收货");

                            tishi_er.setVisibility(View.INVISIBLE);

                        }else if ("4".equals(aCache.getAsString("dingdan_xiangqing_qubie"))){

                            tishi.setText("等待评价");

                            tishi_er.setVisibility(View.INVISIBLE);

                        }else if ("5".equals(aCache.getAsString("dingdan_xiangqing_qubie"))){

                            tishi.setText("已评价");

                            tishi_er.setVisibility(View.INVISIBLE);

                        }

                        TextView ming=(TextView)convertView.findViewById(R.id.shang_mingzi);
                        TextView dianhua=(TextView)convertView.findViewById(R.id.shang_shouji);
                        TextView dizhi=(TextView)convertView.findViewById(R.id.shang_dizhi_xianshi);
                        TextView gongsi=(TextView)convertView.findViewById(R.id.list_dingdan_gongsiming);

                        ming.setText(map.get("xiangqing_ming").toString());
                        dianhua.setText(map.get("xiangqing_dianhua").toString());
                        dizhi.setText(map.get("xiangqing_dizhi").toString());
                        gongsi.setText(map.get("xiangqing_gongsi_ming").toString());

                        // The header's shop strip opens ShopGoodsActivity2 with the distributor id
                        // stored in the row as "xiangqing_chuancan".
                        tiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String ID=map.get("xiangqing_chuancan").toString();

                                //跳转

                                Intent intent=new Intent();
                                intent.setClass(getApplicationContext(),ShopGoodsActivity2.class);
                                intent.putExtra("distributorId",ID);
                                startActivity(intent);

                            }
                        });


                        break;

                    case 1:

                        convertView= getLayoutInflater().inflate(R.layout.list_dingdan_xiangqing_er_list,null);

                        TextView tuikuan=(TextView)convertView.findViewById(R.id.xq_shenqing);

                        // Only when "getRefundMoney" is "1" does the button text change: status
                        // "0" gives 申请退款, "2" gives 退款中 and any other value gives 已退款. Otherwise
                        // the layout's own text stays.
                        if ("1".equals(map.get("getRefundMoney").toString())) {

                            if ("0".equals(map.get("xiangqing_tui_zhuangtai").toString())) {
                                tuikuan.setText("申请退款");
                            } else if ("2".equals(map.get("xiangqing_tui_zhuangtai").toString())) {
                                tuikuan.setText("退款中");
                            }else{
                                tuikuan.setText("已退款");
                            }
                        }

                        // tui resolves the same view id as tuikuan, so the text set above and the
                        // visibility set below act on one button.
                        TextView tui=(TextView)convertView.findViewById(R.id.xq_shenqing);

                        //判断点击待付、待发、待收、待评

                        if ("2".equals(panduan_leibie)) {

                            Log.e("zs", "getView: 發比較一"+ map.get("xiangqing_tui_yi").toString());

                            if ("1".equals(map.get("xiangqing_tui_yi").toString())) {

                                if ("1".equals(map.get("xiangqing_tui_er").toString())) {

                                    Log.e("zs", "getView: 發顯示二222222222"+map.get("xiangqing_tui_er")+"=="+BIJIAO);

                                    //判斷狀態为可售后显示
                                    tui.setVisibility(View.VISIBLE);

                                    // The count grows on every bind, including rebinds while
                                    // scrolling, so it can exceed the number of products; the
                                    // footer only tests whether it is nonzero.
                                    BIJIAO=BIJIAO+1;

                                }else {

                                    tui.setVisibility(View.INVISIBLE);
                                }

                            } else if ("2".equals(map.get("xiangqing_tui_yi").toString())) {

                                tui.setVisibility(View.INVISIBLE);

                            }

                        }else if ("3".equals(panduan_leibie)) {

                            Log.e("zs", "getView: 收比較一"+ map.get("xiangqing_tui_yi").toString());

                            if ("1".equals(map.get("xiangqing_tui_yi").toString())) {

                                if ("1".equals(map.get("xiangqing_tui_er").toString())) {

                                    Log.e("zs", "getView: 收顯示二333333333333"+map.get("xiangqing_tui_er")+"=="+BIJIAO);

                                    //判斷狀態为可售后显示
                                    tui.setVisibility(View.VISIBLE);

                                    BIJIAO=BIJIAO+1;

                                }else {

                                    tui.setVisibility(View.INVISIBLE);
                                }

                            } else if ("2".equals(map.get("xiangqing_tui_yi").toString())) {

                                tui.setVisibility(View.INVISIBLE);

                            }


                        }else if ("4".equals(panduan_leibie)) {

                            tui.setVisibility(View.INVISIBLE);

                        }else if ("5".equals(panduan_leibie)) {

                            tui.setVisibility(View.INVISIBLE);

                        }

                        TextView ming_yi=(TextView)convertView.findViewById(R.id.xq_er_yi_san_yi);
                        TextView ming_er=(TextView)convertView.findViewById(R.id.xq_er_yi_san_er);
                        TextView jine=(TextView)convertView.findViewById(R.id.xq_er_yi_er_yi);
                        TextView jian=(TextView)convertView.findViewById(R.id.xq_er_yi_er_er);
                        TextView view=(TextView)convertView.findViewById(R.id.xq_shenqing);

                        ImageView tu=(ImageView)convertView.findViewById(R.id.xiangqing_xianshi_tu);

                        // 显示图像，圆角处理
                        Glide.with(getApplicationContext()).
                                load(map.get("xiangqing_url") + "?w=100").
                                bitmapTransform(new RoundedCornersTransformation(
                                        getApplicationContext(), 20, 0, RoundedCornersTransformation.CornerType.ALL
                                )).
                                        into(tu);

                        // An empty description hides the second name line; INVISIBLE keeps its
                        // height so rows stay the same size.
                        if ("".equals(map.get("xiangqing_minger").toString())){

                            ming_er.setVisibility(View.INVISIBLE);

                        }else {

                            ming_er.setVisibility(View.VISIBLE);

                            ming_er.setText(map.get("xiangqing_minger").toString());

                        }

                        ming_yi.setText(map.get("xiangqing_mingyi").toString());
                        // Price is shown with a ￥ prefix and quantity with an X prefix, both from
                        // the row's raw values.
                        jine.setText("￥"+map.get("xiangqing_jine").toString());
                        jian.setText("X"+map.get("xiangqing_jian").toString());

                        break;

                    case 2:

                        // Footer row: payment method, amounts, order number, timestamps and note,
                        // all taken from the single map built last in the detail callback.
                        convertView= getLayoutInflater().inflate(R.layout.list_dingdan_xiangqing_san_list,null);

                        TextView zhifu=(TextView)convertView.findViewById(R.id.xiangqing_zhifu);
                        TextView jinex=(TextView)convertView.findViewById(R.id.xiangqing_jine_zhi);
                        TextView youhui=(TextView)convertView.findViewById(R.id.xiangqing_youhui_zhi);
                        TextView jifen=(TextView)convertView.findViewById(R.id.xiangqing_jifen_zhi);
                        TextView yunfei=(TextView)convertView.findViewById(R.id.xiangqing_yunfei_zhi);
                        TextView heji=(TextView)convertView.findViewById(R.id.xiangqing_heji_zhi);

                        TextView bianhao=(TextView)convertView.findViewById(R.id.bianhao_yi);
                        TextView xiaban=(TextView)convertView.findViewById(R.id.bianhao_er);
                        TextView fukuan=(TextView)convertView.findViewById(R.id.bianhao_san);
                        TextView fahuo=(TextView)convertView.findViewById(R.id.bianhao_si);
                        TextView chengjiao=(TextView)convertView.findViewById(R.id.bianhao_wu);

                        TextView beizhi_xianshi=(TextView)convertView.findViewById(R.id.beizhu_xianshi);

                        Log.e("zs", "getView: 顯示二"+map.get("xiangqing_tui_yi")+"=="+BIJIAO);

                        // In category "2", pay type "1" shows the 待发 bar only if BIJIAO is
                        // nonzero, while pay type "2" hides it; any other pay type leaves the bar
                        // as it was.
                        if ("2".equals(panduan_leibie)) {
                        if ("1".equals(map.get("xiangqing_tui_yi").toString())) {

                            // BIJIAO is incremented by product rows whose service flag allows
                            // after-sales. The footer, as the last row, shows the 待发 bar only if
                            // at least one was counted, so this relies on product rows being bound
                            // before the footer. BIJIAO is reset to 0 each time the detail
                            // reloads.
                            if (BIJIAO!=0) {

                                //判斷狀態为可售后显示
                                dai_fa.setVisibility(View.VISIBLE);

                            }else {

                                dai_fa.setVisibility(View.INVISIBLE);

                            }

                        }else  if ("2".equals(map.get("xiangqing_tui_yi").toString())) {

                            dai_fa.setVisibility(View.INVISIBLE);

                        }

                        }else if ("3".equals(panduan_leibie)) {

                            if ("1".equals(map.get("xiangqing_tui_yi").toString())) {

                                if (BIJIAO != 0) {

                                }

                            } else if ("2".equals(map.get("xiangqing_tui_yi").toString())) {

                            }


                        }

                        // Discount and points are prefixed with -￥ to read as deductions; the
                        // other amounts take ￥ and the times take their labels.
                        zhifu.setText("支付方式："+map.get("xiangqing_zhifu").toString());
                        jinex.setText("￥"+map.get("xiangqing_jine").toString());
                        youhui.setText("-￥"+map.get("xiangqing_youhui").toString());
                        jifen.setText("-￥"+map.get("xiangqing_jifen").toString());
                        yunfei.setText("￥"+map.get("xiangqing_yunfei").toString());
                        heji.setText("￥"+map.get("xiangqing_heji").toString());
                        bianhao.setText("订单编号："+map.get("xiangqing_bianhao").toString());
                        xiaban.setText("下单时间："+map.get("xiangqing_xiadan").toString());
                        fukuan.setText("付款时间："+map.get("xiangqing_fukuan").toString());
                        fahuo.setText("发货时间："+map.get("xiangqing_fahuo").toString());
                        chengjiao.setText("成交时间："+map.get("xiangqing_chengjiao").toString());
                        beizhi_xianshi.setText("订单备注："+map.get("xiangqing_beizhu").toString());



                        break;



                }


            }

            // Returns the view inflated in the matching case; each type 0 to 2 inflates its own
            // layout, and the adapter only produces those three types.
            return convertView;
        }


    }


}
