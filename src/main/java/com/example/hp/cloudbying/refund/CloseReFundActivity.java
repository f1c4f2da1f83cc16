/*
 * Shows a refund's details. onCreate binds the views and hands them to show. show sets up the
 * goods list and posts OrderShop.getRefundInfo with the cached login session and the order id from
 * the intent. When the answer arrives, it fills the money, company, reason, time, number and
 * order-amount fields. RefuseReFubdActivity and WaiteReFundDetialMessagesActivity call the same
 * show with their own views.
 */
package com.example.hp.cloudbying.refund;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.refund.adapter.RefundGoodsAdapter;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.bean.RefundDetialJB;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A refund that was closed: looked up by the "my_fund_id" extra with OrderShop.getRefundInfo, as
 * ReFundSuccessActivity does.
 */
public class CloseReFundActivity extends AppCompatActivity {

    @BindView(R.id.ll_title_refund_rejuce)
    LinearLayout llTitleRefundRejuce;
    @BindView(R.id.tel_shop_rejuce_close)
    TextView telShopRejuceClose;
    @BindView(R.id.tv_money_detial_success_rejuce_close)
    TextView tvMoneyDetialSuccessRejuceClose;
    @BindView(R.id.iv_company_name_tv_bying_car_refund_wite_rejuce_close)
    TextView ivCompanyNameTvByingCarRefundWiteRejuceClose;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.recyclew_goods_detial_wite_rejuce_close)
    XRecyclerView recyclewGoodsDetialWiteRejuceClose;
    @BindView(R.id.refund_reseaon_wite_rejuce_close)
    TextView refundReseaonWiteRejuceClose;
    @BindView(R.id.order_money_tv_wite_rejuce_close)
    TextView orderMoneyTvWiteRejuceClose;
    @BindView(R.id.application_tv_time_success_refund_wite_rejuce_close)
    TextView applicationTvTimeSuccessRefundWiteRejuceClose;
    @BindView(R.id.refund_number_sucess_wite_rejuce_close)
    TextView refundNumberSucessWiteRejuceClose;
    @BindView(R.id.ll_title_refund_rejuce_iv_close)
    ImageView llTitleRefundRejuceIvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_re_fund);
        // Must run after setContentView so the bound fields can be found; show reads them right
        // after.
        ButterKnife.bind(this);
        // Arguments follow show's order: list, money, company, reason, time, number, order money.
        // Swapping two TextViews would put values in the wrong places without any error.
        show(this, recyclewGoodsDetialWiteRejuceClose, tvMoneyDetialSuccessRejuceClose, ivCompanyNameTvByingCarRefundWiteRejuceClose,
                refundReseaonWiteRejuceClose, applicationTvTimeSuccessRefundWiteRejuceClose, refundNumberSucessWiteRejuceClose, orderMoneyTvWiteRejuceClose);
    }

    /** Fills a refund screen (this one, RefuseReFubdActivity's, WaiteReFundDetialMessagesActivity's) from OrderShop.getRefundInfo. */
    static void show(AppCompatActivity a, XRecyclerView list, final TextView money, final TextView company, final TextView reason,
                     final TextView time, final TextView number, final TextView orderMoney) {
        // The adapter is attached before the request, so the answer only has to call setDatas.
        final RefundGoodsAdapter refundGoodsAdapter = new RefundGoodsAdapter(list);
        list.setAdapter(refundGoodsAdapter);
        // Paging and pull-to-refresh are turned off, so the goods arrive as one whole list.
        list.setLoadingMoreEnabled(false);
        list.setPullRefreshEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("method", "OrderShop.getRefundInfo");
        // The session is the login value cached in ACache.
        params.put("session", ACache.get(a).getAsString("login"));
        // getStringExtra returns null when the my_fund_id extra is missing, so orid would then be
        // null.
        params.put("orid", a.getIntent().getStringExtra("my_fund_id"));
        okgo<RefundDetialJB> okGoRequest = new okgo<>();
        // Sends the request to the common URL and has the answer parsed as RefundDetialJB.
        okGoRequest.okgohttp(a, KeyConstants.str_common_url, params, RefundDetialJB.class, "退款详情");
        // The callback runs later and uses only the final parameters and the adapter, not this
        // activity's fields.
        okGoRequest.callBack(new Cc<RefundDetialJB>() {
            @Override
            public void CallBack(RefundDetialJB tClass) {
                // Puts the yuan sign before the amount as received: 12.50 shows as ¥12.50.
                money.setText("¥" + tClass.getData().getMoney());
                company.setText(tClass.getData().getDisInfo().getName());
                reason.setText(tClass.getData().getCause_text());
                time.setText(tClass.getData().getCreate_time_txt());
                number.setText(tClass.getData().getRefund_sn());
                // The order amount is shown without a currency sign, unlike money.
                orderMoney.setText(tClass.getData().getOrdInfo().getAmount());
                refundGoodsAdapter.setDatas(tClass.getData().getGoods());
            }
        });
    }

    /**
     * Tapping the close icon finishes the activity and returns to the previous screen.
     */
    @OnClick({R.id.tel_shop_rejuce_close, R.id.ll_title_refund_rejuce_iv_close})
    public void onclick(View view) {
        if (view.getId() == R.id.ll_title_refund_rejuce_iv_close) {
            finish();
        }
    }
}
