/*
 * Shows a web page inside an in-app WebView with JavaScript turned on; the page's URL arrives in
 * the "jg_url" intent extra. onCreate reads that extra and the app cache, then inir sets up the
 * WebView, registers JSBridge under the name "android" and loads the page. Through JSBridge the
 * page can set a cache flag or close this screen. sendInfoToJs sends a string the other way by
 * calling the page's awvBack function. Back presses step through the WebView history before
 * leaving the activity.
 */
package com.example.hp.cloudbying.shouye;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.shezhi.Tan_touxiangActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.utils.ACache;

public class JGURLCardActivity_Order extends AppCompatActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; a click on it reaches onclick, which closes the
     * activity.
     */
    @BindView(R.id.look_order_back)
    ImageView lookOrderBack;
    private String tu_lujing = "";
    private WebView webview;
    private ACache aCache;
    /**
     * Set from the "jg_url" extra in onCreate and loaded unchanged by inir, so it has to be read
     * before inir runs.
     */
    private String wang_url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiguang_url_dianpu_order);
        ButterKnife.bind(this);

        webview = (WebView) findViewById(R.id.band_y_h_card_webview_order);
        aCache = ACache.get(getApplicationContext());
        wang_url = getIntent().getStringExtra("jg_url");
        mPermissionsChecker = new PermissionsChecker(this);
        photoUtil = new PhotoUtil(this);
        Log.w("string", wang_url);
        // Logs the "webshuaxin_biaoshi" flag as it is on entry; JSBridge.init_init_tu sets it to
        // "1".
        Log.e("zxf", "web界面是否需要刷新" + aCache.getAsString("webshuaxin_biaoshi"));
        inir();
    }

    @OnClick(R.id.look_order_back)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.look_order_back:
                finish();
                break;
        }
    }

    private void inir() {
        webview.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//很重要，设置可用js
        webSettings.setBlockNetworkImage(false);// 解除图片阻止


        // Registered before loadUrl so that the bridge is already exposed as window.android when
        // the first page's scripts run.
        webview.addJavascriptInterface(new JSBridge(), "android");
        webview.loadUrl(wang_url);
        //设置不调用系统浏览器
        webview.setWebViewClient(new HelloWebViewClient());

        //一般都需要的设置
        WebSettings webSettings1 = webview.getSettings();
        // 设置渲染优先级
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Lays the page out against its viewport width and zooms out on load so the whole page
        // width fits the screen.
        webSettings1.setUseWideViewPort(true);
        webSettings1.setLoadWithOverviewMode(true);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        //支持缩放，默认为true。
        settings.setSupportZoom(true);
        // Replaces the client set at the top of inir with another default WebChromeClient.
        webview.setWebChromeClient(new WebChromeClient());

    }

    public class JSBridge {

        @JavascriptInterface
        public void init_init_tu() {
            Log.e("lhw", "init_init_tu: 我要弹框了");
            // Stores the string "1" under "webshuaxin_biaoshi" in the app-wide ACache, the same
            // key that onCreate logs.
            aCache.put("webshuaxin_biaoshi", "1");
        }

        @JavascriptInterface
        public void init_init() {
            Log.e("lhw", "init_init_tu: 我要返回了");
            // Closes this activity when the page asks, with the same effect as the back arrow.
            finish();
        }

    }

    /**
     * 回传数据给H5.
     */
    public void sendInfoToJs(String url) {
        // 转义后放入JS字符串字面量
        String escaped = url == null ? null : url.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        // 网页显示调用js方法回传数据
        webview.loadUrl("javascript:awvBack('" + escaped + "')");
    }


    //设置返回键动作
    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {//这里重写返回键
            // Even when the WebView has history, the activity closes if the current URL equals the
            // "string" extra; otherwise one history step is undone.
            if (webview.getUrl().equals(getIntent().getStringExtra("string"))) {
                super.onBackPressed();
            } else {
                webview.goBack();
            }

        } else super.onBackPressed();
    }


    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("zxf", "url_web:" + url);
            // Loads every navigated URL in this same WebView and returns true, so the link is not
            // passed to another app such as the system browser.
            view.loadUrl(url);
            return true;
        }

    }

    private Tan_touxiangActivity menuWindow;

    /**
     * Built once for each instance from the external storage root; for example, a root of
     * /storage/emulated/0 gives /storage/emulated/0/temp_image.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";

    static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int REQUEST_PERMISSION = 4;
    private PermissionsChecker mPermissionsChecker;

    private PhotoUtil photoUtil;

    public ValueCallback<Uri[]> uploadMessage;


    private ValueCallback<Uri> mUploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;

    private int RESULT_LOAD_IMAGE = 200;

}
