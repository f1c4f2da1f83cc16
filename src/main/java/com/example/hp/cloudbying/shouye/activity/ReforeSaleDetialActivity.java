/*
 * Shows one presale product and lets the user favourite it or order it with a deposit. onCreate
 * reads the goods_id extra and calls detialGoodsMessages, whose response callback fills the image
 * carousel, the description web page, the distributor, the deposit and full prices, the booking
 * progress and the countdown. The favourite checkbox calls collectinHttp to add or remove the
 * product; the detail callback also sets that checkbox from isFav, which can itself fire a
 * request. Buy-now and deposit both open one bottom popup, whose stepper edits the shared quantity
 * field iii and whose confirm button starts the order screen. distributor_id, skill_price,
 * skill_id and mian_img_goods keep their initial values until a successful detail response
 * arrives.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.shouye.LunBoImagesAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.NewRedSnapUpCountDownTimerView;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预售商品详情界面
 */

public class ReforeSaleDetialActivity extends AppCompatActivity
        implements View.OnClickListener{
    /**
     * Shows the product's description page from bodyUrl, loaded through webViewInit.
     */
    @BindView(R.id.yushou_goods_web)
    WebView yushouGoodsWeb;
    @BindView(R.id.ll_bying_car_new_yushou)
    RelativeLayout llByingCarNewYushou;
    @BindView(R.id.yushou_servers)
    TextView yushouServers;
    @BindView(R.id.kc_detail_yushou)
    TextView kcDetailYushou;
    @BindView(R.id.yushou_shuoming)
    TextView yushouShuoming;
    @BindView(R.id.roll_view_pager_detial_recommend_yushou)
    RollPagerView rollViewPagerDetialRecommendYushou;
    @BindView(R.id.title_tv_yushou)
    TextView titleTvYushou;
    @BindView(R.id.skill_price_detial_yushou)
    TextView skillPriceDetialYushou;
    @BindView(R.id.detial_goods_price)
    TextView detialGoodsPrice;
    @BindView(R.id.txv_yushou)
    TextView txvYushou;
    @BindView(R.id.progress_btn_yushou)
    ProgressBar progressBtnYushou;
    @BindView(R.id.detial_goods_saled)
    TextView detialGoodsSaled;
    @BindView(R.id.detial_goods_weikuan)
    TextView detialGoodsWeikuan;
    @BindView(R.id.iv_back_back_detial_goods_yushou)
    LinearLayout ivBackBackDetialGoodsYushou;
    @BindView(R.id.distribtion_name_logo_vv)
    ImageView distribtionNameLogoVv;
    @BindView(R.id.tv_detial_distribution_name_vv)
    TextView tvDetialDistributionNameVv;
    @BindView(R.id.tv_detial_distribution_address_vv)
    TextView tvDetialDistributionAddressVv;
    @BindView(R.id.rv_detial_yushou)
    RelativeLayout rvDetialYushou;
    @BindView(R.id.servce_detial_tvtv_yushou)
    TextView servceDetialTvtvYushou;
    @BindView(R.id.tv_detial_distribution_name_yushou)
    TextView tvDetialDistributionNameYushou;
    @BindView(R.id.itent_shop_goods_yushou)
    TextView itentShopGoodsYushou;
    @BindView(R.id.ll_add_shequ_yushou)
    LinearLayout llAddShequYushou;
    @BindView(R.id.skill_ll_goods_tiitle)
    LinearLayout skillLlGoodsTiitle;
    @BindView(R.id.title_detial_tv_yushou)
    TextView titleDetialTvYushou;
    @BindView(R.id.tiittiititittiititi_yushou)
    RelativeLayout tiittiititittiititiYushou;
    /**
     * Favourite toggle: checked sends an add request and unchecked sends a remove request, as
     * wired in onCreate.
     */
    @BindView(R.id.iv_detial_goods_yushou)
    CheckBox ivDetialGoodsYushou;
    @BindView(R.id.collection_ll_goods_detial_yushou)
    LinearLayout collectionLlGoodsDetialYushou;
    @BindView(R.id.bying_moment_tv_detial_goods_yushou)
    TextView byingMomentTvDetialGoodsYushou;
    @BindView(R.id.add_bying_car_detial_yushou)
    TextView addByingCarDetialYushou;
    @BindView(R.id.view_deladela_yushou)
    View viewDeladelaYushou;
    @BindView(R.id.tv_add_number_right_yushou)
    TextView tvAddNumberRightYushou;
    @BindView(R.id.ll_haha)
    LinearLayout llHaha;
    @BindView(R.id.goods_pice_detial22222_yushou)
    TextView goodsPiceDetial22222Yushou;
    @BindView(R.id.goods_pice_detial22222_yushou_2)
    TextView goodsPiceDetial22222Yushou2;
    /**
     * Countdown to the presale end time; the detail callback gives it days, hours, minutes and
     * seconds and then starts it.
     */
    @BindView(R.id.time_start_end_reback_yushou)
    NewRedSnapUpCountDownTimerView timeStartEndRebackYushou;
    @BindView(R.id.shezhi_goods)
    RelativeLayout shezhiGoods;
    @BindView(R.id.why_why)
    LinearLayout whyWhy;
    @BindView(R.id.tv_price_no_skill_ladder)
    TextView tvPriceNoSkillLadder;
    @BindView(R.id.miaosha_tu_xianshi_lhw_yushou)
    ImageView miaoshaTuXianshiLhwYushou;
    @BindView(R.id.ll_title_detail)
    LinearLayout llTitleDetail;

    /**
     * The popup currently open; each call to popuindowDtialW builds a new one and stores it here,
     * so the confirm handler dismisses the latest popup.
     */
    private PopupWindow getmPopupWindowDetial;
    private String bodyUrl;
    private JSONObject obj_data;
    private String distributorName ;
    private String distributor_id ;
    private String goods_id ;
    private LunBoImagesAdapter lunBoImagesAdapter;
    /**
     * Main product image URL from the response's thumb field; it stays empty until the detail
     * request succeeds, and the popup then loads an empty address.
     */
    private String mian_img_goods = "";
    /**
     * One map per carousel image, keyed by img_url, rebuilt on each detail response and stripped
     * of duplicates before it is shown.
     */
    List<Map<String, String>> list_map = new ArrayList<>();
    /**
     * Image URLs collected by showAdevertisement; this method never clears the list, so each call
     * appends to what earlier calls added.
     */
    private List<String> img = new ArrayList<>();
    /**
     * Array form of img handed to the carousel adapter; it stays null until showAdevertisement
     * receives a non-empty list.
     */
    private String[] imgs;
    private Boolean isCapture=false;
    private final static String TAG = "ReforeSaleDetialActivit";
    /**
     * Quantity shown in the popup's etAmount; the stepper keeps it at 1 or more, and each new
     * popup resets it to 1.
     */
    private int iii = 1;
    /**
     * Quantity field of the popup; it is assigned only in popuindowDtialW, so the stepper handler
     * in onClick assumes a popup has been built.
     */
    private  EditText etAmount;
    /**
     * Favourite state as the server reports it, "1" for favourited and "0" for not, updated after
     * each successful favourite request.
     */
    String is_collected;
    /**
     * Deposit amount as the server sends it; the popup shows it, so it reads empty if the popup
     * opens before the detail response.
     */
    String skill_price="";
    /**
     * True until the first successful favourite response, which shows no toast; that covers the
     * request fired when the detail load checks the box.
     */
    private boolean boo = true;
    /**
     * Presale record id from skillInfo, passed to the order screen as skill_id.
     */
    private String skill_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind the views before the sizing and listener code below touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refore_sale);
        ButterKnife.bind(this);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The gallery box gets the screen width as both sides, for example 1080 × 1080 px on a
        // 1080 px wide screen.
        llHaha.setLayoutParams(new LinearLayout.LayoutParams(width, width));//正方形的，宽和高是一样的
        goods_id = getIntent().getStringExtra("goods_id");
        detialGoodsMessages(goods_id);
        // Once this listener is attached, any setChecked call that changes the state also sends a
        // favourite request, including the one made by the detail callback.
        ivDetialGoodsYushou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked maps to type 1 (add a favourite) and unchecked to type -1 (remove it);
                // collectinHttp relies on these two values.
                if(b){
                    collectinHttp(goods_id,1);
                }else {
                    collectinHttp(goods_id,-1);
                }
            }
        });
    }

    /**
     * Posts a DistributorGoods.getInfo request for goods_id with the user's session and attr=1,
     * then fills the whole screen from the response's data object. Code "0" fills the page, a
     * numeric code above 100000 shows the server message and closes the screen, and any other code
     * shows a generic toast. A JSONException stops the fill part-way, so views set before the
     * failing key keep their new values.
     */
    public void detialGoodsMessages(String goods_id) {
        Log.w(TAG, "detialGoodsMessages: goods_id = " + goods_id);
        // Puts a default into the shared static city id when it is empty. Every other user of
        // KeyConstants sees this value too.
        if (TextUtils.isEmpty(KeyConstants.str_city_id)){
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "DistributorGoods.getInfo");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", goods_id );
        map.put("attr", "1");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, map, "预售商品详情！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("商品详情获取", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    // The code is parsed as an int here for the above-100000 check further down;
                    // the success test compares the trimmed string with "0".
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        obj_data = new JSONObject(data);
                        mian_img_goods = obj_data.getString("thumb");
                        distributorName = obj_data.getString("distributorName");
                        distributor_id = obj_data.getString("distributorId");
                        mian_img_goods = obj_data.getString("thumb");
                        tvDetialDistributionNameVv.setText(distributorName);
                        tvDetialDistributionAddressVv.setText(obj_data.getString("distributorAddress"));
                        Glide.with(getApplicationContext()).load(obj_data.getString("distributorLogo")).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(distribtionNameLogoVv);
                        is_collected = obj_data.getString("isFav");
                        // Only "0" and "1" change the checkbox; any other isFav value leaves it as
                        // it was. Changing it to checked fires the listener and sends a type 1
                        // request.
                        if ("0".equals(is_collected)){
                            ivDetialGoodsYushou.setChecked(false);
                        }else if("1".equals(is_collected)){
                            ivDetialGoodsYushou.setChecked(true);
                        }
                        JSONArray jsonArray = obj_data.getJSONArray("imgList");
                        bodyUrl = obj_data.getString("bodyUrl");
                        Log.w("网页链接","bodyUrl="+bodyUrl);
                        Log.w("我要向前跑", jsonArray.toString());
                        // The description page loads as soon as its URL is read. When the URL is
                        // non-empty it is loaded once more at the end of this branch.
                        webViewInit(bodyUrl);
                        // Cleared first so that a repeated response does not add to the images of
                        // an earlier one.
                        list_map.clear();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Map map = new HashMap<>();
                                map.put("img_url", jsonArray.get(i));
                                list_map.add(map);
                                Log.w("获取图片详情", jsonArray.get(i).toString());
                            }
                            // Removes later copies and keeps the first of each, scanning j from
                            // the end so removals do not shift indices still to be checked. For
                            // example [a, b, a, c, b] becomes [a, b, c].
                            for (int i = 0; i < list_map.size() - 1; i++) {
                                for (int j = list_map.size() - 1; j > i; j--) {
                                    if (list_map.get(j).equals(list_map.get(i))) {
                                        list_map.remove(j);
                                    }
                                }
                            }
                            // The carousel is only updated when the response has at least one
                            // image.
                            showAdevertisement(list_map);
                        }

                        String goodsService = "";
                        JSONArray jsonArray_service = obj_data.getJSONArray("goodsServiceText");
                        if (jsonArray_service.length() != 0) {
                            for (int i = 0; i < jsonArray_service.length(); i++) {
                                // Elements are joined with no separator, so commas inside the
                                // elements are the only dividers that the split below sees.
                                goodsService += jsonArray_service.get(i);
                            }
                            String gss ="";
                            // Splits on commas and rejoins each part with a trailing comma. For
                            // example ["Free shipping,Returns", "Genuine"] joins to "Free
                            // shipping,ReturnsGenuine" and is shown as "Free
                            // shipping,ReturnsGenuine,".
                            String[] parts = goodsService.trim().split(",");
                            Log.w(TAG, "CallBackObject: parts.lengh:"+parts.length );
                            for(int i =0; i<parts.length; i++){

                                gss += parts[i]+",";
                                Log.w(TAG, "CallBackObject: parts[i]:"+parts[i]);
                            }
                            yushouServers.setText(gss);
                        } else {
                            yushouServers.setVisibility(View.GONE);
                        }
                        // Parses the same data string a second time; title, stock and description
                        // are read from this copy.
                        JSONObject obj_content = new JSONObject(data);
                        String title = obj_content.getString("title");
                        titleTvYushou.setText("【预售】"+title);
                        String stock = obj_content.getString("stock");
                        String description = obj_content.getString("description");
                        titleDetialTvYushou.setText(description);

                        //预售信息
                        String skillInfo = obj_data.getString("skillInfo");
                        // skillInfo arrives as a nested JSON string holding the presale terms:
                        // msg, skill_price, goods_price, id, the counts and end_time.
                        JSONObject obj_data_skill_price = new JSONObject(skillInfo);
                        String msg = obj_data_skill_price.getString("msg");
                        yushouShuoming.setText(msg);

                        skill_price = obj_data_skill_price.getString("skill_price");
                        Log.e("skill_price",skill_price);
                        // Splits the deposit at the first dot into a whole part and a fraction
                        // part. For example "19.90" shows "19" and "90", and "20" shows "20" and
                        // an empty fraction.
                        int dot = skill_price.indexOf(".");
                        goodsPiceDetial22222Yushou.setText(dot < 0 ? skill_price : skill_price.substring(0,dot));
                        goodsPiceDetial22222Yushou2.setText(dot < 0 ? "" : skill_price.substring(dot+1,skill_price.length()));
                        addByingCarDetialYushou.setText("定金:¥"+skill_price);
                        String goods_price = obj_data_skill_price.getString("goods_price");
                        skillPriceDetialYushou.setText("¥"+goods_price);
                        skill_id = obj_data_skill_price.getString("id");
                        if (TextUtils.isEmpty(stock)){
                            kcDetailYushou.setVisibility(View.GONE);
                        }else {
                            kcDetailYushou.setText("库存：" + stock);
                        }
                        detialGoodsPrice.setText("￥"+goods_price);
                        int receive_number = obj_data_skill_price.getInt("receive_number");
                        detialGoodsSaled.setText("("+receive_number+"件已定)");
                        // Double.valueOf throws NumberFormatException for text that is not a
                        // number; the catch below only handles JSONException.
                        double total_price_d = Double.valueOf(goods_price);
                        double skill_price_d = Double.valueOf(skill_price);
                        // The balance is subtracted as decimals and printed with Java's default
                        // double format. For example, "100.00" minus "20.00" shows "￥80.0".
                        detialGoodsWeikuan.setText("￥"+BigDecimal.valueOf(total_price_d).subtract(BigDecimal.valueOf(skill_price_d)).doubleValue());
                        int total_number = obj_data_skill_price.getInt("total_number");
                        Log.w(TAG, "加油: total_number="+total_number+"receive_number="+receive_number );
                        // The cast applies to receive_number before the division, so this is float
                        // division. For example 3 of 8 booked gives 37.5, shown as 38%. A total of
                        // 0 gives NaN (rounded to 0) or Infinity (rounded to Integer.MAX_VALUE).
                        float mProgress = (float) receive_number/total_number*100;
                        Log.w("当前进度条值detial", "mProgress：" + mProgress);
                        // This local variable hides the quantity field iii, so the popup quantity
                        // is not affected.
                        int iii = Math.round(mProgress);
                        txvYushou.setTextSize(10);
                        txvYushou.setText(iii+"%");
                        progressBtnYushou.setProgress(Math.round(mProgress));
                        // Current time in seconds, to match end_time, which this code treats as
                        // seconds.
                        long xianzai = System.currentTimeMillis()/1000;
                        int end_time = obj_data_skill_price.getInt("end_time");
                        Log.e("lhw--","现在--"+xianzai+"--截至--"+end_time);
                        // The remaining seconds split into hours, minutes and seconds. For example
                        // 93784 seconds left gives h=26, m=3 and s=4, which the timer shows as 1
                        // day, 2 hours, 3 minutes and 4 seconds.
                        int h = (int) ((end_time - xianzai) / 3600);
                        int m =(int) (((end_time - xianzai) % 3600) / 60);
                        int s =(int) (((end_time - xianzai) % 3600) % 60);

                        Log.e("lhw--","已开始: "+(h/24)+"天"+(h%24)+"时"+m+"分"+s+"秒");
                        // Hours of 24 or more are turned into days plus the remainder. If the end
                        // time has already passed, neither branch sets a time, but start() below
                        // still runs.
                        if (h>=24){
                            timeStartEndRebackYushou.setTime(h/24,h%24,m,s,"1");
                        }else if (h<24&&end_time>=xianzai){
                            timeStartEndRebackYushou.setTime(0,h,m,s,"1");
                        }
                        timeStartEndRebackYushou.start();
                        if(TextUtils.isEmpty(bodyUrl)){
                            Log.w(TAG, "暂无上传网页链接");
                        }else {
                            webViewInit(bodyUrl);
                        }
                    } else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        Toast.makeText(ReforeSaleDetialActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ReforeSaleDetialActivity.this, "获取商品详情接口", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Feeds the carousel from list_map. It creates the adapter once and reuses it on later calls,
     * then sets a 5 s autoplay, a 0.5 s page animation and red and white position dots.
     */
    public void showAdevertisement(List<Map<String, String>> list_map) {
        if (lunBoImagesAdapter == null) {
            lunBoImagesAdapter = new LunBoImagesAdapter();
        }
        if (list_map.isEmpty()) {
            Log.w("显示商品详情为空", "空");
        } else {
            // Appends to the field img, not a fresh list, so a second call shows the earlier
            // images followed by the new ones.
            for (int i = 0; i < list_map.size(); i++) {
                img.add(list_map.get(i).get("img_url"));
                Log.w("显示商品详情img", img.get(i));
            }
            imgs = img.toArray(new String[img.size()]);

        }
        // imgs is still null here when list_map is empty and no earlier call filled it.
        lunBoImagesAdapter.setLunBoImagesAdapter(this, imgs, rollViewPagerDetialRecommendYushou);
        rollViewPagerDetialRecommendYushou.setPlayDelay(5000);
        rollViewPagerDetialRecommendYushou.setAnimationDurtion(500);
        rollViewPagerDetialRecommendYushou.setAdapter(lunBoImagesAdapter);
        rollViewPagerDetialRecommendYushou.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));
    }


    //创建HelloWebViewClient
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("网页", "开始");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("网页", "完成");
            super.onPageFinished(view, url);
        }
    }

    /**
     * Loads url_web into the description WebView and allows mixed content, which lets an HTTPS
     * page load HTTP resources.
     */
    public void webViewInit(String url_web){
        Log.e("webView_peoduct",url_web);
        yushouGoodsWeb.loadUrl(url_web);
        yushouGoodsWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    //Button点击事件的接口
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnIncrease:
                this.iii++;
                etAmount.setText(String.valueOf(iii));
                break;
            case R.id.btnDecrease:
                // A press on minus at 1 does nothing, so the stepper never shows less than 1.
                if(this.iii>1) {
                    this.iii--;
                    etAmount.setText(String.valueOf(iii));
                }
                break;
        }
    }


    /**
     * ButterKnife click handler: opens the distributor's shop, opens the quantity popup from
     * either buy button, or closes the screen.
     */
    @OnClick({R.id.itent_shop_goods_yushou,R.id.bying_moment_tv_detial_goods_yushou,R.id.add_bying_car_detial_yushou,R.id.iv_back_back_detial_goods_yushou})
    public void onclick(View view){
        switch (view.getId()){
            //跳转到商家店铺
            case R.id.itent_shop_goods_yushou:
                Log.e(TAG, "onclick: distributor_id"+distributor_id );
                Intent intent_shop = new Intent(this,ShopGoodsActivity2.class);
                // distributor_id is null if the detail response has not yet succeeded.
                intent_shop.putExtra("distributorId",distributor_id );
                startActivity(intent_shop);
                break;
            case R.id.bying_moment_tv_detial_goods_yushou:
                // Buy-now and deposit both open the same popup with the same arguments.
                popuindowDtialW(mian_img_goods, 1);
                break;
            case R.id.add_bying_car_detial_yushou:
                popuindowDtialW(mian_img_goods, 1);
                break;
            case R.id.iv_back_back_detial_goods_yushou:
                finish();
                break;
        }
    }

    /**
     * Builds and shows a bottom popup with the main image, the deposit price and a quantity
     * stepper. The integer argument is not read. The screen is dimmed while the popup is open, and
     * popupDismissListener restores it on dismiss.
     */
    public void popuindowDtialW(String iv_main_img_goods, int i) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute_detial, null);
        TextView tv = (TextView) popupView.findViewById(R.id.tv_click_shut_up_detial);
        ImageView imageView = (ImageView) popupView.findViewById(R.id.iv_main_img_goods_detial);

        LinearLayout layoutLadder0_detial = (LinearLayout) popupView.findViewById(R.id.layout_ladder_0_detial);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.layout_ladder_1_detial);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.layout_ladder_2_detial);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.layout_ladder_3_detial);

        TextView view1 = (TextView) popupView.findViewById(R.id.ladder_xiang_number1_detial);
        TextView view2 = (TextView) popupView.findViewById(R.id.ladder_price_xiang1_detial);
        TextView view3 = (TextView) popupView.findViewById(R.id.ladder_xiang_number2_detial);
        TextView view4 = (TextView) popupView.findViewById(R.id.ladder_price_xiang2_detial);
        TextView view5 = (TextView) popupView.findViewById(R.id.ladder_xiang_number3_detial);
        TextView view6 = (TextView) popupView.findViewById(R.id.ladder_price_xiang3_detial);

        TextView tv_price_no_skill_ladder_detial = (TextView) popupView.findViewById(R.id.tv_price_no_skill_ladder_detial);

        // Each new popup starts at quantity 1, whatever the previous popup held.
        iii=1;
        Button btnDecrease = (Button)popupView.findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button)popupView.findViewById(R.id.btnIncrease);
        etAmount = (EditText)popupView.findViewById(R.id.etAmount);

        // The stepper buttons use the activity's onClick, which updates iii and etAmount.
        btnDecrease.setOnClickListener(ReforeSaleDetialActivity.this);
        btnIncrease.setOnClickListener(ReforeSaleDetialActivity.this);

        Glide.with(getApplicationContext()).load(iv_main_img_goods).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(imageView);
        // Hides the first ladder row. The popup shows only the single deposit price set below.
        layoutLadder0_detial.setVisibility(View.GONE);
        Log.e("预售价格",skill_price);
        tv_price_no_skill_ladder_detial.setText("定金:￥"+skill_price);
        //设置popUpWindow的宽w与高h
        getmPopupWindowDetial = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getmPopupWindowDetial.setTouchable(true);
        //设置PopupWindow以外部分屏幕是否可触摸
        getmPopupWindowDetial.setOutsideTouchable(false);
        getmPopupWindowDetial.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置背景色0.5较为透明
        backgroundAlpha(0.5f);
        //动画效果
        getmPopupWindowDetial.setAnimationStyle(R.style.touxiang_PopupAnimation);
        getmPopupWindowDetial.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        getmPopupWindowDetial.setOnDismissListener(new popupDismissListener());

        // Confirm button. It reads the quantity from the text field, so a value typed directly is
        // used as well as one set by the stepper. The popup closes whether or not an order starts.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number;
                try {
                    // Text that does not parse as an integer counts as 0 and is rejected with the
                    // toast below.
                    number = Integer.valueOf(etAmount.getText().toString());
                } catch (NumberFormatException e) {
                    number = 0;
                }
                if (number == 0) {
                    ToastUtil.show(getApplicationContext(), "数量不能为0");
                } else {
                    ACache aCache = ACache.get(getApplicationContext());
                    // Before the order screen opens, two flags are put in the shared ACache cache:
                    // yuding set to yes and panduan_laichu set to 0.
                    aCache.put("yuding","yes");
                    aCache.put("panduan_laichu", "0");
                    Intent intent = new Intent(ReforeSaleDetialActivity.this, Dingdan_tijiaoMainActivity.class);
                    // The order screen receives the goods id, distributor id, quantity and presale
                    // id as strings.
                    intent.putExtra("int", "0");
                    intent.putExtra("good_id", "" + goods_id);
                    intent.putExtra("ghs_id", distributor_id);
                    intent.putExtra("number", ""+number);
                    intent.putExtra("skill_id", skill_id);
                    startActivity(intent);
                }
                getmPopupWindowDetial.dismiss();

            }
        });
    }

    /**
     * Changes the transparency of the whole activity window: 0.5 dims it behind the popup, and 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full window opacity whenever a popup from popuindowDtialW closes, however it was
     * dismissed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    //收藏
    public void collectinHttp(String goods_id, int i) {
        Log.w(TAG, "collectinHttp: goods_id"+goods_id+"type="+i);
        ACache.get(this);
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.favGoods");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goodsId", goods_id);
        map.put("type", String.valueOf(i));
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, map, "收藏！");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.w("收藏接口结果：", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    int int_code = Integer.parseInt(code);
                    if ("0".equals(code.trim())) {
                        // i is the type that was sent, so the state recorded matches the request
                        // and not the current checkbox.
                        if (1==i){
                            is_collected = "1";
                            if (!boo) {
                                ToastUtil.show(ReforeSaleDetialActivity.this, "收藏成功");
                            }
                        }else if (-1==i){
                            is_collected = "0";
                            if (!boo) {
                                ToastUtil.show(ReforeSaleDetialActivity.this, "取消收藏成功");
                            }
                        }
                        // Set after any success, so every later success shows its toast.
                        boo = false;
                    }else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(ReforeSaleDetialActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
