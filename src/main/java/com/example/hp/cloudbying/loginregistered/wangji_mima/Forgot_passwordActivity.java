/*
 * Lets a user reset the account password with an SMS code, in one of two modes read from ACache
 * under "xiugai_mima_panduan" when the screen opens. Tapping the timer view calls tijiao, which
 * asks the server to send a code. On success it keeps the returned code in wangluo_yanzhengma and
 * starts the countdown through yanzhengma_chenggong. Tapping the submit button reads the typed
 * code, has bidui compare it with the stored one, checks that the two password fields match and
 * are non-empty, and sends phone, code and password to shouji_baocun. YANZHENGMA is a static flag
 * in SharedPreferencesUtils; it is reset in onStart and gates code requests in mode "1".
 */
package com.example.hp.cloudbying.loginregistered.wangji_mima;

import android.content.Context;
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

import org.json.JSONException;
import org.json.JSONObject;

public class Forgot_passwordActivity extends AppCompatActivity implements View.OnClickListener {
    public EditText shoujihao, yanzhengma, mimayi, mimaer;
    public RelativeLayout txjf_fanhui;
    public TextView go_youxiang;          //邮箱找回
    private TimerTextView timerTextView;
    private Button queren_tijiao;
    private long[] times;
    /**
     * Stays "0" until bidui finds a match, so submitting before any code has been received always
     * ends in the wrong-code toast.
     */
    private java.lang.String yanzhengma_panduan="0";   //验证码对比
    public java.lang.String shoujihaozhi,mimaerzhi,yanzhengmazhi,mimayizhi;
    /**
     * wangluo_yanzhengma is null until a code request succeeds; qubie_panduan is assigned only in
     * init, so the mode is fixed for the life of the screen.
     */
    private java.lang.String wangluo_yanzhengma,qubie_panduan;  //网络请求验证码
    private ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        init();
    }

    private void init() {
        // Created once and handed to the countdown view each time a code is sent successfully.
        times=new long[]{0,0,0,60};
        txjf_fanhui= (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        go_youxiang= (TextView) findViewById(R.id.zhaohui_go_youxiang);
        shoujihao= (EditText) findViewById(R.id.zhaohui_shoujihaozhi);
        shoujihao.setInputType(InputType.TYPE_CLASS_NUMBER);
        yanzhengma= (EditText) findViewById(R.id.zhaohui_yanzhengmazhi);
        yanzhengma.setInputType(InputType.TYPE_CLASS_NUMBER);
        mimayi= (EditText) findViewById(R.id.zhaohui_mimayizhi);
        mimaer= (EditText) findViewById(R.id.zhaohui_mimaerzhi);
        timerTextView= (TimerTextView) findViewById(R.id.zhaohui_yanzhengmabutton);
        queren_tijiao= (Button) findViewById(R.id.zhaohui_anniu);
        TextView biaotou= (TextView) findViewById(R.id.txjf_biaoti);

        aCache=ACache.get(getApplication());
        // Any other value, including a missing entry, leaves the title and phone field at their
        // layout defaults, and the code-request and save branches below then do nothing.
        qubie_panduan=aCache.getAsString("xiugai_mima_panduan");
        if ("1".equals(qubie_panduan)){  //未登录-登录页面-忘记密码
            biaotou.setText("手机找回密码");
        }else if ("2".equals(qubie_panduan)){  //登录状态-修改密码
            biaotou.setText("登录密码重置");
            // In mode "2" the phone field becomes read-only and shows a label plus the stored
            // phone, so its text is never used as a number; requests take the phone from HawkUtil
            // instead.
            shoujihao.setCursorVisible(false);
            shoujihao.setFocusable(false);
            shoujihao.setFocusableInTouchMode(false);
            shoujihao.setText("当前注册使用手机号："+HawkUtil.getInstance().getuser_phone());
        }
        queren_tijiao.setOnClickListener(this);
        timerTextView.setOnClickListener(this);
        txjf_fanhui.setOnClickListener(this);
        go_youxiang.setOnClickListener(this);
    }




    @Override
    public void onStart() {
        // Reset before super.onStart so that each return to this screen re-enables code requests
        // in mode "1", since the flag lives in a static field outside this activity.
        SharedPreferencesUtils.YANZHENGMA="0";
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // The back area only closes the screen; the email link closes it and opens the email-based
        // reset screen, so this activity does not stay on the back stack.
        if (v==txjf_fanhui){
            finish();
        }else if (v==go_youxiang){
            finish();
            Intent intent=new Intent();
            intent.setClass(getApplicationContext(),Email_Forgot_passwordActivity.class);
            startActivity(intent);
        }
        else if (v==timerTextView){
            if ("1".equals(qubie_panduan)){   //未登录手机找回密码获取验证码
                // The phone is captured at code-request time, and this same value is sent on
                // submit, so editing the field after requesting a code does not change which
                // number is reset.
                shoujihaozhi=shoujihao.getText().toString();
                yanzhengmazhi=yanzhengma.getText().toString();
                if ("0".equals(SharedPreferencesUtils.YANZHENGMA)){
                    // Only an exact 11-character entry triggers a request; the field takes digits
                    // only, so for example 10 digits shows the invalid-number toast.
                    if (shoujihaozhi.length()==11) {
                        tijiao(shoujihaozhi);//请求服务器,返回验证码给服务器
                    }else {
                        ToastUtil.show(getApplication(),"请输入正确的手机号");
                    }
                }else if ("1".equals(SharedPreferencesUtils.YANZHENGMA)){   //判断防止验证码生效倒计时多次点击
                }
            }else if ("2".equals(qubie_panduan)){   //登录重置密码 获取验证码
                // No length check here because the number comes from stored user data, not from
                // the field.
                tijiao(HawkUtil.getInstance().getuser_phone());
            }
        }

        else if (v==queren_tijiao){
            // The typed code is read fresh at submit time, unlike the phone, and bidui must run
            // before the flag check because it is what sets yanzhengma_panduan.
            yanzhengmazhi=yanzhengma.getText().toString();
            bidui();  //验证码输入对比-
            if ("1".equals(yanzhengma_panduan)){
                // Both entries must be equal and the first non-empty; "abc" against "abd", or two
                // empty fields, give the password toast.
                if (mimayi.getText().toString().equals(mimaer.getText().toString())&&mimayi.length()!=0){
                    if ("1".equals(qubie_panduan)) {
                        //重置密码 保存 手机号
                        shouji_baocun(shoujihaozhi, yanzhengmazhi, mimayi.getText().toString());
                    }else if ("2".equals(qubie_panduan)){
                        shouji_baocun(HawkUtil.getInstance().getuser_phone(),yanzhengmazhi,mimayi.getText().toString());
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
        Log.e("lhw", "bidui:0000 "+wangluo_yanzhengma+"=="+yanzhengmazhi);
        // equals is called on the typed text, which is never null here, so a null
        // wangluo_yanzhengma yields "0" instead of throwing.
        if (yanzhengmazhi.equals(wangluo_yanzhengma)){
            yanzhengma_panduan="1";
            Log.e("lhw", "bidui:1111 "+wangluo_yanzhengma+"=="+yanzhengmazhi);
        }else {
            yanzhengma_panduan="0";
            Log.e("lhw", "bidui:22222 "+wangluo_yanzhengma+"=="+yanzhengmazhi);
        }
    }


    /**
     * 发送短信 验证码---得到验证码
     * @param shoujihao  手机号
     */
    public  void tijiao(java.lang.String shoujihao){
        // Builds the SMS request from a method name, the target mobile and a type value, and okgo
        // posts it to the common URL and hands the raw body to the callback.
        Map<java.lang.String,java.lang.String> params=new HashMap<>();
        params.put("method","Base.smsSend");
        params.put("mobile",shoujihao);
        params.put("type","findPwd");
        okgo okGoRequest=new okgo<java.lang.String>();
        okGoRequest.okgohttpObject(this,KeyConstants.str_common_url,params,"短信发送失败");
        okGoRequest.callBackObject(new CcObject<java.lang.String>() {
            @Override
            public void CallBackObject(java.lang.String result) {
                Log.e("lhw", "CallBackObject: "+result);
                Log.e("lhw", "CallBackObject: "+result);
                Log.e("lhw", "CallBackObject: "+result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    Log.w("State", code + "/"+"");
                    // Result codes split three ways: 0 stores the code and starts the countdown,
                    // above 10000 shows the server message, and below 10000 shows a generic error,
                    // so exactly 10000 shows nothing. A malformed body only prints the stack
                    // trace.
                    if (code == 0){
                        java.lang.String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_yi_vo duanxin_yanzhengma = gson_er.fromJson(data, zhuce_yi_vo.class);
                        // This is the value bidui compares against, so each successful send
                        // replaces the previous expected code.
                        wangluo_yanzhengma=duanxin_yanzhengma.getCode();
                        yanzhengma_chenggong();
                    }else if (code >10000){  //错误提示信息
                        java.lang.String msg=obj.getString("msg");
                        ToastUtil.show(getApplicationContext(),""+msg);
                    }else if (code <10000){
                        ToastUtil.show(getApplicationContext(),"数据出现问题，请稍候访问！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //验证码--重置密码接口保存
    public void shouji_baocun(java.lang.String shoujihao,java.lang.String yanzhengma,java.lang.String mima){
        Map<java.lang.String,java.lang.String> params=new HashMap<>();
        // Sends mobile, code and new password to the reset method, and the code field of the reply
        // decides whether the screen closes.
        params.put("method","Shop.findPassword");
        params.put("mobile",shoujihao);
        params.put("code",yanzhengma);
        params.put("password",mima);
        okgo okGoRequest=new okgo<java.lang.String>();
        okGoRequest.okgohttpObject(this,KeyConstants.str_common_url,params,"短信发送失败");
        okGoRequest.callBackObject(new CcObject<java.lang.String>() {
            @Override
            public void CallBackObject(java.lang.String result) {
                Log.e("lhw", "手机找回--重置密码 "+result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    Log.w("State", code + "/"+"");
                    if (code == 0){
                        // Clearing the whole cache also removes the mode entry, but qubie_panduan
                        // was already copied in init, so the branch below still sees the right
                        // mode.
                        aCache.clear();//清空主页ACache缓存
                        aCache.put("login_login","0");//标记需要登录
                        if ("1".equals(qubie_panduan)){
                            finish();
                        }else if ("2".equals(qubie_panduan)){
                            // In mode "2" the settings screen is also closed through its static
                            // reference, so the user does not land back on settings after the
                            // reset.
                            Wo_shezhi_Activity.kaiguan.finish();  //退出设置页面
                            finish();
                        }
                    }else {
                        java.lang.String msg=obj.getString("msg");
                        ToastUtil.show(getApplicationContext(),""+msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 验证码-发送成功
     */
    public void yanzhengma_chenggong(){
        // Runs from the SMS callback only after a reply with code 0.
        ToastUtil.show(getApplication(),"验证码发送成功");
        SharedPreferencesUtils.PAN_YANZHENGMA="2";
        timerTextView.setTimes(times);
        timerTextView.beginRun();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only on finger-down: if the focused view is an EditText and the touch lands outside it,
        // the keyboard is hidden, and the event always goes on to super so normal clicks still
        // work.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 触屏隐藏输入法
     * @param view
     * @param event
     * @return
     */
    private boolean isShouldHideInput(View view, MotionEvent event) {
        // Returns true only for an EditText touched outside its window bounds. With left 40, top
        // 200, width 300 and height 50 the bounds are x 40 to 340 and y 200 to 250, so a touch at
        // (100, 260) returns true and one at (100, 220) false. A touch exactly on an edge counts
        // as outside, and a null or non-EditText view returns false.
        boolean z = false;
        if (view != null && (view instanceof EditText)) {
            int[] location = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > ((float) left) && event.getX() < ((float) right) && event.getY() > ((float) top) && event.getY() < ((float) bottom)) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }
    private void hideSoftInput(IBinder token) {
        // A null token, as from a view not attached to a window, skips the call.
        if (token != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, 2);
        }
    }

}
