/*
 * Runs a write-off screen where a six-character code is typed on a keypad of 0-9 and A-F into six
 * slot buttons, or a scan is started from the scan controls. The field string_number acts as a
 * cursor that says which slot the next key fills. onclick moves or resets that cursor, and getDate
 * writes the key into the slot and advances the cursor. Once all six slots are non-empty, getDate
 * joins them and passes the code to sureCancel. sureCancel posts it to the common endpoint and, on
 * a reply code of "0", opens the order detail screen for the returned order id; otherwise it
 * toasts the server message.
 */
package com.example.hp.cloudbying;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baozi.Zxing.utils.scanningfunction.ScanningFunction;
import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品核销的代码
 */

public class NumberCheckActivity extends AppCompatActivity {


    @BindView(R.id.shehui_fanhui_xiugai)
    RelativeLayout shehuiFanhuiXiugai;
    @BindView(R.id.shehui_biaoti)
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_youshangjiao)
    TextView shehuiYoushangjiao;
    @BindView(R.id.shehui_fenxiang)
    ImageView shehuiFenxiang;
    @BindView(R.id.shehui_title_top_bg)
    RelativeLayout shehuiTitleTopBg;
    @BindView(R.id.scan_png)
    ImageView scanPng;
    @BindView(R.id.scan_cancel)
    TextView scanCancel;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.button4)
    Button button4;
    @BindView(R.id.button5)
    Button button5;
    @BindView(R.id.button6)
    Button button6;
    @BindView(R.id.cancel_goods_0)
    ImageView cancelGoods0;
    @BindView(R.id.cancel_goods_1)
    ImageView cancelGoods1;
    @BindView(R.id.cancel_goods_2)
    ImageView cancelGoods2;
    @BindView(R.id.cancel_goods_3)
    ImageView cancelGoods3;
    @BindView(R.id.cancel_goods_4)
    ImageView cancelGoods4;
    @BindView(R.id.cancel_goods_5)
    ImageView cancelGoods5;
    @BindView(R.id.cancel_goods_6)
    ImageView cancelGoods6;
    @BindView(R.id.cancel_goods_7)
    ImageView cancelGoods7;
    @BindView(R.id.cancel_goods_8)
    ImageView cancelGoods8;
    @BindView(R.id.cancel_goods_9)
    ImageView cancelGoods9;
    @BindView(R.id.cancel_goods_a)
    ImageView cancelGoodsA;
    @BindView(R.id.cancel_goods_b)
    ImageView cancelGoodsB;
    @BindView(R.id.cancel_goods_c)
    ImageView cancelGoodsC;
    @BindView(R.id.cancel_goods_d)
    ImageView cancelGoodsD;
    @BindView(R.id.cancel_goods_e)
    ImageView cancelGoodsE;
    @BindView(R.id.cancel_goods_f)
    ImageView cancelGoodsF;
    @BindView(R.id.cancel_goods_tv_content)
    TextView cancelGoodsTvContent;

    /**
     * Holds the 1-based index (1 to 6) of the slot the next keypad press writes into. It starts at
     * 1 and returns to 1 on reset. getDate never moves it past 6.
     */
    int string_number = 1;

    /**
     * Cache handle created in onCreate and written in the write-off callback, so it must be set
     * before any request can return.
     */
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_check);
        // Binding has to follow setContentView because the bound views are looked up in the
        // inflated layout, and the title text below needs the bound field to be non-null.
        ButterKnife.bind(this);
        shehuiBiaoti.setText("商品核销");
        aCache = ACache.get(this);
    }

    /**
     * A single handler routes every bound control. The back area finishes the screen, the scan
     * controls start scanning, tapping a slot clears it and moves the cursor there, keypad keys go
     * to getDate, and the content text resets all slots.
     */
    @OnClick({R.id.shehui_fanhui_xiugai, R.id.scan_png, R.id.scan_cancel, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.cancel_goods_0,
            R.id.cancel_goods_1, R.id.cancel_goods_2, R.id.cancel_goods_3, R.id.cancel_goods_4, R.id.cancel_goods_5, R.id.cancel_goods_6, R.id.cancel_goods_7, R.id.cancel_goods_8,
            R.id.cancel_goods_9, R.id.cancel_goods_a, R.id.cancel_goods_b, R.id.cancel_goods_c, R.id.cancel_goods_d, R.id.cancel_goods_e, R.id.cancel_goods_f,
            R.id.cancel_goods_tv_content})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.scan_png:
                // Both the scan image and the scan text make the same call, passing this activity
                // and a fixed tag string.
                ScanningFunction.getInstance().startScanning(this, "scan_sction_name");
                break;
            case R.id.scan_cancel:
                ScanningFunction.getInstance().startScanning(this, "scan_sction_name");
                break;
            // Tapping a slot empties it and points the cursor at it, so the next key refills just
            // that slot, for example to correct slot 3 after a wrong entry.
            case R.id.button1:
                button1.setText("");
                string_number = 1;
                break;
            case R.id.button2:
                button2.setText("");
                string_number = 2;
                break;
            case R.id.button3:
                button3.setText("");
                string_number = 3;
                break;
            case R.id.button4:
                button4.setText("");
                string_number = 4;
                break;
            case R.id.button5:
                button5.setText("");
                string_number = 5;
                break;
            case R.id.button6:
                button6.setText("");
                string_number = 6;
                break;
            // Each key passes its own character with the current cursor. The cursor is read at
            // click time, so the slot that gets filled depends on earlier taps.
            case R.id.cancel_goods_0:
                getDate(string_number, "0");
                break;
            case R.id.cancel_goods_1:
                getDate(string_number, "1");
                break;
            case R.id.cancel_goods_2:
                getDate(string_number, "2");
                break;
            case R.id.cancel_goods_3:
                getDate(string_number, "3");
                break;
            case R.id.cancel_goods_4:
                getDate(string_number, "4");
                break;
            case R.id.cancel_goods_5:
                getDate(string_number, "5");
                break;
            case R.id.cancel_goods_6:
                getDate(string_number, "6");
                break;
            case R.id.cancel_goods_7:
                getDate(string_number, "7");
                break;
            case R.id.cancel_goods_8:
                getDate(string_number, "8");
                break;
            case R.id.cancel_goods_9:
                getDate(string_number, "9");
                break;
            case R.id.cancel_goods_a:
                getDate(string_number, "A");
                break;
            case R.id.cancel_goods_b:
                getDate(string_number, "B");
                break;
            case R.id.cancel_goods_c:
                getDate(string_number, "C");
                break;
            case R.id.cancel_goods_d:
                getDate(string_number, "D");
                break;
            case R.id.cancel_goods_e:
                getDate(string_number, "E");
                break;
            case R.id.cancel_goods_f:
                getDate(string_number, "F");
                break;
            // Clears all six slots and moves the cursor to slot 1, so the next key starts a fresh
            // code.
            case R.id.cancel_goods_tv_content:
                //重置
                button1.setText("");
                button2.setText("");
                button3.setText("");
                button4.setText("");
                button5.setText("");
                button6.setText("");
                string_number = 1;
                break;
        }
    }

    /**
     * Writes s into the slot named by number. It then checks whether all six slots hold text, and
     * if so sends their joined text; if not, it advances the cursor by one. A number outside 1 to
     * 6 matches no branch and changes nothing. Example: from a reset, keys 1, 2, A, B, 3, 4 fill
     * slots 1 to 6 in turn, and the sixth key sends "12AB34".
     */
    public void getDate(int number, String s) {
        if (number == 1) {
            button1.setText(s);
            // The non-short-circuit & evaluates all six emptiness checks. It gives the same result
            // as && here because isEmpty has no side effects. Any empty slot, such as one cleared
            // by tapping it, blocks sending.
            if (!TextUtils.isEmpty(button1.getText()) & !TextUtils.isEmpty(button2.getText()) & !TextUtils.isEmpty(button3.getText())
                    & !TextUtils.isEmpty(button4.getText()) & !TextUtils.isEmpty(button5.getText()) & !TextUtils.isEmpty(button6.getText())) {
                // Slots are joined in fixed order 1 to 6 whatever order they were filled in.
                String code = button1.getText().toString() + button2.getText().toString() + button3.getText().toString() + button4.getText().toString()
                        + button5.getText().toString() + button6.getText().toString();
                sureCancel(code);
            } else {
                // The cursor only moves when the code is still incomplete. After a send it stays
                // on the same slot.
                string_number = 2;
            }
        } else if (number == 2) {
            button2.setText(s);
            if (!TextUtils.isEmpty(button1.getText()) & !TextUtils.isEmpty(button2.getText()) & !TextUtils.isEmpty(button3.getText())
                    & !TextUtils.isEmpty(button4.getText()) & !TextUtils.isEmpty(button5.getText()) & !TextUtils.isEmpty(button6.getText())) {
                String code = button1.getText().toString() + button2.getText().toString() + button3.getText().toString() + button4.getText().toString()
                        + button5.getText().toString() + button6.getText().toString();
                sureCancel(code);
            } else {
                string_number = 3;
            }
        } else if (number == 3) {
            button3.setText(s);
            if (!TextUtils.isEmpty(button1.getText()) & !TextUtils.isEmpty(button2.getText()) & !TextUtils.isEmpty(button3.getText())
                    & !TextUtils.isEmpty(button4.getText()) & !TextUtils.isEmpty(button5.getText()) & !TextUtils.isEmpty(button6.getText())) {
                String code = button1.getText().toString() + button2.getText().toString() + button3.getText().toString() + button4.getText().toString()
                        + button5.getText().toString() + button6.getText().toString();
                sureCancel(code);
            } else {
                string_number = 4;
            }
        } else if (number == 4) {
            button4.setText(s);
            if (!TextUtils.isEmpty(button1.getText()) & !TextUtils.isEmpty(button2.getText()) & !TextUtils.isEmpty(button3.getText())
                    & !TextUtils.isEmpty(button4.getText()) & !TextUtils.isEmpty(button5.getText()) & !TextUtils.isEmpty(button6.getText())) {
                String code = button1.getText().toString() + button2.getText().toString() + button3.getText().toString() + button4.getText().toString()
                        + button5.getText().toString() + button6.getText().toString();
                sureCancel(code);
            } else {
                string_number = 5;
            }
        } else if (number == 5) {
            button5.setText(s);
            if (!TextUtils.isEmpty(button1.getText()) & !TextUtils.isEmpty(button2.getText()) & !TextUtils.isEmpty(button3.getText())
                    & !TextUtils.isEmpty(button4.getText()) & !TextUtils.isEmpty(button5.getText()) & !TextUtils.isEmpty(button6.getText())) {
                String code = button1.getText().toString() + button2.getText().toString() + button3.getText().toString() + button4.getText().toString()
                        + button5.getText().toString() + button6.getText().toString();
                sureCancel(code);
            } else {
                string_number = 6;
            }
        } else if (number == 6) {
            // Slot 6 has no else, so while the code is incomplete the cursor stays at 6 and each
            // further key overwrites slot 6.
            button6.setText(s);
            if (!TextUtils.isEmpty(button1.getText()) & !TextUtils.isEmpty(button2.getText()) & !TextUtils.isEmpty(button3.getText())
                    & !TextUtils.isEmpty(button4.getText()) & !TextUtils.isEmpty(button5.getText()) & !TextUtils.isEmpty(button6.getText())) {
                String code = button1.getText().toString() + button2.getText().toString() + button3.getText().toString() + button4.getText().toString()
                        + button5.getText().toString() + button6.getText().toString();
                sureCancel(code);
            }
        }
    }

    /**
     * Builds the write-off request with the method name, the stored user session token and the
     * code, then registers a callback that parses the string reply as JSON.
     */
    public void sureCancel(String scan_result) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Shop.writeOff");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        // The entered code is sent with a "1_" prefix, so "12AB34" goes out as "1_12AB34".
        params.put("code", "1_" + scan_result);
        okgo<String> okgo1 = new okgo<String>();
        okgo1.okgohttpObject(NumberCheckActivity.this, KeyConstants.str_common_url, params, "核销");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Success is decided by the trimmed "code" field equal to "0". A missing field
                    // throws JSONException and falls to the catch.
                    if ("0".equals(obj.getString("code").trim())) {
                        String order_id = obj.getString("orderId");
                        // Stores "2" under this cache key before the detail screen is opened.
                        aCache.put("dingdan_qubie_shetuan", "2");
                        Intent intent1 = new Intent(NumberCheckActivity.this, ZTSheQuOderDetialActivity.class);
                        intent1.putExtra("order_id", order_id);
                        startActivity(intent1);
                    } else {
                        // On failure the server's "msg" text is shown as a toast. The slots are
                        // left as they were, so the user can correct and resend.
                        String msg = obj.getString("msg");
                        ToastUtil.show(NumberCheckActivity.this, msg);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged: no toast is shown and no screen is opened.
                    e.printStackTrace();
                }
            }
        });
    }
}
