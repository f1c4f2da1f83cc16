/*
 * Lets the user review an order by picking one of three ratings, typing text, choosing anonymity
 * and attaching up to three photos, then posts the review to the common server endpoint. Each
 * photo is uploaded on its own as soon as it is chosen: a camera or gallery result is decoded,
 * shown in its slot, sent as base64, and the server path is stored for that slot. The field
 * paizhao_qubie must be set to the slot before the picker opens, because the result handler and
 * the upload callback both read it to decide where the image and path go. Publishing joins the
 * stored paths with commas and sends them with the rating, text, anonymity flag and the order id
 * read from ACache.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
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

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功  能：待评价
 */
public class Daiping_pingjiaActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private RelativeLayout txjf_fanhui;//返回
    private TextView fabu_anniu;
    private ImageView pinfjia_paizhao,paizhao_er,paizhao_san;//拍照上传的第一张图片
    private ACache aCache;
    /**
     * Which photo slot the next picked image belongs to: "1", "2" or "3", set by the three image
     * clicks; "0" until one is tapped, in which case lujing shows no preview.
     */
    private String paizhao_qubie = "0";
    private EditText wenzi;//用户输入的评价文字
    private LinearLayout haoping_ll,zhongping_ll,chaping_ll;//好评、中评、差评
    private ImageView haoping_iv,zhongping_iv,chaping_iv;//好评、中评、差评的图标
    private TextView haoping_tv,zhongping_tv,chaping_tv;//好评、中评、差评的文字
    private CheckBox agree;//复选框
    /**
     * Server-side paths of the uploaded photos, one per slot; a slot stays empty until its upload
     * returns code "0", and only non-empty ones are sent with the review.
     */
    private String paizhao_String_yi = "",paizhao_String_er = "",paizhao_String_san = "";
    private Tan_touxiangActivity menuWindow;//头像弹窗
    private Bitmap xuanze_touxiang;
    private ImageView pingjia_logo;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * File path returned by photoUtil.takePhoto, read back when the camera result (request code 0)
     * arrives.
     */
    private String tu_lujing = "";
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    private static final int REQUEST_PERMISSION = 4;

    /**
     * Storage and camera permissions checked before opening the camera or gallery on API 23 and
     * above.
     */
    static final String[] PERMISSIONS = new String[]{

        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    };
    private PhotoUtil photoUtil;
    /**
     * Request code for the gallery pick, kept apart from request code 0, which onActivityResult
     * treats as the camera result.
     */
    private int RESULT_LOAD_IMAGE = 200;
    private String fuxuankuang_panduan = "1";//判断复选框是否被选中，默认0为匿名发表,1为非匿名发表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daiping_pingjia);
        init();
    }

    /**
     * Rating sent as "eval"; "0" means nothing chosen yet and makes shangchuan_pingjia refuse to
     * send.
     */
    private String pinglun = "0"; //用户评论的等级
    private void init() {
        // Creates the helpers, finds the views and wires every click to this activity; onCreate
        // calls it once, after setContentView, so the findViewById calls resolve.
        mPermissionsChecker = new PermissionsChecker(this);
        photoUtil = new PhotoUtil(this);
        aCache = ACache.get(getApplicationContext());
        ((TextView)findViewById(R.id.txjf_biaoti)).setText("发表评价");
        fabu_anniu = (TextView)findViewById(R.id.txjf_youshangjiao);
        fabu_anniu.setVisibility(View.VISIBLE);
        fabu_anniu.setText("发布");
        fabu_anniu.setTextColor(Color.parseColor("#e93922"));
        txjf_fanhui = (RelativeLayout)findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        pinfjia_paizhao = (ImageView)findViewById(R.id.pinfjia_paizhao);
        paizhao_er = (ImageView)findViewById(R.id.pinfjia_paizhaoer);
        paizhao_san = (ImageView)findViewById(R.id.pinfjia_paizhaosan);
        agree = (CheckBox)findViewById(R.id.pingjia_niming);//复选框，用户匿名

        //评论，好评、中评、差评，包裹框
        haoping_ll = (LinearLayout)findViewById(R.id.pingjia_haoping);
        haoping_iv = (ImageView)findViewById(R.id.yi_haoping_tu);
        haoping_tv = (TextView)findViewById(R.id.yi_haoping_zhi);
        zhongping_ll = (LinearLayout)findViewById(R.id.pingjia_zhongping);
        zhongping_iv = (ImageView)findViewById(R.id.er_haoping_tu);
        zhongping_tv = (TextView)findViewById(R.id.er_haoping_zhi);
        chaping_ll = (LinearLayout)findViewById(R.id.pingjia_chaping);
        chaping_iv = (ImageView)findViewById(R.id.san_haoping_tu);
        chaping_tv = (TextView)findViewById(R.id.san_haoping_zhi);

        pingjia_logo = (ImageView)findViewById(R.id.pingjia_logo);

        wenzi = (EditText)findViewById(R.id.pingjia_zhi);


        txjf_fanhui.setOnClickListener(this);
        fabu_anniu.setOnClickListener(this);
        pinfjia_paizhao.setOnClickListener(this);
        agree.setOnCheckedChangeListener(this);

        haoping_ll.setOnClickListener(this);
        zhongping_ll.setOnClickListener(this);
        chaping_ll.setOnClickListener(this);

        paizhao_er.setOnClickListener(this);
        paizhao_san.setOnClickListener(this);



        // The product image URL is read from the cache key pingjia_url and cropped to a square
        // before being shown.
        Glide.with(getApplicationContext()).load(aCache.getAsString("pingjia_url")).bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(pingjia_logo);
    }

    @Override
    public void onCheckedChanged(CompoundButton btn,boolean isCheckd) {
        // Checked means anonymous, so the flag flips to "0"; unchecked restores "1".
        if (isCheckd) {
                fuxuankuang_panduan = "0";
                ToastUtil.show(getApplicationContext(),"选中");
        }else{
            fuxuankuang_panduan = "1";
            ToastUtil.show(getApplicationContext(),"未选中");
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference against the stored fields, so only the listeners
        // registered in init reach these branches.
        if (v == txjf_fanhui){
            finish();
        }else if(v == fabu_anniu){

             if(wenzi.getText().toString().length() == 0 || "0".equals(pinglun)){

             }
            // The request is sent even with empty text; the rating check that can stop it is
            // inside shangchuan_pingjia.
            shangchuan_pingjia();
        }else if(v == pinfjia_paizhao){//第一张图片的点击事件
            // The slot number is stored before the picker opens, since the image only comes back
            // later through onActivityResult.
            paizhao_qubie = "1";
            updatehead();
        }else if(v == paizhao_er){ //第二张图片的点击事件
            paizhao_qubie = "2";
            updatehead();
        }else if(v == paizhao_san){//第三张图片的点击事件
            paizhao_qubie = "3";
            updatehead();
        }else if(v == haoping_ll){
                // All three ratings are reset to grey first, so that only the one just tapped
                // shows the red selected state.
                init_qingkong();
                pinglun = "1";//1为好评
                haoping_iv.setBackgroundResource(R.mipmap.goodfill_lhl_dd);
                haoping_tv.setTextColor(Color.parseColor("#e93922"));
        }else if(v == zhongping_ll){
                init_qingkong();
                pinglun = "2";//2为中评
                zhongping_iv.setBackgroundResource(R.mipmap.perfectfill_lhl_dd);
                zhongping_tv.setTextColor(Color.parseColor("#e93922"));
        }else if(v == chaping_ll){
                init_qingkong();
                pinglun = "3";//3为差评
                chaping_iv.setBackgroundResource(R.mipmap.poorfill_lhl_dd);
                chaping_tv.setTextColor(Color.parseColor("#e93922"));
        }
    }

    /**
     * Puts the three rating icons and labels back to their unselected images and the grey colour
     * #909090.
     */
    private void init_qingkong(){
        haoping_iv.setBackgroundResource(R.mipmap.good_lhl_dd);
        haoping_tv.setTextColor(Color.parseColor("#909090"));
        zhongping_iv.setBackgroundResource(R.mipmap.perfect_lhl_dd);
        zhongping_tv.setTextColor(Color.parseColor("#909090"));
        chaping_iv.setBackgroundResource(R.mipmap.poor_lhl_dd);
        chaping_tv.setTextColor(Color.parseColor("#909090"));
    }

    public void shangchuan_pingjia(){
        // Joins the non-empty slot paths with commas, skipping gaps; for example first slot empty,
        // second "a.jpg", third "b.jpg" gives "a.jpg,b.jpg", and no photos gives "".
        String str_path = "";

        if("".equals(paizhao_String_yi) == false){
            str_path = paizhao_String_yi;
        }
        if("".equals(paizhao_String_er) == false){
            if("".equals(str_path)){
                str_path = paizhao_String_er;
            }else {
                str_path = str_path+","+paizhao_String_er;
            }
        }
        if("".equals(paizhao_String_san) == false){
            if("".equals(str_path)){
                str_path = paizhao_String_san;
            }else {
                str_path = str_path+","+paizhao_String_san;
            }
        }

        Log.e("lhw","shangchuan_pingjia: "+str_path);

        Map<String, String> params = new HashMap<>();
        params.put("method","OrderShop.orderEvaluate");//待评价
        // Session token from HawkUtil; the order id comes from the cache key pingjia_ID.
        params.put("session",HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("oid",aCache.getAsString("pingjia_ID"));
        // Without a chosen rating only a toast is shown and no request is made.
        if("0".equals(pinglun)){
            Toast.makeText(this,"请选择评论等级",Toast.LENGTH_SHORT).show();
        }else {
            params.put("eval",pinglun);//1为好评，2为中评，3为差评
            params.put("msg",wenzi.getText().toString());//评论内容
            params.put("imgs",str_path);//评论图片
            params.put("anon",fuxuankuang_panduan);//0：匿名，1：非匿名

            Log.e("lhw","shangchuan_pingjia: -"+aCache.getAsString("login")+"=="+aCache.getAsString("pingjia_ID")+"=="+pinglun+"=="+wenzi.getText().toString()+"=="+str_path+"=="+fuxuankuang_panduan);//我的-待评价

            // The okgo helper posts the params and delivers the raw response string to the
            // CcObject callback.
            okgo okGoRequest = new okgo<>();
            okGoRequest.okgohttpObject(this, KeyConstants.str_common_url,params,"上传失败");
            okGoRequest.callBackObject(new CcObject<String>() {
                @Override
                public void CallBackObject(String result) {
                    Log.e("lhw","评价上传: "+result);
                    try {
                        JSONObject obj=new JSONObject(result);
                        // Code "0" shows the server's msg and closes the screen; any other code
                        // shows a generic busy message and keeps the form; a JSON parse error is
                        // only printed.
                        if("0".equals(obj.getString("code").trim())){
                            String data = obj.getString("msg");
                            ToastUtil.show(Daiping_pingjiaActivity.this,data);
                            finish();
                        }else {
                            ToastUtil.show(getApplicationContext(),"系统繁忙，稍后再试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    private void updatehead() {
        // Opens the camera/gallery popup at the bottom of the root layout; its item clicks go to
        // itemsOnClick.
        menuWindow = new Tan_touxiangActivity(Daiping_pingjiaActivity.this, itemsOnClick);
        menuWindow.showAtLocation((View) findViewById(R.id.pingjiajiamian),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup is dismissed first, then the tapped item's id picks camera (shouji) or
            // gallery (xiangce).
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.shouji:
                    // From API 23 permissions are checked at runtime; if any is missing, the
                    // permissions screen is opened instead and the user must tap the slot again
                    // afterwards.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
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
                            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i, RESULT_LOAD_IMAGE);
                        }
                    } else {
                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, RESULT_LOAD_IMAGE);
                    }
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Starts PermissionsActivity with request code 4 and the PERMISSIONS list.
     */
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: resultCode is not checked, so an empty path shows the pick-a-local-image
        // toast, and only an existing file is decoded; any exception here is swallowed.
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

                }

            }

        }
        // Gallery result: only handled when the pick succeeded and returned data.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};//图片路径保存在filePathColumn中
            // The picked content URI is queried for its file path column; a null cursor is
            // reported with the same toast as an empty camera path.
            final Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (null == cursor) {
                yuntu();
            } else {
                String picturePath = "";
                if (cursor.moveToFirst()) {
                    // A negative column index (column not present) leaves picturePath empty, so
                    // the image is ignored.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                }
                // The cursor is closed before the path is used, after the single row has been
                // read.
                cursor.close();
                // An empty or missing path is dropped without a message.
                if (picturePath == null || "".equals(picturePath)) {

                } else {
                    lujing(picturePath);
                }
            }

        }

    }

    /**
     * Shared message for any case where no usable image path was obtained.
     */
    public void yuntu() {
        ToastUtil.show(getApplicationContext(), "请选择本地图片！");
    }

    /**
     * Decodes the image at the given path, previews it in the current slot and starts its upload.
     */
    private void lujing(String tuming) {

        if ("".equals(tuming)) {
            yuntu();
        } else {
            // Decodes a reduced bitmap for a 100 by 100 target, so both the preview and the
            // uploaded base64 are the small version, not the full-size photo.
            xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 100, 100);
            if("1".equals(paizhao_qubie)){
                pinfjia_paizhao.setImageBitmap(xuanze_touxiang);
            }else if("2".equals(paizhao_qubie)){
                paizhao_er.setImageBitmap(xuanze_touxiang);
            }else if("3".equals(paizhao_qubie)){
                paizhao_san.setImageBitmap(xuanze_touxiang);
            }
            // The same reduced bitmap is encoded to base64 and uploaded into the server folder
            // "shop".
            String tu_basse64 = NewBitmapUtils.bitmapToBase64(xuanze_touxiang).trim();

            setImgByStr(tu_basse64, "shop");
        }
    }

    /**
     * Uploads one image as base64 via Base.saveImages and, on success, records the returned path
     * in the slot that was active when the upload started.
     */
    public void setImgByStr(String imgStr, String imgName) {
        // The slot is copied now because the response arrives later; if the user taps another slot
        // meanwhile, the path still lands in the slot that started this upload.
        final String qubie = paizhao_qubie;
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);//保存到哪路径
        params.put("content", imgStr);
        params.put("type", "base64");

        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, params, "上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw","评价图片上传: "+result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if ("0".equals(obj.getString("code").trim())){

                        // The "data" field is parsed with Gson as zhuce_vo, and only its path is
                        // kept.
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_vo zhaopian = gson_er.fromJson(data, zhuce_vo.class);
                        if("1".equals(qubie)){
                            paizhao_String_yi = zhaopian.getPath();
                        }else if("2".equals(qubie)){
                            paizhao_String_er = zhaopian.getPath();
                        }else if("3".equals(qubie)){
                            paizhao_String_san = zhaopian.getPath();
                        }
                    }else {
                        // On a non-zero code the slot keeps its previous path (empty if never
                        // uploaded) even though the preview already shows the new image.
                        ToastUtil.show(getApplicationContext(),"本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
