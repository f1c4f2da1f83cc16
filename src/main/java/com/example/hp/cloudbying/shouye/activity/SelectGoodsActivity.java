/*
 * Runs a search screen that switches between goods keyword search and supplier search. onCreate
 * binds views, sets up the supplier list, asks the server for hot keywords and builds the hot and
 * history tag clouds. A hot tag or the Enter key adds the keyword to the local history store
 * unless it is already there; a hot tag, a history tag or Enter in goods mode then writes the
 * keyword into KeyConstants static fields and opens CategoryDetialActivity with empty extras. The
 * aBoolean_or flag, flipped by the toggle label, decides whether Enter runs that goods search or
 * posts the text to ghsList, whose result decides which of the two panels is visible. The history
 * cloud is rebuilt after each change and in onResume.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.CategoryDetialActivity;
import com.example.hp.cloudbying.owner.test.gongneng_yi.FlowTagView;
import com.example.hp.cloudbying.shouye.adapter.GongHuoShangAdapter;
import com.example.hp.cloudbying.shouye.adapter.HostorySearchGoodsAdapter;
import com.example.hp.cloudbying.shouye.adapter.HotSearchGoodsAdapter;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.bean.GongHuoShangJB;
import com.example.hp.cloudbying.utils.hostory.RemmenberHoastory;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemClickListener;

public class SelectGoodsActivity extends AppCompatActivity {

    private static String[] myIdentify_search = {"商品", "供应商"};
    @BindView(R.id.srv_gognhuoshang_list)
    XRecyclerView srvGognhuoshangList;
    @BindView(R.id.gonghuoshang_ll)
    LinearLayout gonghuoshangLl;
    @BindView(R.id.tv_good_or_dis)
    TextView tvGoodOrDis;

    @BindView(R.id.ev_context_goods)
    EditText evContextGoods;
    @BindView(R.id.delete_iv_et_null_selected_goods)
    TextView deleteIvEtNullSelectedGoods;
    @BindView(R.id.rv_goods_rv)
    RelativeLayout rvGoodsRv;
    private HotSearchGoodsAdapter hotSearchGoodsAdapter;

    @BindView(R.id.iv_delete_hostory_keyword_goods)
    ImageView ivDeleteHostoryKeywordGoods;
    @BindView(R.id.v_hot_search)
    RecyclerView vHotSearch;
    @BindView(R.id.rv_hostory_search)
    RecyclerView rvHostorySearch;
    /**
     * Holds the hot keywords once hotSearchGoods replaces it with the split server list;
     * Arrays.asList makes that replacement a fixed-size list.
     */
    List<String> mData = new ArrayList<>();
    private FlowTagView tagView_hot;
    private HostorySearchGoodsAdapter hostorySearchGoodsAdapter;
    private GongHuoShangAdapter gongHuoShangAdapter;
    private String identify_str;
    private String scan_result_srearch;
    @BindView(R.id.ll_hahahahahah)
    LinearLayout llHahahahahah;
    @BindView(R.id.delet)
    ImageView delet;

    List<String> list_hostory_remmenber;
    /**
     * A single history store used for the whole activity; every query passes "" and the code
     * treats the result as the full history list.
     */
    RemmenberHoastory remmenberHoastory = new RemmenberHoastory();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        // The supplier adapter is attached here, before any ghsList response can call setDatas on
        // it.
        gonghuangshang();
        evContextGoods.setText("");
        tagView_hot = findViewById(R.id.sousuo_resou);
        // A "content" extra, when present and non-empty, prefills the search box; it does not
        // start a search by itself.
        scan_result_srearch = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(scan_result_srearch)){
            evContextGoods.setText(scan_result_srearch);
        }
        rvHostorySearch.setHasFixedSize(true);

        // The request is asynchronous, so the tags set a few lines below are shown until a reply
        // with code "0" replaces them.
        hotSearchGoods("base.b2bKeyword");

        // Runs before init_sousuo_lishi, which is the first history query in onCreate.
        remmenberHoastory.getInstance(this);


        String[] datas1 = {"白酒"};
        init_sousuo(datas1);
        init_sousuo_lishi();
    }


    /**
     * Clicking a supplier subtracts one from the clicked position before indexing getDatas(), so
     * position 1 opens the first supplier, and sends its id as "distributorId".
     */
    public void gonghuangshang() {
        gongHuoShangAdapter = new GongHuoShangAdapter(srvGognhuoshangList);
        srvGognhuoshangList.setAdapter(gongHuoShangAdapter);
        gongHuoShangAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, int i) {
                Intent intent = new Intent(SelectGoodsActivity.this, ShopGoodsActivity2.class);
                intent.putExtra("distributorId", gongHuoShangAdapter.getDatas().get(i-1).getId());
                Log.w("查询得商品id", gongHuoShangAdapter.getDatas().get(i-1).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * false means goods mode (rvGoodsRv shown) and true means supplier mode (gonghuoshangLl
     * shown); only the tv_good_or_dis click flips it.
     */
    private boolean aBoolean_or = false;

    /**
     * Rebuilds the hot tag cloud from the given array; the listener captures that same array, so a
     * tag position always indexes the text that was shown.
     */
    private void init_sousuo(final String[] ceshixiasnhi_resou) {


        //在这里开始排布
        tagView_hot.datas(ceshixiasnhi_resou)
                .textColor(Color.parseColor("#909090"), Color.parseColor("#323232"))
                .textSize(sp2px(10))
                .backgroundColor(Color.parseColor("#323232"), Color.parseColor("#f7f7f7"))
                .itemHeight(dp2px(25))
                .padding(dp2px(10), dp2px(10), dp2px(15))
                .listener(new FlowTagView.OnTagSelectedListener() {
                    @Override
                    public void onTagSelected(FlowTagView view, int position) {
                        // Adds the tapped keyword to history only if no stored entry matches it
                        // after trimming both sides; for example a stored " 白酒" blocks inserting
                        // "白酒".
                        List<String> list_hostorysss;
                        list_hostorysss = remmenberHoastory.queryData("");
                        boolean aBoolean = false;
                        if (list_hostorysss.size() > 0) {
                            for (int i = 0; i < list_hostorysss.size(); i++) {
                                Log.e("本地数据库", list_hostorysss.get(i) + ceshixiasnhi_resou[position].trim());
                                if (list_hostorysss.get(i).trim().equals(ceshixiasnhi_resou[position].trim())) {
                                    Log.e("是否有重复", "历史数据已有这相同的条数据");
                                    aBoolean = true;

                                }
                            }

                            if (!aBoolean) {
                                remmenberHoastory.insertData(ceshixiasnhi_resou[position].trim());
                            }
                        } else {
                            remmenberHoastory.insertData(ceshixiasnhi_resou[position].trim());
                        }

                        // History is rebuilt before leaving so the new entry is already shown when
                        // the user returns.
                        init_sousuo_lishi();
                        KeyConstants.min_click = "";
                        KeyConstants.max_click = "";
                        // The keyword travels to CategoryDetialActivity through these static
                        // fields; the "keyword" extra below is always the empty string.
                        KeyConstants.keyword = ceshixiasnhi_resou[position];
                        KeyConstants.keyword_title = ceshixiasnhi_resou[position];
                        Log.w("SelectGoodsActivity", "brand_click=" + KeyConstants.brand_click + "min_click=" + KeyConstants.min_click + "max_click=" + KeyConstants.max_click + "keyword" + KeyConstants.keyword);
                        Intent intent = new Intent(SelectGoodsActivity.this, CategoryDetialActivity.class);
                        intent.putExtra("brand_click", "");
                        intent.putExtra("min_click", "");
                        intent.putExtra("max_click", "");
                        intent.putExtra("keyword", "");
                        startActivity(intent);
                    }
                })
                .commit();

    }

    /**
     * Rounds to the nearest pixel: 10 sp at a scaledDensity of 3.0 gives 30 + 0.5 = 30.5,
     * truncated to 30.
     */
    public int sp2px(final int sp) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f);
    }

    /**
     * Same rounding as sp2px: 25 dp at a density of 2.75 gives 68.75 + 0.5 = 69.25, truncated to
     * 69.
     */
    public int dp2px(final int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Reads the full history, hides the history title and the clear button when it is empty, and
     * copies the entries into an array that the tag listener captures, so positions stay aligned
     * with this snapshot. Every call also installs the Enter key listener again, replacing the one
     * set by the previous call.
     */
    private void init_sousuo_lishi() {

        String[] ss = new String[]{"推荐", "电影", "电视剧", "头条"};

        List<String> list_hostory = remmenberHoastory.queryData("");

        Log.e("lhw", "init_sousuo_lishi: " + list_hostory.size());

        TextView sousuo_lishi_zi = findViewById(R.id.sousuo_lishi_zi);
        if (list_hostory.size() == 0) {
            sousuo_lishi_zi.setVisibility(View.GONE);

            ivDeleteHostoryKeywordGoods.setVisibility(View.GONE);
        } else {
            sousuo_lishi_zi.setVisibility(View.VISIBLE);
            ivDeleteHostoryKeywordGoods.setVisibility(View.VISIBLE);
        }
        final String[] shuzu = new String[list_hostory.size()];
        for (int i = 0; i < list_hostory.size(); i++) {
            shuzu[i] = list_hostory.get(i);
        }
        getResources();


        final FlowTagView tagView = findViewById(R.id.sousuo_lishi);

        tagView.datas(shuzu)
                .textColor(Color.parseColor("#909090"), Color.parseColor("#323232"))
                .textSize(sp2px(10))
                .backgroundColor(Color.parseColor("#323232"), Color.parseColor("#f7f7f7"))
                .itemHeight(dp2px(25))
                .padding(dp2px(10), dp2px(10), dp2px(15))
                .listener(new FlowTagView.OnTagSelectedListener() {
                    @Override
                    public void onTagSelected(FlowTagView view, int position) {

                        KeyConstants.min_click = "";
                        KeyConstants.max_click = "";
                        KeyConstants.keyword = shuzu[position];
                        KeyConstants.keyword_title = shuzu[position];

                        Intent intent = new Intent(SelectGoodsActivity.this, CategoryDetialActivity.class);
                        intent.putExtra("brand_click", "");
                        intent.putExtra("min_click", "");
                        intent.putExtra("max_click", "");
                        intent.putExtra("keyword", "");
                        startActivity(intent);
                    }
                })
                .commit();


        // The Enter listener handles both modes: it first records non-blank text in history, then
        // branches on aBoolean_or.
        evContextGoods.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down half of Enter is handled, so one press does not run the search
                // twice.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) SelectGoodsActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // History is written only for text that is non-empty after trimming, and the
                    // trimmed form is what gets stored.
                    if (!TextUtils.isEmpty(evContextGoods.getText().toString().trim())){
                        List<String> list_hostorysss;
                        list_hostorysss = remmenberHoastory.queryData("");
                        boolean aBoolean = false;
                        if (list_hostorysss.size() > 0) {
                            for (int i1 = 0; i1 < list_hostorysss.size(); i1++) {
                                Log.e("本地数据库", list_hostorysss.get(i1) + evContextGoods.getText().toString().trim().trim());
                                if (list_hostorysss.get(i1).trim().equals(evContextGoods.getText().toString().trim())) {
                                    Log.e("是否有重复", "历史数据已有这相同的条数据");
                                    aBoolean = true;

                                }
                            }

                            if (!aBoolean) {
                                remmenberHoastory.insertData(evContextGoods.getText().toString().trim().trim());
                            }
                        } else {
                            remmenberHoastory.insertData(evContextGoods.getText().toString().trim().trim());
                        }

                        init_sousuo_lishi();


                    }
                    // In goods mode the goods panel is shown first; the search then opens only for
                    // text that is non-empty before trimming.
                    if (!aBoolean_or) {
                        rvGoodsRv.setVisibility(View.VISIBLE);
                        gonghuoshangLl.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(evContextGoods.getText().toString())) {

                            init_sousuo_lishi();
                            KeyConstants.min_click = "";
                            KeyConstants.max_click = "";
                            // The untrimmed text becomes the keyword, while history holds the
                            // trimmed text; typing "白酒 " stores "白酒" but searches for "白酒 ".
                            KeyConstants.keyword = evContextGoods.getText().toString();
                            KeyConstants.keyword_title = evContextGoods.getText().toString();

                            Intent intent = new Intent(SelectGoodsActivity.this, CategoryDetialActivity.class);
                            intent.putExtra("brand_click", "");
                            intent.putExtra("min_click", "");
                            intent.putExtra("max_click", "");
                            intent.putExtra("keyword", "");
                            startActivity(intent);
                        }
                    } else {
                        // In supplier mode the same text is sent to ghsList, and its reply chooses
                        // the visible panel.
                        if (aBoolean_or) {
                            if (!TextUtils.isEmpty(evContextGoods.getText().toString())) {
                                ghsList(evContextGoods.getText().toString());
                            }
                        }
                    }

                }
                // Returning false leaves the key event unconsumed, so the EditText still receives
                // Enter after this handler runs.
                return false;
            }
        });

    }


    /**
     * One handler for four ButterKnife-bound views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.delet, R.id.iv_delete_hostory_keyword_goods, R.id.tv_good_or_dis, R.id.delete_iv_et_null_selected_goods})
    public void onclick(View view) {
        switch (view.getId()) {
            // This view closes the screen rather than clearing the text; clearing is done by
            // R.id.delet.
            case R.id.delete_iv_et_null_selected_goods:
                finish();
                break;
            case R.id.tv_good_or_dis:

                // Flips between the two modes and swaps the label and the visible panel to match;
                // the label text for goods mode includes a leading space.
                if (!aBoolean_or) {
                    aBoolean_or = true;
                    tvGoodOrDis.setText("供应商");

                    rvGoodsRv.setVisibility(View.GONE);
                    gonghuoshangLl.setVisibility(View.VISIBLE);
                } else {
                    if (aBoolean_or) {
                        aBoolean_or = false;
                        tvGoodOrDis.setText(" 商品");

                        rvGoodsRv.setVisibility(View.VISIBLE);
                        gonghuoshangLl.setVisibility(View.GONE);
                    }
                }


                break;
            case R.id.delet:
                evContextGoods.setText("");
                break;
            // Clears all stored history and then rebuilds the cloud, which also hides the history
            // title and the clear button.
            case R.id.iv_delete_hostory_keyword_goods:
                remmenberHoastory.deleteData();
                init_sousuo_lishi();

                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remmenberHoastory.destoryDB();
    }

    /**
     * Posts method Config.getInfo with the given key to the common URL; on success the
     * comma-separated "data" string becomes the hot tags.
     */
    public void hotSearchGoods(String identify) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Config.getInfo");
        map.put("key", identify);
        okgo request = new okgo<String>();
        request.okgohttp_Object(this, KeyConstants.str_common_url, map, "获取商品搜索失败！");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {

                Log.e("lhw", "CallBackObject: " + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    // Only code "0" replaces the tags; any other code leaves the tags set in
                    // onCreate in place.
                    if ("0".equals(code.trim())) {
                        // A data value of "a,b,c" yields three tags; an empty segment between two
                        // commas becomes an empty tag.
                        String temp[] = obj.getString("data").split(",");
                        mData = Arrays.asList(temp);
                        final String shuzu[]=new String[mData.size()];
                        for (int i = 0; i < mData.size(); i++) {
shuzu[i]=mData.get(i);
                            Log.e("lhw", "CallBackObject: 存入和现实"+shuzu[i]);
                        }
                        init_sousuo(shuzu);

                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON, or lacks "code" or "data", is only logged,
                    // and the tags stay unchanged.
                    e.printStackTrace();

                }

            }
        });
    }

    /**
     * Posts method Distributor.getList with the keyword to the common URL and parses the reply as
     * GongHuoShangJB.
     */
    public void ghsList(final String keyword) {
        Map<String, String> map = new HashMap<>();
        map.put("key", keyword);
        map.put("method", "Distributor.getList");
        okgo request = new okgo<GongHuoShangJB>();
        request.okgo_http(this, KeyConstants.str_common_url, map, GongHuoShangJB.class, "供货商列表");
        request.callBack(new Cc<GongHuoShangJB>() {
            @Override
            public void CallBack(GongHuoShangJB tClass) {
                // An empty result falls back to the goods panel and leaves the adapter's previous
                // data untouched; otherwise the supplier panel is shown with the new list.
                if (tClass.getData().size() == 0) {
                    rvGoodsRv.setVisibility(View.VISIBLE);
                    gonghuoshangLl.setVisibility(View.GONE);

                } else {
                    rvGoodsRv.setVisibility(View.GONE);
                    gonghuoshangLl.setVisibility(View.VISIBLE);
                    gongHuoShangAdapter.setDatas(tClass.getData());
                    gongHuoShangAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Rebuilds history whenever the screen comes to the front, including the first time after
     * onCreate and on return from CategoryDetialActivity, so entries added elsewhere appear.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init_sousuo_lishi();
    }
}
