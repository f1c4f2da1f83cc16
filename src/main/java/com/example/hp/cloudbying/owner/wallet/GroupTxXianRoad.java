/*
 * Shows a withdrawal-finished screen. onCreate binds the views with ButterKnife, sets the title
 * and writes the device's current time as the finish time, so the time shown is when the screen
 * opened, not a value from a server. The back area and the finish text share one click handler
 * that closes the screen.
 */
package com.example.hp.cloudbying.owner.wallet;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GroupTxXianRoad extends AppCompatActivity {
    /**
    * @describe $ - $ 标题控件
    */
    @BindView(R.id.txjf_titile_content_group_detial)
    TextView txjfTitileContentGroupDetial;
    /**
    * @describe $ - $ 返回按钮，点击关闭当前界面
    */
    @BindView(R.id.txjf_fanhui_xiugai_group_detial)
    RelativeLayout txjfFanhuiXiugaiGroupDetial;
    /**
    * @describe $ - $ 显示完成时间
    */
    @BindView(R.id.finish_tixian_time)
    TextView finishTixianTime;
    /**
    * @describe $ - $ 点击完成返回上页
    */
    @BindView(R.id.finish_tixian)
    TextView finishTixian;

    /**
    * @describe $ - $ 初始化控件
                     获取系统日期并格式化
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_tx_xian_road);
        // Binding must come after setContentView because ButterKnife looks the views up in the
        // inflated layout; the annotated fields stay null until then.
        ButterKnife.bind(this);

        //设置标题内容
        txjfTitileContentGroupDetial.setText("金额提现");
        //格式化输出系统的日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        finishTixianTime.setText(str);
    }

    /**
    * @describe $ - $ 提现页面点击完成或返回都关闭当前界面
    */
    @OnClick({R.id.txjf_fanhui_xiugai_group_detial, R.id.finish_tixian})
    public void onclick(View v) {
        // Both cases fall through to the same finish(); any other id is ignored.
        switch (v.getId()) {
        case R.id.txjf_fanhui_xiugai_group_detial:
        case R.id.finish_tixian:
            this.finish();
            break;
        }
    }
}
