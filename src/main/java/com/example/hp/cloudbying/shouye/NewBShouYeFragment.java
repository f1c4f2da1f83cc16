/*
 * Runs the home tab of the shop: on view creation it loads a deduplicated banner, a six-image ad
 * grid, a row of four distributors and the first page of recommended goods, and it asks for
 * location so a city id can be resolved. The city id lives in KeyConstants.str_city_id, which each
 * RecommedGoods method reads and fills with a fallback when it is empty. Four tab headers show one
 * goods list at a time. int_click_static records the active tab and startIndex its page, and
 * pull-to-refresh or load-more repeats the request for that tab. A receiver registered in
 * onCreateView and removed in onDestroyView handles scan results and an order counter.
 */
package com.example.hp.cloudbying.shouye;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;
import com.example.hp.cloudbying.owner.youhuijuan.Youhuijuan_MainActivity;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.ReforeSaleDetialActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.example.hp.cloudbying.shouye.adapter.HotSaleAdapter;
import com.example.hp.cloudbying.shouye.adapter.MiaoShaAdapter;
import com.example.hp.cloudbying.shouye.adapter.NewGoodsAdapter;
import com.example.hp.cloudbying.shouye.adapter.RecommendAdapter;
import com.example.hp.cloudbying.shouye.adapter.YuShoudapter;
import com.example.hp.cloudbying.shouye.util.HeadRefreshViewzidingyi;
import com.example.hp.cloudbying.shouye.util.LoadMoreViewzidingyi;
import com.example.hp.cloudbying.shouye.util.ZxfBanner;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.SnapUpCountDownTimerViewRad;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.example.hp.cloudbying.utils.bean.DistributionsJB;
import com.example.hp.cloudbying.utils.bean.GetNewBAdvertiseJB;
import com.example.hp.cloudbying.utils.bean.MiaoShaJB;
import com.example.hp.cloudbying.utils.bean.NewShouyeShopsAdvertismentJB;
import com.example.hp.cloudbying.utils.bean.RecommendGoodsJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.telnozo.baidusdk.LocationCallBack;
import me.telnozo.baidusdk.LocationUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import xyz.yhsj.event.OnItemChildClickListener;
import xyz.yhsj.event.OnItemClickListener;

public class NewBShouYeFragment extends Fragment {
    /**
     * Tag for the Log.e calls in the click handlers, so those messages can be filtered together.
     */
    private static final String TAG = "NewBShouYeFragment";

