/*
 * Runs a refund request screen for one order item. On launch it shows the shop, item, quantity and
 * thumbnail from the launch extras, then asks the server for the maximum refundable amount and
 * count. The user must choose a goods state (1 or 2) before the reason list can load for that
 * state. Up to three photos can be attached: each one is uploaded as base64 as soon as it is
 * picked, and the returned server path is kept in its slot. Submitting checks that a reason is
 * chosen, that the maximum has arrived and that the amount is within it. It then posts the refund
 * with the slot paths joined by commas.
 */
package com.example.hp.cloudbying.refund;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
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
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
import com.example.hp.cloudbying.owner.shezhi.Tan_touxiangActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.BitmapToRound_Util;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.BitmapUtils;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.Bitmapbase64;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.refund.adapter.PopupWindowRefundReasonAdapter;
import com.example.hp.cloudbying.refund.adapter.RefundMoneyAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.MyRefundMoneyPWD;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.RefundMoneyMaxJb;
import com.example.hp.cloudbying.utils.bean.RefundReasonJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

/**
 * Fields marked BindView stay null until ButterKnife.bind runs in onCreate. Nothing that touches a
 * view may run before that call.
 */
public class RefunMoneyActivityNoAll extends AppCompatActivity {
    private static final String TAG = "RefunMoneyActivityNoAll";

    @BindView(R.id.ll_title_refund_part_part_back8)
    ImageView llTitleRefundPartPartBack8;
    @BindView(R.id.ll_title_refund_view8)
    View llTitleRefundView8;
    @BindView(R.id.ll_title_refund8)
    LinearLayout llTitleRefund8;
    @BindView(R.id.company_tv_name_all_all8888)
    TextView companyTvNameAllAll8888;
    @BindView(R.id.refund_sale_iv_thumb_goods_child_refund_detial888)
    ImageView refundSaleIvThumbGoodsChildRefundDetial888;
    @BindView(R.id.refund_tv_name_goods_1_refund_detial888)
    TextView refundTvNameGoods1RefundDetial888;
    @BindView(R.id.refund_tv_goods_number_refund_detial888)
    TextView refundTvGoodsNumberRefundDetial888;
    @BindView(R.id.match_tv_commite8)
    TextView matchTvCommite8;
    @BindView(R.id.application_ll_refun_all_all8)
    LinearLayout applicationLlRefunAllAll8;
    @BindView(R.id.xiugai_mima_tian222)
    RelativeLayout xiugaiMimaTian222;
    @BindView(R.id.tv_goods_static_content888)
    TextView tvGoodsStaticContent888;
    @BindView(R.id.rv_please_select_reson_refund_goods_static8)
    RelativeLayout rvPleaseSelectResonRefundGoodsStatic8;
    @BindView(R.id.reason_tv_selected_refund8)
    TextView reasonTvSelectedRefund8;
    @BindView(R.id.rv_please_select_reson_refund8)
    RelativeLayout rvPleaseSelectResonRefund8;
    @BindView(R.id.tv_max_refund_money8)
    TextView tvMaxRefundMoney8;
    @BindView(R.id.money_tv_all_all8_editext)
    EditText moneyTvAllAll8Editext;
    @BindView(R.id.money_tv_all_all8)
    TextView moneyTvAllAll8;
    @BindView(R.id.image18)
    ImageView image18;
    @BindView(R.id.image28)
    ImageView image28;
    @BindView(R.id.image38)
    ImageView image38;
    @BindView(R.id.selected_img_ll8)
    LinearLayout selectedImgLl8;
    @BindView(R.id.editext_refund_shuoming8)
    EditText editextRefundShuoming8;
    private RefundMoneyAdapter refundMoneyAdapter;
    private PopupWindowRefundReasonAdapter getmPopupWindowRefundReasonAdapter;
    /**
     * Built anew on every popwindow call. The done button and dismiss listener act on whichever
     * instance this field holds at that moment.
     */
    private PopupWindow mPopupWindowRfundReason;
    private PopupWindow mPopupWindowGoods;

