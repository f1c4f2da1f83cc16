/*
 * Home-screen fragment that, once its view is inflated, builds a four-tab pager, starts a
 * permission-gated location lookup and requests banner images for a rolling pager. A location fix
 * updates the city label. When KeyConstants.is_selected_location is set, the fix also triggers
 * getcityId, which asks the server for a city id and stores it in KeyConstants. dvertisementImg
 * fills list_map with image URLs and hands it to showAdevertisement, which turns the URLs into the
 * imgs array for the banner adapter. Both network calls answer through callbacks. onDestroyView
 * unbinds the views, stops location and removes the location listener.
 */
package com.example.hp.cloudbying.shouye;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.activity.SelectCityActivity;
import com.example.hp.cloudbying.shouye.activity.SelectGoodsActivity;
import com.example.hp.cloudbying.shouye.adapter.MyFragmentStatePagerAdapter;
import com.example.hp.cloudbying.shouye.fragment.RecommnedFragment;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnozo.baidusdk.LocationCallBack;
import me.telnozo.baidusdk.LocationUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ShouYeFragment extends Fragment {
    private static final String TAG = "ShouYeFragment";
    @BindView(R.id.local_city_tv)
    TextView localCityTv;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.bt_select_goods)
    Button btSelectGoods;
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Set in onCreateView and released in onDestroyView, so onDestroyView depends on onCreateView
     * having bound the views.
     */
    Unbinder unbinder;
    private RecommnedFragment recommnedFragment;
    /**
     * Default coordinates until a location fix overwrites them: lon is the longitude and lan the
     * latitude.
     */
    double lon=116.997582;
    double lan=36.678284;
    /**
     * City id parsed from the server reply, also copied to KeyConstants.str_city_id.
     */
    String str_city_get="";
    /**
     * One map per banner, each holding only the key img_url; it is cleared on every successful
     * banner reply.
     */
    private List<Map<String, String>> list_map = new ArrayList<Map<String, String>>();
    private String scan_search_result;

    /**
     * Holds the URLs copied from list_map; imgs below is its array form given to the adapter and
     * stays null until a non-empty list arrives.
     */
    List<String> img = new ArrayList<String>();
    private String[] imgs;
    private LunBoImagesAdapter lunBoImagesAdapter;

    /**
     * The same array sizes the pager adapter, so the number of pages follows the number of titles.
     */
    private String[] tabTitle = {"推荐", "热销", "新品","秒杀专区"};
    /**
     * City name from the latest location fix; getcityId compares it with a fixed city name.
     */
    private String str_city="";

    /**
     * Binding must come first because init and the location callbacks use the bound fields;
     * location, tab setup and the banner request then start in that order.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the layout's root layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.activity_shou_ye_fragment, null);
        unbinder = ButterKnife.bind(this, view);

        locationed();
        init();

        if (KeyConstants.is_selected_location) {
            /*选择的位置*/
        }
        dvertisementImg();
        return view;
    }

    /**
     * One handler for the three clickable header views, with the branch chosen by view id.
     */
    @OnClick({R.id.scan, R.id.local_city_tv, R.id.bt_select_goods})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.scan:
                break;
            case R.id.local_city_tv:
                startActivity(new Intent(getActivity(), SelectCityActivity.class));
                break;
            case R.id.bt_select_goods:
                Intent intent_search = new Intent(getContext(), SelectGoodsActivity.class);
                // The search screen receives an empty content extra.
                intent_search.putExtra("content","");
                startActivity(intent_search);
                break;
        }
    }

    /**
     * Opens the capture screen only when camera permission is already granted; otherwise it only
     * requests the permission with request code 1, and that call does not open the screen.
     */
    private void startZxing() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {//权限被拒绝
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);//弹出对话框申请权限
        } else {
            startActivity(new Intent(getContext(), MipcaActivityCapture.class));
        }

    }


    /**
     * 初始化view
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void init() {
        // Adds one tab per title, in array order.
        for (int i = 0; i < tabTitle.length; i++) {
            tab.addTab(tab.newTab().setText(tabTitle[i]));
        }
        //设置参数
        tab.setTabGravity(TabLayout.GRAVITY_CENTER);
        tab.setTabTextColors(Color.GRAY, Color.RED);
        tab.setSelectedTabIndicatorColor(Color.RED);
        // getChildFragmentManager makes the page fragments children of this fragment, so they
        // follow its lifecycle.
        pager.setAdapter(new MyFragmentStatePagerAdapter(getChildFragmentManager(), tabTitle));

        // Links the two widgets so that selecting a tab moves the pager and swiping the pager
        // moves the tab selection.
        tab.setupWithViewPager(pager);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The location listener is removed as well, so a later fix cannot write to localCityTv
        // after unbind has nulled it.
        unbinder.unbind();
        LocationUtil.getInstance().stopLocation();
        LocationUtil.getInstance().setLocationListener(null);
    }


    private void locationed() {
        // The two permission requests are independent; the phone-state result is not checked,
        // while location starts only if fine location is granted.
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Runs whether or not the permission was granted, because aBoolean is not
                        // read.
                        LocationUtil.getInstance().init(getContext());
                    }
                });
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                        if (aBoolean) {
                            // Registers a one-shot listener: both success and failure stop
                            // location and remove the listener.
                            LocationUtil.getInstance().setLocationListener(new LocationCallBack() {
                                @Override
                                public void onLocationSuccess(BDLocation bdLocation) {
                                    Log.w("onLocationSuccess: ",new Gson().toJson(bdLocation));
                                    // The fix overwrites the default coordinates, and getcityId
                                    // below uses them.
                                    lan= bdLocation.getLatitude();
                                    lon=bdLocation.getLongitude();
                                    str_city =bdLocation.getCity();
                                    Log.w("定位回调经纬度",lan+""+lon+""+"str_city:"+str_city);
                                    // Shows the device-reported city at once; getcityId may
                                    // replace it with the city name from the server.
                                    localCityTv.setText(str_city);
                                    //定位成功后注销
                                    LocationUtil.getInstance().stopLocation();
                                    LocationUtil.getInstance().setLocationListener(null);
                                    // The city id is fetched only when the selected-location flag
                                    // is set, using the fresh coordinates.
                                    if (KeyConstants.is_selected_location) {
                                        /*选择的位置*/
                                        KeyConstants.str_city_name=str_city;
                                        getcityId(lon,lan);
                                    }
                                }

                                @Override
                                public void onLocationFail(int locType, String info) {
                                    //定位失败还注销
                                    Log.e(TAG, "onLocationFail: info" + info + "locType=" + locType);
                                    // On failure, location stops and the listener is
                                    // unregistered.
                                    LocationUtil.getInstance().stopLocation();
                                    LocationUtil.getInstance().setLocationListener(null);
                                    // Tells the user the location attempt failed; no retry is
                                    // scheduled here.
                                    HintUtil.showErrorWithToast(getContext(), "定位失败请重试");
                                }
                            }).startLocation();
                        } else {
                            HintUtil.showErrorWithToast(getContext(), "定位权限没打开");
                        }
                    }
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                        return;
                    }

                }
        }
    }
    /*根据经纬度获取CityId*/
    public void getcityId(double lon,double lan) {
        // Sends lat and lng as decimal strings made by concatenation; for example 36.678284 is
        // sent as "36.678284".
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.getLocation");
        map.put("lat", lan+"");
        map.put("lng", lon+"");
        okgo okGoRequest = new okgo<String>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "获取cityID失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                // Only a code of "0" after trimming counts as success, and any other code is
                // ignored without a message; a missing key throws a JSONException that is only
                // printed.
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        // data is read as a string and parsed again, so it must hold a JSON
                        // object.
                        String data = obj.getString("data");
                        JSONObject obj_data = new JSONObject(data);
                        str_city_get = obj_data.getString("city_id");
                        // Guards against the reply arriving after onDestroyView has nulled the
                        // field.
                        if (localCityTv != null) {
                            localCityTv.setText(obj_data.getString("city"));
                        }
                        // Compares the located city, not the server's city, with a fixed name; any
                        // other value, including the empty default, shows a toast saying the
                        // default city is in use.
                        if (!"济南市".equals(str_city)){
                            ToastUtil.show(getActivity(),"当前城市未开通，已切换到默认城市！");
                        }else if ("济南市".equals(str_city)){
                        }
                        // Shared with other screens through KeyConstants.
                        KeyConstants.str_city_id=str_city_get;
                        Log.w("获取到的城市编号", ""+str_city_get);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
/*获取广告图*/

    public void dvertisementImg() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.adList");
        // Asks for the ads of position 1.
        map.put("positionId","1");
        okgo okGoRequest = new okgo<String>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "获取广告位失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("广告位", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // On success, list_map is replaced by one map per array entry; on any other
                    // code a toast is shown and the old list is kept.
                    if ("0".equals(code)) {//成功拿到广告信息
                        JSONArray jsonArray = obj.getJSONArray("data");
                        list_map.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String img_url = (String) jsonArray.getJSONObject(i).get("thumb_url");
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("img_url", img_url);
                            list_map.add(map);
                            Log.w("获取广告位", list_map.get(i).get("img_url"));
                            // Runs inside the loop, so with three entries the banner is rebuilt
                            // three times, and the last run holds all three URLs; an empty array
                            // never calls it.
                            showAdevertisement(list_map);
                        }
                    } else {
                        Toast.makeText(getContext(), "获取广告位失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
/*显示广告轮播图*/
    public void showAdevertisement(List<Map<String, String>> list_map) {
        // The adapter is created once and reused on later calls.
        if (lunBoImagesAdapter == null) {
            lunBoImagesAdapter = new LunBoImagesAdapter();
        }
        // An empty list leaves img and imgs unchanged, so the adapter gets the previous array, or
        // null if none has been built yet.
        if (list_map.isEmpty()) {
            Log.w("显示广告位为空", "空");
        } else {
            img.clear();
            for (int i = 0; i < list_map.size(); i++) {
                img.add(list_map.get(i).get("img_url"));
                Log.w("显示广告位为空",img.get(i));
            }
            /*img数据转变为数组形式*/
            imgs = img.toArray(new String[img.size()]);
        }
        // Loads the current URLs and the pager into the adapter before the pager settings below
        // are applied.
        lunBoImagesAdapter.setLunBoImagesAdapter(getActivity(), imgs, rollViewPager);
        //设置播放时间间隔
        rollViewPager.setPlayDelay(5000);
        //设置动画时长
        rollViewPager.setAnimationDurtion(500);
        //设置适配器
        rollViewPager.setAdapter(lunBoImagesAdapter);
        //设置指示器
        rollViewPager.setHintView(new ColorPointHintView(getContext(), Color.RED, Color.WHITE));
    }
}
