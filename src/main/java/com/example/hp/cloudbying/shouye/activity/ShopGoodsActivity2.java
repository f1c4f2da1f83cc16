/*
 * Shows one shop, identified by the "distributorId" intent extra: its name, address and banner
 * carousel, a coupon strip with a popup for claiming coupons, a row of horizontal category tabs,
 * and a two-column goods grid that loads in pages. onCreate binds the views, sets up
 * pull-to-refresh and the scroll listener, then starts three independent requests: shop detail,
 * coupon list and category list. The category callback loads the first goods page. The category
 * tabs, the refresh handler, the scroll listener and the broadcast receiver all share
 * categroy_first_id, startIndex, totle_page, boo and mData. Each of them resets or advances these
 * fields before calling shopGoodsDetial, which replaces mData for page 1 and appends to it for
 * later pages.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.byingCar.ByingCarActivity;
import com.example.hp.cloudbying.shouye.LunBoImagesAdapter;
import com.example.hp.cloudbying.shouye.adapter.NewShopBrandAdapter;
import com.example.hp.cloudbying.shouye.adapter.PopWAdapterCaputre3;
import com.example.hp.cloudbying.shouye.adapter.WaitingExamAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.GoodstialCaptersJb;
import com.example.hp.cloudbying.utils.bean.ShopCategroyFirstJB;
import com.example.hp.cloudbying.utils.bean.ShopDetialMessgesJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

public class ShopGoodsActivity2 extends AppCompatActivity {
    @BindView(R.id.rv_goods_liebiao)
    RecyclerView rvGoodsLiebiao;
    /**
     * Read from the intent in onCreate and sent with every shop-scoped request; it stays null if
     * the extra is absent.
     */
    String distributorId;
    private LunBoImagesAdapter lunBoImagesAdapter;
    /**
     * Banner URLs from the shop-detail response, with duplicates removed before they reach the
     * carousel. The list is never cleared, so a second detail response would add to it.
     */
    List<String> img = new ArrayList<>();
    /**
     * Array copy of img handed to the carousel adapter; it stays null until a non-empty banner
     * list has been converted.
     */
    private String[] imgs;
    private int capture_length = 0;
    private PopWAdapterCaputre3 popWAdapterCaputre3;
    private PopupWindow mPopupWindow;
    /**
     * Latest typed coupon response; popwindow reads its data list to fill the popup.
     */
    private GoodstialCaptersJb mytClass;
    /**
     * 1-based number of the last goods page requested. The scroll listener and the broadcast
     * receiver advance it before the response arrives; a tab change or a refresh resets it to 1.
     */
    private int startIndex = 1;
    /**
     * Shop phone number taken from the detail response; the call button does nothing while it is
     * empty.
     */
    private String mobile = "";
    /**
     * Follow state as the server string: "0" means not followed and "1" means followed. It starts
     * empty, and the follow button treats anything but "0" as followed.
     */
    private String is_collected = "";
    private static final String TAG = "ShopGoodsActivity2";
    private WaitingExamAdapter waitingExamAdapter;
    private XRecyclerView xRecyclerView;
    @BindView(R.id.topMove_sfl_more)
    SwipeRefreshLayout topMoveSflMore;
    /**
     * Goods shown by waitingExamAdapter. A page-1 response replaces the reference with the
     * response list, and later pages append to whichever list it holds.
     */
    List<ShopDetialMessgesJB.DataBean> mData = new ArrayList<ShopDetialMessgesJB.DataBean>();
    private Handler handler = new Handler();
    /**
     * Returned by the swipe layout's touch listener, so touches are consumed while this is true.
     */
    private boolean mIsRefreshing = false;
    /**
     * Gate for load-more on scroll: set false once the last page is reached, and set true again by
     * a refresh or a tab change.
     */
    private Boolean boo = true;
    /**
     * One selection flag per category tab, including the synthetic first "all" tab; only index 0
     * starts true.
     */
    private List<Boolean> isClicks;
    LinearLayoutManager linearLayoutManager;
    private boolean isLoading;
    /**
     * Total page count from the latest goods response; the scroll listener compares it with
     * startIndex.
     */
    private int totle_page;
    NewShopBrandAdapter shopBrandAdapter = null;
    /**
     * Id of the selected category tab, sent as distributorCateId. It is empty for the synthetic
     * "all" tab and null until the category list arrives.
     */
    private String categroy_first_id;
    /**
     * Captured once in onCreate and used only by shopDetial; the other requests read the session
     * from HawkUtil again each time.
     */
    String session;

    @BindView(R.id.iv_back_back_detial_goods_shop)
    LinearLayout ivBackBackDetialGoodsShop;
    @BindView(R.id.dianpu_xiangqing_yi_zxf)
    RelativeLayout dianpuXiangqingYiZxf;
    @BindView(R.id.sousuo_kuang_img)
    ImageView sousuoKuangImg;
    @BindView(R.id.ev_context_shop_goods_search)
    TextView evContextShopGoodsSearch;
    @BindView(R.id.recived_capture_tv_shop_goods)
    TextView recivedCaptureTvShopGoods;
    @BindView(R.id.share_shop_goods_tv_detial_bottom)
    TextView shareShopGoodsTvDetialBottom;
    @BindView(R.id.tel_us_shop_goods_bottom)
    TextView telUsShopGoodsBottom;
    @BindView(R.id.shop_goods_ll_bottom_concern_bottom)
    LinearLayout shopGoodsLlBottomConcernBottom;
    @BindView(R.id.shop_goods_roll_pager_view)
    RollPagerView shopGoodsRollPagerView;
    @BindView(R.id.ll_id_1_shop)
    LinearLayout llId1Shop;
    @BindView(R.id.tv_id_1_shop)
    TextView tvId1Shop;
    @BindView(R.id.ll_id_2_shop)
    LinearLayout llId2Shop;
    @BindView(R.id.tv_id_2_shop)
    TextView tvId2Shop;
    @BindView(R.id.ll_id_3_shop)
    LinearLayout llId3Shop;
    @BindView(R.id.tv_id_3_shop)
    TextView tvId3Shop;
    @BindView(R.id.ll_id_4_shop)
    LinearLayout llId4Shop;
    @BindView(R.id.tv_id_4_shop)
    TextView tvId4Shop;
    @BindView(R.id.shop_detial_disturbution_address_zxf)
    TextView shopDetialDisturbutionAddressZxf;
    @BindView(R.id.dianpu_xiangqing_er_lhw)
    RelativeLayout dianpuXiangqingErLhw;
    @BindView(R.id.list_dingdan_daifu_hengxiang_white)
    RecyclerView listDingdanDaifuHengxiang;
    @BindView(R.id.ll_intent_add_car_iv_shop_goods_right_top)
    LinearLayout llIntentAddCarIvShopGoodsRightTop;
    @BindView(R.id.iv_detial_goods_shop_bottom)
    ImageView ivDetialGoodsShopBottom;
    @BindView(R.id.tv_add_number_right1221)
    TextView tvAddNumberRight1221;
    @BindView(R.id.shop_rv_good)
    RelativeLayout shopRvGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shop_goodsadapter);
        ButterKnife.bind(this);
        Intent dinstance_intent = getIntent();
        distributorId = dinstance_intent.getStringExtra("distributorId");
        ACache aCache = ACache.get(this);
        session = HawkUtil.getInstance().getSetUserSession_intent().getSession();


        topMoveSflMore.setColorSchemeColors(Color.GRAY);

        // Touch listener below: returning true consumes the event, so the swipe layout ignores
        // gestures while mIsRefreshing is set.
        topMoveSflMore.setRefreshing(false);
        //刷新中拦截触摸事件
        topMoveSflMore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mIsRefreshing;
            }
        });

        // The spinner and the flag are cleared at once, right after the delayed task is posted.
        // Two seconds later the task clears the goods, sets mIsRefreshing so touches are blocked,
        // and reloads page 1 of the current tab. The goods callback then clears the spinner and
        // the flag again.
        topMoveSflMore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                topMoveSflMore.setRefreshing(true);
                boo = true;
                //延时2秒刷新
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The category id is kept, so a refresh reloads the tab the user is on,
                        // not the "all" tab.
                        mData.clear();
                        mIsRefreshing = true;
                        //这里调用刷新事件，即重新请求数据
                        startIndex = 1;
                        shopGoodsDetial(categroy_first_id, 1);
                    }
                }, 2000);
                topMoveSflMore.setRefreshing(false);
                mIsRefreshing = false;
            }
        });
        // The scroll listener is attached before any data exists. The three requests below do not
        // depend on each other and may complete in any order.
        refreshAndLoadMore();
        shopDetial();
        captrueDeId(distributorId);
        //请求商铺一级分类
        shopGoodsBrand();

    }


    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @OnClick({R.id.sousuo_kuang_img, R.id.iv_back_back_detial_goods_shop, R.id.dianpu_xiangqing_er_lhw, R.id.ll_intent_add_car_iv_shop_goods_right_top, R.id.share_shop_goods_tv_detial_bottom, R.id.tel_us_shop_goods_bottom, R.id.shop_goods_ll_bottom_concern_bottom})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.sousuo_kuang_img:
                Intent intent_searck = new Intent(this, SelectGoodsActivity.class);
                startActivity(intent_searck);
                break;
            case R.id.dianpu_xiangqing_er_lhw:
                popwindow();
                break;
            case R.id.ll_intent_add_car_iv_shop_goods_right_top:
                startActivity(new Intent(this, ByingCarActivity.class));
                break;
            case R.id.iv_back_back_detial_goods_shop:
                finish();
                break;
            case  R.id.shop_goods_ll_bottom_concern_bottom://关注
                // Only "0" sends a follow (type 1). "1", or the empty initial value before the
                // shop detail arrives, sends an unfollow (type -1).
                if ("0".equals(is_collected)) {
                    consrnHttp(distributorId,1);
                } else {
                    consrnHttp(distributorId,-1);
                }
                break;
            case R.id.tel_us_shop_goods_bottom://电话
                // mobile is filled only by a successful shop-detail response, so an early tap is
                // ignored.
                if (!TextUtils.isEmpty(mobile)) {
                    getPhoneId(mobile);
                }

                break;
            case R.id.share_shop_goods_tv_detial_bottom://分享
                ToastUtil.show(this, "敬请期待！");
                break;
        }
    }


    public void captrueDeId(String de_id) {


        // Writes a default into the shared static city id when it is empty; this request does not
        // send the city id itself.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "ShopCoupon.getList");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("distributorId", de_id);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpKong(ShopGoodsActivity2.this, KeyConstants.str_common_url, map, GoodstialCaptersJb.class, "商品详情优惠券");
        // Two callbacks are registered on the same request object. This raw-string one toggles the
        // coupon strip by whether the "data" text is exactly "[]" when the code is "0".
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                String code = "";
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    code = obj.getString("code");
                    Log.w("State", code + "/");
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        if ("[]".equals(data)) {
                            dianpuXiangqingErLhw.setVisibility(View.GONE);
                            Log.w(TAG, "CallBackObject: 当没有优惠券的时候不显示");
                        } else {
                            dianpuXiangqingErLhw.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Typed callback: it keeps the response for the popup and fills up to four coupon labels
        // from it.
        okgo1.callBack(new Cc<GoodstialCaptersJb>() {
            @Override
            public void CallBack(GoodstialCaptersJb tClass) {
                mytClass = tClass;
                Log.w(TAG, "detial_capture_CallBack: " + tClass.getData().size());

                // Four or more coupons show the first four short texts. Sizes 1 to 3 fill that
                // many slots and hide the rest, for example two coupons fill slots 1 and 2 and
                // hide 3 and 4. Zero coupons hide the whole strip.
                if (tClass.getData().size() >= 4) {
                    dianpuXiangqingErLhw.setVisibility(View.VISIBLE);
                    tvId1Shop.setText(tClass.getData().get(0).getShortText());
                    tvId2Shop.setText(tClass.getData().get(1).getShortText());
                    tvId3Shop.setText(tClass.getData().get(2).getShortText());
                    tvId4Shop.setText(tClass.getData().get(3).getShortText());
                } else if (tClass.getData().size() == 0) {
                    dianpuXiangqingErLhw.setVisibility(View.GONE);
                } else if (tClass.getData().size() == 1){
                    dianpuXiangqingErLhw.setVisibility(View.VISIBLE);
                    tvId1Shop.setText(tClass.getData().get(0).getShortText());
                    llId2Shop.setVisibility(View.GONE);
                    llId3Shop.setVisibility(View.GONE);
                    llId4Shop.setVisibility(View.GONE);
                }else if (tClass.getData().size() == 2){
                    dianpuXiangqingErLhw.setVisibility(View.VISIBLE);
                    tvId1Shop.setText(tClass.getData().get(0).getShortText());
                    tvId2Shop.setText(tClass.getData().get(1).getShortText());
                    llId3Shop.setVisibility(View.GONE);
                    llId4Shop.setVisibility(View.GONE);
                }else if (tClass.getData().size() == 3){
                    dianpuXiangqingErLhw.setVisibility(View.VISIBLE);
                    tvId1Shop.setText(tClass.getData().get(0).getShortText());
                    tvId2Shop.setText(tClass.getData().get(1).getShortText());
                    tvId3Shop.setText(tClass.getData().get(2).getShortText());
                    llId4Shop.setVisibility(View.GONE);
                }
            }

        });
    }

    //拨打电话
    public void getPhoneId(String mobile) {
        TelephonyManager phoneManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // From API 23, CALL_PHONE is a runtime permission. If it is missing, the request uses code
        // 2, and the call is placed later in onRequestPermissionsResult using the mobile field,
        // not this parameter.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);

            } else {
                // ACTION_CALL places the call directly without opening the dialer, which is why
                // CALL_PHONE is needed.
                Intent intent = new Intent(Intent.ACTION_CALL);  //直接拨打电话
                Uri dataTel = Uri.parse("tel:" + mobile);    //传递电话数据
                intent.setData(dataTel);
                startActivity(intent);     //启动意图
            }

        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri dataTel = Uri.parse("tel:" + mobile);
            intent.setData(dataTel);
            startActivity(intent);

        }

    }
    //授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 2 from getPhoneId is handled. A denial or an empty result array places
        // no call.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);
                    }
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri dataTel = Uri.parse("tel:" + mobile);
                    intent.setData(dataTel);
                    startActivity(intent);
                }
                return;
            }
        }
    }

    /**
     * type 1 follows the shop and -1 unfollows it. On code "0", is_collected and the heart icon
     * are flipped to match, so the next tap sends the opposite type: "0" → tap → type 1 → "1" with
     * a filled heart. Codes above 100000 show the server's msg, and other nonzero codes show
     * nothing.
     */
    public void consrnHttp(String distributorId,int type) {
        Log.w(TAG, "collectinHttp: distributorId" + distributorId+"type="+type);
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Shop.favDistributor");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("distributorId", distributorId);
        map.put("type", String.valueOf(type));
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(ShopGoodsActivity2.this, KeyConstants.str_common_url, map, "商铺关注！");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("收藏接口结果：", result);
                JSONObject obj = null;
                String code = "";
                try {
                    obj = new JSONObject(result);
                    code = obj.getString("code");
                    Log.w("State", code + "/");
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        if (1 == type) {
                            is_collected = "1";
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.lovefill_lhl_dp);
                            ToastUtil.show(ShopGoodsActivity2.this, "关注成功");
                        } else if (-1 == type) {
                            is_collected = "0";
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.love_lhl_dp);
                            ToastUtil.show(ShopGoodsActivity2.this, "已取消关注");
                        }
                    } else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(ShopGoodsActivity2.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    public void shopGoodsBrand() {//网络请求商铺一级分类
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "DistributorGoods.getGoodsCategory");
        map.put("distributorId", distributorId);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttp(ShopGoodsActivity2.this, KeyConstants.str_common_url, map, ShopCategroyFirstJB.class, "商铺一级分类");
        okgo1.callBack(new Cc<ShopCategroyFirstJB>() {
            @Override
            public void CallBack(ShopCategroyFirstJB tClass) {
                if ("[]".equals(tClass.getData())) {
                    ToastUtil.show(ShopGoodsActivity2.this, "暂无更多数据");
                } else {
                    // A synthetic "全部" entry is placed at index 0, so server category i ends up at
                    // position i + 1. For example, three server categories give four tabs.
                    List<ShopCategroyFirstJB.DataBean> list_data = new ArrayList<>();
                    ShopCategroyFirstJB.DataBean shopCategroyFirstJB_0 = new ShopCategroyFirstJB.DataBean();
                    shopCategroyFirstJB_0.setChecked(false);
                    shopCategroyFirstJB_0.setName("全部");
                    shopCategroyFirstJB_0.setIconUrl("https://pic.example/other/category_icon/all.png");
                    list_data.add(0, shopCategroyFirstJB_0);
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        list_data.add(i + 1, tClass.getData().get(i));
                    }

                    //初始化
                    isClicks = new ArrayList<Boolean>();
                    for (int i = 0; i < list_data.size(); i++) {
                        isClicks.add(false);
                    }
                    list_data.get(0).setChecked(true);
                    isClicks.set(0, true);
                    initview(list_data);
                    // Selects the "all" tab (empty id) and loads its first goods page as soon as
                    // the tabs are built.
                    categroy_first_id = "";
                    startIndex = 1;
                    shopGoodsDetial(categroy_first_id, startIndex);
                }

            }
        });
    }


    @TargetApi(Build.VERSION_CODES.DONUT)
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    public void popwindow() {
        //设置contentView
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute, null);
        TextView tv1 = (TextView) popupView.findViewById(R.id.company_title_pupw);
        // Assigned before initview() runs, because initview() builds the coupon adapter on this
        // view.
        xRecyclerView = (XRecyclerView) popupView.findViewById(R.id.company_title_xr);
        TextView tv = (TextView) popupView.findViewById(R.id.tv_click_shut_up);
        tv1.setText(evContextShopGoodsSearch.getText().toString());//标题
        initview();
        // Fills the popup from the last typed coupon response stored in mytClass.
        popWAdapterCaputre3.setDatas(mytClass.getData());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // Full width and half the screen height, for example 960 px on a 1920 px tall display. The
        // last argument makes the window focusable.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2, true);
        mPopupWindow.setTouchable(true);

        mPopupWindow.setOutsideTouchable(false);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));// 设置透明背景
        //  这是一个半透明罩在背景上
        backgroundAlpha(0.5f);
