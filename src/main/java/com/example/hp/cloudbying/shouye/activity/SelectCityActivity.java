/*
 * Lets the user choose a city and records the choice in static fields of KeyConstants. On create
 * it requests the server city list, flattens it into the parallel lists mData and mData_id, and
 * shows them in a three-column grid; it also asks for fine location permission and starts a
 * location fix. A successful fix shows the located city and, while
 * KeyConstants.is_selected_location is true, makes it the current city and fetches its id. Picking
 * a grid entry or the located city completes only for "济南市": it writes no_auto=true to ACache and
 * closes the screen, and other names show a toast. Submitting the search box closes this screen
 * and opens CitiesSreachActitiy with the typed keyword.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.adapter.HotSearchGoodsAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.HotCitisSearchJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnozo.baidusdk.LocationCallBack;
import me.telnozo.baidusdk.LocationUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class SelectCityActivity extends AppCompatActivity {

    @BindView(R.id.select_city_iv_back)
    ImageView selectCityIvBack;
    @BindView(R.id.ev_city_name_search)
    EditText evCityNameSearch;
    @BindView(R.id.current_tv_city)
    TextView currentTvCity;
    @BindView(R.id.delet_tv_search_title)
    TextView deletTvSearchTitle;
    @BindView(R.id.tv_hostory_name)
    RecyclerView tvHostoryName;
    @BindView(R.id.locoted_city_tv)
    TextView locotedCityTv;
    @BindView(R.id.located_error_again)
    TextView locatedErrorAgain;


    /**
     * mData holds city names and mData_id their ids at the same index. Both are appended together
     * in the city-list callback and read by position on an item click.
     */
    List<String> mData = new ArrayList<>();
    List<String> mData_id = new ArrayList<>();
    /**
     * Set from the search box on submit and passed to CitiesSreachActitiy; it is also sent as a
     * parameter of the city-list request.
     */
    public String keyword = "";
    /**
     * City name from the latest successful location fix.
     */
    String strCity;

    /**
     * Cache used to store the no_auto flag when this screen closes with a choice or a search.
     */
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        // The callback of this request calls tvHostoryName.getAdapter().notifyDataSetChanged(), so
        // it relies on the adapter that initview attaches with the same mData list.
        hostorySearchGoods();
        init();
        initview(mData);

        // With no city name stored yet, the retry view replaces the located-city text until a fix
        // arrives; location is requested either way.
        if (TextUtils.isEmpty(KeyConstants.str_city_name)) {
            locotedCityTv.setVisibility(View.GONE);
            locatedErrorAgain.setVisibility(View.VISIBLE);
        }
        locationed();
    }

    @Override
    protected void onDestroy() {
        // Stops any running fix and drops the listener so a late result cannot touch this
        // activity's views after destroy.
        LocationUtil.getInstance().stopLocation();
        LocationUtil.getInstance().setLocationListener(null);
        super.onDestroy();
    }

    public void init() {

        // Fires for editor action id 4 or any key event carrying KEYCODE_ENTER. Returning true
        // consumes the event, and any other action falls through with false.
        evCityNameSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索功能
                if (actionId == 4 || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    evCityNameSearch.requestFocus();
                    if (TextUtils.isEmpty(evCityNameSearch.getText().toString().trim())) {
                    }
                    keyword = evCityNameSearch.getText().toString();
                    // finish() only schedules the close, so the cache write and startActivity
                    // below still run; the search screen replaces this one instead of stacking on
                    // it.
                    finish();
                    aCache.put("no_auto","true");
                    Intent  in0 = new Intent(SelectCityActivity.this, CitiesSreachActitiy.class);
                    in0.putExtra("keyword",keyword);
                    startActivity(in0);
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick({R.id.select_city_iv_back, R.id.delet_tv_search_title, R.id.current_tv_city, R.id.located_error_again, R.id.locoted_city_tv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.select_city_iv_back:
                finish();
                break;
            case R.id.delet_tv_search_title:
                // Clears the box, then closes without choosing a city.
                evCityNameSearch.setText("");
                finish();
                break;
            case R.id.current_tv_city:
                // Copies the stored current city name into the search box without submitting it.
                evCityNameSearch.setText(KeyConstants.str_city_name);
                break;
            case R.id.located_error_again:
                locationed();
                break;
            case R.id.locoted_city_tv:
                // The located name becomes KeyConstants.str_city_name before the check. A city
                // other than "济南市" therefore stays stored as the current name even though only the
                // toast is shown; only a match closes the screen and sets no_auto.
                KeyConstants.str_city_name = locotedCityTv.getText().toString();
                evCityNameSearch.setText(KeyConstants.str_city_name);
                if ("济南市".equals(KeyConstants.str_city_name)) {
                    finish();
                    aCache.put("no_auto","true");
                } else {
                    ToastUtil.show(getApplicationContext(), "尚未开通，敬请期待");
                }

                break;
        }
    }

    /**
     * Runs at create and from the retry view. Each call re-initialises LocationUtil and asks for
     * permission again; only a granted permission registers a listener and starts a fix.
     */
    private void locationed() {
        //初始化定位
        LocationUtil.getInstance().init(this);
        //请求权限
        final Double[] lan = new Double[1];
        // Single-element arrays let the anonymous callbacks store coordinates, since locals
        // captured by inner classes must be effectively final.
        final Double[] lon = new Double[1];
        RxPermissions.getInstance(this)
                .request("android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            //定位
                            LocationUtil.getInstance().setLocationListener(new LocationCallBack() {
                                @Override
                                public void onLocationSuccess(BDLocation location) {
                                    Log.w("onLocationSuccess: ",new Gson().toJson(location));
                                    //定位成功
                                    lan[0] = location.getLatitude();    //获取纬度
                                    lon[0] = location.getLongitude();    //获取经度
                                    // City name taken from the fix, shown below and possibly made
                                    // the current city.
                                    strCity = location.getCity();
                                    Log.w("定位回调经纬度", "" + lan[0] + lon[0] + "str_city:" + strCity);
                                    //定位成功调用该方法停止定位，并停止定位
                                    LocationUtil.getInstance().stopLocation();

                                    //销毁定位监听
                                    LocationUtil.getInstance().setLocationListener(null);
                                    locotedCityTv.setVisibility(View.VISIBLE);
                                    locatedErrorAgain.setVisibility(View.GONE);

                                    locotedCityTv.setText(strCity);
                                    // While is_selected_location is true, the fix overrides the
                                    // current city and its id is fetched from the raw coordinates.
                                    // A manual grid pick sets the flag false, so later fixes only
                                    // update the displayed text.
                                    if (KeyConstants.is_selected_location) {
                                        KeyConstants.str_city_name = strCity;
                                        getcityId(lan[0], lon[0]);
                                    }


                                }

                                @Override
                                public void onLocationFail(int errorCode, String locationDescribe) {
                                    //定位失败，依然调用该方法停止定位，并停止定位
                                    LocationUtil.getInstance().stopLocation();
                                    // On failure, the retry view is shown so the user can request
                                    // another fix.
                                    HintUtil.showErrorWithToast(SelectCityActivity.this, "定位失败请重试");
                                    locotedCityTv.setVisibility(View.GONE);
                                    locatedErrorAgain.setVisibility(View.VISIBLE);
                                }
                            }).startLocation();//开始定位
                        } else {
                            //权限没打开
                            HintUtil.showErrorWithToast(SelectCityActivity.this, "定位权限没打开");
                            // Permission denied: the same retry view appears, and tapping it asks
                            // for the permission again.
                            locotedCityTv.setVisibility(View.GONE);
                            locatedErrorAgain.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }


    /**
     * 描述：热门搜索
     */
    public void hostorySearchGoods() {
        //请求网络
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.cityList");
        params.put("keyword", keyword);
        okgo request = new okgo<>();
        request.okgohttp(this, KeyConstants.str_common_url, params, HotCitisSearchJB.class, "获取热门城市失败！");
        request.callBack(new Cc<HotCitisSearchJB>() {
            @Override
            public void CallBack(HotCitisSearchJB tClass) {
                // Flattens every group's children in order, appending id and name in lockstep. For
                // example, groups with 2 and 3 children give 5 entries, and index 4 in both lists
                // is the last child of the second group.
                for (int i = 0; i < tClass.getData().size(); i++) {

                    for (int n = 0; n < tClass.getData().get(i).getChildren().size(); n++) {
                        mData_id.add(tClass.getData().get(i).getChildren().get(n).getId());
                        mData.add(tClass.getData().get(i).getChildren().get(n).getName());
                    }


                }
                // Refreshes the grid after appending, so the adapter shows the new entries.
                tvHostoryName.getAdapter().notifyDataSetChanged();

            }
        });

    }


    /**
     * 描述：展示热门搜索商品数据
     *
     * @param mData
     */
    private void initview(List<String> mData) {
        // The adapter receives the names list and the search box.
        HotSearchGoodsAdapter hotSearchGoodsAdapter = new HotSearchGoodsAdapter(this, mData, evCityNameSearch);
        tvHostoryName.setAdapter(hotSearchGoodsAdapter);

        //设置布局管理器为线性布局管理器
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tvHostoryName.setLayoutManager(linerLayoutManager);
        //设置item增加/移除动画
        tvHostoryName.setItemAnimator(new DefaultItemAnimator());
        //设置瀑布流，一行3列
        tvHostoryName.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));


        // position indexes both parallel lists: a tap at position 2 reads mData.get(2) and
        // mData_id.get(2). Only "济南市" is accepted; it updates the globals, turns off location
        // override, sets no_auto and closes.
        hotSearchGoodsAdapter.setOnItemClickLitener(new HotSearchGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, final int position) {
                Log.w("hostory_city", mData_id.get(position));
                if ("济南市".equals(mData.get(position))) {
                    KeyConstants.is_selected_location = false;
                    KeyConstants.str_city_id = mData_id.get(position);
                    KeyConstants.str_city_name = mData.get(position);
                    finish();
                    aCache.put("no_auto","true");
                } else {
                    ToastUtil.show(getApplicationContext(), "尚未开通，敬请期待");
                }
            }

        });

    }


    /**
     * Sends the coordinates as decimal strings, for example 36.65 becomes "36.65", and stores the
     * returned city_id in KeyConstants.str_city_id.
     */
    public void getcityId(double lan, double lon) {
        //请求网络
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.getLocation");
        params.put("lat", lan + "");

        params.put("lng", lon + "");

        okgo request = new okgo<>();

        request.okgohttpObject(this, KeyConstants.str_common_url, params, "获取cityID失败！");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String e) {
                try {
                    // Success is a code equal to "0" after trimming, whose data value is parsed
                    // again as a JSON object holding city_id. For example,
                    // {"code":"0","data":{"city_id":"5"}} sets str_city_id to "5". Malformed JSON
                    // or a missing key throws JSONException, which is caught and printed, leaving
                    // str_city_id unchanged.
                    JSONObject obj = new JSONObject(e);

                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject memberobj = new JSONObject(data);
                        String city_id = memberobj.getString("city_id");
                        KeyConstants.str_city_id = city_id;
                    } else {
                        // Any other code leaves str_city_id as it was and only shows a toast.
                        Toast.makeText(SelectCityActivity.this, "获取cityID失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });


    }


}