    /**
     * Built anew each time the entered amount is above the maximum. Its clicks go to
     * itemsOnClickPW.
     */
    MyRefundMoneyPWD myRefundMoneyPWD;

    /**
     * Is 0 until a box is ticked in the goods-state popup, then 1 or 2. It is sent as "gs" on
     * submit and as the reason-list type. The reason popup is refused while it is 0.
     */
    int goods_stutic = 0;
    private List<HashMap<String, Object>> imageItem;
    private SimpleAdapter simpleAdapter;
    private HashMap<String, Object> map;
    private String img_url = "";
    private List<String> path_img = new ArrayList<>();
    private List base64_img = new ArrayList<>();

    /**
     * maxMaoey stays null until the getOneMoney response arrives. Submit stops while it is null,
     * and an empty amount field falls back to it.
     */
    private String maxMaoey, session, company_name, goods_name, number, url_img;
    /**
     * Holds the "order_id" extra and is sent as orderId by both getOneMoney and reFundApplication.
     */
    String my_fund_id;
    /**
     * Set from the getOneMoney response and is 0 before that. It is always what reaches the server
     * as refundNumber.
     */
    private int max_number;

    /**
     * Photo slot (1 to 3) that the next picked image fills. A tap on image18, image28 or image38
     * sets it before the chooser opens, and lujing reads it when the result comes back.
     */
    private int i = 1;

