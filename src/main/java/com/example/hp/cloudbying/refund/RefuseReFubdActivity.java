/*
 * Screen for a refused refund. It binds its own layout's views and passes the matching ones to
 * CloseReFundActivity.show, which loads OrderShop.getRefundInfo for the my_fund_id extra and fills
 * them.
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
 * A refund that the distributor refused: looked up by the "my_fund_id" extra with OrderShop.getRefundInfo, as
 * ReFundSuccessActivity does.
 */
public class RefuseReFubdActivity extends AppCompatActivity {

    /**
     * Each field's id must exist in activity_refuse_re_fubd, or ButterKnife.bind fails for that
     * required view.
     */
    @BindView(R.id.ll_title_refund_rejuce)
    LinearLayout llTitleRefundRejuce;
    @BindView(R.id.tv_money_detial_success_rejuce)
    TextView tvMoneyDetialSuccessRejuce;
    @BindView(R.id.iv_company_name_tv_bying_car_refund_wite_rejuce)
    TextView ivCompanyNameTvByingCarRefundWiteRejuce;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.recyclew_goods_detial_wite_rejuce)
    XRecyclerView recyclewGoodsDetialWiteRejuce;
    @BindView(R.id.refund_reseaon_wite_rejuce)
    TextView refundReseaonWiteRejuce;
    @BindView(R.id.order_money_tv_wite_rejuce)
    TextView orderMoneyTvWiteRejuce;
    @BindView(R.id.application_tv_time_success_refund_wite_rejuce)
    TextView applicationTvTimeSuccessRefundWiteRejuce;
    @BindView(R.id.refund_number_sucess_wite_rejuce)
    TextView refundNumberSucessWiteRejuce;
    @BindView(R.id.ll_title_refund_rejuce_iv)
    ImageView llTitleRefundRejuceIv;
    @BindView(R.id.tel_shop_rejuce)
    TextView telShopRejuce;
    @BindView(R.id.tel_web_come_rejuce)
    Button telWebComeRejuce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_re_fubd);
        // Binding must come before show, which uses these fields.
        ButterKnife.bind(this);
        // Arguments follow show's order: list, money, company, reason, time, number, order money.
        // Swapping two TextViews would misplace values without any error.
        CloseReFundActivity.show(this, recyclewGoodsDetialWiteRejuce, tvMoneyDetialSuccessRejuce, ivCompanyNameTvByingCarRefundWiteRejuce,
                refundReseaonWiteRejuce, applicationTvTimeSuccessRefundWiteRejuce, refundNumberSucessWiteRejuce, orderMoneyTvWiteRejuce);
    }

    /**
     * The close icon finishes the activity.
     */
    @OnClick({R.id.ll_title_refund_rejuce_iv, R.id.tel_shop_rejuce, R.id.tel_web_come_rejuce})
    public void onclick(View view) {
        if (view.getId() == R.id.ll_title_refund_rejuce_iv) {
            finish();
        }
    }
}
