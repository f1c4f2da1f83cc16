/*
 * Shows the signed-in user's saved addresses and lets them add, edit, delete, set a default or
 * pick one. onStart fetches the list from the server with method Shop.getAddress and the stored
 * session, copies each row into a map in data, and hands data to MesAdapter for the
 * CustomListView. Buttons in each row either call the server and, when it answers code "0", fetch
 * the list again, or copy the row's fields into ACache and open Dizhi_xiangqingActivity. ACache is
 * shared with other screens: dizhi_qubie tells the detail screen whether to add ("1") or edit
 * ("2"), and when panduan_laichu is "2" a row tap writes the chosen address under xianshi_ keys
 * and closes this screen.
 */
package com.example.hp.cloudbying.owner.dizhi;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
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

public class Dizhi_MainActivity extends AppCompatActivity implements View.OnClickListener{
    private RelativeLayout  txjf_fanhui,xinceng;
    /**
     * Each map in data holds one address under the keys dizhi_ID, dizhi_chaxun_ID, dizhi_mingzi,
     * dizhi_shoujihao, dizhi_dizhi, dizhi_dizhi_er, dizhi_weiyi and QU_ID; the adapter and every
     * click handler read these exact keys.
     */
    private ArrayList<HashMap<String, Object>> data,data2;
    private CustomListView list;
    private MesAdapter adapter;
    private RelativeLayout wushuju;
    private ACache aCache;
    private TextView wushuju_zi;
    /**
     * Message codes that loadData's worker thread posts to myHandler: 10 closes a load-more and 11
     * closes a refresh.
     */
    private final static int LOAD_DATA_FINISH = 10;
    private final static int REFRESH_DATA_FINISH = 11;

