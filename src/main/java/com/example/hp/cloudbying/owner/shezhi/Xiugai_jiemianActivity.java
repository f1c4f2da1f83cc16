package com.example.hp.cloudbying.owner.shezhi;

import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.SharedPreferencesUtils;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_yi_vo;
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

public class Xiugai_jiemianActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txjf_youshangjiao;
    private RelativeLayout txjf_fanhui;
    private String xiugai_neirong = "";
    private RelativeLayout xiugai_nicheng;
    private EditText xiugai_nicheng_shuru;
    private EditText xiugai_nicheng_zishu;
    private RelativeLayout xiugai_shouji;
    private TextView xiugai_shouji_tishi;
    private TimerTextView timerTextView;
    private long[] times;
    private EditText xiugai_xinshoujihao;
    private String xiugai_shoujihao_jl;
    private EditText xiugai_yanzhengma;
    private ACache aCache;
    private String xiugai_yanzhengma_jl;
    private String wangluo_yanzhengma;
    private RelativeLayout xiugai_youxiang;
    private EditText xiugai_youxiang_shuru;
    private TextView xiugai_youxiang_tishi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiugai_jiemian);
        init();
    }

    public void init() {
        xiugai_nicheng = (RelativeLayout) findViewById(R.id.xiugai_nicheng_buju);
        xiugai_shouji = (RelativeLayout) findViewById(R.id.xiugai_shoujihao_buju);
        xiugai_youxiang = (RelativeLayout) findViewById(R.id.xiugai_youxiang_buju);
        TextView biaotou = (TextView) findViewById(R.id.txjf_biaoti);
        aCache = ACache.get(getApplicationContext());
        xiugai_neirong = aCache.getAsString("xiugai_xinxi");
        if ("0".equals(xiugai_neirong)) {
            biaotou.setText("修改昵称");
            init_nicheng();
        } else if ("1".equals(xiugai_neirong)) {
            biaotou.setText("修改手机");
            init_shoujihao();
        } else if ("2".equals(xiugai_neirong)) {
            biaotou.setText("修改邮箱");
            init_youxiang();
        }

        //右上角的保存点击事件
        txjf_youshangjiao = (TextView) findViewById(R.id.txjf_youshangjiao);
        txjf_youshangjiao.setVisibility(View.VISIBLE);
        txjf_youshangjiao.setText("保存");
        txjf_youshangjiao.setTextColor(Color.parseColor("#909090"));
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        txjf_fanhui.setOnClickListener(this);
        txjf_youshangjiao.setOnClickListener(this);

    }

    //修改昵称界面的数据获取和赋值
    public void init_nicheng() {
        final String xiugai_zhi = HawkUtil.getInstance().getSetUserSession_intent().getName();
        xiugai_nicheng.setVisibility(View.VISIBLE);
        xiugai_shouji.setVisibility(View.INVISIBLE);
        xiugai_youxiang.setVisibility(View.INVISIBLE);
        xiugai_nicheng_shuru = (EditText) findViewById(R.id.xiugai_nicheng_zhi);
        xiugai_nicheng_zishu = (EditText) findViewById(R.id.xiugai_nicheng_kongzhi);
        xiugai_nicheng_zishu.setText(xiugai_zhi.length() + "/18");
        xiugai_nicheng_shuru.setText(xiugai_zhi);
        xiugai_nicheng_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (xiugai_nicheng_shuru.getText().toString().length() == 18) {
                    xiugai_nicheng_zishu.setText("18/18");
                    txjf_youshangjiao.setTextColor(Color.parseColor("#e93922"));
                } else {

                    xiugai_nicheng_zishu.setText(xiugai_nicheng_shuru.getText().toString().length() + "/18");
                    txjf_youshangjiao.setTextColor(Color.parseColor("#e93922"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //修改手机
    public void init_shoujihao() {


        final String xiugai_zhi = HawkUtil.getInstance().getuser_phone();
        xiugai_shouji.setVisibility(View.VISIBLE);
        xiugai_nicheng.setVisibility(View.INVISIBLE);
        xiugai_youxiang.setVisibility(View.INVISIBLE);
        xiugai_shouji_tishi = (TextView) findViewById(R.id.xiugai_shoujihao_zhi);
        xiugai_shouji_tishi.setText("当前注册使用手机号" + xiugai_zhi);
        xiugai_xinshoujihao = (EditText) findViewById(R.id.xiugai_xinshouji_zhi);
        //验证的倒数时间
        timerTextView = (TimerTextView) findViewById(R.id.xiugai_yanzhengma);
        timerTextView.setOnClickListener(this);
        times = new long[]{0, 0, 0, 60};
        xiugai_yanzhengma = (EditText) findViewById(R.id.xiugai_yanzhengmazhi);

        xiugai_xinshoujihao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txjf_youshangjiao.setTextColor(Color.parseColor("#e93922"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //修改邮箱
    public void init_youxiang() {
        xiugai_youxiang.setVisibility(View.VISIBLE); // was GONE: the e-mail panel was hidden in e-mail mode
        xiugai_nicheng.setVisibility(View.INVISIBLE);
        xiugai_shouji.setVisibility(View.INVISIBLE);
        xiugai_youxiang_tishi = (TextView) findViewById(R.id.xiugai_youxiang_zhi);
        xiugai_youxiang_shuru = (EditText) findViewById(R.id.xiugai_youxiang_zuizhong_zhi);
        xiugai_youxiang_tishi.setVisibility(View.GONE);

        xiugai_youxiang_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txjf_youshangjiao.setTextColor(Color.parseColor("#e93922"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //切换界面切回到本界面时执行回调
    @Override
    public void onStart() {
        SharedPreferencesUtils.YANZHENGMA = "0";
        super.onStart();
    }

    //验证码判断
    private String yanzhengma_panduan = "0";

    public void bidui() {
        Log.e("lhw", "bidui:0000");
        if (xiugai_yanzhengma_jl.equals(wangluo_yanzhengma)) {
            yanzhengma_panduan = "1";
            Log.e("lhw", "bidui:1111");
        } else {
            yanzhengma_panduan = "0";
            Log.e("lhw", "bidui:22222");
        }

    }

    @Override
    public void onClick(View v) {
        if (v == txjf_fanhui) {
            finish();
        } else if (v == txjf_youshangjiao) {


            //昵称判断
            if ("0".equals(xiugai_neirong)) {
                if (!(xiugai_nicheng_shuru.getText().toString().length() == 0)) {
                    ToastUtil.show(getApplicationContext(), "= = 信息正在做处理= = ");
                    xiugai_baocun(xiugai_nicheng_shuru.getText().toString(), "1");

                } else {
                    ToastUtil.show(getApplicationContext(), "公司名称不能为空！！！");
                }
            }//手机判断
            else if ("1".equals(xiugai_neirong)) {
                xiugai_shoujihao_jl = xiugai_xinshoujihao.getText().toString();//新号码的存储
                xiugai_yanzhengma_jl = xiugai_yanzhengma.getText().toString();//验证码的存储
                if (xiugai_shoujihao_jl.length() == 11) {
                    bidui();
                    if ("1".equals(yanzhengma_panduan)) {
                        shouji_baocun(xiugai_shoujihao_jl, xiugai_yanzhengma_jl);
                    } else {
                        ToastUtil.show(getApplicationContext(), "请填写正确验证码！");
                    }
                } else {
                    ToastUtil.show(getApplication(), "请输入正确的手机号");
                }
                ToastUtil.show(getApplicationContext(), "= = 信息正在做处理= = ");


            }//邮箱判断
            else if ("2".equals(xiugai_neirong)) {
                if (isEmail(xiugai_youxiang_shuru.getText().toString())) {

                    ToastUtil.show(getApplicationContext(), "= = 信息正在做处理= = ");
                    xiugai_baocun(xiugai_youxiang_shuru.getText().toString(), "2");
                } else {
                    ToastUtil.show(getApplicationContext(), "邮箱格式不正确");
                }
            }

        } else if (v == timerTextView) {
            xiugai_shoujihao_jl = xiugai_xinshoujihao.getText().toString();//新号码的存储
            xiugai_yanzhengma_jl = xiugai_yanzhengma.getText().toString();//验证码的存储
            if ("0".equals(SharedPreferencesUtils.YANZHENGMA)) {
                if (xiugai_shoujihao_jl.length() == 11) {
                    tijiao(xiugai_shoujihao_jl);
                } else {
                    ToastUtil.show(getApplication(), "请输入正确的手机号");
                }
            } else if ("1".equals(SharedPreferencesUtils.YANZHENGMA)) {

            }
        }
    }


    //验证码发送成功
    public void yanzhengma_chenggong() {
        ToastUtil.show(getApplication(), "验证码发送成功");
        SharedPreferencesUtils.PAN_YANZHENGMA = "3";
        timerTextView.setTimes(times);
        timerTextView.beginRun();

    }

    //点击邮箱保存  需要判断邮箱格式
    public boolean isEmail(String email) {
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();

    }


    // 短信验证
    public void tijiao(String shoujihao) {
        Map<String, String> param2 = new HashMap<>();
        param2.put("method", "Base.smsSend");
        param2.put("mobile", shoujihao);
        param2.put("type", "auth");

        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(Xiugai_jiemianActivity.this, KeyConstants.str_common_url, param2, "短信发送失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "修改手机号=--验证码");
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    Log.w("State", code + "/");
                    if (code == 0) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        zhuce_yi_vo duanxin_yanzhengma = gson_er.fromJson(data, zhuce_yi_vo.class);
                        wangluo_yanzhengma = duanxin_yanzhengma.getCode();
                        yanzhengma_chenggong();
                    } else if (code > 10000) {
                        //数据出现问题
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    } else if (code < 10000) {
                        //程序出现问题
                        ToastUtil.show(getApplicationContext(), "数据出现问题，请稍候访问！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //保存手机号
    //session	会话ID
//newMobile	新手机号
//code	短信验证码

    public void shouji_baocun(final String shoujihao, String yanzhengma) {
        Map<String, String> param2 = new HashMap<>();
        param2.put("method", "Shop.mobileEdit");
        param2.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        param2.put("newMobile", shoujihao);
        param2.put("code", yanzhengma);

        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(Xiugai_jiemianActivity.this, KeyConstants.str_common_url, param2, "修改保存信息");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "修改--手机号 " + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    Log.w("State", code + "/");
                    if (code == 0) {
                        aCache.put("login_shoujihao", shoujihao);
                        Log.e("lhw", "修改手机号I之后的   缓存储存的手机号" + HawkUtil.getInstance().getuser_phone());
                        finish();
                    } else if (code > 10000) {
                        //数据出现问题
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    } else if (code < 10000) {
                        //程序出现问题
                        ToastUtil.show(getApplicationContext(), "数据出现问题，请稍候访问！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    //保存信息

    public void xiugai_baocun(final String gonggong, String bijiao) {
        Map<String, String> param2 = new HashMap<>();
        param2.put("method", "Shop.information");
        param2.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        if ("1".equals(bijiao)) {
            Log.e("lhw", "xiugai_baocun: ---" + gonggong);
            param2.put("nickname", gonggong);
        } else if ("2".equals(bijiao)) {
            Log.e("lhw", "xiugai_baocun: ---" + gonggong);
            param2.put("email", gonggong);
        }

        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(Xiugai_jiemianActivity.this, KeyConstants.str_common_url, param2, "修改保存信息");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "修改--保存信息" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    int code = obj.getInt("code");
                    Log.w("lhw", code + "/");
                    if (code == 0) {
                        aCache.put("login_youxiang", gonggong);
                        finish();
                    } else if (code > 10000) {
                        //数据出现问题
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    } else if (code < 10000) {
                        //程序出现问题
                        ToastUtil.show(getApplicationContext(), "数据出现问题，请稍候访问！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    //点击EditText以外的区域时隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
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

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
