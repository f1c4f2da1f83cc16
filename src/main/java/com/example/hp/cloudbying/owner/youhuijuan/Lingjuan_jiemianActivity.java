/*
 * Coupon center screen: it pages through coupons from "ShopCoupon.getList", shows them in a
 * CustomListView through MesAdapter, and lets the user claim a coupon or go to where it can be
 * used. lingjuan_zhongxin fetches the page held in ye: page 1 replaces the rows and installs a
 * fresh adapter, and later pages are appended. Pull-to-refresh and load-more go through loadData,
 * which waits on a background thread and then posts to myHandler; the handler resets or advances
 * ye and fetches again. A successful claim reloads page 1, and panduan_keyong_shixiao tells
 * getView which row layout to draw.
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
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Lingjuan_jiemianActivity extends AppCompatActivity implements View.OnClickListener{
    private CustomListView list;
    private MesAdapter adapter;
    /**
     * data holds the rows the adapter draws; data2 is scratch space for one appended page. Each
     * row is a map with the "zhongxin_*" keys plus "distributorId" and "ID", all read back with
     * toString in getView.
     */
    private ArrayList<HashMap<String, Object>> data, data2;
    private RelativeLayout txjf_fanhui;
    private TextView wo_juan;
    private ACache aCache;
    /**
     * Message codes that loadData sends to myHandler: LOAD_DATA_FINISH after load-more and
     * REFRESH_DATA_FINISH after pull-to-refresh.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Page number sent to the server, starting at 1; it is 0 only until init sets it.
     */
    private int ye=0;
    /**
     * Row mode read by getView: "1" means real coupon rows, and "2" means the first page was empty
     * and a single placeholder row is shown. "0" holds only until the first response arrives.
     */
    private String panduan_keyong_shixiao="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lingjuan_jiemian);
        init();
    }

    private void init() {
        aCache = ACache.get(getApplicationContext());
        ((TextView) findViewById(R.id.txjf_biaoti)).setText("领劵中心");
        list = (CustomListView) findViewById(R.id.list_zhongxin_view);
        data = new ArrayList<>();
        data2 = new ArrayList<>();
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        wo_juan = (TextView) findViewById(R.id.txjf_youshangjiao);
        wo_juan.setText("我的劵");
        wo_juan.setVisibility(View.VISIBLE);
        wo_juan.setTextColor(Color.parseColor("#e93922"));
        txjf_fanhui.setOnClickListener(this);
        wo_juan.setOnClickListener(this);
        // The first fetch must ask for page 1 so the callback takes the branch that creates the
        // adapter; the append branch calls notifyDataSetChanged on an adapter that must already
        // exist.
        ye=1;
        lingjuan_zhongxin();
    }

    @Override
    public void onClick(View v) {
        // The back button and the "我的劵" label both just close this screen.
        if (v == txjf_fanhui){
            finish();
        }else if (v == wo_juan){
            finish();
        }
    }

    /**
     * Requests the coupon page in ye with the user's session, maps each coupon into a row map, and
     * either replaces the list (page 1) or appends to it (later pages).
     */
    public void lingjuan_zhongxin(){
        Map<String, String> params = new HashMap<>();
        params.put("method", "ShopCoupon.getList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("page", ye+"");
        // The page is copied to a final local when the request is sent, so the callback acts on
        // the page it asked for even if ye changes before the response arrives.
        final int page = ye;

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgo_http(this, KeyConstants.str_common_url, params, youhuij_zhongxin_vo.class, "领劵中心-List优惠劵");
        okGoRequest.callBack((new Cc<youhuij_zhongxin_vo>() {

            @Override
            public void CallBack(youhuij_zhongxin_vo tClass) {
                Log.e("lhw", "领劵中心: "+tClass );
                if (page==1){
                    // An empty first page switches to mode "2": data gets exactly one row of empty
                    // strings, so the list has one row on which to draw the "no data" layout.
                    if (tClass.getData().size()==0){

                        panduan_keyong_shixiao="2";
                        data.clear();
                        for (int i = 0; i <1 ; i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("zhongxin_jiage_yi", "");
                            map.put("zhongxin_jiage_er", "");
                            map.put("zhongxin_shijian_yi", "");
                            map.put("zhongxin_shijian_er", "");
                            map.put("zhongxin_zhiding", "");
                            map.put("zhongxin_gongsi", "");
                            map.put("zhongxin_linqu", "");
                            map.put("distributorId", "");
                            map.put("ID", "");
                            data.add(map);
                        }

                        // Each first-page load builds a new adapter and calls WZjianT again to
                        // register the refresh and load-more listeners.
                        adapter = new MesAdapter();
                        WZjianT();
                        list.setVisibility(View.VISIBLE);
                        list.setAdapter(adapter);

                    }else {
                        // A non-empty first page switches to mode "1" and replaces every row; for
                        // example, 10 coupons give 10 rows.
                        panduan_keyong_shixiao="1";
                        data.clear();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("zhongxin_jiage_yi", tClass.getData().get(i).getMoney());
                            map.put("zhongxin_jiage_er", tClass.getData().get(i).getUseMinMoney());
                            map.put("zhongxin_shijian_yi", tClass.getData().get(i).getStartTimeText());
                            map.put("zhongxin_shijian_er", tClass.getData().get(i).getEndTimeText());
                            map.put("zhongxin_zhiding", tClass.getData().get(i).getUseGoodsIds());
                            map.put("zhongxin_gongsi", tClass.getData().get(i).getDistributorName());
                            map.put("zhongxin_linqu", tClass.getData().get(i).getHavCoupon());
                            map.put("distributorId", tClass.getData().get(i).getDistributorId());
                            map.put("ID", tClass.getData().get(i).getId());
                            data.add(map);
                        }
                        adapter = new MesAdapter();
                        WZjianT();
                        list.setVisibility(View.VISIBLE);
                        list.setAdapter(adapter);
                        //列表项点击事件，暂无操作
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            }
                        });
                    }
                }else {
                    // Later pages are built in data2 and appended to data, then the existing
                    // adapter redraws. For example, 10 rows plus a page of 10 gives 20; an empty
                    // page adds nothing, and the mode stays as page 1 set it.
                    data2.clear();
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("zhongxin_jiage_yi", tClass.getData().get(i).getMoney());
                        map.put("zhongxin_jiage_er", tClass.getData().get(i).getUseMinMoney());
                        map.put("zhongxin_shijian_yi", tClass.getData().get(i).getStartTimeText());
                        map.put("zhongxin_shijian_er", tClass.getData().get(i).getEndTimeText());
                        map.put("zhongxin_zhiding", tClass.getData().get(i).getUseGoodsIds());
                        map.put("zhongxin_gongsi", tClass.getData().get(i).getDistributorName());
                        map.put("zhongxin_linqu", tClass.getData().get(i).getHavCoupon());
                        map.put("distributorId", tClass.getData().get(i).getDistributorId());
                        map.put("ID", tClass.getData().get(i).getId());
                        data2.add(map);
                    }
                    data.addAll(data2);
                    adapter.notifyDataSetChanged();
                }
            }
        }));
    }

    /**
     * Claims the coupon with the given ID through "ShopCoupon.receiveCoupon" and reads the raw
     * response as JSON.
     */
    public void lingqu_youhuijuan(String ID){
        Map<String, String> params = new HashMap<>();
        params.put("method", "ShopCoupon.receiveCoupon");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("couponId", ID);

        Log.e("lhw", "lingqu_youhuijuan: "+aCache.getAsString("login")+"=="+ID );
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, params, "领取优惠劵失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "通过session领取优惠劵"+result );
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: "+code.trim() );
                    // Only a "code" of "0", after trimming spaces, counts as success. Page 1 is
                    // then fetched again so "zhongxin_linqu" comes back updated and the label
                    // changes to "去使用". Any other code, or a body with no "code" (JSONException),
                    // leaves the list as it is.
                    if ("0".equals(code.trim())) {
                        adapter.notifyDataSetChanged();
                        ye=1;
                        lingjuan_zhongxin();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads data and panduan_keyong_shixiao straight from the activity, so any change to either
     * appears on the next notifyDataSetChanged.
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
            final HashMap<String, Object> map = data.get(position);
            // In mode "1" each row uses the list_youhui_keyong_list layout, and convertView is
            // reused when the list passes one in.
            if ("1".equals(panduan_keyong_shixiao)){
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_youhui_keyong_list, null);
                }
                RelativeLayout beijing = (RelativeLayout)convertView.findViewById(R.id.keyong_beijing);
                RelativeLayout lingqu_lingqu = (RelativeLayout)convertView.findViewById(R.id.lingqu_lingqu);
                TextView jiage_yi = (TextView)convertView.findViewById(R.id.youhui_yi);
                TextView jiage_er = (TextView)convertView.findViewById(R.id.jiage_er);
                TextView shijian = (TextView)convertView.findViewById(R.id.youhuijuan_shijian);
                TextView chanpin = (TextView)convertView.findViewById(R.id.youhui_dianpu);
                final TextView biaoqian = (TextView)convertView.findViewById(R.id.youhui_shiyong_zi);
                TextView gongsi = (TextView)convertView.findViewById(R.id.youhui_gongsi);

                // Amount padding: a value one or two characters long, such as "5" or "20", gets
                // one leading space (" 20"); longer values such as "100" are shown unchanged.
                String jiage = map.get("zhongxin_jiage_yi").toString();
                if (2 == jiage.length() || 1 ==jiage.length() ){
                    jiage_yi.setText(" "+map.get("zhongxin_jiage_yi").toString());
                }else {
                    if (1 == jiage.length()){
                        jiage_yi.setText("  "+map.get("zhongxin_jiage_yi").toString());
                    }else {
                        jiage_yi.setText(map.get("zhongxin_jiage_yi").toString());
                    }
                }
                // The minimum spend is wrapped in text; for example, "99" shows as "满99元使用".
                jiage_er.setText("满"+map.get("zhongxin_jiage_er").toString()+"元使用");
                // The validity period shows as the start and end texts joined by "-".
                shijian.setText(map.get("zhongxin_shijian_yi").toString()+"-"+map.get("zhongxin_shijian_er").toString());
                final String useGoodsId = map.get("zhongxin_zhiding").toString();
                // A useGoodsIds of "0" or empty means the coupon applies to the whole shop: it
                // uses the tickety_lhl_my background, and "去使用" opens ShopGoodsActivity2 with the
                // distributorId.
                if ("0".equals(useGoodsId) || "".equals(useGoodsId)){
                    chanpin.setText("店铺全部商品使用");
                    beijing.setBackgroundResource(R.drawable.tickety_lhl_my);
                    // "zhongxin_linqu" "0" means not yet claimed and "1" means claimed. Any other
                    // value leaves whatever label the reused view already had.
                    if ("0".equals(map.get("zhongxin_linqu").toString())){
                        biaoqian.setText("立即领取");
                    }else if ("1".equals(map.get("zhongxin_linqu").toString())){
                        biaoqian.setText("去使用");
                    }
                    lingqu_lingqu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("lhw", "onClick:供应商 "+biaoqian.getText().toString() );
                            // The action depends on the label now shown, not on the row data, so
                            // the label set above decides between claiming and opening the shop.
                            if ("立即领取".equals(biaoqian.getText().toString())){
                                lingqu_youhuijuan(map.get("ID").toString());
                            }else if ("去使用".equals(biaoqian.getText().toString())){
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), ShopGoodsActivity2.class);
                                intent.putExtra("distributorId", map.get("distributorId").toString());
                                startActivity(intent);
                            }
                        }
                    });
                }else {
                    // Any other useGoodsIds limits the coupon to the listed goods; this branch
                    // uses the ticket_lhl_my background.
                    chanpin.setText("限指定产品使用");
                    beijing.setBackgroundResource(R.drawable.ticket_lhl_my);
                    if ("0".equals(map.get("zhongxin_linqu").toString())){
                        biaoqian.setText("立即领取");
                    }else if ("1".equals(map.get("zhongxin_linqu").toString())){
                        biaoqian.setText("去使用");
                    }
                    lingqu_lingqu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("lhw", "onClick:指定产品 "+biaoqian.getText().toString() );
                            if ("立即领取".equals(biaoqian.getText().toString())){
                                lingqu_youhuijuan(map.get("ID").toString());
                            }else if ("去使用".equals(biaoqian.getText().toString())) {
                                Intent intent = new Intent();
                                // A goods-restricted coupon opens the goods detail, passing
                                // useGoodsId as "message_title_s" and 0 as "is_skilol".
                                intent.setClass(getApplicationContext(), DetialRecommendActivity.class);
                                intent.putExtra("message_title_s", useGoodsId);
                                intent.putExtra("is_skilol", 0);
                                intent.putExtra("distributor_id", map.get("distributorId").toString());
                                startActivity(intent);
                            }
                        }
                    });
                }
                // The shop name is set in both coupon branches.
                gongsi.setText(map.get("zhongxin_gongsi").toString());
            }else if ("2".equals(panduan_keyong_shixiao)){
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_youhui_wushuju_list, null);
                }
            }
            return convertView;
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it handles
     * loadData's messages on the main thread, where the list and the request can be touched.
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
                    //告诉listview更新完毕了
                    list.onRefreshComplete();
                    // Refresh goes back to page 1, so the callback replaces all rows.
                    ye=1;
                    lingjuan_zhongxin();
                    break;

                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    //告诉listview记载完毕了
                    list.onLoadMoreComplete();
                    // Load-more moves to the next page before fetching; for example, from page 1
                    // it requests page 2, and the callback appends it.
                    ye=ye+1;
                    lingjuan_zhongxin();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Connects the list's gestures to loadData: pull-down passes 0 (refresh) and reaching the
     * bottom passes 1 (load more).
     */
    private void WZjianT() {
        //下拉刷新商品列表listview的监听事件
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
        //到底自动加载，上拉加载更多
        list.setOnLoadListener(new CustomListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(1);
            }
        });
    }

    /**
     * Waits 2000 ms on a new thread and then posts the matching message; the fetch itself starts
     * only when myHandler receives it. A type other than 0 or 1 posts nothing.
     */
    public void loadData(final int type) {
        new Thread() {
            @Override
            public void run() {
                //让当前线程睡眠2000毫秒。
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
