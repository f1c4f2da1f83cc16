/*
 * Shows one order's details and lets the user confirm or edit it, with a separate restock flow.
 * onCreate checks for a session and calls shetuanOrder, which loads the order through
 * Shop.getOrderInfo, fills the header views and hands the goods list to MesAdapter. Rows write
 * checked state and quantity straight into the shared data items and call check_num, which
 * rebuilds the list of "id|number" entries and the price totals. The confirm button then submits
 * that list through editextDate or editextDate2, chosen by the cached "dingdan_qubie_shetuan"
 * mode. A row's restock button stores that row's goods fields, then posts to mHandler, which opens
 * the popup that calls click_buhuo.
 */
package com.example.hp.cloudbying.owner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.owner.JavaBean.SureOrdetMessagesJb;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.DZTAndSHJB;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FwActivity extends AppCompatActivity {

    @BindView(R.id.refund_tv_name_goods_1_refund_detial)
    TextView refundTvNameGoods1RefundDetial;
    @BindView(R.id.shetuan_iv_good)
    ImageView shetuanIvGood;
    @BindView(R.id.shetuan_check_good_rvb_company_eveything)
    CheckBox shetuanCheckGoodRvbCompanyEveything;
    @BindView(R.id.goods_sure_tv_number)
    TextView goodsSureTvNumber;
    @BindView(R.id.sehtuan_order_good_list)
    CustomListView sehtuanOrderGoodList;
    @BindView(R.id.rr_try)
    RelativeLayout rrTry;
    @BindView(R.id.shehui_fenxiang)
    ImageView shehuiFenxiang;
    @BindView(R.id.shehui_order_text)
    TextView shehuiOrderText;
    @BindView(R.id.shehui_order_id)
    TextView shehuiOrderId;
    @BindView(R.id.shequ_heji)
    TextView shequHeji;
    @BindView(R.id.yuan_heji)
    TextView yuanHeji;
    @BindView(R.id.user_address_site)
    TextView userAddressSite;
    @BindView(R.id.user_tel_and_name)
    TextView userTelAndName;
    @BindView(R.id.peisong_mothed_tv)
    TextView peisongMothedTv;
    @BindView(R.id.create_mothed_tv)
    TextView createMothedTv;
    @BindView(R.id.pay_mothed_tv)
    TextView payMothedTv;
    @BindView(R.id.shehui_fanhui_xiugai)
    RelativeLayout shehuiFanhuiXiugai;
    @BindView(R.id.shehui_biaoti)
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_title_top_bg)
    RelativeLayout shehuiTitleTopBg;
    @BindView(R.id.jia_order_sure)
    ImageView jiaOrderSure;
    @BindView(R.id.shehui_youshangjiao)
    TextView shehuiYoushangjiao;
    @BindView(R.id.sure_order_tv_sure)
    TextView sureOrderTvSure;
    @BindView(R.id.adjustment_tv)
    TextView adjustmentTv;
    @BindView(R.id.change_tatal_price)
    TextView changeTatalPrice;
    /**
     * Cache read for two keys: "dingdan" decides whether the confirm button is shown, and
     * "dingdan_qubie_shetuan" ("1", "2" or "3") selects row controls and the confirm request.
     */
    private ACache aCache;
    /**
     * Order id taken from the launching intent and sent as orderId in both the load request and
     * the edit requests; getStringExtra gives null if the extra is absent.
     */
    String order_id = "";
    //原总价格
    private String original_price = "";
    //调整价格
    private Double adjustment_price = 0.0;

    //调整价格的总和
    private Double total_price = 0.0;

    /**
     * Replaced by the server's goods list in shetuanOrder; the adapter reads this field on every
     * call and row handlers mutate its items in place, so check_num always sees the on-screen
     * state.
     */
    List<SureOrdetMessagesJb.DataBean.GoodsListBean> data = new ArrayList<>();
    /**
     * Only cleared at the start of check_num; nothing in this class adds to it.
     */
    List<Map<String, String>> list_map_no_check = new ArrayList<>();
    /**
     * Created anew on each successful order load.
     */
    private MesAdapter mesAdapter;
    //拼接
    List<String> list = new ArrayList<>();

    boolean boo_right_top = false;
    /**
     * Hand-off slots filled by a row's restock click and read by mHandler when it opens the popup,
     * since the handler message carries no goods data.
     */
    String getGoodsId = "";
    String getGoodsPrice = "";
    String getGoodsThumb = "";
    String getGoodsName = "";


    public ProgressDialogUtil progressDialogUtil = null;
    /**
     * The current restock popup; each popwindow call replaces it and click_buhuo dismisses it
     * after a successful submit.
     */
    private PopupWindow mPopupWindowRfundReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views cannot be
        // found and the setText on the next lines would hit null fields.
        setContentView(R.layout.activity_she_qu_oder_detial);
        aCache = ACache.get(this);
        ButterKnife.bind(this);
        shehuiBiaoti.setText("订单详情");
        //判断是否显示
        if ("2".equals(aCache.getAsString("dingdan"))) {
            // Only made visible here; for any other "dingdan" value the button keeps the
            // visibility set in the layout.
            sureOrderTvSure.setVisibility(View.VISIBLE);
        }
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");

        // A non-empty session loads the order; an empty one closes this screen and opens login
        // instead. A null session is not equal to "" and so takes the load path.
        if (!"".equals(HawkUtil.getInstance().getSetUserSession_intent().getSession())) {
            shetuanOrder();
        } else {
            finish();
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    /**
     * Back closes the screen; the confirm button dispatches on the cached mode.
     */
    @OnClick({R.id.shehui_fanhui_xiugai, R.id.sure_order_tv_sure})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
            case R.id.sure_order_tv_sure:
                // Mode 1 is the editable mode: the chosen goods total must not exceed the original
                // amount before shop.editOrderGoods is sent.
                if ("1".equals(aCache.getAsString("dingdan_qubie_shetuan"))) {
                    // original_price comes from the loaded order's oldAmount, so this branch
                    // does nothing until shetuanOrder has succeeded.
                    if ("".equals(original_price)) {
                        break;
                    }
                    BigDecimal bigDecimal = new BigDecimal(original_price);
                    // compareTo gives -1 when the original is smaller. With original "50" and a
                    // checked total of 60.0 the result is -1, so only the toast shows; a total of
                    // 50.0 gives 0 and submits. Before any row change adjustment_price is still
                    // 0.0, so this passes and the full goods list from shetuanOrder is sent.
                    int result = bigDecimal.compareTo(BigDecimal.valueOf(adjustment_price));
                    if (-1 == result) {
                        ToastUtil.show(this, "调整金额不能超出原始金额");
                        break;
                    } else {
                        editextDate();
                    }

                } else if ("2".equals(aCache.getAsString("dingdan_qubie_shetuan"))) {
                    // Modes 2 and 3 skip the price check and use shop.editOrderGoodsAgain.
                    editextDate2();
                } else if ("3".equals(aCache.getAsString("dingdan_qubie_shetuan"))) {
                    editextDate2();
                }
                break;
        }
    }

    //社团得订单详情
    public void shetuanOrder() {
        // Loads the order and rebuilds the whole screen from it; nothing is shown until the
        // response callback runs.
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.getOrderInfo");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("orderId", order_id);
        okgo<SureOrdetMessagesJb> okGoRequest = new okgo();
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, SureOrdetMessagesJb.class, "社团订单详情");
        okGoRequest.callBack(new Cc<SureOrdetMessagesJb>() {
            @Override
            public void CallBack(SureOrdetMessagesJb tClass) {
                // Only code 0 updates the views; any other code leaves the screen as laid out,
                // with original_price still "".
                if (tClass.getCode() == 0) {
                    shehuiOrderId.setText("订单号:" + tClass.getData().getOrderInfo().getPaySn());
                    shehuiOrderText.setText(tClass.getData().getOrderInfo().getOrderStatusText());
                    //原合计
                    yuanHeji.setText("原合计:¥" + tClass.getData().getOrderInfo().getOldAmount());
                    peisongMothedTv.setText(tClass.getData().getOrderInfo().getPostTypeText());
                    userTelAndName.setText(tClass.getData().getOrderInfo().getUserName() + "  " + tClass.getData().getOrderInfo().getMobile());
                    // Stored as a string because onclick and check_num parse it with new
                    // BigDecimal, so it has to be a plain decimal text.
                    original_price = tClass.getData().getOrderInfo().getOldAmount();
                    changeTatalPrice.setText("¥" + tClass.getData().getOrderInfo().getOldAmount());
                    payMothedTv.setText(tClass.getData().getOrderInfo().getPayTypeText().toString());
                    createMothedTv.setText(tClass.getData().getOrderInfo().getCreateTime().toString());
                    Log.e("orderstatus", tClass.getData().getOrderInfo().getOrderStatus());
                    Log.e("posttype", tClass.getData().getOrderInfo().getPostType());
                    //状态为4时按配送方式显示完成收货或完成自提
                    if ("2".equals(tClass.getData().getOrderInfo().getOrderStatus())) {
                        sureOrderTvSure.setText("确认订单");
                    } else if ("4".equals(tClass.getData().getOrderInfo().getOrderStatus())) {
                        if ("1".equals(tClass.getData().getOrderInfo().getPostType())) {
                            sureOrderTvSure.setText("完成收货");
                        } else if ("4".equals(tClass.getData().getOrderInfo().getPostType())) {
                            sureOrderTvSure.setText("完成自提");
                        } else {
                            sureOrderTvSure.setText("确认订单");
                        }
                    } else {
                        sureOrderTvSure.setText("确认订单");
                    }
                    // The delivery address only applies to post type "1"; other post types hide
                    // the line.
                    if ("1".equals(tClass.getData().getOrderInfo().getPostType())) {
                        userAddressSite.setVisibility(View.VISIBLE);
                        userAddressSite.setText(tClass.getData().getOrderInfo().getUserSite());
                    } else {
                        userAddressSite.setVisibility(View.GONE);
                    }
                    // The old list object is emptied before the field is pointed at the new server
                    // list.
                    data.clear();
                    mesAdapter = new MesAdapter();
                    data = tClass.getData().getGoodsList();
                    //准备拼接数组
                    list.clear();
                    for (int i = 0; i < data.size(); i++) {
                        // Seeds the submit list with every goods item, checked or not, as a quoted
                        // "id|number" entry; id 12 with number 3 becomes "12|3" in quotes. A
                        // confirm without touching any row therefore sends all goods.
                        list.add("\"" + data.get(i).getId() + "|" + String.valueOf(data.get(i).getNumber()) + "\"");
                    }
                    // Setting the adapter after data holds the new list makes the first draw show
                    // the loaded goods.
                    sehtuanOrderGoodList.setAdapter(mesAdapter);
                    mesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads the outer data field directly, so replacing that field is enough to change what it
     * shows.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused when Android passes a convertView; everything below is reset per
                // position so reused rows show the right goods.
                convertView = getLayoutInflater().inflate(R.layout.commtiny_sure_order_goods_item_adapter, null);
            }
            ImageView good_iv = (ImageView) convertView.findViewById(R.id.shetuan_iv_good);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.shetuan_check_good_rvb_adapter);
            // A TextView in the shared row layout (ZTSheQuOderDetialActivity writes into it); only shown or hidden here.
            View meijiutuan_biaoqian_sure_order_iv = convertView.findViewById(R.id.meijiutuan_biaoqian_sure_order_iv);
            final TextView shetuan_good_item_tv_name_goods = (TextView) convertView.findViewById(R.id.shetuan_good_item_tv_name_goods);
            // The listener is set before setChecked, so on a reused row whose box state differs,
            // setChecked fires it for this position. It then stores the same value and runs
            // check_num, which rebuilds the submit list from checked items only.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        data.get(position).setChecked(true);
                    } else {
                        data.get(position).setChecked(false);
                    }
                    check_num();
                }
            });
            // 勾选状态取当前行的商品
            checkBox.setChecked(data.get(position).getChecked());

            TextView tv_buhuo = (TextView) convertView.findViewById(R.id.meijiutuan_good_buhuo);
            // Goods with cate id "1" get the tag; their restock button appears only in mode 1.
            if ("1".equals(data.get(position).getCateId())) {
                meijiutuan_biaoqian_sure_order_iv.setVisibility(View.VISIBLE);
                //显示补货判断
                if ("1".equals(aCache.getAsString("dingdan_qubie_shetuan"))) {
                    tv_buhuo.setVisibility(View.VISIBLE);
                }

            } else {
                meijiutuan_biaoqian_sure_order_iv.setVisibility(View.GONE);
                tv_buhuo.setVisibility(View.GONE);
            }

            final TextView tv = (TextView) convertView.findViewById(R.id.good_sure_order_price);
            tv.setText("¥" + data.get(position).getGoodsPrice());
            final TextView tv_number = (TextView) convertView.findViewById(R.id.goods_sure_tv_number);
            tv_number.setText("x" + data.get(position).getNumber());
            shetuan_good_item_tv_name_goods.setText(data.get(position).getGoodsName());
            // Radius and margin 0 give square corners.
            Glide.with(FwActivity.this).load(data.get(position).getGoodsThumb())
                    .bitmapTransform(new RoundedCornersTransformation(FwActivity.this, 0, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(good_iv);

            //点击加号
            ImageView jia = (ImageView) convertView.findViewById(R.id.jia_order_sure);
            ImageView jian = (ImageView) convertView.findViewById(R.id.jian_order_sure);
            // The checkbox and the plus and minus buttons exist only in mode 1, so in modes 2 and
            // 3 rows cannot change the submit list.
            if ("1".equals(aCache.getAsString("dingdan_qubie_shetuan"))) {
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
                public void onClick(View view) {
                    // Increases with no upper bound, then updates both the row text and the item
                    // before check_num recomputes the totals.
                    int number = data.get(position).getNumber();
                    number++;
                    tv_number.setText("x" + number);
                    data.get(position).setNumber(number);
                    check_num();
                }
            });
            //点击减号
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int number = data.get(position).getNumber();
                    // The quantity never drops below 1; a press at 1 changes nothing and does not
                    // recalculate.
                    if (number > 1) {
                        number--;
                        tv_number.setText("x" + number);
                        data.get(position).setNumber(number);
                        check_num();
                    }
                }
            });
            tv_buhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击补货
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
                    // The worker thread only sends the message; the popup itself is built in
                    // mHandler.
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }
            });
            return convertView;
        }
    }

    //检查是否是选中的状态
    public void check_num() {
        // Recomputes the submit list and totals from checked items only. With original "100", item
        // A at "12.5" x2 (25.0) and item B at "10" x1 checked, total_price is 35.0,
        // adjustment_price 35.0 and the label shows "调整价格：¥-65.0". With nothing checked the list
        // stays empty, the total shows "¥0.00" and the label shows the original amount.
        adjustment_price = 0.0;
        total_price = 0.0;
        list_map_no_check.clear();
        //清空集合list
        list.clear();
        changeTatalPrice.setText("¥0.00");
        adjustmentTv.setText("调整价格:¥" + original_price);
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getChecked()) {
                list.add("\"" + data.get(i).getId() + "|" + String.valueOf(data.get(i).getNumber()) + "\"");
                String checked_price = data.get(i).getGoodsPrice();
                String checked_num = String.valueOf(data.get(i).getNumber());
                //单item的价格
                Double total_good = new BigDecimal(checked_price).multiply(new BigDecimal(checked_num)).doubleValue();
                // The line total is written back into the item and read again on the next line to
                // add into the running sum.
                data.get(i).setTotalPrice(String.valueOf(total_good));
                total_price = BigDecimal.valueOf(total_price).add(new BigDecimal(data.get(i).getTotalPrice())).doubleValue();
                // Holds the checked goods sum itself, not the difference, which is what onclick
                // compares against original_price.
                adjustment_price = total_price;
                // Amounts are added as decimals, then printed as doubles without fixed decimals,
                // so 37.5 shows as "¥37.5", not "¥37.50".
                changeTatalPrice.setText("¥" + total_price);
                // The difference against the original is only displayed; it is not kept for the
                // submit.
                Double tiaozheng = BigDecimal.valueOf(total_price).subtract(new BigDecimal(original_price)).doubleValue();
                adjustmentTv.setText("调整价格：¥" + tiaozheng);
            }


        }
    }

    /**
     * Builds and shows the restock popup for one goods id; the name, price and logo are only
     * displayed.
     */
    public void popwindow(final String str_id, String good_name, String price, String good_logo) {
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.meijiutuan_buhuo_goods, null);
        ImageView iv_logo = (ImageView) popupWindowView.findViewById(R.id.shetuan_iv_good_buhuo);
        TextView pop_good_name = (TextView) popupWindowView.findViewById(R.id.shetuan_good_item_tv_name_goods_buhuo);
        TextView tv_price = (TextView) popupWindowView.findViewById(R.id.good_sure_order_price_buhuo);
        final EditText editText = (EditText) popupWindowView.findViewById(R.id.etAmount_pop);
        Glide.with(this).load(good_logo)
                .bitmapTransform(new RoundedCornersTransformation(this, 0, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(iv_logo);
        pop_good_name.setText(good_name);
        tv_price.setText("进货价:" + price);
        TextView pop_buhuo_click = (TextView) popupWindowView.findViewById(R.id.pop_buhuo_click);
        pop_buhuo_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the EditText text as is, so a typed value goes out unchanged and need not
                // match num.
                click_buhuo(str_id, editText.getText().toString());
            }
        });
        popupWindowView.findViewById(R.id.pop_bug1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preset buttons set num to 1, 2, 3 or 5 and copy it into the field, so later
                // plus and minus presses continue from the preset.
                num = 1;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.pop_bug2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 2;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.pop_bug3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 3;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.pop_bug4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 5;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.btnIncrease_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // num is a field, so its value carries over from the previous popup; nothing here
                // resets it when a new popup opens.
                num += 1;
                editText.setText(String.valueOf(num));
            }
        });
        popupWindowView.findViewById(R.id.btnDecrease_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 1, the same floor as the row quantity buttons.
                if (num > 1) {
                    num -= 1;
                    editText.setText(String.valueOf(num));
                }

            }
        });
        // The fourth argument makes the popup focusable, so the EditText can receive keyboard
        // input.
        mPopupWindowRfundReason = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowRfundReason.setTouchable(true);
        mPopupWindowRfundReason.setOutsideTouchable(false);
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the activity window before showing; the dismiss listener restores full opacity when
        // the popup closes.
        backgroundAlpha(0.5f);
        // 显示PopupWindow
        mPopupWindowRfundReason.showAtLocation(popupWindowView, Gravity.CENTER, 0, 0);
        //当popupWindow销毁的时候 设置背景为透明，当弹窗的时候 设置背景色为灰色
        mPopupWindowRfundReason.setOnDismissListener(new popupDismissListener());


    }

    /**
     * Quantity shared by every restock popup; starts at 1.
     */
    int num = 1;

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of a single view.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores alpha 1 on dismissal, which undoes the 0.5 dim from popwindow.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    //修改订单得接口(社团)
    public void editextDate() {
        //判断list不能为空
        if (list.size() == 0) {
            // An empty list means no goods are checked after check_num; no request is sent.
            ToastUtil.show(this, "请选择商品");
            return;
        } else {
            Log.e(" 数组", list.toString());
            Log.e(" 数组_item", list.get(0));
            Log.e(" orderId", order_id);
            // Joins the quoted entries with commas, so ["\"12|3\"", "\"15|1\""] becomes
            // "12|3","15|1"; a single entry is sent alone with no comma.
            if (list.size() > 1) {
                String str = list.get(0) + ",";
                for (int i = 1; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        str = str + list.get(i);
                    } else {
                        str = str + list.get(i) + ",";
                    }
                }
                Map<String, String> params = new HashMap<>();
                // Mode 1 edit request carrying the chosen goods and quantities.
                params.put("method", "shop.editOrderGoods");
                params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                params.put("orderId", order_id);
                params.put("orderGoods", str);
                okgo<DZTAndSHJB> okGoRequest = new okgo();
                okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, DZTAndSHJB.class, "编辑订单确认接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        // Only code 0 closes the screen with a success toast; any other code
                        // leaves it open without a message.
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(FwActivity.this, "确认订单成功");
                            finish();
                        }

                    }
                });

            } else if (list.size() == 1) {
                String str = list.get(0);
                Log.e(" str", str);
                Map<String, String> params = new HashMap<>();
                params.put("method", "shop.editOrderGoods");
                params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                params.put("orderId", order_id);
                params.put("orderGoods", str);
                okgo<DZTAndSHJB> okGoRequest = new okgo();
                okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, DZTAndSHJB.class, "编辑订单确认接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(FwActivity.this, "确认订单成功");
                            finish();
                        }

                    }
                });

            }


        }
    }


    //自提或收货接口
    public void editextDate2() {
        //判断list不能为空
        if (list.size() == 0) {
            // Same empty check as editextDate, for modes 2 and 3.
            ToastUtil.show(this, "请选择商品");
            return;
        } else {
            Log.e(" 数组", list.toString());
            Log.e(" 数组_item", list.get(0));
            Log.e(" orderId", order_id);
            // Same comma joining as editextDate.
            if (list.size() > 1) {
                String str = list.get(0) + ",";
                for (int i = 1; i < list.size(); i++) {
                    if (i == list.size() - 1) {
                        str = str + list.get(i);
                    } else {
                        str = str + list.get(i) + ",";
                    }
                }
                Map<String, String> params = new HashMap<>();
                // Only the method differs from editextDate; the parameters and the handling of the
                // result are the same.
                params.put("method", "shop.editOrderGoodsAgain");
                params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                params.put("orderId", order_id);
                params.put("orderGoods", str);
                okgo<DZTAndSHJB> okGoRequest = new okgo();
                okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, DZTAndSHJB.class, "自提或收货接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        // A failed response leaves the screen open with no toast.
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(FwActivity.this, "确认订单成功");
                            finish();
                        }

                    }
                });

            } else if (list.size() == 1) {
                String str = list.get(0);
                Log.e(" str", str);
                Map<String, String> params = new HashMap<>();
                params.put("method", "shop.editOrderGoodsAgain");
                params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
                params.put("orderId", order_id);
                params.put("orderGoods", str);
                okgo<DZTAndSHJB> okGoRequest = new okgo();
                okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, DZTAndSHJB.class, "自提或收货接口");
                okGoRequest.callBack(new Cc<DZTAndSHJB>() {
                    @Override
                    public void CallBack(DZTAndSHJB tClass) {
                        if (tClass.getCode() == 0) {
                            ToastUtil.show(FwActivity.this, "确认订单成功");
                            finish();
                        }

                    }
                });

            }


        }
    }

    //补货接口
    public void click_buhuo(String good_id, String num) {
        // Submits a restock for the goods id, with the quantity string exactly as taken from the
        // popup field.
        Map<String, String> params = new HashMap<>();
        params.put("method", "Shop.replenishment");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("distributorGoodsId", good_id);
        params.put("number", num);
        okgo<DZTAndSHJB> okGoRequest = new okgo();
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, DZTAndSHJB.class, "确认补货");
        okGoRequest.callBack(new Cc<DZTAndSHJB>() {
            @Override
            public void CallBack(DZTAndSHJB tClass) {
                if (tClass.getCode() == 0) {
                    // The popup stays open on a non-zero code, so the user can change the quantity
                    // and submit again.
                    mPopupWindowRfundReason.dismiss();
                    ToastUtil.show(FwActivity.this, "补货提交成功");


                }

            }
        });


    }


    /**
     * Created with the no-argument constructor while the activity is built, so it runs
     * handleMessage on that thread's looper. what 1 opens the restock popup from the stored goods
     * fields; other values are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    popwindow(getGoodsId, getGoodsName, getGoodsPrice, getGoodsThumb);
                    break;
            }
        }
    };
}
