/*
 * Runs the partial-refund screen for one ordered item. It shows the shop, item, quantity and
 * thumbnail passed in the launching Intent, then fetches the item's refundable maximum amount,
 * unit price and maximum quantity. The user picks a goods state, then a reason list fetched for
 * that state, and enters an amount and quantity. Up to three photos each go into a tapped slot:
 * the camera or gallery result is decoded, shown in that slot and uploaded as base64, and the
 * server path is kept per slot. On submit the inputs are checked against the fetched limits, the
 * uploaded paths are joined, and the refund request is posted.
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
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.MyRefundMoneyPWD;
import com.example.hp.cloudbying.utils.MyRefundNumberPWD;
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
 * Keeps all form state in fields shared between the click handlers, the popups and the
 * asynchronous request callbacks, so later requests read whatever earlier responses have stored.
 */
public class RefunMoneyActivityPartPart extends AppCompatActivity {
    private static final String TAG = "RefunMoneyActivityPartA";
    private RefundMoneyAdapter refundMoneyAdapter;
    @BindView(R.id.ll_title_refund_view6)
    View llTitleRefundView8;
    @BindView(R.id.ll_title_refund6)
    LinearLayout llTitleRefund6;
    ImageView llTitleRefundPartPartBack;
    @BindView(R.id.ll_title_refund_part_part_back6)
    ImageView llTitleRefundPartPartBack6;
    @BindView(R.id.company_tv_name_all_all6666)
    TextView companyTvNameAllAll6666;
    @BindView(R.id.refund_sale_iv_thumb_goods_child_refund_detial6666)
    ImageView refundSaleIvThumbGoodsChildRefundDetial6666;
    @BindView(R.id.refund_tv_name_goods_1_refund_detial6666)
    TextView refundTvNameGoods1RefundDetial6666;
    @BindView(R.id.refund_tv_goods_number_refund_detial6666)
    TextView refundTvGoodsNumberRefundDetial6666;
    /**
     * Goods state chosen in the state popup: 0 until a box is checked, 1 for the first box, 2 for
     * the second. It is sent as "gs" on submit and as the reason-list type, which is why the
     * reason popup refuses to open while it is 0.
     */
    int goods_stutic = 0;
    @BindView(R.id.tv_part_refund_goods_stutic_content)
    TextView tvPartRefundGoodsStuticContent;
    @BindView(R.id.rv_please_select_reson_refund_goods_static6)
    RelativeLayout rvPleaseSelectResonRefundGoodsStatic6;
    @BindView(R.id.reason_tv_selected_refund6)
    TextView reasonTvSelectedRefund6;
    @BindView(R.id.rv_please_select_reson_refund6)
    RelativeLayout rvPleaseSelectResonRefund6;
    @BindView(R.id.editext_refund_shuoming6)
    EditText editextRefundShuoming6;
    @BindView(R.id.selected_img_ll6)
    LinearLayout selectedImgLl8;
    @BindView(R.id.image16)
    ImageView image16;
    @BindView(R.id.image26)
    ImageView image26;
    @BindView(R.id.image36)
    ImageView image36;
    @BindView(R.id.match_tv_commite6)
    TextView matchTvCommite6;
    @BindView(R.id.application_ll_refun_all_all8)
    LinearLayout applicationLlRefunAllAll8;
    @BindView(R.id.money_tv_all_all6)
    TextView moneyTvAllAll6;
    @BindView(R.id.money_tv_all_all6_number)
    TextView moneyTvAllAll8Number;
    @BindView(R.id.lllllllll_get_number_money)
    LinearLayout lllllllllGetNumberMoney;
    @BindView(R.id.tv_max_refund_money6)
    TextView tvMaxRefundMoney8;

