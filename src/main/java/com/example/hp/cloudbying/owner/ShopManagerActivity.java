/*
 * Loads the signed-in user's shop record from the server, shows it, and lets the owner change it.
 * getDate fills the views and seeds the toggle flags open_boo, pay_boo and peisong_boo. Clicks
 * flip those flags, and comminityDate sends them back in one edit request together with the
 * optional new name and the logo path. The logo goes through camera or gallery, then a square
 * crop, then a base64 upload whose returned path is kept in string_path_1 for the next submit.
 * Start and end times are different: each is saved with its own request as soon as it is picked in
 * a time dialog.
 */
package com.example.hp.cloudbying.owner;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
import com.example.hp.cloudbying.owner.JavaBean.ShopManagerJB;
import com.example.hp.cloudbying.owner.shezhi.Tan_touxiangActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.BitmapUtils;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.NewBitmapUtils;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopManagerActivity extends AppCompatActivity {

    @BindView(R.id.shehui_title_top_bg)
    RelativeLayout shehuiTitleTopBg;
    @BindView(R.id.shehui_youshangjiao)
    TextView shehuiYoushangjiao;
    @BindView(R.id.shehui_biaoti)
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_fenxiang)
    ImageView shehuiFenxiang;
    @BindView(R.id.open_status_iv)
    ImageView openStatusIv;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.shop_name_iv_bianji)
    ImageView shopNameIvBianji;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.et_shop_address)
    EditText etShopAddress;
    @BindView(R.id.shop_address_iv_bianji)
    ImageView shopAddressIvBianji;
    @BindView(R.id.tv_shop_servce)
    TextView tvShopServce;
    @BindView(R.id.shop_comminity_tv)
    TextView shopComminityTv;
    @BindView(R.id.ll_servce)
    LinearLayout llServce;
    @BindView(R.id.ll_pay_mothed)
    LinearLayout llPayMothed;
    @BindView(R.id.shop_tv_red_pay_on)
    TextView shopTvRedPayOn;
    @BindView(R.id.shop_iv_red_pay_on)
    ImageView shopIvRedPayOn;
    @BindView(R.id.shop_tv_red_pay_off)
    TextView shopTvRedPayOff;
    @BindView(R.id.shop_iv_red_pay_off)
    ImageView shopIvRedPayOff;
    @BindView(R.id.shop_tv_red_ziti)
    TextView shopTvRedZiti;
    @BindView(R.id.shop_iv_red_ziti)
    ImageView shopIvRedZiti;
    @BindView(R.id.shop_tv_red_peisong)
    TextView shopTvRedPeisong;
    @BindView(R.id.shop_iv_red_peisong)
    ImageView shopIvRedPeisong;
    @BindView(R.id.shop_status)
    TextView shopStatus;
    @BindView(R.id.shop_kaipiao)
    TextView shopKaipiao;
    @BindView(R.id.shop_kaipiao_stutas)
    ImageView shopKaipiaoStutas;
    @BindView(R.id.shop_ll)
    LinearLayout shopLl;
    @BindView(R.id.shop_view_one)
    View shopViewOne;
    @BindView(R.id.shop_view_two)
    View shopViewTwo;
    @BindView(R.id.shop_three)
    View shopThree;
    @BindView(R.id.shop_22)
    LinearLayout shop22;
    @BindView(R.id.shop_33)
    LinearLayout shop33;
    @BindView(R.id.shop_44)
    LinearLayout shop44;
    @BindView(R.id.shop_address_one)
    View shopAddressOne;
    @BindView(R.id.shop_address_two)
    View shopAddressTwo;
    @BindView(R.id.shop_ll_servce)
    View shopLlServce;
    @BindView(R.id.shop_ll_pay_mothed)
    View shopLlPayMothed;
    @BindView(R.id.shop_ll_match)
    LinearLayout shopLlMatch;
    /**
     * Disk cache handle created in onCreate.
     */
    private ACache aCache;
    /**
     * Open-status toggle. getDate seeds it from openStatus, the open_status_iv click flips it, and
     * comminityDate sends it as openStatus "1" or "0".
     */
    private boolean open_boo = false;
    /**
     * Flipped only by the shop_kaipiao_stutas click, where it picks that icon's image; no request
     * in this class reads it.
     */
    private boolean kaipiao_boo = false;
    /**
     * Community-payment flag. getDate seeds it from communityPay, and both the icon and the text
     * of the pay_off row flip it. comminityDate sends it as communityPay "1" or "0".
     */
    private boolean pay_boo = false;
    /**
     * Delivery flag, handled like pay_boo. It is seeded from communityPost, flipped by the peisong
     * icon or text, and sent as communityPost.
     */
    private boolean peisong_boo = false;
    /**
     * Request codes for the photo chain; onActivityResult switches on the literal values 1, 2 and
     * 3, which must stay equal to these.
     */
    private static final int PHOTO_CARMERA = 1;
    private static final int PHOTO_PICK = 2;
    private static final int PHOTO_CUT = 3;
    private int RESULT_LOAD_IMAGE = 200;
    /**
     * Server path of the uploaded logo. It starts empty, so comminityDate sends an empty logo
     * until an upload callback in setImgByStr has stored a path.
     */
    private String string_path_1 = "";
    /**
     * Becomes true once the name edit icon is tapped. Only then does comminityDate check the name
     * field and send a name; before that the name is left out of the request.
     */
    private Boolean boo_et = false;
    /**
     * The name is computed once, when the activity instance is built. Every capture in that
     * instance therefore writes to the same file, and onActivityResult case 1 reads it back
     * through the same FileProvider URI.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
    /**
     * Set only in lujing to the local file path that was decoded.
     */
    private String tu_lujing = "";
    //权限管理
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Checked before both the camera and the gallery path. If any of the three is missing on API
     * 23 or later, PermissionsActivity is opened instead of the picker.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Created in onCreate with this activity as its context.
     */
    PhotoUtil photoUtil;
    /**
     * Bitmap decoded in lujing; it is shown in the logo view and encoded for upload.
     */
    private Bitmap xuanze_touxiang;
    /**
     * Kept in a field so itemsOnClick can dismiss the popup that updatehead opened.
     */
    Tan_touxiangActivity menuWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters here. Binding has to come before getDate because the request callback
        // writes into the bound views. The permission checker must exist before the popup listener
        // can call lacksPermissions.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        photoUtil = new PhotoUtil(this);
        //权限管理
        mPermissionsChecker = new PermissionsChecker(this);
        shehuiBiaoti.setText("店铺管理");
        // Starts the asynchronous shop-info fetch; the views show their layout defaults until its
        // callback runs.
        getDate();
    }

    /**
     * A single handler that dispatches on the clicked view id. The icon and the text of a toggle
     * row have the same effect, and the pay_on and ziti rows only show a toast saying the option
     * cannot be changed.
     */
    @OnClick({R.id.shehui_fanhui_xiugai, R.id.time, R.id.time2, R.id.shop_name_iv_bianji,
            R.id.shop_comminity_tv, R.id.shop_iv_red_pay_on, R.id.shop_iv_red_pay_off,
            R.id.shop_tv_red_pay_on, R.id.shop_tv_red_pay_off,
            R.id.shop_iv_red_ziti, R.id.shop_iv_red_peisong,
            R.id.shop_tv_red_ziti, R.id.shop_tv_red_peisong, R.id.open_status_iv,
            R.id.shop_kaipiao_stutas,
            R.id.iv_shop_logo})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.open_status_iv:
                // Each toggle flips its flag first and then repaints from the new value, so the
                // icon always shows what will be submitted.
                open_boo = !open_boo;
                if (open_boo) {
                    openStatusIv.setImageResource(R.mipmap.open_stutas_green);
                } else {
                    openStatusIv.setImageResource(R.mipmap.shop_status_grey);
                }

                break;
            case R.id.shop_kaipiao_stutas:
                kaipiao_boo = !kaipiao_boo;
                if (kaipiao_boo) {
                    shopKaipiaoStutas.setImageResource(R.mipmap.open_stutas_green);
                } else {
                    shopKaipiaoStutas.setImageResource(R.mipmap.shop_status_grey);
                }
                break;
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.shop_iv_red_peisong:
                // The peisong icon and text cases are identical, so tapping either one flips the
                // same flag.
                peisong_boo = !peisong_boo;
                if (peisong_boo) {
                    shopIvRedPeisong.setImageResource(R.mipmap.shop_duihao_red);
                } else {
                    shopIvRedPeisong.setImageResource(R.mipmap.shop_duihao_grey);
                }
                break;
            case R.id.shop_tv_red_peisong:
                peisong_boo = !peisong_boo;
                if (peisong_boo) {
                    shopIvRedPeisong.setImageResource(R.mipmap.shop_duihao_red);
                } else {
                    shopIvRedPeisong.setImageResource(R.mipmap.shop_duihao_grey);
                }
                break;
            case R.id.shop_iv_red_ziti:
                // Self-pickup cannot be edited: both its icon and its text only show a toast and
                // leave all state alone.
                Toast.makeText(ShopManagerActivity.this, "此选项不可修改哦", Toast.LENGTH_SHORT).show();
                break;

            case R.id.shop_tv_red_ziti:
                Toast.makeText(ShopManagerActivity.this, "此选项不可修改哦", Toast.LENGTH_SHORT).show();
                break;

            case R.id.shop_iv_red_pay_off:
                // The pay_off row, not the pay_on row, carries the editable community-payment
                // flag.
                pay_boo = !pay_boo;
                if (pay_boo) {
                    shopIvRedPayOff.setImageResource(R.mipmap.shop_duihao_red);
                } else {
                    shopIvRedPayOff.setImageResource(R.mipmap.shop_duihao_grey);
                }
                break;
            case R.id.shop_tv_red_pay_off:
                pay_boo = !pay_boo;
                if (pay_boo) {
                    shopIvRedPayOff.setImageResource(R.mipmap.shop_duihao_red);
                } else {
                    shopIvRedPayOff.setImageResource(R.mipmap.shop_duihao_grey);
                }
                break;
            case R.id.shop_iv_red_pay_on:
                Toast.makeText(ShopManagerActivity.this, "此选项不可修改哦", Toast.LENGTH_SHORT).show();
                break;
            case R.id.shop_tv_red_pay_on:
                Toast.makeText(ShopManagerActivity.this, "此选项不可修改哦", Toast.LENGTH_SHORT).show();
                break;

            case R.id.shop_comminity_tv:
                // Submits the edited flags, name and logo path in one request.
                comminityDate();
                break;
            case R.id.shop_name_iv_bianji:
                // Swaps the name label for the edit field and arms the name check in
                // comminityDate. Nothing here switches the views back.
                boo_et = true;
                tvShopName.setVisibility(View.INVISIBLE);
                etShopName.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_shop_logo:
                updatehead();
                break;
            // time2 edits the closing time and time edits the opening time; each dialog saves its
            // value by itself.
            case R.id.time2:
                popwindow2();
                break;
            case R.id.time:
                popwindow();
                break;
        }
    }

    /***
     * 获取图片名称
     * @return
     */
    private String getPhotoFileName() {
        // The quoted PNG in the pattern is a literal. The result is PNG_ followed by an
        // eight-digit date, an underscore and a six-digit time in the default time zone, then
        // ".png". It runs during field initialization for tempFile.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }

    public void getDate() {
        // Requests Shop.getShopInfo with the stored session. The callback changes views and flags
        // only when code is 0; any other code leaves every flag false and the layout defaults in
        // place.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.getShopInfo");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo request = new okgo<>();
        request.okgohttp(this, KeyConstants.str_common_url, map, ShopManagerJB.class, "商铺管理");
        request.callBack(new Cc<ShopManagerJB>() {

            @Override

            public void CallBack(ShopManagerJB tClass) {
                if (tClass.getCode() == 0) {
                    tvShopName.setText("店名：" + tClass.getData().getName());
                    // RoundedCornersTransformation is given a radius of 0 and a margin of 0, so
                    // the logo is drawn with square corners.
                    Glide.with(ShopManagerActivity.this).load(tClass.getData().getLogo())
                            .bitmapTransform(new RoundedCornersTransformation(ShopManagerActivity.this, 0, 0,
                                    RoundedCornersTransformation.CornerType.ALL))
                            .into(ivShopLogo);
                    time.setText(tClass.getData().getStartTime());
                    time2.setText(tClass.getData().getEndTime());
                    // The four address parts are joined with no separator, so a province, city,
                    // district and street appear as one run of text.
                    tvShopAddress.setText(tClass.getData().getProvinceName() + tClass.getData().getCityName() + tClass.getData().getAreaName() + tClass.getData().getAddress());
                    tvShopServce.setText(tClass.getData().getCommunityName());
                    // Only the exact string "1" counts as on; "0", any other value, or a missing
                    // field turns the flag off and greys the icon.
                    if ("1".equals(tClass.getData().getCommunityPay())) {
                        pay_boo = true;
                        shopIvRedPayOff.setImageResource(R.mipmap.shop_duihao_red);
                    } else {
                        pay_boo = false;
                        shopIvRedPayOff.setImageResource(R.mipmap.shop_duihao_grey);
                    }

                    if ("1".equals(tClass.getData().getCommunityPost())) {
                        peisong_boo = true;
                        shopIvRedPeisong.setImageResource(R.mipmap.shop_duihao_red);
                    } else {
                        peisong_boo = false;
                        shopIvRedPeisong.setImageResource(R.mipmap.shop_duihao_grey);
                    }
                    // The submit sends open_boo, so it must start from the server's open status.
                    open_boo = "1".equals(tClass.getData().getOpenStatus());
                    if ("1".equals(tClass.getData().getOpenStatus())) {
                        openStatusIv.setImageResource(R.mipmap.open_stutas_green);
                    } else {
                        openStatusIv.setImageResource(R.mipmap.shop_status_grey);
                    }
                }
            }
        });
    }

    //商铺管理
    public void comminityDate() {
        // Builds one Shop.editShopInfo request. It always carries the session, the logo path
        // (possibly empty) and all three flags as "1" or "0", and it carries the name only while
        // the name is being edited. Opening and closing times are not part of it; time and time2
        // save those.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.editShopInfo");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("logo", string_path_1);
        //商铺名称
        if (boo_et) {
            // An empty name while editing stops the submit with a toast, and no request is sent.
            if (!TextUtils.isEmpty(etShopName.getText().toString())) {
                map.put("name", etShopName.getText().toString());
            } else {
                ToastUtil.show(ShopManagerActivity.this, "请输入店名");
                return;
            }
        }
        if (pay_boo) {
            map.put("communityPay", "1");
        } else {
            map.put("communityPay", "0");
        }

        //配送
        if (peisong_boo) {
            map.put("communityPost", "1");
        } else {
            map.put("communityPost", "0");
        }

        //开业状态
        if (open_boo) {
            map.put("openStatus", "1");
        } else {
            map.put("openStatus", "0");
        }
        okgo request = new okgo<>();
        // The Object variant hands back the raw response string, which the callback parses by
        // hand.
        request.okgohttpObject(this, KeyConstants.str_common_url, map, "修改商铺管理");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // code is read as a string and trimmed before comparison with "0". On success
                    // the screen closes; otherwise the server's msg is shown and the screen stays
                    // open. A malformed body is only printed.
                    if ("0".equals(obj.getString("code").trim())) {
                        Toast.makeText(ShopManagerActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updatehead() {
        // 实例化弹出窗口
        menuWindow = new Tan_touxiangActivity(this, itemsOnClick);
// 显示窗口
        menuWindow.showAtLocation((View) ShopManagerActivity.this.findViewById(R.id.shop_ll_match), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    //弹出框点击事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is dismissed before dispatching, so it closes whichever button was tapped.
        public void onClick(View v) {
            // 隐藏弹出窗口
            menuWindow.dismiss();
            switch (v.getId()) {
                // 用相机拍照
                case R.id.shouji:
                    // Runtime permissions exist only from API 23; older versions grant them at
                    // install and go straight to the camera. When a permission is missing,
                    // PermissionsActivity is started with request code 4. No case in
                    // onActivityResult handles code 4, so after granting the user has to pick
                    // again.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            takeCamera();
                        }
                    } else {
                        takeCamera();
                    }
                    break;
                // 从相册中获取
                case R.id.xiangce:
                    // The same permission gate as the camera branch, ending in the gallery picker
                    // instead.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            takePictures();
                        }
                    } else {
                        takePictures();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    //    开启权限界面
    private void startPermissionsActivity() {
        // 申请权限
        PermissionsActivity.startActivityForResult(ShopManagerActivity.this, REQUEST_PERMISSION, PERMISSIONS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera case runs only on RESULT_OK; the other two run whatever the resultCode. Each
        // step chains into the next: camera or gallery goes to crop, and crop goes to upload.
        switch (requestCode) {
            // Camera result: the photo is already in tempFile, so data is not read here.
            case 1:
                if (resultCode != RESULT_OK)
                    break;
                // The authority is the package name plus ".provider". It must match the provider
                // declared for the app and the authority used in takeCamera, or getUriForFile
                // throws.
                Uri photoURI = FileProvider.getUriForFile(ShopManagerActivity.this, getApplicationContext().getPackageName() + ".provider", tempFile);
                // A size of 300 asks the crop activity for a 300 by 300 output.
                startPhotoZoom(photoURI, 300);
                break;
            case 2:
                // Gallery result: the chosen image's content URI is passed straight to the crop
                // step; a null data intent skips cropping.
                if (data != null)
                    startPhotoZoom(data.getData(), 300);
                break;
            case 3:
                // Crop result: a non-null intent goes on to setPicToView, which reads the returned
                // bitmap and uploads it.
                if (data != null)
                    setPicToView(data);
                break;
        }
        // Called after this class's own handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void lujing(String tuming) {
        // Only an empty path is rejected, with a toast asking for a local image. Any other path is
        // decoded, shown and uploaded.
        if ("".equals(tuming)) {
            yuntu();
        } else {
            tu_lujing = tuming;
            // Decodes with sampling toward 200 by 200 rather than at full resolution, then feeds
            // the same base64 upload as the crop path.
            xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 200, 200);
            String base64String = NewBitmapUtils.bitmapToBase64(xuanze_touxiang).trim();
            ivShopLogo.setImageBitmap(xuanze_touxiang);
            setImgByStr(base64String, "addGoodLogo", 1);

        }
    }

    //提示选择本地图片
    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    //    上传图片
    public void setImgByStr(String imgStr, String imgName, int type) {
        // Posts Base.saveImages with the given path name and the base64 image as content. On code
        // 0 it parses data into zhuce_vo and stores its path in string_path_1, which the next
        // comminityDate sends as logo. The upload is asynchronous, so a submit made before this
        // callback runs still sends the previous path.
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);//图片文件的base64编码字符串
        params.put("type", "base64");
        okgo request = new okgo<>();
        request.okgohttpObject(this, KeyConstants.str_common_url, params, "退款图片上传失败");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if ("0".equals(obj.getString("code").trim())) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        final zhuce_vo zhaopian = gson_er.fromJson(data, zhuce_vo.class);
                        // Overwrites any earlier path, so only the most recent successful upload
                        // is submitted.
                        string_path_1 = zhaopian.getPath();
                    } else {
                        // On a non-zero code string_path_1 keeps its previous value, even though
                        // the new bitmap is already shown in the logo view.
                        ToastUtil.show(getApplicationContext(), "本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full opacity when the attached popup closes.
            backgroundAlpha(1f);
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha, not just the background.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    //选择结束时间
    public void popwindow2() {
        // Opens a 24-hour TimePicker set to the current hour and minute 12. Confirming writes the
        // zero-padded time into time2 and saves it at once through time2(String); cancelling
        // changes nothing.
        Calendar calendar = Calendar.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.time_popwindow, null);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 初始化当前日期/时间
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        // The minute is preset to 12, not to the current minute.
        timePicker.setCurrentMinute(12);
        builder.setView(view);
        builder.setTitle("设置时间信息");
        builder.setPositiveButton("确  定", new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                final int mHour = timePicker.getCurrentHour();
                final int mMinute = timePicker.getCurrentMinute();
                // Pads single digits, so hour 9 and minute 5 become "09:05", while 14 and 30 stay
                // "14:30".
                time2.setText(new StringBuilder().append(mHour < 10 ? "0" + mHour : mHour).append(":").append(mMinute < 10 ? "0" + mMinute : mMinute));
                arg0.cancel();
                // Sends the text that was just set, so the saved value always matches what is
                // shown.
                time2(time2.getText().toString());
            }

        });
        builder.setNegativeButton("取  消", new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
            }
        });
        builder.create().show();
    }


    public void popwindow() {
        // Same dialog as popwindow2, but for the opening time. It writes into time and saves
        // through time(String).
        Calendar calendar = Calendar.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.time_popwindow, null);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // 初始化当前日期/时间
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(12);
        builder.setView(view);
        builder.setTitle("设置营业时间");
        builder.setPositiveButton("确  定", new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                final int mHour = timePicker.getCurrentHour();
                final int mMinute = timePicker.getCurrentMinute();
                // The same zero padding: hour 7, minute 0 gives "07:00".
                time.setText(new StringBuilder().append(mHour < 10 ? "0" + mHour : mHour).append(":").append(mMinute < 10 ? "0" + mMinute : mMinute));
                arg0.cancel();
                time(time.getText().toString());
            }

        });

        builder.setNegativeButton("取  消", new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
            }
        });
        builder.create().show();
    }

    public void time(String start_time) {

        // Sends only the session and startTime to Shop.editShopInfo. On code 0 it shows a toast
        // but does not close the screen, unlike comminityDate.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.editShopInfo");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("startTime", start_time);
        okgo request = new okgo<>();
        request.okgohttpObject(this, KeyConstants.str_common_url, map, "修改商铺管理");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if ("0".equals(obj.getString("code").trim())) {
                        Toast.makeText(ShopManagerActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    } else {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void time2(String end_time) {
        // Mirrors time, sending endTime instead of startTime.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.editShopInfo");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("endTime", end_time);
        okgo request = new okgo<>();
        request.okgohttpObject(this, KeyConstants.str_common_url, map, "修改商铺管理");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if ("0".equals(obj.getString("code").trim())) {
                        Toast.makeText(ShopManagerActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                    } else {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void takePictures() {
        // Opens the gallery on external images with request code 2; the chosen URI comes back in
        // the result intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK); // 调用android的图库
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_PICK);
    }

    //    拍照
    public void takeCamera() {
        // Launches the camera with request code 1.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("camerasensortype", 2);
        intent.putExtra("autofocus", true);
        intent.putExtra("fullScreen", false);
        intent.putExtra("showActionIcons", false);
        // EXTRA_OUTPUT makes the camera write the full image into tempFile instead of returning a
        // thumbnail, so case 1 in onActivityResult reads the file and not the result intent.
        Uri photoURI = FileProvider.getUriForFile(ShopManagerActivity.this, getApplicationContext().getPackageName() + ".provider", tempFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, PHOTO_CARMERA);
    }

    private void startPhotoZoom(Uri uri, int size) {
        // Starts a crop activity that returns its result under request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        // An aspect of 1 to 1 forces a square crop.
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // Read and write URI grants let the crop app open the FileProvider URI from the camera
        // path.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // return-data asks for the cropped bitmap inside the result extras under "data", which
        // setPicToView reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, PHOTO_CUT);
    }

    private void setPicToView(Intent data) {
        // Without extras nothing happens: no preview and no upload.
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bmp = extras.getParcelable("data");
            // The returned bitmap is encoded to trimmed base64, shown as the logo, and uploaded
            // under the path name addGoodLogo.
            String base64String = NewBitmapUtils.bitmapToBase64(bmp).trim();
            ivShopLogo.setImageBitmap(bmp);
            setImgByStr(base64String, "addGoodLogo", 1);

        }
    }

}
