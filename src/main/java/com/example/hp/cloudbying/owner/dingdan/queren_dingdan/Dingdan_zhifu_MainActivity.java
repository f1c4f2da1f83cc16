/*
 * Shows a payment page in a WebView and hands control back to native screens. onCreate sets the
 * title and back button, then init_web loads the URL cached under zhifu_url in ACache with a
 * Referer header and registers JSBridge as the JavaScript object android. When the page calls
 * android.init_init with a JSON string, its orderId is cached under xinxi_ID, OrderDetialActivity
 * starts and this screen closes. HelloWebViewClient routes later navigations: non-http links go to
 * other apps and http links are reloaded with a Referer.
 */
package com.example.hp.cloudbying.owner.dingdan.queren_dingdan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.OrderDetialActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.KeyConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Dingdan_zhifu_MainActivity extends AppCompatActivity implements View.OnClickListener {

    //支付页面
    private WebView webview;

    //返回键
    private RelativeLayout txjf_fanhui;
    /**
     * Assigned in init_web before JSBridge is registered, so init_init always finds it set.
     */
    private ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_zhifu__main);
        webview = (WebView) findViewById(R.id.zhifu_webview_xq);
        //标题
        TextView txjf_biaoti = (TextView) findViewById(R.id.txjf_biaoti);
        txjf_biaoti.setText("订单支付");

        //返回键
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        txjf_fanhui.setOnClickListener(this);

        init_web();
    }

    //初始化web
    public void init_web() {
        aCache = ACache.get(getApplicationContext());
        String URL = aCache.getAsString("zhifu_url");
        Log.e("lhw", "支付url：" + URL);
        webview.setWebChromeClient(new WebChromeClient());
        webview.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled just above, so page scripts reach JSBridge as window.android.
        webview.addJavascriptInterface(new JSBridge(), "android");
        Map<String, String> extraHeaders = new HashMap<>();
        String referer = "http://mall.example";
        extraHeaders.put("Referer", referer);
        webview.loadUrl(URL, extraHeaders);
        //设置支付跳转activity
        webview.setWebViewClient(new HelloWebViewClient());
        //加载速度
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置webview适配手机
        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // 设置字体大小
        webview.getSettings().setTextZoom(88);
    }

    public class JSBridge {

        /**
         * Runs on a WebView background thread rather than the UI thread; startActivity and finish
         * are still called from here.
         */
        @JavascriptInterface
        public void init_init(String message) {
            Log.e("我是我是", "888");
            Log.e("我是我是", message);
            // Starts empty, so a message that is not valid JSON or lacks orderId still opens the
            // detail screen, with an empty string cached as the id.
            String orderId = "";
            try {
                JSONObject obj = new JSONObject(message);
                orderId = obj.getString("orderId");
            } catch (JSONException e1) {
                e1.printStackTrace();
                Log.e("eee", e1.getMessage());
            }

            Intent intent = new Intent();
            // The id is handed on through ACache under xinxi_ID, not as an Intent extra.
            aCache.put("xinxi_ID", orderId);
            intent.setClass(getApplicationContext(), OrderDetialActivity.class);
            startActivity(intent);
            // finish removes this activity, so back from the detail screen does not return to the
            // payment page.
            finish();
        }
    }

    // 点击跳转其他activity
    private class HelloWebViewClient extends WebViewClient {

        /**
         * Starts equal to the Referer of the first load and is replaced after each http
         * navigation, so each request names the previous link: after opening A then B, B is sent
         * with Referer A.
         */
        String referer = "http://mall.example";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Log.e("url:", url);
            boolean weixinAvilible = isWeixinAvilible(getApplicationContext());
            Log.e("lhw", "shouldOverrideUrlLoading: 是否安装该软件" + weixinAvilible);
            // Returning false lets the WebView load the link itself after the toast instead of
            // handing it to an app.
            if (url.contains(("wx.tenpay")) && weixinAvilible == false) {
                Log.e("是否安装微信", "没有");
                Toast.makeText(Dingdan_zhifu_MainActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Any scheme that does not begin with http, which covers https too, is handed to
            // Android as a browsable VIEW intent.
            if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector keeps the intent from naming a specific
                    // target, so only apps matching the URL can take it.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    // Only links beginning with this prefix also close the payment screen after
                    // the launch.
                    if (url.startsWith("协议")) {
                        finish();
                    }
                    return true;
                } catch (Exception e) {
                    // When no app handles the link, startActivity throws and is logged; the method
                    // still returns true, so the WebView never tries to load the unknown scheme.
                    Log.e("lhw", "shouldOverrideUrlLoading: 无法打开链接 " + url, e);
                }
                return true;
            } else {
                // http links are reloaded by hand so the Referer header can be attached; returning
                // true stops the WebView's own load of the same URL.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", referer);
                view.loadUrl(url, extraHeaders);
                referer = url;
                return true;
            }
        }
    }


    //微信判断
    public boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package for the one hard-coded name; a null list counts as not
        // installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    //按钮点击事件
    @Override
    public void onClick(View v) {
        // Only the title-bar back area is handled; it closes the screen at once, unlike the system
        // back key, which first steps back through page history.
        if (v == txjf_fanhui) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        System.out.println(webview.getUrl()+"--");
        // With history, back steps the WebView back one page, except on the page whose URL equals
        // KeyConstants.str_agreement_url, where the default back handling closes the activity.
        if(webview.canGoBack()){
            if(webview.getUrl().equals(KeyConstants.str_agreement_url))
            {
                super.onBackPressed();
                System.out.println("1");
                return;
            }
            webview.goBack();
            System.out.println("2");
        }else{
            // Without history, both finish and the default back handling run, so the activity
            // closes.
            finish();
            super.onBackPressed();
            System.out.println("3");
        }

    }

    public class AndroidtoJs {

        /**
         * Prints a fixed line to standard output and ignores msg.
         */
        @JavascriptInterface
        public void hello(String msg) {
            System.out.println("JS调用了Android的hello方法");

        }

        public AndroidtoJs() {

        }

    }
}
