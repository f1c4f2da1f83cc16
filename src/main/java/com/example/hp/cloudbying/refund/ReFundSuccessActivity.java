/*
 * Shows the details of one refund. onCreate binds the views, reads the refund id from the
 * launching intent and the session from ACache, sets up the goods list, and then requests the
 * refund info from the common endpoint. When the response arrives, its callback fills in the
 * amount, shop name, reason, time, refund number, goods and order amount. The callback uses the
 * adapter built in initView, so initView must run before init.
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

public class ReFundSuccessActivity extends AppCompatActivity {

    @BindView(R.id.application_tv_time_success_refund)
    TextView applicationTvTimeSuccessRefund;
    @BindView(R.id.iv_company_name_tv_refund_success_one)
    TextView ivCompanyNameTvRefundSuccessOne;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.refund_reseaon)
    TextView refundReseaon;
    @BindView(R.id.refund_number_sucess)
    TextView refundNumberSucess;
    @BindView(R.id.recyclew_goods_detial)
    XRecyclerView recyclewGoodsDetial;
    @BindView(R.id.tv_money_detial_success)
    TextView tvMoneyDetialSuccess;
    @BindView(R.id.order_money_tv_sucess)
    TextView orderMoneyTvSucess;
    /**
     * Session string read from the cache under the key "login" and sent with the refund-info
     * request.
     */
    String session;
    /**
     * Id taken from the intent extra "my_fund_id" and sent as the orid parameter.
     */
    String my_fund_id;
    private RefundGoodsAdapter refundGoodsAdapter;
    @BindView(R.id.ll_title_refund_iv)
    ImageView llTitleRefundIv;
    @BindView(R.id.ll_title_refund_view)
    View llTitleRefundView;
    @BindView(R.id.ll_title_refund)
    LinearLayout llTitleRefund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_fund_success);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        my_fund_id = this.getIntent().getStringExtra("my_fund_id");
        session = ACache.get(this).getAsString("login");
        initView();
        init();

    }

    @OnClick({R.id.ll_title_refund_iv})
    public void onclick(View view) {
        // Only the title back image reaches this method, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_title_refund_iv:
                finish();
                break;
        }
    }

    public void initView() {
        refundGoodsAdapter = new RefundGoodsAdapter(recyclewGoodsDetial);
        recyclewGoodsDetial.setAdapter(refundGoodsAdapter);
        // Both gestures are turned off, so the list shows only the goods delivered by the single
        // request in init.
        recyclewGoodsDetial.setLoadingMoreEnabled(false);
        recyclewGoodsDetial.setPullRefreshEnabled(false);
    }


    public void init() {
        Map<String, String> params = new HashMap<>();
        params.put("method", "OrderShop.getRefundInfo");
        params.put("session", session);
        params.put("orid", my_fund_id);

        okgo<RefundDetialJB> okGoRequest = new okgo<>();
        // The last argument is a label string passed to the request helper together with the URL,
        // the params and the class the callback receives.
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, RefundDetialJB.class, "退款详情");
        okGoRequest.callBack(new Cc<RefundDetialJB>() {
            @Override
            public void CallBack(RefundDetialJB tClass) {
                // A response without data leaves every view at its layout default.
                if (tClass.getData() != null) {
                    // The amount gets a yen prefix; for example, a money value of "25.00" is shown
                    // as "¥25.00".
                    tvMoneyDetialSuccess.setText("¥" + tClass.getData().getMoney());
                    ivCompanyNameTvRefundSuccessOne.setText(tClass.getData().getDisInfo().getName());
                    refundReseaon.setText(tClass.getData().getCause_text());
                    applicationTvTimeSuccessRefund.setText(tClass.getData().getCreate_time_txt());
                    refundNumberSucess.setText(tClass.getData().getRefund_sn());
                    refundGoodsAdapter.setDatas(tClass.getData().getGoods());
                    orderMoneyTvSucess.setText(tClass.getData().getOrdInfo() .getAmount());
                }
            }
        });
    }
}
