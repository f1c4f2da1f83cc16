/*
 * Drives a shop withdrawal screen: it first asks the server for the withdrawable range and the
 * bound mobile number, then lets the user pick the "wx" or "ali" tab, request an SMS code for that
 * tab, and submit an amount. Shared fields carry data between these steps. getTiye fills max, min
 * and mobile; getCode stores the returned code for each tab; the tab clicks set wx_or_ali, which
 * getSureTiXian reads to choose which fields to check and send. Each request goes through okgo
 * with a callback, so sending a code or submitting before getTiye's response arrives uses the "0"
 * defaults and an empty mobile.
 */
package com.example.hp.cloudbying.owner.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.SharedPreferencesUtils;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_yi_vo;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.SureTXJB;
import com.example.hp.cloudbying.utils.TimerTextView;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife.bind in onCreate, and every id listed on onclick is routed
 * there.
 */
public class NewGroupTiXianActiviy extends AppCompatActivity {

    @BindView(R.id.txjf_back_activity_group_detial)
    ImageView txjfBackActivityGroupDetial;
    @BindView(R.id.txjf_fanhui_xiugai_group_detial)
    RelativeLayout txjfFanhuiXiugaiGroupDetial;
    @BindView(R.id.txjf_titile_content_group_detial)
    TextView txjfTitileContentGroupDetial;
    @BindView(R.id.txjf_shouhsangjiao_img_group_detial)
    ImageView txjfShouhsangjiaoImgGroupDetial;
    @BindView(R.id.txjf_youshangjiao_group_detial)
    TextView txjfYoushangjiaoGroupDetial;
    @BindView(R.id.txjf_biaotikuang_group_detial)
    LinearLayout txjfBiaotikuangGroupDetial;
    @BindView(R.id.ali_voucher)
    EditText aliVoucher;

