/*
 * Shows the review state of a shop's submitted application. On creation it looks up the views,
 * then calls the common endpoint with method Shop.getInfo and the current session, and fills the
 * screen from the reply. The reply's status picks the view: "0" shows the waiting notice, "10"
 * leaves for the login screen, and "-10" shows the rejection reason and the modify button. Along
 * the way it copies name, status, email, logo and session into ACache, and id and logo into the
 * Hawk session object, where other screens read them. Tapping the modify button stores "2" under
 * panduan_ruzhu and opens FacadeActivity.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.denglu.Login_vo;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class Tijiao_er_Activity extends AppCompatActivity implements View.OnClickListener {
    private TextView mingzi, dizhi_yi, dizhi_er;
    private ImageView mentou_yi, mentou_er, mentou_san;
    private TextView kaihu_xingming, kaihu_hang;
    private ImageView shenfenzheng_yi, shenfenzheng_er, yinhangka_yi, yinhangka_er, yingyezhizhao;
    private ACache aCache;
    /**
     * The status branches in xinxi_huoqu show or hide these three together: for status "0" only
     * dengdai is visible, and for "-10" fankui_cuowu and xiugai are visible instead.
     */
    private TextView dengdai,fankui_cuowu;
    private Button xiugai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tijiao_er_);
        // init must run after setContentView, because findViewById only searches the layout that
        // is already inflated.
        init();
    }

    private void init() {
        aCache = ACache.get(getApplicationContext());
        ((TextView) findViewById(R.id.txjf_biaoti)).setText("提交资料");
        //界面显示
        mingzi = (TextView) findViewById(R.id.name_zhi);
        dizhi_yi = (TextView) findViewById(R.id.dizhiyi_zhi);
        dizhi_er = (TextView) findViewById(R.id.tj_dizhier_zhi);
        mentou_yi = (ImageView) findViewById(R.id.tj_mentou_zhaopian_yi);
        mentou_er = (ImageView) findViewById(R.id.tj_mentou_zhaopian_er);
        // These were never looked up (and xiugai had no listener), so the answer hit null views.
        mentou_san = (ImageView) findViewById(R.id.tj_mentou_zhaopian_san);
        kaihu_xingming = (TextView) findViewById(R.id.tj_kaihu_xingming);
        kaihu_hang = (TextView) findViewById(R.id.tj_kaihu_hang);
        dengdai = (TextView) findViewById(R.id.tj_dengdai);
        fankui_cuowu = (TextView) findViewById(R.id.tj_fankui_cuowu);
        xiugai = (Button) findViewById(R.id.tj_xiugai);
        xiugai.setOnClickListener(this);
        // The request is started only after every view is found, because its callback writes into
        // these fields.
        xinxi_huoqu();
    }

    /**
     * Builds the request from the method name and the stored session, and hands okgo a callback
     * that gets the raw reply body as a String and parses it here.
     */
    public void xinxi_huoqu() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.getInfo");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        //HTTP请求
        okgo okGoRequest = new okgo();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, params, "信息获取失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "通过session获取信息--提交资料界面--显示界面" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.e("dbg", "CallBackObject: " + code.trim());
                    // Only code "0" changes the screen; any other code is only logged. trim lets a
                    // value such as " 0 " still match.
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        // The "data" member is read as a JSON string and mapped by Gson onto
                        // Login_vo.
                        Login_vo user = gson_er.fromJson(data, Login_vo.class);
                        Log.e("dbg", "Cal密码lBackObject: ");
                        // Statuses are compared as strings. A status other than "0", "10" or "-10"
                        // changes no visibility, but the cache and view updates below still run.
                        if ("0".equals(user.getStatus())){
                            dengdai.setVisibility(View.VISIBLE);
                            fankui_cuowu.setVisibility(View.INVISIBLE);
                            xiugai.setVisibility(View.INVISIBLE);
                        } else if ("10".equals(user.getStatus())) {
                            Log.e("dbg", "Cal密码lBackObject: ");
                            // Calling finish first keeps this screen out of the back stack, so
                            // Back from login does not return here; the rest of the callback still
                            // runs after this branch.
                            finish();
                            Intent intent = new Intent();
                            intent.setClass(getApplicationContext(), LoginActivity.class);
                            startActivity(intent);
                        } else if ("-10".equals(user.getStatus())) {//审核不通过，重新修改
                            aCache.put("panduan_ruzhu", "2");
                            dengdai.setVisibility(View.INVISIBLE);
                            fankui_cuowu.setVisibility(View.VISIBLE);
                            // For example, statusTxt "A" and msg "B" display as "A(原因：B)".
                            fankui_cuowu.setText(user.getStatusTxt() + "(原因：" + user.getMsg() + ")");
                            xiugai.setVisibility(View.VISIBLE);
                        }
                        // The id stored here is what ActionListActivity sends as shopId.
                        HawkUtil.getInstance().getSetUserSession_intent().setId(user.getId());
                        aCache.put("login_name", user.getName());//名称
                        aCache.put("login_status", user.getStatus());
                        aCache.put("login_statusTxt", user.getStatusTxt());
                        HawkUtil.getInstance().getSetUserSession_intent().setLogo(user.getLogo());
                        // The "login" key holds the session string itself, copied from the Hawk
                        // session object.
                        aCache.put("login", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                        aCache.put("login_youxiang", user.getEmail());
                        aCache.put("login_logo", user.getLogo());
                        //界面显示
                        mingzi.setText(user.getName());
                        // The province, city and area names are joined with no separator.
                        dizhi_yi.setText(user.getProvinceName() + user.getCityName() + user.getAreaName());
                        //银行卡
                        kaihu_xingming.setText(user.getTrueName());
                        kaihu_hang.setText(user.getBankName());
                        // The first three banner URLs load in order into mentou_yi, mentou_er and
                        // mentou_san, each cropped square; entries past the third are ignored. A
                        // two-element array fills the first two views and leaves mentou_san as
                        // laid out.
                        if (user.getBannerList().length != 0) {//门头照片
                            Glide.with(getApplicationContext()).load(user.getBannerList()[0] + "").bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(mentou_yi);
                            if (user.getBannerList().length > 1)
                                Glide.with(getApplicationContext()).load(user.getBannerList()[1] + "").bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(mentou_er);
                            if (user.getBannerList().length > 2)
                                Glide.with(getApplicationContext()).load(user.getBannerList()[2] + "").bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(mentou_san);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // xiugai is the only view that registers this activity as its listener.
        if (v == xiugai) {
            aCache.put("panduan_ruzhu", "2");
            // As in the status "10" branch, finishing before the start means Back from
            // FacadeActivity does not come back here.
            finish();
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), FacadeActivity.class);
            startActivity(intent);
        }
    }
}
