/*
 * Lets a shop owner add a new goods item or, when started with a "good_id" extra, edit an existing
 * one, then posts the form to the shop server. A goods code can come from the scanner broadcast or
 * be typed into the code field. Either path calls "Base.sweepCode" and fills the form from the
 * single match, or opens a picker popup when there are several matches or the match is of type
 * "2". The image can be taken with the camera or picked from the gallery, cropped to a square and
 * uploaded as base64, and the returned server path is kept for the final request. Three promotion
 * modes share the form: recommend, group buying and special price, and switching one on switches
 * the other two off. uploadGoods checks the fields in a fixed order and sends "Shop.addGoods" or
 * "Shop.editGoods".
 */
package com.example.hp.cloudbying.owner;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baozi.Zxing.utils.scanningfunction.ScanningFunction;
import com.bumptech.glide.Glide;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
import com.example.hp.cloudbying.owner.JavaBean.GetGoodsInfoJB;
import com.example.hp.cloudbying.owner.shezhi.Tan_touxiangActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.owner.wallet.AddGoodsCateJB;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.NewBitmapUtils;
import com.example.hp.cloudbying.utils.ScanAddGoodsJB;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most of the form state lives in fields rather than being read back from views. string_path_1,
 * str_cate_id and result_id collect what lookups, uploads and pickers produce.
 * String_path_1_selected, string_1_name_selected and type_distribution_id remember the last lookup
 * result, so uploadGoods can tell whether the owner changed the photo or the name afterwards.
 */
