/*
 * Shows one goods item from a distributor. From this screen the user can favourite it, add it to
 * the cart, buy it now, claim shop coupons, add it to a community list or phone support. onCreate
 * reads the goods id, distributor id and flags from the Intent, then starts a coupon query and a
 * detail query. Each query builds a parameter map holding the login session and hands it to an
 * okgo instance; views are filled only in the callbacks. The detail callback stores the state
 * later clicks need, including isSkill, isCapture, ladderList, skill_id, mian_img_goods,
 * is_collected and addStatus. The coupon and quantity popups dim the window until a shared dismiss
 * listener restores it.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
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
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.byingCar.ByingCarActivity;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.shouye.LunBoImagesAdapter;
import com.example.hp.cloudbying.shouye.activity.utils.AddCommunityPop;
import com.example.hp.cloudbying.shouye.adapter.PopWAdapterCaputre2;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.HintUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.SnapUpCountDownTimerView;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.GoodsCaptreDetialJB;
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

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

public class DetialRecommendActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "DetialRecommendActivity";
    @BindView(R.id.iv_back_back_detial_goods)
    LinearLayout ivBackBackDetialGoods;
    @BindView(R.id.skill_ll_goods_tiitle)
    RelativeLayout skillLlGoodsTiitle;
    @BindView(R.id.rv_detial)
    RelativeLayout rvDetial;
    @BindView(R.id.collection_ll_goods_detial)
    LinearLayout collectionLlGoodsDetial;
    @BindView(R.id.roll_view_pager_detial_recommend)
    RollPagerView rollViewPagerDetialRecommend;
    @BindView(R.id.webView_peoduct_messages)
    WebView webViewPeoductMessages;
    @BindView(R.id.add_bying_car_detial)
    TextView addByingCarDetial;
    @BindView(R.id.bying_moment_tv_detial_goods)
    TextView byingMomentTvDetialGoods;
    @BindView(R.id.had_bying_num_skill_detial)
    TextView hadByingNumSkillDetial;
    WebSettings mWebSettings;
    @BindView(R.id.tv_detial_distribution_name)
    TextView tvDetialDistributionName;
    @BindView(R.id.tv_detial_distribution_address)
    TextView tvDetialDistributionAddress;
    @BindView(R.id.goods_pice_detial22222)
    TextView goodsPiceDetial22222;
    @BindView(R.id.miaosha_tu_xianshi_lhw)
    ImageView miaoshaTuXianshiLhw;
    @BindView(R.id.skill_price_detial)
    TextView skillPriceDetial;
    @BindView(R.id.ll_gun)
    LinearLayout llGun;
    @BindView(R.id.distribtion_name_logo)
    ImageView distribtionNameLogo;
    @BindView(R.id.title_detial_tv)
    TextView titleDetialTv;
    @BindView(R.id.back_thanksgiving_tv)
    TextView backThanksgivingTv;
    @BindView(R.id.ll_enjoy_share)
    LinearLayout llEnjoyShare;
    @BindView(R.id.detial_goods_kinds_messgages)
    TextView detialGoodsKindsMessgages;
    @BindView(R.id.tv_add_number_right)
    TextView tvAddNumberRight;
    @BindView(R.id.txv)
    TextView txv;
    @BindView(R.id.progress_btn)
    ProgressBar progressBtn;
    @BindView(R.id.kc_detail)
    TextView kcDetail;
    @BindView(R.id.itent_shop_goods)
    TextView itentShopGoods;
    @BindView(R.id.tv_detia)
    TextView tvDetia;
    @BindView(R.id.ladder_xiang_number1)
    TextView ladderXiangNumber1;
    @BindView(R.id.ladder_price_xiang1)
    TextView ladderPriceXiang1;
    @BindView(R.id.layout_ladder_1)
    LinearLayout layoutLadder1;
    @BindView(R.id.ladder_xiang_number2)
    TextView ladderXiangNumber2;
    @BindView(R.id.ladder_price_xiang2)
    TextView ladderPriceXiang2;
    @BindView(R.id.layout_ladder_2)
    LinearLayout layoutLadder2;
    @BindView(R.id.ladder_xiang_number3)
    TextView ladderXiangNumber3;
    @BindView(R.id.ladder_price_xiang3)
    TextView ladderPriceXiang3;
    @BindView(R.id.layout_ladder_3)
    LinearLayout layoutLadder3;
    @BindView(R.id.time_start_end_reback)
    SnapUpCountDownTimerView timeStartEndReback;
    @BindView(R.id.view_captrue_gone)
    View viewCaptrueGone;
    @BindView(R.id.tv_id_1)
    TextView tvId1;
    @BindView(R.id.ll_id_1)
    LinearLayout llId1;
    @BindView(R.id.tv_id_2)
    TextView tvId2;
    @BindView(R.id.ll_id_2)
    LinearLayout llId2;
    @BindView(R.id.tv_id_3)
    TextView tvId3;
    @BindView(R.id.ll_id_3)
    LinearLayout llId3;
    @BindView(R.id.tv_id_4)
    TextView tvId4;
    @BindView(R.id.ll_id_4)
    LinearLayout llId4;
    @BindView(R.id.lq_detial)
    RelativeLayout lqDetial;
    @BindView(R.id.ll_title_detail)
    LinearLayout llTitleDetail;
    @BindView(R.id.ll_add_shequ)
    LinearLayout llAddShequ;
    @BindView(R.id.layout_ladder_0)
    LinearLayout layoutLadder0;
    @BindView(R.id.tv_price_no_skill_ladder)
    TextView tvPriceNoSkillLadder;
    @BindView(R.id.servce_newnew)
    TextView servceNewnew;
    @BindView(R.id.servce_newnew_rr)
    RelativeLayout servceNewnewRr;
    @BindView(R.id.servce_detial_tvtv)
    TextView servceDetialTvtv;
    @BindView(R.id.iv_detial_goods)
    CheckBox ivDetialGoods;
    @BindView(R.id.ll_bying_car_new)
    RelativeLayout llByingCarNew;
    //轮播图片地址数组
    private String[] imgs;
    /**
     * Carousel URLs; showAdevertisement appends to this list and rebuilds imgs from everything it
     * holds.
     */
    private List<String> img = new ArrayList<>();
    private LunBoImagesAdapter lunBoImagesAdapter;
    private String goods_id;
    /**
     * One map per gallery image under the key img_url, cleared and refilled without duplicates on
     * each successful detail response.
     */
    List<Map<String, String>> list_map = new ArrayList<>();
    List<Map<String, String>> list_map_goods_service = new ArrayList<>();

    //是否是秒杀商品，非0时显示秒杀标题栏
    private int is_skilol = 0;
    private int iii = 1;              //弹框里面的数值
    private EditText etAmount;      //弹框里面的东西
    private XRecyclerView xRecyclerView;
    /**
     * Created in initview for the coupon popup list and read again in its item click handler to
     * find the tapped coupon's id.
     */
    private PopWAdapterCaputre2 popWAdapterCaputre;
    /**
     * Coupon popup made by popwindow; its close label reads this field when tapped, after the
     * field has been assigned.
     */
    private PopupWindow mPopupWindow;
    private boolean boo = true;
    private Boolean aBoolean_3 = false;
    /**
     * Thumbnail URL from the detail response, shown in the quantity popup; it stays empty until
     * that response arrives.
     */
    private String mian_img_goods = "";
    /**
     * Quantity popup made by popuindowDtialW, dismissed by its confirm label after the cart or
     * order action.
     */
    private PopupWindow getmPopupWindowDetial;
    /**
     * Set to true when the detail response has priceType 2, so the quantity popup shows tiers from
     * ladderList instead of one price. Nothing here sets it back to false.
     */
    private Boolean isCapture = false;
    private String distributor_id;
    /**
     * Price tiers from the detail response, each with min, max, text and price. It is only
     * assigned on the priceType 2 path, the same path that sets isCapture.
     */
    private JSONArray ladderList;
    private JSONObject obj_data;

    String string_goods_content;


    /**
     * Favourite state as "0" or "1" from isFav. It is null until the detail response arrives, and
     * then a checkbox tap sends type -1.
     */
    String is_collected;

    /**
     * 1 for a flash-sale item. This blocks adding to the cart and makes the quantity popup show
     * the flash-sale price.
     */
    private int isSkill;
    private String distributorName;
    //优惠券数据
    private GoodsCaptreDetialJB mytClass;
    /**
     * Page URL for the description WebView, read from the detail response.
     */
    private String bodyUrl;
    /**
     * Stays "000" unless the Intent carries a non-empty name extra; the back button compares it
     * with "100".
     */
    String name = "000";
    //咨询客服的电话
    private String mobile = "01234567890";
    AddCommunityPop menuWindow;
    /**
     * Confirm label and mode for the community popup. The detail response keeps this label when
     * addStatus is "1" and switches it otherwise; the confirm handler uploads only while it equals
     * this default.
     */
    private String addStatus = "确定";
    private String cateTitle = "";
    /**
     * Status message from the detail response passed to AddCommunityPop; null until that response
     * arrives.
     */
    private String addStatusText;
    /**
     * Flash-sale record id taken from skillInfo. It stays empty for ordinary goods and is passed
     * to the order screen as skill_id.
     */
    private String skill_id = "";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_detial_recommend);
        ButterKnife.bind (this);
        /*
         *获取屏幕宽度
         */
        WindowManager wm = (WindowManager) getSystemService ( Context.WINDOW_SERVICE );
        // Display width in pixels sizes the carousel container as a square: a 1080-pixel-wide
        // screen gives a 1080 by 1080 area.
        int width = wm.getDefaultDisplay ().getWidth ();
        llGun.setLayoutParams ( new LinearLayout.LayoutParams (width, width) );
        // Goods id arrives under the extra message_title_s; the distributor id and flash-sale flag
        // come from their own extras.
        goods_id = getIntent ().getStringExtra ("message_title_s");
        is_skilol = getIntent ().getIntExtra ("is_skilol", 0);
        distributor_id = getIntent ().getStringExtra ("distributor_id");
        if (!TextUtils.isEmpty ( getIntent ().getStringExtra ( "name" ) )) {
            name = getIntent ().getStringExtra ("name");
        }
        // Any non-zero is_skilol shows the flash-sale title bar; the default 0 hides it.
        if (is_skilol != 0) {
            skillLlGoodsTiitle.setVisibility ( View.VISIBLE );
        } else {
            skillLlGoodsTiitle.setVisibility ( View.GONE );
        }
        Log.w ("查询得商品id", goods_id);
        // Both requests start here. captrueDeId reads the goods_id field assigned above, so that
        // assignment must come first. Each request fills its own views in its own callback.
        captrueDeId ( distributor_id );     //获取优惠券的状态
        detialGoodsMessages ( goods_id );

        // The CheckBox flips its own checked state on tap; this only sends the request.
        // is_collected "0" asks to add (type 1), and any other value, including null before the
        // detail response, asks to remove (type -1).
        ivDetialGoods.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick( View v ) {
                if ("0".equals ( is_collected )) {
                    collectinHttp ( goods_id, 1 );
                } else {
                    collectinHttp ( goods_id, -1 );
                }
            }
        } );
    }

    /**
     * Handles the ButterKnife-bound views; the favourite checkbox is wired separately in onCreate.
     */
    @OnClick({R.id.ll_add_shequ, R.id.ll_bying_car_new, R.id.lq_detial, R.id.itent_shop_goods, R.id.bying_moment_tv_detial_goods, R.id.add_bying_car_detial, R.id.iv_back_back_detial_goods, R.id.ll_enjoy_share})
    public void onclick( View view ) {
        switch (view.getId ()) {
            case R.id.iv_back_back_detial_goods:
                // When the screen was opened with name "100", back also starts MainActivity with
                // id 2 before this screen finishes, and name returns to its default.
                if ("100".equals ( name )) {
                    Intent i = new Intent ();
                    i.setClass ( this, MainActivity.class );
                    i.putExtra ( "id", 2 );
                    startActivity ( i );
                    name = "000";
                }
                finish ();
                break;
            case R.id.ll_add_shequ:
                // Opens the community popup; its confirm action depends on addStatus from the
                // detail response.
                getGoods ();
                break;
            case R.id.lq_detial:
                // Does nothing until the coupon callback has stored mytClass.
                popwindow ();
                break;
            case R.id.add_bying_car_detial:
                // Flash-sale goods cannot go to the cart; the buy-now case below has no such
                // check.
                if (1 == isSkill) {
                    ToastUtil.show ( this, "秒杀商品不支持加入进货单" );
                    return;
                }
                // Type 0 makes the popup's confirm add to the cart; type 1 in the next case opens
                // the order screen.
                popuindowDtialW ( mian_img_goods, 0 );
                break;
            //商品详情点击现在去买
            case R.id.bying_moment_tv_detial_goods:
                popuindowDtialW ( mian_img_goods, 1 );
                break;
            case R.id.itent_shop_goods:
                Log.e ( TAG, "onclick: distributor_id" + distributor_id );
                // Opens the distributor's shop with the id received in the Intent.
                Intent intent_shop = new Intent ( this, ShopGoodsActivity2.class );
                intent_shop.putExtra ( "distributorId", distributor_id );
                startActivity ( intent_shop );
                break;
            case R.id.ll_bying_car_new:
                startActivity ( new Intent ( this, ByingCarActivity.class ) );
                break;
            case R.id.ll_enjoy_share:
                //分享
                HintUtil.showErrorWithToast ( this, "敬请期待！" );
                break;

        }
    }

    //商品详情请求
    public void detialGoodsMessages( final String goods_id ) {
        // Reset to true at the start of each detail request; collectinHttp sets it to false after
        // a successful change.
        boo = true;
        Log.w ( TAG, "detialGoodsMessages: goods_id = " + goods_id );
        // Falls back to city id "283" when none is stored. This writes the shared KeyConstants
        // field, so the value persists beyond this request.
        if (TextUtils.isEmpty ( KeyConstants.str_city_id )) {
            KeyConstants.str_city_id = "283";
        }
        Map<String, String> map = new HashMap<String, String> ();
        // The method key names the server call, session comes from the stored login, and attr and
        // ladder are both sent as "1" with the goods id.
        map.put ( "method", "DistributorGoods.getInfo" );
        ACache.get ( this );
        map.put ( "session", HawkUtil.getInstance ().getSetUserSession_intent ().getSession () );
        map.put ( "goodsId", goods_id );
        map.put ( "attr", "1" );
        map.put ( "ladder", "1" );
        okgo okGoRequest1 = new okgo<> ();
        // The last argument is a failure message handed to okgo; the result string comes back in
        // CallBackObject below.
        okGoRequest1.okgohttpObject ( this, KeyConstants.str_common_url, map, "商品详情获取失败！" );
        okGoRequest1.callBackObject ( new CcObject<String> () {
            @Override
            public void CallBackObject( String result ) {
                Log.w ( "商品详情获取", result );
                /*
                  解析数据
                 */
                try {
                    // The response carries a code string. On success, data is a JSON object; for
                    // error codes above 100000, msg carries the text to show.
                    JSONObject obj = new JSONObject ( result );
                    String code = obj.getString ( "code" );
                    Log.w ( "State", code + "/" );
                    // Parsed only for the range check further down; the success test uses the
                    // trimmed string.
                    int int_code = Integer.parseInt ( code );
                    if ("0".equals ( code.trim () )) {
                        String data = obj.getString ( "data" );
                        obj_data = new JSONObject ( data );
                        // distributorIsDescribe "0" hides the shop description row; any other
                        // value shows distributorDescribe in it.
                        if ("0".equals ( obj_data.getString ( "distributorIsDescribe" ) )) {
                            servceNewnewRr.setVisibility ( View.GONE );
                        } else {
                            servceNewnewRr.setVisibility ( View.VISIBLE );
                            servceNewnew.setText ( obj_data.getString ( "distributorDescribe" ) );
                        }
                        // Kept for the quantity popup's image.
                        mian_img_goods = obj_data.getString ( "thumb" );
                        distributorName = obj_data.getString ( "distributorName" );
                        tvDetialDistributionName.setText ( distributorName );
                        tvDetialDistributionAddress.setText ( obj_data.getString ( "distributorAddress" ) );

                        distributorName = obj_data.getString ( "distributorName" );
                        tvDetialDistributionName.setText ( distributorName );

                        // The logo is loaded with the application context and cropped to a square.
                        Glide.with ( getApplicationContext () )
                                .load ( obj_data.getString ( "distributorLogo" ) )
                                .bitmapTransform(new CropSquareTransformation(getApplicationContext ()))
                                .into ( distribtionNameLogo );

                        // cateTitle is later sent by uploadGoods. addStatus "1" keeps the default
                        // confirm label; any other value switches the community popup to phoning
                        // support.
                        cateTitle = obj_data.getString("cateTitle");
                        if ("1".equals ( obj_data.getString ( "addStatus" ) )) {
                            addStatus = "确定";
                        } else {
                            addStatus = "咨询客服";
                        }
                        addStatusText = obj_data.getString("addStatusText");


                        Log.e ( TAG, "CallBackObject: mian_img_goods" + mian_img_goods );
                        // isFav sets the checkbox. A value other than "0" or "1" leaves the
                        // checkbox as it was, while the click handler still sends a removal.
                        is_collected = obj_data.getString ( "isFav" );
                        Log.w ( TAG, "CallBackObject: is_collected:" + is_collected );
                        if ("0".equals ( is_collected )) {
                            //未收藏

                            ivDetialGoods.setChecked ( false );

                        } else if ("1".equals ( is_collected )) {
                            //已收藏

                            ivDetialGoods.setChecked ( true );
                        }
                        //图片连接数组
                        JSONArray jsonArray = obj_data.getJSONArray ( "imgList" );
                        /**
                         * 商品详情地址：：：：：
                         */
                        bodyUrl = obj_data.getString ( "bodyUrl" );
                        Log.w ( "网页链接", "bodyUrl=" + bodyUrl );
                        Log.w ( "我要向前跑", jsonArray.toString () );
                        // Loads the description page as soon as bodyUrl is read; the same URL is
                        // loaded again after the try block.
                        webViewInit ( bodyUrl );

                        // Cleared so repeated responses do not stack entries. The carousel is only
                        // rebuilt when imgList has at least one entry.
                        list_map.clear ();
                        if (jsonArray.length () > 0) {
                            Map map;
                            for ( int i = 0; i < jsonArray.length (); i++ ) {
                                map = new HashMap<String, String> ();
                                // Each imgList entry becomes one map under img_url, the key
                                // showAdevertisement reads.
                                map.put ( "img_url", jsonArray.get ( i ) );
                                list_map.add ( map );
                                Log.w ( "获取图片详情", jsonArray.get ( i ).toString () );
                            }
                            //list_map集合去除重复的元素
                            for ( int i = 0; i < list_map.size () - 1; i++ ) {
                                for ( int j = list_map.size () - 1; j > i; j-- ) {
                                    if (list_map.get ( j ).equals ( list_map.get ( i ) )) {
                                        list_map.remove ( j );
                                    }
                                }
                            }
                            //将list_map集合传入展示轮播图的adapter中
                            showAdevertisement ( list_map );
                        }
                        // 服务：
                        String goodsService = "";
                        // Service texts are joined, split on commas and joined again without them.
                        // ["A,B","C"] joins to "A,BC", splits into "A" and "BC", and shows as
                        // "ABC" after the prefix.
                        JSONArray jsonArray_service = obj_data.getJSONArray ( "goodsServiceText" );
                        if (jsonArray_service.length () != 0) {   //长度不为0
                            for ( int i = 0; i < jsonArray_service.length (); i++ ) {
                                goodsService = goodsService + jsonArray_service.get ( i );
                            }
                            String gss = "";
                            String[] parts = goodsService.trim ().split ( "," );
                            Log.w ( TAG, "CallBackObject: parts.lengh:" + parts.length );
                            for ( int i = 0; i < parts.length; i++ ) {
                                gss += parts[i];
                                Log.w ( TAG, "CallBackObject: parts[i]:" + parts[i] );
                            }
                            servceDetialTvtv.setText ( "服务：" + gss );
                        } else {
                            // An empty goodsServiceText array hides the service row instead.
                            servceDetialTvtv.setVisibility ( View.GONE );
                        }
                        // Reparses the same data string. getString also accepts numbers, so a
                        // numeric stock such as 12 shows as text after the stock prefix.
                        JSONObject obj_content = new JSONObject ( data );
                        String title = obj_content.getString ( "title" );
                        titleDetialTv.setText ( title );
                        String stock = obj_content.getString ( "stock" );
                        String description = obj_content.getString ( "description" );
                        String goodsService_str = obj_content.getString ( "goodsService" );
                        Log.w ( TAG, "CallBackObject: goodsService_str=" + goodsService_str );
                        // Description, title and stock each hide their view when empty and
                        // otherwise fill it.
                        if (TextUtils.isEmpty ( description )) {
                            backThanksgivingTv.setVisibility ( View.GONE );
                        } else {
                            backThanksgivingTv.setText ( description );
                        }
                        if (TextUtils.isEmpty ( title )) {
                            titleDetialTv.setVisibility ( View.GONE );
                        } else {
                            titleDetialTv.setText ( title );
                        }

                        if (TextUtils.isEmpty ( stock )) {
                            kcDetail.setVisibility ( View.GONE );
                        } else {
                            kcDetail.setText ( "库存：" + stock );
                        }

                        // getInt throws JSONException when isSkill is missing or not numeric. That
                        // skips the rest of this block, and the catch only prints it.
                        isSkill = obj_data.getInt ( "isSkill" );

                        Log.w ( TAG, "CallBackObject: isKill" + isSkill );
                        //isKill == 1是秒杀商品
                        if (1 == isSkill) {
                            // Flash sale: every ladder row is hidden, and prices come from
                            // skillInfo, a JSON string nested inside data.
                            layoutLadder1.setVisibility ( View.GONE );
                            layoutLadder2.setVisibility ( View.GONE );
                            layoutLadder3.setVisibility ( View.GONE );
                            layoutLadder0.setVisibility ( View.GONE );

                            layoutLadder0.setVisibility ( View.GONE );

                            String skillInfo = obj_data.getString ( "skillInfo" );
                            JSONObject obj_data_skill_price = new JSONObject ( skillInfo );
                            // Saved for the buy-now intent.
                            skill_id = obj_data_skill_price.getString("id");
                            String skill_price = obj_data_skill_price.getString ( "skill_price" );
                            skillPriceDetial.setText ( "¥" + skill_price );

                            //显示横线的代码
                            String goods_price = obj_data_skill_price.getString ( "goods_price" );
                            SpannableString spannableString = new SpannableString ( goods_price );
                            StrikethroughSpan strikethroughSpanss = new StrikethroughSpan ();
                            // The strikethrough covers the whole original price, from index 0 to
                            // its length.
                            spannableString.setSpan ( strikethroughSpanss, 0, spannableString.length (), Spanned.SPAN_INCLUSIVE_EXCLUSIVE );
                            goodsPiceDetial22222.setText ( spannableString );

                            //  已抢多少件
                            int receive_number = obj_data_skill_price.getInt ( "receive_number" );
                            hadByingNumSkillDetial.setText ( "已抢" + receive_number + "件" );
                            //加油条
                            int total_number = obj_data_skill_price.getInt ( "total_number" );
                            Log.w ( TAG, "加油: total_number=" + total_number + "receive_number=" + receive_number );
                            // Share of stock already sold, as a percentage: receive_number 30 of
                            // total_number 120 gives 25.0, shown as "25%".
                            float mProgress = (float) ( (float) receive_number / (float) total_number ) * 100;
                            Log.w ( "当前进度条值detial", "mProgress：" + mProgress );
                            int iii = Math.round ( mProgress );
                            txv.setTextSize ( 10 );
                            txv.setText ( iii + "%" );
                            // The same rounded value drives the bar, so the bar matches the text.
                            progressBtn.setProgress ( Math.round ( mProgress ) );
                            //  倒计时
                            long xianzai = System.currentTimeMillis () / 1000;
                            int end_time = obj_data_skill_price.getInt ( "end_time" );
                            Log.e ( "lhw--", "现在--" + xianzai + "--截至--" + end_time );
                            // With 93784 seconds left: h = 26, the remainder 184 gives m = 3 and
                            // s7 = 4.
                            int h = (int) ( ( end_time - xianzai ) / 3600 );
                            int m = (int) ( ( end_time - xianzai ) % 3600 / 60 );
                            int s7 = (int) ( ( end_time - xianzai ) % 3600 % 60 );
                            Log.e ( "lhw--", "已开始: " + h / 24 + "天" + h % 24 + "时" + m + "分" + s7 + "秒" );
                            // From 24 hours up the hours are split into days for the timer, so h =
                            // 26 is shown as 1 day and 2 hours. From 0 to 23 hours the day part is
                            // 0. A negative h means end_time has passed, and then no time is set
                            // before start().
                            if (h >= 24) {
                                timeStartEndReback.setTime ( h / 24, h % 24, m, s7, "1" );
                            } else if (h < 24 && h >= 0) {
                                timeStartEndReback.setTime ( 0, h, m, s7, "1" );
                            }
                            timeStartEndReback.start ();
                        } else {
                            // priceType "1" shows one price with its unit; "2" shows tiers; any
                            // other value changes none of the price views.
                            String priceType = obj_data.getString ( "priceType" );
                            Log.w ( TAG, "CallBackObject:priceType " + priceType );
                            if ("1".equals ( priceType )) {
                                layoutLadder1.setVisibility ( View.GONE );
                                layoutLadder2.setVisibility ( View.GONE );
                                layoutLadder3.setVisibility ( View.GONE );
                                layoutLadder0.setVisibility ( View.GONE );

                                tvPriceNoSkillLadder.setVisibility ( View.VISIBLE );
                                String goodsPrice = obj_data.getString ( "goodsPrice" );
                                String unit = obj_data.getString ( "unit" );
                                // For example, goodsPrice 12.5 and unit box show "¥12.5/box".
                                tvPriceNoSkillLadder.setText ( "¥" + goodsPrice + "/" + unit );
                            } else if ("2".equals ( priceType )) {
                                /*
                                如果是阶梯价
                                代表的是2
                                 */
                                isCapture = true;
                                layoutLadder0.setVisibility ( View.VISIBLE );
                                ladderList = obj_data.getJSONArray ( "ladderList" );
                                // Shows one tier row per entry for one to three entries, and hides
                                // all rows for none. A longer list matches no branch, so rows 1 to
                                // 3 keep their current visibility.
                                if (1 == ladderList.length ()) {
                                    layoutLadder0.setVisibility ( View.VISIBLE );
                                    layoutLadder1.setVisibility ( View.VISIBLE );
                                    layoutLadder3.setVisibility ( View.GONE );
                                    layoutLadder2.setVisibility ( View.GONE );
                                } else if (2 == ladderList.length ()) {
                                    layoutLadder0.setVisibility ( View.VISIBLE );
                                    layoutLadder1.setVisibility ( View.VISIBLE );
                                    layoutLadder2.setVisibility ( View.VISIBLE );
                                    layoutLadder3.setVisibility ( View.GONE );
                                } else if (3 == ladderList.length ()) {
                                    layoutLadder0.setVisibility ( View.VISIBLE );
                                    layoutLadder1.setVisibility ( View.VISIBLE );
                                    layoutLadder2.setVisibility ( View.VISIBLE );
                                    layoutLadder3.setVisibility ( View.VISIBLE );
                                } else if (ladderList.length () == 0) {
                                    layoutLadder1.setVisibility ( View.GONE );
                                    layoutLadder2.setVisibility ( View.GONE );
                                    layoutLadder3.setVisibility ( View.GONE );
                                    layoutLadder0.setVisibility ( View.GONE );
                                }
                                // Fills at most three tier rows with the text and price of the
                                // first three entries.
                                for ( int i = 0; i < ladderList.length (); i++ ) {
                                    JSONObject new_obj_data = ladderList.getJSONObject ( i );
                                    String min = new_obj_data.getString ( "min" );
                                    String max = new_obj_data.getString ( "max" );
                                    String text = new_obj_data.getString ( "text" );
                                    String price = new_obj_data.getString ( "price" );
                                    if (i == 0) {
                                        // Tier prices here carry a per-box suffix; the popup's
                                        // copies do not.
                                        ladderPriceXiang1.setText ( "¥" + price + "/箱" );
                                        ladderXiangNumber1.setText ( text );
                                    } else if (i == 1) {
                                        ladderPriceXiang2.setText ( "¥" + price + "/箱" );
                                        ladderXiangNumber2.setText ( text );
                                    } else if (i == 2) {
                                        ladderPriceXiang3.setText ( "¥" + price + "/箱" );
                                        ladderXiangNumber3.setText ( text );
                                    }
                                }
                            }
                        }
                        String string_goods_name;

                        String str_content_goods_messages = "";
                        // Each attribute becomes "【name】value" plus a blank line. Name Origin with
                        // value " North " adds "【Origin】North" followed by two newlines.
                        JSONArray goodsAttrList = obj_data.getJSONArray ( "goodsAttrList" );
                        Log.w ( TAG, "CallBackObject: goodsAttrList" + goodsAttrList );
                        if (goodsAttrList != null && goodsAttrList.length () > 0) {
                            for ( int i = 0; i < goodsAttrList.length (); i++ ) {
                                JSONObject jsonObject =
                                        goodsAttrList.getJSONObject ( i );
                                string_goods_name = jsonObject.getString ( "name" );
                                string_goods_content = jsonObject.getString ( "value" );
                                str_content_goods_messages = str_content_goods_messages + "【" + string_goods_name + "】" + string_goods_content.trim () + "\n\n";
                            }
                            Log.w ( TAG, "CallBackObject: 商品属性" + str_content_goods_messages );
                            detialGoodsKindsMessgages.setText ( str_content_goods_messages );
                        } else {
                            // No attributes hides the attribute text view.
                            detialGoodsKindsMessgages.setVisibility ( View.GONE );
                        }
                    } else if (int_code > 100000) {
                        String msg = obj.getString ( "msg" );
                        Toast.makeText ( DetialRecommendActivity.this, msg, Toast.LENGTH_SHORT ).show ();
                        finish ();
                    } else {
                        // Other non-zero codes up to 100000 only show a generic toast and keep the
                        // screen open.
                        Toast.makeText ( DetialRecommendActivity.this, "获取商品详情接口", Toast.LENGTH_SHORT ).show ();
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
                // Runs after the try block even when parsing threw, so a bodyUrl set earlier still
                // loads; a null or empty one only logs.
                if (TextUtils.isEmpty ( bodyUrl )) {
                    Log.w ( TAG, "暂无上传网页链接" );
                } else {
                    webViewInit ( bodyUrl );
                }
            }
        } );
    }

    /**
     * Rebuilds the carousel. Each map's img_url is appended to img, imgs becomes an array of
     * everything img holds, and the adapter receives imgs and is attached to the pager.
     */
    public void showAdevertisement( List<Map<String, String>> list_map ) {
        //如果为空，就创建一个适配器

        if (lunBoImagesAdapter == null) {
            lunBoImagesAdapter = new LunBoImagesAdapter ();
        }
        // An empty list leaves imgs unchanged, which is null before any non-empty call.
        if (list_map.isEmpty ()) {
            Log.w ( "显示商品详情为空", "空" );
        } else {
            for ( int i = 0; i < list_map.size (); i++ ) {
                img.add ( list_map.get ( i ).get ( "img_url" ) );
                Log.w ( "显示商品详情img", img.get ( i ) );
            }
            imgs = img.toArray ( new String[img.size ()] );
        }
        lunBoImagesAdapter.setLunBoImagesAdapter ( this, imgs, rollViewPagerDetialRecommend );
        // Pages change every 5000 ms, with a 500 ms transition.
        rollViewPagerDetialRecommend.setPlayDelay ( 5000 );
        rollViewPagerDetialRecommend.setAnimationDurtion ( 500 );
        rollViewPagerDetialRecommend.setAdapter ( lunBoImagesAdapter );
        // The page dots use opaque red and opaque white as their two colors.
        ColorPointHintView colorPointHintView = new ColorPointHintView ( this, 0xffff0000, 0xFFFFFFFF );
        rollViewPagerDetialRecommend.setHintView ( colorPointHintView );
    }

    //webView 初始化
    public void webViewInit( String url_web ) {
        Log.e ( "webView_peoduct", url_web );
        // Enables JavaScript, starts loading url_web and installs HelloWebViewClient so taps on
        // links inside the page are not followed.
        webViewPeoductMessages.getSettings ().setJavaScriptEnabled ( true );
        webViewPeoductMessages.loadUrl ( url_web );
        webViewPeoductMessages.setWebViewClient ( new HelloWebViewClient () );

        webViewPeoductMessages.getSettings ().setRenderPriority ( WebSettings.RenderPriority.HIGH );
        WebSettings settings = webViewPeoductMessages.getSettings ();
        // A wide viewport with overview mode lets the page scale to the width of the view.
        settings.setUseWideViewPort ( true );
        settings.setLoadWithOverviewMode ( true );

        settings.setJavaScriptEnabled ( true );
        // 设置可以支持缩放
        settings.setSupportZoom ( true );
        // Mixed-content mode is set to always allow, so the page may load http resources while
        // served over https.
        settings.setMixedContentMode ( WebSettings.MIXED_CONTENT_ALWAYS_ALLOW );
    }


    /**
     * Client for the description page; apart from blocking navigation, it only logs page start and
     * finish.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading( WebView view, String url ) {
            // Returning true tells the WebView this client has handled the navigation, so the
            // tapped URL is not loaded.
            return true;
        }
        @Override
        public void onPageStarted( WebView view, String url, Bitmap favicon ) {
            Log.e ( "网页", "开始" );
            super.onPageStarted ( view, url, favicon );
        }
        @Override
        public void onPageFinished( WebView view, String url ) {
            Log.e ( "网页", "完成" );
            super.onPageFinished ( view, url );
        }
    }

    @Override
    protected void onDestroy() {
        if (webViewPeoductMessages != null) {
            // The page is blanked, its history cleared and the view removed from its parent before
            // destroy(). The field is then nulled, all before super.onDestroy().
            webViewPeoductMessages.loadDataWithBaseURL ( null, "", "text/html", "utf-8", null );
            webViewPeoductMessages.clearHistory ();
            ( (ViewGroup) webViewPeoductMessages.getParent () ).removeView ( webViewPeoductMessages );
            webViewPeoductMessages.destroy ();
            webViewPeoductMessages = null;
        }
        super.onDestroy ();
    }

    /**
     * Adds number units of goods_id to the cart. type is empty for ordinary goods in the popup.
     */
    public void addByCar( String goods_id, int number, String type ) {
        if (TextUtils.isEmpty ( KeyConstants.str_city_id )) {
            KeyConstants.str_city_id = "283";
        }
        ACache.get ( this );
        Map<String, String> map = new HashMap<String, String> ();
        map.put ( "method", "CartShop.cartAdd" );
        map.put ( "session", HawkUtil.getInstance ().getSetUserSession_intent ().getSession () );
        map.put ( "goodsId", goods_id );
        map.put ( "number", String.valueOf ( number ) );
        map.put ( "type", type );    //类型:暂时默认为空，秒杀时的类型是1
        // totalShow is sent as "1"; the success branch then reads total.totalGoodsNumber from the
        // response.
        map.put ( "totalShow", "1" );

        okgo okGoRequest1 = new okgo<> ();
        okGoRequest1.okgohttpObject ( this, KeyConstants.str_common_url, map, "加入进货单失败！" );
        okGoRequest1.callBackObject ( new CcObject<String> () {
            @Override
            public void CallBackObject( String result ) {
                Log.w ( "获取设备id", result );
                try {
                    JSONObject obj = new JSONObject ( result );
                    String code = obj.getString ( "code" );
                    Log.w ( "State", code + "/" );
                    // Only code "0" is handled: a shared KeyConstants flag is set, a toast shown
                    // and the cart badge set to totalGoodsNumber. Other codes show nothing here.
                    if ("0".equals ( code.trim () )) {
                        KeyConstants.or_no_add_car = true;
                        ToastUtil.show ( DetialRecommendActivity.this, "加入进货单成功" );
                        String total = obj.getString ( "total" );
                        JSONObject total_object = new JSONObject ( total );
                        String totalGoodsNumber = total_object.getString ( "totalGoodsNumber" );
                        tvAddNumberRight.setVisibility ( View.VISIBLE );
                        tvAddNumberRight.setText ( totalGoodsNumber );
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
            }
        } );

    }


    //获取优惠券的请求接口
    public void captrueDeId( final String de_id ) {
        if (TextUtils.isEmpty ( KeyConstants.str_city_id )) {
            KeyConstants.str_city_id = "283";
        }
        ACache.get ( this );
        // Requests the coupon list for this distributor and goods item.
        Map<String, String> map = new HashMap<String, String> ();
        map.put ( "method", "ShopCoupon.getList" );
        map.put ( "session", HawkUtil.getInstance ().getSetUserSession_intent ().getSession () );
        map.put ( "distributorId", de_id );
        map.put ( "goodsId", goods_id );
        okgo okGoRequest1 = new okgo<> ();
        // okgohttpKong also takes the bean class, and two callbacks are registered below:
        // CallBackObject receives the raw string and CallBack receives a GoodsCaptreDetialJB.
        okGoRequest1.okgohttpKong ( this, KeyConstants.str_common_url, map, GoodsCaptreDetialJB.class, "商品详情优惠券" );
        okGoRequest1.callBackObject ( new CcObject<String> () {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject ( result );
                    String code = obj.getString ( "code" );
                    Log.w ( "State", code + "/" );
                    int int_code = Integer.parseInt ( code );
                    if ("0".equals ( code.trim () )) {
                        String data = obj.getString ( "data" );
                        // Compares the literal text of data, so only an empty array written
                        // exactly as [] hides the coupon row and its divider here.
                        if ("[]".equals ( data )) {
                            lqDetial.setVisibility ( View.GONE );
                            viewCaptrueGone.setVisibility ( View.GONE );
                            Log.w ( TAG, "CallBackObject: 当没有优惠券的时候不显示" );
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
            }
        } );
        okGoRequest1.callBack ( new Cc<GoodsCaptreDetialJB> () {
            @Override
            public void CallBack( GoodsCaptreDetialJB tClass ) {
                // Kept for popwindow, which lists these coupons; until this runs, tapping the
                // coupon row does nothing.
                mytClass = tClass;
                Log.w ( TAG, "detial_capture_CallBack: " + tClass.getData ().size () );
                // With four coupons or more the first four short texts are shown. With one to
                // three, that many labels are filled and the unused slots are hidden. With none,
                // the row and its divider are hidden.
                if (tClass.getData ().size () >= 4) {
                    lqDetial.setVisibility ( View.VISIBLE );
                    tvId1.setText ( tClass.getData ().get ( 0 ).getShortText () );
                    tvId2.setText ( tClass.getData ().get ( 1 ).getShortText () );
                    tvId3.setText ( tClass.getData ().get ( 2 ).getShortText () );
                    tvId4.setText ( tClass.getData ().get ( 3 ).getShortText () );
                } else if (tClass.getData ().size () == 0) {
                    lqDetial.setVisibility ( View.GONE );
                    viewCaptrueGone.setVisibility ( View.GONE );
                } else if (tClass.getData ().size () == 1) {
                    lqDetial.setVisibility ( View.VISIBLE );
                    tvId1.setText ( tClass.getData ().get ( 0 ).getShortText () );
                    llId2.setVisibility ( View.GONE );
                    llId3.setVisibility ( View.GONE );
                    llId4.setVisibility ( View.GONE );
                } else if (tClass.getData ().size () == 2) {
                    lqDetial.setVisibility ( View.VISIBLE );
                    tvId1.setText ( tClass.getData ().get ( 0 ).getShortText () );
                    tvId2.setText ( tClass.getData ().get ( 1 ).getShortText () );
                    llId3.setVisibility ( View.GONE );
                    llId4.setVisibility ( View.GONE );
                } else if (tClass.getData ().size () == 3) {
                    lqDetial.setVisibility ( View.VISIBLE );
                    tvId1.setText ( tClass.getData ().get ( 0 ).getShortText () );
                    tvId2.setText ( tClass.getData ().get ( 1 ).getShortText () );
                    tvId3.setText ( tClass.getData ().get ( 2 ).getShortText () );
                    llId4.setVisibility ( View.GONE );
                }
            }
        } );

    }

    //type 代表收藏和非收藏
    public void collectinHttp( String goods_id, final int type ) {
        // Sends a favourite change for goods_id: type 1 adds and -1 removes.
        Log.w ( TAG, "collectinHttp: goods_id" + goods_id + "type=" + type );
        ACache.get ( this );
        Map<String, String> map = new HashMap<String, String> ();
        map.put ( "method", "Shop.favGoods" );
        map.put ( "session", HawkUtil.getInstance ().getSetUserSession_intent ().getSession () );
        map.put ( "goodsId", goods_id );
        map.put ( "type", String.valueOf ( type ) );
        okgo okGoRequest1 = new okgo<> ();
        okGoRequest1.okgohttpObject ( this, KeyConstants.str_common_url, map, "收藏！" );
        okGoRequest1.callBackObject ( new CcObject<String> () {
            @Override
            public void CallBackObject( String result ) {
                Log.w ( "收藏接口结果：", result );
                try {
                    JSONObject obj = new JSONObject ( result );
                    String code = obj.getString ( "code" );
                    Log.w ( "State", code + "/" );
                    int int_code = Integer.parseInt ( code );
                    // On success, is_collected follows the request, so the next checkbox tap sends
                    // the opposite type.
                    if ("0".equals ( code.trim () )) {
                        if (1 == type) {
                            is_collected = "1";
                            ToastUtil.show ( DetialRecommendActivity.this, "收藏成功" );
                        } else if (-1 == type) {
                            is_collected = "0";
                            ToastUtil.show ( DetialRecommendActivity.this, "取消收藏成功" );
                        }
                        boo = false;
                    } else if (int_code > 100000) {
                        String msg = obj.getString ( "msg" );
                        ToastUtil.show ( DetialRecommendActivity.this, msg );
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }

            }
        } );

    }


    public void popwindow() {
        // Guards against opening before the coupon callback has filled mytClass.
        if (mytClass == null) {
            return;
        }
        View popupView = LayoutInflater.from ( this )
                .inflate ( R.layout.popup_window_capute, null );
        TextView tv1 = (TextView) popupView.findViewById ( R.id.company_title_pupw );
        xRecyclerView = (XRecyclerView) popupView.findViewById ( R.id.company_title_xr );
        TextView tv = (TextView) popupView.findViewById ( R.id.tv_click_shut_up );
        tv1.setText ( distributorName );

        // initview must run after xRecyclerView is found above, since it builds the adapter around
        // that view.
        initview ();
        // A fresh popup and adapter are made on each open and filled from the coupon list stored
        // by the coupon callback.
        popWAdapterCaputre.setDatas ( mytClass.getData () );

        tv.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick( View v ) {

                mPopupWindow.dismiss ();
            }
        } );
        // The popup is half the display height, for example 960 pixels on a 1920-pixel screen.
        int height = getWindowManager ().getDefaultDisplay ().getHeight ();
        mPopupWindow = new PopupWindow ( popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, height / 2, true );
        mPopupWindow.setTouchable ( true );
        mPopupWindow.setOutsideTouchable ( false );//是否可以点击外面消失
        // A BitmapDrawable with a null bitmap gives the popup a background that draws nothing.
        mPopupWindow.setBackgroundDrawable ( new BitmapDrawable ( getResources (), (Bitmap) null ) );
        // Dims the activity window to half opacity; popupDismissListener sets it back to 1 when
        // the popup closes.
        backgroundAlpha ( 0.5f );
        //添加弹出、弹入的动画
        mPopupWindow.setAnimationStyle ( R.style.touxiang_PopupAnimation );
        // Shown at the bottom center of the window, with the slide animation style set above.
        mPopupWindow.showAtLocation ( popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
        mPopupWindow.setOnDismissListener ( new popupDismissListener () );
    }

    //    设置添加屏幕的背景透明度
    public void backgroundAlpha( float bgAlpha ) {
        // The alpha applies to the whole activity window, which both popups use for dimming.
        WindowManager.LayoutParams lp = getWindow ().getAttributes ();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow ().setAttributes ( lp );
    }

    private void initview() {
        // Binds a new adapter to the current xRecyclerView with pull refresh and load-more off,
        // since the list holds one fixed set of coupons.
        popWAdapterCaputre = new PopWAdapterCaputre2 ( xRecyclerView );
        xRecyclerView.setAdapter ( popWAdapterCaputre );
        xRecyclerView.setPullRefreshEnabled ( false );
        xRecyclerView.setLoadingMoreEnabled ( false );
        popWAdapterCaputre.setOnItemChildClickListener ( new OnItemChildClickListener () {
            @Override
            public void onItemChildClick( ViewGroup viewGroup, View view, int i ) {
                switch (view.getId ()) {
                    case R.id.capture_recived:
                        // One is subtracted from the reported position to index getDatas, so
                        // position 1 maps to the first coupon.
                        String add_goods_id = popWAdapterCaputre.getDatas ().get ( i - 1 ).getId ();
                        //领取的添加的优惠券id
                        recivedCaptureHttp ( add_goods_id );
                        break;
                }

            }
        } );
    }

    public void recivedCaptureHttp( final String id ) {
        // Claims the coupon with the given id. Code "0" shows a success toast and other codes show
        // nothing.
        ACache.get ( this );
        Map<String, String> map = new HashMap<String, String> ();
        map.put ( "method", "ShopCoupon.receiveCoupon" );
        map.put ( "session", HawkUtil.getInstance ().getSetUserSession_intent ().getSession () );
        map.put ( "couponId", id );
        okgo okGoRequest1 = new okgo<> ();
        okGoRequest1.okgohttpObject ( this, KeyConstants.str_common_url, map, "点击领取得优惠券" );
        okGoRequest1.callBackObject ( new CcObject<String> () {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject ( result );
                    String code = obj.getString ( "code" );
                    int int_code = Integer.parseInt ( code );
                    Log.w ( "State", code + "/" );
                    if ("0".equals ( code.trim () )) {
                        ToastUtil.show ( DetialRecommendActivity.this, "领取成功" );
                    }
                } catch (Exception e) {
                    ToastUtil.show ( DetialRecommendActivity.this, "领取失败" );
                }
            }
        } );

    }

    //type 是标志位0代表加入进货单    1代表现在去购买
    public void popuindowDtialW( String iv_main_img_goods, final int type ) {
        // Builds the quantity popup on each open, with the goods image, price rows and a quantity
        // field.
        View popupView = LayoutInflater.from ( this )
                .inflate ( R.layout.popup_window_capute_detial, null );
        TextView tv = (TextView) popupView.findViewById ( R.id.tv_click_shut_up_detial );

        ImageView imageView = (ImageView) popupView.findViewById ( R.id.iv_main_img_goods_detial );
        LinearLayout layoutLadder0_detial = (LinearLayout) popupView.findViewById ( R.id.layout_ladder_0_detial );
        LinearLayout layoutLadder1_detial = (LinearLayout) popupView.findViewById ( R.id.layout_ladder_1_detial );
        LinearLayout layoutLadder2_detial = (LinearLayout) popupView.findViewById ( R.id.layout_ladder_2_detial );
        LinearLayout layoutLadder3_detial = (LinearLayout) popupView.findViewById ( R.id.layout_ladder_3_detial );
        TextView ladderXiangNumber1_detial = (TextView) popupView.findViewById ( R.id.ladder_xiang_number1_detial );
        TextView ladderPriceXiang1_detial = (TextView) popupView.findViewById ( R.id.ladder_price_xiang1_detial );
        TextView ladderXiangNumber2_detial = (TextView) popupView.findViewById ( R.id.ladder_xiang_number2_detial );
        TextView ladderPriceXiang2_detial = (TextView) popupView.findViewById ( R.id.ladder_price_xiang2_detial );
        TextView ladderXiangNumber3_detial = (TextView) popupView.findViewById ( R.id.ladder_xiang_number3_detial );
        TextView ladderPriceXiang3_detial = (TextView) popupView.findViewById ( R.id.ladder_price_xiang3_detial );
        TextView tv_price_no_skill_ladder_detial = (TextView) popupView.findViewById ( R.id.tv_price_no_skill_ladder_detial );

        // Each popup starts the plus and minus buttons from quantity 1.
        iii = 1;

        Button btnDecrease = (Button) popupView.findViewById ( R.id.btnDecrease );
        Button btnIncrease = (Button) popupView.findViewById ( R.id.btnIncrease );
        etAmount = (EditText) popupView.findViewById ( R.id.etAmount );
        // Both buttons go to this activity's onClick, which updates iii and etAmount together.
        btnDecrease.setOnClickListener ( this );
        btnIncrease.setOnClickListener ( this );
        Glide.with ( getApplicationContext () )
                .load ( iv_main_img_goods ).bitmapTransform(new CropSquareTransformation(getApplicationContext ()))
                .into ( imageView );
        // Ladder goods show tier rows from ladderList. Others show one price line copied from the
        // main screen's views.
        if (isCapture) {
            tv_price_no_skill_ladder_detial.setVisibility ( View.GONE );
            if (1 == ladderList.length ()) {
                layoutLadder0_detial.setVisibility ( View.VISIBLE );
                layoutLadder1_detial.setVisibility ( View.VISIBLE );
                layoutLadder3_detial.setVisibility ( View.GONE );
                layoutLadder2_detial.setVisibility ( View.GONE );
                tv_price_no_skill_ladder_detial.setVisibility ( View.GONE );
            } else if (2 == ladderList.length ()) {
                layoutLadder0_detial.setVisibility ( View.VISIBLE );
                layoutLadder1_detial.setVisibility ( View.VISIBLE );
                layoutLadder2_detial.setVisibility ( View.VISIBLE );
                layoutLadder3_detial.setVisibility ( View.GONE );
                tv_price_no_skill_ladder_detial.setVisibility ( View.GONE );

            } else if (3 == ladderList.length ()) {
                layoutLadder0_detial.setVisibility ( View.VISIBLE );
                layoutLadder1_detial.setVisibility ( View.VISIBLE );
                layoutLadder2_detial.setVisibility ( View.VISIBLE );
                layoutLadder3_detial.setVisibility ( View.VISIBLE );
                tv_price_no_skill_ladder_detial.setVisibility ( View.GONE );
            } else {
                // With zero or more than three tiers, the single price line shows instead, using
                // the flash-sale price when isSkill is 1.
                layoutLadder0_detial.setVisibility ( View.GONE );
                layoutLadder1_detial.setVisibility ( View.GONE );
                layoutLadder3_detial.setVisibility ( View.GONE );
                layoutLadder2_detial.setVisibility ( View.GONE );
                tv_price_no_skill_ladder_detial.setVisibility ( View.VISIBLE );

                if (1 == isSkill) {
                    Log.e ( "秒杀价格", skillPriceDetial.getText ().toString () );
                    tv_price_no_skill_ladder_detial.setText ( skillPriceDetial.getText ().toString () );
                } else {
                    tv_price_no_skill_ladder_detial.setText ( tvPriceNoSkillLadder.getText ().toString () );
                }
            }

            // Copies tier text and price into the popup rows without the per-box suffix; rows
            // beyond the third are not filled.
            for ( int i = 0; i <= ladderList.length (); i++ ) {
                JSONObject new_obj_data = null;
                String min = "";
                String max = null;
                String text = null;
                String price = "";
                try {
                    new_obj_data = ladderList.getJSONObject ( i );
                    min = new_obj_data.getString ( "min" );
                    max = new_obj_data.getString ( "max" );
                    text = new_obj_data.getString ( "text" );
                    price = new_obj_data.getString ( "price" );
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
                if ("0".equals ( max )) {
                    max = "";
                } else {
                    max = "-" + max;
                }

                if (i == 0) {
                    ladderPriceXiang1_detial.setText ( "¥" + price );
                    ladderXiangNumber1_detial.setText ( text );
                } else if (i == 1) {
                    ladderPriceXiang2_detial.setText ( "¥" + price );
                    ladderXiangNumber2_detial.setText ( text );
                } else if (i == 2) {
                    ladderPriceXiang3_detial.setText ( "¥" + price );
                    ladderXiangNumber3_detial.setText ( text );
                }
            }
        } else {
            // Non-ladder goods show one line taken from skillPriceDetial for flash-sale items and
            // from tvPriceNoSkillLadder otherwise. Both hold whatever the detail callback last
            // wrote.
            layoutLadder0_detial.setVisibility ( View.GONE );
            layoutLadder1_detial.setVisibility ( View.GONE );
            layoutLadder3_detial.setVisibility ( View.GONE );
            layoutLadder2_detial.setVisibility ( View.GONE );
            tv_price_no_skill_ladder_detial.setVisibility ( View.VISIBLE );
            tv_price_no_skill_ladder_detial.setText ( tvPriceNoSkillLadder.getText ().toString () );
            if (1 == isSkill) {
                Log.e ( "秒杀价格", skillPriceDetial.getText ().toString () );
                tv_price_no_skill_ladder_detial.setText ( skillPriceDetial.getText ().toString () );
            } else {
                tv_price_no_skill_ladder_detial.setText ( tvPriceNoSkillLadder.getText ().toString () );
            }
        }
        tv.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick( View v ) {
                // Empty or non-digit text makes Integer.valueOf throw NumberFormatException, which
                // shows a toast and keeps the popup open. Typed text is read here
                // directly, while the +/- buttons work from iii.
                int number;
                try {
                    number = Integer.valueOf ( etAmount.getText ().toString () );
                } catch (NumberFormatException e) {
                    ToastUtil.show ( getApplicationContext (), "请输入正确的数量" );
                    return;
                }

                // Type 0 sends number straight to the cart request with an empty type string.
                if (type == 0) {
                    //加入进货单
                    addByCar ( goods_id, number, "" );  //这个是添加到进货单
                } else if (1 == type) {

                    // Buy-now refuses quantity 0. Otherwise it stores panduan_laichu "0" in ACache
                    // and opens the order screen with skill_id, goods id, distributor id and
                    // quantity as extras.
                    if (number == 0) {
                        ToastUtil.show ( getApplicationContext (), "數量不可以爲0！！！" );
                    } else {
                        ACache.get(getApplicationContext ()).put("panduan_laichu","0");
                        Intent intent = new Intent(DetialRecommendActivity.this, Dingdan_tijiaoMainActivity.class);
                        intent.putExtra("skill_id", skill_id);
                        intent.putExtra("int","0");
                        intent.putExtra("good_id",""+goods_id);
                        intent.putExtra("ghs_id",distributor_id);
                        intent.putExtra("number",""+number);
                        startActivity(intent);  //商品详情跳转到预定详情
                    }


                }
                // Reached for both types, including after the zero-quantity toast, so the popup
                // always closes once a number parses.
                getmPopupWindowDetial.dismiss ();
            }
        } );
        // Full width and only as tall as its content, unlike the half-height coupon popup.
        getmPopupWindowDetial = new PopupWindow ( popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true );
        getmPopupWindowDetial.setTouchable ( true );
        getmPopupWindowDetial.setOutsideTouchable ( false );//是否可以点击外面消失
        getmPopupWindowDetial.setBackgroundDrawable ( new BitmapDrawable ( getResources (), (Bitmap) null ) );
        backgroundAlpha ( 0.5f );
        //添加弹出、弹入的动画
        getmPopupWindowDetial.setAnimationStyle ( R.style.touxiang_PopupAnimation );
        getmPopupWindowDetial.showAtLocation ( popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
        getmPopupWindowDetial.setOnDismissListener ( new popupDismissListener () );
    }


    @Override
    public void onClick( View v ) {
        switch (v.getId ()) {
            case R.id.btnDecrease:
                // Minus stops at 1, so from 1 nothing changes; plus has no upper limit. Both write
                // the new value into etAmount.
                if (iii > 1) {
                    iii = iii - 1;
                    etAmount.setText ( String.valueOf ( iii ) );
                }
                break;
            case R.id.btnIncrease:
                iii = iii + 1;
                etAmount.setText ( String.valueOf ( iii ) );
                break;
        }
    }


    /**
     * Shared by both popups so the dim from backgroundAlpha(0.5f) is cleared however they close.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha ( 1f );
        }
    }


    public void captrueDeIdAdapterPWD( final String de_id ) {
        // Same coupon list request as captrueDeId but without goodsId. Its raw-string callback
        // hides the coupon row on an empty list; its typed callback does nothing.
        if (TextUtils.isEmpty ( KeyConstants.str_city_id )) {
            KeyConstants.str_city_id = "283";
        }

        /*
          商品详情优惠券的获取
         */
        ACache.get ( this );
        Map<String, String> map = new HashMap<String, String> ();
        map.put ( "method", "ShopCoupon.getList" );
        map.put ( "session", HawkUtil.getInstance ().getSetUserSession_intent ().getSession () );
        map.put ( "distributorId", de_id );
        okgo okGoRequest1 = new okgo<> ();
        okGoRequest1.okgohttpKong ( this, KeyConstants.str_common_url, map, GoodsCaptreDetialJB.class, "商品详情优惠券" );
        okGoRequest1.callBackObject ( new CcObject<String> () {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject ( result );
                    String code = obj.getString ( "code" );
                    Log.w ( "State", code + "/" );
                    int int_code = Integer.parseInt ( code );
                    if ("0".equals ( code.trim () )) {
                        String data = obj.getString ( "data" );
                        if ("[]".equals ( data )) {
                            lqDetial.setVisibility ( View.GONE );
                            viewCaptrueGone.setVisibility ( View.GONE );
                            Log.w ( TAG, "CallBackObject: 当没有优惠券的时候不显示" );
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
            }
        } );
        okGoRequest1.callBack ( new Cc<GoodsCaptreDetialJB> () {
            @Override
            public void CallBack( GoodsCaptreDetialJB tClass ) {

            }
        } );

    }

    private void getGoods() {

        // A new AddCommunityPop is made on each tap with the status text and label from the detail
        // response. It is shown at the bottom of the view with id shezhi_goods.
        menuWindow = new AddCommunityPop ( DetialRecommendActivity.this, itemsOnClick,addStatusText ,addStatus);
        menuWindow.showAtLocation ( (View) findViewById ( R.id.shezhi_goods ), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0 );
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener () {

        @Override
        public void onClick( View v ) {
            // The popup is dismissed before the switch, so cancel only dismisses it again. Confirm
            // uploads while addStatus is the default label and otherwise phones mobile.
            menuWindow.dismiss ();
            switch (v.getId ()) {

                case R.id.tuichu_quxiao_cehui_delet:
                    menuWindow.dismiss ();
                    break;
                //确定
                case R.id.tuichu_queding_cehui_delet:
                    if ("确定".equals ( addStatus )) {
                        uploadGoods ();
                    } else {
                        getPhoneId ( mobile );
                    }
                    break;
            }
        }
    };

    public void uploadGoods() {
        // Adds this goods item to the community list under the cateTitle from the detail response;
        // any code other than "0" shows the server msg.
        Map<String, String> map = new HashMap<String, String> ();
        map.put ( "method", "Shop.addCommunityGoods" );
        map.put ( "session", HawkUtil.getInstance ().getSetUserSession_intent ().getSession () );
        map.put ( "distributorGoodsId", goods_id );
        map.put ( "cateTitle", cateTitle );
        okgo okGoRequest1 = new okgo<> ();
        okGoRequest1.okgohttpObject ( this, KeyConstants.str_common_url, map, "添加商品" );
        okGoRequest1.callBackObject ( new CcObject<String> () {
            @Override
            public void CallBackObject( String result ) {
                try {
                    JSONObject obj = new JSONObject ( result );
                    String code = obj.getString ( "code" );
                    Log.w ( "State", code + "/" );
                    if ("0".equals ( code.trim () )) {
                        ToastUtil.show ( DetialRecommendActivity.this, "添加成功！" );
                    } else {
                        String msg = obj.getString ( "msg" );
                        ToastUtil.show ( DetialRecommendActivity.this, msg );
                    }
                } catch (JSONException e) {
                    e.printStackTrace ();
                }
            }
        } );
    }

    public void getPhoneId( String mobile ) {

        // From Android 6.0, CALL_PHONE is a runtime permission. Without it, request code 2 is sent
        // and dialing waits for onRequestPermissionsResult; with it, or on older versions,
        // ACTION_CALL starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission ( this, Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED) {
                // 先判断有没有权限 ，没有就在这里进行权限的申请
                ActivityCompat.requestPermissions ( this,
                        new String[]{Manifest.permission.CALL_PHONE}, 2 );

            } else {
                //说明已经获取到拨打电话的权限了  ，直接拨打
                Intent intent = new Intent ( Intent.ACTION_CALL );
                // Uses the parameter, which the confirm handler passes from the mobile field.
                Uri data = Uri.parse ( "tel:" + mobile );
                intent.setData ( data );
                startActivity ( intent );

            }
        } else {

            //这个说明系统版本在6.0之下，不需要动态获取权限。
            Intent intent = new Intent ( Intent.ACTION_CALL );
            Uri data = Uri.parse ( "tel:" + mobile );
            intent.setData ( data );
            startActivity ( intent );
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {

        // Code 2 matches getPhoneId's request. On a grant, the call is placed with the mobile
        // field; a denial or an empty result does nothing.
        switch (requestCode) {
            case 2:
                //和requestPermissions()方法中传入的第三个参数相对应
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ActivityCompat.checkSelfPermission ( this, Manifest.permission.CALL_PHONE ) != PackageManager.PERMISSION_GRANTED) {

                        // 先判断有没有权限 ，没有就在这里进行权限的申请
                        ActivityCompat.requestPermissions ( this,
                                new String[]{Manifest.permission.CALL_PHONE}, 2 );
                    }
                    Intent intent = new Intent ( Intent.ACTION_CALL );
                    Uri data = Uri.parse ( "tel:" + mobile );
                    intent.setData ( data );
                    startActivity ( intent );
                }
                break;
            default:
                break;
        }
    }
}
