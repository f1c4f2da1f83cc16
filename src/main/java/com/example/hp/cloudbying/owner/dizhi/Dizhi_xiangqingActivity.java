/*
 * Lets the user add a new delivery address or edit an existing one, depending on the cached flag
 * "dizhi_qubie" ("1" adds, "2" edits). In edit mode the form is prefilled from cached values, and
 * the area ID comes from the cache. In either mode, the city picker sets both the region text and
 * the area ID field. On submit, the form is validated, then sent as Shop.addressCreate or
 * Shop.addressEdit. The page closes when the server replies with code "0". Touches outside a
 * focused input hide the soft keyboard.
 */
package com.example.hp.cloudbying.owner.dizhi;

import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址详情页面
 */

public class Dizhi_xiangqingActivity extends AppCompatActivity implements View.OnClickListener {

    private RelativeLayout txjf_fanhui;
    private EditText mingzi,shoujihao,xiangxidizhi;
    private TextView shengshiqu_dizhi,dizhi_anniu;
    private ACache aCache;

    /**
     * Area ID sent as areaId. It starts empty, so submit is rejected until the picker sets it or
     * edit mode loads it from "QU_ID".
     */
    private String dizhi_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dizhi_xiangqing);
        init();
    }

    private void init() {
        aCache = ACache.get(getApplicationContext());
        TextView biaotou = (TextView)findViewById(R.id.txjf_biaoti);
        txjf_fanhui = (RelativeLayout)findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        mingzi = (EditText)findViewById(R.id.dizhi_mingzi_zhi);
        shoujihao = (EditText)findViewById(R.id.dizhi_shoujihao_zhi);
        // Numeric input only; the submit check later also requires exactly 11 characters.
        shoujihao.setInputType(InputType.TYPE_CLASS_NUMBER);// 限制只能输入数字0-9
        xiangxidizhi = (EditText)findViewById(R.id.dizhi_dizhi_zhi);
        shengshiqu_dizhi = (TextView)findViewById(R.id.dizhi_shengshiqu);
        dizhi_anniu = (TextView)findViewById(R.id.dizhi_anniu);

        // If the flag is neither "1" nor "2", the title and fields keep their layout defaults.
        if ("1".equals(aCache.getAsString("dizhi_qubie"))) {
            biaotou.setText("添加地址");
        }else if ("2".equals(aCache.getAsString("dizhi_qubie"))) {
            biaotou.setText("编辑地址");
            Log.e("lhw", "init: "+aCache.getAsString("QU_ID") );
            Log.e("lhw", "init: "+aCache.getAsString("QU_ID") );
            Log.e("lhw", "init: "+aCache.getAsString("QU_ID") );

            dizhi_ID = aCache.getAsString("QU_ID");

            mingzi.setText(aCache.getAsString("dizhi_mingzi"));
            shoujihao.setText(aCache.getAsString("dizhi_shoujihao"));
            shengshiqu_dizhi.setText(aCache.getAsString("dizhi_dizhi"));
            xiangxidizhi.setText(aCache.getAsString("dizhi_dizhier"));
        }

        shengshiqu_dizhi.setOnClickListener(this);

        txjf_fanhui.setOnClickListener(this);
        dizhi_anniu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == txjf_fanhui){
            finish();
        }else if (v == shengshiqu_dizhi){
            selectorStart();
        }else if (v == dizhi_anniu){
            // The picker uses "请选择" as the placeholder at every level, so any level left unchosen
            // keeps this text in the region label and blocks submit.
            if (shengshiqu_dizhi.getText().toString().contains("请选择")) {
                ToastUtil.show(getApplicationContext(), "请选择完整地址");
            }else {
                Log.e("lhw", "onClick: " + mingzi.getText().toString() + "--" +
                        xiangxidizhi.getText().toString() + "--" + shoujihao.getText().toString() + "--" + dizhi_ID);
                Log.e("lhw", "onClick: " + mingzi.getText().toString() + "--" +
                        xiangxidizhi.getText().toString() + "--" + shoujihao.getText().toString() + "--" + dizhi_ID);
                Log.e("lhw", "onClick: " + mingzi.getText().toString() + "--" +
                        xiangxidizhi.getText().toString() + "--" + shoujihao.getText().toString() + "--" + dizhi_ID);
                Log.e("lhw", "onClick: " + mingzi.getText().toString() + "--" +
                        xiangxidizhi.getText().toString() + "--" + shoujihao.getText().toString() + "--" + dizhi_ID);
                // All four checks must pass. For example, a 10-digit phone such as 1380000000
                // fails the length test and shows the toast, even when name, address and area ID
                // are filled.
                if (mingzi.getText().toString().length() != 0 && xiangxidizhi.getText().toString().length() != 0 && 11 == shoujihao.getText().toString().length()  && dizhi_ID.length() != 0){
                    // The mode flag is read again here rather than stored. With any other value,
                    // nothing is sent and no message appears.
                    if ("1".equals(aCache.getAsString("dizhi_qubie"))) {
                        shezhi_baocun();
                    } else if ("2".equals(aCache.getAsString("dizhi_qubie"))) {
                        // The address ID comes from the cache key "dizhi_ID", which is not the
                        // field dizhi_ID; the field holds the area ID.
                        shezhi_xiugai(aCache.getAsString("dizhi_ID"));
                    }
                }else {
                    ToastUtil.show(getApplicationContext(), "请认真填写信息");
                }
            }
        }
    }

    /*
     * 保存
     * */
    public void shezhi_baocun() {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.addressCreate");
        // The session of the stored user is sent with every request.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("areaId", dizhi_ID);  //地址（区）ID
        map.put("name", mingzi.getText().toString());     //姓名
        map.put("mobile", shoujihao.getText().toString());  //电话
        map.put("address", xiangxidizhi.getText().toString()); //地址

        okgo<String> okGoRequest = new okgo<>();
        // The endpoint is chosen by the "method" entry in the map; the last argument is the
        // message used if the request fails.
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, map,"保存地址失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw","保存地址"+ result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: "+code.trim() );
                    // Only code "0" counts as success. Any other code leaves the page open with no
                    // message from this method, and a JSON parse error is only printed.
                    if ("0".equals(code.trim())) {
                        Log.e("lhw", "CallBackObject: 地址修改默认成功" );
                        ToastUtil.show(Dizhi_xiangqingActivity.this.getApplicationContext(), "已保存");
                        Dizhi_xiangqingActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*
     * 修改
     * */
    public void shezhi_xiugai(String ID) {
        Map<String, String> map = new HashMap<>();
        map.put("method", "Shop.addressEdit");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("areaId", dizhi_ID);  //地址（区）ID
        map.put("name", mingzi.getText().toString());     //姓名
        map.put("mobile", shoujihao.getText().toString());  //电话
        map.put("address", xiangxidizhi.getText().toString()); //地址
        // Same fields as creation plus addressId, so the server knows which record to overwrite.
        map.put("addressId", ID); //地址ID

        okgo<String> okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(this, KeyConstants.str_common_url, map,"修改地址失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw","默认地址返回数据"+ result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: "+code.trim() );
                    // On success the page closes without the "已保存" toast that creation shows.
                    if ("0".equals(code.trim())) {
                        Log.e("lhw", "CallBackObject: 地址修改默认成功" );
                        Dizhi_xiangqingActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void init_cang() {

    }


    public void selectorStart() {
        // All three wheels start on the "请选择" placeholder. Only the province wheel wraps around,
        // and seven rows are visible.
        CityPicker cityPicker = new CityPicker.Builder(Dizhi_xiangqingActivity.this)
                .textSize(20)
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .province("请选择")
                .city("请选择")
                .district("请选择")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();

        // The listener is attached after show(); selections update the label and the area ID in
        // place.
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Each branch stores the same values: the label is the three names joined, and the
                // area ID is element 3. For example, picking only a province gives "X请选择请选择",
                // which the submit check rejects. Only a full selection is logged.
                if ("请选择".equals(citySelected[0])){
                    shengshiqu_dizhi.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    dizhi_ID = citySelected[3];
                }else if ("请选择".equals(citySelected[1])){
                    shengshiqu_dizhi.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    dizhi_ID = citySelected[3];
                }else if ("请选择".equals(citySelected[2])){
                    shengshiqu_dizhi.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    dizhi_ID = citySelected[3];
                }else {
                    shengshiqu_dizhi.setText(citySelected[0] + citySelected[1] + citySelected[2]);
                    dizhi_ID = citySelected[3];

                    Log.e("lhw", "onSelected:区 " + citySelected[0] + citySelected[1] + citySelected[2] + citySelected[3]);
                }


            }

            // Cancelling leaves the label and the area ID as they were.
            @Override
            public void onCancel() {

            }
        });

    }



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, and the event is always passed on to super, so taps
        // still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText is tested; any other focus leaves the keyboard alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Strict bounds: an input at (20,300) sized 600×100 covers x 21–619 and y 301–399. A
            // tap at (50,350) keeps the keyboard; a tap at (50,500) or exactly on an edge hides
            // it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token means no window to hide from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
