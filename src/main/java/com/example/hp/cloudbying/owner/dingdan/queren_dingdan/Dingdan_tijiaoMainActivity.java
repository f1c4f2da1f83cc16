/*
 * Builds and submits an order-confirmation screen, either for one item bought directly or for the
 * selected cart items, and the intent's "int" extra picks which. onStart first loads an address,
 * either the server default or one just chosen and handed over through ACache. Only after that
 * does it load the goods, because the goods request and the delivery check both use the address
 * city id. Everything shown lives in the list data, whose rows are tagged by "xianshi_qubie": 0
 * for the address, 1 for each distributor and 2 for the payment footer. MesAdapter renders rows by
 * that tag, and the submit methods read notes and coupon ids back from the same row maps. Coupons
 * are picked in a popup that calls the coupon service and rewrites the matching row and totals; a
 * submit then opens a payment screen, shows a success popup or shows the server message.
 */
package com.example.hp.cloudbying.owner.dingdan.queren_dingdan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.DingdanMainActivity;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_keyongyouhuijuan_vo;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_morendizhi_vo;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_tijiao_youhuijuan_vo;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_tijiaoxianshi_vo;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_xiangqin_vo;
import com.example.hp.cloudbying.owner.dingdan.utils.HorizontalListView;
import com.example.hp.cloudbying.owner.dizhi.Dizhi_MainActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.MyXianGouPWD;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for the back and submit buttons, and the item-click
 * listener for the coupon popup list.
 */
public class Dingdan_tijiaoMainActivity extends AppCompatActivity implements View.OnClickListener, ListView.OnItemClickListener {