public class AddGoodsActivity extends AppCompatActivity {
    @BindView(R.id.shehui_fanhui_xiugai)
    RelativeLayout shehuiFanhuiXiugai;
    @BindView(R.id.shehui_biaoti)
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_fenxiang)
    ImageView shehuiFenxiang;
    @BindView(R.id.shehui_youshangjiao)
    TextView shehuiYoushangjiao;
    @BindView(R.id.shehui_title_top_bg)
    RelativeLayout shehuiTitleTopBg;
    @BindView(R.id.online_pay_ll)
    LinearLayout onlinePayLl;
    @BindView(R.id.shehui_add_good_iv_logo)
    ImageView shehuiAddGoodIvLogo;
    /**
     * Holds the goods title despite the id: uploadGoods sends its text as "goodsTitle", and
     * lookups and getGoodsInfo write the goods name into it.
     */
    @BindView(R.id.add_goods_ed_catergrey)
    EditText addGoodsEdCatergrey;
    /**
     * Shows the name of the chosen category; the id itself is kept in str_cate_id.
     */
    @BindView(R.id.selecte_tv_cated)
    TextView selecteTvCated;
    /**
     * Checked means stock is ample, which hides the stock field; the listener set in onCreate
     * mirrors this into goodsAmple.
     */
    @BindView(R.id.shehui_add_good_check)
    CheckBox shehuiAddGoodCheck;
    @BindView(R.id.shehui_edtext_kucun_good_add)
    EditText shehuiEdtextKucunGoodAdd;
    @BindView(R.id.wo_dingdan)
    TextView woDingdan;
    /**
     * Image button for the recommend toggle: the green image means boo is true and the grey image
     * means it is false.
     */
    @BindView(R.id.open_status_iv)
    ImageView openStatusIv;
    @BindView(R.id.te_jia_text)
    TextView teJiaText;
    @BindView(R.id.te_jia_editext)
    EditText teJiaEditext;
    /**
     * Special-price switch; its listener keeps boo_tejia and the visibility of teJiaEditext in
     * step with it.
     */
    @BindView(R.id.te_jia_content)
    CheckBox teJiaContent;
    @BindView(R.id.group_bying)
    TextView groupBying;
    /**
     * Group-buying switch; checking it sets group_switch to "1" and reveals the member, time and
     * price rows below.
     */
    @BindView(R.id.group_bying_checkbox)
    CheckBox groupByingCheckbox;
    @BindView(R.id.group_bying_data)
    TextView groupByingData;
    /**
     * Shows the group end time picked in popwindow2 or loaded from the server; the millisecond
     * value itself is kept in str_time_chuo.
     */
    @BindView(R.id.group_bying_time)
    TextView groupByingTime;
    @BindView(R.id.group_bying_editext)
    EditText groupByingEditext;
    @BindView(R.id.group_bying_editext_price)
    EditText groupByingEditextPrice;
    @BindView(R.id.group_bying_number)
    TextView groupByingNumber;
    @BindView(R.id.shehui_price)
    TextView shehuiPrice;
    @BindView(R.id.shehui_kucun)
    TextView shehuiKucun;
    /**
     * Sell price, required by uploadGoods; lookups fill it only when the server price is not
     * "0.00".
     */
    @BindView(R.id.shehui_edtext_price_good_add)
    EditText shehuiEdtextPriceGoodAdd;
    @BindView(R.id.line_pay)
    View linePay;
    @BindView(R.id.group_rr_number)
    RelativeLayout groupRrNumber;
    @BindView(R.id.group_rr_number_line)
    View groupRrNumberLine;
    @BindView(R.id.rr_time)
    RelativeLayout rrTime;
    @BindView(R.id.rr_time_line)
    View rrTimeLine;
    @BindView(R.id.add_good_ll_match)
    LinearLayout addGoodLlMatch;
    @BindView(R.id.tv_upload_add_good_messages)
    TextView tvUploadAddGoodMessages;
    @BindView(R.id.view_gun)
    View viewGun;
    @BindView(R.id.wo_fenelie_kuang_rr)
    RelativeLayout woFenelieKuangRr;
    @BindView(R.id.add_good_scan_rv)
    RelativeLayout addGoodScanRv;
    @BindView(R.id.zhifu_add_goods)
    TextView zhifuAddGoods;
    /**
     * Online-payment checkbox, read only at upload time and sent as "online" 1 or 0; its row is
     * shown only when KeyConstants.boo_pay_online is set.
     */
    @BindView(R.id.checkbox_zhifu_add_goods)
    CheckBox checkboxZhifuAddGoods;
    /**
     * Editable goods-code field: the scanner result is written here, typing here and pressing
     * Enter starts a manual lookup, and its text is sent as "code".
     */
    @BindView(R.id.add_good_scan_tv)
    EditText addGoodScanTv;
    @BindView(R.id.shop_status)
    TextView shopStatus;


    /**
     * Neither RecyclerView field is bound by ButterKnife; rv_pop_selected_goods_result is looked
     * up from the inflated popup layout each time the picker opens.
     */
    RecyclerView rv_add_good_rv;
    RecyclerView rv_pop_selected_goods_result;
    private MyAdapter_hengxiang adapter_heng;
    MyAdapter_hengxiang2 adapter_heng2;
    private PopupWindow mPopupWindowRfundReason;
    private RecyclerView xRecyclerView;
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Checked before both the camera and the gallery are opened; if any one is missing,
     * PermissionsActivity is started instead of the picker.
     */
    static final String[] PERMISSIONS = new String[]{ // 所需的权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * PHOTO_CARMERA, PHOTO_PICK and PHOTO_CUT are the request codes that onActivityResult uses to
     * run the camera or gallery, then crop, then upload chain.
     */
    private static final int PHOTO_CARMERA = 1; // 拍照
    private static final int PHOTO_PICK = 2; // 从相册中选择
    private static final int PHOTO_CUT = 5; // not 3: the scanner answers with ZXingConstants.ScanRequestCode (3)
    private int RESULT_LOAD_IMAGE = 200;
    Tan_touxiangActivity menuWindow;
    private ByteArrayOutputStream baos;
    private ACache aCache;
    /**
     * Image value sent as "goodsThumb"; it stays empty until a lookup supplies an image URL, a
     * cropped upload returns a server path, or getGoodsInfo loads the stored thumbnail, and
     * uploadGoods refuses to send while it is empty.
     */
    private String string_path_1 = "";
    /**
     * Image URL of the last lookup result, written together with string_path_1. If the two still
     * match at upload time, the photo has not been replaced since the lookup.
     */
    private String String_path_1_selected;
    /**
     * Sent as "recommend" 1 or 0; turning it on in onclick switches off group buying and the
     * special price.
     */
    private boolean boo = false;//控制是否推荐
    /**
     * Goods name of the last lookup result; uploadGoods compares it with the title field to decide
     * whether the lookup's type can be sent.
     */
    private String string_1_name_selected;

    /**
     * Starts true to match the checkbox, which onCreate checks before attaching its listener. When
     * false, uploadGoods demands a stock number.
     */
    private boolean goodsAmple = true;//是否有库存
    private String[] items = new String[]{"拍照"};
    private String title = "选择照片";
    /**
     * Built while the activity instance is constructed, so its time-stamped name stays fixed for
     * the activity's life. Every camera shot writes to this one file, and onActivityResult reads
     * it back through the same FileProvider URI.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(),
            getPhotoFileName());
    /**
     * Category id sent as "cateId"; uploadGoods rejects both the empty string and "0".
     */
    private String str_cate_id = "";
    /**
     * Code id of the chosen lookup result, sent as "codeId"; it stays empty when no lookup result
     * was taken.
     */
    String result_id = "";
    /**
     * Candidates shown in the picker popup; each multi-result lookup replaces it with the server's
     * list.
     */
    private List<ScanAddGoodsJB.DataBean> dataBeans = new ArrayList<>();

    /**
     * Type of the chosen lookup result. "2" always routes a single result through the picker. The
     * value is sent as "type" only when neither photo nor name was changed afterwards.
     */
    private String type_distribution_id;
    /**
     * "0" after the code field is touched and "1" after the scan button is pressed; the Enter key
     * handler uses it to choose between the manual and the scan lookup.
     */
    private String type = "0";
    /**
     * Sent as "groupShow"; only when it is "1" does uploadGoods add the group price, time and
     * member count.
     */
    private String group_switch = "0";

    /**
     * Null when the screen was opened without a "good_id" extra. That selects the add request; any
     * other value selects edit and is sent as "goodsId".
     */
    private String goods_id = "";
    private Boolean boo_tejia = false;
    private String tu_lujing = "";


    /**
     * Wires the form: binds views, registers the scan receiver, sets numeric input types and
     * attaches the switch listeners. When editing, it finally starts loading the existing goods.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_second);
        // Must run before any bound view is touched below; until then every @BindView field is
        // null.
        ButterKnife.bind(this);
        // Registered before the user can press the scan button, so the scanner's result broadcast
        // always has a receiver; onDestroy unregisters it.
        registerBoradcastReceiver();
        viewGun.setVisibility(View.VISIBLE);
        addGoodScanRv.setVisibility(View.VISIBLE);

        goods_id = getIntent().getStringExtra("good_id");

        // Stock accepts only whole numbers, while the three price fields below also allow a
        // decimal point.
        shehuiEdtextKucunGoodAdd.setInputType(InputType.TYPE_CLASS_NUMBER);
        teJiaEditext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        groupByingEditextPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        shehuiEdtextPriceGoodAdd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        shehuiBiaoti.setText("添加商品");

        mPermissionsChecker = new PermissionsChecker(this);
        photoUtil = new PhotoUtil(this);
        aCache = ACache.get(this);
        // Checked before the listener is attached, so this call does not fire it; goodsAmple
        // already starts true to match.
        shehuiAddGoodCheck.setChecked(true);
        shehuiAddGoodCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps goodsAmple and the stock field in step with the checkbox; getGoodsInfo
                // relies on this when it sets the checkbox from server data.
                if (b) {
                    shehuiEdtextKucunGoodAdd.setVisibility(View.GONE);
                    goodsAmple = true;

                } else {
                    shehuiEdtextKucunGoodAdd.setVisibility(View.VISIBLE);
                    goodsAmple = false;

                }
            }
        });

        // Reacts only to ACTION_DOWN of Enter, so one key press triggers one lookup. It returns
        // true so Enter is consumed and not inserted as text.
        addGoodScanTv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == event.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                    // An empty code field starts no request, though the keyboard is still hidden
                    // and the key still consumed.
                    if (!TextUtils.isEmpty(addGoodScanTv.getText().toString())) {
                        Log.e("公摊", type);

                        // type is "0" once the field was touched, giving the manual search. After
                        // the scan button it is "1" and the plain scan lookup runs instead.
                        if ("0".equals(type)) {
                            editext_add_goods(addGoodScanTv.getText().toString());
                        } else {
                            scan_add_goods(addGoodScanTv.getText().toString());
                        }

                    }
                    return true;
                }
                return false;
            }
        });

        // Marks the typed-code mode and forces focus onto the field. It returns false so the
        // EditText still handles the touch itself: cursor placement and keyboard.
        addGoodScanTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                addGoodScanTv.setFocusable(true);
                addGoodScanTv.setFocusableInTouchMode(true);
                addGoodScanTv.requestFocus();
                addGoodScanTv.findFocus();

                type = "0";

                return false;
            }
        });

        // Online payment is offered only when the global flag KeyConstants.boo_pay_online is set,
        // and the row and its divider are shown or hidden together.
        if (KeyConstants.boo_pay_online) {
            onlinePayLl.setVisibility(View.VISIBLE);
            linePay.setVisibility(View.VISIBLE);
        } else {
            onlinePayLl.setVisibility(View.GONE);
            linePay.setVisibility(View.GONE);
        }

        groupByingEditext.setInputType(InputType.TYPE_CLASS_NUMBER);
        groupByingTime.setInputType(InputType.TYPE_CLASS_NUMBER);


        // Group buying excludes the other promotions: switching it on hides the special-price
        // field, unchecks that switch and resets the recommend toggle. Switching it off only hides
        // the group rows. Calling setChecked with the state it already has does not fire the
        // listener again.
        groupByingCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    group_switch = "1";
                    groupByingEditext.setVisibility(View.VISIBLE);
                    groupByingTime.setVisibility(View.VISIBLE);
                    groupByingCheckbox.setText("开通");
                    groupByingCheckbox.setChecked(true);
                    groupRrNumber.setVisibility(View.VISIBLE);
                    groupRrNumberLine.setVisibility(View.VISIBLE);
                    rrTimeLine.setVisibility(View.VISIBLE);
                    rrTime.setVisibility(View.VISIBLE);
                    groupByingEditextPrice.setVisibility(View.VISIBLE);

                    teJiaEditext.setVisibility(View.GONE);
                    // Unchecking the special-price switch also fires its own listener, which
                    // repeats the reset of boo_tejia and the special-price views.
                    teJiaContent.setChecked(false);
                    teJiaContent.setText("关闭");
                    boo_tejia = false;


                    openStatusIv.setImageResource(R.mipmap.swift_grey);
                    boo = false;


                } else {
                    groupByingEditext.setVisibility(View.GONE);
                    groupByingTime.setVisibility(View.GONE);
                    group_switch = "0";
                    groupByingCheckbox.setText("关闭");
                    groupByingCheckbox.setChecked(false);
                    groupRrNumber.setVisibility(View.GONE);
                    groupRrNumberLine.setVisibility(View.GONE);
                    rrTimeLine.setVisibility(View.GONE);
                    rrTime.setVisibility(View.GONE);
                    groupByingEditextPrice.setVisibility(View.GONE);


                }
            }
        });

        // Mirror of the group listener: switching the special price on resets recommend and closes
        // group buying, and unchecking the group box fires the group listener's off branch as
        // well.
        teJiaContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    boo_tejia = true;

                    teJiaEditext.setVisibility(View.VISIBLE);
                    teJiaContent.setText("开通");
                    teJiaContent.setChecked(true);
                    openStatusIv.setImageResource(R.mipmap.swift_grey);
                    boo = false;

                    groupByingEditext.setVisibility(View.GONE);
                    groupByingTime.setVisibility(View.GONE);
                    group_switch = "0";
                    groupByingCheckbox.setText("关闭");
                    groupByingCheckbox.setChecked(false);
                    groupRrNumber.setVisibility(View.GONE);
                    groupRrNumberLine.setVisibility(View.GONE);
                    rrTimeLine.setVisibility(View.GONE);
                    rrTime.setVisibility(View.GONE);
                    groupByingEditextPrice.setVisibility(View.GONE);
                } else {
                    boo_tejia = false;
                    teJiaEditext.setVisibility(View.GONE);
                    teJiaContent.setText("关闭");
                    teJiaContent.setChecked(false);

                }
            }
        });


        // Opened without a goods (the list's "+"), there is nothing to load.
        if (goods_id != null) {
            // Loads asynchronously; the fields filled by the response overwrite whatever the user
            // has typed by then.
            getGoodsInfo();
        }

    }


    /**
     * The scan action is registered with KeyConstants.str_broadcast_permission, so only senders
     * holding that permission reach mBroadcastReceiver.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("scan_sction_name");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter, KeyConstants.str_broadcast_permission, null);

        IntentFilter iFilter = new IntentFilter();
        registerReceiver(mBroadcastReceiver, iFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate; the receiver would otherwise stay attached to
        // the destroyed activity.
        unregisterReceiver(mBroadcastReceiver);//解绑广播
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // The action "scan_sction_name" is the same name onclick passes to
        // ScanningFunction.startScanning. The result is shown in the code field and always goes to
        // the scan lookup, whatever type holds.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("scan_sction_name")) {
                String result = intent.getStringExtra("ScanResult");
                addGoodScanTv.setText(result);
                Log.w("onReceive: ", "扫码结果==" + action + "==" + result);


                scan_add_goods(result);

            }

        }
    };

    //扫码
    public void scan_add_goods(final String result) {

        // Scan lookup: posts "Base.sweepCode" with the session and code. Exactly one result whose
        // type is not "2" fills the form directly. Any other count, zero included, goes to the
        // picker popup, so an empty result opens an empty picker. A non-zero response code changes
        // nothing.
        final Map<String, String> map = new HashMap<>();
        map.put("method", "Base.sweepCode");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("code", result);


        okgo<ScanAddGoodsJB> okGoRequest = new okgo<>();
        okGoRequest.okgohttp(AddGoodsActivity.this, KeyConstants.str_common_url, map, ScanAddGoodsJB.class, "扫描二维条码");
        okGoRequest.callBack(new Cc<ScanAddGoodsJB>() {
            @Override
            public void CallBack(ScanAddGoodsJB tClass) {
                if (tClass.getCode() == 0) {//成功

                    if (tClass.getData().size() == 1) {

                        type_distribution_id = tClass.getData().get(0).getType();

                        if ("2".equals(type_distribution_id)) {
                            // The previous candidate list is emptied and replaced by the server's
                            // list, and a fresh picker popup is built from it.
                            dataBeans.clear();
                            dataBeans = tClass.getData();
                            popuindowDtialW();
                        } else {
                            addGoodScanTv.setText(tClass.getData().get(0).getCode().toString());

                            addGoodsEdCatergrey.setText(tClass.getData().get(0).getGoodsName().toString());
                            string_1_name_selected = tClass.getData().get(0).getGoodsName().toString();


                            // A server price of "0.00" is treated as no price, so whatever the
                            // owner already typed is kept; "12.50", for example, would replace it.
                            if (!"0.00".equals(tClass.getData().get(0).getPrice().toString())) {
                                shehuiEdtextPriceGoodAdd.setText(tClass.getData().get(0).getPrice().toString());
                            }

                            // Both image fields get the same URL, so uploadGoods sees an unchanged
                            // photo until the owner uploads a new one.
                            string_path_1 = tClass.getData().get(0).getImg();
                            String_path_1_selected = tClass.getData().get(0).getImg();
                            Glide.with(getApplicationContext())
                                    .load(tClass.getData().get(0).getImg())
                                    .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                                    .into(shehuiAddGoodIvLogo);

                            str_cate_id = tClass.getData().get(0).getCateId();
                            cate_name = tClass.getData().get(0).getCateName();
                            selecteTvCated.setText(cate_name);


                            // The code id goes into "codeId" at upload time, tying the new goods
                            // to this lookup result.
                            result_id = tClass.getData().get(0).getCodeId();
                        }
                    } else {
                        dataBeans.clear();
                        dataBeans = tClass.getData();
                        popuindowDtialW();
                    }
                }
            }
        });

    }


    //手动输入商品数据编号时
    public void editext_add_goods(final String content) {
        // Manual lookup: the same "Base.sweepCode" call as scan_add_goods plus "type" set to "1",
        // and its response is handled exactly the same way.
        final Map<String, String> map = new HashMap<>();
        map.put("method", "Base.sweepCode");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("code", content);
        map.put("type", "1");


        okgo<ScanAddGoodsJB> okGoRequest = new okgo<>();
        okGoRequest.okgohttp(AddGoodsActivity.this, KeyConstants.str_common_url, map, ScanAddGoodsJB.class, "手动搜索商品信息");
        okGoRequest.callBack(new Cc<ScanAddGoodsJB>() {
            @Override
            public void CallBack(ScanAddGoodsJB tClass) {
                if (tClass.getCode() == 0) {//成功
                    if (tClass.getData().size() == 1) {
                        type_distribution_id = tClass.getData().get(0).getType();

                        if ("2".equals(type_distribution_id)) {
                            dataBeans.clear();
                            dataBeans = tClass.getData();
                            popuindowDtialW();
                        } else {
                            addGoodScanTv.setText(tClass.getData().get(0).getCode().toString());

                            addGoodsEdCatergrey.setText(tClass.getData().get(0).getGoodsName().toString());
                            string_1_name_selected = tClass.getData().get(0).getGoodsName().toString();


                            if (!"0.00".equals(tClass.getData().get(0).getPrice().toString())) {
                                shehuiEdtextPriceGoodAdd.setText(tClass.getData().get(0).getPrice().toString());
                            }
                            string_path_1 = tClass.getData().get(0).getImg();
                            String_path_1_selected = tClass.getData().get(0).getImg();
                            Glide.with(getApplicationContext())
                                    .load(tClass.getData().get(0).getImg())
                                    .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                                    .into(shehuiAddGoodIvLogo);
                            str_cate_id = tClass.getData().get(0).getCateId();
                            cate_name = tClass.getData().get(0).getCateName();
                            selecteTvCated.setText(cate_name);

                            result_id = tClass.getData().get(0).getCodeId();
                        }
                    } else {
                        dataBeans.clear();
                        dataBeans = tClass.getData();
                        popuindowDtialW();
                    }


                }
            }
        });

    }


    /**
     * The quoted 'PNG' is a literal in the pattern. The name is "PNG_", an eight-digit date, "_",
     * a six-digit time and ".png", using the device's default time zone.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
        return sdf.format(date) + ".png";
    }


    /**
     * One handler for every clickable view in the form, chosen by view id.
     */
    @OnClick({R.id.shehui_fanhui_xiugai, R.id.shehui_add_good_iv_logo, R.id.wo_fenelie_kuang_rr, R.id.open_status_iv, R.id.rr_time, R.id.tv_upload_add_good_messages, R.id.add_good_scan_rv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.add_good_scan_rv://扫码
                // Stores scan_type "0" in ACache and sets type to "1" before the scanner opens;
                // the result comes back as a broadcast, not through onActivityResult.
                aCache.put("scan_type", "0");
                type = "1";
                ScanningFunction.getInstance().startScanning(AddGoodsActivity.this, "scan_sction_name");
                break;
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.shehui_add_good_iv_logo:
                updatehead();
                break;
            case R.id.wo_fenelie_kuang_rr:
                popwindow();
                break;
            // Toggles boo. Turning it on closes group buying and the special price, the same reset
            // the other two switches perform. Turning it off only changes the image.
            case R.id.open_status_iv://推荐开关
                boo = !boo;
                if (boo) {
                    openStatusIv.setImageResource(R.mipmap.open_stutas_green);
                    groupByingEditext.setVisibility(View.GONE);
                    groupByingTime.setVisibility(View.GONE);
                    group_switch = "0";
                    groupByingCheckbox.setText("关闭");
                    // Unchecking these boxes also fires their listeners, which repeat the same
                    // hiding of group and special-price views.
                    groupByingCheckbox.setChecked(false);
                    groupRrNumber.setVisibility(View.GONE);
                    groupRrNumberLine.setVisibility(View.GONE);
                    rrTimeLine.setVisibility(View.GONE);
                    rrTime.setVisibility(View.GONE);
                    groupByingEditextPrice.setVisibility(View.GONE);

                    boo_tejia = false;
                    teJiaEditext.setVisibility(View.GONE);
                    teJiaContent.setText("关闭");
                    teJiaContent.setChecked(false);
                } else {
                    openStatusIv.setImageResource(R.mipmap.swift_grey);


                }
                break;
            case R.id.rr_time:
                popwindow2();
                break;
            case R.id.tv_upload_add_good_messages:
                uploadGoods();
                break;
        }
    }


    /**
     * Shows the photo-source menu at the bottom of the form; the menu's buttons are handled by
     * itemsOnClick.
     */
    private void updatehead() {
        menuWindow = new Tan_touxiangActivity(this, itemsOnClick);
        //设置布局的位置
        menuWindow.showAtLocation((View) findViewById(R.id.add_good_ll_match),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Closes the menu first, then starts either the camera or the gallery. Both go through the
     * permission check on API 23 and above. Below 23, only the gallery option checks permissions.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.shouji:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // The camera writes its full picture to tempFile through a
                            // FileProvider URI. The authority is the package name plus
                            // ".provider", which must match the provider declared for the app, or
                            // getUriForFile throws.
                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            takePictureIntent.putExtra("camerasensortype", 2);
                            takePictureIntent.putExtra("autofocus", true); // 自动对焦
                            takePictureIntent.putExtra("fullScreen", false);
                            takePictureIntent.putExtra("showActionIcons", false);
                            Uri photoURI = FileProvider.getUriForFile(AddGoodsActivity.this,
                                    getApplicationContext().getPackageName() + ".provider", tempFile);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            startActivityForResult(takePictureIntent, PHOTO_CARMERA);
                        }
                    } else {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        takePictureIntent.putExtra("camerasensortype", 2);
                        takePictureIntent.putExtra("autofocus", true); // 自动对焦
                        takePictureIntent.putExtra("fullScreen", false);
                        takePictureIntent.putExtra("showActionIcons", false);
                        Uri photoURI = FileProvider.getUriForFile(AddGoodsActivity.this,
                                getApplicationContext().getPackageName() + ".provider", tempFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, PHOTO_CARMERA);
                    }
                    break;
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // ACTION_PICK over the external image store; the chosen image's URI
                            // comes back in the result intent's data.
                            Intent pick_intent = new Intent(Intent.ACTION_PICK, null);
                            pick_intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pick_intent, PHOTO_PICK);
                        }
                    } else {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            Intent pick_intent = new Intent(Intent.ACTION_PICK, null);
                            pick_intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pick_intent, PHOTO_PICK);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };
    PhotoUtil photoUtil;

    /**
     * REQUEST_PERMISSION has no case in onActivityResult, so after permissions are granted the
     * owner must choose the photo source again.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * Runs the image chain: a camera or gallery result goes to the crop screen, and the crop
     * result is shown and uploaded. Only the camera case checks RESULT_OK, because its output file
     * exists even when the shot is cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PHOTO_CARMERA:
                if (resultCode != RESULT_OK) break;
                // The same tempFile and authority as when the camera was started, so this URI
                // points at the picture the camera just wrote.
                Uri photoURI = FileProvider.getUriForFile(AddGoodsActivity.this,
                        getApplicationContext().getPackageName() + ".provider", tempFile);
                startPhotoZoom(photoURI, 300);
                break;
            case PHOTO_PICK:
                if (data != null) startPhotoZoom(data.getData(), 300);
                break;
            case PHOTO_CUT:
                if (data != null) setPicToView(data);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the system crop activity for a square crop. With size 300 the result is a 300 by 300
     * bitmap, and "return-data" makes it come back in the result extras under "data", which
     * setPicToView reads. The grant flags let the crop app read and write a FileProvider URI.
     */
    private void startPhotoZoom(Uri uri, int size) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_CUT);
    }

    /**
     * A crop result without extras is ignored, so nothing is shown or uploaded.
     */
    private void setPicToView(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bmp = extras.getParcelable("data");
            saveCropPic(bmp);
        }
    }


    private Bitmap xuanze_touxiang; //本地图片

    /**
     * Shows the cropped bitmap at once but uploads it in the background. string_path_1 changes
     * only when the upload succeeds, so until then it keeps its earlier value, such as a lookup
     * URL.
     */
    private void saveCropPic(Bitmap photo) {
        String imgString = NewBitmapUtils.bitmapToBase64(photo).trim();

        shehuiAddGoodIvLogo.setImageBitmap(photo);
        setImgByStr(imgString, "addGoodLogo", 1);
    }

    /**
     * Posts the image to "Base.saveImages" as base64 with imgName as the path. On code "0" it
     * takes "data.path" from the response as the new string_path_1. That path then differs from
     * String_path_1_selected, so uploadGoods treats the photo as changed.
     */
    public void setImgByStr(String imgStr, String imgName, int i) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);
        params.put("type", "base64");

        okgo<String> okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(AddGoodsActivity.this, KeyConstants.str_common_url, params, "退款图片上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_vo zhaopian = gson_er.fromJson(data, zhuce_vo.class);
                        string_path_1 = zhaopian.getPath();
                    } else {
                        ToastUtil.show(getApplicationContext(), "本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Group end time in milliseconds as a string, set by the date picker or by getGoodsInfo and
     * sent as "groupTime"; empty until then.
     */
    private String str_time_chuo = "";

    /**
     * Opens the category popup. The category request starts before the popup is shown, and the
     * grid's adapter is attached only when the response arrives, so the popup may appear empty for
     * a moment. Taps outside do not close this popup.
     */
    public void popwindow() {
        // 用于PopupWindow的View
        View contentViewPop = LayoutInflater.from(this).inflate(R.layout.adaper_goods_add_cate, null);
        xRecyclerView = (RecyclerView) contentViewPop.findViewById(R.id.rv_add_good_rv);

        getCateAdd();

        mPopupWindowRfundReason = new PopupWindow(contentViewPop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        mPopupWindowRfundReason.setTouchable(true);
        mPopupWindowRfundReason.setOutsideTouchable(false);

        // 设置点击窗口外边窗口消失
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the whole activity while the popup is up; popupDismissListener restores full
        // opacity when it closes.
        backgroundAlpha(0.5f);

        // 设置popWindow的显示和消失动画
        mPopupWindowRfundReason.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindowRfundReason.showAtLocation(contentViewPop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //popupWindow消失监听方法
        mPopupWindowRfundReason.setOnDismissListener(new popupDismissListener());

    }

    //为了解决popupwindow背景半透明的问题
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0 (transparent) to 1 (opaque), not
        // of the popup itself.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //popupWindow消失监听
    class popupDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Shared by the category popup and the lookup picker, so closing either one undims the
         * window.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Category entries as maps with "id" and "text"; both the grid adapter and its click handler
     * read from this one list.
     */
    private List<Map<String, String>> list = new ArrayList<>();


    //获取添加的商品的分类
    public void getCateAdd() {
        // Posts "Shop.getCommunityCateList" with the session, rebuilds list from the response and
        // shows it as a three-column grid in the open popup. xRecyclerView must already have been
        // set by popwindow.
        final Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.getCommunityCateList");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());


        okgo<AddGoodsCateJB> okGoRequest = new okgo<>();
        okGoRequest.okgohttp(AddGoodsActivity.this, KeyConstants.str_common_url, map, AddGoodsCateJB.class, "添加商品的分类");
        okGoRequest.callBack(new Cc<AddGoodsCateJB>() {
            @Override
            public void CallBack(final AddGoodsCateJB tClass) {
                list.clear();
                for (int sp = 0; sp < tClass.getData().size(); sp++) {
                    HashMap<String, String> map_shangpin = new HashMap<>();
                    map_shangpin.put("id", tClass.getData().get(sp).getId());
                    map_shangpin.put("text", tClass.getData().get(sp).getTitle());

                    list.add(map_shangpin);
                }


                xRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                adapter_heng = new MyAdapter_hengxiang((List<Map<String, String>>) list);
                xRecyclerView.setAdapter(adapter_heng);


            }

        });

    }

    /**
     * Category grid adapter. mDatas is the same object as list, so the count and the bound text
     * always come from the same entries.
     */
    class MyAdapter_hengxiang extends RecyclerView.Adapter<MyAdapter_hengxiang.MyViewHolder> {

        private List<Map<String, String>> mDatas;

        public MyAdapter_hengxiang(List<Map<String, String>> mList) {
            mDatas = mList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.adaper_goods_add_cate_item, parent, false);
            MyViewHolder holder = new MyViewHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Reads the outer list directly. This matches mDatas only because getCateAdd passes
            // that same list to the constructor.
            holder.tv_good_content.setText(list.get(position).get("text"));

            holder.tv_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a category stores its id for upload, shows its title and closes the
                    // popup.
                    str_cate_id = list.get(position).get("id");
                    selecteTvCated.setText(list.get(position).get("text"));
                    mPopupWindowRfundReason.dismiss();
                }
            });


        }


        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {


            LinearLayout tv_ll;
            TextView tv_good_content;

            public MyViewHolder(View view) {
                super(view);
                tv_ll = (LinearLayout) view.findViewById(R.id.good_add_catergrey_pop_item);
                tv_good_content = ((TextView) view.findViewById(R.id.tv_good_content));

            }
        }
    }


    //上传商品的数据
    public void uploadGoods() {
        // Builds and validates the add or edit request in order: category, image, title (checked
        // only when the photo is unchanged), price, then stock when not ample. Each failure shows
        // a toast and returns before any request is sent.
        final Map<String, String> map = new HashMap<>();
        // Opened with a goods id, the screen edits that goods instead of adding one.
        map.put("method", goods_id == null ? "Shop.addGoods" : "Shop.editGoods");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("codeId", result_id);
        map.put("code", addGoodScanTv.getText().toString());
        if (goods_id != null) {
            map.put("goodsId", goods_id);
        }


        // For example, group buying on with price "9.9" adds cheapPrice "9.9", groupTime and
        // groupMember, and cheap becomes "0". The switches never allow both group buying and the
        // special price, so cheapPrice is written by at most one of the two branches.
        map.put("groupShow", group_switch);

        if ("1".equals(group_switch)) {
            map.put("cheapPrice", groupByingEditextPrice.getText().toString());
            map.put("groupTime", str_time_chuo);
            map.put("groupMember", groupByingEditext.getText().toString());
        }

        if (boo_tejia) {
            map.put("cheap", "1");
            map.put("cheapPrice", teJiaEditext.getText().toString());
        } else {
            map.put("cheap", "0");
        }

        // A missing category, either empty or the id "0", stops the upload before anything else is
        // checked.
        if (TextUtils.isEmpty(str_cate_id)) {
            Toast.makeText(AddGoodsActivity.this, "请选择分类", Toast.LENGTH_SHORT).show();
        } else {
            if ("0".equals(str_cate_id)) {
                Toast.makeText(AddGoodsActivity.this, "请选择分类", Toast.LENGTH_SHORT).show();
            } else {
                map.put("cateId", str_cate_id);

                if (TextUtils.isEmpty(string_path_1)) {
                    Toast.makeText(AddGoodsActivity.this, "请上传商品图", Toast.LENGTH_SHORT).show();
                } else {
                    map.put("goodsThumb", string_path_1);

                    // Worked case: a lookup gave name "A" and image URL u. If both are unchanged,
                    // type is the lookup's type. Renaming to "B" sends an empty type. Uploading a
                    // new photo replaces string_path_1 with the server path, so it no longer
                    // equals u and type is sent empty too.
                    if (!TextUtils.isEmpty(String_path_1_selected)) {
                        if (String_path_1_selected.equals(string_path_1)) {

                            Log.e("灵异事件", "" + addGoodsEdCatergrey.getText());

                            // Only this branch rejects an empty title; in the other two branches
                            // an empty title is sent as is.
                            if (TextUtils.isEmpty("" + addGoodsEdCatergrey.getText())) {
                                Toast.makeText(AddGoodsActivity.this, "请输入商品名称", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                map.put("goodsTitle", "" + addGoodsEdCatergrey.getText().toString());

                                // string_1_name_selected is never null here, because every lookup
                                // path sets it together with String_path_1_selected.
                                if (string_1_name_selected.equals("" + addGoodsEdCatergrey.getText())) {//照片和商品名称都没有改变
                                    map.put("type", type_distribution_id);
                                } else {
                                    map.put("type", "");
                                }
                            }

                        } else {//照片改变
                            map.put("type", "");
                            map.put("goodsTitle", "" + addGoodsEdCatergrey.getText().toString()); // the name goes with a changed photo too
                        }
                    } else {
                        map.put("goodsTitle", "" + addGoodsEdCatergrey.getText().toString());
                        map.put("type", "");
                    }


                    if (boo) {
                        map.put("recommend", "1");
                    } else {
                        map.put("recommend", "0");
                    }

                    // The price must be entered even if a lookup left it blank because the server
                    // price was "0.00".
                    if (TextUtils.isEmpty(shehuiEdtextPriceGoodAdd.getText().toString())) {
                        Toast.makeText(AddGoodsActivity.this, "请输入价格", Toast.LENGTH_SHORT).show();
                    } else {
                        map.put("sellPrice", shehuiEdtextPriceGoodAdd.getText().toString());

                        // Stock is sent only when goods are not ample, and in that case it is
                        // required.
                        if (goodsAmple) {
                            map.put("goodsAmple", "1");
                        } else {
                            map.put("goodsAmple", "0");
                            if (TextUtils.isEmpty(shehuiEdtextKucunGoodAdd.getText().toString())) {
                                Toast.makeText(AddGoodsActivity.this, "请选择库存", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                map.put("goodsStock", shehuiEdtextKucunGoodAdd.getText().toString());
                            }
                        }

                        // This local Boolean hides the boo field only inside this block; the
                        // recommend value was already put into the map above.
                        Boolean boo = checkboxZhifuAddGoods.isChecked();
                        if (boo) {
                            map.put("online", "1");
                        } else {
                            map.put("online", "0");
                        }


                        // Sends without the loading-circle variant. Response code "0" toasts
                        // success and closes the screen; any other code shows the server's "msg".
                        okgo<String> okGoRequest = new okgo<>();
                        okGoRequest.okgohttpObjectNoCircle(AddGoodsActivity.this, KeyConstants.str_common_url, map, "上传商品");
                        okGoRequest.callBackObject(new CcObject<String>() {
                            @Override
                            public void CallBackObject(String result) {
                                try {
                                    JSONObject obj = new JSONObject(result);
                                    String code = obj.getString("code");
                                    Log.w("State", code + "/");

                                    if ("0".equals(code.trim())) {
                                        ToastUtil.show(AddGoodsActivity.this, "上传成功！");
                                        finish();

                                    } else {
                                        String msg = obj.getString("msg");
                                        ToastUtil.show(AddGoodsActivity.this, msg);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }


                }


            }
        }


    }

    /**
     * Adapter for the lookup picker. Each tile shows a candidate's image and name, plus the
     * distributor name for type "2" entries.
     */
    class MyAdapter_hengxiang2 extends RecyclerView.Adapter<MyAdapter_hengxiang2.MyViewHolder2> {

        private List<ScanAddGoodsJB.DataBean> mDatas;

        public MyAdapter_hengxiang2(List<ScanAddGoodsJB.DataBean> mList) {
            mDatas = mList;
            Log.e("搜索到的商品", mList.size() + "///");

        }

        @Override
        public MyViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getApplicationContext())
                    .inflate(R.layout.scan_goods_item, parent, false);
            MyViewHolder2 holder2 = new MyViewHolder2(view);
            return holder2;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder2 holder2, final int position) {


            if ("2".equals(mDatas.get(position).getType())) {
                holder2.tv_distribution_name.setVisibility(View.VISIBLE);
                holder2.tv_distribution_name.setText(mDatas.get(position).getDistributorName());
            } else {
                holder2.tv_distribution_name.setVisibility(View.GONE);
            }

            Glide.with(AddGoodsActivity.this)
                    .load(mDatas.get(position).getImg())
                    .bitmapTransform(new CropSquareTransformation(AddGoodsActivity.this))
                    .into(holder2.scan_goods_iv);

            holder2.scan_goods.setText(mDatas.get(position).getGoodsName().toString());
            Log.e("复制商品", holder2.scan_goods.getText().toString());


            // Choosing a candidate closes the picker and fills the form the same way a single
            // lookup result does. That includes type_distribution_id and both "selected" fields,
            // so later edits can be detected.
            holder2.ll_pop_scan_result.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getmPopupWindowDetial.dismiss();

                    type_distribution_id = mDatas.get(position).getType();
                    addGoodScanTv.setText(mDatas.get(position).getCode().toString());

                    addGoodsEdCatergrey.setText(mDatas.get(position).getGoodsName().toString());
                    string_1_name_selected = mDatas.get(position).getGoodsName().toString();


                    // The same "0.00" rule as the single-result path: a zero server price leaves
                    // the typed price alone.
                    if (!"0.00".equals(mDatas.get(position).getPrice().toString())) {
                        shehuiEdtextPriceGoodAdd.setText(mDatas.get(position).getPrice().toString());
                    }

                    string_path_1 = mDatas.get(position).getImg();
                    String_path_1_selected = mDatas.get(position).getImg();

                    Glide.with(getApplicationContext())
                            .load(mDatas.get(position).getImg())
                            .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                            .into(shehuiAddGoodIvLogo);
                    str_cate_id = mDatas.get(position).getCateId();
                    cate_name = mDatas.get(position).getCateName();
                    selecteTvCated.setText(cate_name);

                    result_id = mDatas.get(position).getCodeId();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        class MyViewHolder2 extends RecyclerView.ViewHolder {

            ImageView scan_goods_iv;
            TextView scan_goods;
            LinearLayout ll_pop_scan_result;
            TextView tv_distribution_name;

            public MyViewHolder2(View view) {
                super(view);
                tv_distribution_name = (TextView) view.findViewById(R.id.distribution_name_tv);
                scan_goods_iv = (ImageView) view.findViewById(R.id.scan_goods_iv);
                scan_goods = ((TextView) view.findViewById(R.id.scan_goods_tvvvvv));
                ll_pop_scan_result = ((LinearLayout) view.findViewById(R.id.ll_pop_scan_result));

            }
        }
    }

    /**
     * Set by popuindowDtialW and dismissed from the picker adapter's click handler, so it must be
     * assigned before any picker tile can be tapped.
     */
    PopupWindow getmPopupWindowDetial;

    //展示扫码结果的popuindow
    public void popuindowDtialW() {
        // 用于PopupWindow的View

        View scan_goods_list_item_pop = LayoutInflater.from(this).inflate(R.layout.scan_goods_list_item_pop, null);

        // Builds the lookup picker from dataBeans in a three-column grid. Unlike the category
        // popup, an outside tap closes it. It sits 200 pixels above the bottom edge.
        rv_pop_selected_goods_result = (RecyclerView) scan_goods_list_item_pop.findViewById(R.id.rv_pop_selected_goods_result);

        rv_pop_selected_goods_result.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter_heng2 = new MyAdapter_hengxiang2((List<ScanAddGoodsJB.DataBean>) dataBeans);
        rv_pop_selected_goods_result.setAdapter(adapter_heng2);
        adapter_heng2.notifyDataSetChanged();

        getmPopupWindowDetial = new PopupWindow(scan_goods_list_item_pop, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        getmPopupWindowDetial.setTouchable(true);
        getmPopupWindowDetial.setOutsideTouchable(true);

        // 设置点击窗口外边窗口消失
        getmPopupWindowDetial.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.5f);

        // 设置popWindow的显示和消失动画
        getmPopupWindowDetial.setAnimationStyle(R.style.touxiang_PopupAnimation);
        getmPopupWindowDetial.showAtLocation(scan_goods_list_item_pop, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);

        //popupWindow消失监听方法
        getmPopupWindowDetial.setOnDismissListener(new popupDismissListener());

    }

    /**
     * Category name of the chosen lookup result; it is only displayed, since the category id in
     * str_cate_id is what gets uploaded.
     */
    String cate_name;

    /**
     * Date-and-time picker for the group end. The year range is limited to 5, and only pressing
     * confirm changes the stored time.
     */
    public void popwindow2() {
        // 时间选择器对话框
        DatePickDialog dialog = new DatePickDialog(this);
        // 设置上下年分限制
        dialog.setYearLimt(5);
        // 设置标题
        dialog.setTitle("选择时间");
        // 设置类型
        dialog.setType(DateType.TYPE_ALL);
        // 设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        // 设置选择回调
        dialog.setOnChangeLisener(null);
        // 设置点击确定按钮回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // date.getTime() gives milliseconds since the epoch; that number, as a string,
                // becomes "groupTime".
                str_time_chuo = String.valueOf(date.getTime());
                Log.e("拼团日期", String.valueOf(date.getTime()));


                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//设置样式
                groupByingTime.setText(simpleDateFormat.format(date).toString());


            }
        });
        dialog.show();

    }


    //查询修改商品信息
    public void getGoodsInfo() {
        // Loads the goods being edited via "Shop.getGoodsInfo" and prefills title, category,
        // image, price, stock and promotion switches. The lookup fields String_path_1_selected,
        // string_1_name_selected and result_id are left untouched, so an unchanged edit sends an
        // empty type and codeId.
        final Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.getGoodsInfo");
        map.put("goodsId", goods_id);
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());


        okgo<GetGoodsInfoJB> okGoRequest = new okgo<>();
        okGoRequest.okgohttp(AddGoodsActivity.this, KeyConstants.str_common_url, map, GetGoodsInfoJB.class, "查询修改商品信息");
        okGoRequest.callBack(new Cc<GetGoodsInfoJB>() {
            @Override
            public void CallBack(GetGoodsInfoJB tClass) {
                addGoodsEdCatergrey.setText(tClass.getData().getGoodsTitle());

                str_cate_id = tClass.getData().getCateId();
                Glide.with(getApplicationContext())
                        .load(tClass.getData().getGoodsThumb())
                        .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                        .into(shehuiAddGoodIvLogo);
                // The stored thumbnail path counts as an uploaded image, so editing without a new
                // photo passes the image check.
                string_path_1 = tClass.getData().getGoodsThumb();

                Log.e("商品默认分类", tClass.getData().getCateName());
                selecteTvCated.setText(tClass.getData().getCateName());

                shehuiEdtextPriceGoodAdd.setText(tClass.getData().getSellPrice());

                shehuiEdtextKucunGoodAdd.setText(tClass.getData().getGoodsStock());

                // Setting the checkbox fires its listener, which also updates goodsAmple; the
                // visibility lines repeat what the listener does.
                if ("1".equals(tClass.getData().getGoodsAmple())) {
                    shehuiAddGoodCheck.setChecked(true);
                    shehuiEdtextKucunGoodAdd.setVisibility(View.GONE);
                } else {
                    shehuiAddGoodCheck.setChecked(false);
                    shehuiEdtextKucunGoodAdd.setVisibility(View.VISIBLE);
                }

                // Recommend takes precedence: when it is on, the group and special-price values
                // from the server are not applied and those switches keep their current state.
                if ("1".equals(tClass.getData().getRecommend())) {
                    openStatusIv.setImageResource(R.mipmap.open_stutas_green);
                    boo = true;
                } else {
                    boo = false;
                    openStatusIv.setImageResource(R.mipmap.swift_grey);

                    if ("1".equals(tClass.getData().getGroupShow())) {
                        group_switch = "1";
                        groupByingEditext.setVisibility(View.VISIBLE);
                        groupByingTime.setVisibility(View.VISIBLE);
                        groupByingCheckbox.setText("开通");
                        // Checking the group box here fires its listener too, which reveals the
                        // group price field and switches off the special price and recommend.
                        groupByingCheckbox.setChecked(true);
                        groupRrNumber.setVisibility(View.VISIBLE);
                        groupRrNumberLine.setVisibility(View.VISIBLE);
                        rrTimeLine.setVisibility(View.VISIBLE);
                        rrTime.setVisibility(View.VISIBLE);
                        // Group buying and the special price share the server field cheapPrice,
                        // just as uploadGoods sends either one under that key.
                        groupByingEditextPrice.setText(tClass.getData().getCheapPrice());

                        str_time_chuo = tClass.getData().getGroupTime();

                        groupByingTime.setText(tClass.getData().getGroupTimeText());
                    } else {
                        groupByingEditext.setVisibility(View.GONE);
                        groupByingTime.setVisibility(View.GONE);
                        group_switch = "0";
                        groupByingCheckbox.setText("关闭");
                        groupByingCheckbox.setChecked(false);
                        groupRrNumber.setVisibility(View.GONE);
                        groupRrNumberLine.setVisibility(View.GONE);
                        rrTimeLine.setVisibility(View.GONE);
                        rrTime.setVisibility(View.GONE);
                        str_time_chuo = "";
                        groupByingEditextPrice.setVisibility(View.GONE);

                        if ("1".equals(tClass.getData().getCheap())) {
                            boo_tejia = true;
                            teJiaEditext.setVisibility(View.VISIBLE);
                            teJiaEditext.setText(tClass.getData().getCheapPrice());
                            teJiaContent.setText("开通");
                            teJiaContent.setChecked(true);
                        } else {
                            boo_tejia = false;
                            teJiaEditext.setVisibility(View.GONE);
                            // The special price is loaded into the hidden field even when it is
                            // off, so switching it on shows the stored value.
                            teJiaEditext.setText(tClass.getData().getCheapPrice());
                            teJiaContent.setText("关闭");
                            teJiaContent.setChecked(false);
                        }

                    }
                }
            }
        });


    }

}