    /**
     * Stays empty until a reason checkbox is ticked. Submit shows a toast and stops while it is
     * empty.
     */
    private String reason_id = "";
    private XRecyclerView xRecyclerView;
    private final int IMAGE_OPEN = 1;
    private Bitmap xuanze_touxiang;
    private String order_id;
    private String pathImage;
    String goods_id_all = "";
    /**
     * Sent as orderGoodsId when fetching the maximum and as orderGoodsIds on submit.
     */
    private String goods_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refun_money_no_all);
        ButterKnife.bind(this);

        // The decimal flag lets fractional amounts such as 12.5 be typed; BigDecimal parses them
        // at submit time.
        moneyTvAllAll8Editext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ACache.get(this);
        // The session is read once here and reused by every request this screen makes.
        session = HawkUtil.getInstance().getSetUserSession_intent().getSession();
        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not put, so each of these
        // fields may be null.
        my_fund_id = intent.getStringExtra("order_id");
        company_name = intent.getStringExtra("company_name");
        goods_name = intent.getStringExtra("goods_name");
        number = intent.getStringExtra("number");
        url_img = intent.getStringExtra("url_img");
        goods_id = intent.getStringExtra("goods_id");

        companyTvNameAllAll8888.setText(company_name);
        refundTvNameGoods1RefundDetial888.setText(goods_name);
        // Prefixes the count, so a number extra of "3" displays as "x3".
        refundTvGoodsNumberRefundDetial888.setText("x" + number);

        // Loads with the application context, so the request follows the app lifecycle rather than
        // this activity. The image is cropped square.
        Glide.with(getApplicationContext())
                .load(url_img)
                .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                .into(refundSaleIvThumbGoodsChildRefundDetial888);

        // These must exist before any photo slot is tapped, because the chooser listener uses
        // both.
        mPermissionsChecker = new PermissionsChecker(this);
        photoUtil = new PhotoUtil(this);
        Log.e(TAG, "onCreate: session");

        // Runs once per launch. Its response fills maxMaoey and max_number, which submit needs.
        getOneMoney();
    }

    /**
     * Shows the camera/gallery chooser at the bottom, anchored to the xiugai_mima_tian222 layout.
     * The caller must set the slot i first; the choice itself is handled by itemsOnClick.
     */
    private void updatehead() {

        // 实例化图片选择弹出框
        menuWindow = new Tan_touxiangActivity(this, itemsOnClick);

        // 显示窗口，设置layout在PopupWindow中显示的位置
        menuWindow.showAtLocation((View) findViewById(R.id.xiugai_mima_tian222),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Replaced on every updatehead call. itemsOnClick dismisses whichever instance is current.
     */
    private Tan_touxiangActivity menuWindow; // 自定义的头像编辑弹出框

    /**
     * 为弹出窗口实现监听类 头像选择
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dismisses the chooser before branching, so it closes whichever button was hit.
            menuWindow.dismiss();
            // shouji opens the camera and xiangce opens the gallery. On API 23 and above, a lack
            // of any entry in PERMISSIONS opens the permission screen instead, and nothing resumes
            // the choice afterwards, so the user must tap the slot again.
            switch (v.getId()) {
                case R.id.shouji:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // Keeps the path returned by takePhoto. The camera branch of
                            // onActivityResult, under request code 0, checks that this file
                            // exists.
                            tu_lujing = photoUtil.takePhoto(0);
                        }
                    } else {
                        tu_lujing = photoUtil.takePhoto(0);
                    }

                    break;
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Gallery results come back under RESULT_LOAD_IMAGE (200), kept apart
                            // from 0 for the camera and REQUEST_PERMISSION (4).
                            startActivityForResult(i, RESULT_LOAD_IMAGE);
                        }
                    } else {
                        Intent i = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, RESULT_LOAD_IMAGE);
                    }
                    break;
                default:
                    break;
            }
        }

    };


    private PhotoUtil photoUtil;
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker;

    /**
     * Checked as a group: lacking storage read, storage write or camera all route to the
     * permission screen.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    private Bitmap bmp;

    /**
     * The result for REQUEST_PERMISSION is not handled in onActivityResult, so granting alone does
     * not open the camera or gallery.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch ignores resultCode and judges success by whether the file at tu_lujing
        // exists. A cancelled shot leaves no file and does nothing, while an empty tu_lujing shows
        // the yuntu toast.
        if (requestCode == 0) {
            //相机回调
            if (!"".equals(tu_lujing)) {
                try {
                    File f = new File(tu_lujing);
                    if (f.exists()) {
                        lujing(tu_lujing);
                    }
                } catch (Exception e) {
                    Log.e("dev", "头像拍照异常！！！");
                }
            } else {
                yuntu();
            }
        }
        // The gallery branch needs RESULT_OK and a non-null intent, so a cancelled pick falls
        // through silently.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {

            Uri selectedImage = data.getData();
            // The MediaStore DATA column gives a filesystem path, which lujing then decodes from
            // disk. A null cursor shows the yuntu toast.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (null == cursor) {
                yuntu();
            } else {
                // Reads only the first row of the query.
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                if (!"".equals(picturePath)) {
                    lujing(picturePath);
                }
            }
        }
    }

    /**
     * Last image path in use. takePhoto sets it before the camera opens, and lujing overwrites it
     * with whatever path it processes.
     */
    private String tu_lujing = "";

    /**
     * Decodes a preview sampled for 200x200 into slot i's ImageView. It then hands the file path
     * to Bitmapbase64 and uploads the result tagged with the same slot number. For example, i = 2
     * shows the preview in image28, and a successful upload fills string_path_2. Picking again for
     * a slot replaces its path once the new upload succeeds.
     */
    private void lujing(String tuming) {
        if (!"".equals(tuming)) {
            tu_lujing = tuming;
            BitmapToRound_Util util = new BitmapToRound_Util();
            Bitmap bitmap_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 200, 200);
            xuanze_touxiang = bitmap_touxiang;
            if (i == 1) {
                image18.setImageBitmap(xuanze_touxiang);
                setImgByStr(Bitmapbase64.bitmapToBase64(tuming), "order", 1);
            } else if (i == 2) {
                image28.setImageBitmap(xuanze_touxiang);

                String tu2_basse64 = Bitmapbase64.bitmapToBase64(tuming);
                setImgByStr(tu2_basse64, "order", 2);
            } else if (i == 3) {
                image38.setImageBitmap(xuanze_touxiang);
                String tu3_basse64 = Bitmapbase64.bitmapToBase64(tuming);
                setImgByStr(tu3_basse64, "order", 3);
            }
        } else {
            yuntu();
        }
    }

    private String saveDir = Environment
            .getExternalStorageDirectory().getPath() + "/temp_image";
    /**
     * Request code for gallery picks.
     */
    private int RESULT_LOAD_IMAGE = 200;

    /**
     * Toast asking the user to choose a local image, shown whenever no usable path is available.
     */
    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    /**
     * One handler for every bound clickable view. The view id selects the action.
     */
    @OnClick({R.id.image18, R.id.image28, R.id.image38, R.id.ll_title_refund_part_part_back8,
            R.id.rv_please_select_reson_refund8, R.id.match_tv_commite8, R.id.rv_please_select_reson_refund_goods_static8,
            R.id.application_ll_refun_all_all8})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.image18://图片1
                // The slot must be set before the chooser opens, because the result is delivered
                // later and lujing reads i then.
                i = 1;
                updatehead();
                break;
            case R.id.image28://图片2
                i = 2;
                updatehead();
                break;
            case R.id.image38://图片3
                i = 3;
                updatehead();
                break;
            case R.id.ll_title_refund_part_part_back8://返回键
                finish();
                break;
            case R.id.rv_please_select_reson_refund_goods_static8://选择商品状态
                popwindowGoodsState();
                break;
            case R.id.rv_please_select_reson_refund8:
                // Reasons are fetched by goods-state type, so the list cannot load while no state
                // is chosen.
                if (goods_stutic == 0) {
                    ToastUtil.show(this,"请先选择货物状态");
                }else {
                    popwindow(goods_stutic);
                }

                break;
            case R.id.match_tv_commite8://提交信息

                // 提交申请
                if (TextUtils.isEmpty(reason_id)) {
                    // Toast, then break, so no request is sent without a reason.
                    ToastUtil.show(this, "退款原因");
                    break;
                }
                // Joins the uploaded slot paths, skipping empty ones. Slots 1 and 3 filled gives
                // "p1,p3"; no uploads gives "". A photo whose upload has not returned yet is not
                // included.
                String str_path = "";
                if (!"".equals(string_path_1)) {
                    str_path = string_path_1;
                }
                if (!"".equals(string_path_2)) {
                    if ("".equals(str_path)) {
                        str_path = string_path_2;
                    } else {
                        str_path = str_path + "," + string_path_2;
                    }
                }
                if (!"".equals(string_path_3)) {
                    if ("".equals(str_path)) {
                        str_path = string_path_3;
                    } else {
                        str_path = str_path + "," + string_path_3;
                    }
                }
                Log.e(TAG, "onclick:str_path " + str_path);
                // The maximum comes from the asynchronous getOneMoney call, so a fast tap can
                // arrive before it.
                if (maxMaoey == null) {
                    ToastUtil.show(this, "正在获取最大退款金额，请稍后");
                    break;
                }
                // An empty field skips the check; reFundApplication then sends maxMaoey as the
                // amount.
                if (!TextUtils.isEmpty(moneyTvAllAll8Editext.getText().toString())) {
                    BigDecimal bigDecimal;
                    try {
                        bigDecimal = new BigDecimal(moneyTvAllAll8Editext.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "请输入正确的金额");
                        break;
                    }
                    // compareTo ignores scale and returns 1 only when the entry is larger. With a
                    // max of "100", "100.00" gives 0 and is submitted, while "120" gives 1, which
                    // opens the password popup and returns without submitting.
                    int result = bigDecimal.compareTo(new BigDecimal(maxMaoey));
                    if (1 == result) {
                        Log.e(TAG, "onclick:请重新输入=");
                        committePWMoney();
                        return;
                    }
                }
                // refundNumber is always max_number as text here, so the empty-number fallback
                // inside reFundApplication is not reached from this call.
                reFundApplication(1, goods_stutic, reason_id,
                        editextRefundShuoming8.getText().toString(), str_path,
                        goods_id, moneyTvAllAll8Editext.getText().toString(), java.lang.String.valueOf(max_number));
                break;
            default:
                break;
        }
    }

    /**
     * Server paths per photo slot. Each stays empty until that slot's upload returns code "0", and
     * a failed upload keeps the previous value.
     */
    private String string_path_1 = "", string_path_2 = "", string_path_3 = "";

    /**
     * @param imgStr 图片转BASE64字符串
     * @param imgName 图片名字
     * @param i 第几张图片
     */
    public void setImgByStr(String imgStr, String imgName, final int i) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);
        params.put("type", "base64");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(RefunMoneyActivityNoAll.this, KeyConstants.str_common_url, params, "退款图片上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // trim lets a code padded with whitespace still count as success.
                    if ("0".equals(obj.getString("code").trim())) {

                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_vo zhaopian = gson_er.fromJson(data,zhuce_vo.class);

                        if (i == 1){
                            string_path_1 = zhaopian.getPath();
                        }else if (i == 2){
                            string_path_2 = zhaopian.getPath();
                        }else if (i == 3){
                            string_path_3 = zhaopian.getPath();
                        }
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
     * Encodes the bitmap as JPEG at quality 100, then as Base64.DEFAULT, which wraps lines. It
     * returns null for a null bitmap or when an IOException is caught.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // toByteArray still works after close, since closing a ByteArrayOutputStream has
                // no effect, and the second close in finally is harmless for the same reason.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * On confirm, removes entry position from imageItem and path_img and refreshes simpleAdapter.
     * Both lists and the adapter must be set, and position must be a valid index in each list.
     */
    protected void dialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认移除已添加图片吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                imageItem.remove(position);
                path_img.remove(position);
                simpleAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 退款原因
     */
    public void popwindow(final int type) {
        //退款原因
        View popupView = LayoutInflater.from(RefunMoneyActivityNoAll.this).inflate(R.layout.popup_window_capute_refund_reason, null);
        // Builds the reason popup and a fresh adapter, then requests reasons for the given
        // goods-state type. The list fills only when the response arrives, so it is empty until
        // then.
        final TextView tv_finish_refund_reason = (TextView) popupView.findViewById(R.id.tv_finish_refund_reason);
        xRecyclerView = (XRecyclerView) popupView.findViewById(R.id.xrv_popuw_refund_reason);
        TextView view1 = (TextView) popupView.findViewById(R.id.tv_click_shut_up);
        getmPopupWindowRefundReasonAdapter = new PopupWindowRefundReasonAdapter(xRecyclerView);
        getRefundReason(type);//原因type
        getmPopupWindowRefundReasonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                switch (view.getId()) {
                    case R.id.goods_static_1_have_refund_reason:
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.goods_static_1_have_refund_reason);
                        // Single choice: every flag is cleared, then only the tapped item is set.
                        // The click position is one ahead of the data index, so position 1 maps to
                        // item 0.
                        if (checkBox.isChecked()) {
                            for (RefundReasonJB.DataBean item : getmPopupWindowRefundReasonAdapter.getDatas()) {
                                item.setaBoolean(false);
                            }
                            getmPopupWindowRefundReasonAdapter.getDatas().get(i - 1).setaBoolean(true);

                            // reason_id changes only on a check. Unticking a box leaves the
                            // earlier reason_id in place.
                            reason_id = getmPopupWindowRefundReasonAdapter.getDatas().get(i - 1).getId();

                            getmPopupWindowRefundReasonAdapter.notifyDataSetChanged();
                            reasonTvSelectedRefund8.setText(checkBox.getText().toString());
                        }
                        break;

                }
            }
        });
        tv_finish_refund_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowRfundReason.dismiss();
            }
        });
        // Focusable, and outside touches do not close it. The empty BitmapDrawable background is
        // set alongside these.
        mPopupWindowRfundReason = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowRfundReason.setTouchable(true);
        mPopupWindowRfundReason.setOutsideTouchable(false);
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the whole window to half opacity. popupDismissListener brings it back to 1 when the
        // popup closes.
        backgroundAlpha(0.5f);//0.0-1.0
        mPopupWindowRfundReason.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindowRfundReason.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindowRfundReason.setOnDismissListener(new popupDismissListener());
    }

    public void popwindowGoodsState() {
        //商品状态
        View popupView = LayoutInflater.from(RefunMoneyActivityNoAll.this).inflate(R.layout.popup_window_capute_refund_goods_stutic, null);
        // The two boxes are made mutually exclusive by their listeners. goods_stutic changes as
        // soon as a box is ticked, but the on-screen label updates only when the done text is
        // tapped.
        final CheckBox checkBox1 = (CheckBox) popupView.findViewById(R.id.goods_static_1_have);
        final CheckBox checkBox2 = (CheckBox) popupView.findViewById(R.id.goods_static_2_no);
        TextView textView = (TextView) popupView.findViewById(R.id.hava_finish_tv_goods_stutic);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowGoods.dismiss();
                // Writes the label only for state 1 or 2. If nothing was ticked, the old text
                // stays.
                if (goods_stutic == 1) {
                    tvGoodsStaticContent888.setText(checkBox1.getText().toString());
                } else if (goods_stutic == 2) {
                    tvGoodsStaticContent888.setText(checkBox2.getText().toString());
                }

            }
        });
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unticking the other box fires its listener with false, which does nothing,
                    // so the two listeners cannot loop.
                    checkBox2.setChecked(false);
                    goods_stutic = 1;
                }

            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox1.setChecked(false);
                    goods_stutic = 2;
                }

            }
        });
        mPopupWindowGoods = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowGoods.setTouchable(true);
        mPopupWindowGoods.setOutsideTouchable(false);
        mPopupWindowGoods.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.5f);//0.0-1.0

        mPopupWindowGoods.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindowGoods.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindowGoods.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Shared by both popups to undo the 0.5 dim when either one closes.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


    /**
     * Sets the alpha of the whole activity window, from 0.0 to 1.0.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Posts Base.getRefundCause with the session and type. The adapter is attached to the list
     * only inside the callback, when data comes back.
     */
    public void getRefundReason(int type) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Base.getRefundCause");
        map.put("session", session);
        map.put("type", type + "");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp(RefunMoneyActivityNoAll.this, KeyConstants.str_common_url, map, RefundReasonJB.class, "获取退款原因接口");
        okGoRequest.callBack(new Cc<RefundReasonJB>() {
            @Override
            public void CallBack(RefundReasonJB tClass) {
                if (!"[]".equals(tClass.getData())) {
                    xRecyclerView.setAdapter(getmPopupWindowRefundReasonAdapter);
                    getmPopupWindowRefundReasonAdapter.setDatas(tClass.getData());
                    getmPopupWindowRefundReasonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 申请退货
     *
     * @param type           类型
     * @param gs             1有货,2 无货
     * @param cause          退货原因
     * @param desc           商品描述
     * @param orderGoodsIds  订单商品ID 组多退货商品ID,号隔开
     * @param refundMoney    申请退还金额 （单种）
     * @param refundNumber   申请退货数量 (单种)
     */
    public void reFundApplication(int type, int gs, String cause, String desc, String imgs,
                                  String orderGoodsIds, String refundMoney, String refundNumber) {
        // A blank amount falls back to maxMaoey, so an empty field with a max of "58.00" sends
        // "58.00". A blank count falls back to max_number.
        refundMoney = TextUtils.isEmpty(refundMoney) ? maxMaoey : refundMoney;
        refundNumber = TextUtils.isEmpty(refundNumber) ? max_number + "" : refundNumber;
        Map<String, String> map = new HashMap<>();
        map.put("method", "OrderShop.refund");
        map.put("session", session);
        // Always sends "1", whatever the type argument is.
        map.put("type", "1");
        map.put("orderId", my_fund_id);// 订单ID
        map.put("gs", gs + "");// 有无货
        map.put("cause", cause);// 退款or退货原因
        map.put("desc", desc);// 退货商品状态描述
        map.put("cause", cause);// 退货原因
        map.put("desc", desc);// 退货商品状态描述
        map.put("imgs", imgs);

        // Carries the single goods_id passed in from onclick.
        map.put("orderGoodsIds", orderGoodsIds);// 订单商品ID,多个以逗号隔开
        map.put("refundNumber", refundNumber + "");// 单个商品申请退还的数量
        map.put("refundMoney", refundMoney + "");// 申请退还的金额
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(RefunMoneyActivityNoAll.this, KeyConstants.str_common_url, map, "退货提交");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj_all = new JSONObject(result);
                    String code = obj_all.getString("code");
                    // The code is parsed before any branch runs. A non-numeric code throws here,
                    // and the catch logs it and shows a failure toast.
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    // Code "0" means success: the previous SelectRefundKindsActivity is closed if
                    // its static reference is set, then this screen closes too. Codes above 100000
                    // show the server msg. Any other non-zero code shows nothing.
                    if ("0".equals(code.trim())) {
                        String msg = obj_all.getString("msg");

                        ToastUtil.show(
                                RefunMoneyActivityNoAll.this, "已提交");

                        if (SelectRefundKindsActivity.selectRefundKindsActivity != null) {
                            SelectRefundKindsActivity.selectRefundKindsActivity.finish();
                        }
                        finish();

                    } else if (int_code > 100000) {
                        String msg = obj_all.getString("msg");
                        ToastUtil.show(RefunMoneyActivityNoAll.this,
                                msg);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "reFundApplication: ", e);
                    ToastUtil.show(RefunMoneyActivityNoAll.this, "提交失败，请稍后重试");
                }
            }
        });
    }


    /**
     * 获取单个商品最大退款金额 及商品单价
     */
    public void getOneMoney() {
        // Posts OrderShop.getOrderGoodsRefundMoney for this item and order. The response sets
        // maxMaoey, the "most refundable" label, max_number and the amount hint. Submit stays
        // blocked until this arrives.
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.getOrderGoodsRefundMoney");
        map.put("session", session);
        map.put("orderGoodsId", goods_id);//商品ID
        map.put("orderId", my_fund_id);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, map, RefundMoneyMaxJb.class, "获取商品金额 和 单价");
        okGoRequest.callBack(new Cc<RefundMoneyMaxJb>() {
            @Override
            public void CallBack(RefundMoneyMaxJb tClass) {
                if (!"[]".equals(tClass.getData())) {
                    maxMaoey = tClass.getData().getTotalMoney();
                    tvMaxRefundMoney8.setText("最多可退" + tClass.getData().getTotalMoney() + "元");
                    max_number = tClass.getData().getMaxNumber();
                    moneyTvAllAll8Editext.setHint(maxMaoey + "元");
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every ACTION_DOWN, the keyboard is hidden if the focused view is an EditText and the
        // touch lands outside it. The event is still passed on, so the tap reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
            Log.e(TAG, "dispatchTouchEvent: 你点击了空白的地方!");
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the touch against the field's window bounds with strict inequalities, so a tap
     * exactly on an edge counts as outside. For a field at left 20, top 300, width 200, height 50,
     * the field is hit when 20 < x < 220 and 300 < y < 350.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means there is no attached window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was forced open on screen.
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 输入密码
     */
    private void committePWMoney(){

        // Shows the password popup at the bottom, anchored to the same layout as the photo
        // chooser. Its clicks go to itemsOnClickPW.
        myRefundMoneyPWD = new MyRefundMoneyPWD(RefunMoneyActivityNoAll.this,itemsOnClickPW);

        //设置layout在PopupWindow中显示的位置
        myRefundMoneyPWD.showAtLocation((View) findViewById(R.id.xiugai_mima_tian222),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 为弹出窗口实现监听类 确定按钮监听方法
     */
    private View.OnClickListener itemsOnClickPW = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the confirm id is handled, and it dismisses the popup.
            switch (v.getId()) {
                case R.id.tuichu_queding_refund_money://确定
                    myRefundMoneyPWD.dismiss();


                    break;
                default:
                    break;
            }
        }
    };
}
