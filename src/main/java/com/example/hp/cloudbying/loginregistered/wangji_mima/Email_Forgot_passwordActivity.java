/*
 * Resets a password via an email code, in a mode read once from the ACache key
 * "xiugai_mima_panduan". Mode "1" (set by LoginActivity) takes a typed email, and mode "2" locks
 * the field and uses the email stored in HawkUtil. Tapping the timer view posts "Base.emailSend";
 * on success the returned code is kept and the countdown starts. Saving checks the typed code
 * against that kept code locally, requires two equal non-empty passwords, then posts
 * "Shop.findPassword". Success clears the cache and closes the screen.
 */
package com.example.hp.cloudbying.loginregistered.wangji_mima;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.SharedPreferencesUtils;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_yi_vo;
import com.example.hp.cloudbying.owner.shezhi.Wo_shezhi_Activity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.TimerTextView;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Email_Forgot_passwordActivity extends AppCompatActivity implements View.OnClickListener{

    private ACache aCache;
    public RelativeLayout txjf_fanhui;
    public TextView go_shouji;

    public EditText youxiang;
    public EditText yanzhengma;
    public EditText mimayi;
    public EditText mimaer;

    /**
     * In mode "1", youxiangzhi is set only when a code is requested. Saving reuses it instead of
     * re-reading the field, so an email edited after the request is not what gets submitted.
     */
    public String youxiangzhi;
    public String yanzhengmazhi;
    public String mimayizhi;
    public String mimaerzhi;

    private TimerTextView timerTextView;
    /**
     * Countdown setting handed to TimerTextView each time a code is sent; how its four slots are
     * read is up to that class.
     */
    private long[] times;

    private Button baocun_anniu;



    /**
     * Null until an emailSend succeeds. bidui's equals then yields false, so saving is refused
     * until a code has arrived.
     */
    private String wangluo_yanzhengma;
    /**
     * The mode is read only here. Any value other than "1" or "2" keeps the default title, and
     * neither the timer tap nor the save tap then sends a request.
     */
    private String qubie_panduan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email__forgot_password);
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {

        times = new long[]{0, 0, 0,60};
        TextView biaotou=(TextView) findViewById(R.id.txjf_biaoti);
        txjf_fanhui=(RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);

        go_shouji=(TextView) findViewById(R.id.youxiangzhaohui_go_shouji);
        youxiang=(EditText) findViewById(R.id.youxiangzhaohui_shoujihaozhi);
        yanzhengma=(EditText) findViewById(R.id.youxiangzhaohui_yanzhengmazhi);
        yanzhengma.setInputType(InputType.TYPE_CLASS_NUMBER);
        mimayi=(EditText) findViewById(R.id.youxiangzhaohui_mimayizhi);
        mimaer=(EditText) findViewById(R.id.youxiangzhaohui_mimaerzhi);
        timerTextView = (TimerTextView) findViewById(R.id.youxiangzhaohui_yanzhengmabutton);
        baocun_anniu=(Button) findViewById(R.id.youxiangzhaohui_anniu);

        //获取数据 来区分是哪个界面显示
        aCache = ACache.get(getApplication());
        qubie_panduan=aCache.getAsString("xiugai_mima_panduan");
        // In mode "2" the field becomes read-only and shows a label plus the stored email. That
        // text is never submitted, because the requests read the email from HawkUtil directly.
        if("1".equals(qubie_panduan)){
            biaotou.setText("手机找回密码");
        }else if("2".equals(qubie_panduan)){
            biaotou.setText("登录密码重置");
            youxiang.setCursorVisible(false);
            youxiang.setFocusable(false);
            youxiang.setFocusableInTouchMode(false);
            youxiang.setText("当前注册使用邮箱："+HawkUtil.getInstance().getuser_youxiang().toString());
        }

        timerTextView.setOnClickListener(this);
        txjf_fanhui.setOnClickListener(this);
        go_shouji.setOnClickListener(this);
        baocun_anniu.setOnClickListener(this);
    }
    /**
     * Becomes "1" only when bidui finds an exact match, and is recomputed on every save tap.
     */
    private String yanzhengma_panduan="0";
    @Override
    public void onStart() {
        // Resets the shared static flag to "0" before each start. In mode "1" a code is requested
        // only while it is "0"; its "1" branch does nothing.
        SharedPreferencesUtils.YANZHENGMA="0";
        super.onStart();
    }
    @Override
    public void onClick(View v) {
        if(v==txjf_fanhui){
            this.finish();
        }else if(v==go_shouji){
            this.finish();
            Intent intent=new Intent();
            intent.setClass(getApplicationContext(),Forgot_passwordActivity.class);
            startActivity(intent);
        }else if(v==timerTextView){
            if("1".equals(qubie_panduan)){
                youxiangzhi=youxiang.getText().toString();
                yanzhengmazhi=yanzhengma.getText().toString();
                if("0".equals(SharedPreferencesUtils.YANZHENGMA)){
                    // Format check applies only in mode "1". Mode "2" sends to the stored email
                    // without the YANZHENGMA gate or the regex.
                    if(isEmail(youxiangzhi)){
                        tijiao(youxiangzhi);
                    }else {
                        ToastUtil.show(getApplication(),"邮箱格式不正确");
                    }


                }else if("1".equals(SharedPreferencesUtils.YANZHENGMA)){
                }
            }else if("2".equals(qubie_panduan)){
                tijiao(HawkUtil.getInstance().getuser_youxiang().toString());
            }
        }else if(v==baocun_anniu){
            yanzhengmazhi=yanzhengma.getText().toString();
            // bidui runs before the password checks on every tap, so a stale match from earlier
            // input cannot carry over.
            bidui();
            if("1".equals(yanzhengma_panduan)){
                // Example: "abc" and "abc" pass; "" and "" fail the length test; "abc" and "abd"
                // fail the equality test. All three failures show the same toast.
                if(mimayi.getText().toString().equals(mimaer.getText().toString())&&mimayi.length()!=0){
                    if("1".equals(qubie_panduan)){
                        shouji_baocun(youxiangzhi,yanzhengmazhi,mimayi.getText().toString());
                    }else if("2".equals(qubie_panduan)){
                        shouji_baocun(HawkUtil.getInstance().getuser_youxiang(),yanzhengmazhi,mimayi.getText().toString());
                    }
                }else {
                    ToastUtil.show(getApplicationContext(),"请认真填写密码！");
                }
            }else {
                ToastUtil.show(getApplicationContext(),"请填写正确验证码！");
            }

        }

    }

    public void bidui(){
        Log.e("lhw", "bidui:0000");
        // Exact comparison, so "1234 " with a trailing space does not match "1234".
        if(yanzhengmazhi.equals(wangluo_yanzhengma)){
            yanzhengma_panduan="1";
            Log.e("lhw", "bidui:1111");
        }else {
            yanzhengma_panduan="0";
            Log.e("lhw", "bidui:22222");
        }
    }


    /*
     * 发送邮箱验证码
     */
    public void tijiao(String youxiang){
        Map<String,String> params = new HashMap<>();
        Log.e("lhw", "tijiao: "+youxiang );
        //参数。
        params.put("method","Base.emailSend");
        params.put("email",youxiang);
        params.put("type","findPwd");
        okgo<String> okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url,params,"验证码发送失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "CallBackObject");

                Log.e("lhw", "CallBackObject");
                Log.e("lhw", "CallBackObject");


                try {
                    JSONObject obj = new JSONObject(result);
                    int code=obj.getInt("code");
                    Log.w("State",code+"/");
                    // Code 0 stores the code, above 10000 shows the server's "msg", and below
                    // 10000 shows a generic toast. Exactly 10000 matches no branch and shows
                    // nothing.
                    if(code==0){
                        //获取jsond内包数据
                        String data=obj.getString("data");
                        Gson gson_er = new Gson();

                        zhuce_yi_vo duanxin_yanzhengma = gson_er.fromJson(data, zhuce_yi_vo.class);
                        // Each successful request overwrites the kept code, so only the latest
                        // email's code is accepted.
                        wangluo_yanzhengma=duanxin_yanzhengma.getCode();
                        yanzhengma_chenggong();
                    }else if(code>10000){
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(),msg);

                    }else if(code<10000){
                        ToastUtil.show(getApplicationContext(),"数据出现问题，请稍候访问！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /*
     * 忘记密码保存
     */
    public void shouji_baocun(String youxiang,String yanzhengma,String mima){
        Map<String,String> params = new HashMap<>();
        //参数。
        params.put("method","Shop.findPassword");
        params.put("email",youxiang);
        params.put("code",yanzhengma);
        params.put("password",mima);

        okgo<String> okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url,params,"短信发送失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "邮箱找回--重置密码 " + result);

                try {
                    JSONObject obj = new JSONObject(result);
                    int code=obj.getInt("code");
                    Log.w("State",code+"/");
                    if(code==0){
                        // clear() drops every key, including the session "login", the phone
                        // "login_shoujihao" and the mode flag stored by LoginActivity.
                        // "login_login" is written after clear() so it survives.
                        aCache.clear();
                        aCache.put("login_login","0");
                        if("1".equals(qubie_panduan)){
                            Email_Forgot_passwordActivity.this.finish();
                        }else if("2".equals(qubie_panduan)){
                            // In mode "2" the settings screen held in Wo_shezhi_Activity's static
                            // field is closed along with this one.
                            Wo_shezhi_Activity.kaiguan.finish();
                            Email_Forgot_passwordActivity.this.finish();
                        }

                    }else if(code>10000){
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(),msg);

                    }else if(code<10000){
                        ToastUtil.show(getApplicationContext(),"数据出现问题，请稍候访问！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * 验证邮箱是否规范
     * @param email
     * @return
     */
    public  boolean isEmail(String email){
        String str="^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Called only from tijiao's success branch. It shows a toast, sets the shared static
     * PAN_YANZHENGMA to "3", and restarts the countdown with times.
     */
    public void yanzhengma_chenggong(){
        ToastUtil.show(getApplication(),"验证码发送成功");
        SharedPreferencesUtils.PAN_YANZHENGMA="3";
        timerTextView.setTimes(times);
        timerTextView.beginRun();
    }





    /**
     * 单击空白处隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Same keyboard handling as on the login screen: on ACTION_DOWN, the keyboard hides if the
        // focused input field was touched outside.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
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

        // A view without a window token leaves the keyboard unchanged.
        if (token != null) {

            InputMethodManager manager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
