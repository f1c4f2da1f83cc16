/*
 * Runs the login screen. A tap on the login button checks that the phone text is 11 characters and
 * the password is non-empty, then posts "Shop.login" with the push registration ID. On code 0 it
 * parses "data" into Login_vo_Info, stores phone and session in ACache and HawkUtil, and routes by
 * status. The forgot-password link sets the ACache key "xiugai_mima_panduan" to "1", which
 * Email_Forgot_passwordActivity reads to pick its mode. Back either exits the process or reports
 * the stored session with "Distributor.setKillTime".
 */
package com.example.hp.cloudbying.loginregistered.denglu;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.wangji_mima.Forgot_passwordActivity;
import com.example.hp.cloudbying.loginregistered.zhuce.RegisteredActivity;
import com.example.hp.cloudbying.loginregistered.zhuce.Tijiao_er_Activity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.bean.SignUpdataJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    private ACache aCache;


    public EditText shoujihaozhi;
    public EditText mimazhi;


    public TextView denglu_anniu;
    public TextView go_zhuce;
    public TextView go_wangjimima;

    /**
     * Filled from the inputs on each login tap and read later by RecommedGoods and its callback,
     * so the login request must be started only after onClick has set them.
     */
    public String shoujihao_zhi;
    public String mima_zhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
    }
    /**
     * Static handle to this activity, assigned in init on every creation, so it points at the most
     * recently initialised instance.
     */
    public static LoginActivity kaiguan=null;
    /**
     * 初始化控件
     */
    public void init(){
        kaiguan= LoginActivity.this;
        aCache = ACache.get(getApplicationContext());
        shoujihaozhi=(EditText) findViewById(R.id.denglu_shoujihaozhi);
        // The number input type only limits the keyboard to digits. The length test in onClick is
        // the only check on the phone value.
        shoujihaozhi.setInputType(InputType.TYPE_CLASS_NUMBER);
        mimazhi=(EditText) findViewById(R.id.denglu_mimazhi);


        denglu_anniu=(TextView) findViewById(R.id.denglu_dengluanniu);
        go_zhuce=(TextView) findViewById(R.id.denglu_go_zhuce);
        go_wangjimima=(TextView) findViewById(R.id.denglu_go_wangjimima);


        denglu_anniu.setOnClickListener(this);
        go_zhuce.setOnClickListener(this);
        go_wangjimima.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v==denglu_anniu){
            //手机号校验
            shoujihao_zhi=shoujihaozhi.getText().toString();
            mima_zhi=mimazhi.getText().toString();
            Log.e("lhw", "onClick: "+shoujihao_zhi );
            // Only length is tested, so any 11 characters pass ("13800000000" passes, while a
            // 10-character value gets the toast). An empty password gets almost the same toast,
            // ending in "!".
            if(shoujihao_zhi.length()==11){
                if(mima_zhi.length()==0){
                    ToastUtil.show(getApplicationContext(),"请认真输入登录信息!");
                }else {
                    RecommedGoods();
                }
            }else {
                ToastUtil.show(getApplicationContext(),"请认真输入登录信息");
            }
        }
        else if(v==go_zhuce){
            Intent intent=new Intent();
            intent.setClass(getApplicationContext(),RegisteredActivity.class);
            startActivity(intent);
        }
        else if(v==go_wangjimima){
            // Email_Forgot_passwordActivity reads this key. With "1" it takes the email from its
            // own input field and checks its format, instead of using the email stored in
            // HawkUtil.
            aCache.put("xiugai_mima_panduan","1");
            Intent intent=new Intent();
            intent.setClass(getApplicationContext(),Forgot_passwordActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 登录 网络访问，解析数据。
     */
    public void RecommedGoods(){
        //推送ID编号
        String rid = JPushInterface.getRegistrationID(getApplicationContext());

        //参数。
        Map<String,String> map=new HashMap<>();
        map.put("method","Shop.login");
        map.put("type","new_order");
        map.put("mobile",shoujihao_zhi);
        map.put("password",mima_zhi);
        // Registration ID from JPush, sent so the server can link this device to the account.
        map.put("jgRegId",rid);
        okgo<String> okgo1 = new okgo<>();
        okgo1.okgohttpObject(LoginActivity.this, KeyConstants.str_common_url,map,"登录失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "CallBackObject: " + result);

                try {
                    JSONObject obj = new JSONObject(result);

                    int code=obj.getInt("code");
                    // Success is code 0. Codes above 10000 show the server's "msg". Any other
                    // code, such as 5 or 10000, has no branch and leaves the screen unchanged.
                    if(code==0){
                        //获取jsond内包数据
                        String data=obj.getString("data");

                        Gson gson_er = new Gson();
                        Login_vo_Info user = gson_er.fromJson(data, Login_vo_Info.class);
                        Log.e("lhw", "ID号："+user.getId()+"--姓名："+user.getName()+"--logo"+user.getLogo()+"--类型"+user.getStatusTxt());

                        //将手机号传送到本地参数中
                        aCache.put("login_shoujihao",shoujihao_zhi);
                        //保存手机号
                        HawkUtil.getInstance().setuser_phone(shoujihao_zhi);
                        Log.e("zxfzxf", HawkUtil.getInstance().getuser_phone());
                        // The whole user object goes into HawkUtil. dispatchKeyEvent later reads
                        // the session back from it, so the back-key branch depends on this step.
                        HawkUtil.getInstance().setSetUserSession_intent(user);
                        aCache.put("login", user.getSession());
                        HawkUtil.getInstance().setlogin_stutic2(user.getStatus());
                        // Status "0" (second registration step) and "-10" (review rejected) both
                        // open Tijiao_er_Activity, and "10" opens MainActivity. Any other status
                        // saves the data but navigates nowhere. finish() only marks the activity
                        // to close, so startActivity after it still runs.
                        if("0".equals(user.getStatus())){
                            //登陆步骤走到第二步
                            LoginActivity.this.finish();
                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(),Tijiao_er_Activity.class);
                            startActivity(intent);
                        }else if("10".equals(user.getStatus())){
                            //完成注册登陆步骤
                            LoginActivity.this.finish();
                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(),MainActivity.class);
                            startActivity(intent);
                        }else if("-10".equals(user.getStatus())){
                            //审核不通过，到第二步修改资料
                            LoginActivity.this.finish();
                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(),Tijiao_er_Activity.class);
                            startActivity(intent);
                        }
                    }else if(code>10000){
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(),msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }



    /**
     * 单击空白处隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so each gesture hides the keyboard at most once. The event
        // is passed on to super either way, so taps still reach views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // v cannot be null here because isShouldHideInput returns false for a null view.
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 焦点在输入框且触点落在输入框之外时返回true
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};

            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top
                    + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {

        // A view with no window token leaves the keyboard unchanged.
        if (token != null) {

            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on key-down, so the default back handling never runs here. With an
        // empty stored session, System.exit(0) ends the whole process. Otherwise the session is
        // reported and only this screen closes.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if(TextUtils.isEmpty(HawkUtil.getInstance().getSetUserSession_intent().getSession())){
                Log.e("程序销毁","未上传");
                System.exit(0);
            }else {
                uploadSign(HawkUtil.getInstance().getSetUserSession_intent().getSession());
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Posts the session with "Distributor.setKillTime" and parses the reply into SignUpdataJB.
     * Only code 0 is acted on, and only by logging. The reply may arrive after this activity has
     * finished.
     */
    public void uploadSign(String str){
        //参数。
        Map<String,String> map=new HashMap<>();
        map.put("method","Distributor.setKillTime");
        map.put("session",str);
        okgo okgo1 = new okgo();
        okgo1.okgohttp(LoginActivity.this, KeyConstants.str_common_url, map, SignUpdataJB.class,"程序标识！");
        okgo1. callBack(new Cc<SignUpdataJB>() {
            @Override
            public void CallBack(SignUpdataJB tClass) {
                int code = tClass.getCode();
                if (code == 0) {
                    Log.e("程序","标志上传成功");
                }
            }
        });
    }
}
