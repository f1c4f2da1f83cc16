/*
 * Shows one shop order's details from a single server request. The order id is read from ACache
 * under "xinxi_ID", sent through the okgo wrapper, and the parsed reply fills the page in one
 * callback. That callback picks a progress strip by order type and an action panel by show status,
 * fills the goods list through MesAdapter, and sets the totals and the receiver block. Action
 * buttons call dingdan_shanchu, dingdan_shouhuo or dingdan_cancle, which post the same order id
 * with statusSetting type 1, 2 or 3 and finish the page when the reply's code is "0". Other
 * screens get their input through ACache keys or Intent extras written just before they are
 * started.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.dingdan_vo.dingdan_xiangqing_xianshi_vo;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_zhifu_MainActivity;
import com.example.hp.cloudbying.owner.utils.MyListView;
import com.example.hp.cloudbying.refund.RefunMoneyActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound fields are filled by ButterKnife in onCreate, so they are null until bind runs and must
 * not be touched before it.
 */
public class OrderDetialActivity extends AppCompatActivity {

    /**
     * Back area on the title bar; onclick finishes the page when it is tapped.
     */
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

    @BindView(R.id.xiangqing_xianshi_tu)
    ImageView xiangqingXianshiTu;

    @BindView(R.id.xq_yi_er)
    RelativeLayout xqYiEr;
    @BindView(R.id.xq_er_yi)
    RelativeLayout xqErYi;
    @BindView(R.id.xq_er_yi_san_er)
    TextView xqErYiSanEr;

    @BindView(R.id.xq_er_yi_er_er)
    TextView xqErYiErEr;

    @BindView(R.id.xq_er_yi_er_yi)
    TextView xqErYiErYi;


    @BindView(R.id.xq_er_yi_san_yi)
    TextView xqErYiSanYi;

    @BindView(R.id.xq_er_yi_yi)
    RelativeLayout xqErYiYi;

    @BindView(R.id.xq_er_yi_san)
    RelativeLayout xqErYiSan;

    @BindView(R.id.xq_shenqing)
    TextView xqShenqing;

    @BindView(R.id.bianhao_yi_new)
    TextView bianhaoYiNew;

    @BindView(R.id.xiangqing_heji_zhi_new)
    TextView xiangqingHejiZhiNew;

    @BindView(R.id.xiangqing_yunfei_zhi_new)
    TextView xiangqingYunfeiZhiNew;

    @BindView(R.id.xiangqing_jine_zhi_new)
    TextView xiangqingJineZhiNew;

    @BindView(R.id.xiangqing_jine_new)
    TextView xiangqingJineNew;

    @BindView(R.id.beizhu_xianshi_new)
    TextView beizhuXianshiNew;

    @BindView(R.id.xiangqing_youhui_zhi_new)
    TextView xiangqingYouhuiZhiNew;

    @BindView(R.id.yuouhui_text)
    TextView yuouhuiText;
    @BindView(R.id.xq_zhifu_new)
    RelativeLayout xqZhifuNew;
    @BindView(R.id.jine_si_new)
    RelativeLayout jineSiNew;
    @BindView(R.id.jine_er_new)
    RelativeLayout jineErNew;

    @BindView(R.id.shang_tu)
    ImageView shangTu;
    @BindView(R.id.shang_mingzi)
    TextView shangMingzi;
    @BindView(R.id.shang_shouji)
    TextView shangShouji;
    @BindView(R.id.shang_dizhi_xianshi)
    TextView shangDizhiXianshi;

    @BindView(R.id.list_xiangqing_view_new)
    MyListView listXiangqingViewNew;