    private TextView zongjine;
    private TextView fee_han;
    private ListView list;
    /**
     * Rows of the main list. Index 0 is the address row, any distributor rows follow, and the
     * footer row is appended last by the goods loaders, so a complete list has at least three
     * rows.
     */
    private ArrayList<HashMap<String, Object>> data;
    private RelativeLayout txjf_fanhui;
    /**
     * Sent as payType. It is "2" by default, and init sets it to "1" for a reservation. The footer
     * icons switch it too. After a successful submit, "1" expects a payment url in the response
     * and "2" goes straight to the success popup.
     */
    private String zhifu_panduan = "2";
    /**
     * "0" while no usable address is loaded and "1" once one is. The submit check and the address
     * row both branch on it.
     */
    private String dizhi_panduan = "0";
    /**
     * City id of the current address. It is sent as cityId or addressId and compared with the
     * goods' city id to decide whether the item can be delivered. It is "0" when the user has no
     * default address.
     */
    private String dizhi_ID = "";
    /**
     * Address record id, sent as userAddressId on submit; "0" when there is no default address.
     */
    private String dizhi_id = "";
    /**
     * Distributor id of the row the user last touched, either its coupon area or its note field.
     * shiyong_youhuijuan uses it as the key of the coupon JSON and to find the row to update.
     */
    private String dianji_ID = "0";
    private PopupWindow popupWindow;
    private MyAdapter_youhuijuan adapter_youhuijuan;
    /**
     * Coupons for the distributor whose coupon area was tapped last; MyAdapter_youhuijuan renders
     * it.
     */
    private ArrayList<HashMap<String, Object>> data_youhui;
    private String good_id = "";
    private String number = "";
    /**
     * Id of the coupon applied last. Only the direct-buy submit sends it; the cart submit reads
     * per-row coupon ids instead.
     */
    private String youhui_id = "";
    /**
     * Mode flag: "1" for direct buy, "2" for cart. It stays "0" when the "int" extra is neither,
     * and then no goods load and the submit button does nothing past the address check.
     */
    private String xiangqing_gouquche = "0";
    private Dingdan_tanActivity menuWindow;
    private Button dingdang_zong_tijiao;
    /**
     * Supplier id from the "ghs_id" extra. The direct-buy submit uses it as the key of the note
     * JSON.
     */
    private String gonghuoshang_id = "";
    private ACache aCache;
    private MesAdapter adapter;
    /**
     * Wallet balance taken from the goods response and shown in the footer row.
     */
    private String yu_e = "";
    /**
     * Sent as isWallet. It stays empty until the footer checkbox is touched, then holds "1" or
     * "0".
     */
    private String yue_selected = "";
    /**
     * Reservation flag, read from the cache once in init.
     */
    private String is_yuding = "no";
    private String skill_id = "";
    private int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_tijiao_main);
        // Only wires views and reads inputs; the data itself is loaded in onStart, which runs
        // after onCreate.
        init();  //初始化数据
    }

    private void init() {
        //传入数据   good_id 商品id，number 商品数量
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        Log.e("lhw", "init: --" + bundle.getString("int") + "==" + bundle.get("int"));
        String s = bundle.getString("int");
        // "0" means direct buy and carries the goods id, quantity, supplier id and skill id. "1"
        // means cart mode, where the goods come from the server's selected cart items.
        if ("0".equals(s)) {
            xiangqing_gouquche = "1";
            good_id = bundle.getString("good_id");
            number = bundle.getString("number");
            gonghuoshang_id = bundle.getString("ghs_id");
            skill_id = bundle.getString("skill_id");
            Log.e("我养你",skill_id);
        } else if ("1".equals(s)) {
            xiangqing_gouquche = "2";
        }
        Log.e("lhw", "init: " + s);

        //获取是否预定 支付状态 设置
        aCache = ACache.get(getApplicationContext());
        // Reading "yuding" and then overwriting it with "no" makes the reservation flag apply to
        // this one opening only. A later opening sees "no" unless the caller sets it again.
        is_yuding = aCache.getAsString("yuding");
        aCache.put("yuding", "no");
        // A reservation forces online payment; the footer row then hides the other payment choice,
        // so the value cannot be changed.
        if ("yes".equals(is_yuding)) {
            zhifu_panduan = "1";
        }
        //设置头部信息

        TextView txjf = (TextView) findViewById(R.id.txjf_biaoti);
        // Sets the shared header's title and shows its back area, which onClick treats as a close
        // button.
        txjf.setText("确认订单");
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        list = (ListView) findViewById(R.id.dingdan_list);

        // Both lists start empty and are filled only by the onStart loaders and initDate.
        data = new ArrayList<>();
        data_youhui = new ArrayList<HashMap<String, Object>>();

        dingdang_zong_tijiao = (Button) findViewById(R.id.dingdang_zong_tijiao);
        zongjine = (TextView) findViewById(R.id.dingdan_zong_heji);
        fee_han = (TextView) findViewById(R.id.fee_han);

        // Both buttons go to this activity's onClick, which tells them apart by comparing view
        // references.
        txjf_fanhui.setOnClickListener(this);
        dingdang_zong_tijiao.setOnClickListener(this);


    }

    public void onClick(View v) {
        //返回上个界面
        if (v == txjf_fanhui) {
            Dingdan_tijiaoMainActivity.this.finish();
        } else if (v == dingdang_zong_tijiao) {
            // The toast is shown both when no address is set and when the list is short.
            if (!"0".equals(dizhi_panduan)) {
                Log.e("进货单", "!0");
                //点击提交 判断 地址id,支付方式，备注，商品数量，优惠券 ---------需要传入
                if (data.size() < 3) {
                    ToastUtil.show(getApplicationContext(), "请添加正确地址");
                } else {
                    // The mode flag picks the server method: createQuick for direct buy, create
                    // for the cart.
                    if ("1".equals(xiangqing_gouquche)) {
                        //立即提交
                        dingdan_tijiao_xiangqing();
                    } else if ("2".equals(xiangqing_gouquche)) {
                        dingdan_tijiao();
                    }
                }
            } else {
                Log.e("进货单", "0");
                ToastUtil.show(getApplicationContext(), "请添加正确地址");
            }


        }

    }

    //加入购物车提交订单
    public void dingdan_tijiao() {
        //-----将备注转为josn传入   备注---------需要传入
        JSONObject jObject2 = new JSONObject();
        JSONObject json_youhui = new JSONObject();
        // Only rows tagged 1 carry distributor data. For example, rows with ids "12" and "30",
        // where only "12" has the note "fast", give msg {"12":"fast","30":"0"}. couponsId becomes
        // {"12":"0","30":"0"} until a coupon is applied. "0" is the placeholder the loaders store
        // for no note and no coupon.
        for (int i = 0; i < data.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map = data.get(i);
            Log.e("lhw", "dingdan_tijiao: " + map.get("xianshi_qubie"));
            // The tag is stored as an int by every loader, so this cast unboxes it. A row stored
            // without the tag would fail here.
            int inin = (int) map.get("xianshi_qubie");
            if (1 == inin) {
                String w = map.get("xianshi_ID").toString();
                String d = map.get("xianshi_beizhu").toString();
                String f = map.get("xianshi_youhuijuanid").toString();
                try {
                    // JSONObject.put throws only for a null key, which would happen if a row's id
                    // is missing; the exception is printed and the order goes on without that row.
                    jObject2.put(w, d);
                    json_youhui.put(w, f);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }

            }
        }

        String json_beizhu = jObject2.toString();
        String json_youhuijuan = json_youhui.toString();
        Log.e("lhw", "dingdan_tijiao: " + json_beizhu);
        Log.e("lhw", "dingdan_tijiao: " + json_youhuijuan);
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.create");
        // Every request carries the session taken from HawkUtil; the address id comes from
        // onStart's loaders.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("userAddressId", dizhi_id);
        //备注---------需要传入
        map.put("msg", json_beizhu);
        //有优惠券就加优惠券，没的话就可以不加   ---------需要传入   优惠券josn
        map.put("couponsId", json_youhuijuan);
        map.put("payType", zhifu_panduan);
        map.put("isWallet", yue_selected);

        // okgo sends the request and then delivers the raw response string to the callback
        // registered next. The rest of the submit flow runs in that callback.
        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "訂單提交");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "提交訂單" + result);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());
                    // The code is trimmed before comparison; "0" is success, and any other code
                    // shows the server's msg in the popup.
                    if ("0".equals(code.trim())) {
                        //弹出对话框
                        KeyConstants.or_no_add_car = true;
                        if ("1".equals(zhifu_panduan)) {
                            // Online payment expects data to be a JSON object with a "url" field.
                            // A missing field throws JSONException, which is only printed, so
                            // nothing further happens on screen.
                            String data_string = obj.getString("data");
                            JSONObject json_zhifu = new JSONObject(data_string);
                            String url = json_zhifu.getString("url");
                            //缓存数据
                            if (TextUtils.isEmpty(url)) {
                                updatehead();

                            } else {
                                // The url and a "1" marker are cached under fixed keys before this
                                // screen closes and Dingdan_zhifu_MainActivity starts.
                                aCache.put("zhifu_url", url);
                                aCache.put("zhifu_qubie", "1");
                                Dingdan_tijiaoMainActivity.this.finish();
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), Dingdan_zhifu_MainActivity.class);
                                startActivity(intent);

                            }
                        } else if ("2".equals(zhifu_panduan)) {
                            updatehead();
                        }

                    } else {
                        // The popup's confirm button closes this screen, so a rejected order ends
                        // the flow.
                        String msg = obj.getString("msg");
                        committePWNumber(msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });

    }


    //直接购买提交订单
    public void dingdan_tijiao_xiangqing() {
        //-----将备注转为josn传入   备注---------需要传入
        Log.e("lhw", "立即下单dingdan_tijiao_xiangqing: " + data.get(1).get("xianshi_beizhu").toString());
        JSONObject jObject2 = new JSONObject();
        try {
            // The note is keyed by the supplier id from the intent rather than by the row's own
            // distributor id, so the result is one entry such as {"<ghs_id>":"fast"}.
            jObject2.put(gonghuoshang_id, data.get(1).get("xianshi_beizhu").toString());
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        String json_beizhu = jObject2.toString();

        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "OrderShop.createQuick");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        //商品id---------需要传入
        map.put("goodsId", good_id);
        //number 商品数量---------需要传入
        map.put("number", number);
        //地址id---------需要传入
        map.put("userAddressId", dizhi_id);
        //备注---------需要传入
        map.put("msg", json_beizhu);
        //有优惠券就加优惠券，没的话就可以不加   ---------需要传入
        map.put("couponsId", youhui_id);
        //支付方式 1在线 2到货   ---------需要传入
        map.put("payType", zhifu_panduan);
        map.put("isWallet", yue_selected);
        // Reservation orders add type "1" and the skill id from the intent.
        if ("yes".equals(is_yuding)) {
            map.put("type", "1");
            map.put("skillId", skill_id);
        }
        Log.e("lhw", "dingdan_tijiao_xiangqing:优惠卷 " + youhui_id);
        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "訂單詳情提交");
        okgo1.callBackObject(new CcObject<String>() {

            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "提交詳情訂單" + result);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());
                    // Success and failure are handled exactly as in dingdan_tijiao: a payment url
                    // opens the payment screen, an empty url or on-delivery payment shows the
                    // success popup, and an error code shows the message popup.
                    if ("0".equals(code.trim())) {
                        //弹出对话框
                        KeyConstants.or_no_add_car = true;


                        if ("1".equals(zhifu_panduan)) {
                            String data_string = obj.getString("data");
                            JSONObject json_zhifu = new JSONObject(data_string);
                            String url = json_zhifu.getString("url");
                            //缓存数据
                            if (TextUtils.isEmpty(url)) {
                                updatehead();

                            } else {
                                aCache.put("zhifu_url", url);
                                aCache.put("zhifu_qubie", "1");
                                Dingdan_tijiaoMainActivity.this.finish();
                                Intent intent = new Intent();
                                intent.setClass(getApplicationContext(), Dingdan_zhifu_MainActivity.class);
                                startActivity(intent);

                            }
                        } else if ("2".equals(zhifu_panduan)) {
                            updatehead();
                        }

                    } else {
                        String msg = obj.getString("msg");
                        committePWNumber(msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }


    //页面可见时加载地址和商品数据
    @Override
    public void onStart() {
        // "panduan_laichu" is set to "2" by the address row just before it opens the address
        // screen. So "2" here means the user is coming back from choosing an address, and "0"
        // means the default address should be fetched. Any other value, including a missing entry,
        // leaves the list as it is.
        if ("2".equals(aCache.getAsString("panduan_laichu"))) {
            Log.e("lhw", "onStart: 111111111111111jinlail" + aCache.getAsString("panduan_laichu"));
            //重置来源标志
            aCache.put("panduan_laichu", "0");
            Log.e("lhw", "onStart: 111111111111111jinlail" + aCache.getAsString("panduan_laichu"));
            // "0" means adding an address failed, and the list is left as it was.
            if ("0".equals(aCache.getAsString("xianshi_dizhi_shuju"))) {
                //表示添加地址失败
            } else if ("1".equals(aCache.getAsString("xianshi_dizhi_shuju"))) {
                //表示添加地址成功
                //清除数据
                data.clear();
                HashMap<String, Object> map1 = new HashMap<String, Object>();
                //读取添加的地址的城市id
                dizhi_ID = aCache.getAsString("xianshi_dizhi_ID");
                //读取添加的地址id
                dizhi_id = aCache.getAsString("xianshi_dizhi_id");
                //地址条目
                map1.put("xianshi_qubie", 0);
                map1.put("xianshi_dizhi_ID", aCache.getAsString("xianshi_dizhi_ID"));
                map1.put("xianshi_mingzi", aCache.getAsString("xianshi_dizhi_mingzi"));
                map1.put("xianshi_shoujihao", aCache.getAsString("xianshi_dizhi_shoujihao"));
                // The displayed address joins two cached parts with no separator.
                map1.put("xianshi_dizhi", aCache.getAsString("xianshi_dizhi_dizhi") + aCache.getAsString("xianshi_dizhi_dizhier"));
                map1.put("xianshi_dizhi_weiyi", aCache.getAsString("xianshi_dizhi_weiyi"));
                map1.put("list_item_youfei", aCache.getAsString("list_item_youfei"));
                data.add(map1);
                // The flag is set before the goods loader runs, so the address row shows as filled
                // when the adapter is attached.
                dizhi_panduan = "1";
                //在获取商家和商品数量 ， 必须在获取地址之后  ----请求处理
                if ("1".equals(xiangqing_gouquche)) {
                    //立即
                    dingdan_shuju_xiangqing();
                } else if ("2".equals(xiangqing_gouquche)) {
                    //加入
                    dingdan_shuju();
                }
            }

        } else if ("0".equals(aCache.getAsString("panduan_laichu"))) {
            // This branch runs on every onStart while the flag is "0", so returning to this screen
            // from another one reloads the address and the goods from scratch.
            huoqu_sangeshuju();
        }
        super.onStart();
    }

    //获取默认地址
    public void huoqu_sangeshuju() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Shop.addressInfo");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        // isDefault "1" asks only for the default address; the data is parsed as a single object,
        // not a list.
        map.put("isDefault", "1");
        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "地址獲取失敗");
        okgo1.callBackObject(new CcObject<String>() {

            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "通过session获取默認地址" + result);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);

                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());
                    // A non-zero code takes no branch, so no rows are rebuilt and no goods load.
                    if ("0".equals(code.trim())) {
                        String data_string = obj.getString("data");
                        // A data value of exactly "[]" means there is no default address. The ids
                        // become "0", the address row holds only its tag, and goods still load so
                        // the user can see them. The submit stays blocked until an address is
                        // chosen, because dizhi_panduan is "0".
                        if ("[]".equals(data_string)) {
                            dizhi_ID = "0";
                            dizhi_id = "0";
                            dizhi_panduan = "0";
                            data.clear();

                            HashMap<String, Object> map1 = new HashMap<String, Object>();
                            //改变地址状态，这个地址为空
                            map1.put("xianshi_qubie", 0);
                            data.add(map1);
                            if ("1".equals(xiangqing_gouquche)) {
                                //立即
                                dingdan_shuju_xiangqing();
                            } else if ("2".equals(xiangqing_gouquche)) {
                                //加入
                                dingdan_shuju();
                            }
                            Log.e("lhw", "CallBackObject: 空地址");
                        } else {
                            dizhi_panduan = "1";
                            //解析地址数据
                            Gson gson_er = new Gson();
                            dingdan_morendizhi_vo shuju = gson_er.fromJson(data_string, dingdan_morendizhi_vo.class);
                            data.clear();
                            HashMap<String, Object> map1 = new HashMap<String, Object>();
                            // The city id drives the delivery check and the coupon requests; the
                            // record id is what the order submits.
                            dizhi_ID = shuju.getCityId();
                            dizhi_id = shuju.getId();
                            //地址条目
                            map1.put("xianshi_qubie", 0);
                            map1.put("xianshi_dizhi_ID", shuju.getCityId());
                            map1.put("xianshi_mingzi", shuju.getName());
                            map1.put("xianshi_shoujihao", shuju.getMobile());
                            // Province, city, area and street are joined with no separator into
                            // the single address line the row shows.
                            map1.put("xianshi_dizhi", shuju.getProvinceName() + shuju.getCityName() + shuju.getAreaName() + shuju.getAddress());
                            // The default marker is kept as a string; the address row shows its
                            // badge only for "1".
                            map1.put("xianshi_dizhi_weiyi", shuju.getIsDefault());
                            data.add(map1);
                            if ("1".equals(xiangqing_gouquche)) {
                                //立即
                                dingdan_shuju_xiangqing();
                            } else if ("2".equals(xiangqing_gouquche)) {
                                //加入
                                dingdan_shuju();
                            }
                            Log.e("lhw", "CallBackObject: 有地址");
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });

    }

    //立即购买点的篇的 商品和数量、地址
    public void dingdan_shuju_xiangqing() {
        Log.e("lhw", "dingdan_shuju: id" + dizhi_ID);

        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "OrderShop.getOrderGoodsInfo");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        //商品id---------需要传入
        params.put("goodsId", good_id);
        //number 商品数量---------需要传入
        params.put("number", number);

        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, params, "获取详情数据");
        okgo1.callBackObject(new CcObject<String>() {

            @Override
            public void CallBackObject(String result) {
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if ("0".equals(code.trim())) {
                        String data_string = obj.getString("data");
                        Gson gson_er = new Gson();
                        dingdan_xiangqin_vo shuju = gson_er.fromJson(data_string, dingdan_xiangqin_vo.class);

                        HashMap<String, Object> map2 = new HashMap<String, Object>();
                        // The balance is saved before the city check, so the footer shows it in
                        // every case.
                        yu_e = shuju.getBalance();
                        // There are three cases. A matching city or no address ("0") adds a
                        // distributor row; any other city adds no row, shows a zero total and a
                        // toast, and appends only the footer. The submit check then rejects the
                        // order.
                        if (dizhi_ID.equals(shuju.getCityId())) {
                            map2.put("xianshi_qubie", 1);
                            map2.put("xianshi_ming", shuju.getDistributorName());
                            map2.put("xianshi_heji", shuju.getGoodsPrice());
                            map2.put("xianshi_youhuijuan", shuju.getIsCanUseCoupon());
                            // "0" is the placeholder for no discount label, no note and no coupon;
                            // getView and the submit methods test against it.
                            map2.put("xianshi_youhuiedu", "0");
                            map2.put("xianshi_ID", shuju.getDistributorId());
                            map2.put("xianshi_beizhu", "0");
                            map2.put("xianshi_youhuijuanid", "0");
                            // The single thumbnail is wrapped in an array, so the same horizontal
                            // adapter serves cart rows that have several.
                            String[] tu = {shuju.getThumb()};
                            map2.put("xiasnhi_tu", tu);
                            map2.put("xianshi_tutiao", shuju.getNumber());
                            map2.put("list_item_youfei", shuju.getFee());
                            data.add(map2);

                            zongjine.setText("合计：¥ " + shuju.getTotalPrice());
                            // Free shipping is detected by exact string match on "0.00" or "0".
                            // Any other value is shown as a fee, for example "5.00" gives
                            // "(含邮费5.00元)".
                            if ("0.00".equals(shuju.getFee())) {
                                fee_han.setText("(包邮)");
                            } else if ("0".equals(shuju.getFee())) {
                                fee_han.setText("(包邮)");
                            } else {
                                fee_han.setText("(含邮费" + shuju.getFee() + "元)");
                            }

                            Log.e("lhw", "CallBackObject: 布置屁股");
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("xianshi_qubie", 2);
                            data.add(map);
                            // The adapter is created only after the footer row is added, so its
                            // first layout already has every row.
                            adapter = new MesAdapter();
                            list.setVisibility(View.VISIBLE);
                            list.setAdapter(adapter);
                            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                }
                            });
                        } else if ("0".equals(dizhi_ID)) {
                            map2.put("xianshi_qubie", 1);
                            map2.put("xianshi_ming", shuju.getDistributorName());
                            map2.put("xianshi_heji", shuju.getGoodsPrice());
                            map2.put("xianshi_youhuijuan", shuju.getIsCanUseCoupon());
                            map2.put("xianshi_youhuiedu", "0");
                            map2.put("xianshi_ID", shuju.getDistributorId());
                            map2.put("xianshi_beizhu", "0");
                            map2.put("xianshi_youhuijuanid", "0");
                            String[] tu = {shuju.getThumb()};
                            map2.put("xiasnhi_tu", tu);
                            map2.put("xianshi_tutiao", shuju.getNumber());
                            map2.put("list_item_youfei", shuju.getFee());

                            data.add(map2);

                            zongjine.setText("合计：¥ " + shuju.getTotalPrice());
                            if ("0.00".equals(shuju.getFee())) {
                                fee_han.setText("(包邮)");
                            } else if ("0".equals(shuju.getFee())) {
                                fee_han.setText("(包邮)");
                            } else {
                                fee_han.setText("(含邮费" + shuju.getFee() + "元)");
                            }

                            Log.e("lhw", "CallBackObject: 布置屁股");
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("xianshi_qubie", 2);
                            data.add(map);
                            adapter = new MesAdapter();
                            list.setVisibility(View.VISIBLE);
                            list.setAdapter(adapter);
                            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                }
                            });
                        } else {
                            zongjine.setText("合计：¥ 0.00");
                            if ("0.00".equals(shuju.getFee())) {
                                fee_han.setText("(包邮)");
                            } else if ("0".equals(shuju.getFee())) {
                                fee_han.setText("(包邮)");
                            } else {
                                fee_han.setText("(含邮费" + shuju.getFee() + "元)");
                            }

                            ToastUtil.show(getApplicationContext(), "该地区暂无商家配送");
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("xianshi_qubie", 2);
                            data.add(map);
                            adapter = new MesAdapter();
                            list.setVisibility(View.VISIBLE);
                            list.setAdapter(adapter);
                        }


                    } else {
                        // A non-zero code shows the server message in the popup whose confirm
                        // button closes the screen.
                        String msg = obj.getString("msg");
                        committePWNumber(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //加入购物车的部分 商品和数量、地址 车id
    public void dingdan_shuju() {
        Log.e("lhw", "dingdan_shuju: id" + dizhi_ID);

        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "CartShop.getShopCartList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        //传参全部传入 selected =1 ---------需要传入
        params.put("selected", "1");
        //城市id ---------需要传入
        params.put("cityId", dizhi_ID);
        //可以使用优惠券传入 canUsedCoupon = 1 ---------需要传入
        params.put("canUsedCoupon", "1");
        params.put("scene", "order");

        okgo okgo1 = new okgo<>();
        // This overload parses the response into dingdan_tijiaoxianshi_vo before calling back, so
        // the callback gets a typed object rather than a string.
        okgo1.okgo_http(Dingdan_tijiaoMainActivity.this, KeyConstants.str_common_url, params, dingdan_tijiaoxianshi_vo.class, "購物車订单详情");
        okgo1.callBack(new Cc<dingdan_tijiaoxianshi_vo>() {
            @Override
            public void CallBack(dingdan_tijiaoxianshi_vo tClass) {
                //如果没有商品
                if (tClass.getData().size() == 0) {
                    yu_e = tClass.getBalance();
                    Log.e("lhw余额", "CallBackObject: 商品为空" + yu_e);
                    zongjine.setText("合计：¥ 0");
                    if ("0.00".equals(tClass.getTotal().getFee())) {
                        fee_han.setText("(包邮)");
                    } else if ("0".equals(tClass.getTotal().getFee())) {
                        fee_han.setText("(包邮)");
                    } else {
                        fee_han.setText("(含邮费" + tClass.getTotal().getFee() + "元)");
                    }
                    ToastUtil.show(getApplicationContext(), "该地区暂无商家配送");
                    //如果没商品，就要进行布置，加载一个别的布局进去
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("xianshi_qubie", 2);
                    data.add(map);
                    adapter = new MesAdapter();
                    list.setVisibility(View.VISIBLE);
                    list.setAdapter(adapter);

                    //商品不为空
                } else {
                    yu_e = tClass.getBalance();
                    Log.e("lhw余额", "CallBackObject: 商品为空" + yu_e);
                    //如果有商品
                    Log.e("lhw", "CallBackObject: 有商品");
                    Log.e("lhw", "CallBackObject: " + tClass.getData().size());

                    // One row is built per distributor group in response order, so row i+1 matches
                    // group i, after the address row.
                    for (int i = 0; i < tClass.getData().size(); i++) {
                        HashMap<String, Object> map2 = new HashMap<String, Object>();
                        map2.put("xianshi_qubie", 1);
                        map2.put("xianshi_ming", tClass.getData().get(i).getInfo().getDistributorName());
                        map2.put("xianshi_heji", tClass.getData().get(i).getTotal().getGoodsMoney());
                        map2.put("xianshi_youhuijuan", tClass.getData().get(i).getInfo().getIsCanUseCoupon());
                        map2.put("xianshi_youhuiedu", "0");
                        map2.put("xianshi_ID", tClass.getData().get(i).getInfo().getDistributorId());
                        map2.put("xianshi_beizhu", "0");
                        map2.put("xianshi_youhuijuanid", "0");
                        // The thumbnail array has one slot per item, and z sums the item
                        // quantities. For example, items with numbers "2" and "3" give two
                        // thumbnails and the label count "5". A non-numeric number would throw
                        // NumberFormatException from parseInt.
                        String[] tu = new String[tClass.getData().get(i).getList().size()];
                        int z = 0;
                        for (int f = 0; f < tClass.getData().get(i).getList().size(); f++) {
                            tu[f] = tClass.getData().get(i).getList().get(f).getThumb();
                            z += Integer.parseInt(tClass.getData().get(i).getList().get(f).getNumber());
                            Log.e("lhw", "CallBack: " + tu[f] + "--" + tClass.getData().get(i).getList().get(f).getThumb());
                        }
                        Log.e("lhw", "CallBack: " + tu.length);
                        map2.put("xiasnhi_tu", tu);
                        map2.put("xianshi_tutiao", z + "");
                        map2.put("list_item_youfei", tClass.getData().get(i).getTotal().getFee());

                        //除了优惠券，其他部分可以输入之前就拿过来
                        data.add(map2);
                    }
                    // The grand total and the fee come from the response's overall total, not from
                    // adding up the rows.
                    zongjine.setText("合计：¥ " + tClass.getTotal().getTotalMoney());
                    if ("0.00".equals(tClass.getTotal().getFee())) {
                        fee_han.setText("(包邮)");
                    } else if ("0".equals(tClass.getTotal().getFee())) {
                        fee_han.setText("(包邮)");
                    } else {
                        fee_han.setText("(含邮费" + tClass.getTotal().getFee() + "元)");
                    }

                    //布置屁股
                    Log.e("lhw", "CallBackObject: 布置");
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("xianshi_qubie", 2);
                    data.add(map);
                    adapter = new MesAdapter();
                    list.setVisibility(View.VISIBLE);
                    list.setAdapter(adapter);
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        }
                    });
                }
            }
        });


    }

    /**
     * Attached to the coupon popup's list: tapping a coupon row only closes the popup. A coupon is
     * applied only through its "use" button in MyAdapter_youhuijuan.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
    }

    /**
     * Builds and shows the coupon popup over the bottom half of the screen. It is rebuilt on each
     * call, and the new PopupWindow replaces the field, so dismiss calls reach the latest one. The
     * data comes from data_youhui, which initDate fills first.
     */
    protected void initPopupWindow() {
        View popupWindowView = getLayoutInflater().inflate(R.layout.dingdan_youhuijuan_list, null);

        Button guanbi = (Button) popupWindowView.findViewById(R.id.dj_youhui_guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        // The last argument makes the popup focusable; its height is half the display height in
        // pixels.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDisplayMetrics().heightPixels / 2, true);
        // 需要设置一下此参数，点击外边可消失
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(getLayoutInflater().inflate(R.layout.activity_dingdan_tijiao_main, null),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the whole activity window behind the popup; popupDismissListener restores full
        // opacity when any path dismisses it.
        backgroundAlpha(0.5f);//0.0-1.0
        popupWindow.setOnDismissListener(new popupDismissListener());
        // Returning false lets touches reach the popup's child views.
        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        ListView listView = (ListView) popupWindowView.findViewById(R.id.listView);
        adapter_youhuijuan = new MyAdapter_youhuijuan();
        listView.setAdapter(adapter_youhuijuan);
        listView.setOnItemClickListener(this);
    }

    /**
     * Sets the activity window's alpha: 0.5 while a popup is shown, 1 for fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Fetches the coupons usable for one distributor at the current address. It fills data_youhui
     * and opens the popup only when at least one comes back.
     */
    private void initDate(String id) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "ShopCoupon.getCanUseList");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        //商家id ---------需要传入
        params.put("distributorId", id);
        //address_id地址id ---------需要传入
        params.put("addressId", dizhi_ID);

        //商品id
        if ("1".equals(xiangqing_gouquche)) {
            params.put("type", "quick");
            params.put("goodsId", good_id);
            params.put("goodsNumber", number);
            //number 商品数量
        } else if ("2".equals(xiangqing_gouquche)) {
        }

        okgo okgo1 = new okgo<>();
        // This overload parses into dingdan_tijiao_youhuijuan_vo, and getData().getList() is what
        // decides whether the popup opens.
        okgo1.okgohttp(Dingdan_tijiaoMainActivity.this, KeyConstants.str_common_url, params, dingdan_tijiao_youhuijuan_vo.class, "可使用优惠劵");
        okgo1.callBack(new Cc<dingdan_tijiao_youhuijuan_vo>() {
            @Override
            public void CallBack(dingdan_tijiao_youhuijuan_vo tClass) {
                //如果返回的不为空
                Log.e("lhw", "CallBack: Juana" + tClass.getData().getList().size());
                // With no coupons the popup is not shown and data_youhui keeps its previous
                // contents, which are not displayed.
                if (tClass.getData().getList().size() == 0) {

                } else {
                    //清除数据
                    data_youhui.clear();
                    Log.e("lhw", "CallBackObject: " + tClass.getData().getList().size());
                    for (int i = 0; i < tClass.getData().getList().size(); i++) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("ID", tClass.getData().getList().get(i).getId());
                        map.put("youhuijuan_jiageyi", tClass.getData().getList().get(i).getMoney());
                        map.put("youhuijuan_jiegeer", tClass.getData().getList().get(i).getUse_min_money());
                        map.put("youhuijian_kaishi", tClass.getData().getList().get(i).getStart_time_text());
                        map.put("youhuijuan_jieshu", tClass.getData().getList().get(i).getEnd_time_text());
                        data_youhui.add(map);
                    }
                    // Location has a single constant, so this stores ordinal 0.
                    from = Dingdan_tijiaoMainActivity.Location.BOTTOM.ordinal();
                    initPopupWindow();
                }
            }
        });


    }

    /**
     * Applies coupon ID to the distributor in dianji_ID. It then rewrites that distributor's row
     * with the discount label, its new total and the coupon id, and updates the grand total. jine
     * is the coupon amount shown in the label.
     */
    public void shiyong_youhuijuan(String ID, final String jine) {
        //josn存数据
        String str = "{\"" + dianji_ID + "\":\"" + ID + "\"}";
        Map<String, String> map = new HashMap<>();
        map.put("method", "ShopCoupon.useCoupon");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        //城市id ---------需要传入
        map.put("cityId", dizhi_ID);
        //优惠券json ---------需要传入
        map.put("shopCouponId", str);
        Log.e("lhw", "shiyong_youhuijuan: ID" + str);

        // Direct buy again adds type "quick" with the goods id and quantity.
        if ("1".equals(xiangqing_gouquche)) {
            map.put("type", "quick");
            map.put("goodsId", good_id);
            map.put("goodsNumber", number);
            //number 商品数量
        } else if ("2".equals(xiangqing_gouquche)) {
        }

        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "使用优惠劵");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "使用优惠劵" + result);
                Log.e("lhw", "使用优惠劵" + result);
                Log.e("lhw", "使用优惠劵" + result);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());
                    if ("0".equals(code.trim())) {
                        Log.e("lhw", "CallBackObject: 000000000000000000000000000");
                        Gson gson_er = new Gson();
                        // The whole response, not just its data field, is mapped onto
                        // dingdan_keyongyouhuijuan_vo.
                        dingdan_keyongyouhuijuan_vo shuju = gson_er.fromJson(result, dingdan_keyongyouhuijuan_vo.class);
                        Log.e("lhw", "CallBackObject: " + shuju.getTotal().getTotalMoney());
                        int i;
                        double xianshi = 0;
                        // The loop finds the total of the distributor matching dianji_ID; if
                        // several match, the last wins. If none matches, xianshi stays 0, so the
                        // row would show a total of 0.0.
                        for (i = 0; i < shuju.getList().size(); i++) {
                            if (dianji_ID.equals(shuju.getList().get(i).getInfo().getDistributorId())) {
                                //改变合计价格
                                xianshi = shuju.getList().get(i).getTotal().getTotalMoney();
                                Log.e("lhw", "CallBackObject: 界面显示" + xianshi);
                            }
                        }
                        // The row is removed and re-inserted at the same index, so the order is
                        // unchanged. Because the same map object is put back, the field updates
                        // stay on that row.
                        for (i = 0; i < data.size(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map = data.get(i);
                            if (dianji_ID.equals(map.get("xianshi_ID"))) {
                                data.remove(i);
                                // For example, jine "10" gives "-10元". Since it is no longer "0",
                                // getView shows it instead of the prompt to choose a coupon.
                                map.put("xianshi_youhuiedu", "-" + jine + "元");
                                // The row total becomes a Double here, while the loaders store
                                // strings. getView prints it with toString, for example "90.0".
                                map.put("xianshi_heji", xianshi);
                                map.put("xianshi_youhuijuanid", ID);
                                map.put("xianshi_beizhu", map.get("xianshi_beizhu").toString());
                                data.add(i, map);
                            }
                        }
                        zongjine.setText("合计：¥ " + shuju.getTotal().getTotalMoney());
                        if ("0.00".equals(shuju.getTotal().getFee())) {
                            fee_han.setText("(包邮)");
                        } else if ("0".equals(shuju.getTotal().getFee())) {
                            fee_han.setText("(包邮)");
                        } else {
                            fee_han.setText("(含邮费" + shuju.getTotal().getFee() + "元)");
                        }
                        // Re-setting the same MesAdapter over the same list makes every row
                        // rebuild with the new totals and labels.
                        list.setAdapter(adapter);
                    }
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }

            }
        });

    }

    /**
     * Renders the coupon popup's rows from data_youhui. Each row shows the amount, the minimum
     * spend and the validity period, plus a "use" button.
     */
    class MyAdapter_youhuijuan extends BaseAdapter {

        @Override
        public int getCount() {
            return data_youhui.size();
        }

        @Override
        public Object getItem(int position) {
            return data_youhui.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public View getView(final int position, View convertView, ViewGroup parent) {
            final HashMap<String, Object> map = data_youhui.get(position);
            // A recycled row is reused; every text and the button listener are set again on each
            // bind, so no row keeps another coupon's values.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_dingdan_youhuijuan_list, null);
            }
            TextView xianshi_youhui = (TextView) convertView.findViewById(R.id.youhuijuan_list_jiage);
            TextView xianshi_youhuizong = (TextView) convertView.findViewById(R.id.youhuijuan_liat_manjiage);
            TextView xianshi_shijian = (TextView) convertView.findViewById(R.id.youhuijuan_liat_shijian);
            TextView xianshi_shiyong = (TextView) convertView.findViewById(R.id.keyong_shiyong);

            xianshi_youhui.setText(map.get("youhuijuan_jiageyi").toString());
            xianshi_youhuizong.setText("订单满" + map.get("youhuijuan_jiegeer").toString() + "元使用");
            xianshi_shijian.setText("使用期限：" + map.get("youhuijian_kaishi").toString() + "-" + map.get("youhuijuan_jieshu").toString());
            xianshi_shiyong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coupon id is stored before the request is sent, so it keeps the choice
                    // even if applying it fails.
                    youhui_id = map.get("ID").toString();
                    //使用优惠券的方法---------需要传入这个优惠券的地方，
                    shiyong_youhuijuan(map.get("ID").toString(), map.get("youhuijuan_jiageyi").toString());
                    // Dismissing here also runs popupDismissListener, which restores the window's
                    // opacity.
                    popupWindow.dismiss();
                }
            });


            return convertView;
        }

    }

    /**
     * Its only constant's ordinal is what initDate stores in from.
     */
    public enum Location {
        BOTTOM
    }

    /**
     * Shows the order-success popup at the bottom of the screen's root view; its buttons go to
     * itemsOnClick.
     */
    private void updatehead() {
        // 实例化下单成功弹窗
        menuWindow = new Dingdan_tanActivity(this, itemsOnClick);
        // 显示窗口
        menuWindow.showAtLocation((View) this.findViewById(R.id.dingdan_jiemian),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 設置layout在PopupWindow中顯示的位置
    }

    // 下单成功弹窗的点击事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Every button closes the popup first. Only the success button caches "dingdan_qubie" as
        // "1", closes this screen and opens DingdanMainActivity; any other id just closes the
        // popup.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.dingdan_chenggong_anniu:
                    Dingdan_tijiaoMainActivity.this.finish();
                    aCache.put("dingdan_qubie", "1");
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), DingdanMainActivity.class);
                    startActivity(intent);

                    break;

                default:
                    break;
            }
        }
    };

    MyXianGouPWD myXianGouPWD;

    /**
     * Shows the server's message in a popup anchored at the bottom of the root view. A new popup
     * is created on each call and replaces the field, so the click handler dismisses the latest
     * one.
     */
    private void committePWNumber(String str_msg) {
        myXianGouPWD = new MyXianGouPWD(Dingdan_tijiaoMainActivity.this, str_msg, itemsOnClickPWnumnber);
        myXianGouPWD.showAtLocation((View) Dingdan_tijiaoMainActivity.this.findViewById(R.id.dingdan_jiemian),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        myXianGouPWD.setTouchable(true);
        // Outside touches do not close it, so the user has to press its button, which also closes
        // this screen.
        myXianGouPWD.setOutsideTouchable(false);

    }

    /**
     * The "i know" button dismisses the message popup and finishes the activity.
     */
    private View.OnClickListener itemsOnClickPWnumnber = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_xiangou_i_know:
                    myXianGouPWD.dismiss();
                    Dingdan_tijiaoMainActivity.this.finish();
                default:
                    break;
            }
        }
    };


    //列表adapter 横向列表
    class HorizontalListViewAdapter_dj_tijiao extends BaseAdapter {
        /**
         * -1 means no thumbnail is selected.
         */
        private int selectIndex = -1;
        private String[] mIconIDs;
        private Context mContext;
        private LayoutInflater mInflater;
        private String[] mTitles;
        Bitmap iconBitmap;


        /**
         * ids holds image urls, not resource ids, and getCount returns the array length, so an
         * empty array gives an empty strip.
         */
        public HorizontalListViewAdapter_dj_tijiao(Context context, String[] ids) {
            mContext = context;
            this.mIconIDs = ids;

            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return mIconIDs.length;
        }

        /**
         * The item is just its position; getView reads the url straight from mIconIDs.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new view gets a holder stored in its tag, and a recycled one reuses that holder,
            // so the image view is looked up only once per view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.list_dingdan_heng_list, null);
                holder.mImage = (ImageView) convertView
                        .findViewById(R.id.img_list_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Selection is applied on each bind, so a recycled view does not keep another
            // position's selected state.
            if (position == selectIndex) {
                convertView.setSelected(true);
            } else {
                convertView.setSelected(false);
            }
            // "?w=100" is appended to every url, and the image is cropped to a square before it
            // goes into the holder's image view.
            Glide.with(getApplicationContext()).load(mIconIDs[position] + "?w=100").bitmapTransform(new CropSquareTransformation(getApplicationContext())).into(holder.mImage);

            return convertView;
        }

        private Bitmap getPropThumnail(int id) {
            // Loads a drawable by resource id and returns its bitmap through
            // convertDrawable2Bitmap.
            Drawable d = mContext.getResources().getDrawable(id);
            Bitmap thumBitmap = convertDrawable2Bitmap(d);
            return thumBitmap;
        }

        /**
         * Only stores the index; the caller must call notifyDataSetChanged to redraw, as the
         * strip's click listener does.
         */
        public void setSelectIndex(int i) {
            selectIndex = i;
        }

        class ViewHolder {
            private ImageView mImage;
            private TextView mTitle;
        }

        public Bitmap convertDrawable2Bitmap(Drawable drawable) {

            // The cast needs a BitmapDrawable; any other drawable type throws ClassCastException.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            Bitmap bitmap = bitmapDrawable.getBitmap();

            return bitmap;

        }
    }


    /**
     * Renders the main list from data, picking one of three layouts by each row's "xianshi_qubie"
     * tag.
     */
    class MesAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return data.size();
        }

        @Override

        public Object getItem(int arg0) {

            return data.get(arg0);

        }


        @Override

        public long getItemId(int arg0) {

            return arg0;

        }

        /**
         * Three view types match the tags 0, 1 and 2 that the loaders write.
         */
        public int getViewTypeCount() {
            return 3;
        }

        public int getItemViewType(int position) {
            // The tag is the view type, so each row's type is whatever its loader stored.
            return (int) data.get(position).get("xianshi_qubie");
        }

        /**
         * A recycled view is not reused: every row is inflated and filled afresh, so no row keeps
         * another row's content or note listener.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final HashMap<String, Object> map = data.get(position);
            int type = getItemViewType(position);
            Log.e("lhw", "getView: type" + type + "**" + data.size());
            convertView = null;
            Log.e("lhw", "getView: type" + type);
            Log.e("lhw", "getView: type" + type);
            Log.e("lhw", "getView: type" + type);
            if (convertView == null) {
                switch (type) {
                    case 0:
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.list_dingdai_xiangqing_dizhi_list, null);
                        }
                        RelativeLayout dizhi_wu = (RelativeLayout) convertView.findViewById(R.id.dingdan_shang_dizhi_wu);
                        RelativeLayout dizhi = (RelativeLayout) convertView.findViewById(R.id.dingdan_shang_dizhi);

                        //无地址状态
                        if ("0".equals(dizhi_panduan)) {
                            Log.e("lhw", "getView: 無地址");
                            dizhi_wu.setVisibility(View.VISIBLE);
                            dizhi.setVisibility(View.INVISIBLE);
                            dizhi_wu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Marks the trip so that onStart, on return, reads the chosen
                                    // address from the cache instead of refetching the default.
                                    aCache.put("panduan_laichu", "2");
                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), Dizhi_MainActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else if ("1".equals(dizhi_panduan)) {
                            Log.e("lhw", "getView: 有地址");
                            dizhi.setVisibility(View.VISIBLE);
                            dizhi_wu.setVisibility(View.INVISIBLE);
                            TextView ming = (TextView) convertView.findViewById(R.id.shang_mingzi);
                            TextView hao = (TextView) convertView.findViewById(R.id.shang_shouji);
                            TextView di = (TextView) convertView.findViewById(R.id.dingdan_xianshi_dizhi);
                            Button moren = (Button) convertView.findViewById(R.id.dingdan_moren_anniu_xianshi);

                            // "1" shows the default badge and "0" hides it; any other value leaves
                            // the badge as the layout has it.
                            if ("1".equals(map.get("xianshi_dizhi_weiyi").toString())) {
                                moren.setVisibility(View.VISIBLE);
                            } else if ("0".equals(map.get("xianshi_dizhi_weiyi").toString())) {
                                moren.setVisibility(View.INVISIBLE);
                            }

                            ming.setText(map.get("xianshi_mingzi").toString());
                            hao.setText(map.get("xianshi_shoujihao").toString());
                            di.setText(map.get("xianshi_dizhi").toString());

                            dizhi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    aCache.put("panduan_laichu", "2");
                                    Intent intent = new Intent();
                                    intent.setClass(getApplicationContext(), Dizhi_MainActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                        break;
                    case 1:
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.list_dingdan_tijiao_list, null);
                        }
                        //商家部
                        RelativeLayout youhuijuan = (RelativeLayout) convertView.findViewById(R.id.list_san);
                        TextView xianshi_ming = (TextView) convertView.findViewById(R.id.list_dingdan_gongsiming);
                        TextView xiasnhi_jine = (TextView) convertView.findViewById(R.id.list_dingdan_heji_zhi);
                        TextView xianshi_ji = (TextView) convertView.findViewById(R.id.xianshi_jian);
                        final TextView xianshi_youhui = (TextView) convertView.findViewById(R.id.xianshi_youhuie);
                        Log.e("合计商品价格", map.get("xianshi_heji").toString());
                        EditText xiasnhi_beizhi = (EditText) convertView.findViewById(R.id.list_beizhi_zhi);
                        xianshi_ming.setText(map.get("xianshi_ming").toString());
                        xiasnhi_jine.setText("合计：¥" + map.get("xianshi_heji").toString());
                        TextView list_item_youfei = (TextView) convertView.findViewById(R.id.list_item_youfei);
                        // Each row shows its own shipping fee, using the same "0.00"/"0"
                        // free-shipping test as the totals.
                        if ("0.00".equals(map.get("list_item_youfei").toString().trim())) {
                            list_item_youfei.setText("(包邮)");
                        } else if ("0".equals(map.get("list_item_youfei").toString().trim())) {
                            list_item_youfei.setText("(包邮)");
                        } else {
                            list_item_youfei.setText("(邮费" + map.get("list_item_youfei") + "元)");
                        }

                        //如果作为优惠券
                        if ("0".equals(map.get("xianshi_youhuijuan").toString())) {
                            xianshi_youhui.setText("暂无可用优惠劵");
                            //有优惠券的情况
                        } else if ("1".equals(map.get("xianshi_youhuijuan").toString())) {
                            xianshi_youhui.setText("请选择优惠劵");
                            //如果已选优惠券，显示优惠额度
                            if (!"0".equals(map.get("xianshi_youhuiedu").toString())) {
                                xianshi_youhui.setText(map.get("xianshi_youhuiedu").toString());
                            }

                            youhuijuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // dianji_ID is set before the coupons load, so a later "use"
                                    // applies the coupon to this row's distributor.
                                    dianji_ID = map.get("xianshi_ID").toString();
                                    //优惠券列表 ---------需要传入 数据---返回优惠券
                                    initDate(map.get("xianshi_ID").toString());
                                }
                            });
                        }

                        // The "0" placeholder leaves the note field empty. The text is set before
                        // the watcher is added, so this fill does not write back into the row.
                        if (!"0".equals(map.get("xianshi_beizhu"))) {
                            xiasnhi_beizhi.setText(map.get("xianshi_beizhu").toString());
                        }

                        //商品图片
                        final String[] xianshi_tus = (String[]) (map.get("xiasnhi_tu"));
                        //商品件数
                        xianshi_ji.setText("共" + map.get("xianshi_tutiao") + "件");
                        Log.e("lhw", "getView:------- " + map.get("xiasnhi_tu"));

                        //备注
                        xiasnhi_beizhi.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s,
                                                          int start, int count, int after) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit copies the note into the row with the same distributor
                                // id, which is where dingdan_tijiao reads it. For example, typing
                                // "fast" on row "12" stores "fast" under that row's note.
                                dianji_ID = map.get("xianshi_ID").toString();
                                Log.e("输入结束执行该方法", "输入结束" + xiasnhi_beizhi.getText().toString());
                                int i;
                                for (i = 0; i < data.size(); i++) {
                                    HashMap<String, Object> map1 = new HashMap<String, Object>();
                                    map1 = data.get(i);
                                    if (dianji_ID.equals(map1.get("xianshi_ID"))) {
                                        data.remove(i);
                                        map1.put("xianshi_beizhu", xiasnhi_beizhi.getText().toString());
                                        data.add(i, map1);
                                    }
                                }
                            }

                        });


                        //横向列表部
                        HorizontalListView hListView = (HorizontalListView) convertView.findViewById(R.id.list_dingdan_hengxiang);
                        // A new strip adapter is built on each bind over this row's thumbnail
                        // urls.
                        final HorizontalListViewAdapter_dj_tijiao hListViewAdapter = new HorizontalListViewAdapter_dj_tijiao(getApplicationContext(), xianshi_tus);
                        hListView.setAdapter(hListViewAdapter);
                        hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                hListViewAdapter.setSelectIndex(position);
                                hListViewAdapter.notifyDataSetChanged();
                            }
                        });
                        break;

                    case 2:
                        //付费部分
                        convertView = getLayoutInflater().inflate(R.layout.list_dingdan_xiafang_list, null);
                        final RelativeLayout tv_rr = (RelativeLayout) convertView.findViewById(R.id.tv_rr);
                        TextView dingdan_zong_daohuofu = (TextView) convertView.findViewById(R.id.dingdan_zong_daohuofu);
                        final ImageView zaixian = (ImageView) convertView.findViewById(R.id.dingdan_zong_xian_tu);
                        final ImageView daohuo = (ImageView) convertView.findViewById(R.id.dingdan_zong_huo_tu);
                        // For reservations, the on-delivery choice and its label are hidden and
                        // online payment is shown as chosen. The break skips all the listeners
                        // below, so the payment type stays "1" and the wallet checkbox is not
                        // wired.
                        if ("yes".equals(is_yuding)) {
                            tv_rr.setVisibility(View.GONE);
                            dingdan_zong_daohuofu.setVisibility(View.GONE);
                            daohuo.setVisibility(View.GONE);
                            zaixian.setBackgroundResource(R.mipmap.choosefill_lhl_gwc);
                            break;
                        }
                        zaixian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each icon sets the payment type and swaps the filled and empty
                                // icons, so exactly one shows as chosen.
                                zhifu_panduan = "1";
                                zaixian.setBackgroundResource(R.mipmap.choosefill_lhl_gwc);
                                daohuo.setBackgroundResource(R.mipmap.choose_lhl_gwc);
                            }
                        });

                        daohuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zhifu_panduan = "2";
                                zaixian.setBackgroundResource(R.mipmap.choose_lhl_gwc);
                                daohuo.setBackgroundResource(R.mipmap.choosefill_lhl_gwc);
                            }
                        });
                        TextView tv_yue = (TextView) convertView.findViewById(R.id.tv_use_yue_dingdan);
                        // Shows the balance saved by the goods loader.
                        tv_yue.setText("可用余额:￥" + yu_e);
                        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_use_yue_dingdan);
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // A checked box sends isWallet "1" and an unchecked one "0";
                                // before any change the value stays empty.
                                if (isChecked) {
                                    yue_selected = "1";
                                } else {
                                    yue_selected = "0";
                                }

                            }
                        });

                        break;
                }
            }

            return convertView;
        }

    }


}