//监听PopWindow关闭时恢复背景色,根据关闭事件，来将背景色恢复到原来的样子
        mPopupWindow.setOnDismissListener(new popupDismissListener());
        mPopupWindow.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Changes the alpha of the activity's own window attributes, so everything behind the popup
     * fades, not just a scrim.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full opacity however the popup closes, including the close text's
            // dismiss().
            backgroundAlpha(1f);
        }
    }


    //设置recycleview
    private void initview() {
        //popWindow的适配器
        popWAdapterCaputre3 = new PopWAdapterCaputre3(xRecyclerView);
        // Pull-to-refresh and load-more are both turned off, because the popup shows the full
        // coupon list from mytClass in one pass.
        xRecyclerView.setAdapter(popWAdapterCaputre3);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        popWAdapterCaputre3.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                switch (view.getId()) {
                    //领取优惠券
                    case R.id.capture_recived:
                        // The callback position is shifted down by one, treating position 1 as the
                        // first coupon, since the XRecyclerView counts one row ahead of the data.
                        String add_goods_id = popWAdapterCaputre3.getDatas().get(i - 1).getId();
                        recivedCaptureHttp(add_goods_id);
                        break;
                }
            }

        });

    }

    /**
     * 点击领取优惠券
     *
     */
    public void recivedCaptureHttp(String id) {
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "ShopCoupon.receiveCoupon");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("couponId", id);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(ShopGoodsActivity2.this, KeyConstants.str_common_url, map, "点击领取得优惠券");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                String code = "";
                try {
                    JSONObject obj = new JSONObject(result);
                    code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");

                    // Only code "0" shows success, and other codes show nothing. Any exception,
                    // including a non-numeric code, shows the failure toast.
                    if ("0".equals(code.trim())) {
                        ToastUtil.show(ShopGoodsActivity2.this, "领取成功");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(ShopGoodsActivity2.this, "领取失败");
                }
            }
        });
    }


    //商铺详情
    public void shopDetial() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Distributor.getInfo");
        map.put("distributorId", distributorId);
        // Uses the session captured in onCreate, not a fresh one from HawkUtil.
        map.put("session",session);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(ShopGoodsActivity2.this, KeyConstants.str_common_url, map, "商铺详情");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e(TAG, "CallBackObject: 商铺详情接口：" + result);
                JSONObject obj = null;
                String code = "";
                try {
                    obj = new JSONObject(result);
                    code = obj.getString("code");
                    if ("0".equals(code.trim())) {
                        JSONObject jsonObject = obj.getJSONObject("data");
                        String name = jsonObject.getString("name");
                        String address = jsonObject.getString("address");
                        mobile = jsonObject.getString("mobile");
                        evContextShopGoodsSearch.setText(name);
                        shopDetialDisturbutionAddressZxf.setText("地址：" + address);
                        // getJSONArray throws if "banner" is missing; the catch then skips the
                        // isFav handling below as well.
                        JSONArray jsonArray = jsonObject.getJSONArray("banner");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String str_total_url_img = (String) jsonArray.get(i);
                                img.add(str_total_url_img);
                            }
                            //去重
                            for (int i = 0; i < img.size() - 1; i++) {
                                for (int j = img.size() - 1; j > i; j--) {
                                    if (img.get(j).equals(img.get(i))) {
                                        img.remove(j);
                                    }
                                }
                            }
                            //用于显示滚动图片的适配器
                            showAdevertisement(img);
                        }
                        is_collected = jsonObject.getString("isFav");
                        Log.w(TAG, "CallBackObject: is_collected:"+is_collected);
                        // Values other than "0" or "1" leave the icon as it was.
                        if ("0".equals(is_collected)) {
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.love_lhl_dp);
                        } else if ("1".equals(is_collected)) {
                            ivDetialGoodsShopBottom.setImageResource(R.mipmap.lovefill_lhl_dp);
                        }
                    } else {
                        ToastUtil.show(getApplicationContext(), "商铺详情失败");
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    Log.e(TAG, "CallBackObject: e.printStackTrace" + e1.getMessage());
                }

            }
        });
    }


    /**
     * 加载动画轮播图
     *
     * @param list_map
     */
    public void showAdevertisement(List<String> list_map) {
        // The adapter is created once and reused for later calls.
        if (lunBoImagesAdapter == null) {
            lunBoImagesAdapter = new LunBoImagesAdapter();
        }
        if (list_map.isEmpty()) {
            Log.w("显示广告位为空", "空");
        } else {
            // 创建和list大小相同的数组
            imgs = img.toArray(new String[img.size()]);
        }
        lunBoImagesAdapter.setLunBoImagesAdapter(this, imgs, shopGoodsRollPagerView);
        //设置播放时间间隔
        shopGoodsRollPagerView.setPlayDelay(5000);
        //设置切换动画时长
        shopGoodsRollPagerView.setAnimationDurtion(500);
        //设置适配器
        shopGoodsRollPagerView.setAdapter(lunBoImagesAdapter);
        //设置指示器颜色
        shopGoodsRollPagerView.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));

    }

    /**
     * The parameter mData is the category list and hides the goods field of the same name inside
     * this method and its listener.
     */
    private void initview(final List<ShopCategroyFirstJB.DataBean> mData) {

        shopBrandAdapter = new NewShopBrandAdapter(ShopGoodsActivity2.this, mData, listDingdanDaifuHengxiang);
        listDingdanDaifuHengxiang.setAdapter(shopBrandAdapter);
        //设置RecyclerView 水平显示
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(ShopGoodsActivity2.this, LinearLayoutManager.HORIZONTAL, false);
        listDingdanDaifuHengxiang.setLayoutManager(linerLayoutManager);
        //设置Item增加、移除动画
        listDingdanDaifuHengxiang.setItemAnimator(new DefaultItemAnimator());
        // Replaces the LinearLayoutManager set above, so the tabs end up in a one-row horizontal
        // staggered grid.
        listDingdanDaifuHengxiang.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        //分类点击事件
        shopBrandAdapter.setOnItemClickLitener(new NewShopBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(TextView tv, int position) {
                // Single selection: every tab is cleared, then the tapped one is marked.
                for (ShopCategroyFirstJB.DataBean bean : mData) {
                    bean.setChecked(false);
                }
                mData.get(position).setChecked(true);
                shopBrandAdapter.setmDatas(ShopGoodsActivity2.this, mData);
                // The entry was checked just before, so this branch always colors the tapped text
                // red (#ff0200).
                if (mData.get(position).isChecked()) {
                    tv.setTextColor(Color.parseColor("#ff0200"));
                } else {
                    tv.setTextColor(Color.parseColor("#323232"));
                }
                shopBrandAdapter.notifyDataSetChanged();
                // Position 0 is the synthetic "all" tab, which has no server id; the empty id asks
                // for goods from every category.
                if (position == 0) {
                    categroy_first_id = "";
                } else {
                    categroy_first_id = mData.get(position).getId();
                }
                Log.e("选中供货商id", categroy_first_id + "////");
                // A tab change turns load-more back on and restarts at page 1 of the new category.
                boo = true;
                startIndex = 1;
                shopGoodsDetial(categroy_first_id, startIndex);


            }
        });


    }


    /**
     * 按商铺分类分页加载商品
     */
    public void shopGoodsDetial(String categroy_first_id, final int page) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "DistributorGoods.getList");
        map.put("distributorId", distributorId);
        map.put("distributorCateId", categroy_first_id);
        map.put("page", String.valueOf(page));
        // Six goods per page, so page 3 covers items 13 to 18 of the category.
        map.put("number", String.valueOf(6));
        okgo okgo1 = new okgo<>();
        okgo1.okgo_http(ShopGoodsActivity2.this, KeyConstants.str_common_url, map, ShopDetialMessgesJB.class, "商铺中详细商品");
        okgo1.callBack(new Cc<ShopDetialMessgesJB>() {
            @Override
            public void CallBack(ShopDetialMessgesJB tClass) {
                totle_page = tClass.getTotalPage();
                // An empty later page only shows a toast. The existing list and the startIndex that
                // was already advanced both stay as they are. An empty first page also clears the list.
                if (tClass.getData().size() == 0) {
                    ToastUtil.show(ShopGoodsActivity2.this, "暂无更多数据");
                    if (1 == page && waitingExamAdapter != null) {
                        mData.clear();
                        waitingExamAdapter.setMdate(ShopGoodsActivity2.this, mData);
                        waitingExamAdapter.notifyDataSetChanged();
                    }
                } else if (1 == page) {
                    // clear() empties the old list, which the previous adapter still holds. The
                    // field is then pointed at the response list, and a new adapter is built on
                    // it.
                    mData.clear();
                    mData = tClass.getData();
                    Log.e("  noDateHttp();", mData.get(0).getId() + "");
                    waitingExamAdapter = new WaitingExamAdapter(ShopGoodsActivity2.this, mData);
                    rvGoodsLiebiao.setAdapter(waitingExamAdapter);
                    rvGoodsLiebiao.setItemAnimator(new DefaultItemAnimator());
//        StaggeredGridLayoutManager 参数一 显示的列数
                    StaggeredGridLayoutManager staggeredGridLayoutManager_qgtj = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    // 设置布局管理器
                    rvGoodsLiebiao.setLayoutManager(staggeredGridLayoutManager_qgtj);
                    waitingExamAdapter.setOnItemChildClickListener(new WaitingExamAdapter.OnItemchildClickListener() {

                        @Override
                        public void onItemClick(int position) {//加入进货单的点击事件
                            // The listeners read the mData field when tapped, so items appended by
                            // later pages are reachable by their grid position.
                            addByCar(mData.get(position).getId());
                        }
                    });
                    waitingExamAdapter.setItemClickListener(new WaitingExamAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {//具体的item的监听
                            Intent intent = new Intent(ShopGoodsActivity2.this, DetialRecommendActivity.class);
                            intent.putExtra("message_title_s", mData.get(position).getId());
                            intent.putExtra("distributor_id", mData.get(position).getDistributorId());
                            Log.w("查询得商品id",mData.get(position).getId());
                            startActivity(intent);
                        }
                    });
                    waitingExamAdapter.notifyDataSetChanged();
                } else {
                    // Insert position for the appended items. For example, with 6 shown and 6 more
                    // received, the range 6..11 is notified.
                    int newcount = mData.size();
                    mData.addAll(tClass.getData());
                    waitingExamAdapter.setMdate(ShopGoodsActivity2.this, mData);
                    Log.e("mData", "" + mData.size());
                    waitingExamAdapter.notifyItemRangeInserted(newcount, tClass.getData().size());
                }
                // Ends the refresh state started by the delayed refresh task. This runs only when
                // a typed response arrives.
                topMoveSflMore.setRefreshing(false);
                mIsRefreshing = false;

            }
        });
    }

    /**
     * Returns the largest of the per-column last-visible positions, for example [9, 10] → 10. The
     * array must not be empty.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast requires the goods grid to use a StaggeredGridLayoutManager, which the
            // page-1 setup installs.
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();

            int[] lastPositions = new int[layoutManager.getSpanCount()];
            layoutManager.findLastVisibleItemPositions(lastPositions);
            int lastPosition = findMax(lastPositions);
            //判断2个参数相等执行本次，并且boo为True
            if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1 && boo) {
                //已到最后一页
                if (startIndex == totle_page) {
                    boo = false;//不再加载更多
                    Toast.makeText(ShopGoodsActivity2.this, "暂无更多数据", Toast.LENGTH_SHORT).show();

                } else {
                    startIndex++;
                    shopGoodsDetial(categroy_first_id, startIndex);
                }
            }
        }


    };


    /**
     * 滚动到底部时加载更多
     */
    public void refreshAndLoadMore() {
        // The scroll listener is the only trigger for load-more on scroll; it is added once, from
        // onCreate.
        rvGoodsLiebiao.addOnScrollListener(mScrollListener);
    }


    /**
     * 商品适配器加入到进货单
     */
    public void addByCar(String goods_id) {
        // Writes the same default city id as captrueDeId when the shared value is empty.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)) {
            KeyConstants.str_city_id = "283";
        }
        ACache aCache = ACache.get(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("method", "CartShop.cartAdd");
        map.put("goodsId", goods_id);
        // Adds one unit of the goods item per tap.
        map.put("number", "1");
        map.put("totalShow", "1");
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(ShopGoodsActivity2.this, KeyConstants.str_common_url, map, "加入进货单失败！");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("获取设备id", result);
                JSONObject obj = null;
                String code = "";
                try {
                    obj = new JSONObject(result);
                    code = obj.getString("code");
                    Log.w("State", code + "/");

                    if ("0".equals(code.trim())) {
                        // Sets the shared static add-to-cart flag before the toasts.
                        KeyConstants.or_no_add_car = true;
                        ToastUtil.show(ShopGoodsActivity2.this, "已加入进货单");

                        // The inner test repeats the outer one, so a success queues both toasts.
                        if ("0".equals(code.trim())) {
                            ToastUtil.show(ShopGoodsActivity2.this, "加入进货单成功");
                            // "total" is read as text and parsed again as an object. For example,
                            // {"total":{"totalGoodsNumber":"5"}} shows "5" on the cart badge.
                            String total = obj.getString("total");
                            JSONObject jsonObject = new JSONObject(total);
                            String totalGoodsNumber = jsonObject.getString("totalGoodsNumber");
                            tvAddNumberRight1221.setVisibility(View.VISIBLE);
                            tvAddNumberRight1221.setText(totalGoodsNumber);

                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An intent whose "info" extra is "0" advances startIndex and loads the next goods page of the
     * current tab. Unlike the scroll listener, it checks neither boo nor totle_page.
     */
    class myBroadCast extends BroadcastReceiver {//接收广播方法

        @Override
        public void onReceive(Context context, Intent intent) {//监听这个广播的动作
            if (intent != null) {
                Log.i("myAction2", intent.getAction());
                Log.i("获取的信息", intent.getStringExtra("info"));
                String str_boo = intent.getStringExtra("info");
                Log.e("lhw", "onReceive: 广播调用数据");
                if ("0".equals(str_boo)) {
                    startIndex += 1;
                    shopGoodsDetial(categroy_first_id, startIndex);
                }

            }
        }
    }
}