    /**
     * Action panels, one per show status: 10 uses listWuDaifuNew, 20 listWuDaifaNew, 30
     * listWuDaishou and 40 listWuPingjia. The callback only makes one of them visible and never
     * hides the others, so their starting visibility comes from the layout.
     */
    @BindView(R.id.list_wu_daifu_new)
    RelativeLayout listWuDaifuNew;
    @BindView(R.id.list_wu_daifa_new)
    RelativeLayout listWuDaifaNew;
    @BindView(R.id.list_wu_daishou)
    RelativeLayout listWuDaishou;
    @BindView(R.id.list_wu_pingjia)
    RelativeLayout listWuPingjia;
    /**
     * Status banner text; the show-status 10 branch may write 已关闭 into it, and the later
     * dingdan_xiangqing_qubie check can write it again.
     */
    @BindView(R.id.tishi_order_new)
    TextView tishiOrderNew;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.create_order_time)
    TextView createOrderTime;
    @BindView(R.id.daifu_shanchu_new)
    TextView daifuShanchuNew;
    @BindView(R.id.daifu_fukuan_new)
    TextView daifuFukuanNew;
    @BindView(R.id.daifa_tuikuan_delete_new)
    TextView daifaTuikuanDeleteNew;
    @BindView(R.id.daishou_tuikuan)
    TextView daishouTuikuan;
    @BindView(R.id.daishou_queren)
    TextView daishouQueren;
    @BindView(R.id.daiping_tuikuan)
    TextView daipingTuikuan;
    @BindView(R.id.daiping_qupingjioa)
    TextView daipingQupingjioa;
    @BindView(R.id.view_red_title)
    View viewRedTitle;

    /**
     * Three progress strips: type1 has four steps, type2 five and type3 three. The callback shows
     * one strip, chosen by the order type, and paints its step images and texts.
     */
    @BindView(R.id.type_1)
    LinearLayout type1;
    /**
     * Balance row, shown only for type 3 orders; it holds the payment value prefixed with ￥.
     */
    @BindView(R.id.daifu_weikuan_ll)
    RelativeLayout daifuWeikuanLl;
    @BindView(R.id.diafu_weikuan_money)
    TextView diafuWeikuanMoney;
    @BindView(R.id.type_img_1_1)
    ImageView typeImg11;
    @BindView(R.id.type_img_1_2)
    ImageView typeImg12;
    @BindView(R.id.type_img_1_3)
    ImageView typeImg13;
    @BindView(R.id.type_img_1_4)
    ImageView typeImg14;
    @BindView(R.id.type_text_1_1)
    TextView typeText11;
    @BindView(R.id.type_text_1_2)
    TextView typeText12;
    @BindView(R.id.type_text_1_3)
    TextView typeText13;
    @BindView(R.id.type_text_1_4)
    TextView typeText14;
    @BindView(R.id.type_2)
    LinearLayout type2;
    @BindView(R.id.type_img_2_1)
    ImageView typeImg21;
    @BindView(R.id.type_img_2_2)
    ImageView typeImg22;
    @BindView(R.id.type_img_2_3)
    ImageView typeImg23;
    @BindView(R.id.type_img_2_4)
    ImageView typeImg24;
    @BindView(R.id.type_img_2_5)
    ImageView typeImg25;
    @BindView(R.id.type_text_2_1)
    TextView typeText21;
    @BindView(R.id.type_text_2_2)
    TextView typeText22;
    @BindView(R.id.type_text_2_3)
    TextView typeText23;
    @BindView(R.id.type_text_2_4)
    TextView typeText24;
    @BindView(R.id.type_text_2_5)
    TextView typeText25;
    @BindView(R.id.type_3)
    LinearLayout type3;
    @BindView(R.id.type_img_3_1)
    ImageView typeImg31;
    @BindView(R.id.type_img_3_2)
    ImageView typeImg32;
    @BindView(R.id.type_img_3_3)
    ImageView typeImg33;
    @BindView(R.id.type_text_3_1)
    TextView typeText31;
    @BindView(R.id.type_text_3_2)
    TextView typeText32;
    @BindView(R.id.type_text_3_3)
    TextView typeText33;
    /**
     * Refund button of the status-20 panel. It is shown only when the server's cancel text is
     * 申请退款, and it opens RefunMoneyActivity.
     */
    @BindView(R.id.daifa_tuikuan)
    TextView daifaTuikuan;
    @BindView(R.id.jjjj)
    LinearLayout jjjj;
    @BindView(R.id.jine_yunfei_new)
    RelativeLayout jineYunfeiNew;
    @BindView(R.id.jine_yi_new)
    RelativeLayout jineYiNew;
    private TextView xq_dianhua_zi;
    private MesAdapter adapter;
    /**
     * Goods rows for MesAdapter, one HashMap per order line. The list is cleared and refilled on
     * each detail reply, and both the adapter and the item click listener read it by position.
     */
    private ArrayList<HashMap<String, Object>> data;

    private ArrayList<HashMap<String, Object>> data2;

    private ACache aCache;

    private int BIJIAO=0;

    /**
     * Page counter; loadData sets it to 1 when it refreshes.
     */
    private int ye;

    /**
     * Holds the distributor's logo from the reply; the evaluation button writes the order's own
     * logo to ACache instead of this field.
     */
    private String pingjia_url = "";
    private String pingjia_ID = "";
    /**
     * Distributor name from the latest reply, passed as the Name extra when a goods row opens the
     * refund-kind screen.
     */
    private String Name = "";
    private String DIANHUA = "";
    private String panduan_leibie = "";
    private String ZHIFU_URL = "";

    //更新数据
    private static final int REFRESH_DATA_FINISH = 11;
    /**
     * Works out to 10, so the two handler messages stay distinct: loadData sends 11 for type 0 and
     * 10 for type 1.
     */
    private static final int LOAD_DATA_FINISH = REFRESH_DATA_FINISH - 1;
    private String cancleText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detial);
        ButterKnife.bind(this);
        viewRedTitle.setVisibility(View.GONE);
        shehuiBiaoti.setText("订单详情");
        // The cache must exist before xiangqing_shuju runs, because the request takes the order id
        // from it.
        aCache = ACache.get(this);

        // The row lists must be allocated before the reply callback clears and fills data.
        init_qing();
        xiangqing_shuju();


    }

    private void init_qing() {
        // Only data is filled later; data2 is allocated here and nowhere else.
        data = new ArrayList<HashMap<String, Object>>();
        data2 = new ArrayList<HashMap<String, Object>>();

    }


    @OnClick({R.id.shehui_fanhui_xiugai})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.shehui_fanhui_xiugai:
                finish();
                break;
        }
    }

    //订单详情数据
    public void xiangqing_shuju() {

        // Request parameters for the detail call: the method name, the user session from HawkUtil,
        // the order id, and two flags set to "1".
        Map<String, String> params = new HashMap<>();
        params.put("method", "OrderShop.detail");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        // The order id comes from the cache key xinxi_ID, which the opening screen must set. Every
        // action on this page reuses the same key.
        params.put("orderId", aCache.getAsString("xinxi_ID"));
        params.put("goods", "1");
        params.put("goodsRefund", "1");

        // A new okgo instance is made per request, and its callback is registered right after
        // okgo_http starts the call.
        final okgo okgo1 = new okgo<dingdan_xiangqing_xianshi_vo>();
        okgo1.okgo_http(this, KeyConstants.str_common_url, params, dingdan_xiangqing_xianshi_vo.class, "订单详情");
        okgo1.callBack(new Cc<dingdan_xiangqing_xianshi_vo>() {
            @Override
            public void CallBack(final dingdan_xiangqing_xianshi_vo tClass) {
                // Type 1 uses the four-step strip, type 3 the five-step strip with deposit labels,
                // and any other type the three-step strip. Within a strip, typeStatus n paints
                // step n red, the steps before it grey and the steps after it white, and turns
                // only step n's text red. For example, type 1 with status "3" gives grey, grey,
                // red, white. A status outside the strip's range leaves every image as the layout
                // set it.
                if ("1".equals(tClass.getData().getType())) {
                    type1.setVisibility(View.VISIBLE);
                    if ("1".equals(tClass.getData().getTypeStatus())) {
                        typeImg11.setImageResource(R.mipmap.red_selected);
                        typeImg12.setImageResource(R.mipmap.white_cricle);
                        typeImg13.setImageResource(R.mipmap.white_cricle);
                        typeImg14.setImageResource(R.mipmap.white_cricle);

                        typeText11.setTextColor(getResources().getColor(R.color.red));
                    }

                    if ("2".equals(tClass.getData().getTypeStatus())) {
                        typeImg11.setImageResource(R.mipmap.grey_selected);
                        typeImg12.setImageResource(R.mipmap.red_selected);
                        typeImg13.setImageResource(R.mipmap.white_cricle);
                        typeImg14.setImageResource(R.mipmap.white_cricle);

                        typeText12.setTextColor(getResources().getColor(R.color.red));
                    }

                    if ("3".equals(tClass.getData().getTypeStatus())) {
                        typeImg11.setImageResource(R.mipmap.grey_selected);
                        typeImg12.setImageResource(R.mipmap.grey_selected);
                        typeImg13.setImageResource(R.mipmap.red_selected);
                        typeImg14.setImageResource(R.mipmap.white_cricle);

                        typeText13.setTextColor(getResources().getColor(R.color.red));
                    }
                    if ("4".equals(tClass.getData().getTypeStatus())) {
                        typeImg11.setImageResource(R.mipmap.grey_selected);
                        typeImg12.setImageResource(R.mipmap.grey_selected);
                        typeImg13.setImageResource(R.mipmap.grey_selected);
                        typeImg14.setImageResource(R.mipmap.red_selected);

                        typeText14.setTextColor(getResources().getColor(R.color.red));
                    }
                } else if ("3".equals(tClass.getData().getType())) {
                    // Type 3 also shows the balance row with the payment value, and relabels the
                    // amount rows to 定金 and 优惠金额.
                    daifuWeikuanLl.setVisibility(View.VISIBLE);
                    diafuWeikuanMoney.setText("￥" + tClass.getData().getPayment());
                    type2.setVisibility(View.VISIBLE);
                    xiangqingJineNew.setText("定金");
                    yuouhuiText.setText("优惠金额");
                    if ("1".equals(tClass.getData().getTypeStatus())) {
                        typeImg21.setImageResource(R.mipmap.red_selected);
                        typeImg22.setImageResource(R.mipmap.white_cricle);
                        typeImg23.setImageResource(R.mipmap.white_cricle);
                        typeImg24.setImageResource(R.mipmap.white_cricle);
                        typeImg25.setImageResource(R.mipmap.white_cricle);

                        typeText21.setTextColor(getResources().getColor(R.color.red));
                    }

                    if ("2".equals(tClass.getData().getTypeStatus())) {
                        typeImg21.setImageResource(R.mipmap.grey_selected);
                        typeImg22.setImageResource(R.mipmap.red_selected);
                        typeImg23.setImageResource(R.mipmap.white_cricle);
                        typeImg24.setImageResource(R.mipmap.white_cricle);
                        typeImg25.setImageResource(R.mipmap.white_cricle);

                        typeText22.setTextColor(getResources().getColor(R.color.red));
                    }

                    if ("3".equals(tClass.getData().getTypeStatus())) {
                        typeImg21.setImageResource(R.mipmap.grey_selected);
                        typeImg22.setImageResource(R.mipmap.grey_selected);
                        typeImg23.setImageResource(R.mipmap.red_selected);
                        typeImg24.setImageResource(R.mipmap.white_cricle);
                        typeImg25.setImageResource(R.mipmap.white_cricle);

                        typeText23.setTextColor(getResources().getColor(R.color.red));
                    }
                    if ("4".equals(tClass.getData().getTypeStatus())) {
                        typeImg21.setImageResource(R.mipmap.grey_selected);
                        typeImg22.setImageResource(R.mipmap.grey_selected);
                        typeImg23.setImageResource(R.mipmap.grey_selected);
                        typeImg24.setImageResource(R.mipmap.red_selected);
                        typeImg25.setImageResource(R.mipmap.white_cricle);

                        typeText24.setTextColor(getResources().getColor(R.color.red));
                    }
                    if ("5".equals(tClass.getData().getTypeStatus())) {
                        typeImg21.setImageResource(R.mipmap.grey_selected);
                        typeImg22.setImageResource(R.mipmap.grey_selected);
                        typeImg23.setImageResource(R.mipmap.grey_selected);
                        typeImg24.setImageResource(R.mipmap.grey_selected);
                        typeImg25.setImageResource(R.mipmap.red_selected);

                        typeText25.setTextColor(getResources().getColor(R.color.red));
                    }
                } else {
                    // The fallback strip covers every type other than "1" and "3", including a
                    // null type.
                    type3.setVisibility(View.VISIBLE);
                    if ("1".equals(tClass.getData().getTypeStatus())) {
                        typeImg31.setImageResource(R.mipmap.red_selected);
                        typeImg32.setImageResource(R.mipmap.white_cricle);
                        typeImg33.setImageResource(R.mipmap.white_cricle);

                        typeText31.setTextColor(getResources().getColor(R.color.red));
                    }

                    if ("2".equals(tClass.getData().getTypeStatus())) {
                        typeImg31.setImageResource(R.mipmap.grey_selected);
                        typeImg32.setImageResource(R.mipmap.red_selected);
                        typeImg33.setImageResource(R.mipmap.white_cricle);

                        typeText32.setTextColor(getResources().getColor(R.color.red));
                    }

                    if ("3".equals(tClass.getData().getTypeStatus())) {
                        typeImg31.setImageResource(R.mipmap.grey_selected);
                        typeImg32.setImageResource(R.mipmap.grey_selected);
                        typeImg33.setImageResource(R.mipmap.red_selected);

                        typeText33.setTextColor(getResources().getColor(R.color.red));
                    }

                }
                // The creation time is shown as the server's text, whatever the show status is.
                createOrderTime.setText(tClass.getData().getCreate_time_text());

                // Show status 10 opens the unpaid panel with its delete-or-cancel button and its
                // pay button.
                if ("10".equals(tClass.getData().getShowStatus())) {
                    listWuDaifuNew.setVisibility(View.VISIBLE);
                    // Both values are in seconds. With autoCloseExpireTime 1700 and a current time
                    // of 1800, 1700 < 1800, so the banner reads 已关闭 and the pay button is hidden.
                    // The expiry must parse as an int, or parseInt throws.
                    long xianzai = System.currentTimeMillis() / 1000;
                    int qina = Integer.parseInt(String.valueOf(tClass.getData().getAutoCloseExpireTime()));
                    if (qina < xianzai) {
                        tishiOrderNew.setText("已关闭");
                        daifuFukuanNew.setVisibility(View.GONE);
                    }
                    // The server's cancel text picks the action: exactly 取消订单 cancels through
                    // dingdan_cancle, and any other text deletes through dingdan_shanchu.
                    daifuShanchuNew.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if("取消订单".equals(tClass.getData().getCancelText())){
                                dingdan_cancle(aCache.getAsString("xinxi_ID").toString());

                            }else {
                                dingdan_shanchu(aCache.getAsString("xinxi_ID").toString());
                            }

                        }
                    });

                    daifuFukuanNew.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // zhifu_qubie and zhifu_url are written to ACache before the payment
                            // screen starts, so that screen can read them there.
                            aCache.put("zhifu_qubie", "2");
                            aCache.put("zhifu_url", tClass.getData().getPayUrl());
                            Intent intent = new Intent();
                            intent.setClass(OrderDetialActivity.this, Dingdan_zhifu_MainActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if ("20".equals(tClass.getData().getShowStatus())) {
                    // Type 3 orders get no status-20 panel at all.
                    if (!"3".equals(tClass.getData().getType())) {

                    listWuDaifaNew.setVisibility(View.VISIBLE);

                    // If the cancel text is anything but 申请退款, the panel's first button shows that
                    // text and cancels or deletes the same way as status 10, and the refund button
                    // is hidden. Otherwise the refund button opens RefunMoneyActivity with the
                    // order id as the id extra.
                    if(!"申请退款".equals(tClass.getData().getCancelText())){

                        daifaTuikuanDeleteNew.setText(tClass.getData().getCancelText());
                        daifaTuikuanDeleteNew.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if("取消订单".equals(tClass.getData().getCancelText())){
                                    dingdan_cancle(aCache.getAsString("xinxi_ID").toString());
                                }else {
                                    dingdan_shanchu(aCache.getAsString("xinxi_ID").toString());
                                }

                            }
                        });
                        daifaTuikuan.setVisibility(View.GONE);
                    }else {
                        if(!"3".equals(tClass.getData().getType())){
                            daifaTuikuan.setVisibility(View.VISIBLE);
                            daifaTuikuan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent();
                                    intent.setClass(OrderDetialActivity.this, RefunMoneyActivity.class);
                                    intent.putExtra("id",aCache.getAsString("xinxi_ID").toString());
                                    startActivity(intent);
                                }
                            });
                        }

                    }

                    }

                } else if ("30".equals(tClass.getData().getShowStatus())) {
                    // Show status 30 offers confirm receipt, which calls dingdan_shouhuo with the
                    // cached order id.
                    listWuDaishou.setVisibility(View.VISIBLE);
                    daishouQueren.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dingdan_shouhuo(aCache.getAsString("xinxi_ID").toString());
                        }
                    });
                } else if ("40".equals(tClass.getData().getShowStatus())) {
                    listWuPingjia.setVisibility(View.VISIBLE);
                    daipingQupingjioa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // pingjia_url in the cache gets the order's logo and pingjia_ID gets
                            // the order id before the evaluation screen starts.
                            aCache.put("pingjia_url", tClass.getData().getLogo());
                            aCache.put("pingjia_ID", aCache.getAsString("xinxi_ID").toString());
                            Intent intent = new Intent();
                            intent.setClass(OrderDetialActivity.this, Daiping_pingjiaActivity.class);
                            startActivity(intent);

                        }
                    });


                } else if ("50".equals(tClass.getData().getShowStatus())) {

                }


                Log.e("lhw","CallBackObject: "+tClass.getData().getGoodsList().size());


                // These fields keep the distributor's phone, the pay URL and the distributor's
                // logo from the latest reply.
                DIANHUA = tClass.getData().getDistributorInfo().getTelephone();
                ZHIFU_URL = tClass.getData().getPayUrl();
                pingjia_url = tClass.getData().getDistributorInfo().getLogo();
                // data is cleared first, so a repeated reply replaces the rows instead of
                // appending a second copy of each line.
                data.clear();
                // map holds only the receiver block and the expiry time. It never enters the list;
                // it is read back for the qubie "1" expiry test and for the receiver views at the
                // end.
                final HashMap<String, Object> map = new HashMap<String, Object>();

                map.put("xiangqing_ming", tClass.getData().getName());
                map.put("xiangqing_dianhua", tClass.getData().getMobile());
                map.put("xiangqing_dizhi", tClass.getData().getAddress());
                map.put("xiangqing_gongsi_ming", tClass.getData().getDistributorInfo().getName());
                Name = tClass.getData().getDistributorInfo().getName();
                map.put("xiangqing_shijian",tClass.getData().getAutoCloseExpireTime());

                // One row is built per order line. Fields that belong to the order, not the line,
                // are copied into each row.
                for (int i = 0; i < tClass.getData().getGoodsList().size(); i++) {
                    HashMap<String, Object> maps = new HashMap<String, Object>();
                    // shibie_ID 1 marks a goods row; MesAdapter does not read it.
                    maps.put("shibie_ID", 1);
                    maps.put("ID", tClass.getData().getGoodsList().get(i).getId());
                    maps.put("xiangqing_url", tClass.getData().getGoodsList().get(i).getThumb());
                    maps.put("xiangqing_mingyi", tClass.getData().getGoodsList().get(i).getGoods_name());
                    maps.put("xiangqing_minger", tClass.getData().getGoodsList().get(i).getDesc());
                    maps.put("xiangqing_jine", tClass.getData().getGoodsList().get(i).getPrice());
                    maps.put("xiangqing_jian", tClass.getData().getGoodsList().get(i).getNumber());
                    // The refund expiry days and the pay type are order-level values, so every row
                    // gets the same ones.
                    maps.put("xiangqing_tian", tClass.getData().getRefundExpireDay());
                    maps.put("xiangqing_tui_yi", tClass.getData().getPay_type());
                    maps.put("xiangqing_tui_er", tClass.getData().getGoodsList().get(i).getService());
                    // The per-line status is stored as returned; the item click listener compares
                    // it with the string "0".
                    maps.put("xiangqing_tui_zhuangtai", tClass.getData().getGoodsList().get(i).getStatus());
                    maps.put("getRefundMoney",tClass.getData().getGoodsList().get(i).getRefund_money());

                    data.add(maps);
                }
                Log.e("商品",data.size() + "");
                // A new adapter is attached on each reply, so the list always reads the freshly
                // filled data.
                adapter = new MesAdapter();
                listXiangqingViewNew.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listXiangqingViewNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Rows start after the list's header row; only a paid order not yet received
                        // whose line has no refund yet can refund one line.
                        HashMap<String, Object> row = data.get(position - 1);
                        // For example, pay type "1" with show status "30" and a row status of "0"
                        // opens the refund-kind screen, while show status "40" does nothing. A tap
                        // at position p reads data entry p-1.
                        if ("1".equals(tClass.getData().getPay_type()) && ("20".equals(tClass.getData().getShowStatus()) || "30".equals(tClass.getData().getShowStatus()))
                                && "0".equals(row.get("xiangqing_tui_zhuangtai"))) {
                            // The refund-kind screen gets the distributor name, the line's name,
                            // count, image URL and line id, plus the order id from the cache.
                            Intent intent = new Intent(OrderDetialActivity.this, com.example.hp.cloudbying.refund.SelectRefundKindsActivity.class);
                            intent.putExtra("Name", Name);
                            intent.putExtra("Goods_name", row.get("xiangqing_mingyi").toString());
                            intent.putExtra("Number", row.get("xiangqing_jian").toString());
                            intent.putExtra("Url", row.get("xiangqing_url").toString());
                            intent.putExtra("id", row.get("ID").toString());
                            intent.putExtra("orderId", aCache.getAsString("xinxi_ID"));
                            startActivity(intent);
                        }
                    }
                });

                // Summary values for the order. Only the freight, the order number and the remark
                // are read back from it, into the fixed views below; the points value is always
                // "0.00".
                final HashMap<String, Object> mapw = new HashMap<String, Object>();
                mapw.put("shibie_ID", 2);
                mapw.put("xiangqing_tui_yi", tClass.getData().getPay_type());
                mapw.put("xiangqing_zhifu", tClass.getData().getPay_type_text());
                mapw.put("xiangqing_jifen", "0.00");
                mapw.put("xiangqing_yunfei", tClass.getData().getFee());
                mapw.put("xiangqing_heji", tClass.getData().getAmount());

                mapw.put("xiangqing_bianhao", tClass.getData().getOrder_sn());

                mapw.put("xiangqing_xiadan", tClass.getData().getCreate_time_text());
                mapw.put("xiangqing_fukuan", tClass.getData().getPay_time_text());
                mapw.put("xiangqing_fahuo", tClass.getData().getPost_time_text());
                mapw.put("xiangqing_chengjiao", tClass.getData().getFinish_time_text());
                // A null remark becomes an empty string, so the toString call below always has
                // text to show.
                if (tClass.getData().getMsg() == null) {
                    mapw.put("xiangqing_beizhu", "");
                } else {
                    mapw.put("xiangqing_beizhu", tClass.getData().getMsg());
                }

                // The total, discount and goods amount come straight from the reply; no sum is
                // computed here.
                xiangqingHejiZhiNew.setText("￥" + tClass.getData().getAmount());
                // Discount is shown with a leading minus, freight without. The totals are shown as the
                // server sent them.
                xiangqingYouhuiZhiNew.setText("-￥" + tClass.getData().getDiscount_amount());
                xiangqingYunfeiZhiNew.setText("￥" + mapw.get("xiangqing_yunfei").toString());
                bianhaoYiNew.setText(mapw.get("xiangqing_bianhao").toString());
                beizhuXianshiNew.setText(mapw.get("xiangqing_beizhu").toString());
                // The goods amount row; for type 3 orders its caption was changed to 定金 above.
                xiangqingJineZhiNew.setText("￥" + tClass.getData().getGoods_amount());

                // The banner is chosen again from the cache key dingdan_xiangqing_qubie, which the
                // opening screen writes. This runs after the show-status branches, so it replaces
                // any text they set. Value "1" repeats the expiry test against the receiver map,
                // values "2" to "5" set fixed texts, and any other value leaves the banner as it
                // was.
                if ("1".equals(aCache.getAsString("dingdan_xiangqing_qubie"))) {
                    tishiOrderNew.setText("等待付款");

                    long xianzai1 = System.currentTimeMillis() / 1000;

                    int qina1 = Integer.parseInt(map.get("xiangqing_shijian").toString());
                    if (qina1 < xianzai1) {
                        tishiOrderNew.setText("已关闭");

                    } else {
                        tishiOrderNew.setText("等待付款");

                    }

                } else if ("2".equals(aCache.getAsString("dingdan_xiangqing_qubie"))) {
                    tishiOrderNew.setText("等待发货");
                } else if ("3".equals(aCache.getAsString("dingdan_xiangqing_qubie"))) {
                    tishiOrderNew.setText("等待确认收货");
                } else if ("4".equals(aCache.getAsString("dingdan_xiangqing_qubie"))) {
                    tishiOrderNew.setText("等待评价");
                } else if ("5".equals(aCache.getAsString("dingdan_xiangqing_qubie"))) {
                    tishiOrderNew.setText("已评价");
                }


                // The receiver's name, phone and address come from map, which this same callback
                // filled above.
                shangMingzi.setText(map.get("xiangqing_ming").toString());
                shangShouji.setText(map.get("xiangqing_dianhua").toString());
                shangDizhiXianshi.setText(map.get("xiangqing_dizhi").toString());
            }
        });
    }

    //加载更多数据的方法
    public void loadData(final int type) {
        // Runs on a new thread. Type 0 resets ye to 1 and restarts the detail request; type 1 does
        // no reload. Both then wait 2000 ms and post a message to myHandler. Any other type waits
        // and posts nothing.
        new Thread() {
            @Override
            public void run() {
                switch (type) {
                    case 0:
                        ye = 1;
                        xiangqing_shuju();
                        break;
                }
                //睡眠2000毫秒
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The message goes through myHandler so that the adapter and list calls run on the
                // handler's thread, not on this worker thread.
                if (type == 0) {
                    myHandler.sendEmptyMessage(REFRESH_DATA_FINISH);
                } else if (type == 1) {
                    myHandler.sendEmptyMessage(LOAD_DATA_FINISH);
                }
            }
        }.start();

    }

    /**
     * Created while the activity is constructed, so the handler is tied to that thread's looper,
     * the main thread.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            //分别是加载更多完成和下拉刷新完成
            super.handleMessage(msg);
            // Each message refreshes the adapter if one exists, then ends the matching list
            // gesture: load-more for 10, pull-to-refresh for 11.
            switch (msg.what) {
                case LOAD_DATA_FINISH:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    listXiangqingViewNew.onLoadMoreComplete();
                    break;
                case REFRESH_DATA_FINISH:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    listXiangqingViewNew.onRefreshComplete();
                    break;
            }
        }
    };

    //确认收货
    public void dingdan_shouhuo(String ID) {
        // Posts statusSetting type "2" for the given order id with the current session.
        Map<String, String> map = new HashMap<>();

        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "2");
        Log.e("lhw","dingdan_shouhuo: "+aCache.getAsString("login")+"--"+ID+"--");
        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "詳情確認收貨");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "詳情確認收貨" + result);

                try {
                    // Success means the reply's code field equals "0" after trimming. Any other
                    // code shows a busy toast. A reply that is not JSON, or has no code field,
                    // only prints the exception, and the page stays open.
                    if ("0".equals(new JSONObject(result).getString("code").trim())) {
                        // On success this page finishes and Daishou_jiaoyiActivity is started from
                        // the application context.
                        finish();
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), Daishou_jiaoyiActivity.class);
                        startActivity(intent);

                    } else {
                        ToastUtil.show(getApplicationContext(), "系统繁忙，稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    //删除订单
    public void dingdan_shanchu(String ID) {

        // Same request shape as dingdan_shouhuo, with statusSetting type "1".
        Map<String, String> map = new HashMap<>();

        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "1");


        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(getApplicationContext(), KeyConstants.str_common_url, map, "詳情删除订单");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "詳情删除订单" + result);

                try {
                    // On success the page finishes and a toast is shown; on failure the page stays
                    // open.
                    if ("0".equals(new JSONObject(result).getString("code").trim())) {
                        finish();
                        ToastUtil.show(OrderDetialActivity.this, "删除成功");

                    } else {
                        ToastUtil.show(getApplicationContext(), "系统繁忙，稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }

    //取消订单
    public void dingdan_cancle(final String ID) {
        // Same request shape with statusSetting type "3". Unlike the other two helpers, it passes
        // the activity, not the application context, to the request.
        Map<String, String> map = new HashMap<>();

        map.put("method", "OrderShop.statusSetting");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("orderId", ID);
        map.put("type", "3");

        Log.e("lhw","订单ID="+ID);



        okgo okgo1 = new okgo<>();
        okgo1.okgohttp_Object(OrderDetialActivity.this,KeyConstants.str_common_url,map,"取消订单");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw","删除订单"+result);

                try {
                    if("0".equals(new JSONObject(result).getString("code").trim())){
                        // Before finishing, each row whose ID value equals the id passed in is
                        // removed from data.
                        for(int i=0;i<data.size();i++){
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map = data.get(i);
                            if(ID.equals(map.get("ID"))){
                                data.remove(i);//删除数据集中的某条数据
                            }
                        }
                        ToastUtil.show(OrderDetialActivity.this,"取消成功");
                        finish();

                    }else {
                        // A non-zero code leaves the page open with a failure toast.
                        ToastUtil.show(OrderDetialActivity.this,"删除失败请刷新再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();


                }

            }
        });


    }

    /**
     * 订单商品列表的Adapter
     **/
    class MesAdapter extends BaseAdapter {
        /**
         * The row count is the current size of data, so the adapter always reflects the latest
         * reply.
         */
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
            // The position doubles as the item id, because rows carry no stable numeric key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //getView中，每个条目都会走这个方法，重新创建大量的View 非常消耗内存
            Log.e("typeeee", data.toString() + "");
            // convertView is ignored, so each call inflates a fresh row.
            View view = getLayoutInflater().inflate(R.layout.list_dingdan_xiangqing_er_list, null);
            HashMap<String, Object> map = data.get(position);
            TextView ming_yi = (TextView) view.findViewById(R.id.xq_er_yi_san_yi);
            TextView ming_er = (TextView) view.findViewById(R.id.xq_er_yi_san_er);
            TextView jine = (TextView) view.findViewById(R.id.xq_er_yi_er_yi);
            TextView jian = (TextView) view.findViewById(R.id.xq_er_yi_er_er);
            TextView view1 = (TextView) view.findViewById(R.id.xq_shenqing);
            ImageView tu = (ImageView) view.findViewById(R.id.xiangqing_xianshi_tu);
            // "?w=100" is appended to the thumbnail URL, and the picture is cropped square before
            // it is set on the row image.
            Glide.with(getApplicationContext()).load(map.get("xiangqing_url") + "?w=100").bitmapTransform(new CropSquareTransformation(OrderDetialActivity.this)).into(tu);

            ming_er.setVisibility(View.VISIBLE);

            ming_er.setText(map.get("xiangqing_minger").toString());
            ming_yi.setText(map.get("xiangqing_mingyi").toString());

            // The price gets a ￥ prefix and the count an X prefix; for example, 12.5 and 2 show as
            // ￥12.5 and X2.
            jine.setText("￥" + map.get("xiangqing_jine").toString());
            jian.setText("X" + map.get("xiangqing_jian").toString());

            return view;
        }
    }
}
