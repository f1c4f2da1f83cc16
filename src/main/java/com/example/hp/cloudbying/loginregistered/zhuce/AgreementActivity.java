/*
 * Sets the shared title bar to a fixed title, makes its back control visible, and loads a fixed
 * URL from KeyConstants into the WebView. Nothing is read from the starting intent.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.KeyConstants;

/** 注册协议：shows the agreement page (KeyConstants.str_agreement_url). */
public class AgreementActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ((TextView) findViewById(R.id.txjf_biaoti)).setText("注册协议");
        // Visibility is set here in code rather than left to the layout.
        View fanhui = findViewById(R.id.txjf_fanhui_xiugai);
        fanhui.setVisibility(View.VISIBLE);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only closes this screen, returning to whatever screen lies beneath it.
                finish();
            }
        });
        ((WebView) findViewById(R.id.xieyi_webview)).loadUrl(KeyConstants.str_agreement_url);
    }
}
