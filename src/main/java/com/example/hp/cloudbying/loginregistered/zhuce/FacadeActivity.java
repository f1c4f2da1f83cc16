/*
 * Collects a shop's join application, or edits an existing one, from a shop name, a street
 * address, a province/city/district chosen in a picker, an account holder name, a bank, and eight
 * images (three storefront, one licence, two ID, two bank card). The cached flag "panduan_ruzhu"
 * picks the mode: "1" sends Shop.join with the cached mobile, code and password, while "2" locks
 * the name, prefills from Shop.getInfo with the stored session, and sends Shop.joinEdit. Tapping
 * an image records its slot in imag_fenbie and opens a camera/gallery popup. The chosen file is
 * decoded, shown, Base64-encoded and uploaded through Base.saveImages, and the returned path is
 * kept for that slot. Every request goes through the okgo helper, and its result arrives in a
 * CcObject callback.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.denglu.Login_vo;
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
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**入驻：门头照片，基本信息**/
public class FacadeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code handed to PermissionsActivity. onActivityResult has no branch for it, so coming
     * back from the permission screen does nothing here, and the user must tap the image again.
     */
    private static final int REQUEST_PERMISSION = 4;// 拍照权限
    /**
     * All three permissions are checked together before both the camera and the gallery on API 23
     * and above. Lacking any one of them sends the user to PermissionsActivity instead.
     */
    static final String[] PERMISSIONS = new String[]{//sd卡权限和照相机权限申明
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};// 程序所需权限
    private RelativeLayout txjf_fanhui;
    private TextView tijiao;

    private ImageView mentou_yi, mentou_er, mentou_san;                                         //门头
    private EditText dianpuming;                                                                //店铺名称
    private EditText dianpudizhi;                                                               //店铺地址
    private TextView dizhi_shengshiqu;                                                          //店铺省市区
    private EditText dianpukaihu_xingming;                                                       //银行开户名
    private EditText dianpukaihu_yinhang;                                                        //店铺开户银行
    private ImageView yingye_yi, shenfen_yi, shenfen_er, yinhang_yi, yinhang_er;                //营业执照1、身份证1、2.银行卡1、2

    private PermissionsChecker mPermissionsChecker; // 权限检测器
    private PhotoUtil photoUtil;
    /**
     * Bitmap of the most recent pick. lujing both shows it and Base64-encodes it for upload, so
     * the bitmap on screen and the bitmap sent are the same one.
     */
    private Bitmap xuanze_touxiang;
    /**
     * Rebuilt on every updatehead call. itemsOnClick dismisses it before acting on the tapped
     * button.
     */
    private Tan_touxiangActivity menuWindow;                                                    //弹出拍照与相册
    /**
     * Output path returned by photoUtil.takePhoto. When it is still empty on the camera return,
     * the user only gets the "choose a local image" toast.
     */
    private String tu_lujing = "";
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    /**
     * Slot index as a string. "0"-"2" are the storefront images, "3" the licence, "4"-"5" the ID
     * images and "6"-"7" the bank card images. onClick sets it before the popup opens, lujing
     * reads it to pick the view, and setImgByStr captures it to pick the field that receives the
     * server path.
     */
    private String imag_fenbie;
    /**
     * Gallery request code. It differs from the 0 that onActivityResult treats as the camera
     * return, so the two branches never both match.
     */
    private int RESULT_LOAD_IMAGE = 200;                                                        //相册选择请求码

    /**
     * Server paths of the storefront images. They start empty so that imgList carries "" for any
     * slot that was never uploaded.
     */
    private String mentouzhi_yi = "";
    private String mentouzhi_er = "";
    private String mentouzhi_san ="";
    /**
     * Licence, ID and bank card paths. They stay null until an upload succeeds or edit mode
     * prefills them from the old paths.
     */
    private String yingyezhi_yi;
    private String shenfenzhi_yi, shenfenzhi_er;
    private String yinhangzhi_yi, yinhangzhi_er;
    /**
     * Copied from the input fields only when submit is tapped. tijiao and tijiao_xiugai read these
     * copies, not the views.
     */
    private String dianpu_ming = "";
    private String dianpu_dizhi = "";
    private String dianpu_sheng = "";
    private String dianpu_shi = "";
    private String dianpu_qu = "";
    private String kaihu_xingming = "";
    private String kaihu_yinhang = "";
    private String sheng_ID = "2";
    private String shi_ID = "52";
    /**
     * qu_ID is overwritten by the picker's fourth value and by the area id that Shop.getInfo
     * returns.
     */
    private String qu_ID = "0";

    private ACache aCache;
    /**
     * Read once in init. A value other than "1" or "2", including null, lets submit pass
     * validation but send nothing.
     */
    String panduan_jiemian_zuoyong = "";                                                        //存的标记     1--入驻 ；2--修改资料

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before init runs, because every findViewById call in init
        // depends on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facade);
        init();
    }

    // 初始化控件
    public void init() {
        // The cache is obtained first because the mode flag below is read from it.
        aCache = ACache.get(getApplicationContext());
        dianpuming = (EditText) findViewById(R.id.tj_name_zhi);
        panduan_jiemian_zuoyong = aCache.getAsString("panduan_ruzhu");
        // In edit mode the shop name becomes read-only: no cursor and no focus by keyboard or
        // touch. The saved application is then requested so the form can be prefilled.
        if ("2".equals(panduan_jiemian_zuoyong)) {
            dianpuming.setCursorVisible(false);                                                                 //设置输入框中的光标不可见
            dianpuming.setFocusable(false);                                                                           //无焦点
            dianpuming.setFocusableInTouchMode(false);
            xinxi_huoqu();
        }
        mPermissionsChecker = new PermissionsChecker(this);
        photoUtil = new PhotoUtil(this);

        // Logs the cached phone number and email, with the code and password masked.
        Log.e("dbg", "手机号：" + aCache.getAsString("shoujihao_zhi") + "-验证码：--***" + "-邮箱：--" + aCache.getAsString("youxiang_zhi") + "-密码：--***");
        TextView txjf_biaoti = (TextView) findViewById(R.id.txjf_biaoti);
        txjf_biaoti.setText("提交资料");
        //顶部标题与提示
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        // The back bar is forced visible, and onClick finishes the activity when it is tapped.
        txjf_fanhui.setVisibility(View.VISIBLE);
        //门头照片图片与提交按钮
        mentou_yi = (ImageView) findViewById(R.id.tj_mentou_zhaopian_yi);
        mentou_er = (ImageView) findViewById(R.id.tj_mentou_zhaopian_er);
        // These were never looked up, so edit mode's prefill hit null views.
        mentou_san = (ImageView) findViewById(R.id.tj_mentou_zhaopian_san);
        yingye_yi = (ImageView) findViewById(R.id.tj_yingye_yi);
        shenfen_yi = (ImageView) findViewById(R.id.tj_shenfen_yi);
        shenfen_er = (ImageView) findViewById(R.id.tj_shenfen_er);
        yinhang_yi = (ImageView) findViewById(R.id.tj_yinhang_yi);
        yinhang_er = (ImageView) findViewById(R.id.tj_yinhang_er);
        dianpukaihu_xingming = (EditText) findViewById(R.id.tj_kaihu_xingming);
        dianpukaihu_yinhang = (EditText) findViewById(R.id.tj_kaihu_yinhang);

        // The submit control reuses the login button's layout id.
        tijiao = (TextView) findViewById(R.id.denglu_dengluanniu);
        dianpudizhi = (EditText) findViewById(R.id.tj_dizhier_zhi);
        dizhi_shengshiqu = (TextView) findViewById(R.id.tj_dizhiyi_zhi);


        //点击事件监听
        txjf_fanhui.setOnClickListener(this);
        //门头照片的点击事件监听
        mentou_yi.setOnClickListener(this);
        mentou_er.setOnClickListener(this);
        mentou_san.setOnClickListener(this);
        yingye_yi.setOnClickListener(this);
        shenfen_yi.setOnClickListener(this);
        shenfen_er.setOnClickListener(this);
        yinhang_yi.setOnClickListener(this);
        yinhang_er.setOnClickListener(this);

        tijiao.setOnClickListener(this);
        dizhi_shengshiqu.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatch compares view identity rather than ids, so each branch matches exactly one
        // field set up in init.
        if (v == txjf_fanhui) {
            finish();
        } else if (v == mentou_yi) {
            // Example: tapping the second storefront view sets "1". After the pick, lujing shows
            // the bitmap in mentou_er, and the upload callback stores the path in mentouzhi_er and
            // mentou_shuzu[1].
            imag_fenbie = "0";
            updatehead();
        } else if (v == mentou_er) {
            imag_fenbie = "1";
            updatehead();
        } else if (v == mentou_san) {
            imag_fenbie = "2";
            updatehead();
        }else if (v == yingye_yi) {
            imag_fenbie = "3";
            updatehead();
        }else if (v == shenfen_yi) {
            imag_fenbie = "4";
            updatehead();
        }else if (v == shenfen_er) {
            imag_fenbie = "5";
            updatehead();
        }else if (v == yinhang_yi) {
            imag_fenbie = "6";
            updatehead();
        }else if (v == yinhang_er) {
            imag_fenbie = "7";
            updatehead();
        }else if (v == dizhi_shengshiqu) {
            selectorStart();
        } else if(v==tijiao){
            // Inputs are copied here, before validation, so the fields hold the latest text even
            // when validation fails.
            dianpu_ming=dianpuming.getText().toString() ;
            dianpu_dizhi=dianpudizhi.getText().toString() ;
            kaihu_xingming=dianpukaihu_xingming.getText().toString() ;
            kaihu_yinhang=dianpukaihu_yinhang.getText().toString() ;
            // Checks run in order: street address, then region text, then name, and the first
            // failure shows its toast. Example: name and street filled but no region picked gives
            // "请完善店铺信息！" and nothing is sent. Images and bank fields are not checked.
            if (TextUtils.isEmpty(dianpudizhi.getText().toString())){
                ToastUtil.show(getApplicationContext(),"请完善店铺信息！");
            }else if(TextUtils.isEmpty(dizhi_shengshiqu.getText().toString())){
                ToastUtil.show(getApplicationContext(),"请完善店铺信息！");
            }
            else if(!"".equals(dianpu_ming)){
                // The mode flag chooses between the join request and the edit request.
                if("1".equals(panduan_jiemian_zuoyong)){
                    tijiao();
                }else if("2".equals(panduan_jiemian_zuoyong)){
                    tijiao_xiugai();
                }
            }else{
                ToastUtil.show(getApplicationContext(),"店铺名称不能为空！");
            }
        }
    }


    /**提交资料给服务器**/
    public void tijiao() {

        Log.e("dbg", "手机号：" + aCache.getAsString("shoujihao_zhi") + "-验证码：--***" + "-邮箱：--" + aCache.getAsString("youxiang_zhi") + "-密码：--***");
        Log.e("dbg", "tijiao: " + Arrays.toString(mentou_shuzu));
        // imgList is a JSON object built by hand, keyed "0" to "2" by storefront slot. Example:
        // only the first slot uploaded as "shop/a.jpg" gives {"0":"shop/a.jpg","1":"","2":""}.
        String str="{\"0\":\""+mentouzhi_yi+"\",\"1\":\""+mentouzhi_er+"\",\"2\":\""+mentouzhi_san+"\"}";
        Log.e("dbg", "tijiao: " +str);
        Map<String, String> params = new HashMap<String , String>();
        params.put("method",  "Shop.join");
        params.put("trueName",  kaihu_xingming);
        params.put("bankName", kaihu_yinhang);
        // Mobile, code and password are read from ACache under shoujihao_zhi, yanzhengma_zhi and
        // mima_zhi.
        params.put("mobile",  aCache.getAsString("shoujihao_zhi"));
        params.put("code",  aCache.getAsString("yanzhengma_zhi"));
        params.put("password",  aCache.getAsString("mima_zhi"));
        params.put("imgList",  str);
        params.put("shopName",  dianpu_ming);
        // The address sent is the street text followed directly by the region text, with no
        // separator.
        params.put("shopAddress",  dianpudizhi.getText().toString()+dizhi_shengshiqu.getText().toString());
        // The okgo helper posts the map to the common URL with the given failure message. The
        // reply string is delivered to the callback registered next.
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(FacadeActivity.this, KeyConstants.str_common_url, params,    "入驻失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "CallBackObject: " + result);
                Log.e("dbg", "CallBackObject: " +result);
                Log.e("dbg", "CallBackObject: " +result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // The join reply's code is read as an int. A missing or non-numeric code
                    // throws JSONException, which is only printed, so the user sees nothing.
                    int code=obj.getInt("code");
                    Log.w("State", code+ "/");
                    // On code 0 the login status is set to "0" and the returned session is stored
                    // through HawkUtil. The login and register screens are finished, and a new
                    // LoginActivity is started in their place.
                    if (code == 0) {
                        Toast.makeText(FacadeActivity.this,"已提交",Toast.LENGTH_SHORT).show();
                        HawkUtil.getInstance().setlogin_stutic2("0");
                        String session=obj.getString("session");
                        HawkUtil.getInstance().getSetUserSession_intent().setSession(session);
                        LoginActivity.kaiguan.finish();
                        if (RegisteredActivity.kaiguan != null) {
                            RegisteredActivity.kaiguan.finish();
                        }
                        Intent intentt = new Intent();
                        intentt.setClass(getApplicationContext(),LoginActivity.class);
                        startActivity(intentt);
                        finish();
                    } else if(code>100000){
                        String msg= obj.getString("msg");
                        ToastUtil.show(getApplicationContext(),msg);
                    }else{
                        ToastUtil.show(getApplicationContext(),"请检查网络");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**获取信息，提交资料界面**/
    public void xinxi_huoqu(){
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Shop.getInfo");
        // The request is authenticated only by the session held in HawkUtil.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, map,    "信息获取失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "通过session获取信息--提交资料界面" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // Unlike the join reply, this code is read as a string and trimmed before it
                    // is compared.
                    String code=obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("dbg", "CallBackObject: "+code.trim() );
                    if ("0".equals(code.trim())) {
                        String data=obj.getString("data");
                        Gson gson_er = new Gson();
                        Login_vo user = gson_er.fromJson(data, Login_vo.class);

                        Log.e("dbg", "ID号：" + user.getId() + "--姓名：" + user.getName() + "--logo" + user.getLogo()+ "--类型" + user.getStatusTxt()+"-session-" + user.getSession()+"--"+user.getOldBannerList().length);
                        // Up to three old banner paths fill the storefront path fields in order.
                        // Example: a length-2 array sets the first two and leaves mentouzhi_san as
                        // "". Length 0 or more than 3 leaves all three as they were.
                        if (user.getOldBannerList().length == 1) {
                            mentouzhi_yi = user.getOldBannerList()[0];
                        } else if (user.getOldBannerList().length == 2) {
                            mentouzhi_yi = user.getOldBannerList()[0];
                            mentouzhi_er = user.getOldBannerList()[1];
                        }else if (user.getOldBannerList().length == 3) {
                            mentouzhi_yi = user.getOldBannerList()[0];
                            mentouzhi_er = user.getOldBannerList()[1];
                            mentouzhi_san = user.getOldBannerList()[2];
                        }
                        // The old paths are kept so that the form's values already name the
                        // current images when nothing is re-uploaded.
                        yingyezhi_yi = user.getOldBusinessLicense();
                        shenfenzhi_yi = user.getOldIdentityImg1();
                        shenfenzhi_er = user.getOldIdentityImg2();
                        yinhangzhi_yi = user.getOldCardImg1();
                        yinhangzhi_er = user.getOldCardImg2();

                        // The session object in HawkUtil receives the id and logo. ACache receives
                        // the name, status, status text, session, email and logo.
                        HawkUtil.getInstance().getSetUserSession_intent().setId(user.getId());                  //id
                        aCache.put("login_name", user.getName());
                        aCache.put("login_status", user.getStatus());
                        aCache.put("login_statusTxt", user.getStatusTxt());                                                                 //状态
                        HawkUtil.getInstance().getSetUserSession_intent().setLogo(user.getLogo());              //logo
                        aCache.put("login", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                        aCache.put("login_youxiang", user.getEmail());                                                                  //邮箱
                        aCache.put("login_logo", user.getLogo());                                                                       //logo

                        // Only the shop name, account holder and area id are prefilled. The bank,
                        // street address and region text stay blank, so validation still needs the
                        // address and region before an edit can be sent.
                        dianpuming.setText(user.getName());
                        dianpukaihu_xingming.setText(user.getTrueName());
                        qu_ID=user.getAreaId();

                        //利用Glide加载门头照片和资质照片
                        if (user.getBannerList().length > 0) Glide.with(getApplicationContext()).load(user.getBannerList()[0]).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(mentou_yi);
                        if (user.getBannerList().length > 1) Glide.with(getApplicationContext()).load(user.getBannerList()[1]).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(mentou_er);
                        if (user.getBannerList().length > 2) Glide.with(getApplicationContext()).load(user.getBannerList()[2]).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(mentou_san);
                        Glide.with(getApplicationContext()).load(user.getBusinessLicense()).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(yingye_yi);
                        Glide.with(getApplicationContext()).load(user.getIdentityImg1()).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(shenfen_yi);
                        Glide.with(getApplicationContext()).load(user.getIdentityImg2()).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(shenfen_er);
                        Glide.with(getApplicationContext()).load(user.getCardImg1()).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(yinhang_yi);
                        Glide.with(getApplicationContext()).load(user.getCardImg2()).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(yinhang_er);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**提交修改**/
    public void tijiao_xiugai() {
        // Same hand-built imgList format as the join request.
        String str="{\"0\":\""+mentouzhi_yi+"\",\"1\":\""+mentouzhi_er+"\",\"2\":\""+mentouzhi_san+"\"}";
        Log.e("dbg", "tijiao: 文字名-"+dianpu_ming+"--dizhi--"+dianpu_dizhi+"--名字"+kaihu_xingming+"--开户"+kaihu_yinhang);
        Log.e("dbg", "tijiao: 门头"+str);
        Log.e("dbg", "tijiao: 营业执照"+yingyezhi_yi);
        Log.e("dbg", "tijiao: 身份证"+shenfenzhi_yi+"--"+shenfenzhi_er);
        Log.e("dbg", "tijiao: 银行卡"+yinhangzhi_yi+"--"+yinhangzhi_er);
        Map<String, String> params = new HashMap<String, String>();
        // The edit request identifies the shop by session instead of mobile, code and password.
        params.put("method", "Shop.joinEdit");
        params.put("trueName", kaihu_xingming);
        params.put("bankName", kaihu_yinhang);
        params.put("imgList",  str);
        params.put("shopName",  dianpu_ming);
        params.put("shopAddress",  dianpudizhi.getText().toString()+dizhi_shengshiqu.getText().toString());
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(FacadeActivity.this, KeyConstants.str_common_url, params,    "修改失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "CallBackObject: " + result);
                Log.e("dbg", "CallBackObject: " +result);
                Log.e("dbg", "CallBackObject: " +result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code=obj.getString("code");
                    Log.w("State", code+ "/");
                    // Any code other than "0" shows the server's msg. If msg is missing, getString
                    // throws and the exception is only printed.
                    if ("0".equals( code.trim())) {
                        Toast.makeText(FacadeActivity.this,"已提交",Toast.LENGTH_SHORT).show();
                        // After a successful edit the user is sent to a new login screen, and this
                        // activity finishes.
                        Intent intentt = new Intent();
                        intentt.setClass(getApplicationContext(),LoginActivity.class);
                        startActivity(intentt);
                        finish();
                    } else{
                        String msg= obj.getString("msg");
                        ToastUtil.show(getApplicationContext(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**picker选择省市区**/
    public void selectorStart() {
        // The province wheel wraps around, while the city and district wheels do not. Seven rows
        // are visible at a time.
        CityPicker cityPicker = new CityPicker.Builder(FacadeActivity.this)
                .textSize(20)
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        // The listener is attached after show(), which is fine because a selection needs a user
        // tap first.
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // All four branches do the same work: the first three values are joined into the
                // region text, and the fourth becomes qu_ID. Example: "A省", "B市", "C区" shows
                // "A省B市C区". A "请选择" placeholder can therefore end up in the text.
                if("请选择".equals(citySelected[0])){
                    dizhi_shengshiqu.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    qu_ID=citySelected[3];
                    Log.e("dbg", "onSelected:区 " + citySelected[0] + citySelected[1] + citySelected[2]+citySelected[3]);
                }else  if("请选择".equals(citySelected[1])){
                    dizhi_shengshiqu.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    qu_ID=citySelected[3];
                    Log.e("dbg", "onSelected:区 " + citySelected[0] + citySelected[1] + citySelected[2]+citySelected[3]);
                }else  if("请选择".equals(citySelected[2])){
                    dizhi_shengshiqu.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    qu_ID=citySelected[3];
                    Log.e("dbg", "onSelected:区 " + citySelected[0] + citySelected[1] + citySelected[2]+citySelected[3]);
                }else {
                    dizhi_shengshiqu.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    qu_ID=citySelected[3];
                    Log.e("dbg", "onSelected:区 " + citySelected[0] + citySelected[1] + citySelected[2]+citySelected[3]);
                }

            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**弹出拍照与相册**/
    private void updatehead() {
        // 实例化弹出窗口
        menuWindow = new Tan_touxiangActivity(FacadeActivity.this, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation((View) findViewById(R.id.ruchu_jiemian), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed before the branch runs. shouji starts the camera and xiangce
            // starts the gallery.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.shouji:
                    // Runtime permission checks exist only from API 23 (M). Below that, the code
                    // goes straight to capture or pick.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // The returned path is kept so that the request-code-0 branch of
                            // onActivityResult can find the photo.
                            tu_lujing = photoUtil.takePhoto(0);
                        }
                    } else {
                        tu_lujing = photoUtil.takePhoto(0);
                    }
                    break;
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // ACTION_PICK on external images returns a content Uri.
                            // onActivityResult resolves it to a file path.
                            Intent i = new Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i, RESULT_LOAD_IMAGE);
                        }
                    } else {
                        Intent i = new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, RESULT_LOAD_IMAGE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void startPermissionsActivity() {
        // The result comes back with REQUEST_PERMISSION, which onActivityResult does not act on.
        PermissionsActivity.startActivityForResult(FacadeActivity.this, REQUEST_PERMISSION,
                PERMISSIONS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call keeps results flowing to any fragments.
        super.onActivityResult(requestCode, resultCode, data);

        // 拍照返回
        if (requestCode == 0) {
            System.out.println(tu_lujing + "----------------------路径");
            if ("".equals(tu_lujing)) {
                yuntu();
            } else {
                try {
                    File f = new File(tu_lujing);
                    if (f.exists()) {
                        lujing(tu_lujing);
                    }
                } catch (Exception e) {
                    Log.e("dbg", "入驻拍照异常！！！");
                }
            }
        }

        // The gallery branch needs RESULT_OK and a non-null Intent, so a cancelled pick is
        // ignored.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The Uri is resolved through its DATA column to a filesystem path. A null cursor
            // leads to the "choose a local image" toast.
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            if (cursor == null) {
                yuntu();
            } else {
                // Only the first row is read, and the cursor is closed before the path is used.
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

    /**云图片弹出吐丝**/
    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    /**保存图片将路径传递**/
    private void lujing(String tuming) {
        // An empty path only shows the "choose a local image" toast, with no decode and no upload.
        if ("".equals(tuming)) {
            yuntu();
        } else {
            // The file is decoded with a 100 by 100 target, and this small bitmap is both
            // displayed and uploaded.
            xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 100, 100); // 解码图片
            // The slot string decides which view shows the bitmap. Any value outside "0"-"7" shows
            // nothing, but the upload still runs.
            if ("0".equals(imag_fenbie)) {
                mentou_yi.setImageBitmap(xuanze_touxiang);
            } else if("1".equals(imag_fenbie)) {
                mentou_er.setImageBitmap(xuanze_touxiang);
            }
            else if("2".equals(imag_fenbie)) {
                mentou_san.setImageBitmap(xuanze_touxiang);
            }
            else if("3".equals(imag_fenbie)) {
                yingye_yi.setImageBitmap(xuanze_touxiang);
            }
            else if("4".equals(imag_fenbie)) {
                shenfen_yi.setImageBitmap(xuanze_touxiang);
            }
            else if("5".equals(imag_fenbie)) {
                shenfen_er.setImageBitmap(xuanze_touxiang);
            }
            else if("6".equals(imag_fenbie)) {
                yinhang_yi.setImageBitmap(xuanze_touxiang);
            }
            else if("7".equals(imag_fenbie)) {
                yinhang_er.setImageBitmap(xuanze_touxiang);
            }
            // Every image is uploaded under the "shop" path name, whatever its slot.
            String tu_basse64 = NewBitmapUtils.bitmapToBase64(xuanze_touxiang);

            setImgByStr(tu_basse64,"shop");

        }
    }

    /**上传图片给服务器**/
    public void setImgByStr(String imgStr,String imgName) {
        // The image is sent inline as a Base64 string, with type "base64" telling the server how
        // to read the content.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);
        params.put("type", "base64");
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(FacadeActivity.this, KeyConstants.str_common_url, params,    "上传失败");
        // Copied into a final local because the anonymous callback can only capture effectively
        // final locals.
        final String fenbie_shangchuan = imag_fenbie;
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "CallBackObject: " + result);
                Log.e("dbg", "CallBackObject: " +result);
                Log.e("dbg", "CallBackObject: " +result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code=obj.getString("code");
                    Log.w("State", code+ "/");
                    // On success the returned path is stored in the slot that imag_fenbie named
                    // when this upload started.
                    if ("0".equals( code.trim())) {
                        String data=obj.getString("data");
                        Gson gson_er = new Gson();
                        // Only the returned path is stored, to be resubmitted. The url is just
                        // logged.
                        zhuce_vo zhaopian= gson_er.fromJson(data, zhuce_vo.class);
                        Log.e("dbg", "CallBackObject: "+zhaopian.getPath()+"--"+zhaopian.getUrl());
                        if ("0".equals(fenbie_shangchuan)){
                            mentouzhi_yi=zhaopian.getPath();
                            // Storefront paths are mirrored into mentou_shuzu, which tijiao logs.
                            mentou_shuzu[0]=zhaopian.getPath();
                        }else if ("1".equals(fenbie_shangchuan)){
                            mentouzhi_er=zhaopian.getPath();
                            mentou_shuzu[1]=zhaopian.getPath();
                        }else if ("2".equals(fenbie_shangchuan)){
                            mentouzhi_san=zhaopian.getPath();
                            mentou_shuzu[2]=zhaopian.getPath();
                        }else if ("3".equals(fenbie_shangchuan)){
                            yingyezhi_yi=zhaopian.getPath();
                        }else if ("4".equals(fenbie_shangchuan)){
                            shenfenzhi_yi=zhaopian.getPath();
                        }else if ("5".equals(fenbie_shangchuan)){
                            shenfenzhi_er=zhaopian.getPath();
                        }else if ("6".equals(fenbie_shangchuan)){
                            yinhangzhi_yi=zhaopian.getPath();
                        }else if ("7".equals(fenbie_shangchuan)){
                            yinhangzhi_er=zhaopian.getPath();
                        }
                        Log.e("dbg", "CallBackObject: "+mentou_shuzu );
                        Log.e("dbg", "tijiao: "+mentou_shuzu[0]+"--"+mentou_shuzu[1]+"--"+mentou_shuzu[2]);
                    } else{
                        // On failure the slot's stored path keeps its previous value.
                        ToastUtil.show(getApplicationContext(),"本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Indexed by storefront slot 0-2. Entries stay null until their upload succeeds.
     */
    String[] mentou_shuzu=new String[3];


    /**只允许点击非编辑框部分隐藏键盘 **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the
        // touch lands outside it. The event is still passed to super, so the tap proceeds
        // normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds come from the view's window location plus its size. Example: an EditText at
            // (40,200) sized 300×50 spans x 40-340 and y 200-250, so a touch at (100,260) is
            // outside and returns true.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的位置在EditText的当前范围
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A null token means the view has no window, so there is nothing to hide from.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