    private ACache aCache;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.tv_tixian_all)
    TextView tvTixianAll;
    @BindView(R.id.zhang_xiao_shao)
    EditText zhangXiaoShao;
    @BindView(R.id.sure_tixian_wx)
    TextView sureTixianWx;
    @BindView(R.id.sure_tixian_ali)
    TextView sureTixianAli;
    @BindView(R.id.send_yanzhengma_tv_tixian_wx)
    TimerTextView sendYanzhengmaTvTixian;
    @BindView(R.id.wx_tixian_tv)
    TextView wxTixianTv;
    @BindView(R.id.zhifu_tixian_tv)
    TextView zhifuTixianTv;
    @BindView(R.id.wx_tixian_ll)
    LinearLayout wxTixianLl;
    @BindView(R.id.zhifubao_tixian_ll)
    LinearLayout zhifubaoTixianLl;
    @BindView(R.id.send_yanzhengma_tv_tixian_zhifubao)
    TimerTextView sendYanzhengmaTvTixianZhifubao;
    @BindView(R.id.wx_moblie)
    TextView wxMoblie;
    @BindView(R.id.zhifubao_moblie)
    TextView zhifubaoMoblie;
    @BindView(R.id.wx_name_edt)
    EditText wxNameEdt;
    @BindView(R.id.zhifubao_name_edt)
    EditText zhifubaoNameEdt;
    @BindView(R.id.wx_yanzhengma)
    EditText wxYanzhengma;
    @BindView(R.id.zhifubao_yanzhengma)
    EditText zhifubaoYanzhengma;
    /**
     * Passed to both countdown views by setTimes before each beginRun; it is built once in
     * onCreate, so both views share one array.
     */
    private long[] times;

    //最大值
    private  String max = "0";
    /**
     * Lower bound as text, parsed with BigDecimal in getSureTiXian; it has the same "0" default as
     * max.
     */
    private  String min = "0";
    /**
     * Bound mobile number taken from getTiye and sent by getCode; it is empty until that response
     * arrives.
     */
    private String mobile = "";
    /**
     * Codes returned by the SMS request, one per tab; getSureTiXian compares the typed "wx" code
     * against the first one.
     */
    private String wangluo_yanzhengma_wx = "";
    private String wangluo_yanzhengma_zhfubao = "";

    //标识微信或支付宝提现
    private String wx_or_ali = "wx";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_group_ti_xian_activiy);
        // bind must follow setContentView, because the binding looks up every view in the inflated
        // layout and fails on a missing id.
        ButterKnife.bind(this);
        txjfTitileContentGroupDetial.setText("金额提现");

        aCache = ACache.get(this);
        // Number class with no flags, so the keyboard offers digits without a decimal point or
        // sign.
        zhangXiaoShao.setInputType(InputType.TYPE_CLASS_NUMBER);
        times = new long[]{0, 0, 0, 60};
        // Fetches the limits and mobile right away; later steps read the fields it fills.
        getTiye();
    }

    @OnClick({R.id.sure_tixian_wx, R.id.txjf_fanhui_xiugai_group_detial, R.id.tv_tixian_all, R.id.send_yanzhengma_tv_tixian_wx, R.id.wx_tixian_tv, R.id.zhifu_tixian_tv, R.id.send_yanzhengma_tv_tixian_zhifubao, R.id.sure_tixian_ali})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.send_yanzhengma_tv_tixian_wx:
                getCode("wx");
                break;
            case R.id.send_yanzhengma_tv_tixian_zhifubao:
                getCode("ali");
                break;
            case R.id.sure_tixian_ali:
                    getSureTiXian();
                break;
            case R.id.sure_tixian_wx:
                getSureTiXian();
                break;
            case R.id.tv_tixian_all:
                // Copies max as received, so this is "0" before getTiye succeeds.
                zhangXiaoShao.setText(max);
                break;
            case R.id.txjf_fanhui_xiugai_group_detial:
                finish();
                break;
            case R.id.wx_tixian_tv:
                wx_or_ali = "wx";
                zhifubaoTixianLl.setVisibility(View.GONE);
                wxTixianLl.setVisibility(View.VISIBLE);
                wxTixianTv.setBackgroundColor(Color.parseColor("#FF482F"));
                wxTixianTv.setTextColor(Color.parseColor("#ffffff"));
                zhifuTixianTv.setTextColor(Color.parseColor("#FF482F"));
                zhifuTixianTv.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.zhifu_tixian_tv:
                wx_or_ali = "ali";
                zhifubaoTixianLl.setVisibility(View.VISIBLE);
                wxTixianLl.setVisibility(View.GONE);
                zhifuTixianTv.setTextColor(Color.parseColor("#ffffff"));
                zhifuTixianTv.setBackgroundColor(Color.parseColor("#FF482F"));
                wxTixianTv.setBackgroundColor(Color.parseColor("#ffffff"));
                wxTixianTv.setTextColor(Color.parseColor("#FF482F"));
            default:
                break;
        }
    }


    //验证码发送成功
    public void yanzhengma_chenggong() {
        // Reached only from a successful code request on the "wx" tab; it starts that tab's
        // countdown with the shared times array.
        ToastUtil.show(getApplication(), "验证码发送成功");
        SharedPreferencesUtils.PAN_YANZHENGMA = "1";
        sendYanzhengmaTvTixian.setTimes(times);
        sendYanzhengmaTvTixian.beginRun();
    }

    //验证码发送成功
    public void yanzhengma_chenggong2() {
        // Counterpart for the "ali" tab, reached from getCode whenever type is not "wx".
        ToastUtil.show(getApplication(), "验证码发送成功");
        SharedPreferencesUtils.YANZHENGMA = "0";
        sendYanzhengmaTvTixianZhifubao.setTimes(times);
        sendYanzhengmaTvTixianZhifubao.beginRun();
    }


    public void getTiye() {
        // Posts Group.getFatchInfo for the session user with type "shop". On code 0 it shows the
        // max in the amount hint, puts the mobile on both tabs and stores max, min and mobile; any
        // other code leaves those fields untouched.
        Map<String, String> params = new HashMap<>();
        params.put("method", "Group.getFatchInfo");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("type", "shop");
        okgo okHttp = new okgo<>();
        okHttp.okgohttp(this, KeyConstants.str_common_url, params, TiXianJB.class, "提现数据");
        okHttp.callBack(new Cc<TiXianJB>() {
            @Override
            public void CallBack(TiXianJB tClass) {
                if (tClass.getCode() == 0) {
                    zhangXiaoShao.setHint("最多可提" + tClass.getData().getMaxMoney() + "元");
                    mobile = tClass.getData().getMobile();
                    wxMoblie.setText(tClass.getData().getMobile());
                    zhifubaoMoblie.setText(tClass.getData().getMobile());
                    // Stored as text for the BigDecimal comparisons in getSureTiXian.
                    max = String.valueOf(tClass.getData().getMaxMoney());
                    min = String.valueOf(tClass.getData().getMinMoney());
                }
            }
        });
    }

    //获取验证码（微信或支付宝）
    public void getCode(final String type) {
        // Sends Base.smsSend for the stored mobile and handles the raw JSON text itself. type only
        // decides which field receives the returned code and which countdown starts.
        Map<String, String> params = new HashMap<>();
        params.put("method", "Base.smsSend");
        params.put("type", "auth");
        params.put("mobile",mobile);
        okgo request = new okgo<>();
        request.okgohttpObject(this, KeyConstants.str_common_url, params, "短信发送失败");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Code 0 succeeds; above 10000 shows a generic message, below 10000 shows the
                    // server's msg, and exactly 10000 shows nothing. For example, 10001 gives the
                    // generic toast and 3 shows msg.
                    int code = obj.getInt("code");
                    Log.w("State", code + "/");
                    if (0 == code) { //成功！
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        // The data object is decoded with Gson into zhuce_yi_vo only to read its
                        // code.
                        zhuce_yi_vo duanxin_yanzhengma = gson_er.fromJson(data, zhuce_yi_vo.class);
                        if("wx".equals(type)){
                            wangluo_yanzhengma_wx = duanxin_yanzhengma.getCode();
                            yanzhengma_chenggong();
                        }else{
                            wangluo_yanzhengma_zhfubao = duanxin_yanzhengma.getCode();
                            yanzhengma_chenggong2();
                        }
                    } else if (code > 10000) {
                        ToastUtil.show(getApplicationContext(), "数据出现问题，请稍候访问！");
                    } else if (code < 10000) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(getApplicationContext(), msg);
                    }
                } catch (JSONException e) {
                    // A malformed body, or a missing key such as msg or data, ends up here and is
                    // only logged, so no toast appears.
                    e.printStackTrace();
                }
            }
        });
    }

    public void getSureTiXian() {
        // Checks the input in order, showing a toast and returning at the first failure, then
        // posts Group.fatchMoney; nothing is sent unless every check passes.
        Map<String, String> params = new HashMap<>();
        params.put("method", "Group.fatchMoney");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());

        if (TextUtils.isEmpty(zhangXiaoShao.getText().toString())){
            ToastUtil.show(this,"请输入提现金额");
            return;
        }

        // Example with min "10" and max "200": input "5" compares -1 to min and stops, and "250"
        // compares 1 to max and stops. "10" or "200" compare 0 and pass, so both bounds are
        // inclusive. With the "0" defaults, any amount above 0 fails the max test.
        // BigDecimal.compareTo returns only -1, 0 or 1, which these tests rely on.
        BigDecimal bigDecimal = new BigDecimal(zhangXiaoShao.getText().toString());
        int result = bigDecimal.compareTo(new BigDecimal(min));
        if (-1 == result){
            ToastUtil.show(this,"最少可提现"+min+"元");
            return;
        }
        int result2 = bigDecimal.compareTo(new BigDecimal(max));
        if (1 == result2){
            ToastUtil.show(this,"最多可提现"+max+"元");
            return;
        }
        params.put("money", zhangXiaoShao.getText().toString());
        params.put("userType", "shop");
        params.put("type", wx_or_ali);
        // The "wx" branch needs a name and a typed code equal to the one stored by getCode, and it
        // sends the fixed voucher "xcx". The "ali" branch needs code, name and voucher all
        // non-empty and sends the voucher the user typed.
        if ("wx".equals(wx_or_ali)){
            if (TextUtils.isEmpty(wxNameEdt.getText().toString())){
                ToastUtil.show(this,"请认真填写信息");
                return;
            }
            if (!wangluo_yanzhengma_wx.equals(wxYanzhengma.getText().toString().trim())){
                ToastUtil.show(this,"请核实验证码");
                return;
            }
            params.put("code", wxYanzhengma.getText().toString().trim());
            params.put("name", wxNameEdt.getText().toString().trim());
            params.put("voucher", "xcx");
        }else {
            if (TextUtils.isEmpty(zhifubaoYanzhengma.getText().toString().trim())){
                ToastUtil.show(this,"请认真填写信息");
                return;
            }
            if (TextUtils.isEmpty(zhifubaoNameEdt.getText().toString().trim())){
                ToastUtil.show(this,"请认真填写信息");
                return;
            }
            if (TextUtils.isEmpty(aliVoucher.getText().toString().trim())){
                ToastUtil.show(this,"请认真填写信息");
                return;
            }
                params.put("code", zhifubaoYanzhengma.getText().toString().trim());
            params.put("name", zhifubaoNameEdt.getText().toString().trim());
            params.put("voucher", aliVoucher.getText().toString().trim());
        }

        okgo okHttp = new okgo<>();
        okHttp.okgohttp(this, KeyConstants.str_common_url, params, SureTXJB.class, "提现");
        okHttp.callBack(new Cc<SureTXJB>() {
            @Override
            public void CallBack(SureTXJB tClass) {
                // On code 0 it opens GroupTxXianRoad and finishes this screen, so Back does not
                // return to the filled form; other codes do nothing here.
                if (tClass.getCode() == 0) {
                    startActivity(new Intent(NewGroupTiXianActiviy.this,GroupTxXianRoad.class));
                    finish();
                }
            }
        });
    }

}
