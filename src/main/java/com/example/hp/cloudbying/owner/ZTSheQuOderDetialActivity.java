/*
 * Shows one order's details loaded by order id, lets the user change item selection and quantities
 * before confirming, and offers order cancellation, a phone call to the order's number and a
 * restock popup per item. onCreate calls shetuanOrder, which fills the views, stores the values
 * other methods read and seeds both the goods beans in data and the quoted "id|number" entries in
 * list. Row controls in MesAdapter edit those beans in place and call check_num, which rebuilds
 * list and the price labels. The bottom button sends list through editextDate or editextDate2
 * depending on orderStatus, and the top-right text leads through updatehead and itemsOnClick to
 * cancleOrder. Restock runs from a row tap through mHandler to popwindow and click_buhuo, and the
 * ACache key "dingdan", written by shetuanOrder, decides which row controls appear.
 */
package com.example.hp.cloudbying.owner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.JavaBean.SureOrdetMessagesJb;
import com.example.hp.cloudbying.owner.utils.SureOrderActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.DZTAndSHJB;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class ZTSheQuOderDetialActivity extends AppCompatActivity {

    @BindView(R.id.shehui_fanhui_xiugai)
    RelativeLayout shehuiFanhuiXiugai;
    @BindView(R.id.shehui_biaoti)
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_youshangjiao)
    TextView shehuiYoushangjiao;
    @BindView(R.id.shehui_title_top_bg)
    RelativeLayout shehuiTitleTopBg;
    @BindView(R.id.shehui_fenxiang)
    ImageView shehuiFenxiang;
    @BindView(R.id.goods_sure_tv_number)
    TextView goodsSureTvNumber;
    @BindView(R.id.shehui_order_id)
    TextView shehuiOrderId;
    @BindView(R.id.shehui_order_text)
    TextView shehuiOrderText;
    @BindView(R.id.yuan_heji)
    TextView yuanHeji;
    @BindView(R.id.shetuan_iv_good)
    ImageView shetuanIvGood;
    @BindView(R.id.peisong_mothed_tv)
    TextView peisongMothedTv;
    @BindView(R.id.user_tel_and_name)
    TextView userTelAndName;
    @BindView(R.id.user_address_site)
    TextView userAddressSite;
    @BindView(R.id.sehtuan_order_good_list)
    CustomListView sehtuanOrderGoodList;
    @BindView(R.id.shetuan_check_good_rvb_company_eveything)
    CheckBox shetuanCheckGoodRvbCompanyEveything;
    @BindView(R.id.shequ_heji)
    TextView shequHeji;
    @BindView(R.id.rr_try)
    RelativeLayout rrTry;
    @BindView(R.id.pay_mothed_tv)
    TextView payMothedTv;
    @BindView(R.id.create_mothed_tv)
    TextView createMothedTv;
    @BindView(R.id.refund_tv_name_goods_1_refund_detial)
    TextView refundTvNameGoods1RefundDetial;
    @BindView(R.id.create_order_beizhu)
    TextView createOrderBeizhu;
    @BindView(R.id.sure_order_tv_sure)
    TextView sureOrderTvSure;
    @BindView(R.id.jia_order_sure)
    ImageView jiaOrderSure;
    @BindView(R.id.change_tatal_price)
    TextView changeTatalPrice;
    @BindView(R.id.adjustment_tv)
    TextView adjustmentTv;
    @BindView(R.id.user_phone_call)
    LinearLayout userPhoneCall;
    /**
     * Holds the "dingdan" flag that shetuanOrder writes and MesAdapter.getView reads. The value
     * "2" exposes each row's checkbox and plus/minus buttons, and for category "1" goods the
     * restock label. Any other value hides them.
     */
    private ACache aCache;
    /**
     * Read from the "order_id" intent extra in onCreate and sent as orderId by the detail, confirm
     * and cancel requests. getStringExtra returns null when the extra is absent, and that null
     * then goes into the request maps as is.
     */
    String order_id = "";
    /**
     * Holds the server's oldAmount string. The confirm check parses it with new BigDecimal and
     * check_num parses it with Double.valueOf, so it must hold a plain decimal number before
     * either runs.
     */
    private String original_price = "";//原始价格
    /**
     * check_num stores the rounded total of the checked items here. It stays 0.0 until check_num
     * first runs, so the confirm-time comparison against original_price passes when no row was
     * touched.
     */
    private Double adjustment_price = 0.0;//原始调整价
    private Double total_price = 0.0;//统计总价
    /**
     * Goods beans of the loaded order. shetuanOrder points this field at the response list, and
     * the adapter, check_num and the restock click all index into it by row position, so checked
     * state and edited numbers live on these beans.
     */
    List<SureOrdetMessagesJb.DataBean.GoodsListBean> data = new ArrayList<>();
    List<Map<String, String>> list_map_no_check = new ArrayList<>();
    /**
     * Order-goods entries, each an "id|number" string wrapped in literal double quotes.
     * shetuanOrder seeds one entry per item, check_num rebuilds the list with "id|0" for unchecked
     * items, and the confirm and cancel requests serialize it.
     */
    List<String> list = new ArrayList<>();
    boolean boo_right_top = false;
    private MesAdapter mesAdapter;
    public ProgressDialogUtil progressDialogUtil = null;
    /**
     * Contact number from the order info. The phone button does nothing while this is empty, and
     * the permission callback dials this field.
     */
    private String mobile = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_qu_oder_detial);
        aCache = ACache.get(ZTSheQuOderDetialActivity.this);
        // Binding has to follow setContentView and precede any use of a bound view, such as the
        // title set on the next line; the bound fields are null until then.
        ButterKnife.bind(ZTSheQuOderDetialActivity.this);
        shehuiBiaoti.setText("订单详情");
        order_id = getIntent().getStringExtra("order_id");
        // Starts the asynchronous detail load; until its callback runs, views keep their layout
        // defaults and orderStatus stays empty.
        shetuanOrder();
    }

    /**
     * Single click handler for the four annotated views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.shehui_fanhui_xiugai, R.id.shehui_youshangjiao, R.id.sure_order_tv_sure, R.id.user_phone_call})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.shehui_youshangjiao:
                // Opens the bottom menu; its confirm item cancels the order through itemsOnClick.
                updatehead();
                break;
            case R.id.user_phone_call:
                if (!TextUtils.isEmpty(mobile)) {
                    getPhoneId(mobile);
                }
                break;
            case R.id.sure_order_tv_sure:
                // Status "2" sends the edit-confirm request after a price check, and any other
                // status sends the repeat request through editextDate2.
                if ("2".equals(orderStatus)) {
                    // BigDecimal.compareTo returns exactly -1, 0 or 1, and -1 means original_price
                    // is below the checked total. Example: original "100.00" against 120.0 gives
                    // -1 and only the toast, while 95.5 gives 1 and the order is sent.
                    BigDecimal b1 = new BigDecimal(original_price);
                    int num = b1.compareTo(new BigDecimal(String.valueOf(adjustment_price)));
                    if (-1 == num) {
                        ToastUtil.show(ZTSheQuOderDetialActivity.this, "调整金额不能超出原始金额");
                    } else {
                        editextDate();
                    }
                } else {
                    editextDate2();
                }
                break;
        }
    }
    /**
     * Dials the given number with ACTION_CALL. From API 23 CALL_PHONE is a runtime permission, so
     * when it is not yet granted only the request with code 2 is made, and the call is left to
     * onRequestPermissionsResult. That callback dials the mobile field rather than this parameter;
     * onclick passes that same field, so the two match.
     */
    public void getPhoneId(String mobile) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 2);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
            }
        } else {
            // Below API 23 permissions are granted at install time, so the call starts directly.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 2, issued by getPhoneId, is handled; other codes fall through with no
        // effect.
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                                2);
                    }
                    // Dials the mobile field, because the number passed to getPhoneId is not kept
                    // anywhere else.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
                return;
            }
        }
    }
    /**
     * Requests the order with method Shop.getOrderInfo. When the code is 0 it fills the header,
     * price, payment and address views and stores mobile, orderStatus, original_price and
     * wallet_user for later use. It also writes the "dingdan" flag and rebuilds data, list and the
     * adapter. A non-zero code leaves every view and field as it was.
     */
    public void shetuanOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.getOrderInfo");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("orderId", order_id);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttp(ZTSheQuOderDetialActivity.this, KeyConstants.str_common_url, params, SureOrdetMessagesJb.class, "社团订单详情");
        okGoRequest.callBack(new Cc<SureOrdetMessagesJb>() {
            @Override
            public void CallBack(SureOrdetMessagesJb tClass) {
                if (tClass.getCode() == 0) {
                    mobile = tClass.getData().getOrderInfo().getMobile();
                    orderStatus = tClass.getData().getOrderInfo().getOrderStatus();
                    shehuiOrderId.setText("订单号:" + tClass.getData().getOrderInfo().getPaySn());
                    shehuiOrderText.setText(tClass.getData().getOrderInfo().getOrderStatusText());
                    yuanHeji.setText("原合计:¥" + tClass.getData().getOrderInfo().getOldAmount());
                    peisongMothedTv.setText(tClass.getData().getOrderInfo().getPostTypeText());
                    userTelAndName.setText(tClass.getData().getOrderInfo().getUserName() + "  " + tClass.getData().getOrderInfo().getMobile());
                    // Kept as the server string for the confirm check in onclick and the
                    // adjustment label in check_num.
                    original_price = tClass.getData().getOrderInfo().getOldAmount();
                    changeTatalPrice.setText("¥" + tClass.getData().getOrderInfo().getGoodsAmount());
                    // The initial adjustment is goodsAmount minus oldAmount, rounded half-up to
                    // two places through the BigDecimal of the double's string. Example:
                    // goodsAmount "88.00" and oldAmount "100.00" give -12.0, shown as ¥-12.0
                    // because doubleValue drops the trailing zero.
                    Double diao = Double.valueOf(tClass.getData().getOrderInfo().getGoodsAmount()) - Double.valueOf(tClass.getData().getOrderInfo().getOldAmount());
                    double f3 = new BigDecimal(String.valueOf(diao)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    adjustmentTv.setText("调整价格:¥" + f3);
                    payMothedTv.setText(tClass.getData().getOrderInfo().getPayTypeText().toString());
                    createMothedTv.setText(tClass.getData().getOrderInfo().getCreateTime().toString());
                    createOrderBeizhu.setText(tClass.getData().getOrderInfo().getMessage());
                    wallet_user = tClass.getData().getOrderInfo().getWallet();
                    Log.e("orderstatus", tClass.getData().getOrderInfo().getOrderStatus());
                    Log.e("posttype", tClass.getData().getOrderInfo().getPostType());
                    // Status "2", and status "4" with post type "1" or "4", show the bottom button
                    // with their own label and set the flag to "2" so rows become editable. The
                    // two status-"4" cases also show the top-right text that opens the cancel
                    // menu. Every other combination hides the button and sets the flag to "0".
                    if ("2".equals(tClass.getData().getOrderInfo().getOrderStatus())) {
                        sureOrderTvSure.setVisibility(View.VISIBLE);
                        sureOrderTvSure.setText("确认订单");
                        aCache.put("dingdan", "2");
                    } else if ("4".equals(tClass.getData().getOrderInfo().getOrderStatus())) {
                        if ("1".equals(tClass.getData().getOrderInfo().getPostType())) {
                            sureOrderTvSure.setVisibility(View.VISIBLE);
                            sureOrderTvSure.setText("完成收货");
                            aCache.put("dingdan", "2");
                            shehuiYoushangjiao.setText("取消");
                            shehuiYoushangjiao.setVisibility(View.VISIBLE);
                        } else if ("4".equals(tClass.getData().getOrderInfo().getPostType())) {
                            sureOrderTvSure.setVisibility(View.VISIBLE);
                            sureOrderTvSure.setText("完成自提");
                            aCache.put("dingdan", "2");
                            shehuiYoushangjiao.setText("取消");
                            shehuiYoushangjiao.setVisibility(View.VISIBLE);
                        } else {
                            aCache.put("dingdan", "0");
                            sureOrderTvSure.setVisibility(View.GONE);
                        }
                    } else {
                        aCache.put("dingdan", "0");
                        sureOrderTvSure.setVisibility(View.GONE);
                    }
                    // The address row is shown only for post type "1" and hidden otherwise.
                    if ("1".equals(tClass.getData().getOrderInfo().getPostType())) {
                        userAddressSite.setVisibility(View.VISIBLE);
                        userAddressSite.setText(tClass.getData().getOrderInfo().getUserSite());
                    } else {
                        userAddressSite.setVisibility(View.GONE);
                    }
                    // Clears the old list object before the field is pointed at the response list.
                    // The flag above is written first because getView reads it while binding rows
                    // after setAdapter.
                    data.clear();
                    mesAdapter = new MesAdapter();
                    data = tClass.getData().getGoodsList();
                    list.clear();
                    // Seeds list with every item at its ordered number, so confirming without
                    // touching any row sends each item's original quantity. Example: ids 7 and 9
                    // with numbers 2 and 1 give the entries 7|2 and 9|1, each wrapped in double
                    // quotes.
                    for (int i = 0; i < data.size(); i++) {
                        list.add("\"" + data.get(i).getId() + "|" + String.valueOf(data.get(i).getNumber()) + "\"");
                    }
                    sehtuanOrderGoodList.setAdapter(mesAdapter);
                    mesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Confirms an order in status "2" by sending list as orderGoods with method
     * shop.editOrderGoods; on code 0 it shows a toast and closes the screen. With an empty list
     * only a toast is shown and no request is made.
     */
    public void editextDate() {
        if (list.size() == 0) {
            ToastUtil.show(ZTSheQuOderDetialActivity.this, "请选择商品");
        } else {
            Log.e(" 数组", list.toString());
            Log.e(" 数组_item", list.get(0));
            Log.e(" orderId", order_id);
            // Joins the entries with commas and no brackets or spaces, keeping each entry's
            // quotes. Example: entries 7|2 and 9|0 become "7|2","9|0". A single entry is sent as
            // is by the branch below, which gives the same format.
            if (list.size() > 1) {
                String str = (String) list.get(0) + ",";
                for (int i = 1; i < list.size(); i++) {
                    if (i != list.size() - 1) {
                        str = str + (String) list.get(i) + ",";
                    } else {
                        str = str + (String) list.get(i);
                    }
                }
                Map<String, String> API_MAP = new HashMap<>();
                API_MAP.put("method", "shop.editOrderGoods");
                API_MAP.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                API_MAP.put("orderId", order_id);
                API_MAP.put("orderGoods", str);
                okgo okGoRequest = new okgo<>();
                okGoRequest.okgohttp(ZTSheQuOderDetialActivity.this, KeyConstants.str_common_url, API_MAP, DZTAndSHJB.class, "编辑订单确认接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        // Only the response code is checked; on a non-zero code the screen stays
                        // open with no message.
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(ZTSheQuOderDetialActivity.this, "确认订单成功");
                            finish();
                        }
                    }
                });
            } else if (list.size() == 1) {
                String str = list.get(0);
                Log.e(" str", str);
                Map<String, String> API_MAP = new HashMap<>();
                API_MAP.put("method", "shop.editOrderGoods");
                API_MAP.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                API_MAP.put("orderId", order_id);
                API_MAP.put("orderGoods", str);
                okgo okGoRequest = new okgo<>();
                okGoRequest.okgohttp(ZTSheQuOderDetialActivity.this, KeyConstants.str_common_url, API_MAP, DZTAndSHJB.class, "编辑订单确认接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(ZTSheQuOderDetialActivity.this, "确认订单成功");
                            finish();
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds the beans in data to rows of the goods list. It keeps no list of its own, so every
     * call reads the current data field and sees a reload at once. Rows edit the beans in place
     * and call check_num to refresh list and the price labels.
     */
    class MesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            // Recycled rows arrive with listeners from an earlier position, so every listener
            // below is set again on each bind to capture the current position.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.commtiny_sure_order_goods_item_adapter, null);
            }
            final ImageView good_iv = ((ImageView) convertView.findViewById(R.id.shetuan_iv_good));
            CheckBox checkBox = ((CheckBox) convertView.findViewById(R.id.shetuan_check_good_rvb_adapter));
            TextView meijiutuan_biaoqian_sure_order_iv = (TextView) convertView.findViewById(R.id.meijiutuan_biaoqian_sure_order_iv);
            TextView shetuan_good_item_tv_name_goods = (TextView) convertView.findViewById(R.id.shetuan_good_item_tv_name_goods);
            // Stores the checked state on the bean and recomputes list and the totals, so
            // unchecking an item sends it as number 0.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        data.get(position).setChecked(true);
                    } else {
                        data.get(position).setChecked(false);
                    }
                    check_num();
                }
            });
            TextView tv_buhuo = (TextView) convertView.findViewById(R.id.meijiutuan_good_buhuo);
            meijiutuan_biaoqian_sure_order_iv.setVisibility(View.VISIBLE);
            meijiutuan_biaoqian_sure_order_iv.setText(data.get(position).getDistributorName());
            // Goods with cateId "1" show the distributor tag and, while the flag is "2", the
            // restock label. Other goods hide both.
            if ("1".equals(data.get(position).getCateId())) {
                if ("2".equals(aCache.getAsString("dingdan"))) {
                    tv_buhuo.setVisibility(View.VISIBLE);
                }
            } else {
                meijiutuan_biaoqian_sure_order_iv.setVisibility(View.GONE);
                tv_buhuo.setVisibility(View.GONE);
            }
            TextView tv = (TextView) convertView.findViewById(R.id.good_sure_order_price);
            tv.setText("¥" + data.get(position).getGoodsPrice());
            final TextView tv_number = (TextView) convertView.findViewById(R.id.goods_sure_tv_number);
            tv_number.setText("x" + data.get(position).getNumber());
            shetuan_good_item_tv_name_goods.setText(data.get(position).getGoodsName());
            // A RoundedCornersTransformation with radius 0 and margin 0 leaves the corners square.
            Glide.with(ZTSheQuOderDetialActivity.this).load(data.get(position).getGoodsThumb()).bitmapTransform(new RoundedCornersTransformation(ZTSheQuOderDetialActivity.this, 0, 0, RoundedCornersTransformation.CornerType.ALL)).into(good_iv);

            ImageView jia = (ImageView) convertView.findViewById(R.id.jia_order_sure);
            ImageView jian = (ImageView) convertView.findViewById(R.id.jian_order_sure);
            // The checkbox and plus/minus buttons appear only while the flag is "2", which
            // shetuanOrder sets for the editable statuses.
            if ("2".equals(aCache.getAsString("dingdan"))) {
                checkBox.setVisibility(View.VISIBLE);
                jia.setVisibility(View.VISIBLE);
                jian.setVisibility(View.VISIBLE);
            } else {
                jia.setVisibility(View.GONE);
                jian.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            }
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increments the bean's number, updates the row label and recomputes list and
                    // the totals; no upper bound is applied.
                    int num = data.get(position).getNumber();
                    num = num + 1;
                    tv_number.setText("x" + num);
                    data.get(position).setNumber(num);
                    check_num();
                }
            });
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = data.get(position).getNumber();
                    // The number never drops below 1 here; unchecking the item is how it is sent
                    // as 0.
                    if (num > 1) {
                        num = num - 1;
                        tv_number.setText("x" + num);
                        data.get(position).setNumber(num);
                        check_num();
                    }
                }
            });
            tv_buhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the tapped item, including its cost price rather than its selling
                    // price, into activity fields. A worker thread then posts message what=1 to
                    // mHandler, which opens the restock popup on the main thread with those
                    // fields.
                    getGoodsId = data.get(position).getGoodsId();
                    getGoodsPrice = data.get(position).getCostPrice();
                    getGoodsThumb = data.get(position).getGoodsThumb();
                    getGoodsName = data.get(position).getGoodsName();
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = 1;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
            });
            return convertView;
        }
    }

    /**
     * Sends the same orderGoods payload as editextDate, but with method shop.editOrderGoodsAgain.
     * onclick calls it whenever orderStatus is not "2", which covers the status-"4" buttons.
     */
    public void editextDate2() {
        if (list.size() == 0) {
            ToastUtil.show(ZTSheQuOderDetialActivity.this, "请选择商品");
        } else {
            Log.e(" 数组", list.toString());
            Log.e(" 数组_item", list.get(0));
            Log.e(" orderId", order_id);
            // Same comma join as in editextDate, producing quoted entries with no brackets or
            // spaces.
            if (list.size() > 1) {
                String str = (String) list.get(0) + ",";
                for (int i = 1; i < list.size(); i++) {
                    if (i != list.size() - 1) {
                        str = str + (String) list.get(i) + ",";
                    } else {
                        str = str + (String) list.get(i);
                    }
                }
                Map<String, String> API_MAP = new HashMap<>();
                API_MAP.put("method", "shop.editOrderGoodsAgain");
                API_MAP.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                API_MAP.put("orderId", order_id);
                API_MAP.put("orderGoods", str);
                okgo okGoRequest = new okgo<>();
                okGoRequest.okgohttp(ZTSheQuOderDetialActivity.this, KeyConstants.str_common_url, API_MAP, DZTAndSHJB.class, "自提或收货接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(ZTSheQuOderDetialActivity.this, "确认订单成功");
                            finish();
                        }
                    }
                });
            } else if (list.size() == 1) {
                String str = list.get(0);
                Log.e(" str", str);
                Map<String, String> API_MAP = new HashMap<>();
                API_MAP.put("method", "shop.editOrderGoodsAgain");
                API_MAP.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                API_MAP.put("orderId", order_id);
                API_MAP.put("orderGoods", str);
                okgo okGoRequest = new okgo<>();
                okGoRequest.okgohttp(ZTSheQuOderDetialActivity.this, KeyConstants.str_common_url, API_MAP, DZTAndSHJB.class, "自提或收货接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(ZTSheQuOderDetialActivity.this, "确认订单成功");
                            finish();
                        }
                    }
                });
            }
        }
    }

    //取消订单
    public void cancleOrder() {
        // Sends Shop.cancelOrder with orderGoods set to list.toString(). Unlike the confirm
        // requests, this keeps the brackets and a comma-space separator, so entries 7|2 and 9|0
        // become ["7|2", "9|0"] with their quotes. The raw body is parsed by hand: on code "0" the
        // server's msg is toasted and the screen closes, and a body that is not valid JSON is only
        // logged.
        Log.e("str_list_good4",list.toString());
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.cancelOrder");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("orderId", order_id);
        params.put("orderGoods", list.toString());
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObjectNoCircle(ZTSheQuOderDetialActivity.this, KeyConstants.str_common_url, params, "取消订单");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String Object) {
                JSONObject obj;
                try {
                    obj = new JSONObject(Object);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String msg = obj.getString("msg");
                        ToastUtil.show(ZTSheQuOderDetialActivity.this, msg);
                        finish();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
    /**
     * The restock popup most recently shown; click_buhuo dismisses it after a successful request.
     */
    private PopupWindow mPopupWindowRfundReason;
    /**
     * Quantity counter shared by the restock popup's buttons. As a field it keeps its last value
     * between popups, and the request sends the text field's content, not this value.
     */
    int num = 1;

    //根据选中的商品重新计算总价和调整价格
    public void check_num() {
        // Rebuilds list and the totals from scratch on every call. Each checked item contributes
        // its price times its number, rounded half-up to two places and stored with setTotalPrice.
        // Example: "12.50" x 3 = 37.5 and "4.99" x 2 = 9.98 give a total of 47.48, and against
        // original "50.00" an adjustment of -2.52. With nothing checked, the labels keep the reset
        // values set here.
        adjustment_price = 0.0;
        total_price = 0.0;
        list_map_no_check.clear();
        list.clear();
        changeTatalPrice.setText("¥0.00");
        adjustmentTv.setText("调整价格:¥" + original_price);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChecked() == true) {
                list.add("\"" + data.get(i).getId() + "|" + String.valueOf(data.get(i).getNumber()) + "\"");
                String checked_price = data.get(i).getGoodsPrice();
                String checked_num = String.valueOf(data.get(i).getNumber());
                Double total_good = Double.valueOf(checked_price) * Double.valueOf(checked_num);
                double f3_total_good = new BigDecimal(String.valueOf(total_good)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                data.get(i).setTotalPrice(String.valueOf(f3_total_good));
                Log.e("商品" + i, data.get(i).getTotalPrice());
                // The running total is rounded again after each addition, so double error does not
                // build up in the label or in adjustment_price.
                total_price = total_price + Double.valueOf(data.get(i).getTotalPrice());
                total_price = new BigDecimal(String.valueOf(total_price)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                adjustment_price = total_price;
                changeTatalPrice.setText("¥" + total_price);
                // The adjustment label shows the checked total minus the original amount, rounded
                // half-up to two places.
                Double diao = total_price - Double.valueOf(original_price);
                double f3 = new BigDecimal(String.valueOf(diao)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                adjustmentTv.setText("调整价格：¥" + f3);
            } else {
                // Unchecked items are still listed, with number 0.
                list.add("\"" + data.get(i).getId() + "|0\"");
            }
        }
    }

    /**
     * Snapshot of the row whose restock label was tapped, handed across the thread hop to
     * mHandler.
     */
    String getGoodsId = "";
    String getGoodsPrice = "";
    String getGoodsThumb = "";
    String getGoodsName = "";
    /**
     * Status string from the order info; onclick chooses between the two confirm requests by it.
     */
    private String orderStatus = "";

    /**
     * Created on the thread that constructs the activity, so handleMessage runs on the main
     * looper. Message what=1 opens the restock popup with the saved row fields and the current
     * wallet_user.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    popwindow(getGoodsId, getGoodsName, getGoodsPrice, getGoodsThumb, wallet_user);
                    break;
            }
        }
    };

    /**
     * Builds and shows the centred restock popup for one item, with its image, name, cost price
     * and available balance. It wires the wallet checkbox, the quick-quantity and plus/minus
     * buttons, and the submit button that calls click_buhuo. The self parameter is not read; the
     * balance text comes from the wallet_user field.
     */
    public void popwindow(final String good_id, String good_name, String goodprice, String logo, String self) {
        View popupWindowView = LayoutInflater.from(ZTSheQuOderDetialActivity.this).inflate(R.layout.meijiutuan_buhuo_goods, null);
        ImageView iv_logo = (ImageView) popupWindowView.findViewById(R.id.shetuan_iv_good_buhuo);
        TextView pop_good_name = (TextView) popupWindowView.findViewById(R.id.shetuan_good_item_tv_name_goods_buhuo);
        TextView tv_price = (TextView) popupWindowView.findViewById(R.id.good_sure_order_price_buhuo);
        TextView tv_use_yue = (TextView) popupWindowView.findViewById(R.id.tv_use_yue);
        CheckBox check_use_yue = (CheckBox) popupWindowView.findViewById(R.id.check_use_yue);
        // isWallet starts from the checkbox's inflated state and then follows its toggles, so
        // click_buhuo receives either "1" or "0".
        isWallet = check_use_yue.isChecked() ? "1" : "0";
        tv_use_yue.setText("可用余额：￥" + wallet_user);
        check_use_yue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isWallet = "1";
                } else {
                    isWallet = "0";
                }
            }
        });
        final EditText editText = (EditText) popupWindowView.findViewById(R.id.etAmount_pop);
        Glide.with(ZTSheQuOderDetialActivity.this).load(logo).bitmapTransform(new RoundedCornersTransformation(ZTSheQuOderDetialActivity.this, 0, 0, RoundedCornersTransformation.CornerType.ALL)).into(iv_logo);
        pop_good_name.setText(good_name);
        tv_price.setText("进货价:￥" + goodprice);
        TextView pop_buhuo_click = (TextView) popupWindowView.findViewById(R.id.pop_buhuo_click);
        pop_buhuo_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever text the quantity field holds, so a typed value, even an empty
                // one, goes out as is.
                click_buhuo(good_id, editText.getText().toString(), isWallet);
            }
        });

        //选择框
        popupWindowView.findViewById(R.id.pop_bug1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quick buttons set the counter and the field together, so plus and minus
                // continue from the picked value.
                num = 1;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.pop_bug2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 2;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.pop_bug3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 3;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.pop_bug4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth quick button sets 5.
                num = 5;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.btnIncrease_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.btnDecrease_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (num > 1) {
                    num--;
                    editText.setText(String.valueOf(num));
                }
            }
        });
        // Passing true makes the popup focusable, so its EditText can take keyboard input.
        mPopupWindowRfundReason = new PopupWindow(popupWindowView,
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowRfundReason.setTouchable(true);
        mPopupWindowRfundReason.setOutsideTouchable(false);
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the activity window to half opacity while the popup is up. popupDismissListener
        // restores full opacity on every dismissal, whether it comes from click_buhuo or
        // elsewhere.
        backgroundAlpha(0.5f);
        mPopupWindowRfundReason.showAtLocation(popupWindowView, Gravity.CENTER, 0, 0);
        mPopupWindowRfundReason.setOnDismissListener(new popupDismissListener());
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The change takes effect only when the modified attributes are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Balance text from the order info. A successful restock replaces it with the returned wallet
     * value, so the next popup shows the updated balance.
     */
    private String wallet_user = "";
    private String isWallet = "0";

    /**
     * Posts Shop.replenishment with the distributor goods id, the quantity text and the wallet
     * flag. On code "0" it updates wallet_user, dismisses the popup and toasts the server's msg.
     */
    public void click_buhuo(String good_id, String num, String buhuo) {
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.replenishment");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("distributorGoodsId", good_id);
        params.put("number", num);
        params.put("isWallet", buhuo);
        okgo okGoRequest = new okgo<>();
        okGoRequest.okgohttpObjectNoCircle(ZTSheQuOderDetialActivity.this, KeyConstants.str_common_url, params, "确认补货");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String Object) {
                JSONObject obj;
                JSONObject obj_data;
                try {
                    obj = new JSONObject(Object);
                    String code = obj.getString("code");
                    // data is parsed before code is checked, so a response whose data is not a
                    // JSON object ends in the catch block with nothing shown.
                    String data = obj.getString("data");
                    obj_data = new JSONObject(data);
                    Log.w("State", code + "/");
                    if ("0".equals(code.trim())) {
                        String wallet = obj_data.getString("wallet");
                        Log.w("wallet", wallet + "/");
                        wallet_user = wallet;
                        String msg = obj.getString("msg");
                        mPopupWindowRfundReason.dismiss();
                        ToastUtil.show(ZTSheQuOderDetialActivity.this, msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
    //确认订单 更改和取消订单
    private SureOrderActivity menuWindow;

    /**
     * Shows the order menu at the bottom of the view with id vvv, passing itemsOnClick as its
     * click listener.
     */
    private void updatehead() {
        menuWindow = new SureOrderActivity(ZTSheQuOderDetialActivity.this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) ZTSheQuOderDetialActivity.this.findViewById(R.id.vvv), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu is dismissed before dispatch, so any item click closes it; only
            // tuichu_queding goes on to cancleOrder.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.tuichu_queding:
                    cancleOrder();
                    break;
                default:
                    break;
            }
        }
    };
}