    @BindView(R.id.new_b_shouye_banner)
    ZxfBanner newBShouyeBanner;
    @BindView(R.id.shueye_tv_1_rv)
    RelativeLayout shueyeTv1Rv;
    @BindView(R.id.shueye_tv_2_rv)
    RelativeLayout shueyeTv2Rv;
    @BindView(R.id.shueye_tv_3_rv)
    RelativeLayout shueyeTv3Rv;
    @BindView(R.id.rv_recommed)
    XRecyclerView rvRecommed;
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshLayout pullRefreshScrollview;
    @BindView(R.id.ll_new_shouye_b)
    LinearLayout llNewShouyeB;
    @BindView(R.id.shueye_tv_1_content)
    ImageView shueyeTv1Content;
    @BindView(R.id.shueye_tv_2_content)
    ImageView shueyeTv2Content;
    @BindView(R.id.shueye_tv_3_content)
    ImageView shueyeTv3Content;
    @BindView(R.id.iv_recived_quan_rv1)
    ImageView ivRecivedQuanRv1;
    @BindView(R.id.iv_recived_quan_rv2)
    ImageView ivRecivedQuanRv2;
    @BindView(R.id.iv_recived_quan_rv3)
    ImageView ivRecivedQuanRv3;
    @BindView(R.id.iv_recived_quan_rv4)
    ImageView ivRecivedQuanRv4;
    @BindView(R.id.new_b_img_1)
    RelativeLayout newBImg1;
    @BindView(R.id.new_b_img_2)
    RelativeLayout newBImg2;
    @BindView(R.id.new_b_img_3)
    RelativeLayout newBImg3;
    @BindView(R.id.new_b_img_4)
    RelativeLayout newBImg4;
    @BindView(R.id.tv_number_jg)
    TextView tvNumberJg;
    @BindView(R.id.iv_order_img)
    ImageView ivOrderImg;
    @BindView(R.id.rv_hot_sale)
    XRecyclerView rvHotSale;
    @BindView(R.id.shueye_line_2)
    View shueyeLine2;
    @BindView(R.id.shueye_line_3)
    View shueyeLine3;
    @BindView(R.id.shueye_line_1)
    View shueyeLine1;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind the
     * bound view fields are null, which is why the asynchronous callbacks check getView() or the
     * field before touching views.
     */
    Unbinder unbinder;
    @BindView(R.id.new_b_shouye_top_backgroud)
    ImageView newBShouyeTopBackgroud;
    @BindView(R.id.shouye_tv_4_rv)
    RelativeLayout shouyeTv4Rv;
    @BindView(R.id.shueye_line_4)
    View shueyeLine4;
    @BindView(R.id.shueye_tv_4_content)
    ImageView shueyeTv4Content;
    @BindView(R.id.miaosha_xr_shouye)
    XRecyclerView miaoshaXrShouye;
    @BindView(R.id.rv_new_goods)
    XRecyclerView rvNewGoods;
    @BindView(R.id.guige_shouye)
    TextView guigeShouye;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_hot_sale_recommend_miaosha_new_b22)
    TextView tvHotSaleRecommendMiaoshaNewB22;
    @BindView(R.id.shueye_4)
    LinearLayout shueye4;
    @BindView(R.id.mioasha_sale_img_miaosha_new_b22)
    ImageView mioashaSaleImgMiaoshaNewB22;
    @BindView(R.id.tv_price_hot_sale_goods_miaosha_new_b22)
    TextView tvPriceHotSaleGoodsMiaoshaNewB22;
    @BindView(R.id.tv_price_hot_sale_goods_miaosha2_new_b22_22)
    TextView tvPriceHotSaleGoodsMiaosha2NewB22;
    @BindView(R.id.danwei_miaosha_new_b22)
    TextView danweiMiaoshaNewB22;
    @BindView(R.id.tv_have_recived_miaosha_new_b22)
    TextView tvHaveRecivedMiaoshaNewB22;
    @BindView(R.id.time_start_end_red22)
    SnapUpCountDownTimerViewRad timeStartEndRed22;
    @BindView(R.id.ll_xianshi_new_b)
    LinearLayout llXianshiNewB;
    @BindView(R.id.iv_6_1)
    ImageView iv61;
    @BindView(R.id.iv_6_2)
    ImageView iv62;
    @BindView(R.id.iv_6_3)
    ImageView iv63;
    @BindView(R.id.iv_6_4)
    ImageView iv64;
    @BindView(R.id.iv_6_5)
    ImageView iv65;
    @BindView(R.id.iv_6_6)
    ImageView iv66;
    @BindView(R.id.distribution_name_ll)
    LinearLayout distributionNameLl;
    @BindView(R.id.distribution_list_logo1)
    ImageView distributionListLogo1;
    @BindView(R.id.distribution_list_name1)
    TextView distributionListName1;
    @BindView(R.id.distribution_list_logo2)
    ImageView distributionListLogo2;
    @BindView(R.id.distribution_list_name2)
    TextView distributionListName2;
    @BindView(R.id.distribution_list_logo3)
    ImageView distributionListLogo3;
    @BindView(R.id.distribution_list_name3)
    TextView distributionListName3;
    @BindView(R.id.distribution_list_logo4)
    ImageView distributionListLogo4;
    @BindView(R.id.distribution_list_name4)
    TextView distributionListName4;
    @BindView(R.id.distribution_item_1)
    LinearLayout distributionItem1;
    @BindView(R.id.distribution_item_2)
    LinearLayout distributionItem2;
    @BindView(R.id.distribution_item_3)
    LinearLayout distributionItem3;
    @BindView(R.id.distribution_item_4)
    LinearLayout distributionItem4;
    @BindView(R.id.ll_more_distributions)
    LinearLayout llMoreDistributions;
    /**
     * Adapters are created again on every page-1 response. The setDatas/addAll calls in the
     * load-more branches depend on the adapter built by the last page-1 response for the same tab.
     */
    private NewGoodsAdapter newGoodsAdapter;
    private YuShoudapter yuShoudapter;
    private MiaoShaAdapter miaoShaAdapter;
    /**
     * Shared by the recommend, hot-sale and new-goods loaders. Whichever of them last built a page
     * 1 owns this field, and the tab guards in RecommedGoods1 and RecommedGoods3 keep a late
     * response from rebuilding it for a tab that is no longer shown.
     */
    private RecommendAdapter recommendAdapter;
    private HotSaleAdapter hotSaleAdapter;
    private ProgressDialogUtil progressDialogUtil;
    /**
     * Obtained in onCreateView before the receiver is registered, because the scan branch of
     * onReceive writes to it and the order-image click reads the "login" entry from it.
     */
    private ACache aCache;
    LinearLayoutManager linearLayoutManager;
    /**
     * Private "order" preferences holding the counter shown in tvNumberJg under the key
     * "order_number". It is stored as a string and read back with "0" as the default.
     */
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    /**
     * Distributor id and goods id of the first flash-sale entry, filled by RecommedGoods4_1. The
     * ll_xianshi_new_b click passes them on, so before that callback has run they are still null.
     */
    private String ghs_miaosha_id;
    private String goods_xiaosha_id;
    private String scan_search_result;
    private int mProgress;
    /**
     * One-based page number for the active tab. Tab clicks and pull-to-refresh set it to 1, and
     * each load-more adds one before the request is sent.
     */
    int startIndex = 1;
    /**
     * Banner image URLs from the last successful ad response, cleared and refilled on each one and
     * then stripped of repeated URLs.
     */
    private List<String> list_map = new ArrayList<>();
    List<String> img = new ArrayList<>();
    private String[] imgs;
    /**
     * Active goods tab: 1 recommend, 2 hot sale, 3 presale, 4 flash sale. It starts at 1 to match
     * the underline that onCreateView makes visible. The refresh listener uses it to decide which
     * loader to call.
     */
    private int int_click_static = 1;
    /**
     * Accumulated goods of the recommend or hot-sale tab. A page-1 response replaces the reference
     * with the response's own list, and later pages are appended to it with addAll before the list
     * is handed back to the adapter.
     */
    List<RecommendGoodsJB.DataBean> list = new ArrayList<>();
    /**
     * Accumulated items of the flash-sale and presale tabs alike. RecommedGoods4 resets it on page
     * 1 of either type and appends later pages, so it always holds whichever of the two was loaded
     * last.
     */
    private List<MiaoShaJB.DataBean> list2 = new ArrayList<>();
    /**
     * Replaced by the response list only when getDistributions gets at least four entries. The
     * four distribution_item clicks index 0 to 3 of it.
     */
    private List<DistributionsJB.DataBean> distributionsJB = new ArrayList<>();
    /**
     * One receiver instance handles both filters registered in registerBoradcastReceiver and tells
     * them apart by action. Because it is registered without a handler, onReceive runs on the main
     * thread, so it cannot run before onCreateView has finished setting sp.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("scan_sction_name")) {
                // Scan payload sent with the broadcast under "ScanResult". Any text starting with
                // "http" is opened as a web page; everything else goes to sureCancel as a
                // write-off code.
                String result = intent.getStringExtra("ScanResult");
                Log.w("onReceive: ", "扫码结果==" + action + "==" + result);
                //型号or网址,写判断
                if (result.startsWith("http")) {
                    Intent wang_url = new Intent(getContext(), JGURLCardActivity_Order.class);
                    wang_url.putExtra("jg_url", result);
                    Log.w("string", result);
                    aCache.put("webshuaxin_biaoshi", 0);//关闭订单刷新
                    startActivity(wang_url);
                } else {
                    // A non-URL scan, for example a plain numeric code, goes to the write-off
                    // request. Its outcome opens an order detail screen or shows the server
                    // message.
                    sureCancel(result);
                }
            } else if (action.equals("jg")) {
                // The counter lives in the shared KeyConstants.number, so every "jg" broadcast
                // bumps it by one, shows it and commits it as a string. onCreateView reads the
                // committed value back into the text view after a restart.
                KeyConstants.number++;
                Log.e("iii", KeyConstants.number + "");
                tvNumberJg.setText(String.valueOf(String.valueOf(KeyConstants.number)));//设置起始值
                edit = sp.edit();
                edit.putString("order_number", String.valueOf(KeyConstants.number));
                edit.commit();
            }
        }
    };
    /**
     * Starting coordinates. onLocationSuccess overwrites both with the device fix before they are
     * passed to getcityId.
     */
    double lon = 116.997582;
    double lan = 36.678284;
    /**
     * Last city id returned by getcityId. It is copied into KeyConstants.str_city_id, which is
     * what the goods requests actually send.
     */
    String str_city_get = "";

    /**
     * The order of steps matters: views are bound first because every later step touches them,
     * aCache is created before the receiver that writes to it is registered, and the counter text
     * is restored from preferences before the network loads start. Each load is asynchronous, so
     * the method returns the inflated view without waiting for any response.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_new_bshou_ye_fragment, container, false);
        //顶部沉浸式
        //绘制系统栏背景
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //取消透明状态栏
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(getActivity());
        //注册广播,扫码广播,极光广播,定位
        locationed();
        registerBoradcastReceiver();
        sp = getContext().getSharedPreferences("order", Context.MODE_PRIVATE);
        // Shows the counter last committed by the "jg" branch or the order-image click, or "0"
        // when nothing was stored yet.
        tvNumberJg.setText(sp.getString("order_number", "0"));//设置起始值
        //获取广告位
        dvertisementImg();
        //商品列表广告数据
        kinds_advertisements();

        // Only the recommend underline is visible at start, matching int_click_static = 1 and the
        // RecommedGoods1(1) call below.
        shueyeLine1.setVisibility(View.VISIBLE);
        shueyeLine4.setVisibility(View.GONE);
        shueyeLine2.setVisibility(View.GONE);
        shueyeLine3.setVisibility(View.GONE);
        // Installs the refresh header, footer and listener before the first page is requested, so
        // pull gestures already use the active-tab logic.
        initview();
        //供货商列表
        getDistributions();
        //商品列表
        RecommedGoods1(1);
        return view;
    }


    //获取广告位
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void dvertisementImg() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.adList");
        map.put("positionId", "1");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp(getContext(), KeyConstants.str_common_url, map, GetNewBAdvertiseJB.class, "获取广告位失败！");
        okGoRequest.callBack(new Cc<GetNewBAdvertiseJB>() {
            @Override
            public void CallBack(GetNewBAdvertiseJB tClass) {
                if (getView() == null) return; // the tab was left before the answer came: its views are gone
                int code = tClass.getCode();

                if (code == 0) {
                    if (tClass.getData().size() != 0) {
                        list_map.clear();
                        for (int i = 0; i < tClass.getData().size(); i++) {
                            list_map.add(tClass.getData().get(i).getThumb_url());
                            Log.w("获取广告位", list_map.get(i));
                        }
                        //去除轮播图重复的图片,取加载一张
                        for (int i = 0; i < list_map.size() - 1; i++) {
                            for (int j = list_map.size() - 1; j > i; j--) {
                                if ((list_map.get(j)).equals(list_map.get(i))) {
                                    list_map.remove(j);
                                }

                            }
                        }
                        //轮播图
                        newBShouyeBanner
                                .loadData(getActivity(), getContext(), list_map).display();
                        newBShouyeBanner.setBannerClicklistener(new ZxfBanner.BannerClicklistener() {
                            @Override
                            public void onClickListener(int pos) {

                            }
                        });
                    }
                } else {
                    Toast.makeText(getContext(), "获取广告位失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * 首页的广告列表6张图片
     */
    public void kinds_advertisements() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.adList");
        params.put("positionId", "67");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp(getContext(), KeyConstants.str_common_url, params, NewShouyeShopsAdvertismentJB.class, "6张广告位");
        okGoRequest.callBack(new Cc<NewShouyeShopsAdvertismentJB>() {
            @Override
            public void CallBack(NewShouyeShopsAdvertismentJB tClass) {
                if (getView() == null) return;
                if (tClass.getData().size() == 6) {
                    Glide.with(getActivity()).load(tClass.getData().get(5).getThumb_url()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 5, 0, RoundedCornersTransformation.CornerType.ALL)).into(iv61);
                    Glide.with(getActivity()).load(tClass.getData().get(4).getThumb_url()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 5, 0, RoundedCornersTransformation.CornerType.ALL)).into(iv62);
                    Glide.with(getActivity()).load(tClass.getData().get(3).getThumb_url()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 5, 0, RoundedCornersTransformation.CornerType.ALL)).into(iv63);
                    Glide.with(getActivity()).load(tClass.getData().get(2).getThumb_url()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 5, 0, RoundedCornersTransformation.CornerType.ALL)).into(iv64);
                    Glide.with(getActivity()).load(tClass.getData().get(1).getThumb_url()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 5, 0, RoundedCornersTransformation.CornerType.ALL)).into(iv65);
                    Glide.with(getActivity()).load(tClass.getData().get(0).getThumb_url()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 5, 0, RoundedCornersTransformation.CornerType.ALL)).into(iv66);
                }
            }
        });
    }

    /**
     * unregisterReceiver removes every filter registered for this receiver, so the single call
     * undoes both registrations made in registerBoradcastReceiver. unbind then clears the bound
     * views, which the null checks in the delayed runnables and callbacks rely on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
        unbinder.unbind();
    }

    /**
     * Refresh resets startIndex to 1 and load-more increments it; both then dispatch on
     * int_click_static, with tab 3 calling RecommedGoods4 with type "3" and tab 4 calling it with
     * an empty type. Each gesture ends after a fixed two seconds, whether or not the response has
     * arrived.
     */
    private void initview() {
        pullRefreshScrollview.setHeaderView(new HeadRefreshViewzidingyi(getContext()));
        pullRefreshScrollview.setFooterView(new LoadMoreViewzidingyi(getContext()));
        pullRefreshScrollview.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //下拉刷新监听
                startIndex = 1;
                if (int_click_static == 1) {
                    RecommedGoods1(startIndex);
                } else if (int_click_static == 2) {
                    RecommedGoods3(startIndex);
                } else if (int_click_static == 3) {
                    RecommedGoods4(startIndex, "3");
                } else if (int_click_static == 4) {
                    RecommedGoods4(startIndex, "");
                }
                // The Handler is created on the main thread, so the runnable runs there. The null
                // check covers a view that was unbound during the two-second delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullRefreshScrollview != null) pullRefreshScrollview.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                // The page number is raised before the request and is not lowered again when the
                // page comes back empty, so the next load-more asks for the page after it.
                startIndex++;
                if (int_click_static == 1) {
                    RecommedGoods1(startIndex);
                } else if (int_click_static == 2) {
                    RecommedGoods3(startIndex);
                } else if (int_click_static == 3) {
                    RecommedGoods4(startIndex, "3");
                } else if (int_click_static == 4) {
                    RecommedGoods4(startIndex, "");
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullRefreshScrollview != null) pullRefreshScrollview.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    //热销
    public void RecommedGoods3(final int page) {
        Log.w("hot_str_city_id", KeyConstants.str_city_id);
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("type", "hot");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", page + "");
        map.put("number", 10 + "");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR2(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "热销获取失败", rvHotSale);
        okGoRequest.callBack(new Cc<RecommendGoodsJB>() {
                                 @Override
                                 public void CallBack(RecommendGoodsJB tClass) {
                                     // Drops the response when the view is gone or the user has
                                     // switched away from the hot-sale tab, so a late answer
                                     // cannot take over recommendAdapter for another tab.
                                     if (getView() == null || int_click_static != 2) return;
                                     // An empty page 1 keeps whatever the list already shows
                                     // without a message; an empty later page shows the
                                     // no-more-goods toast.
                                     if (tClass.getData().size() == 0) {
                                         if (page != 1) {
                                             ToastUtil.show(getContext(), "暂无更多商品");
                                         }
                                     } else {
                                         if (1 == page) {
                                             list.clear();
                                             list = tClass.getData();

                                             // A new adapter is built for every page 1 so the
                                             // click listeners below capture it. Load-more pages
                                             // then go through this same instance.
                                             recommendAdapter = new RecommendAdapter(rvHotSale);
                                             recommendAdapter.clear();
                                             recommendAdapter.setDatas(tClass.getData());
                                             rvHotSale.setAdapter(recommendAdapter);

                                             recommendAdapter.notifyDataSetChanged();
                                             rvHotSale.setHasFixedSize(true);
                                             rvHotSale.setNestedScrollingEnabled(false);
                                             rvHotSale.setHasFixedSize(true);
                                             rvHotSale.setNestedScrollingEnabled(false);  //重点
                                             recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(ViewGroup parent, View view, final int position) {
                                                     Intent intent = new Intent(getContext(), DetialRecommendActivity.class);

                                                     // The clicked position is reduced by one before
                                                     // indexing the data, so position 1 opens the first
                                                     // goods entry. The same offset is used in every item
                                                     // handler in this class.
                                                     intent.putExtra("message_title_s", (recommendAdapter.getDatas().get(position - 1)).getId());
                                                     intent.putExtra("is_skilol", (recommendAdapter.getDatas().get(position - 1)).getIsSkill());
                                                     intent.putExtra("distributor_id", (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                     startActivity(intent);
                                                 }
                                             });
                                             recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                                 @Override
                                                 public void onItemChildClick(ViewGroup parent, View view, int position) {
                                                     switch (view.getId()) {
                                                         // The "myAction" broadcast with add set to "100" is
                                                         // sent before addByCar runs, so it goes out whether
                                                         // or not adding to the purchase list succeeds.
                                                         case R.id.car_add_shouye_remmend_new_b:
                                                             Intent intent = new Intent();
                                                             intent.setAction("myAction");
                                                             intent.putExtra("add", "100");
                                                             getActivity().sendBroadcast(intent);
                                                             final String add_goods_id = (recommendAdapter.getDatas().get(position - 1)).getId();
                                                             addByCar(add_goods_id);
                                                             break;
                                                         // Opens the distributor's shop screen keyed by the
                                                         // entry's distributor id.
                                                         case R.id.shop_itntetn_new_b:
                                                             Log.e(TAG, "onItemChildClick: " + (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                             Intent intent2 = new Intent(getContext(), ShopGoodsActivity2.class);
                                                             intent2.putExtra("distributorId", (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                             startActivity(intent2);
                                                             break;
                                                     }
                                                 }
                                             });
                                         } else {
                                             // list was replaced by the page-1 response list, so
                                             // later pages grow that same object, which is then
                                             // handed to the adapter again.
                                             list.addAll(tClass.getData());
                                             recommendAdapter.setDatas(list);
                                             recommendAdapter.notifyDataSetChanged();
                                         }
                                     }
                                 }


                             }

        );
    }

    //秒杀 rvNewGoods
    public void RecommedGoods4(final int page, final String type) {
        Log.w("hot_str_city_id", KeyConstants.str_city_id);
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.skillList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", page + "");
        map.put("number", 10 + "");
        map.put("type", type);

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR2(getContext(), KeyConstants.str_common_url, map, MiaoShaJB.class, "秒杀商品获取", miaoshaXrShouye);
        okGoRequest.callBack(new Cc<MiaoShaJB>() {
                                 @Override
                                 public void CallBack(MiaoShaJB tClass) {
                                     // Unlike the recommend and hot-sale loaders this callback
                                     // checks only that the view exists, not the active tab.
                                     if (getView() == null) return;


                                     if (tClass.getData().size() == 0) {
                                         if (page != 1) {
                                             ToastUtil.show(getContext(), "暂无更多商品");
                                         }
                                     } else {
                                         // The type captured from the call chooses the target
                                         // list, so a page requested for one tab always lands in
                                         // that tab's list even if the user has switched since.
                                         if ("".equals(type)) {
                                             //秒杀
                                             if (1 == page) {
                                                 list2.clear();
                                                 list2 = tClass.getData();

                                                 miaoShaAdapter = new MiaoShaAdapter(miaoshaXrShouye);
                                                 miaoShaAdapter.clear();
                                                 miaoshaXrShouye.setAdapter(miaoShaAdapter);
                                                 miaoShaAdapter.setDatas(tClass.getData());
                                                 miaoShaAdapter.notifyDataSetChanged();
                                                 miaoshaXrShouye.setHasFixedSize(true);
                                                 miaoshaXrShouye.setNestedScrollingEnabled(false);
                                                 miaoshaXrShouye.setHasFixedSize(true);
                                                 miaoshaXrShouye.setNestedScrollingEnabled(false);  //重点
                                                 miaoShaAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(ViewGroup parent, View view, final int position) {
                                                         Intent intent = new Intent(getContext(), DetialRecommendActivity.class);

                                                         intent.putExtra("message_title_s", (miaoShaAdapter.getDatas().get(position - 1)).getGoods_id());
                                                         // Flash-sale entries always open the detail screen
                                                         // with is_skilol set to 1, while recommend entries
                                                         // pass the value from each item.
                                                         intent.putExtra("is_skilol", 1);
                                                         intent.putExtra("distributor_id", (miaoShaAdapter.getDatas().get(position - 1)).getDistributor_id());
                                                         Log.w("查询得商品id", (miaoShaAdapter.getDatas().get(position - 1)).getGoods_id());
                                                         startActivity(intent);
                                                     }
                                                 });
                                                 // A second listener is set with the same body, so
                                                 // clicking an item opens the same detail screen
                                                 // either way.
                                                 miaoShaAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(ViewGroup parent, View view, final int position) {
                                                         Intent intent = new Intent(getContext(), DetialRecommendActivity.class);

                                                         intent.putExtra("message_title_s", (miaoShaAdapter.getDatas().get(position - 1)).getGoods_id());
                                                         intent.putExtra("is_skilol", 1);
                                                         intent.putExtra("distributor_id", (miaoShaAdapter.getDatas().get(position - 1)).getDistributor_id());
                                                         Log.w("查询得商品id", (miaoShaAdapter.getDatas().get(position - 1)).getGoods_id());
                                                         startActivity(intent);
                                                     }
                                                 });
                                             } else {
                                                 // Appends the new page to list2 and hands the whole
                                                 // list back to the flash-sale adapter.
                                                 list2.addAll(tClass.getData());
                                                 miaoShaAdapter.setDatas(list2);
                                                 miaoShaAdapter.notifyDataSetChanged();
                                             }
                                         } else {
                                             //预售
                                             if (1 == page) {
                                                 list2.clear();
                                                 list2 = tClass.getData();

                                                 // The presale adapter is built on rvNewGoods, the
                                                 // list that the presale tab click makes visible.
                                                 yuShoudapter = new YuShoudapter(rvNewGoods);
                                                 yuShoudapter.clear();
                                                 rvNewGoods.setAdapter(yuShoudapter);
                                                 yuShoudapter.setDatas(tClass.getData());
                                                 yuShoudapter.notifyDataSetChanged();
                                                 rvNewGoods.setHasFixedSize(true);
                                                 rvNewGoods.setNestedScrollingEnabled(false);
                                                 rvNewGoods.setHasFixedSize(true);
                                                 rvNewGoods.setNestedScrollingEnabled(false);  //重点
                                                 yuShoudapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                                     @Override
                                                     public void onItemChildClick(ViewGroup parent, View view, int position) {
                                                         switch (view.getId()) {
                                                             // Only the shop button is handled among child
                                                             // clicks; it opens the distributor's shop for that
                                                             // entry.
                                                             case R.id.shop_itntetn_new_b_yushou:
                                                                 Intent intent2 = new Intent(getContext(), ShopGoodsActivity2.class);
                                                                 intent2.putExtra("distributorId", (yuShoudapter.getDatas().get(position - 1)).getDistributor_id());
                                                                 startActivity(intent2);
                                                                 break;
                                                         }
                                                     }
                                                 });
                                                 yuShoudapter.setOnItemClickListener(new OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(ViewGroup parent, View view, final int position) {
                                                         // Presale entries open the presale detail screen
                                                         // with just the goods id, with no distributor or
                                                         // flash-sale flag.
                                                         Intent intent = new Intent(getContext(), ReforeSaleDetialActivity.class);

                                                         intent.putExtra("goods_id", (yuShoudapter.getDatas().get(position - 1)).getGoods_id());
                                                         Log.w("查询得商品id", (yuShoudapter.getDatas().get(position - 1)).getGoods_id());
                                                         startActivity(intent);
                                                     }
                                                 });
                                                 yuShoudapter.setOnItemClickListener(new OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(ViewGroup parent, View view, final int position) {
                                                         Intent intent = new Intent(getContext(), ReforeSaleDetialActivity.class);

                                                         intent.putExtra("goods_id", (yuShoudapter.getDatas().get(position - 1)).getGoods_id());
                                                         Log.w("查询得商品id", (yuShoudapter.getDatas().get(position - 1)).getGoods_id());
                                                         startActivity(intent);
                                                     }
                                                 });

                                             } else {
                                                 // Appends the new page to list2 and rebinds the
                                                 // presale adapter with the combined list.
                                                 list2.addAll(tClass.getData());
                                                 yuShoudapter.setDatas(list2);
                                                 yuShoudapter.notifyDataSetChanged();
                                             }

                                         }


                                     }
                                 }

                             }
        );
    }

    //推荐商品
    public void RecommedGoods1(final int page) {

        Log.w("rec_city_id", KeyConstants.str_city_id);
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("type", "rec");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", page + "");
        map.put("number", 10 + "");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR2(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "推荐商品获取失败", rvRecommed);
        okGoRequest.callBack(new Cc<RecommendGoodsJB>() {
                                 @Override
                                 public void CallBack(RecommendGoodsJB tClass) {
                                     // Responses arriving after the user left the recommend tab
                                     // are ignored, since int_click_static no longer equals 1.
                                     if (getView() == null || int_click_static != 1) return;
                                     if (tClass.getData().size() == 0) {
                                         if (page != 1) {
                                             ToastUtil.show(getContext(), "暂无更多商品");
                                         }
                                     } else {
                                         if (1 == page) {
                                             list.clear();
                                             recommendAdapter = new RecommendAdapter(rvRecommed);
                                             recommendAdapter.clear();
                                             rvRecommed.setAdapter(recommendAdapter);
                                             recommendAdapter.setDatas(tClass.getData());
                                             recommendAdapter.notifyDataSetChanged();
                                             // list takes the response list only after the adapter
                                             // has been filled, so a later page's addAll grows the
                                             // list that page 1 delivered.
                                             list = tClass.getData();
                                             rvRecommed.setHasFixedSize(true);
                                             rvRecommed.setNestedScrollingEnabled(false);  //重点

                                             recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(ViewGroup parent, View view, final int position) {
                                                     Intent intent = new Intent(getContext(), DetialRecommendActivity.class);

                                                     intent.putExtra("message_title_s", (recommendAdapter.getDatas().get(position - 1)).getId());
                                                     intent.putExtra("is_skilol", (recommendAdapter.getDatas().get(position - 1)).getIsSkill());
                                                     intent.putExtra("distributor_id", (recommendAdapter.getDatas().get(position - 1)).getDistributorId());

                                                     Log.w("查询得商品id", (recommendAdapter.getDatas().get(position - 1)).getId());
                                                     startActivity(intent);
                                                 }
                                             });
                                             recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                                 @Override
                                                 public void onItemChildClick(ViewGroup parent, View view, int position) {
                                                     switch (view.getId()) {
                                                         case R.id.car_add_shouye_remmend_new_b:
                                                             Intent intent = new Intent();
                                                             intent.setAction("myAction");
                                                             intent.putExtra("add", "100");
                                                             getActivity().sendBroadcast(intent);
                                                             final String add_goods_id = (recommendAdapter.getDatas().get(position - 1)).getId();
                                                             addByCar(add_goods_id);
                                                             break;
                                                         case R.id.shop_itntetn_new_b:
                                                             Log.e(TAG, "onItemChildClick: " + (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                             Intent intent2 = new Intent(getContext(), ShopGoodsActivity2.class);
                                                             intent2.putExtra("distributorId", (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                             startActivity(intent2);
                                                             break;
                                                     }
                                                 }
                                             });
                                         } else {
                                             list.addAll(tClass.getData());
                                             recommendAdapter.setDatas(list);
                                             // Logs the adapter's item count after the append, for
                                             // example 20 after a second page of ten.
                                             Log.e("添加数据", recommendAdapter.getDatas().size() + "");
                                             recommendAdapter.notifyDataSetChanged();
                                         }


                                     }
                                 }


                             }

        );
    }

    //上新
    public void RecommedGoods2(final int page) {

        Log.w("hot_str_city_id", KeyConstants.str_city_id);
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getList");
        map.put("type", "new");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", page + "");
        map.put("number", 10 + "");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR2(getContext(), KeyConstants.str_common_url, map, RecommendGoodsJB.class, "新品获取失败", rvNewGoods);
        okGoRequest.callBack(new Cc<RecommendGoodsJB>() {
                                 @Override
                                 public void CallBack(RecommendGoodsJB tClass) {
                                     if (tClass.getData().size() == 0) {
                                         if (page != 1) {
                                             ToastUtil.show(getContext(), "暂无更多商品");
                                         }
                                     } else {
                                         if (1 == page) {
                                             recommendAdapter = new RecommendAdapter(rvNewGoods);
                                             recommendAdapter.clear();
                                             rvNewGoods.setAdapter(recommendAdapter);
                                             recommendAdapter.setDatas(tClass.getData());
                                             recommendAdapter.notifyDataSetChanged();
                                             rvNewGoods.setHasFixedSize(true);
                                             rvNewGoods.setNestedScrollingEnabled(false);  //重点
                                             recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(ViewGroup parent, View view, final int position) {
                                                     Intent intent = new Intent(getContext(), DetialRecommendActivity.class);

                                                     intent.putExtra("message_title_s", (recommendAdapter.getDatas().get(position - 1)).getId());
                                                     intent.putExtra("is_skilol", (recommendAdapter.getDatas().get(position - 1)).getIsSkill());
                                                     intent.putExtra("distributor_id", (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                     Log.w("查询得商品id", (recommendAdapter.getDatas().get(position - 1)).getId());
                                                     startActivity(intent);
                                                 }
                                             });
                                             recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                                                 @Override
                                                 public void onItemChildClick(ViewGroup parent, View view, int position) {
                                                     switch (view.getId()) {
                                                         case R.id.car_add_shouye_remmend_new_b:
                                                             Intent intent = new Intent();
                                                             intent.setAction("myAction");
                                                             intent.putExtra("add", "100");
                                                             getActivity().sendBroadcast(intent);
                                                             final String add_goods_id = (recommendAdapter.getDatas().get(position - 1)).getId();
                                                             addByCar(add_goods_id);
                                                             break;
                                                         case R.id.shop_itntetn_new_b:
                                                             Log.e(TAG, "onItemChildClick: " + (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                             Intent intent2 = new Intent(getContext(), ShopGoodsActivity2.class);
                                                             intent2.putExtra("distributorId", (recommendAdapter.getDatas().get(position - 1)).getDistributorId());
                                                             startActivity(intent2);
                                                             break;
                                                     }
                                                 }
                                             });

                                         } else {
                                             // Appends straight into the adapter, leaving list
                                             // unchanged.
                                             recommendAdapter.addDatasToLast(tClass.getData());
                                             recommendAdapter.notifyDataSetChanged();
                                         }
                                     }
                                 }
                             }

        );
    }

    //添加进货单
    public void addByCar(String goods_id) {
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        ACache.get(getActivity());
        Map<String, String> map = new HashMap<>();
        // The session comes from the stored login data; this call expects a logged-in user.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("method", "CartShop.cartAdd");
        map.put("goodsId", goods_id);
        map.put("number", "1");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "加入进货单失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    final String code = obj.getString("code");
                    Log.w("State", code + "/");
                    // code is trimmed before comparison, so " 0" also counts as success.
                    if ("0".equals(code.trim())) {
                        KeyConstants.or_no_add_car = true;
                        ToastUtil.show(getContext(), "已加入进货单");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.show(getContext(), "加入进货单失败！");
                }

            }
        });
    }

    /**
     * One handler for all tappable views on the page, dispatched by view id.
     */
    @OnClick({R.id.new_b_img_1, R.id.new_b_img_2, R.id.new_b_img_3, R.id.new_b_img_4, R.id.iv_order_img, R.id.shouye_tv_4_rv, R.id.shueye_tv_1_rv, R.id.shueye_tv_2_rv, R.id.shueye_tv_3_rv,
            R.id.ll_xianshi_new_b, R.id.distribution_item_1, R.id.distribution_item_2, R.id.distribution_item_3, R.id.distribution_item_4, R.id.ll_more_distributions})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_more_distributions:
                startActivity(new Intent(getContext(), distributorLogo.class));
                break;
            // Reads entries 0 to 3 of distributionsJB, which getDistributions fills only when at
            // least four distributors arrive, the same condition under which it shows this row.
            case R.id.distribution_item_1:
                Intent intent2 = new Intent(getContext(), ShopGoodsActivity2.class);
                intent2.putExtra("distributorId", distributionsJB.get(0).getId());
                startActivity(intent2);
                break;
            case R.id.distribution_item_2:
                Intent intent3 = new Intent(getContext(), ShopGoodsActivity2.class);
                intent3.putExtra("distributorId", distributionsJB.get(1).getId());
                startActivity(intent3);
                break;
            case R.id.distribution_item_3:

                Intent intent4 = new Intent(getContext(), ShopGoodsActivity2.class);
                intent4.putExtra("distributorId", distributionsJB.get(2).getId());
                startActivity(intent4);
                break;
            case R.id.distribution_item_4:

                Intent intent5 = new Intent(getContext(), ShopGoodsActivity2.class);
                intent5.putExtra("distributorId", distributionsJB.get(3).getId());
                startActivity(intent5);
                break;
            // Opens the flash-sale card's goods using the ids stored by RecommedGoods4_1, with
            // is_skilol fixed at 1.
            case R.id.ll_xianshi_new_b:
                //秒杀listView
                Intent intent = new Intent(getContext(), DetialRecommendActivity.class);

                intent.putExtra("message_title_s", goods_xiaosha_id);
                intent.putExtra("is_skilol", 1);
                intent.putExtra("distributor_id", ghs_miaosha_id);
                startActivity(intent);
                break;
            // Resets the order counter to 0, commits it, shows the stored value and opens the
            // order list page. The page address carries the session saved in aCache under "login".
            case R.id.iv_order_img:
                KeyConstants.number = 0;
                edit = sp.edit();
                edit.putString("order_number", String.valueOf(KeyConstants.number));
                edit.commit();
                tvNumberJg.setText(String.valueOf(sp.getString("order_number", "0")));
                Intent intent_order = new Intent(getContext(), JGURLCardActivity_Order.class);
                intent_order.putExtra("jg_url", "https://mall.shop.example//Partner/StoreOrder/lists/type/all.html?type=all&session=" + aCache.getAsString("login") + "&heddinHeader=1");
                startActivity(intent_order);
                break;
            // Only the first image opens a screen; the other three show a coming-soon toast.
            case R.id.new_b_img_1:
                startActivity(new Intent(getContext(), Youhuijuan_MainActivity.class));
                break;
            case R.id.new_b_img_2:
                ToastUtil.show(getContext(), "敬请期待");
                break;
            case R.id.new_b_img_3:
                ToastUtil.show(getContext(), "敬请期待");
                break;
            case R.id.new_b_img_4:
                ToastUtil.show(getContext(), "敬请期待");
                break;
            // Each tab click follows the same steps: light its own icon and underline, set
            // int_click_static and reset startIndex, dim the other icons and underlines, show only
            // its list and request page 1. int_click_static is set before the request so the tab
            // guards in the loaders see the new tab.
            case R.id.shouye_tv_4_rv://秒杀
                Log.e(TAG, "onclick: shouye_tv_4");
                shueyeTv4Content.setBackgroundResource(R.mipmap.new_b_miaosha_yes);
                shueyeLine4.setVisibility(View.VISIBLE);
                int_click_static = 4;
                startIndex = 1;
                //暗色图
                shueyeTv1Content.setBackgroundResource(R.mipmap.recomment_img_no1);
                shueyeTv2Content.setBackgroundResource(R.mipmap.new_shouye_hot_sale_img__no3);
                shueyeTv3Content.setBackgroundResource(R.mipmap.yushou_grey);
                //下划线
                shueyeLine1.setVisibility(View.GONE);
                shueyeLine2.setVisibility(View.GONE);
                shueyeLine3.setVisibility(View.GONE);
                //显示
                miaoshaXrShouye.setVisibility(View.VISIBLE);
                //隐藏
                rvHotSale.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.GONE);
                rvRecommed.setVisibility(View.GONE);
                // An empty type selects the flash-sale branch of RecommedGoods4.
                RecommedGoods4(1, "");
                break;
            case R.id.shueye_tv_1_rv:
                //变成亮色图
                shueyeTv1Content.setBackgroundResource(R.mipmap.recomment_shouye_img_yes1);
                shueyeLine1.setVisibility(View.VISIBLE);
                int_click_static = 1;
                startIndex = 1;
                //暗色图
                shueyeTv4Content.setBackgroundResource(R.mipmap.new_b_miaosha_no);
                shueyeTv2Content.setBackgroundResource(R.mipmap.new_shouye_hot_sale_img__no3);
                shueyeTv3Content.setBackgroundResource(R.mipmap.yushou_grey);
                //下划线
                shueyeLine4.setVisibility(View.GONE);
                shueyeLine2.setVisibility(View.GONE);
                shueyeLine3.setVisibility(View.GONE);
                //显示
                rvRecommed.setVisibility(View.VISIBLE);
                //隐藏
                rvHotSale.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.GONE);
                miaoshaXrShouye.setVisibility(View.GONE);
                // Reloads page 1 even if the list was already filled, so switching back always
                // starts from the first page.
                RecommedGoods1(1);

                break;
            case R.id.shueye_tv_2_rv://热销
                Log.e(TAG, "onclick: shueye_tv_2");
                shueyeTv2Content.setBackgroundResource(R.mipmap.news_hot_yes_img);
                shueyeLine2.setVisibility(View.VISIBLE);
                int_click_static = 2;
                startIndex = 1;
                //暗色图
                shueyeTv1Content.setBackgroundResource(R.mipmap.recomment_img_no1);
                shueyeTv3Content.setBackgroundResource(R.mipmap.yushou_grey);
                shueyeTv4Content.setBackgroundResource(R.mipmap.new_b_miaosha_no);
                //下划线
                shueyeLine4.setVisibility(View.GONE);
                shueyeLine1.setVisibility(View.GONE);
                shueyeLine3.setVisibility(View.GONE);
                //显示
                rvHotSale.setVisibility(View.VISIBLE);
                //隐藏
                rvRecommed.setVisibility(View.GONE);
                miaoshaXrShouye.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.GONE);

                RecommedGoods3(1);

                break;
            case R.id.shueye_tv_3_rv://预售
                Log.e(TAG, "onclick: shueye_tv_3");
                shueyeTv3Content.setBackgroundResource(R.mipmap.yushou_red);
                shueyeLine3.setVisibility(View.VISIBLE);
                int_click_static = 3;
                startIndex = 1;
                //暗色图
                shueyeTv1Content.setBackgroundResource(R.mipmap.recomment_img_no1);
                shueyeTv2Content.setBackgroundResource(R.mipmap.new_shouye_hot_sale_img__no3);
                shueyeTv4Content.setBackgroundResource(R.mipmap.new_b_miaosha_no);
                //下划线
                shueyeLine4.setVisibility(View.GONE);
                shueyeLine1.setVisibility(View.GONE);
                shueyeLine2.setVisibility(View.GONE);
                //显示
                rvHotSale.setVisibility(View.GONE);
                rvRecommed.setVisibility(View.GONE);
                rvNewGoods.setVisibility(View.VISIBLE);
                miaoshaXrShouye.setVisibility(View.GONE);
                // Type "3" selects the presale branch, which fills rvNewGoods, the list shown just
                // above.
                RecommedGoods4(1, "3");

                break;
        }
    }

    /**
     * Registers the same receiver twice, once for scan results and once for "jg". Both
     * registrations require senders to hold KeyConstants.str_broadcast_permission and pass a null
     * handler, so onReceive runs on the main thread. Priority 100 on the "jg" filter only affects
     * ordering among receivers of ordered broadcasts.
     */
    public void registerBoradcastReceiver() {
        //扫码广播
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("scan_sction_name");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, KeyConstants.str_broadcast_permission, null);
        //极光广播
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("jg");
        iFilter.setPriority(100);
        getActivity().registerReceiver(mBroadcastReceiver, iFilter, KeyConstants.str_broadcast_permission, null);
    }

    /**
     * Opens the capture screen only when camera permission is already granted; otherwise it just
     * requests the permission with request code 1.
     */
    private void startZxing() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            startActivity(new Intent(getContext(), MipcaActivityCapture.class));
        }
    }


    /**
     * Requests the first two flash-sale entries (no type parameter) and fills the highlighted
     * flash-sale card from entry 0. An empty result hides the card. The goods and distributor ids
     * of entry 0 are stored for the card's click.
     */
    public void RecommedGoods4_1() {
        Log.w("hot_str_city_id", KeyConstants.str_city_id);
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.skillList");
        map.put("cityId", KeyConstants.str_city_id);
        map.put("page", "1");
        map.put("number", "2");

        okgo okGoRequest = new okgo<>();
        //挂的是秒杀的recyclerview 但是结果是最近开始的一个抢购
        okGoRequest.okgohttpXR2(getContext(), KeyConstants.str_common_url, map, MiaoShaJB.class, "秒杀商品获取", miaoshaXrShouye);
        okGoRequest.callBack(new Cc<MiaoShaJB>() {
                                 @Override
                                 public void CallBack(MiaoShaJB tClass) {


                                     if (tClass.getData().size() == 0) {//没有活动就隐藏
                                         llXianshiNewB.setVisibility(View.GONE);
                                     } else {
                                         llXianshiNewB.setVisibility(View.VISIBLE);
                                         goods_xiaosha_id = tClass.getData().get(0).getGoods_id();
                                         ghs_miaosha_id = tClass.getData().get(0).getDistributor_id();

                                         // "?w=300" is appended to the thumbnail URL before it is
                                         // loaded into the card image.
                                         ImageLoader.getInstance().displayImage(tClass.getData().get(0).getGoodsInfo().getThumb() + "?w=300", mioashaSaleImgMiaoshaNewB22);
                                         new DisplayImageOptions.Builder().cacheInMemory(true).build();
                                         tvHotSaleRecommendMiaoshaNewB22.setText(String.valueOf(tClass.getData().get(0).getGoodsInfo().getName()));
                                         guigeShouye.setText(String.valueOf(tClass.getData().get(0).getGoodsInfo().getGoods_attr()));

                                         // The sale price is shown with a leading "¥" and a
                                         // trailing "/".
                                         tvPriceHotSaleGoodsMiaoshaNewB22.setText("¥" + tClass.getData().get(0).getSkill_price() + "/");

                                         Log.e("秒杀原价", "" + tClass.getData().get(0).getGoods_price());
                                         // The original price is struck through over its full
                                         // length, from index 0 to the end of the string.
                                         SpannableString spannableString = new SpannableString(tClass.getData().get(0).getGoods_price());
                                         StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                                         spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                         tvPriceHotSaleGoodsMiaosha2NewB22.setText(spannableString);
                                         Log.e("秒杀原价", "" + tvPriceHotSaleGoodsMiaosha2NewB22.getText().toString());

                                         //进度条

                                         int total_number = Integer.valueOf(tClass.getData().get(0).getTotal_number());
                                         int receive_number = Integer.valueOf(tClass.getData().get(0).getReceive_number());
                                         Log.w("NewBShouYeFragment", "bindData: " + tClass.getData().get(0).getGoods_id() + "total_number=" + total_number + "receive_number=" + receive_number);

                                         float mProgress;
                                         // Example: 30 received out of 120 gives 25.0, shown as
                                         // "25%" and a progress of 25. With a total of 0 the float
                                         // division yields Infinity, or NaN when both counts are
                                         // 0, which Math.round turns into Integer.MAX_VALUE and 0
                                         // respectively.
                                         mProgress = (float) receive_number / total_number * 100;//计算到百分之几
                                         int start_progress = (int) Math.round(mProgress);
                                         tvHaveRecivedMiaoshaNewB22.setText(start_progress + "%");
                                         progressBar.setProgress(Math.round(mProgress));

                                         //计算秒杀倒计时时间
                                         long xianzai = System.currentTimeMillis() / 1000;//获取时间戳进行加减
                                         // 当前日期
                                         int end_time = tClass.getData().get(0).getEnd_time();//截至失效时间
                                         Log.e("timer--", "现在--" + xianzai + "--截至--" + end_time);
                                         int h = (int) ((end_time - xianzai) / 3600);
                                         int m = (int) (((end_time - xianzai) % 3600) / 60);
                                         int s2 = (int) (((end_time - xianzai) % 3600) % 60);
                                         Log.e("timer--", "已开始: " + h / 24 + "天" + h % 24 + "时" + m + "分" + s2 + "秒");
                                         // Hours of 24 or more are split into days and remaining
                                         // hours. When the end time has passed by an hour or more,
                                         // h is negative and neither branch sets a time, though
                                         // start() is still called.
                                         if (h >= 24) {
                                             timeStartEndRed22.setTime(h / 24, h % 24, m, s2, "1");
                                         } else if (h < 24 && h >= 0) {
                                             timeStartEndRed22.setTime(0, h, m, s2, "1");
                                         }
                                         timeStartEndRed22.start();

                                     }
                                 }

                             }
        );
    }

    /**
     * 扫码核销
     **/
    public void sureCancel(String scan_result) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.writeOff");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("code", scan_result);

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, params, "核销");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject data_obj = new JSONObject(data);

                        String order_id = data_obj.getString("orderId");
                        Log.e("order_id", order_id);
                        Intent intent = new Intent(getContext(), ZTSheQuOderDetialActivity.class);
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);

                    } else {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //定位
    private void locationed() {
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        LocationUtil.getInstance()
                                .init(getContext());
                    }
                });
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            LocationUtil.getInstance()
                                    .setLocationListener(new LocationCallBack() {
                                        @Override
                                        public void onLocationSuccess(BDLocation bdLocation) {
                                            // The fix is dropped when the fragment's view is gone,
                                            // since the code below uses getActivity() and aCache.
                                            if (getView() == null) return;
                                            Log.w("onLocationSuccess: ", new Gson().toJson(bdLocation));
                                            lan = bdLocation.getLatitude();
                                            lon = bdLocation.getLongitude();
                                            String str_city = bdLocation.getCity();
                                            Log.w("定位回调经纬度", lan + "" + lon + "str_city:" + str_city);
                                            // The located city name goes into the shared
                                            // KeyConstants, and the "local" broadcast notifies
                                            // other screens that a location is available.
                                            KeyConstants.str_city_name = str_city;
                                            //广播合作伙伴页定位
                                            Intent intent = new Intent();
                                            intent.setAction("local");
                                            getActivity().sendBroadcast(intent);
                                            // Stopping and clearing the listener after the first
                                            // fix means a single success per locationed() call.
                                            LocationUtil.getInstance()
                                                    .stopLocation();
                                            LocationUtil.getInstance()
                                                    .setLocationListener(null);
                                            aCache.put("no_auto", false);
                                            //自动定位 或者 选择成功
                                            if (KeyConstants.is_selected_location) {
                                                KeyConstants.str_city_name = str_city;
                                                getcityId(lon, lan);
                                            }
                                        }

                                        @Override
                                        public void onLocationFail(int locType, String info) {
                                            // A failure stops location and shows a retry toast;
                                            // nothing retries automatically.
                                            LocationUtil.getInstance().stopLocation();
                                            HintUtil.showErrorWithToast(getContext(), "定位失败请重试");
                                        }
                                    })
                                    .startLocation();
                        } else {
                            HintUtil.showErrorWithToast(getContext(), "定位权限没打开");
                        }
                    }
                });
    }

    //获取选中的城市id
    public void getcityId(double lon, double lan) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Base.getLocation");
        map.put("lat", lan + "");
        map.put("lng", lon + "");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getContext(), KeyConstants.str_common_url, map, "获取cityID失败！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    final String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        JSONObject obj_data = new JSONObject(data);

                        str_city_get = obj_data.getString("city_id");
                        KeyConstants.str_city_id = str_city_get;

                        Log.w("获取到的城市编号", str_city_get + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取供货商列表
    public void getDistributions() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Distributor.getList");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpXR2(getContext(), KeyConstants.str_common_url, map, DistributionsJB.class, "获取供货商列表", miaoshaXrShouye);
        okGoRequest.callBack(new Cc<DistributionsJB>() {
            @Override
            public void CallBack(DistributionsJB tClass) {
                if (getView() == null) return;
                if (tClass.getData().size()<4){
                    distributionNameLl.setVisibility(View.GONE);
                }else {
                    distributionsJB.clear();
                    // The field takes the response list itself, so it may hold more than four
                    // entries even though the row shows only the first four.
                    distributionsJB = tClass.getData();
                    distributionNameLl.setVisibility(View.VISIBLE);
                    distributionListName1.setText(tClass.getData().get(0).getName());
                    distributionListName2.setText(tClass.getData().get(1).getName());
                    distributionListName3.setText(tClass.getData().get(2).getName());
                    distributionListName4.setText(tClass.getData().get(3).getName());
                    Glide.with(getActivity()).load(tClass.getData().get(0).getLogo())
                            .bitmapTransform(new CropSquareTransformation(getContext()))
                            .into(distributionListLogo1);

                    Glide.with(getActivity()).load(tClass.getData().get(1).getLogo())
                            .bitmapTransform(new CropSquareTransformation(getContext()))
                            .into(distributionListLogo2);

                    Glide.with(getActivity()).load(tClass.getData().get(2).getLogo())
                            .bitmapTransform(new CropSquareTransformation(getContext()))
                            .into(distributionListLogo3);

                    Glide.with(getActivity()).load(tClass.getData().get(3).getLogo())
                            .bitmapTransform(new CropSquareTransformation(getContext()))
                            .into(distributionListLogo4);
                }

            }
        });
    }
}
