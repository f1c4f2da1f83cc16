/*
 * Order detail screen that loads one order by the id passed in its launching intent and fills the
 * header, delivery and goods list views from the server response. onCreate binds the views and
 * then calls shetuanOrder, which posts the Shop.getOrderInfo request with the user's session and
 * waits for the callback. When the response code is 0 the callback writes the order fields into
 * the bound views and swaps the goods list into the field data, which the inner adapter reads on
 * every call. Any other code leaves the screen showing only its layout defaults and the title.
 */
package com.example.hp.cloudbying;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.owner.JavaBean.SureOrdetMessagesJb;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HXSheQuOderDetialActivity extends AppCompatActivity {

    @BindView(R.id.shehui_order_id_hx)
    TextView shehuiOrderIdHx;
    @BindView(R.id.shehui_order_text_hx)
    TextView shehuiOrderTextHx;
    @BindView(R.id.shehui_title_top_bg)
    RelativeLayout shehuiTitleTopBg;
    @BindView(R.id.rr_try_hx)
    RelativeLayout rrTryHx;
    @BindView(R.id.shetuan_check_good_rvb_company_eveything_hx)
    CheckBox shetuanCheckGoodRvbCompanyEveythingHx;
    @BindView(R.id.shetuan_iv_good_hx)
    ImageView shetuanIvGoodHx;
    @BindView(R.id.refund_tv_name_goods_1_refund_detial_hx)
    TextView refundTvNameGoods1RefundDetialHx;
    @BindView(R.id.goods_sure_tv_number_hx)
    TextView goodsSureTvNumberHx;
    @BindView(R.id.jia_order_sure_hx)
    ImageView jiaOrderSureHx;
    @BindView(R.id.sehtuan_order_good_list_hx)
    CustomListView sehtuanOrderGoodListHx;
    @BindView(R.id.peisong_mothed_tv_hx)
    TextView peisongMothedTvHx;
    @BindView(R.id.user_tel_and_name_hx)
    TextView userTelAndNameHx;
    @BindView(R.id.user_address_site_hx)
    TextView userAddressSiteHx;
    @BindView(R.id.shequ_heji_hx)
    TextView shequHejiHx;
    @BindView(R.id.yuan_heji_hx)
    TextView yuanHejiHx;
    @BindView(R.id.kaohegepi)
    TextView kaohegepi;



    private ACache aCache;

    @BindView(R.id.shehui_fanhui_xiugai)
    RelativeLayout shehuiFanhuiXiugai;
    @BindView(R.id.shehui_biaoti)
    TextView shehuiBiaoti;
    @BindView(R.id.shehui_youshangjiao)
    TextView shehuiYoushangjiao;
    @BindView(R.id.shehui_fenxiang)
    ImageView shehuiFenxiang;
    /**
     * Replaced in onCreate by the intent extra, which is null when the launcher did not send
     * order_id.
     */
    String order_id="";
    int number;
    // 订单商品列表
    List<SureOrdetMessagesJb.DataBean.GoodsListBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up every annotated view
        // inside this content view and fails if one is missing.
        setContentView(R.layout.activity_she_qu_oder_detial_hx);
        aCache = ACache.get(this);
        ButterKnife.bind(this);
        // Safe only after bind, since the title view field is null until ButterKnife assigns it.
        shehuiBiaoti.setText("订单详情");
        order_id = getIntent().getStringExtra("order_id");
        shetuanOrder();
    }
    /**
     * 订单界面数据获取
     */
    public void shetuanOrder() {
        Map<String, String> params = new HashMap<>();
        // The method name and orderId tell the shared endpoint which order to return; the session
        // comes from the stored login.
        params.put("method", "Shop.getOrderInfo");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("orderId", order_id);// 订单id

        okgo okGoRequest = new okgo<SureOrdetMessagesJb>();
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, params,
                SureOrdetMessagesJb.class, "社团订单");

        okGoRequest.callBack(new Cc<SureOrdetMessagesJb>()
        {

            @Override
            public void CallBack(SureOrdetMessagesJb tClass) {


                // Only code 0 fills the views; every other code is ignored without any message to
                // the user.
                if (tClass.getCode() == 0) {

                    // 订单详情
                    shehuiOrderIdHx.setText("订单号:"+tClass.getData().getOrderInfo().getPaySn());// 订单的号
                    shehuiOrderTextHx.setText(tClass.getData().getOrderInfo().getOrderStatusText());// 订单状态文字表示
                    // Prefixes the goods amount, so an amount of 58.00 shows as "原合计:¥58.00".
                    kaohegepi.setText("原合计:¥"+tClass.getData().getOrderInfo().getGoodsAmount());
                    // 物流配送方式
                    peisongMothedTvHx.setText(tClass.getData().getOrderInfo().getPostTypeText());
                    //用户信息
                    userTelAndNameHx.setText(tClass.getData().getOrderInfo().getUserName()+"  "+tClass.getData().getOrderInfo().getMobile());
                    // Writing "1" first makes a null post type fall to the else branch instead of
                    // throwing; only type 1 shows the delivery address.
                    if(("1").equals(tClass.getData().getOrderInfo().getPostType()))
                    {
                        userAddressSiteHx.setVisibility(View.VISIBLE);
                        userAddressSiteHx.setText(tClass.getData().getOrderInfo().getUserSite());
                    }
                    else
                    {
                        userAddressSiteHx.setVisibility(View.GONE);
                    }

                    // 商品信息 listview
                    data.clear();
                    // Swaps in the response's list; the adapter reads this field on each call, so
                    // it sees the new list without holding its own copy.
                    data = tClass.getData().getGoodsList();

                    // 商品列表
                    mesAdapter = new MesAdapter();
                    // A fresh adapter is attached for each successful response, so the list always
                    // reflects the latest goods.
                    sehtuanOrderGoodListHx.setAdapter(mesAdapter);
                    mesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    // 订单的商品列表
    class MesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the list currently held in data, so the row count follows whatever the last
            // response supplied.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, so ids are not stable across a reload of the list.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated once and then recycled, so every field below must be rewritten
                // on each call to clear values left from another row.
                convertView = getLayoutInflater().inflate(R.layout.commtiny_sure_order_goods_item_adapter, null);
            }
            //商品图片
            ImageView good_iv= (ImageView) convertView.findViewById(R.id.shetuan_iv_good);
            //商品属性标签
            // A TextView in the shared row layout (ZTSheQuOderDetialActivity writes into it); only shown or hidden here.
            View meijiutuan_biaoqian_sure_order_iv = convertView.findViewById(R.id.meijiutuan_biaoqian_sure_order_iv);
            //商品标题
            TextView shetuan_good_item_tv_name_goods = (TextView) convertView.findViewById(R.id.shetuan_good_item_tv_name_goods);

            // Both branches set visibility because a recycled row may still show the label from an
            // earlier item with category 1.
            if("1".equals(data.get(position).getCateId()))//商品是否美酒团商品
            {
                meijiutuan_biaoqian_sure_order_iv.setVisibility(View.VISIBLE);
            }
            else {
                meijiutuan_biaoqian_sure_order_iv.setVisibility(View.GONE);
            }

            // 在控件上显示的金额
            TextView tv = (TextView) convertView.findViewById(R.id.good_sure_order_price);
            tv.setText("¥" + data.get(position).getGoodsPrice());

            TextView tv_number = (TextView) convertView.findViewById(R.id.goods_sure_tv_number);//商品数量
            // Shows the quantity with an x prefix, so a quantity of 2 appears as "x2".
            tv_number.setText("x" + data.get(position).getNumber());

            shetuan_good_item_tv_name_goods.setText(data.get(position).getGoodsName());// 商品名称

            // 商品图片的显示
            Glide.with(HXSheQuOderDetialActivity.this)
                    .load(data.get(position).getGoodsThumb())//图片路径地址
                    .bitmapTransform(new RoundedCornersTransformation(HXSheQuOderDetialActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL))//圆角的大小
                    .into(good_iv);

            return convertView;
        }


    }

    // 订单的商品列表适配器
    private MesAdapter mesAdapter;


}
