/*
 * Shows the bank card page in a WebView. The address is a fixed base plus the user's current
 * session from HawkUtil. onCreate calls init once to bind the title and the back button. onStart
 * builds the URL, sets up the WebView and loads the page each time the screen becomes visible, so
 * a session that changed while the screen was hidden is picked up. Links stay inside the WebView,
 * and the system back key walks its history before leaving.
 */
package com.example.hp.cloudbying.owner.yinhangka;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;

public class Yinghangka_MainActivity extends AppCompatActivity implements View.OnClickListener{
    private WebView webview;
    private RelativeLayout txjf_fanhui;
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinghangka__main);
        init();
    }

    private void init() {
        aCache = ACache.get(getApplicationContext());
        webview = (WebView) findViewById(R.id.yinhangka_webview_xq);
        ((TextView) findViewById(R.id.txjf_biaoti)).setText("银行卡");
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        txjf_fanhui.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == txjf_fanhui){
            finish();
        }
    }

    @Override
    public void onStart() {
        // The session is appended directly after the base with no separator, so the base must
        // already end where the session value belongs.
        String URL = KeyConstants.str_Bankcard_url + HawkUtil.getInstance().getSetUserSession_intent().getSession();
        // 不记录会话标识
        Log.e("lhw", "onStart: 银行卡连接：" + KeyConstants.str_Bankcard_url);
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl(URL);
        webview.setWebViewClient(new HelloWebViewClient());

        //设置Web视图
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//优先加载UI
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);//部分网页可能显示不完整 默认使用采用宽视图
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true); //是否允许JavaScript执行
        settings.setSupportZoom(true);       //设置是否支持缩放
        webview.setWebChromeClient(new WebChromeClient());//设置Web视图的Chrome客户端
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        // Back steps through page history, except on the KeyConstants.str_agreement_url page,
        // where it closes the activity at once.
        if (webview.canGoBack()){
            if (webview.getUrl().equals(KeyConstants.str_agreement_url)){
                super.onBackPressed();
            }else {
                webview.goBack();
            }
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Loading the URL in the same view and returning true keeps bank pages inside this WebView;
     * the title logged is that of the page being left, because the new load has only just started.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            Log.e("lhw", "shouldOverrideUrlLoading:biaoti " + view.getTitle());
            return true;
        }
    }
}
