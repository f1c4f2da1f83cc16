/*
 * Runs a phone-number registration screen. Each of the three input fields has a text watcher that
 * sets a "0"/"1" flag and then calls pd_anniu_zhuangtai to restyle the register button. Tapping
 * the timer view requests an SMS code through okgo, but only when the shared static flag
 * SharedPreferencesUtils.YANZHENGMA is "0". When the request succeeds, the returned code is kept
 * in wangluo_yanzhengma, the flag becomes "1" and the countdown starts. Tapping register compares
 * the typed code with that stored code, checks the agreement flag and the password length, writes
 * the inputs to ACache and opens FacadeActivity. onStart resets the shared flag each time the
 * screen is shown.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.utils.ACache;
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

/**
 * The activity is its own click and checkbox listener, so onClick tells the sources apart by
 * comparing view references.
 */
public class RegisteredActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private EditText shoujihao, yanzhengma, mimayi;
    private CheckBox agree;
    private TextView zhuce_azhucenniu, zhuce_xieyi_rukou, zhuce_go_denglu;
    /**
     * These hold snapshots of the field text taken when a click is handled, not live values.
     */
    private String mimaer_zhi, shoujihao_zhi, yanzhengma_zhi, mimayi_zhi, youxiang_zhi;
    //判断按钮状态点亮
    private String pd_shoujihao = "0", pd_yanzhengma = "0", pd_youxiang = "1", pd_mimayi = "0", pd_mimaer = "1", fuxuankuang_panduan = "1", yangzhengma_panduan = "0";
    private RelativeLayout txjf_fanhui;
    private TimerTextView timerTextView;
    /**
     * This array is set in init and handed unchanged to TimerTextView.setTimes on every successful
     * send.
     */
    private long[] times;
    //缓存数据
    private ACache aCache;
    private ImageView xinshoujihao, xinyanzhengma, xinmima;
    /**
     * Holds the SMS code from the last successful request. It is empty before any send, and "1"
     * when the server sent an empty code, which onClick reports as an already registered number.
     */
    private String wangluo_yanzhengma = "";
    private String xianshi_tu_panduan = "0";
    private RelativeLayout xin_yi, xin_er, xin_san;
    /**
     * Static handle to the running instance. It is set in init and cleared in onDestroy only while
     * it still points to this instance.
     */
    public static RegisteredActivity kaiguan = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered);
        init();
        // The cached value is only logged and does not affect the screen.
        String ceshi_cunchu = aCache.getAsString("ceshi_cunchu");
        Log.e("lhw", ceshi_cunchu + "---获取之后的数据显示--测试----");
    }

    /*********************
     * 控件初始化
     ****************************/
    public void init() {
        kaiguan = this;
        TextView textview_ceshi = (TextView) findViewById(R.id.txjf_biaoti);
        textview_ceshi.setText("注册");
        times = new long[]{0, 0, 0, 60};
        // The cache is opened with the application context, so it does not depend on this
        // activity's window.
        aCache = ACache.get(getApplicationContext());
        shoujihao = (EditText) findViewById(R.id.zhuce_shoujihaozhi);
        // The keyboard is limited to digits. The phone is later length-checked (11 characters)
        // only when a code is requested.
        shoujihao.setInputType(InputType.TYPE_CLASS_NUMBER);
        yanzhengma = (EditText) findViewById(R.id.zhuce_yanzhengmazhi);
        yanzhengma.setInputType(InputType.TYPE_CLASS_NUMBER);
        mimayi = (EditText) findViewById(R.id.zhuce_mimazhiyizhi);
        agree = (CheckBox) findViewById(R.id.cb_agree);

        zhuce_azhucenniu = (TextView) findViewById(R.id.zhuce_azhucenniu);
        zhuce_xieyi_rukou = (TextView) findViewById(R.id.zhuce_xieyi_rukou);
        SpannableString msp2 = new SpannableString(getResources().getString(R.string.standard_tips_phonenumber_for_user));
        // The spans cover characters 0 to 11, because the end index 12 is exclusive. The string
        // resource must therefore be at least 12 characters long, or setSpan throws.
        msp2.setSpan(new UnderlineSpan(), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp2.setSpan(new ForegroundColorSpan(Color.rgb(55, 160, 225)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicks on this text are handled by onClick, which opens AgreementActivity.
        zhuce_xieyi_rukou.setText(msp2);
        zhuce_xieyi_rukou.setMovementMethod(LinkMovementMethod.getInstance());

        zhuce_go_denglu = (TextView) findViewById(R.id.zhuce_go_denglu);
        zhuce_go_denglu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        // The back area in the title bar is shown here, and onClick finishes the activity when it
        // is tapped.
        txjf_fanhui.setVisibility(View.VISIBLE);
        xin_yi = (RelativeLayout) findViewById(R.id.xin_yi);
        xin_er = (RelativeLayout) findViewById(R.id.xin_er);
        xin_san = (RelativeLayout) findViewById(R.id.xin_san);
        xinshoujihao = (ImageView) findViewById(R.id.shoujihaotu);
        xinyanzhengma = (ImageView) findViewById(R.id.yanzhengmatu);
        xinmima = (ImageView) findViewById(R.id.mimatu);
        // This countdown view doubles as the "send code" button, and tijiao's success path starts
        // its timer.
        timerTextView = (TimerTextView) findViewById(R.id.zhuce_yanzhengmabutton);

        timerTextView.setOnClickListener(this);
        agree.setOnCheckedChangeListener(this);
        zhuce_azhucenniu.setOnClickListener(this);
        zhuce_xieyi_rukou.setOnClickListener(this);
        zhuce_go_denglu.setOnClickListener(this);
        txjf_fanhui.setOnClickListener(this);

        // The three watchers follow the same pattern: set a flag from the field's emptiness, then
        // recompute the button style.
        shoujihao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full field text is checked, not the changed range, so deleting back to empty
                // returns the flag to "0".
                if (shoujihao.getText().toString().length() != 0) {
                    pd_shoujihao = "1";
                } else {
                    pd_shoujihao = "0";
                }
                pd_anniu_zhuangtai();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The focus listeners on all three fields only log and change no state.
        shoujihao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("lhw", "onFocusChange: 焦点");
                } else {
                    Log.e("lhw", "onFocusChange: shiqu焦点");
                }
            }
        });
        yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (yanzhengma.getText().toString().length() != 0) {
                    pd_yanzhengma = "1";
                } else {
                    pd_yanzhengma = "0";
                }
                pd_anniu_zhuangtai();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        yanzhengma.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("lhw", "onFocusChange: 焦点");
                } else {
                    Log.e("lhw", "onFocusChange: shiqu焦点");
                }
            }
        });
        mimayi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mimayi.getText().toString().length() != 0) {
                    pd_mimayi = "1";
                } else {
                    pd_mimayi = "0";
                }
                pd_anniu_zhuangtai();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mimayi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.e("lhw", "onFocusChange: 焦点");
                } else {
                    Log.e("lhw", "onFocusChange: shiqu焦点");
                }
            }
        });
    }

    /*********************
     * 按钮状态
     ****************************/
    public void pd_anniu_zhuangtai() {
        // pd_youxiang and pd_mimaer start at "1" and never change here, so in practice the button
        // lights when phone, code and password are all non-empty. This only changes the look;
        // onClick still validates everything itself.
        if (pd_shoujihao.equals("1") && pd_yanzhengma.equals("1") && pd_youxiang.equals("1") && pd_mimayi.equals("1") && pd_mimaer.equals("1")) {
            zhuce_azhucenniu.setBackgroundResource(R.drawable.zhuce_yanzhengma_zhuangtai);
            zhuce_azhucenniu.setTextColor(Color.parseColor("#ffffff"));
        } else {
            zhuce_azhucenniu.setBackgroundResource(R.drawable.zhuce_weidianji);
            zhuce_azhucenniu.setTextColor(Color.parseColor("#cdcdcd"));
        }
    }

    /*********************
     * 复选框
     ****************************/
    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isCheckd) {
        // The flag starts at "1" whatever the checkbox's initial state is, so agreement counts as
        // given until the box is unchecked.
        if (isCheckd) {
            fuxuankuang_panduan = "1";
        } else {
            fuxuankuang_panduan = "0";
        }
    }

    @Override
    public void onStart() {
        // Resetting the shared flag on every start lets the user request a new code once the
        // activity comes back to the foreground, for example after returning from
        // AgreementActivity.
        SharedPreferencesUtils.YANZHENGMA = "0";
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The static handle is cleared only if it still refers to this instance, so an older
        // instance's teardown does not wipe a newer one.
        if (kaiguan == this) {
            kaiguan = null;
        }
        super.onDestroy();
    }

    /*********************
     * 验证码
     ****************************/
    public void bidui() {
        Log.e("lhw", "bidui:0000 " + wangluo_yanzhengma + "==" + yanzhengma_zhi);
        // This is an exact string comparison, and yanzhengma_zhi must be read from the field
        // before the call. Before any send, wangluo_yanzhengma is "", so an empty typed code would
        // match. That case is then rejected by the non-empty check in onClick.
        if (yanzhengma_zhi.equals(wangluo_yanzhengma)) {
            yangzhengma_panduan = "1";
            Log.e("lhw", "bidui:1111 " + wangluo_yanzhengma + "==" + yanzhengma_zhi);
        } else {
            yangzhengma_panduan = "0";
            Log.e("lhw", "bidui:22222 " + wangluo_yanzhengma + "==" + yanzhengma_zhi);
        }
    }

    /*********************
     * 点击
     ****************************/
    @Override
    public void onClick(View v) {
        if (v == timerTextView) {
            shoujihao_zhi = shoujihao.getText().toString();
            yanzhengma_zhi = yanzhengma.getText().toString();
            // The shared flag is "1" after a code was sent, and then taps on the timer view do
            // nothing.
            String yanzhengma_shifou_huoqu = SharedPreferencesUtils.YANZHENGMA;
            if ("0".equals(yanzhengma_shifou_huoqu)) {
                // Only the length is checked. Any 11 digits are accepted, and for example a
                // 10-digit entry shows the "enter a correct phone number" toast.
                if (shoujihao_zhi.length() == 11) {
                    tijiao(shoujihao_zhi, yanzhengma_zhi);
                } else {
                    ToastUtil.show(getApplication(), "请输入正确的手机号");
                }
            } else if ("1".equals(yanzhengma_shifou_huoqu)) {
            }
        } else if (v == zhuce_xieyi_rukou) {
            Intent intent = new Intent();
            intent.setClass(this.getApplicationContext(), AgreementActivity.class);
            startActivity(intent);
        } else if (v == zhuce_go_denglu) {
            // The activity finishes before the login screen starts, so back does not return to
            // registration.
            finish();
            Intent intent = new Intent();
            intent.setClass(this.getApplicationContext(), LoginActivity.class);
            startActivity(intent);
        } else if (v == zhuce_azhucenniu) {
            shoujihao_zhi = shoujihao.getText().toString();
            yanzhengma_zhi = yanzhengma.getText().toString();
            mimayi_zhi = mimayi.getText().toString();
            bidui();
            // The "1" sentinel from an empty server code is checked before the code comparison, so
            // it always shows the already-registered toast.
            if ("1".equals(wangluo_yanzhengma)) {
                ToastUtil.show(getApplication(), "当前手机号已注册！");
            } else if ("1".equals(yangzhengma_panduan)) {
                if ("1".equals(fuxuankuang_panduan)) {
                    // A password of six or more characters also passes the emptiness test below.
                    // That test matters for the phone and the code, and here the phone is only
                    // required to be non-empty.
                    if (mimayi_zhi.length() >= 6) {
                        if (shoujihao_zhi.length() != 0 && yanzhengma_zhi.length() != 0 && mimayi_zhi.length() != 0) {
                            // The inputs are written to ACache under these keys before
                            // FacadeActivity starts. The email is stored as an empty string and
                            // panduan_ruzhu is set to "1".
                            aCache.put("shoujihao_zhi", shoujihao_zhi);
                            aCache.put("yanzhengma_zhi", yanzhengma_zhi);
                            aCache.put("youxiang_zhi", "");
                            aCache.put("mima_zhi", mimayi_zhi);
                            aCache.put("panduan_ruzhu", "1");
                            Intent intent = new Intent();
                            intent.setClass(this.getApplicationContext(), FacadeActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(getApplication(), "信息必填不能为空");
                        }
                    } else {
                        ToastUtil.show(getApplication(), "密码请输入六位以上");
                    }
                } else {
                    ToastUtil.show(getApplication(), "请同意注册协议");
                }
            } else {
                ToastUtil.show(getApplication(), "请输入正确验证码");
            }
        } else if (v == txjf_fanhui) {
            finish();
        }
    }

    /*********************
     * 提交短信验证码
     ****************************/
    public void tijiao(final String shoujihao, final String yanzhengma){
        // The request carries the method name, the mobile number and the type "register", and is
        // sent to the common URL from KeyConstants.
        final Map<String, String> params = new HashMap<>();
        params.put("method", "Base.smsSend");
        params.put("mobile", shoujihao);
        params.put("type", "register");
        okgo okGoRequest = new okgo<>();
        // The last argument is the message okgo is given for a failed send.
        okGoRequest.okgohttpObject(this,KeyConstants.str_common_url,params,"短信发送失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "CallBackObject: " + result);
                Log.e("lhw", "CallBackObject: " + result);
                Log.e("lhw", "CallBackObject: " + result);

                try {
                    JSONObject obj = new JSONObject(result);
                    // If "code" or "data" is missing, a JSONException is thrown and caught below,
                    // where it is only printed, so the user sees no toast.
                    int code = obj.getInt("code");
                    Log.w("State", code + "/");
                    // On code 0, the "data" string is parsed by Gson. An empty code in it is
                    // replaced by the "1" sentinel, and otherwise the code is stored for bidui.
                    if(code==0){
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_yi_vo duanxin_yanzhengma=gson_er.fromJson(data, zhuce_yi_vo.class);
                        if(duanxin_yanzhengma.getCode().length() == 0){
                            wangluo_yanzhengma="1";
                        }else{
                            wangluo_yanzhengma=duanxin_yanzhengma.getCode();
                        }
                        // This runs on the success path only, so the shared flag and the countdown
                        // change only after the server answers with code 0.
                        yanzhengma_chenggong();
                    }else if(code<10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /*********************
     * 邮箱查重
     ****************************/
    public void youxiang_yanzheng(String email){
        // The request asks the server whether this email is already used, and is sent to the same
        // common URL.
        final Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.checkEmailUsed");
        params.put("email", email);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp_Object(this,KeyConstants.str_common_url,params,"邮箱查重");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "CallBackObject: " + result);
                Log.e("lhw", "CallBackObject: " + result);
                Log.e("lhw", "CallBackObject: " + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    Log.w("State", code + "/");
                    // Code 0 produces nothing. A code above 10000 shows a generic message, a code
                    // below 10000 shows the server msg, and exactly 10000 shows nothing.
                    if (code != 0) {
                        if(code> 10000){
                            ToastUtil.show(getApplicationContext(),"数据出现问题，请稍候访问！");
                        }else if (code<10000) {
                            String msg = obj.getString("msg");
                            ToastUtil.show(getApplicationContext(),msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public void yanzhengma_chenggong() {
        ToastUtil.show(getApplication(), "验证码发送成功");
        // Setting the flag to "1" makes onClick ignore further send taps until onStart resets it.
        SharedPreferencesUtils.YANZHENGMA = "1";
        // The same times array is passed on every send before the countdown is restarted.
        timerTextView.setTimes(times);
        timerTextView.beginRun();
    }

    /*********************
     * 邮箱验证
     ****************************/
    public boolean isEmail(String email) {
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /*********************
     * 密码验证
     ****************************/
    public boolean ismima(String mima) {
        // The two lookaheads reject strings that are all digits or all letters, and the body
        // allows 6–24 letters or digits. "abc123" passes, while "123456", "abcdef" and "abc12"
        // fail.
        String str = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,24}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(mima);
        Log.e("lhw", "ismima: ----" + m.matches());
        return m.matches();
    }

    /*********************
     * 点击空白，键盘隐藏
     ****************************/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and every event still goes on to super, so taps still reach
        // their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击空白收起键盘
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // The keyboard is hidden only when the focused view is an EditText and the touch falls
        // outside its window bounds. The comparisons are strict, so for a field at left 40 and
        // width 300, a touch at x=340 counts as outside.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token, as for a detached view, skips the call to the input method manager.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
