/*
 * Shows the user's saved goods or followed shops in one list, chosen by the "shoucang_type" value
 * in ACache: "1" loads goods, "2" loads shops, and any other value loads nothing. huoqu_shoucang
 * and huoqu_guanzhu each send a paged request through okgo with the user session. Their callbacks
 * turn each returned item into a HashMap row in data, which MesAdapter renders. The page number
 * lives in the shared field ye: a callback for page 1 replaces the rows and rebuilds the adapter,
 * while a later page appends. Pull-to-refresh and load-more go through loadData and a delayed
 * message to myHandler, which sets ye and calls the loader again; an empty first page swaps in a
 * separate view with its own pull-to-refresh.
 */
package com.example.hp.cloudbying.owner.shoucang_guanzhu;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.owner.utils.QQRefreshHeader;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.ReforeSaleDetialActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

/**
 * Implements OnClickListener only for the back button handled in onClick; the other listeners are
 * anonymous classes.
 */
public class Shoucang_Activity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout txjf_fanhui;
    private CustomListView list;
    private MesAdapter adapter;
    /**
     * Rows shown by MesAdapter, holding goods keys (shoucang_*) or shop keys (guanzhu_*) for the
     * current type; the click handlers index it by row position minus one.
     */
    private ArrayList<HashMap<String, Object>> data;
    /**
     * Staging list for one appended goods page, cleared before each fill and then copied onto
     * data.
     */
    private ArrayList<HashMap<String, Object>> data2;
    /**
     * Page number last requested; each loader snapshots it at call time, where 1 means replace and
     * anything higher means append.
     */
    private int ye =0;

    /**
     * Message codes posted by loadData: load-more finishes with 10 and pull-to-refresh with 11.
     */
    private static final int LOAD_DATA_FINISH = 10;
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Empty-state layout, hidden until a first page comes back with no items.
     */
    private LinearLayout wushuju;
    private TextView wushuju_zi;
    /**
     * Holds shoucang_type, which every load and getView read to pick goods or shops mode; assigned
     * in init.
     */
    private ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoucang_);
        // Runs first so the empty-state views exist before init starts a request whose callback
        // may show them.
        init_wushuju();
        init();
    }

    private void init_wushuju() {
        //加载无数据的布局
        wushuju = (LinearLayout)findViewById(R.id.txjf_yin_zong);
        wushuju.setVisibility(View.GONE);
        // This RefreshLayout wraps the empty state, so the user can still pull to reload while the
        // list is hidden.
        final RefreshLayout refreshLayout = (RefreshLayout)findViewById(R.id.txjf_wushuju);
        wushuju_zi = (TextView)findViewById(R.id.txjf_yin_zi);
        refreshLayout.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新请求数据的代码
                refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //调用刷新完成的方法
                        refreshLayout.refreshComplete();
                        if ("1".equals(aCache.getAsString("shoucang_type"))){
                            //请求收藏数据
                            ye=1;
                            huoqu_shoucang();
                        }else if ("2".equals(aCache.getAsString("shoucang_type"))){
                            //请求关注数据
                            ye=1;
                            huoqu_guanzhu();
                        }
                    }
                }, 3000);
            }
        });
        QQRefreshHeader header = new QQRefreshHeader(this);
        refreshLayout.setRefreshHeader(header);
    }

    private void init() {
        TextView biaotou= (TextView)findViewById(R.id.txjf_biaoti);
        // Assigned before the type check below and before any refresh callback can read it.
        aCache = ACache.get(getApplicationContext());
        list = (CustomListView)findViewById(R.id.list_shoucang_view);
        txjf_fanhui = (RelativeLayout)findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        txjf_fanhui.setOnClickListener(this);
        data = new ArrayList<>();
        data2= new ArrayList<>();
        // The type picks both the title and the loader; the page resets to 1 so the callback
        // replaces rows.
        if ("1".equals(aCache.getAsString("shoucang_type"))){
            ye=1;
            biaotou.setText("收藏商品");
            huoqu_shoucang();
        }else if ("2".equals(aCache.getAsString("shoucang_type"))){
            ye=1;
            biaotou.setText("关注店铺");
            Log.e("店铺少关注","关注");
            huoqu_guanzhu();
        }
    }

    @Override
    public void onClick(View v) {
        if(v == txjf_fanhui){
            finish();
        }
    }
    /**
     * Requests one page of saved goods for the session user, using ye as the page number at call
     * time.
     */
    public void huoqu_shoucang(){
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.favGoodsList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("page", ""+ye);
        // Copied into a final local because ye can change before the response arrives; the
        // callback chooses replace or append from this copy, not from ye.
        final int qingqiu_ye = ye;
        okgo<shoucang_vo> okgo1 = new okgo<>();
        okgo1.okgo_http(this, KeyConstants.str_common_url, params, shoucang_vo.class, "收藏-List商品");
        okgo1.callBack(new Cc<shoucang_vo>() {
            @Override
            public void CallBack(shoucang_vo tClass) {
                Log.e("lhw", "CallBack:收藏-- "+ tClass);
                // Page 1: an empty result shows the empty view and leaves data untouched;
                // otherwise rows are rebuilt, a new adapter is set and the paging and click
                // listeners are attached.
                if(qingqiu_ye == 1){
                    if (tClass.getData().size() ==0){
                        wushuju_zi.setText("暂时没有收藏商品");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.INVISIBLE);

                    }else{
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.INVISIBLE);
                        data.clear();
                        for (int i=0;i < tClass.getData().size(); i++){
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("shoucang_url",tClass.getData().get(i).getImg());
                            map.put("shoucang_biaoti",tClass.getData().get(i).getTitle());
                            map.put("shoucang_jiage",tClass.getData().get(i).getGoodsPrice());
                            map.put("shoucang_ID",tClass.getData().get(i).getGoodsId());
                            map.put("shoucang_gongyingshang_id",tClass.getData().get(i).getDistributorId());
                            map.put("shoucang_miaosha",tClass.getData().get(i).getIsSkill());
                            data.add(map);
                        }
                        // A fresh adapter per non-empty first page; WZjianT is only called here
                        // and in the shop loader, so load-more, the only path that raises ye above
                        // 1, can only fire after an adapter exists.
                        adapter = new MesAdapter();
                        WZjianT();
                        list.setAdapter(adapter);

                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Rows with id -1 are skipped; the other positions are one past
                                // their data index, so position 1 opens data[0].
                                if (id != -1) {
                                    // An isSkill value of "2" opens the presale detail by goods
                                    // id; any other value opens the general detail, where parseInt
                                    // needs that value to be an integer string.
                                    if ("2".equals(data.get(position-1).get("shoucang_miaosha").toString())){
                                        Intent intent = new Intent(Shoucang_Activity.this, ReforeSaleDetialActivity.class);
                                        intent.putExtra("goods_id",data.get(position-1).get("shoucang_ID").toString());
                                        Log.w("查询得商品id",data.get(position-1).get("shoucang_ID").toString());
                                        startActivity(intent);
                                    }else {
                                        String ID = data.get(position-1).get("shoucang_ID").toString();
                                        Intent intent = new Intent();
                                        intent.setClass(getApplicationContext(), DetialRecommendActivity.class);
                                        intent.putExtra("message_title_s",ID);
                                        intent.putExtra("is_skilol", Integer.parseInt(data.get(position-1).get("shoucang_miaosha").toString()));
                                        intent.putExtra("distributor_id",data.get(position-1).get("shoucang_gongyingshang_id").toString());
                                        intent.putExtra("name", "0");
                                        startActivity(intent);
                                    }

                                }
                            }
                        });
                    }
                    // adapter stays null until a non-empty first page has been shown, hence the
                    // guard.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }else{
                    // Later pages are built in data2 and appended, e.g. with 20 rows shown and 10
                    // items on page 3, data ends with 30; adapter is non-null because this branch
                    // needs ye above 1.
                    data2.clear();
                    for (int i=0;i < tClass.getData().size(); i++){
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("shoucang_url",tClass.getData().get(i).getImg());
                        map.put("shoucang_biaoti",tClass.getData().get(i).getTitle());
                        map.put("shoucang_jiage",tClass.getData().get(i).getGoodsPrice());
                        map.put("shoucang_ID",tClass.getData().get(i).getGoodsId());
                        map.put("shoucang_gongyingshang_id",tClass.getData().get(i).getDistributorId());
                        map.put("shoucang_miaosha",tClass.getData().get(i).getIsSkill());
                        data2.add(map);
                    }
                    data.addAll(data2);
                    adapter.notifyDataSetChanged();

                }


            }
        });
    }
    /**
     * Same flow as huoqu_shoucang for followed shops, with rows holding shop id, logo, name and
     * distributor id.
     */
    public void huoqu_guanzhu(){
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.favDistributorList");
        final int qingqiu_ye = ye;
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("page", ""+ye);
        okgo<guanzhu_vo> okgo1 = new okgo<>();
        okgo1.okgo_http(this, KeyConstants.str_common_url, params, guanzhu_vo.class, "管着-list店铺");
        okgo1.callBack(new Cc<guanzhu_vo>() {
            @Override
            public void CallBack(guanzhu_vo tClass) {
                Log.e("lhw", "CallBack:关注-- "+ tClass.getData().size());
                if(qingqiu_ye == 1){
                    if (tClass.getData().size() == 0){
                        wushuju_zi.setText("暂时没有关注店铺");
                        wushuju.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }else {
                        list.setVisibility(View.VISIBLE);
                        wushuju.setVisibility(View.GONE);
                        data.clear();
                        for (int i=0;i < tClass.getData().size(); i++){
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("guanzhu_ID",tClass.getData().get(i).getId());
                            map.put("guanzhu_img",tClass.getData().get(i).getLogo());
                            map.put("guanzhu_biaoti",tClass.getData().get(i).getName());
                            map.put("guanzhu_chuan_id",tClass.getData().get(i).getDistributorId());
                            data.add(map);
                        }
                        adapter = new MesAdapter();
                        WZjianT();
                        list.setAdapter(adapter);
                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (id != -1) {
                                    // Opens the shop page by distributor id, with the same
                                    // position-minus-one mapping as the goods list.
                                    String ID = data.get(position-1).get("guanzhu_chuan_id").toString();
                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), ShopGoodsActivity2.class);
                                    intent.putExtra("distributorId",ID);
                                    startActivity(intent);
                                }
                            }
                        });
                    }

                }else{
                    // Later shop pages append straight onto data without a staging list.
                    for (int i=0;i < tClass.getData().size(); i++){
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("guanzhu_ID",tClass.getData().get(i).getId());
                        map.put("guanzhu_img",tClass.getData().get(i).getLogo());
                        map.put("guanzhu_biaoti",tClass.getData().get(i).getName());
                        map.put("guanzhu_chuan_id",tClass.getData().get(i).getDistributorId());
                        data.add(map);
                    }
                    adapter.notifyDataSetChanged();

                }


            }
        });
    }
    //监听上下拉的
    private void WZjianT(){
// 设置监听器
        list.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            // Pull-down maps to loadData(0) and pull-up to loadData(1); both end with a new
            // request made from myHandler.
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



    // 模拟加载数据
    public void loadData(final int type) {
        // Sleeps 2000 ms off the main thread, then posts a finish code to myHandler so the list
        // update and the new request run on the main thread; types other than 0 and 1 send
        // nothing.
        new Thread() {
            public void run() {
                switch (type) {
                    case 0:
                        break;

                    default:
                        break;
                }
                // 耗时操作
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
    /**
     * Created during field initialization on the activity's thread, so it binds to the main looper
     * and handleMessage runs there.
     */
    private Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the load-more footer and moves to the next page, e.g. ye 1 becomes 2,
                    // so the loader's callback appends that page.
                    list.onLoadMoreComplete();
                    ye=ye+1;
                    if ("1".equals(aCache.getAsString("shoucang_type"))){
                        //请求收藏数据
                        huoqu_shoucang();
                    }else if ("2".equals(aCache.getAsString("shoucang_type"))){
                        //请求关注数据
                        huoqu_guanzhu();
                    }

                    break;
                case REFRESH_DATA_FINISH:
                    if (new MesAdapter() != null) {
                        new MesAdapter().notifyDataSetChanged();
                    }
                    // Ends the pull-down header and resets to page 1, so the callback replaces all
                    // rows.
                    list.onRefreshComplete();
                    ye = 1;
                    if ("1".equals(aCache.getAsString("shoucang_type"))){
                        //请求收藏数据
                        huoqu_shoucang();
                    }else if ("2".equals(aCache.getAsString("shoucang_type"))){
                        //请求关注数据
                        huoqu_guanzhu();
                    }
                    break;
            }
        }

        ;
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity comes to the foreground; on first start this
        // follows the request made in init, so page 1 is fetched twice.
        if ("1".equals(aCache.getAsString("shoucang_type"))){
            //请求收藏数据
           ye=1;
            huoqu_shoucang();
        }else if ("2".equals(aCache.getAsString("shoucang_type"))){
            //请求关注数据
           ye=1;
            huoqu_guanzhu();
        }
    }

    /**
     * Reads the shared data list directly and picks the row layout from shoucang_type at bind
     * time, so data must hold rows of the current type.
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
            // Returns the position as the id, so every data row has an id of 0 or more and passes
            // the id != -1 check in the click handlers.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            HashMap<String,Object> map =data.get(position);
            if ("1".equals(aCache.getAsString("shoucang_type"))){
                Log.e("走了没有收藏","走了");
                // A recycled view is reused as it is; each mode inflates only when convertView is
                // null.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_shoucang_list, null);
                }
                TextView ming= (TextView)convertView.findViewById(R.id.shoucang_ming);
                TextView jine= (TextView)convertView.findViewById(R.id.shoucang_jinge);
                ImageView img = (ImageView)convertView.findViewById(R.id.shoucang_tu);
                // Each key read here must be present and non-null, because toString is called on
                // every value.
                ming.setText(map.get("shoucang_biaoti").toString());
                jine.setText("￥"+map.get("shoucang_jiage").toString());
                // Glide loads the image URL into the row with a square crop.
                Glide.with(getApplicationContext()).load(map.get("shoucang_url").toString())
                        .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                        .into(img);
            }else if ("2".equals(aCache.getAsString("shoucang_type"))){
                Log.e("走了没有关注","走了");
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.list_guanzhu_list, null);
                }
                TextView ming= (TextView)convertView.findViewById(R.id.guanzhu_ming);
                ImageView img = (ImageView)convertView.findViewById(R.id.guanzhu_tu);
                ming.setText(map.get("guanzhu_biaoti").toString());
                Glide.with(getApplicationContext()).load(map.get("guanzhu_img").toString())
                        .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                        .into(img);
            }
            // If the type is neither "1" nor "2", convertView is returned unchanged, which is null
            // when nothing was recycled.
            return convertView;
        }
    }

}
