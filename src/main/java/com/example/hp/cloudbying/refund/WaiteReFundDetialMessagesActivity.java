/*
 * Screen for a refund that waits for the distributor. It binds its own layout's views and passes
 * the matching ones to CloseReFundActivity.show, which loads OrderShop.getRefundInfo for the
 * my_fund_id extra and fills them.
 */
package com.example.hp.cloudbying.refund;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * A refund that waits for the distributor: looked up by the "my_fund_id" extra with OrderShop.getRefundInfo, as
 * ReFundSuccessActivity does.
 */
public class WaiteReFundDetialMessagesActivity extends AppCompatActivity {

    /**
     * Each field's id must exist in activity_waite_re_fund_detial_messages, or ButterKnife.bind
     * fails for that required view.
     */
    @BindView(R.id.ll_title_refund_wite)
    LinearLayout llTitleRefundWite;
    @BindView(R.id.tv_money_detial_success_wite)
    TextView tvMoneyDetialSuccessWite;
    @BindView(R.id.iv_company_name_tv_bying_car_refund_wite)
    TextView ivCompanyNameTvByingCarRefundWite;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.refund_reseaon_wite)
    TextView refundReseaonWite;
    @BindView(R.id.order_money_tv_wite)
    TextView orderMoneyTvWite;
    @BindView(R.id.application_tv_time_success_refund_wite)
    TextView applicationTvTimeSuccessRefundWite;
    @BindView(R.id.refund_number_sucess_wite)
    TextView refundNumberSucessWite;
    @BindView(R.id.cancle_application_button)
    Button cancleApplicationButton;
    @BindView(R.id.ll_title_refund_wite_iv)
    ImageView llTitleRefundWiteIv;
    @BindView(R.id.tel_shop_wite)
    TextView telShopWite;
    @BindView(R.id.recyclew_goods_detial_wite)
    XRecyclerView recyclewGoodsDetialWite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waite_re_fund_detial_messages);
        // Binding must come before show, which uses these fields.
        ButterKnife.bind(this);
        // Arguments follow show's order: list, money, company, reason, time, number, order money.
        // Swapping two TextViews would misplace values without any error.
        CloseReFundActivity.show(this, recyclewGoodsDetialWite, tvMoneyDetialSuccessWite, ivCompanyNameTvByingCarRefundWite,
                refundReseaonWite, applicationTvTimeSuccessRefundWite, refundNumberSucessWite, orderMoneyTvWite);
    }

    /**
     * The close icon finishes the activity.
     */
    @OnClick({R.id.cancle_application_button, R.id.ll_title_refund_wite_iv})
    public void onclick(View view) {
        if (view.getId() == R.id.ll_title_refund_wite_iv) {
            finish();
        }
    }
}
