/*
 * Shows one news item in a WebView, taking the page URL and the header title from the ACache
 * entries "xiaoxi_ID" and "xiaoxi_biaoti", which must be stored before this screen starts.
 * onCreate calls init once to bind the views and the back button. onStart then sets up the WebView
 * and loads the page, so it reloads each time the screen becomes visible. Links stay inside the
 * WebView, and the system back key walks its history before leaving.
 */
package com.example.hp.cloudbying.owner.xiaoxi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;

public class Xiaoxi_xiangqingActivity extends AppCompatActivity implements View.OnClickListener{
    private WebView webview;
    private ACache aCache;
    private RelativeLayout txjf_fanhui;
    private TextView biaotou;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoxi_xiangqing);
        init();
    }

    private void init() {
        aCache = ACache.get(getApplication());
        biaotou = (TextView) findViewById(R.id.txjf_biaoti);
        // This fixed title shows only until onStart replaces it with the cached title.
        biaotou.setText("新闻");
        webview = (WebView) findViewById(R.id.xiaoxi_webview_xq);
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        txjf_fanhui.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==txjf_fanhui){
            finish();
        }
    }

    @Override
    public void onStart() {
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setJavaScriptEnabled(true);
        // The string cached under "xiaoxi_ID" is used as the URL itself.
        webview.loadUrl(aCache.getAsString("xiaoxi_ID"));
        biaotou.setText(aCache.getAsString("xiaoxi_biaoti"));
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
     * Loading the URL in the same view and returning true keeps clicked links in this WebView
     * instead of handing them to another app.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
