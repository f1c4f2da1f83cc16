/*
 * Shows the text passed in the "saomiao" intent extra on a result screen, prefixed with a fixed
 * label, and logs it under a warning tag. The back control closes the screen.
 */
package com.example.hp.cloudbying;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/* 扫码的返回结果 */
public class SaoMiaoResultActivity extends AppCompatActivity {

    @BindView(R.id.iv_back_back_detial_rv)
    LinearLayout ivBackBackDetialRv;
    @BindView(R.id.tv_title_ivivivitvtvtv)
    TextView tvTitleIvivivitvtvtv;
    @BindView(R.id.detial_goods_right_)
    ImageView detialGoodsRight;
    @BindView(R.id.tiittiititittiititi_categroy)
    RelativeLayout tiittiititittiititiCategroy;
    @BindView(R.id.tv_scan_miao_result)
    TextView tvScanMiaoResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sao_miao_result);
        ButterKnife.bind(this);
        // The same extra is read twice, once for the log and once for the label, so both show the
        // same value.
        Log.w("扫描结果", getIntent().getStringExtra("saomiao"));
        tvTitleIvivivitvtvtv.setText("扫描结果");
        tvScanMiaoResult.setText("尽情期待：" + getIntent().getStringExtra("saomiao"));
    }

    /**
     * Only the back layout is routed here, and it simply finishes the activity.
     */
    @OnClick(R.id.iv_back_back_detial_rv)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_back_detial_rv:
                finish();
                break;
        }
    }
}