    private int ye=0;//开启页面第1页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dizhi__main);
        init();
        init_wushuju();
    }

    private void init_wushuju() {
        wushuju= (RelativeLayout) findViewById(R.id.txjf_yincang_shuju);
        // The empty-state panel starts hidden and is shown only when a fetch returns zero
        // addresses.
        wushuju.setVisibility(View.INVISIBLE);
        wushuju_zi= (TextView) findViewById(R.id.txjf_yin_dizhji_zi);
    }

    private void init() {
        // ACache is the channel to other screens; every value written to it here is a String, and
        // reads elsewhere depend on these key names.
        aCache=ACache.get(getApplicationContext());
        TextView textView= (TextView) findViewById(R.id.txjf_biaoti);
        textView.setText("地址管理");
        txjf_fanhui= (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        list= (CustomListView) findViewById(R.id.list_dizhi_view);
        data=new ArrayList<>();
        data2=new ArrayList<>();
        xinceng= (RelativeLayout) findViewById(R.id.dizhi_tijiao);
        txjf_fanhui.setOnClickListener(this);
        xinceng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both exits write "0" to xianshi_dizhi_shuju, the opposite of the "1" written when a row
        // is picked, so leaving without a choice resets that flag.
        if(v==txjf_fanhui){
            aCache.put("xianshi_dizhi_shuju","0");
            finish();
        }else if(v==xinceng){
            // "1" tells the detail screen to create a new address; the edit buttons write "2"
            // under the same key.
            aCache.put("dizhi_qubie","1");
            Intent intent=new Intent();
            intent.setClass(getApplicationContext(),Dizhi_xiangqingActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void onBackPressed() {
        aCache.put("xianshi_dizhi_shuju","0");
        finish();
    }

    @Override
    public void onStart(){
        // onStart runs on first display and again whenever the user returns from the detail
        // screen, so the list is always fetched again after an add or edit.
        ye=1;
        dizhi_shuju();
        super.onStart();
    }

    //地址列表数据接口
    public void dizhi_shuju(){
        Map<String,String> map=new HashMap<>();
        map.put("method","Shop.getAddress");//方法名
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo okGoRequest=new okgo();
        // The response is parsed into dizhi_vo and delivered later through the callback registered
        // next; nothing below runs until the request finishes.
        okGoRequest.okgo_http(this,KeyConstants.str_common_url,map,dizhi_vo.class,"地址list");
        okGoRequest.callBack(new Cc<dizhi_vo>() {
            @Override
            public void CallBack(dizhi_vo tClass) {
                Log.e("dev","CallBackObject: "+tClass.getData().size());
                // An empty list swaps the list for the empty-state panel and leaves data and the
                // adapter as they were.
                if(tClass.getData().size()==0){
                    wushuju_zi.setText("暂时没有收货地址");
                    wushuju.setVisibility(View.VISIBLE);
                    list.setVisibility(View.INVISIBLE);
                }else{
                    list.setVisibility(View.VISIBLE);
                    wushuju.setVisibility(View.INVISIBLE);
                    // data is cleared before refilling so a repeat fetch replaces the rows instead
                    // of appending duplicates.
                    data.clear();
                    for(int i=0;i<tClass.getData().size();i++){
                        HashMap<String, Object> map=new HashMap<>();
                        map.put("dizhi_ID",tClass.getData().get(i).getId());
                        map.put("dizhi_chaxun_ID",tClass.getData().get(i).getCityId());
                        map.put("dizhi_mingzi",tClass.getData().get(i).getName());
                        map.put("dizhi_shoujihao",tClass.getData().get(i).getMobile());
                        // Province, city and area names are joined with no separator; for example
                        // "A" + "B" + "C" gives "ABC", and the street line is kept apart in
                        // dizhi_dizhi_er.
                        map.put("dizhi_dizhi",tClass.getData().get(i).getProvinceName()+ tClass.getData().get(i).getCityName()+tClass.getData().get(i).getAreaName());
                        map.put("dizhi_dizhi_er",tClass.getData().get(i).getAddress());
                        map.put("dizhi_weiyi",tClass.getData().get(i).getIsDefault());
                        map.put("QU_ID",tClass.getData().get(i).getAreaId());
                        data.add(map);
                    }
                    // A new adapter is set on every successful fetch; it reads the shared data
                    // list directly rather than a copy.
                    adapter=new MesAdapter();
                    list.setVisibility(View.VISIBLE);
                    list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    //设置item点击监听
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Rows reported with id -1 are ignored; other taps read data at
                            // position - 1, so a tap at list position 1 selects data[0].
                            if (id != -1) {
                                // Only when the caller set panduan_laichu to "2" does a tap pick
                                // an address; otherwise a tap does nothing here.
                                if ("2".equals(aCache.getAsString("panduan_laichu"))) {//从选择地址来
                                    // The flag "1" and every field of the picked row are written
                                    // before finish(), so the caller can read a complete address
                                    // once this screen closes.
                                    aCache.put("xianshi_dizhi_shuju", "1");
                                    aCache.put("xianshi_dizhi_id", data.get(position - 1).get("dizhi_ID").toString());
                                    aCache.put("xianshi_dizhi_ID", data.get(position - 1).get("dizhi_chaxun_ID").toString());
                                    aCache.put("xianshi_dizhi_mingzi", data.get(position - 1).get("dizhi_mingzi").toString());
                                    aCache.put("xianshi_dizhi_shoujihao", data.get(position - 1).get("dizhi_shoujihao").toString());
                                    aCache.put("xianshi_dizhi_dizhi", data.get(position - 1).get("dizhi_dizhi").toString());
                                    aCache.put("xianshi_dizhi_dizhier", data.get(position - 1).get("dizhi_dizhi_er").toString());
                                    aCache.put("xianshi_QU_ID", data.get(position - 1).get("QU_ID").toString());
                                    aCache.put("xianshi_dizhi_weiyi", data.get(position - 1).get("dizhi_weiyi").toString());
                                    finish();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    //修改地址设置默认
    public void shezhi_moren(String ID){
        Map<String,String> map=new HashMap<>();
        map.put("method","Shop.addressDefault");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("addressId",ID);
        // type "1" is sent with addressId to the addressDefault method; the server's reply code
        // decides whether the list is reloaded.
        map.put("type","1");
        okgo okGoRequest=new okgo();
        okGoRequest.okgohttpObject(this,KeyConstants.str_common_url,map,"设置默认失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dev","默认地址返回数据"+result);
                try {
                    // Only a trimmed code of "0" counts as success; any other code is ignored
                    // silently, and a body that is not JSON only prints a stack trace.
                    String code = new JSONObject(result).getString("code");
                    Log.w("State", code+"/");
                    Log.e("dev", "CallBackObject: "+code.trim());
                    if ("0".equals(code.trim())) {
                        Log.e("dev", "CallBackObject: 地址修改默认成功");
                        // Reloading fetches fresh isDefault values, so the default marker moves to
                        // the newly chosen row.
                        dizhi_shuju();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //删除地址
    public void shezhi_shanchu(String ID){
        Map<String,String> map=new HashMap<>();
        map.put("method","Shop.addressDelete");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("addressId",ID);
        okgo okGoRequest=new okgo();
        okGoRequest.okgohttpObject(this,KeyConstants.str_common_url,map,"删除地址失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dev","删除地址"+result);
                try {
                    // As with setting the default, the list is fetched again only on code "0", so
                    // a failed delete leaves the shown rows unchanged.
                    String code = new JSONObject(result).getString("code");
                    if ("0".equals(code.trim())) {
                        Log.e("dev", "CallBackObject: 地址修改默认成功");
                        dizhi_shuju();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void WZjianT() {
        // Registers pull-to-refresh on the list; each pull runs loadData(0), which ends in a list
        // refetch through myHandler.
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(0);
            }
        });
    }
    // type 0: refresh, type 1: load more
    public void loadData(int type) {
        // type is copied to a final local so the anonymous thread can read it.
        final int mType = type;
        new Thread() {
            @Override
            public void run() {
                switch (mType) {
                    default:
                        try {
                            // The two-second wait happens on the worker thread, not the UI thread;
                            // after it only types 0 and 1 post a message, and any other type posts
                            // nothing.
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // update page
                        if (mType == 0) {
                            myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                        } else if (mType == 1) {
                            myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                        }
                        break;
                }
            }
        }.start();
    }
    /**
     * The handler is created when the activity is built, on the main thread, so handleMessage runs
     * there and may touch views.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Tells the list that load-more has finished so it can hide its footer state.
                    list.onLoadMoreComplete();
                    break;
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // The refresh indicator is closed first, then dizhi_shuju fetches the real
                    // data from the server.
                    list.onRefreshComplete();
                    dizhi_shuju();
                    break;
            }
        }
    };
    /**
     * MesAdapter reads the activity's data list directly, so getCount and getView always reflect
     * the latest fetch; getItemId returns the position itself.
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
            final int post = position;
            final HashMap<String, Object> map = data.get(position);
            // Rows are recycled when convertView is given, which is why every view's text, image
            // and listener is set again below on each call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_dizhi_list, null);
            }
            TextView mingzi=(TextView) convertView.findViewById(R.id.dizhi_mingzi);
            TextView shoujihao=(TextView) convertView.findViewById(R.id.dizhi_shoujihao);
            TextView dizhi=(TextView) convertView.findViewById(R.id.dizhi_dizhi);//收货地址
            ImageView weiyi=(ImageView) convertView.findViewById(R.id.dizhi_weiyi_tu);//是否为默认地址
            ImageView shanchutu=(ImageView) convertView.findViewById(R.id.dizhi_shanchu_tu);
            TextView shanchu=(TextView) convertView.findViewById(R.id.dizhi_shanchu);
            ImageView bianjitu=(ImageView) convertView.findViewById(R.id.dizhi_bianji_tu);
            TextView bianji=(TextView) convertView.findViewById(R.id.dizhi_bianji);
            mingzi.setText(map.get("dizhi_mingzi").toString());
            shoujihao.setText(map.get("dizhi_shoujihao").toString());
            dizhi.setText(map.get("dizhi_dizhi").toString()+map.get("dizhi_dizhi_er").toString());
            // A dizhi_weiyi of "1" marks the default address with the filled icon; any other value
            // shows the empty icon.
            if("1".equals(map.get("dizhi_weiyi").toString())){
                weiyi.setBackgroundResource(R.mipmap.choosefill_lhl_gwc);//默认地址选中显示
            }else{
                weiyi.setBackgroundResource(R.mipmap.choose_lhl_gwc);//默认地址选中不显示
            }
            weiyi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from data at click time using the position captured when the
                    // row was bound.
                    String dizhi_id=data.get(post).get("dizhi_ID").toString();
                    shezhi_moren(dizhi_id);
                }
            });
            shanchutu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete icon and delete label run the same request, so either tap removes
                    // the address.
                    String dizhi_id=data.get(post).get("dizhi_ID").toString();
                    shezhi_shanchu(dizhi_id);
                }
            });
            shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String dizhi_id=data.get(post).get("dizhi_ID").toString();
                    shezhi_shanchu(dizhi_id);
                }
            });
            bianjitu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit copies the row's fields into ACache, sets dizhi_qubie to "2" and opens
                    // the detail screen; dizhi_chaxun_ID and dizhi_weiyi are not passed on.
                    aCache.put("dizhi_ID",map.get("dizhi_ID").toString());
                    aCache.put("dizhi_mingzi",map.get("dizhi_mingzi").toString());
                    aCache.put("dizhi_shoujihao",map.get("dizhi_shoujihao").toString());
                    aCache.put("dizhi_dizhi",map.get("dizhi_dizhi").toString());
                    aCache.put("dizhi_dizhier",map.get("dizhi_dizhi_er").toString());
                    aCache.put("dizhi_qubie","2");
                    aCache.put("QU_ID",map.get("QU_ID").toString());
                    Intent intent=new Intent();
                    intent.setClass(getApplicationContext(),Dizhi_xiangqingActivity.class);
                    startActivity(intent);
                }
            });
            bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the edit icon: the label and the icon both open the detail screen in
                    // edit mode with this row's fields.
                    aCache.put("dizhi_ID",map.get("dizhi_ID").toString());
                    aCache.put("dizhi_mingzi",map.get("dizhi_mingzi").toString());
                    aCache.put("dizhi_shoujihao",map.get("dizhi_shoujihao").toString());
                    aCache.put("dizhi_dizhi",map.get("dizhi_dizhi").toString());
                    aCache.put("dizhi_dizhier",map.get("dizhi_dizhi_er").toString());
                    aCache.put("dizhi_qubie","2");
                    aCache.put("QU_ID",map.get("QU_ID").toString());
                    Intent intent=new Intent();
                    intent.setClass(getApplicationContext(),Dizhi_xiangqingActivity.class);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
