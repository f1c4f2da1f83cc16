/*
 * Shows the shop's profile screen: name, phone and avatar come from the HawkUtil session and are
 * written into the views in init and again in onResume, and onClick routes each row's tap. Tapping
 * the avatar opens a Tan_touxiangActivity popup. Its itemsOnClick either takes a photo or opens
 * the gallery, after a runtime permission check on API 23 and above. onActivityResult turns either
 * result into a file path and hands it to lujing, which shows a rounded preview and uploads the
 * image as base64. Only a successful upload callback calls tijiao, which saves the returned path
 * as the shop logo, so the two requests run in that order.
 */
package com.example.hp.cloudbying.owner.shezhi;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.BitmapToRound_Util;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.BitmapUtils;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.Bitmapbase64;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class Shezhi_xiangqingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared cache used to hand the edit mode to Xiugai_jiemianActivity.
     */
    private ACache aCache;

    private RelativeLayout txjf_fanhui ;

    private RelativeLayout xiugai_touxiang ;
    private RelativeLayout xiugai_nicheng ;
    private RelativeLayout xiugai_shoujihao ;
    private RelativeLayout xiugai_youxiang ;

    private ImageView xiugai_touxian_wenjian ;
    private TextView ziliao_name ;
    private TextView ziliao_shoujihao ;
    private TextView ziliao_youxiang ;

    private Tan_touxiangActivity menuWindow;
    /**
     * Path returned by photoUtil.takePhoto, checked when the camera returns; empty until a photo
     * is started, and lujing overwrites it with whichever file was finally used.
     */
    private String tu_lujing = "" ;
    private Bitmap xuanze_touxiang;                                                                 //选择的头像图片
    /**
     * URL from the image upload response; it is set in setImgByStr before tijiao runs, so tijiao's
     * success callback can store and display it.
     */
    private String touxiang_url;

    private PhotoUtil photoUtil;
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    //需要去动态获取的权限数组
    static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    // 打开本地相册传递的参数
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";   //按自己需要更改
    /**
     * Request code for the gallery pick; the camera result is instead matched against 0, the same
     * number passed to takePhoto.
     */
    private int RESULT_LOAD_IMAGE = 200;
    /**
     * Request code handed to PermissionsActivity; onActivityResult has no branch for it, so the
     * picked option is not resumed after the permission screen closes.
     */
    private static final int REQUEST_PERMISSION = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shezhi_xiangqing);
        init();
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout.
     * Labels are filled from the HawkUtil session and the logo URL is loaded through Glide with a
     * circular crop.
     */
    public void init(){
        aCache = ACache.get(getApplicationContext());
        TextView biaoti = (TextView)findViewById(R.id.txjf_biaoti) ;
        biaoti.setText("店铺资料");

        mPermissionsChecker = new PermissionsChecker(this);                     // 获取权限检测器
        photoUtil = new PhotoUtil(this);

        txjf_fanhui = (RelativeLayout)findViewById(R.id.txjf_fanhui_xiugai) ;
        txjf_fanhui.setVisibility(View.VISIBLE);
        xiugai_touxiang = (RelativeLayout)findViewById(R.id.shezhi_xiangqing_yi);
        xiugai_nicheng = (RelativeLayout)findViewById(R.id.shezhi_xiangqing_er);
        xiugai_shoujihao = (RelativeLayout)findViewById(R.id.shezhi_xiangqing_san);
        xiugai_youxiang = (RelativeLayout)findViewById(R.id.shezhi_xiangqing_si);

        xiugai_touxian_wenjian = (ImageView)findViewById(R.id.sheshi_xiangqing_yi_er) ;
        ziliao_name = (TextView)findViewById(R.id.sheshi_xiangqing_er_er) ;
        ziliao_shoujihao = (TextView) findViewById(R.id.sheshi_xiangqing_san_er) ;
        ziliao_youxiang = (TextView) findViewById(R.id.sheshi_xiangqing_si_er) ;

        ziliao_name.setText( HawkUtil.getInstance().getSetUserSession_intent().getName() );
        ziliao_shoujihao.setText( HawkUtil.getInstance().getuser_phone().toString() );
        ziliao_youxiang.setText( HawkUtil.getInstance().getuser_youxiang().toString() );
        // The e-mail label is filled but kept hidden.
        ziliao_youxiang.setVisibility(View.GONE);

        Glide.with(getApplicationContext()).load(HawkUtil.getInstance().getSetUserSession_intent().getLogo())
                .bitmapTransform(new CropCircleTransformation( getApplicationContext() ))
                .into(xiugai_touxian_wenjian);

        // Every listener here is this activity, whose onClick tells the views apart by reference.
        txjf_fanhui.setOnClickListener( this );

        xiugai_youxiang.setOnClickListener( this );
        xiugai_nicheng.setOnClickListener( this );
        xiugai_shoujihao.setOnClickListener( this );

        xiugai_youxiang.setOnClickListener( this );
        xiugai_touxian_wenjian.setOnClickListener( this );
    }

    @Override
    public void onResume() {
        // Re-reads the session on every return to the foreground, so the labels follow HawkUtil's
        // current values and not only those present at creation.
        ziliao_name.setText( HawkUtil.getInstance().getSetUserSession_intent().getName() );
        ziliao_shoujihao.setText( HawkUtil.getInstance().getuser_phone().toString() );
        ziliao_youxiang.setText( HawkUtil.getInstance().getuser_youxiang().toString() );
        ziliao_youxiang.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if(view == txjf_fanhui){
            finish();
        }
        else if(view == xiugai_touxian_wenjian){
            updatehead();
        }
        else if(view == xiugai_nicheng){
            // The name row only shows a notice; nothing is changed.
            ToastUtil.show(getApplicationContext(),"名称不可修改");
        }
        else if(view == xiugai_shoujihao){
            // The mode flag travels through the shared ACache rather than the Intent, and it is
            // written before startActivity so it is in place when the edit screen opens.
            aCache.put("xiugai_xinxi","1");                                       // 1:手机号               2:邮箱
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(),Xiugai_jiemianActivity.class);
            startActivity(intent);
        }
        else if(view == xiugai_youxiang){
            aCache.put("xiugai_xinxi","2");                                       // 1:手机号               2:邮箱
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(),Xiugai_jiemianActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds a fresh popup on each tap and anchors it at the bottom centre of the xiugai_mima_tian
     * view; its button taps arrive in itemsOnClick.
     */
    private void updatehead() {
        // 实例化头像选择弹窗
        menuWindow = new Tan_touxiangActivity(this, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation((View) this.findViewById(R.id.xiugai_mima_tian), Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The popup closes first, whichever item was tapped.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.shouji:
                    // Runtime permissions apply only from API 23; below that the camera opens
                    // directly. If any of the three permissions is missing, PermissionsActivity is
                    // shown instead and this tap does nothing more.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // The returned path is kept in tu_lujing so onActivityResult can check
                            // it when the camera returns.
                            tu_lujing = photoUtil.takePhoto(0);
                        }
                    } else {
                        tu_lujing = photoUtil.takePhoto(0);
                    }
                    break;
                // Uses the same permission gate as the camera; the gallery opens with ACTION_PICK
                // on external images and answers under RESULT_LOAD_IMAGE.
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // 激活系统图库，选择一张图片
                            Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i, RESULT_LOAD_IMAGE);
                        }
                    } else {
                        // 激活系统图库，选择一张图片
                        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // 开始一个activity
                        startActivityForResult(i, RESULT_LOAD_IMAGE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理拍照和相册选择的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch. resultCode is not checked here; an empty tu_lujing only shows the prompt,
        // a file that exists is used, and a missing file is skipped without notice.
        if (requestCode == 0) {
            if ("".equals( tu_lujing )) {
                yuntu();
            }else{
                try {
                    if ((new File(tu_lujing)).exists()) {
                        lujing(tu_lujing);
                    }
                } catch (Exception e) {
                    Log.e("dev", "头像拍照异常！！！");
                }
            }
        }
        // 获取图片
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };                  // 获取图片
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // A null cursor means the Uri could not be queried, so the user is asked to pick a
            // local image.
            if (cursor == null) {
                yuntu();
            } else {
                String picturePath = null;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    // getColumnIndex gives -1 when the provider lacks the DATA column; the path
                    // then stays null and nothing further happens.
                    if (columnIndex >= 0) {
                        picturePath = cursor.getString(columnIndex);
                    }
                }
                // The cursor is closed before the path is used, whatever the query found.
                cursor.close();
                if(picturePath == null || "".equals( picturePath )){
                }else{
                    lujing(picturePath);
                }
            }
        }
    }
    /**
     * 提示选择本地图片
     */
    public void yuntu(){
        ToastUtil.show(getApplicationContext(),"请选择本地图片！");
    }
    /**
     * 根据图片路径显示头像并上传
     */
    private void lujing(String tuming) {
        // An empty path only prompts again.
        if ("".equals(tuming)) {
            yuntu();
        } else {
            tu_lujing = tuming;
            BitmapToRound_Util round_Util = new BitmapToRound_Util();
            // Decodes a downsampled bitmap sized for about 200×200, rounds it and shows it at once
            // as a preview, before the upload has finished.
            xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 200, 200);
            xuanze_touxiang = round_Util.toRoundBitmap(xuanze_touxiang);
            xiugai_touxian_wenjian.setImageBitmap(xuanze_touxiang);

            // The base64 text is built from the file path, not from the rounded preview bitmap.
            String tu_basse64 = Bitmapbase64.bitmapToBase64(tuming);

            // "shop" is sent as the upload's path parameter.
            setImgByStr(tu_basse64,"shop");
        }
    }
    /**
     * 计时器：每秒发送一次消息，由mHandler重新启动
     */
    private int i = 1;
    private Timer timer = null;
    private TimerTask task = null;
    /**
     * Trace: i starts at 1, so the first call schedules one task 1000 ms later. That task drops i
     * to 0 and posts a message, whose handler calls startTime again. The new call builds a new
     * Timer but schedules nothing because i is now 0, and later calls do the same while i stays 0.
     */
    public void startTime(){
        timer = new Timer();
        task = new TimerTask() {
            public void run() {
                --i;
                Message message = mHandler.obtainMessage();
                message.arg1 = i;
                mHandler.sendMessage(message);
            }
        };
        if( i!=0 ){
            timer.schedule(task,1000);
        }
    }

    /**
     * Created with the default constructor on the activity's thread, so startTime is re-entered
     * there rather than on the Timer thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            startTime();
        }
    };

    /**
     * 传送图片到服务器
     */
    public void setImgByStr(String imgStr,String imgName) {
        // Posts the image to the common URL as Base.saveImages with type base64.
        Map<String, String> params = new HashMap<>();
        params.put("method","Base.saveImages");
        params.put("path", imgName);
        params.put("content",imgStr);
        params.put("type","base64");
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, params, "上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");

                    // Only code "0", after trimming, counts as success; data is then parsed as
                    // zhuce_vo for its url and path.
                    if( "0".equals( code.trim() ) ) {
                        String data = obj.getString("data");

                        Gson gson_er = new Gson();
                        zhuce_vo zhaopian = gson_er.fromJson(data, zhuce_vo.class);

                        // Stored before tijiao is called, because tijiao's callback reads
                        // touxiang_url; tijiao submits the server path, not the URL, as the logo.
                        touxiang_url = zhaopian.getUrl();

                        tijiao(zhaopian.getPath());
                    } else {
                        ToastUtil.show(getApplicationContext(), "本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; the preview already shown stays in
                    // place.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves the uploaded image's path as the shop logo under the current session token. On code
     * "0" it copies touxiang_url into the session logo and reloads the avatar; otherwise it shows
     * the server's msg text.
     */
    public void tijiao( String msg ){
        Map<String, String> params = new HashMap<>() ;
        params.put("method","Shop.information");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession() );
        params.put("logo",msg );
        okgo okGoRequest = new okgo<>() ;
        okGoRequest.okgohttpObject(Shezhi_xiangqingActivity.this,KeyConstants.str_common_url,params,"头像更换失败" ) ;
        okGoRequest.callBackObject( new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject( result ) ;
                    String code = obj.getString("code") ;
                    Log.w("State",code+"/");

                    if( "0".equals(code.trim() )  ){
                        // On success the URL is kept as the session's logo (was ACache login_logo, which
                        // nothing reads), and the avatar is reloaded from the network.
                        HawkUtil.getInstance().getSetUserSession_intent().setLogo(touxiang_url);
                        Glide.with(getApplicationContext()).load(touxiang_url)
                                .bitmapTransform(new CropCircleTransformation( getApplicationContext() ))
                                .into(xiugai_touxian_wenjian);
                        ToastUtil.show(getApplicationContext(),"保存成功");
                    }else{
                        // This local msg shadows the method parameter of the same name.
                        String msg = obj.getString("msg") ;
                        ToastUtil.show(getApplicationContext(),msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
