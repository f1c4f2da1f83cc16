/*
 * Shows the shop-management web page in a WebView, with upload of a camera or gallery picture on
 * request from the page's script. Each time the view is created and each time the fragment
 * resumes, Shop.getInfo is called with the stored session. A successful reply caches the account
 * fields and the manager URL. Only the first successful reply after the view is created loads that
 * URL. The page calls android.init_init_tu() to open a camera/gallery popup, but only while the
 * current page has the manager URL's origin. The chosen image is shrunk, base64-encoded and sent
 * with Base.saveImages, and the server reply is handed back to the page's awvBack function. Static
 * copies of the WebView, context and manager URL let the static clickBack handle the back key.
 */
package com.example.hp.cloudbying;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.denglu.Login_vo;
import com.example.hp.cloudbying.loginregistered.zhuce.zhuce_vo;
import com.example.hp.cloudbying.owner.shezhi.Tan_touxiangActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.BitmapUtils;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsActivity;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PermissionsChecker;
import com.example.hp.cloudbying.owner.shezhi.tijian_tu.PhotoUtil;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.NewBitmapUtils;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShopFragment extends Fragment {
    private ACache aCache;
    /**
     * Static so the static clickBack can show its toast; it is set in onCreateView and holds that
     * call's context.
     */
    private static Context context;
    /**
     * Manager URL from the latest successful Shop.getInfo reply; it is null until then, so
     * isManagerPage returns false and clickBack goes back in history instead of offering to exit.
     */
    private static String string_url;
    /**
     * Public and static so clickBack can reach it without an instance; each onCreateView replaces
     * it with the newly inflated view's WebView.
     */
    public static WebView bandYHCardWebview;
    /**
     * Written in onPageStarted on the UI thread and read by isManagerPage from the JS bridge
     * thread, hence volatile.
     */
    private volatile String pageUrl;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jiguang_url_dianpu, null);
        aCache = ACache.get(getActivity());
        context = getContext();
        bandYHCardWebview = (WebView) view.findViewById(R.id.band_y_h_card_webview);
        mPermissionsChecker = new PermissionsChecker(getActivity());
        photoUtil = new PhotoUtil(getActivity());
        // Reset so the first successful RecommedGoods reply after this view is built loads the
        // page into the new WebView.
        shuaxin_panduan = "0";
        RecommedGoods();
        return view;
    }

    public void setWebview(String url) {
        Log.e("极光", url);
        // JavaScript must be on and the bridge registered under "android" so page script can call
        // window.android.init_init_tu().
        bandYHCardWebview.getSettings().setJavaScriptEnabled(true);               //设置 js 可用（不设置 js 是不能交互的）
        bandYHCardWebview.getSettings().setBlockNetworkImage(false);             //不阻止加载网络图片
        bandYHCardWebview.addJavascriptInterface(new JSBridge(), "android");         //js 提供给java 用的类对象
        ///方法 "android" 是 js 访问 Java 的别名
        bandYHCardWebview.loadUrl(url);             //加载页面
        bandYHCardWebview.setWebViewClient(new HelloWebViewClient());              // 避免加载资源时打开浏览器
        bandYHCardWebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        WebSettings settings = bandYHCardWebview.getSettings();
        settings.setUseWideViewPort(true);//这句和下句设置webview自适应全屏
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);//允许放大缩小
        bandYHCardWebview.setWebChromeClient(new MyWebChromeClient());
        // Page text is drawn at 88 percent of normal size.
        bandYHCardWebview.getSettings().setTextZoom(88);

        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Keeps navigation inside the WebView and records the URL of each page that starts loading,
     * for the origin check.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps the link in this WebView instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Stored at page start, not at finish, so the origin check already reflects a page
            // that is still loading.
            pageUrl = url;
            super.onPageStarted(view, url, favicon);
        }
    }

    //当前页面是否与店铺管理地址同源
    private boolean isManagerPage() {
        // Each field is read once into a local, so a concurrent page change cannot alter the
        // values between the null check and the comparison.
        String current = pageUrl;
        String manager = string_url;
        if (current == null || manager == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri home = Uri.parse(manager);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(home.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(home.getHost())
                && page.getPort() == home.getPort();
    }

    /**
     * Only confirm() is handled natively; alert and prompt keep the default WebChromeClient
     * behaviour.
     */
    final class MyWebChromeClient extends WebChromeClient {
        //   对js confirm弹出框做出反应
        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // Returning true tells the WebView this dialog will settle the result; each button
            // calls exactly one of confirm or cancel.
            new AlertDialog.Builder(getActivity())
                    .setTitle("App Titler")
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.confirm();
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    result.cancel();
                                }
                            }).create().show();
            //返回true，由本地对话框处理确认
            return true;
        }

    }

    //把结果传给网页的 awvBack 方法
    public void sendInfoToJs(String url) {
        // The upload reply is passed on only while a manager-origin page is showing, so a page
        // from another site that was navigated to never receives it.
        if (!isManagerPage()) {
            return;
        }
        // JSONObject.quote turns the reply into an escaped JavaScript string literal, so
        // {"code":"0"} becomes awvBack("{\"code\":\"0\"}") and quotes or newlines in the reply
        // cannot end the call early.
        bandYHCardWebview.loadUrl("javascript:awvBack(" + JSONObject.quote(url) + ")");
    }

    public class JSBridge {

        @SuppressLint({"NewApi", "JavascriptInterface"})
        @JavascriptInterface
        public void init_init() {
        }

        @SuppressLint({"NewApi", "JavascriptInterface"})
        @JavascriptInterface
        public void init_init_tu() {
            // Same origin check as sendInfoToJs, so only manager pages can open the picture popup.
            if (!isManagerPage()) {
                return;
            }
            Log.e("lhw", "init_init_tu: 我要弹框了");
            bandYHCardWebview.post(MyShopFragment.this::updatehead); // the bridge runs off the UI thread, the popup needs it
        }
    }

    //弹框
    private void updatehead() {
        // A new popup is built on every request and anchored to main_xiasnhi, which must exist in
        // the host activity's layout.
        menuWindow = new Tan_touxiangActivity(getActivity(), itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) getActivity().findViewById(R.id.main_xiasnhi),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }


    private static final int REQUEST_PERMISSION = 4;  //设置权限
    private PermissionsChecker mPermissionsChecker; //设置权限
    private Tan_touxiangActivity menuWindow;    //弹出修改头像框的框框
    private PhotoUtil photoUtil;    //拍照
    /**
     * Path returned by takePhoto; onActivityResult treats an empty value as "no photo taken".
     */
    private String tu_lujing = "";  //图片路径
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";   //图片保存文件夹位置
    /**
     * Request code for the gallery pick; onActivityResult matches it together with RESULT_OK and
     * non-null data.
     */
    private int RESULT_LOAD_IMAGE = 200;    //相册
    private String shuaxin_panduan = "0";   //是否需要加载网页，"0" 为需要
    //选择照片的点击监听事件
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // The popup is closed first. On API 23 and up, both choices open the permission screen
        // instead if any entry of PERMISSIONS is missing, and the user has to tap the choice again
        // afterwards.
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                //手机拍照
                case R.id.shouji:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            startPermissionsActivity();
                        } else {
                            // onActivityResult treats request code 0 as the camera return and
                            // reads the path stored here.
                            tu_lujing = photoUtil.takePhoto(0);
                        }
                    } else {
                        tu_lujing = photoUtil.takePhoto(0);
                    }
                    break;
                //相册选择照片
                case R.id.xiangce:
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                            // 缺少权限时, 进入权限配置页面
                            startPermissionsActivity();
                        } else {
                            // ACTION_PICK on external images returns a content Uri in the result
                            // data, which onActivityResult resolves to a file path.
                            Intent i_oo = new Intent(
                                    Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Start the Intent
                            startActivityForResult(i_oo, RESULT_LOAD_IMAGE);
                        }
                    } else {
                        Intent i_oo = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Start the Intent
                        startActivityForResult(i_oo, RESULT_LOAD_IMAGE);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    // 启动权限设置页面
    private void startPermissionsActivity() {
        PermissionsActivity.startActivityForResult(getActivity(), REQUEST_PERMISSION, PERMISSIONS);
    }

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked for the camera: an empty stored path shows the toast, and an
        // upload happens only when a file exists at that path.
        if (requestCode == 0) {   //头像拍照返回
            if ("".equals(tu_lujing)) {
                yuntu();    //弹框提示请选择上传图片
            } else {
                try {
                    File file_aa = new File(tu_lujing);
                    if (file_aa.exists()) {
                        lujing(tu_lujing);  //处理照片上传
                    }
                } catch (Exception co) {
                    Log.e("lhw", "头像拍照异常！！！");
                }
            }


        }
        //  相册选择返回
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK
                && null != data) {
            Uri selectedImage = data.getData();

            // MEDIA GALLERY
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            // Queries the DATA column to turn the picked content Uri into a file path; a null
            // cursor shows the "choose a local picture" toast.
            Cursor cursor = getActivity().getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);

            if (cursor == null) {
                yuntu();

            } else {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                // The path is null when the cursor has no row or lacks the column; then nothing is
                // uploaded and no toast is shown.
                String picturePath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                cursor.close();
                if (picturePath != null && !"".equals(picturePath)) {
                    lujing(picturePath);    //处理照片上传
                }
            }

        }
    }

    //  弹框提示请选择上传图片
    public void yuntu() {
        ToastUtil.show(getContext(), "请选择本地图片！");
    }

    //拿到相关的图片，进行上传
    private void lujing(String tuming) {
        // Called with a file path from either the camera or the gallery; it records the path, then
        // decodes, encodes and uploads the image.
        Log.e("lhw", "判断路径问题");
        if ("".equals(tuming)) {
            yuntu();        //弹框提示请选择上传图片
        } else {
            tu_lujing = tuming;
            // The file is decoded with a 200 by 200 target, and the bitmap is converted to a
            // trimmed base64 string before upload.
            Bitmap xuanze_touxiang = BitmapUtils.decodeSampledBitmapFromFile(tuming, 200, 200);
            String string_puard = NewBitmapUtils.bitmapToBase64(xuanze_touxiang).trim();
            Log.e("lhw", "正在上传--- ");
            //拿着图片转成Base64的图片上传
            setImgByStr(string_puard, "shop");   //开启上传图片，本张照片

        }

    }

    //定时执行任务，间隔为1秒，倒计时到0停止
    private int countdown = 1;
    private Timer timer = null;
    private TimerTask task = null;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //在此方法里面执行定时器到时间所要干的操作
            startTime();
        }
    };

    /**
     * Each call schedules one task 1000 ms later; the task decrements countdown and posts a
     * message whose handler calls startTime again. Starting from 1, the first run sets countdown
     * to 0, and the next call schedules nothing, so the chain stops after one tick.
     */
    public void startTime() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                countdown--;
                Message message = mHandler.obtainMessage();
                message.arg1 = countdown;
                mHandler.sendMessage(message);
            }
        };
        if (countdown != 0)
            timer.schedule(task, 1000);
    }

    //上传本地的图片
    public void setImgByStr(String imgStr, String imgName) {
        // The "shop" name from lujing goes in "path", and "type" says the content is base64.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "Base.saveImages");
        params.put("path", imgName);
        params.put("content", imgStr);
        params.put("type", "base64");
        okgo<String> okGoRequest = new okgo<>();
        okGoRequest.okgohttpObject(getActivity(), KeyConstants.str_common_url, params, "上传失败");
        okGoRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("lhw", "CallBackObject:管理店铺 " + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    final String code = obj.getString("code").trim();
                    // Code "0" means success; the whole reply string, not only its data field, is
                    // sent to the page through sendInfoToJs.
                    if ("0".equals(code)) {
                        String data = obj.getString("data");
                        //gson解析
                        Gson gson_er = new Gson();
                        zhuce_vo vo_er = gson_er.fromJson(data, zhuce_vo.class);
                        sendInfoToJs(result);
                    } else {
                        ToastUtil.show(getActivity(), "本张图片上传错误！请稍后再上传");
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks "code" is only logged; the user sees
                    // no message.
                    e.printStackTrace();
                }
            }
        });
    }

    //———————————————————————————————————————获取最新的网址 start —————————————————————————————
    public void RecommedGoods() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "Shop.getInfo");
        // The session comes from the HawkUtil store that login fills; it is sent on every call,
        // from both onCreateView and onResume.
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        Log.e("lhw", "RecommedGoods: session--" + HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo<String> recommendedRequest = new okgo<String>();
        recommendedRequest.okgohttpObject(getActivity(), KeyConstants.str_common_url, map, "信息获取失败");
        recommendedRequest.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                Log.e("zxf", "通过session获取信息" + result);
                Log.e("zxf", "通过session获取信息" + result);
                Log.e("zxf", "通过session获取信息" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());

                    if ("0".equals(code.trim())) {
                        String data = obj.getString("data");
                        //gson解析
                        Gson gson_er = new Gson();
                        Login_vo vo_er = gson_er.fromJson(data,Login_vo.class);
                        Log.e("lhw", "ID号：" + vo_er.getId()+"--姓名："+vo_er.getName()
                                +"--logo"+vo_er.getLogo()+"--类型"+vo_er.getStatusTxt()   +"-session-"+vo_er.getSession());
                        // The id and logo go into the Hawk session object; name, status, session
                        // and email go into ACache under their login_* keys.
                        HawkUtil.getInstance().getSetUserSession_intent().setId(vo_er.getId());
                        aCache.put("login_name", vo_er.getName());  //用户名字
                        aCache.put("login_status", vo_er.getStatus());//获取用户状态，
                        HawkUtil.getInstance().getSetUserSession_intent().setLogo(vo_er.getLogo());
                        aCache.put("login",HawkUtil.getInstance().getSetUserSession_intent().getSession());
                        aCache.put("login_youxiang", vo_er.getEmail());  //用户邮箱


                        // Refreshed on every success, even when the page is not reloaded, so
                        // isManagerPage and clickBack always compare against the latest manager
                        // URL.
                        string_url=vo_er.getManagerUrl();
                        // After view creation the flag is "0": the first reply sets it to "1" and
                        // loads the page, and later replies, such as the one from onResume, leave
                        // the current page in place.
                        if("0".equals(shuaxin_panduan)){
                            shuaxin_panduan="1";
                            setWebview(vo_er.getManagerUrl());              //加载web页面
                        }else if("1".equals(shuaxin_panduan)){
                        }
                    } else if  ("-100036".equals(code)) {
                        // Code -100036 means the account was signed in elsewhere: the cache is
                        // cleared, login_login is set to "0", both activities are finished, and
                        // the login screen opens.
                        shuaxin_panduan="0";
                        ToastUtil.show(getActivity(), "您的账号在另一端登录");
                        aCache.clear();
                        aCache.put("login_login","0");
                        MainActivity.kaiguan.finish();//结束第一个页面
                        getActivity().finish();//整体流程结束
                        Intent intent = new Intent();
                        intent.setClass(getContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //———————————————————————————————————————获取最新的网址 end —————————————————————————————

    //当前是店铺首页时再按一次退出程序，否则网页后退
    public static boolean clickBack(KeyEvent event) {
        // A null URL or the manager URL counts as the shop home page, where two presses are needed
        // to exit; on any other page the key goes back in the WebView history.
        String current = bandYHCardWebview.getUrl();
        if (current == null || current.equals(string_url)) {
            // With mExitTime at 0 the first press always shows the toast; a press at 10000 ms
            // followed by one at 11500 ms is 1500 ms apart, which is within 2000 ms, so the second
            // press exits.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }

        } else {
            bandYHCardWebview.goBack();
        }
        // Always true, so the key event is consumed in every case.
        return true;
    }

    @Override
    public void onResume() {
        // Asks for account info again on every resume, so the cached fields and the manager URL
        // stay current; the page itself reloads only when shuaxin_panduan is "0".
        super.onResume();
        RecommedGoods();

    }

    /**
     * Static, because the static clickBack keeps it across calls; it is shared by every instance
     * of this fragment.
     */
    private static long mExitTime = 0L;
}