    /**
     * Filled from Intent extras in onCreate. number is also the upper bound for the entered
     * quantity and is parsed with BigDecimal, so it must hold a plain numeric string.
     */
    private String company_name, goods_name, number;
    private List<HashMap<String, Object>> imageItem;
    private HashMap<String, Object> map;
    private Tan_touxiangActivity menuWindow;
    private SimpleAdapter simpleAdapter;
    private String goods_id;
    private PhotoUtil photoUtil;
    private String pathImage;
    private String url_img;
    private XRecyclerView xRecyclerView;
    private PopupWindowRefundReasonAdapter getmPopupWindowRefundReasonAdapter;
    private PopupWindow mPopupWindowRfundReason, mPopupWindowGoods;
    private String session;
    /**
     * Thumbnail decoded from the chosen file, reused for whichever slot i names.
     */
    private Bitmap xuanze_touxiang;     //选择的图片回传
    private String img_url = "";
    private List<String> path_img = new ArrayList<String>();   //图片路径组合
    private List base64_img = new ArrayList();  //base64组合
    /**
     * Photo slot (1, 2 or 3) set by tapping image16, image26 or image36 and read by lujing to
     * decide which view and which uploaded path the next photo fills. In the gallery branch of
     * itemsOnClick a local Intent also named i hides this field.
     */
    private int i = 1;
    private Bitmap bmp;
    /**
     * Id of the selected refund reason; stays empty until a reason checkbox is checked, and submit
     * stops while it is empty.
     */
    private String reason_id = "";
    private final int IMAGE_OPEN = 1;    //打开图片标记
    @BindView(R.id.money_tv_all_all6_editext)
    EditText moneyTvAllAll8Editext;
    @BindView(R.id.money_tv_all_all6_editext_number)
    EditText moneyTvAllAll6EditextNumber;
    @BindView(R.id.xiugai_mima_tian222)
    RelativeLayout xiugaiMimaTian222;
    MyRefundMoneyPWD myRefundMoneyPWD;
    MyRefundNumberPWD myRefundMoneyPWD2;
    /**
     * The "order_id" extra, sent as orderId both when fetching the limits and when submitting.
     */
    String my_fund_id;
    String goods_id_all = "";

    /**
     * Limits filled by the getOneMoney response. price stays "" and maxMaoey stays null until that
     * response arrives, so haha skips the hint and submit refetches instead of comparing.
     */
    private String price = "";
    private String maxMaoey;
    private int max_number;

    /**
     * Checked on Android M and later before either the camera or the gallery is opened; if any is
     * missing the permission screen opens instead.
     */
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Request code for the permission screen. onActivityResult has no branch for it, so after
     * granting, the user taps the slot again to pick a photo.
     */
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker;     //权限问题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refun_money_part_all);
        ButterKnife.bind(this);

        // Only the amount field is switched to decimal-number input here; the quantity field keeps
        // its layout input type.
        moneyTvAllAll8Editext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//设置可输入数字，以及小数点

        // Login session cached under "login"; every request in this class sends it as "session".
        session = ACache.get(this).getAsString("login");
        Intent intent = getIntent();
        my_fund_id = intent.getStringExtra("order_id");
        company_name = intent.getStringExtra("company_name");
        goods_name = intent.getStringExtra("goods_name");
        number = intent.getStringExtra("number");
        url_img = intent.getStringExtra("url_img");
        goods_id = intent.getStringExtra("goods_id");

        companyTvNameAllAll6666.setText(company_name);
        refundTvNameGoods1RefundDetial6666.setText(goods_name);
        // Shows the ordered quantity as, for example, "x3" for number "3".
        refundTvGoodsNumberRefundDetial6666.setText("x" + number);
        Glide.with(getApplicationContext())
                .load(url_img)
                .bitmapTransform(new CropSquareTransformation(getApplicationContext()))
                .into(refundSaleIvThumbGoodsChildRefundDetial6666);

