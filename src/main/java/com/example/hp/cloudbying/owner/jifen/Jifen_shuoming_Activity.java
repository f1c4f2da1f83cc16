/*
 * Shows two server-configured texts, one on how points are earned and one with the points rules.
 * init sets the title and back button, then sends two independent Config.getInfo requests with the
 * keys base.integration_get and base.integration_rule. Each callback writes the response's "data"
 * string into its own TextView, and does so only when the trimmed code is "0".
 */
package com.example.hp.cloudbying.owner.jifen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Jifen_shuoming_Activity extends AppCompatActivity implements View.OnClickListener{
    private RelativeLayout txjf_fanhui;//返回
    private TextView huoqu_zhi;//获取基础积分
    private TextView guize_zhi;//积分规则
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jifen_shuoming_);
        init();
    }

    private void init() {
        TextView top_zi = (TextView) findViewById(R.id.txjf_biaoti);
        top_zi.setText("积分说明");
        txjf_fanhui = (RelativeLayout)findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        huoqu_zhi =(TextView)findViewById(R.id.huoqu_jifen_zhi);
        guize_zhi =(TextView)findViewById(R.id.jifen_guize_zhi);
        txjf_fanhui.setOnClickListener(this);
        huoqu_jifen();
        jifen_guize();
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener.
        if(v==txjf_fanhui){
            finish();
        }
    }
    //获取积分
    public void huoqu_jifen(){
        // No session is sent; the request carries only the method and the config key.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Config.getInfo");
        map.put("key", "base.integration_get");
        okgo<String> request = new okgo();
        request.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "获取积分说明失败");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "获取积分"+result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("dbg", "CallBackObject: " + code.trim());
                    // Any code other than "0" leaves the text unchanged.
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        Log.e("dbg", "获取积分"+data);

                        // The value is shown as the raw string, with no further parsing.
                        huoqu_zhi.setText(data);
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed and the text stays empty.
                    e.printStackTrace();
                }
            }
        });
    }
    //积分规则
    public void jifen_guize(){
        // Same request shape as huoqu_jifen, differing only in the config key, the failure message
        // and the target view.
        Map<String, String> map = new HashMap<>();
        map.put("method", "Config.getInfo");
        map.put("key", "base.integration_rule");
        okgo<String> request = new okgo();
        request.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url,map, "积分规则说明失败");
        request.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("dbg", "积分规则"+result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.e("dbg", "CallBackObject: " + code.trim());
                    // Only a trimmed code of "0" fills the rules text.
                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        Log.e("dbg", "积分规则"+data);
                        guize_zhi.setText(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
