/*
 * Runs a refund application screen for one order, whose id arrives as the intent extra "id" and
 * whose session is read from the cache key "login". On create, init asks the server for the
 * order's refundable goods and fills the shop name, goods list, maximum refund text and the joined
 * goods ids. The user must pick a goods state (1 or 2) before the reason popup opens, because that
 * state is sent as the reason list's type, and picking a reason sets reason_id. Tapping one of
 * three image slots records the slot in imageIndex and opens a camera or gallery chooser. The
 * chosen file comes back through onActivityResult to lujing, which shows it and uploads it so the
 * server path lands in that slot's string_path field. Submit needs a reason, joins the uploaded
 * paths, checks any typed amount against the maximum with BigDecimal, then posts the refund and
 * closes the screen on success.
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
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.MyRefundMoneyPWD;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.OkRefundGoodsJB;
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

import org.json.JSONException;
import org.json.JSONObject;

import xyz.yhsj.event.OnItemChildClickListener;

/**
 * Views are bound by ButterKnife in onCreate, so the bound fields are usable only after that call;
 * the popups, the three image slots and the server callbacks all share state through the fields
 * below.
 */
public class RefunMoneyActivity extends AppCompatActivity {

    private static final String TAG = "RefunMoneyActivity";
    @BindView(R.id.ll_title_refund_part_part_back)
    ImageView llTitleRefundPartPartBack;
    @BindView(R.id.ll_title_refund_view)
    View llTitleRefundView;
    private final int IMAGE_OPEN = 1;
    @BindView(R.id.company_tv_name_all_all)
    TextView companyTvNameAllAll;
    @BindView(R.id.xrv_refund_all_all)
    XRecyclerView xrvRefundAllAll;
    @BindView(R.id.application_ll_refun_all_all)
    LinearLayout applicationLlRefunAllAll;
    @BindView(R.id.money_tv_all_all)
    TextView moneyTvAllAll;
    @BindView(R.id.editext_money_tv_all_all)
    EditText editextMoneyTvAllAll;
    @BindView(R.id.tv_max_refund_money)
    TextView tvMaxRefundMoney;
    @BindView(R.id.rv_please_select_reson_refund)
    RelativeLayout rvPleaseSelectResonRefund;
    @BindView(R.id.reason_tv_selected_refund)
    TextView reasonTvSelectedRefund;
    @BindView(R.id.rv_please_select_reson_refund_goods_static)
    RelativeLayout rvPleaseSelectResonRefundGoodsStatic;
    @BindView(R.id.reason_tv_selected_refund_static_all)
    TextView reasonTvSelectedRefundStaticAll;
    @BindView(R.id.editext_refund_shuoming)
    EditText editextRefundShuoming;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.selected_img_ll)
    LinearLayout selectedImgLl;
    @BindView(R.id.match_tv_commite)
    TextView matchTvCommite;
    @BindView(R.id.xiugai_mima_tian222)
    RelativeLayout xiugaiMimaTian222;
    private Bitmap bmp;
    private List<HashMap<String, Object>> imageItem;
    private HashMap<String, Object> map;
    /**
     * Source chooser popup for a picture; updatehead builds a new one on each slot tap and
     * itemsOnClick dismisses it before acting on the choice.
     */
    private Tan_touxiangActivity menuWindow; // 自定义的弹出框类
    private Bitmap xuanze_touxiang;
    private SimpleAdapter simpleAdapter;
    private String pathImage;
    private PopupWindow mPopupWindowRfundReason;
    private PopupWindow mPopupWindowGoods;
    /**
     * Goods state: 0 until one of the two checkboxes in the goods state popup is checked, then 1
     * or 2; the reason popup refuses to open while it is 0, and the value is sent as "gs" on
     * submit.
     */
    int goods_stutic = 0;
    private String img_url = "";
    private RefundMoneyAdapter refundMoneyAdapter;
    private List<String> path_img = new ArrayList<>();
    private List base64_img = new ArrayList<>();
    private PopupWindowRefundReasonAdapter getmPopupWindowRefundReasonAdapter;
    private XRecyclerView xRecyclerView;
    /**
     * Slot (1 to 3) that the next decoded image goes into; the image clicks set it before the
     * chooser opens and lujing reads it when the result returns, so it starts at 1.
     */
    private int imageIndex = 1;
    /**
     * Stays empty until a reason checkbox is checked in the reason popup; submit stops with a
     * toast while it is empty.
     */
    private String reason_id = ""; //退款原因id
    private String goods_id;
    /**
     * Built by init by appending to the current text, so it only holds the ids of one goods list
     * when init's callback runs once.
     */
    private String goods_id_all = "";//所有id商品的拼接
    /**
     * Text form of the server's total refundable amount, null until init's callback parses the
     * goods list; submit will not compare amounts while it is null, and reFundApplication sends it
     * when the amount field is empty.
     */
    private String maxMaoey;
    /**
     * Sent as "session" with the goods list, reason list and refund requests; the image upload
     * request does not carry it.
     */
    String session;
    /**
     * Path of the current picture: set to the camera target path by photoUtil.takePhoto and to
     * each path that lujing decodes; the camera branch of onActivityResult tests it.
     */
    private String tu_lujing = "";
    /**
     * Request code for the permission screen; onActivityResult has no branch for it, so returning
     * from that screen starts no capture or pick by itself.
     */
    private static final int REQUEST_PERMISSION = 0x04;
    private PermissionsChecker mPermissionsChecker;
    private PhotoUtil photoUtil;
    MyRefundMoneyPWD myRefundMoneyPWD;
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    /**
     * Request code for the gallery pick, kept apart from 0, the value the camera path passes to
     * photoUtil.takePhoto and the camera branch of onActivityResult checks.
     */
    private int RESULT_LOAD_IMAGE = 200;
    /**
     * Order id from the intent extra "id"; init sends it as "oid" and the refund request as
     * "orderId".
     */
    String my_fund_id;
    /**
     * All three permissions are checked together on API 23 and above before either taking a photo
     * or opening the gallery.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Server paths returned by setImgByStr for slots 1, 2 and 3; an empty string means that slot
     * has no finished upload, and submit skips it.
     */
    private String string_path_1 = "", string_path_2 = "", string_path_3 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refun_money);
        //关联初始化 布局文件
        ButterKnife.bind(this);
        // Read before init runs, because init sends it as the order id.
        my_fund_id = getIntent().getStringExtra("id");
        //从登录界面获取SessionId的值
        ACache aCache = ACache.get(this);
        //权限管理
        mPermissionsChecker = new PermissionsChecker(this);
        photoUtil = new PhotoUtil(this);
        //从登录界面获取SessionId的值
        session = aCache.getAsString("login");
        Log.e(TAG, "onCreate: session" + session);
        // The adapter is attached before init so the goods list callback only needs to set data
        // and notify.
        refundMoneyAdapter = new RefundMoneyAdapter(xrvRefundAllAll);
        xrvRefundAllAll.setAdapter(refundMoneyAdapter);
        // Pull to refresh and load more are both off, so the goods list is shown once from init
        // and never reloaded here.
        xrvRefundAllAll.setPullRefreshEnabled(false);
        xrvRefundAllAll.setLoadingMoreEnabled(false);

        //获取可退款商品
        init();


    }

    /**
     * 弹出选择图片来源的窗口
     */
    private void updatehead() {
        // 实例化弹出框
        menuWindow = new Tan_touxiangActivity(this, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.xiugai_mima_tian222),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    /**
     * Opens the permission screen for the whole PERMISSIONS set with REQUEST_PERMISSION as its
     * request code.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * Two branches by request code: 0 handles a camera capture, whatever the result code, and
     * RESULT_LOAD_IMAGE handles a gallery pick only when it succeeded with data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            // An empty camera path means no capture target was recorded, so the user is only told
            // to pick a local image.
            if ("".equals(tu_lujing)) {
                yuntu();
            } else {
                try {
                    File f = new File(tu_lujing);
                    // Only a file that exists at the recorded path is decoded; when nothing was
                    // written there, nothing happens and the slot keeps its old image.
                    if (f.exists()) {
                        lujing(tu_lujing);
                    }
                } catch (Exception e) {
                    Log.e("lhw", "头像拍照异常！！！");
                }
            }
        }

        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            // Asks the media store for the DATA column so the picked content Uri can be turned
            // into a file path for lujing.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // A null cursor means no path could be read, which is reported with the same toast as
            // an empty path.
            if (cursor == null) {
                yuntu();
            } else {
                // Reads the path from the first row of the result and closes the cursor before
                // using the path.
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
     * 路径取图片
     */
    private void lujing(String tuming) {
        // An empty path only shows the pick-a-local-image toast and leaves every slot unchanged.
        if ("".equals(tuming)) {
            yuntu();
        } else {
            tu_lujing = tuming;
            new BitmapToRound_Util();
            // Decodes a reduced bitmap for a 200 by 200 preview; the upload below is given the
            // file path, not this preview.
            xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 200, 200);//调用压缩工具 解码图片为bitmap
            // imageIndex chooses which view shows the picture and which slot number goes to
            // setImgByStr, so the returned server path is stored for the same slot; with a value
            // outside 1 to 3 nothing is shown or uploaded.
            if (imageIndex == 1) {
                image1.setImageBitmap(xuanze_touxiang);
                setImgByStr(Bitmapbase64.bitmapToBase64(tuming), "order", 1);

            } else if (imageIndex == 2) {
                image2.setImageBitmap(xuanze_touxiang);
                String tu2_basse64 = Bitmapbase64.bitmapToBase64(tuming);

                setImgByStr(tu2_basse64, "order", 2);
            } else if (imageIndex == 3) {
                image3.setImageBitmap(xuanze_touxiang);
                String tu3_basse64 = Bitmapbase64.bitmapToBase64(tuming);

                setImgByStr(tu3_basse64, "order", 3);

            }
        }
    }

    /**
     * Shared message for every case where no usable image path is available.
     */
    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // The chooser is dismissed first, so it closes whether the user picked the camera, the
        // gallery or anything else.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                // On API 23 and above, a missing permission sends the user to the permission
                // screen instead of capturing; otherwise the returned path is kept in tu_lujing
                // for the request code 0 result.
                case R.id.shouji:
                    //检查权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            tu_lujing = photoUtil.takePhoto(0);
                        }
                    } else {
                        // Below API 23 permissions are granted at install time, so the capture
                        // starts directly.
                        tu_lujing = photoUtil.takePhoto(0);
                    }
                    break;
                // The gallery branch follows the same permission rule and picks from external
                // images, with the result arriving under RESULT_LOAD_IMAGE.
                case R.id.xiangce:
                    //检查权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            Intent intent = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, RESULT_LOAD_IMAGE);
                        }
                    } else {
                        Intent intent = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, RESULT_LOAD_IMAGE);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    @OnClick({R.id.ll_title_refund_part_part_back, R.id.rv_please_select_reson_refund_goods_static, R.id.match_tv_commite,
            R.id.rv_please_select_reson_refund, R.id.image1, R.id.image2, R.id.image3, 2131230811})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_refund_part_part_back:
                finish();
                break;
            case R.id.rv_please_select_reson_refund_goods_static:
                //商品状态选择
                popwindowGoodsState();
                break;
            case R.id.rv_please_select_reson_refund:
                //退款原因选择

                if (goods_stutic == 0) {
                    ToastUtil.show(this, "请先选择货物状态");
                } else {
                    popwindow(goods_stutic);
                }

                break;
            case R.id.match_tv_commite:
                //向服务器提交所有数据  原因，说明，

                if (TextUtils.isEmpty(reason_id)) {
                    ToastUtil.show(this, "退款原因");
                    break;
                }
                // Joins the uploaded paths in slot order with commas, skipping empty slots, so
                // uploads of "a" in slot 1 and "c" in slot 3 give "a,c"; an upload that has not
                // returned yet is left out.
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

                //判断退款输入的金额最大可退的话不能提交，提示重新输入
                if (!TextUtils.isEmpty(editextMoneyTvAllAll.getText().toString())) {

                    // maxMaoey is null until the goods list has loaded, so there is nothing to
                    // compare against yet.
                    if (maxMaoey == null) {
                        ToastUtil.show(this, "可退金额未获取，请稍后重试");
                        break;
                    }
                    BigDecimal eext;
                    try {
                        // BigDecimal parses the typed text exactly, avoiding floating point
                        // rounding, and text it cannot parse stops the submit with a toast.
                        eext = new BigDecimal(editextMoneyTvAllAll.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "请输入正确的退款金额");
                        break;
                    }
                    BigDecimal reund = new BigDecimal(maxMaoey);
                    // compareTo ignores scale, so "50.0" and "50" compare as equal.
                    int result = eext.compareTo(reund); //0表示相等，1表示大于，-1表示小于
                    // Only an amount strictly above the maximum opens the over-limit popup and
                    // stops; with a maximum of "50", "50.01" gives 1 and is stopped, while "50"
                    // gives 0 and is submitted.
                    if (1 == result) {
                        Log.e(TAG, "onclick:请重新输入=");
                        committePWMoney();
                        break;
                    }
                }
                Log.e(TAG, "onclick:str_path " + str_path);
                // The amount text is passed as typed; an empty value is replaced inside
                // reFundApplication.
                reFundApplication(1, goods_stutic, reason_id, editextRefundShuoming.getText().toString(), str_path, goods_id_all, editextMoneyTvAllAll.getText().toString());
                break;
            // Each image tap records its slot before the chooser opens, so the picture returned
            // later lands in that slot.
            case R.id.image1:
                imageIndex = 1;
                updatehead();
                break;
            case R.id.image2:
                imageIndex = 2;

                updatehead();
                break;
            case R.id.image3:
                imageIndex = 3;
                updatehead();
                break;

        }
    }

    /**
     * Uploads one image as base64 text through the Base.saveImages method under the folder name in
     * imgName; position (1, 2, or anything else for slot 3) tells the callback which string_path
     * field gets the returned path.
     */
    public void setImgByStr(final String imgStr, String imgName, final int position) {

        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("method", "Base.saveImages");
        stringStringMap.put("path", imgName);
        stringStringMap.put("content", imgStr);
        stringStringMap.put("type", "base64");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, stringStringMap, "退款图片上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Only the trimmed code "0" counts as success; any other code shows the upload
                    // error toast.
                    String success = obj.getString("code").trim();
                    if ("0".equals(success)) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_vo huoqu_pesoninfo_vo = gson_er.fromJson(data, zhuce_vo.class);
                        // Keeps the uploaded path in the slot's field, which the submit joins.
                        if (position == 1) {
                            string_path_1 = huoqu_pesoninfo_vo.getPath();
                        } else if (position == 2) {
                            string_path_2 = huoqu_pesoninfo_vo.getPath();
                        } else {
                            string_path_3 = huoqu_pesoninfo_vo.getPath();
                        }
                        // The joined string built here is only logged; submit builds its own from
                        // the three fields.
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
                            str_path = str_path + "," + string_path_3;

                        }
                        Log.e(TAG, "onclick:str_path " + str_path);
                    } else {
                        // On failure the slot's field keeps its earlier value, so a replaced image
                        // that fails to upload leaves the previous path in place while the new
                        // picture is shown.
                        ToastUtil.show(getApplicationContext(), "本张图片上传错误！请稍后再上传");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    //bitmap 转base64
    public static String bitmapToBase64(Bitmap bitmap) {

        // Returns null when the bitmap is null or when an IOException occurs; otherwise it returns
        // the base64 text of the JPEG.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();

                // Quality 100 keeps the most detail and gives the largest output for the base64
                // text.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // still returns the written bytes.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps the output with line breaks, unlike NO_WRAP.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Flushing and closing again here has no effect on a ByteArrayOutputStream, so it does
            // not throw after the earlier close.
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
     * Asks for confirmation before removing one picture; on confirm the same index is removed from
     * imageItem and path_img, so those two lists must stay in the same order.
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
     * 选择退款原因
     */
    public void popwindow(int type) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute_refund_reason, null);
        // The reason popup is inflated anew on each open, together with a new adapter, so no
        // selection state carries over between openings.
        TextView tv_finish_refund_reason = (TextView) contentView.findViewById(R.id.tv_finish_refund_reason);
        xRecyclerView = (XRecyclerView) contentView.findViewById(R.id.xrv_popuw_refund_reason);
        TextView view = (TextView) contentView.findViewById(R.id.tv_click_shut_up);
        // The adapter is created before the request, and getRefundReason's callback attaches it to
        // xRecyclerView, so the list stays empty until the response arrives.
        getmPopupWindowRefundReasonAdapter = new PopupWindowRefundReasonAdapter(xRecyclerView);

        // The request is started before the popup is shown; the list fills in whenever the
        // response comes back.
        getRefundReason(type);

        getmPopupWindowRefundReasonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int position) {
                switch (view.getId()) {
                    // The checkboxes act as a single choice: when one is checked every item's flag
                    // is cleared, then the tapped item's flag is set and the list redrawn.
                    case R.id.goods_static_1_have_refund_reason:
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.goods_static_1_have_refund_reason);
                        if (checkBox.isChecked()) {
                            for (RefundReasonJB.DataBean item : getmPopupWindowRefundReasonAdapter.getDatas()) {
                                item.setaBoolean(false);
                            }
                            // The child click position is one ahead of the index in getDatas(), so
                            // position - 1 is used; the first reason arrives as 1 and reads index
                            // 0.
                            getmPopupWindowRefundReasonAdapter.getDatas().get(position - 1).setaBoolean(true);
                            // This is the id that submit requires and sends as "cause"; unchecking
                            // a box leaves the earlier id in place.
                            reason_id = getmPopupWindowRefundReasonAdapter.getDatas().get(position - 1).getId();
                            getmPopupWindowRefundReasonAdapter.notifyDataSetChanged();

                            //设置选中的退款原因
                            reasonTvSelectedRefund.setText(checkBox.getText().toString());

                        }

                        break;
                }
            }
        });


        //处理popWindow 显示内容
        tv_finish_refund_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing runs popupDismissListener, which restores the window's full opacity.
                mPopupWindowRfundReason.dismiss();
            }
        });


        // A focusable popup, full width and as tall as its content.
        mPopupWindowRfundReason = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置各个参数

        mPopupWindowRfundReason.setTouchable(true);
        // Touches outside do not close it, so the finish text is the way to dismiss it.
        mPopupWindowRfundReason.setOutsideTouchable(false);
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置好参数之后再show
        backgroundAlpha(0.5f);
        mPopupWindowRfundReason.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindowRfundReason.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindowRfundReason.setOnDismissListener(new popupDismissListener());


    }

    /**
     * 选择货物状态
     */
    public void popwindowGoodsState() {

        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute_refund_goods_stutic, null);
        // The two checkboxes give goods states 1 and 2; their listeners below keep at most one of
        // them checked.
        CheckBox goods_static_1_tv = (CheckBox) contentView.findViewById(R.id.goods_static_1_have);
        CheckBox goods_static_2_tv = (CheckBox) contentView.findViewById(R.id.goods_static_2_no);
        TextView hava_finish_tv = (TextView) contentView.findViewById(R.id.hava_finish_tv_goods_stutic);


        //处理popWindow 显示内容
        hava_finish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindowGoods.dismiss();
                if (goods_stutic == 1) {
                    reasonTvSelectedRefundStaticAll.setText(goods_static_1_tv.getText().toString());
                } else if (goods_stutic == 2) {
                    reasonTvSelectedRefundStaticAll.setText(goods_static_2_tv.getText().toString());
                }
            }
        });


        // Checking one box unchecks the other and sets goods_stutic at once; unchecking a box does
        // nothing, so the previous state is kept.
        goods_static_1_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    goods_static_2_tv.setChecked(false);
                    goods_stutic = 1;

                    reasonTvSelectedRefundStaticAll.setText(goods_static_1_tv.getText().toString());
                }
            }
        });

        goods_static_2_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    goods_static_1_tv.setChecked(false);
                    goods_stutic = 2;

                    reasonTvSelectedRefundStaticAll.setText(goods_static_2_tv.getText().toString());
                }
            }
        });

        // Same popup setup as the reason popup: focusable, full width, not closed by outside
        // touches, with the window dimmed until dismiss.
        mPopupWindowGoods = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置各个参数

        mPopupWindowGoods.setTouchable(true);
        mPopupWindowGoods.setOutsideTouchable(false);
        mPopupWindowGoods.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // 设置好参数之后再show
        backgroundAlpha(0.5f);
        mPopupWindowGoods.setAnimationStyle(R.style.touxiang_PopupAnimation);
        mPopupWindowGoods.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindowGoods.setOnDismissListener(new popupDismissListener());


    }


    /**
     * Shared by both popups, so closing either one brings the dimmed window back to full opacity.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {


        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }

    }

    //设置窗口透明度（实为背景透明度）
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * 获取可申请退货商品列表
     */
    public void init() {
        // Asks the OrderShop.getAllowOSList method for the order's refundable goods; the result
        // drives the list, the maximum refund and goods_id_all.
        Log.e(TAG, "init: oid=" + my_fund_id);
        Map<String, String> map = new HashMap<>();
        map.put("method", "OrderShop.getAllowOSList");
        map.put("session", session);
        map.put("oid", my_fund_id
        );
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, map, "可允许退款商品！");

        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    // The data part is read as text and parsed again below to look at its goods
                    // field.
                    String data = obj.getString("data");
                    // A non-numeric code throws here. Like any other failure in this callback, it
                    // is caught below, a toast is shown, and the screen stays unfilled.
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    //如果状态为0则成功
                    if ("0".equals(code.trim())) {
                        JSONObject obj_2 = new JSONObject(data);
                        String goods = obj_2.getString("goods");
                        // An empty goods array, compared as the text "[]", means nothing can be
                        // refunded, so the screen closes right after the toast.
                        if ("[]".equals(goods)) {
                            //该订单无可退产品
                            ToastUtil.show(RefunMoneyActivity.this, "该订单无可退产品");
                            //退出页面
                            finish();
                        } else {
                            Gson gson = new Gson();
                            // Gson parses the whole response, not only the data part, into
                            // OkRefundGoodsJB.
                            OkRefundGoodsJB fromJson = gson.fromJson(result, OkRefundGoodsJB.class);
                            companyTvNameAllAll.setText(fromJson.getData().getDisInfo().getName());
                            //最大的可退金额
                            maxMaoey = fromJson.getTotalRM() + "";
                            //最多可退提示
                            tvMaxRefundMoney.setText("最多可退" + fromJson.getTotalRM() + "元");
                            //edittext 提示
                            editextMoneyTvAllAll.setHint(fromJson.getTotalRM() + "");
                            //设置数据
                            refundMoneyAdapter.setDatas(fromJson.getData().getGoods());
                            refundMoneyAdapter.notifyDataSetChanged();


                            //获取所有goods_id
                            for (int i = 0; i < fromJson.getData().getGoods().size(); i++) {

                                if (i != fromJson.getData().getGoods().size() - 1) {
                                    goods_id_all = goods_id_all + fromJson.getData().getGoods().get(i).getId() + "，";
                                } else {
                                    goods_id_all = goods_id_all + fromJson.getData().getGoods().get(i).getId();
                                }

                            }

                            Log.e(TAG, "CallBackObject:goods_id_all " + goods_id_all);


                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "CallBackObject: goods list", e);
                    ToastUtil.show(RefunMoneyActivity.this, "获取可退商品失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 获取退款原因
     */
    public void getRefundReason(int type) {
        // type is the goods state (1 or 2) chosen in the goods state popup, so the reasons listed
        // depend on it.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.getRefundCause");
        map.put("session", session);
        map.put("type", type + "");
        okgo okGoRequest = new okgo<>();
        // This request parses its response straight into RefundReasonJB, unlike the text callbacks
        // used elsewhere.
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, map, RefundReasonJB.class, "获取退款原因接口");

        okGoRequest.callBack(new Cc<RefundReasonJB>() {
            @Override
            public void CallBack(RefundReasonJB tClass) {
                if (!"[]".equals(tClass.getData())) {

                    // The adapter is attached only once data has arrived, so the popup's list is
                    // empty until this callback runs.
                    xRecyclerView.setAdapter(getmPopupWindowRefundReasonAdapter);
                    getmPopupWindowRefundReasonAdapter.setDatas(tClass.getData());
                    getmPopupWindowRefundReasonAdapter.notifyDataSetChanged();


                }
            }
        });

    }

    /**
     * 申请退款
     */
    public void reFundApplication(int type,
                                  int gs, String cause,
                                  String desc,
                                  String imgs,
                                  String orderGoodsIds, String edtiext_monay) {
        // Sends the refund request; on success the screen closes, and server messages are shown
        // for codes above 100000.
        Log.e(TAG, "reFundApplication: orderGoodsIds=" + orderGoodsIds + "my_fund_id=" + my_fund_id);
        // An empty amount is sent as the maximum refundable text, so with a maximum of "50" an
        // empty field sends refundMoney "50".
        if (TextUtils.isEmpty(edtiext_monay)) {
            edtiext_monay = maxMaoey;
        }
        Map<String, String> map = new HashMap<>();
        map.put("method", "OrderShop.refund");
        map.put("session", session);
        // The request always carries type 1, whatever the type argument holds.
        map.put("type", "1");
        map.put("orderId", my_fund_id);
        map.put("gs", gs + "");
        map.put("cause", cause);
        map.put("desc", desc);
        map.put("cause", cause);
        map.put("desc", desc);
        map.put("imgs", imgs);
        // Carries every refundable goods id collected by init, not a per-item selection.
        map.put("orderGoodsIds", orderGoodsIds);
        map.put("refundMoney", edtiext_monay);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, map, "退货提交");

        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    int int_code = Integer.parseInt(code);
                    Log.w("State", code + "/");
                    //如果状态为0则成功
                    if ("0".equals(code.trim())) {
                        obj.getString("msg");
                        ToastUtil.show(RefunMoneyActivity.this, "已提交");
                        //退出页面
                        finish();


                    } else if (int_code > 100000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(RefunMoneyActivity.this, msg);


                    }
                } catch (Exception e) {
                    Log.e(TAG, "CallBackObject: refund submit", e);
                    ToastUtil.show(RefunMoneyActivity.this, "提交结果异常，请稍后查看退款记录");
                }
            }
        });
    }

    /**
     * 退款金额超出可退金额时弹出的窗口
     */
    private void committePWMoney() {
        // Shown when the typed amount is above the maximum; it is anchored to the root layout, and
        // the amount field is not changed, so the user edits it and submits again.
        myRefundMoneyPWD = new MyRefundMoneyPWD(this, itemsOnClickPW);
        // 显示窗口
        myRefundMoneyPWD.showAtLocation((View) findViewById(R.id.xiugai_mima_tian222),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置

    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClickPW = new View.OnClickListener() {

        // Only the confirm button is handled, and it just closes the over-limit popup.
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.tuichu_queding_refund_money:
                    myRefundMoneyPWD.dismiss();
                    break;


                default:
                    break;
            }

        }

    };

}