        mPermissionsChecker = new PermissionsChecker(this);
        photoUtil = new PhotoUtil(this);
        Log.e(TAG, "onCreate: session" + session);
        // Fetches the limits right away so that maxMaoey and price are normally set before the
        // user submits or asks for the amount hint.
        getOneMoney();
    }


    /**
     * Opens the camera-or-gallery popup anchored to the bottom of the xiugai_mima_tian222 view;
     * its buttons are handled by itemsOnClick, which dismisses it first.
     */
    private void updatehead() {    //选择图片弹窗
        menuWindow = new Tan_touxiangActivity(RefunMoneyActivityPartPart.this, itemsOnClick);
        menuWindow.showAtLocation((View) findViewById(R.id.xiugai_mima_tian222), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    /**
     * Path of the photo being taken: set from photoUtil.takePhoto before the camera opens, then
     * read when request code 0 returns. An empty value there shows the yuntu toast.
     */
    private String tu_lujing = "";
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    /**
     * Request code for the gallery picker; onActivityResult matches it together with RESULT_OK and
     * non-null data.
     */
    private int RESULT_LOAD_IMAGE = 200;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照返回
        if (requestCode == 0) {
            if ("".equals(tu_lujing)) {
                yuntu();
            } else {
                try {
                    File f = new File(tu_lujing);
                    if (f.exists()) {
                        lujing(tu_lujing);
                    }
                } catch (Exception e) {
                    android.util.Log.e("photo", "头像拍照异常！！！");
                }

            }
        }
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Asks the media store for the DATA column of the picked Uri to get a filesystem path,
            // because lujing and the base64 encoder work from a path rather than a Uri.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // A null cursor means the Uri could not be resolved, so the user is only told to pick
            // a local image.
            if (cursor == null) {
                yuntu();
            } else {
                String picturePath = null;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    picturePath = cursor.getString(columnIndex);
                }
                cursor.close();

                // A row without a path, or an empty path, is ignored silently and no slot changes.
                if (picturePath != null && !"".equals(picturePath)) {
                    lujing(picturePath);
                }
            }
        }
    }

    /**
     * Shows and uploads one photo. The bitmap is decoded downsampled with 200 by 200 as the target
     * size only for the slot preview, while the upload encodes the file at tuming through
     * Bitmapbase64. The slot number is passed on to setImgByStr so the response lands in the
     * matching string_path field.
     */
    private void lujing(String tuming) {

        if ("".equals(tuming)) {
            yuntu();
        } else {
            tu_lujing = tuming;
            new BitmapToRound_Util();
            xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 200, 200);

            // Any i outside 1 to 3 falls through without showing or uploading, though tu_lujing
            // has already been updated.
            if (i == 1) {
                image16.setImageBitmap(xuanze_touxiang);
                String tu3_basse64 = Bitmapbase64.bitmapToBase64(tuming);
                setImgByStr(tu3_basse64, "order", 1);
            } else if (i == 2) {
                image26.setImageBitmap(xuanze_touxiang);
                String tu2_basse64 = Bitmapbase64.bitmapToBase64(tuming);
                setImgByStr(tu2_basse64, "order", 2);
            } else if (i == 3) {
                image36.setImageBitmap(xuanze_touxiang);
                String tu3_basse64 = Bitmapbase64.bitmapToBase64(tuming);
                setImgByStr(tu3_basse64, "order", 3);
            }


        }
    }

    /**
     * Shown whenever no usable image path came back from the camera or gallery.
     */
    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dismisses the popup before branching so it closes even when the permission screen is
            // opened and the handler returns early.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.shouji:
                    // Before Android M, runtime permissions do not apply, so both branches open
                    // the camera or gallery directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 缺少权限时, 进入权限配置页面
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                            return;
                        }
                        // Stores the path returned by takePhoto so the request-0 branch of
                        // onActivityResult can find the file.
                        tu_lujing = photoUtil.takePhoto(0);    //获取图片路径，用于上传服务器
                    } else {
                        tu_lujing = photoUtil.takePhoto(0);    //获取图片路径，用于上传服务器
                    }

                    break;
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // 缺少权限时, 进入权限配置页面
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                            return;
                        }
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        startActivityForResult(i, RESULT_LOAD_IMAGE);

                    } else {
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                        startActivityForResult(i, RESULT_LOAD_IMAGE);
                    }

                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Routes every bound click. The three image slots record the slot and open the photo popup,
     * the goods-state and reason rows open their popups, and the submit button runs the checks
     * below in order.
     */
    @OnClick({R.id.ll_title_refund_part_part_back6, R.id.rv_please_select_reson_refund_goods_static6, R.id.rv_please_select_reson_refund6, R.id.match_tv_commite6, R.id.image16, R.id.image26, R.id.image36, R.id.lllllllll_get_number_money})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_refund_part_part_back6:
                RefunMoneyActivityPartPart.this.finish();
                break;
            case R.id.image16:
                i = 1;
                updatehead();
                break;
            case R.id.image26:
                i = 2;
                updatehead();
                break;
            case R.id.image36:
                i = 3;
                updatehead();
                break;
            case R.id.lllllllll_get_number_money:
                haha();
                break;

            case R.id.rv_please_select_reson_refund_goods_static6:  //选择商品状态
                popwindowGoodsState();
                break;
            case R.id.rv_please_select_reson_refund6:   //获取退款原因
                // The reason list is fetched per goods state, so a state must be chosen first.
                if (goods_stutic == 0) {
                    ToastUtil.show(this, "请先选择货物状态");
                } else {
                    popwindow(goods_stutic);
                }

                break;
            case R.id.match_tv_commite6:   //提交申请
                if (TextUtils.isEmpty(reason_id)) {
                    ToastUtil.show(this, "退款原因");
                    break;
                }
                // Quantity check, only when a quantity was typed. For example number "3" and input
                // "5" give compareTo 1, so the quantity warning popup opens and nothing is sent;
                // input "3" gives 0 and passes.
                if (!TextUtils.isEmpty(moneyTvAllAll6EditextNumber.getText().toString())) {  //商品数量不为空
                    BigDecimal bigDecimal = new BigDecimal(moneyTvAllAll6EditextNumber.getText().toString());
                    int result = bigDecimal.compareTo(new BigDecimal(number)); //比较两个大数字的大小。 返回 -1,0,或者1
                    if (1 == result) {    //输入的数量大于最大数量
                        committePWNumber();
                        Log.e(TAG, "输入的金额大于最大number" + number);
                        break;
                    }
                }
                // Amount check runs only when both quantity and amount are typed. If the limits
                // have not arrived yet, it starts another fetch and stops, so the user must press
                // submit again.
                if (!TextUtils.isEmpty(moneyTvAllAll6EditextNumber.getText().toString())
                        && !TextUtils.isEmpty(moneyTvAllAll8Editext.getText().toString())) {  //数量和金额都不为空
                    Log.e(TAG, "输入的金额大于最大金额maxMaoey" + maxMaoey + "price=" + price);
                    if (maxMaoey == null) {
                        ToastUtil.show(this, "正在获取最大退款金额，请稍后再试");
                        getOneMoney();
                        break;
                    }
                    // For example maxMaoey "100.00" and input "120" give compareTo 1, so the
                    // amount warning opens; "100" gives 0 and passes, since BigDecimal compareTo
                    // ignores scale.
                    BigDecimal bigDecimal2 = new BigDecimal(moneyTvAllAll8Editext.getText().toString());
                    int result2 = bigDecimal2.compareTo(new BigDecimal(maxMaoey)); //比较两个大数字的大小。 返回 -1,0,或者1
                    if (1 == result2) {    //输入的金额大于最大金额
                        Log.e(TAG, "输入的金额大于最大金额ToastUtil.show(this,请重新输入");
                        committePWMoney();
                        break;
                    }
                    Log.e(TAG, "输入的金额大于最大金额");
                }
                // Joins the uploaded slot paths in slot order, skipping empty ones, so slots 1 and
                // 3 give "p1,p3" and no uploads give "". A slot whose upload has not answered yet
                // is still empty and is left out.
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
                // goods_id goes out as orderGoodsIds. Empty amount or quantity strings are
                // replaced inside reFundApplication.
                reFundApplication(1, goods_stutic, reason_id, editextRefundShuoming6.getText().toString(), str_path,
                        goods_id, moneyTvAllAll8Editext.getText().toString(), moneyTvAllAll6EditextNumber.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Server paths returned by the image upload for slots 1 to 3; each stays "" until its upload
     * succeeds and is overwritten by a later successful upload to the same slot.
     */
    private String string_path_1 = "";
    private String string_path_2 = "";
    private String string_path_3 = "";

    /**
     * Posts one base64 image with method Base.saveImages, folder name imgName and type "base64".
     * The slot number is a final parameter captured by the callback, so a response is stored in
     * the slot chosen when the upload started, even if the user has since tapped another slot.
     */
    public void setImgByStr(String imgStr, String imgName, final int i) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);
        params.put("type", "base64");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, params, "退款图片上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code_str = obj.getString("code");
                    // Code "0" means success; the data object is parsed with Gson into zhuce_vo
                    // only to read its path.
                    if ("0".equals(code_str.trim())) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_vo zhaopian = gson_er.fromJson(data, zhuce_vo.class);
                        if (i == 1) {
                            string_path_1 = zhaopian.getPath();
                        } else if (i == 2) {
                            string_path_2 = zhaopian.getPath();
                        } else if (i == 3) {
                            string_path_3 = zhaopian.getPath();
                        }
                    } else {
                        // On a non-zero code the slot's path is left as it was, so an earlier
                        // successful upload for that slot would still be submitted.
                        ToastUtil.show(getApplicationContext(), "本张图片上传错误！请稍后再上传");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Encodes a bitmap as JPEG at quality 100 and then as Base64 with the DEFAULT flags, which
     * wrap the output into lines. A null bitmap, or an IOException, returns null.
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
     * 提示框
     **/
    protected void dialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认移除已添加图片吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                imageItem.remove(position);    //删除对应的图片
                path_img.remove(position);    //删除对应的地址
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
     * 获取退款原因的弹窗
     */
    public void popwindow(int type) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute_refund_reason, null);
        TextView tv_finish_refund_reason = (TextView) popupView.findViewById(R.id.tv_finish_refund_reason);
        xRecyclerView = (XRecyclerView) popupView.findViewById(R.id.xrv_popuw_refund_reason);
        TextView view1 = (TextView) popupView.findViewById(R.id.tv_click_shut_up);

        getmPopupWindowRefundReasonAdapter = new PopupWindowRefundReasonAdapter(xRecyclerView);
        getRefundReason(type);
        getmPopupWindowRefundReasonAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {
                switch (view.getId()) {
                    case R.id.goods_static_1_have_refund_reason:
                        CheckBox checkBox = (CheckBox) view.findViewById(R.id.goods_static_1_have_refund_reason);
                        // Single selection: when a box becomes checked every item's flag is
                        // cleared, then the clicked one is set and its id becomes reason_id. The
                        // click position is one more than the data index, so the first reason
                        // arrives as 1 and i - 1 picks index 0. Unchecking a box does not clear
                        // reason_id.
                        if (checkBox.isChecked()) {
                            for (RefundReasonJB.DataBean item : getmPopupWindowRefundReasonAdapter.getDatas()) {
                                item.setaBoolean(false);
                            }
                            getmPopupWindowRefundReasonAdapter.getDatas().get(i - 1).setaBoolean(true);
                            reason_id = getmPopupWindowRefundReasonAdapter.getDatas().get(i - 1).getId();
                            getmPopupWindowRefundReasonAdapter.notifyDataSetChanged();
                            reasonTvSelectedRefund6.setText(checkBox.getText().toString());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        tv_finish_refund_reason.setOnClickListener(new View.OnClickListener() {     //确定点击事件
            @Override
            public void onClick(View v) {    //关闭popuwindow
                mPopupWindowRfundReason.dismiss();
            }
        });

        // Focusable full-width popup; outside touches do not close it, so the confirm text is the
        // intended way out.
        mPopupWindowRfundReason = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); //设置popwindow 宽度满屏
        mPopupWindowRfundReason.setTouchable(true);
        mPopupWindowRfundReason.setOutsideTouchable(false);   //点击popwindow外边不关闭
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the activity to half opacity; popupDismissListener restores it on every dismiss.
        backgroundAlpha(0.5f);
        mPopupWindowRfundReason.setAnimationStyle(R.style.touxiang_PopupAnimation);
        // 弹出popupWindow
        mPopupWindowRfundReason.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindowRfundReason.setOnDismissListener(new popupDismissListener());
    }


    /**
     * 获取货物状态的弹窗
     */
    public void popwindowGoodsState() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_window_capute_refund_goods_stutic, null);
        final CheckBox checkBox1 = (CheckBox) popupView.findViewById(R.id.goods_static_1_have);
        final CheckBox checkBox2 = (CheckBox) popupView.findViewById(R.id.goods_static_2_no);
        TextView textView = (TextView) popupView.findViewById(R.id.hava_finish_tv_goods_stutic);

        textView.setOnClickListener(new View.OnClickListener() {     //确定点击事件
            @Override
            public void onClick(View v) {    //关闭popuwindow
                mPopupWindowGoods.dismiss();
                if (goods_stutic == 1) {
                    tvPartRefundGoodsStuticContent.setText(checkBox1.getText().toString());
                } else if (goods_stutic == 2) {
                    tvPartRefundGoodsStuticContent.setText(checkBox2.getText().toString());
                }

            }
        });

        // Keeps the two boxes exclusive. Unchecking the other box fires its listener with
        // isChecked false, which changes nothing, so the value set here stands.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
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


        mPopupWindowGoods = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); //设置popwindow 宽度满屏
        mPopupWindowGoods.setTouchable(true);
        mPopupWindowGoods.setOutsideTouchable(false);   //点击popwindow外边不关闭
        mPopupWindowGoods.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        backgroundAlpha(0.5f);
        mPopupWindowGoods.setAnimationStyle(R.style.touxiang_PopupAnimation);
        // 弹出popupWindow
        mPopupWindowGoods.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindowGoods.setOnDismissListener(new popupDismissListener());
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 获取退款原因接口
     */
    public void getRefundReason(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Base.getRefundCause");
        map.put("session", session);
        map.put("type", type + "");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, map, RefundReasonJB.class, "获取退款原因接口");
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
     * Posts the refund with method OrderShop.refund. An empty amount falls back to maxMaoey and an
     * empty quantity to max_number, so with max_number 2 and a blank quantity "2" is sent. If the
     * limits have not arrived, those fallbacks are null and "0".
     */
    public void reFundApplication(int type, int gs, String cause, String desc, String imgs, String orderGoodsIds, String refundMoney, String refundNumber) {
        refundMoney = TextUtils.isEmpty(refundMoney) ? maxMaoey : refundMoney;
        refundNumber = TextUtils.isEmpty(refundNumber) ? max_number + "" : refundNumber;

        Map<String, String> map = new HashMap<>();
        map.put("method", "OrderShop.refund");
        map.put("session", session);
        map.put("type", "1");
        map.put("orderId", my_fund_id);
        map.put("gs", gs + "");
        //退货原因选择 退货描述

        map.put("cause", cause);
        map.put("desc", desc);
        map.put("cause", cause);
        map.put("desc", desc);
        map.put("imgs", imgs);
        map.put("orderGoodsIds", orderGoodsIds);

        map.put("refundNumber", refundNumber + "");
        map.put("refundMoney", refundMoney + "");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, map, "退货提交");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code_str = obj.getString("code");
                    // parseInt runs before the "0" check. A code that is not an integer throws,
                    // and the catch shows a generic failure message.
                    int int_code = Integer.parseInt(code_str);
                    Log.w("State", code_str + "/");
                    if ("0".equals(code_str.trim())) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(RefunMoneyActivityPartPart.this, "已提交");
                        // On success, the earlier selection screen is closed through its static
                        // instance as well as this one. That instance is finished only when it is
                        // set.
                        if (SelectRefundKindsActivity.selectRefundKindsActivity != null) {
                            SelectRefundKindsActivity.selectRefundKindsActivity.finish();
                        }
                        RefunMoneyActivityPartPart.this.finish();
                    } else {
                        // Non-zero codes show the server's msg only when the code is above 100000;
                        // other failure codes close nothing and show nothing.
                        if (int_code > 100000) {
                            String msg = obj.getString("msg");
                            ToastUtil.show(RefunMoneyActivityPartPart.this, msg);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "reFundApplication: ", e);
                    ToastUtil.show(RefunMoneyActivityPartPart.this, "提交失败，请稍后重试");
                }
            }
        });
    }

    /**
     * 获取退款金额接口
     */
    public void getOneMoney() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "OrderShop.getOrderGoodsRefundMoney");
        map.put("session", session);
        map.put("orderGoodsId", goods_id);
        map.put("orderId", my_fund_id);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgo_http(this, KeyConstants.str_common_url, map, RefundMoneyMaxJb.class, "获取商品金额 和 单价");
        okGoRequest.callBack(new Cc<RefundMoneyMaxJb>() {
            @Override
            public void CallBack(RefundMoneyMaxJb tClass) {
                price = tClass.getData().getPrice();
                maxMaoey = tClass.getData().getTotalMoney();
                tvMaxRefundMoney8.setText("最多可退" + tClass.getData().getTotalMoney() + "元");
                max_number = tClass.getData().getMaxNumber();
            }
        });
    }


    /**
     * 隐藏软盘
     *
     * @param windowToken
     */
    private void hideSoftInput(IBinder windowToken) {
        if (windowToken != null) {
            ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Shows the warning popup for a quantity above the ordered number, anchored at the bottom like
     * the photo picker.
     */
    private void committePWNumber() {
        myRefundMoneyPWD2 = new MyRefundNumberPWD(RefunMoneyActivityPartPart.this, itemsOnClickPWnumnber);
        myRefundMoneyPWD2.showAtLocation((View) findViewById(R.id.xiugai_mima_tian222), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Shows the warning popup for an amount above maxMaoey.
     */
    private void committePWMoney() {
        myRefundMoneyPWD = new MyRefundMoneyPWD(RefunMoneyActivityPartPart.this, itemsOnClickPW);
        myRefundMoneyPWD.showAtLocation((View) findViewById(R.id.xiugai_mima_tian222), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //取消按鈕
    private View.OnClickListener itemsOnClickPWnumnber = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the popup's close button is handled; it just dismisses, leaving the typed
            // quantity for the user to correct.
            switch (v.getId()) {
                case R.id.tuichu_queding_refund_money2:    //取消按钮
                    myRefundMoneyPWD2.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnClickListener itemsOnClickPW = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same for the amount warning: dismissing leaves the typed amount unchanged.
            switch (v.getId()) {
                case R.id.tuichu_queding_refund_money:
                    myRefundMoneyPWD.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs when the lllllllll_get_number_money area is tapped. It checks the typed quantity
     * against number and, when it does not exceed it, shows price times quantity as the amount
     * hint. The hint is not typed into the field, so a blank amount is still submitted as
     * maxMaoey.
     */
    public void haha() {
        String string_num = moneyTvAllAll6EditextNumber.getText().toString();
        Log.e(TAG, "dispatchTouchEvent: 你点击了空白的地方!" + string_num);
        if (!TextUtils.isEmpty(string_num)) {
            BigDecimal bigDecimal = new BigDecimal(string_num);
            int result = bigDecimal.compareTo(new BigDecimal(number)); //比较两个大数字的大小。 返回 -1,0,或者1
            // The hint is price times quantity. For example, price "12.50" and quantity 3 give
            // the hint "37.50元".
            BigDecimal str_editext_money = TextUtils.isEmpty(price) ? null : new BigDecimal(price).multiply(bigDecimal);
            // A quantity above number opens the warning and leaves the hint as it was; the hint is
            // also skipped while price is still empty.
            if (1 == result) {    //输入的数量大于最大数量
                committePWNumber();
                Log.e(TAG, "输入的金额大于最大数量number" + number);
            } else if (result == 0 && str_editext_money != null) {
                moneyTvAllAll8Editext.setHint(str_editext_money + "元");
            } else if (-1 == result && str_editext_money != null) {
                moneyTvAllAll8Editext.setHint(str_editext_money + "元");
            }
        }

    }

    /**
     * Restores full window opacity whenever either the reason or goods-state popup closes, however
     * it was closed.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener
    {
        @Override
        public void onDismiss()
        {
            backgroundAlpha(1f);
        }
    }
}
