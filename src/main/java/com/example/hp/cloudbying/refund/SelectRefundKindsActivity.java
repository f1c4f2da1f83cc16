/*
 * Shows one ordered goods item (shop name, goods name, quantity and thumbnail) from the launching
 * Intent, and lets the user choose a partial refund or a full refund. onCreate reads six string
 * extras into fields, binds the views, then calls initView, which copies those fields into the
 * views, so the extras must be read before initView runs. onclick passes the same six values,
 * under different extra keys, to one of two refund screens, or closes this screen. A static field
 * exposes the live instance to other code while it exists.
 */
package com.example.hp.cloudbying.refund;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SelectRefundKindsActivity extends AppCompatActivity {

    @BindView(R.id.ll_title_refund)
    LinearLayout llTitleRefund;
    @BindView(R.id.ll_title_refund_view)
    View llTitleRefundView;
    @BindView(R.id.iv_company_name_tv_bying_car_1_2)
    TextView ivCompanyNameTvByingCar12;
    @BindView(R.id.recived_tv_click)
    ImageView recivedTvClick;
    @BindView(R.id.label_expand_group)
    LinearLayout labelExpandGroup;
    @BindView(R.id.refund_sale_iv_thumb_goods_child_1_2)
    ImageView refundSaleIvThumbGoodsChild12;
    @BindView(R.id.refund_tv_name_goods_1_1_2)
    TextView refundTvNameGoods112;
    @BindView(R.id.refund_tv_goods_number_1_2)
    TextView refundTvGoodsNumber12;
    @BindView(R.id.ll_part_part_refund_click)
    LinearLayout llPartPartRefundClick;
    @BindView(R.id.ll_part_all_refund_click)
    LinearLayout llPartAllRefundClick;
    @BindView(R.id.ll_title_refund_selected_refund_kinds)
    ImageView llTitleRefundSelectedRefundKinds;
    private static final String TAG = "SelectRefundKindsActivi";
    /**
     * Refers to the most recently created instance. It is set at the end of onCreate and cleared
     * in onDestroy only while it still points at that instance.
     */
    public static SelectRefundKindsActivity selectRefundKindsActivity = null;
    /**
     * These six fields start empty but are replaced in onCreate by getStringExtra, which returns
     * null for any extra the caller did not supply.
     */
    String company_name = "";
    String goods_name = "";
    String number = "";
    String url_img = "";
    String goods_id = "";
    String order_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_refund_kinds);
        // Must run before initView, because binding assigns the view fields that initView writes
        // to; without it those fields stay null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The keys read here ("Name", "Url", "id" ...) differ from the keys onclick writes
        // ("company_name", "url_img", "goods_id" ...), so a caller must use these exact names.
        company_name = intent.getStringExtra("Name");
        goods_name = intent.getStringExtra("Goods_name");
        number = intent.getStringExtra("Number");
        url_img = intent.getStringExtra("Url");
        goods_id = intent.getStringExtra("id");
        order_id = intent.getStringExtra("orderId");
        Log.e(TAG, "onclick:order_id " + order_id);
        Log.e(TAG, "onCreate: id=" + goods_id + "order_id=" + order_id);
        initView();
        // Published only after the views are filled, so other code that reaches the instance
        // through this field sees it fully set up.
        selectRefundKindsActivity = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance being destroyed after a newer one was created
        // from clearing the newer instance's reference.
        if (selectRefundKindsActivity == this) {
            selectRefundKindsActivity = null;
        }
        super.onDestroy();
    }

    public void initView() {
        // The thumbnail is fetched from url_img and shown in the image view asynchronously, so
        // this call returns before the image appears.
        ImageLoader.getInstance().displayImage(url_img, refundSaleIvThumbGoodsChild12);
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
        //商铺名称
        ivCompanyNameTvByingCar12.setText(company_name);
        //商品名称
        refundTvNameGoods112.setText(goods_name);
        //后面的数量
        refundTvGoodsNumber12.setText("x" + number);
    }

    /**
     * One handler serves all three views. The binding class routes each view's click here, and the
     * switch picks the branch by view id.
     */
    @OnClick({R.id.ll_part_part_refund_click, R.id.ll_part_all_refund_click, R.id.ll_title_refund_selected_refund_kinds})
    public void onclick(View v) {
        Intent intent = null;
        Intent intent_part = null;
        switch (v.getId()) {
            // Partial refund: starts the partial-refund screen with the six item and order values.
            case R.id.ll_part_part_refund_click://部分退货
                intent_part = new Intent(this, RefunMoneyActivityPartPart.class);
                intent_part.putExtra("company_name", company_name);
                intent_part.putExtra("goods_name", goods_name);
                intent_part.putExtra("number", number);
                intent_part.putExtra("url_img", url_img);
                intent_part.putExtra("goods_id", goods_id);
                intent_part.putExtra("order_id", order_id);
                startActivity(intent_part);
                break;
            case R.id.ll_part_all_refund_click://全部退货
                // Only this branch stores this activity in the shared KeyConstants field before
                // the full-refund screen starts.
                KeyConstants.mcontext = this;
                intent = new Intent(this, RefunMoneyActivityNoAll.class);
                intent.putExtra("company_name", company_name);
                intent.putExtra("goods_name", goods_name);
                intent.putExtra("number", number);
                intent.putExtra("url_img", url_img);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("order_id", order_id);
                Log.e(TAG, "onclick:order_id " + order_id);
                startActivity(intent);
                break;
            // Back button: finishing returns to the previous screen on the back stack.
            case R.id.ll_title_refund_selected_refund_kinds://返回按钮
                finish();
                break;
        }
    }
}
