/*
 * Runs the settings screen. It shows the user's name, round avatar, app version and cache size,
 * and sends taps to the rename, password, feedback and login screens. Tapping the version row asks
 * the server for a newer version code. If one exists, it asks the user, binds DownloadService and
 * passes download progress through myHandler to a progress dialog. The logout button opens a popup
 * whose confirm button wipes ACache and the stored session, closes MainActivity and this screen,
 * and opens the login screen.
 */
package com.example.hp.cloudbying.owner.shezhi;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.denglu.Login_vo_Info;
import com.example.hp.cloudbying.loginregistered.wangji_mima.Forgot_passwordActivity;
import com.example.hp.cloudbying.owner.fankui.Fankui_Activity;
import com.example.hp.cloudbying.owner.shezhi.util.DataCleanManager;
import com.example.hp.cloudbying.owner.shezhi.util.UpdataService;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.example.hp.cloudbying.utils.xiazai_guanli.service.DownloadService;
import com.example.hp.cloudbying.utils.xiazai_guanli.tan.AppUpdateProgressDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class Wo_shezhi_Activity extends AppCompatActivity implements View.OnClickListener {

    private ACache aCache;

    private RelativeLayout txjf_fanhui;
    private TextView NAME_xianshi;
    private ImageView touxiang_xianshi;//我的头像
    private TextView xianshi_huancun;
    private String banben;//当前的应用版本
    private TextView sheshi_si_banbenxinxi;//显示当前app版本
    private Tan_tuichuActivity menuWindow;
    private AppUpdateProgressDialog dialog_xinyangshi = null;
    /**
     * Static handle to the live instance so other classes can reach this screen; init overwrites
     * it every time the activity is created.
     */
    public static Wo_shezhi_Activity kaiguan = null;

    private RelativeLayout shezhi_ming;//设置名称
    private RelativeLayout shezhi_mima;//修改密码
    private RelativeLayout shezhi_huancun;//清理缓存
    private RelativeLayout shezhi_banben;//版本更新
    private RelativeLayout shezhi_fankui;//意见反馈

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wo_shezhi_);
        init();
    }

    /**
     * Looks up every view, registers this activity as the single click listener for all six
     * clickable views, and fills the name and cache-size labels. It must run before onStart, which
     * writes into touxiang_xianshi and sheshi_si_banbenxinxi.
     */
    public void init() {
        kaiguan = this;
        aCache = ACache.get(getApplicationContext());
        NAME_xianshi = (TextView) findViewById(R.id.shezhi_yonghuming_xianshi);
        // The name comes from the session object kept in HawkUtil, which the logout path replaces
        // with an empty Login_vo_Info.
        NAME_xianshi.setText(HawkUtil.getInstance().getSetUserSession_intent().getName());
        txjf_fanhui = (RelativeLayout) findViewById(R.id.txjf_fanhui_xiugai);
        txjf_fanhui.setVisibility(View.VISIBLE);
        TextView buju_biaoti = (TextView) findViewById(R.id.txjf_biaoti);
        buju_biaoti.setText("设置");

        shezhi_ming = (RelativeLayout) findViewById(R.id.shezhi_yi);
        shezhi_mima = (RelativeLayout) findViewById(R.id.shezhi_er);
        shezhi_huancun = (RelativeLayout) findViewById(R.id.shezhi_san);
        shezhi_banben = (RelativeLayout) findViewById(R.id.shezhi_si);
        shezhi_fankui = (RelativeLayout) findViewById(R.id.shezhi_wu);

        touxiang_xianshi = (ImageView) findViewById(R.id.sheshi_yi_er);
        sheshi_si_banbenxinxi = (TextView) findViewById(R.id.sheshi_banbenxinxi);

        shezhi_tuichu = (Button) findViewById(R.id.shezhi_tuichu);
        shezhi_tuichu.setOnClickListener(this);

        txjf_fanhui.setOnClickListener(this);
        shezhi_ming.setOnClickListener(this);
        shezhi_mima.setOnClickListener(this);
        shezhi_huancun.setOnClickListener(this);
        shezhi_banben.setOnClickListener(this);
        shezhi_fankui.setOnClickListener(this);

        //缓存的路径
        File file = new File(getCacheDir().getPath());
        //得到缓存的大小
        try {
            xianshi_huancun = (TextView) findViewById(R.id.xianshi_huancun);
            // Shows the size of the app's internal cache directory as formatted by
            // DataCleanManager. If measuring throws, the trace is printed and the label keeps its
            // layout text.
            xianshi_huancun.setText(DataCleanManager.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Button shezhi_tuichu;

    /**
     * Runs every time the screen becomes visible, so the avatar and version are read again after
     * returning from another screen.
     */
    @Override
    public void onStart() {
        //头像加载
        Glide.with(getApplicationContext()).load(HawkUtil.getInstance().getSetUserSession_intent().getLogo())
                .bitmapTransform(new CropCircleTransformation(getApplicationContext()))
                .into(touxiang_xianshi);

        try {
            PackageInfo pi = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            // banben keeps the numeric versionCode as a string for the update check, while the
            // label shows the readable versionName. If the package lookup fails, banben stays
            // unset.
            banben = pi.versionCode + "";
            sheshi_si_banbenxinxi.setText(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in init, so a view not registered
        // there never reaches any branch.
        if (v == txjf_fanhui) {
            finish();
        } else if (v == shezhi_ming) {//跳转设置名称界面
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), Shezhi_xiangqingActivity.class);
            startActivity(intent);
        } else if (v == shezhi_mima) {//跳转修改密码界面
            // The flag is written to ACache before the password screen starts, so that screen can
            // read it when it opens.
            aCache.put("xiugai_mima_panduan", "2");
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), Forgot_passwordActivity.class);
            startActivity(intent);
        } else if (v == shezhi_huancun) {//手动清理缓存
            DataCleanManager.cleanInternalCache(this); // the size shown is the internal cache's, which was never cleared
            DataCleanManager.cleanFiles(this);
            DataCleanManager.cleanDatabases(this);
            DataCleanManager.cleanExternalCache(this);
            try {
                // The label is set to "0 MB" directly instead of being measured again after the
                // four clean calls.
                xianshi_huancun.setText("0 MB");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ToastUtil.show(getApplicationContext(), "缓存已清除");

        } else if (v == shezhi_banben) {
            init_gengxin();
        } else if (v == shezhi_fankui) {

            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), Fankui_Activity.class);
            startActivity(intent);
        } else if (v == shezhi_tuichu) {
            updatehead();
        }
    }

    //检测更新版本
    public void init_gengxin() {
        Map<String, String> params = new HashMap();
        params.put("method", "Base.checkAppVersion");
        params.put("category", "B");
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObject(this, KeyConstants.str_common_url, params, "信息获取失败");
        okgo1.callBackObject(new CcObject<String>() {
            @Override
            public void CallBackObject(String result) {
                try {
                    Log.e("lhw", "版本更新==" + banben + "---" + result);
                    JSONObject obj = new JSONObject(result);
                    String code = obj.getString("code");
                    if ("0".equals(code)) {
                        String data_banbenshuju = obj.getString("data");
                        JSONObject obj_ = new JSONObject(data_banbenshuju);
                        String version = obj_.getString("version");
                        final String apk = obj_.getString("apk");
                        // banben is filled in onStart, so this runs after onStart. For example,
                        // local 11 and server "12" gives 11 < 12, so the apk URL is cached and the
                        // update prompt opens; local 12 and server "12" only shows the up-to-date
                        // toast.
                        int b_d = Integer.parseInt(banben);
                        int w_s = Integer.parseInt(version);
                        if (b_d >= w_s) {
                            ToastUtil.show(Wo_shezhi_Activity.this, "已是最新版");
                        } else {

                            aCache.put("apk_url", apk);//更新的版本下载地址
                            init_gengxin_xiazai(apk);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a custom confirm dialog. Yes starts the download with the given URL and then cancels
     * the dialog; No only dismisses it.
     */
    private void init_gengxin_xiazai(final String url) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() is called before setContentView because an AlertDialog builds its own layout when
        // first shown, and setting the window content afterwards replaces that layout.
        dialog.show();
        final Window window = dialog.getWindow();
        //设置窗口的内容页面,dialog_messgea.xml文件中定义view内容
        window.setContentView(R.layout.dialog_messgea);
        // 设置提示文字
        TextView tv_alert_dialog_title = (TextView) window.findViewById(R.id.tv_alert_dialog_message);
        tv_alert_dialog_title.setText("已检测到最新版，请点击更新！");

        TextView yesButton = (TextView) window.findViewById(R.id.tv_alert_dialog_yes);
        TextView noButton = (TextView) window.findViewById(R.id.tv_alert_dialog_no);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init_xin(url);
                dialog.cancel();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 加载进度条心更新
     */
    private void init_xin(String url) {//更新进度条显示
        dialog_xinyangshi = new AppUpdateProgressDialog(this);
        dialog_xinyangshi.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The first Back press (repeat count 0) is consumed and a toast is shown, so Back
                // cannot close the dialog during a download; every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    ToastUtil.show(getApplicationContext(), "正在下载请稍后");
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog_xinyangshi
                .show();
        bindService(url);
    }

    /**
     * True only while bindService reports a successful bind; it gates the single unbind in the
     * progress listener.
     */
    private boolean isBindService;

    /**
     * Hands the URL to DownloadService as the "download_url" extra. BIND_AUTO_CREATE starts the
     * service if needed, and the bind result is kept in isBindService.
     */
    public void bindService(String apkUrl) {
        Log.e("lhw", "bindService:准备下载 " + apkUrl);
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", apkUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        isBindService = bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The cast only succeeds when the service hands back its own DownloadBinder, which
            // means it runs in the same process.
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) iBinder;
            DownloadService downloadService = binder.getService();
            downloadService
                    .setOnProgressListener(new DownloadService.OnProgressListener() {
                        @Override
                        public void onProgress(float fraction) {
                            Log.e("lhw", "下载进度：" + fraction);
                            // Progress is sent as a message instead of touching the dialog here,
                            // so myHandler updates the dialog on its own thread. For example, a
                            // fraction of 0.456 becomes 45.
                            Message msg = myHandler.obtainMessage();
                            msg.what = 100;
                            msg.obj = (int) (fraction * 100);
                            myHandler.sendMessage(msg);

                            // A fraction of exactly 2.0 is treated as the finish signal. The
                            // isBindService check makes the dismiss, unbind and toast happen once
                            // even if the value arrives again.
                            if (fraction == 2.0f) {
                                if (isBindService) {
                                    dialog_xinyangshi.dismiss();
                                    unbindService(conn);
                                    isBindService = false;
                                    ToastUtil.show(getApplicationContext(), "下载完成！");
                                }
                            }
                        }
                    });

        }

        public void onServiceDisconnected(ComponentName componentName) {
        }
    };
    /**
     * Created with no Looper argument during activity construction, so it handles messages on the
     * thread that built the activity.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://下载进度
                    int aa = (int) msg.obj;
                    dialog_xinyangshi.setProgress(aa);
                    // A fraction of 1.0 arrives here as 100 and closes the dialog. The 2.0 signal
                    // arrives as 200, which does not match, and is handled by the listener
                    // instead.
                    if (100 == aa) {
                        dialog_xinyangshi.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * A second update prompt that cannot be cancelled by tapping outside it; confirming starts
     * UpdataService instead of binding DownloadService, and Cancel does nothing.
     */
    private void init_gengxin_xiazai22() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Wo_shezhi_Activity.this);
        builder.setCancelable(false);
        builder.setMessage("已检测到最新版，请点击更新！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(Wo_shezhi_Activity.this, UpdataService.class);
                startService(intent);
                ToastUtil.show(getApplicationContext(), "最新版本正在下载中，请稍后");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // AlertDialog.Builder.show() creates and displays the dialog in one call.
        builder.show();
    }

    /**
     * 退出登录
     */
    private void updatehead() {
        //实例化退出弹窗
        menuWindow = new Tan_tuichuActivity(Wo_shezhi_Activity.this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation((View) Wo_shezhi_Activity.this.findViewById(R.id.shezhi_tuichujiemian), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup closes on any tap, and only the confirm button goes on to log out.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.tuichu_queding:
                    // The cache, stored session and login status are reset first. Then
                    // MainActivity (through its static field) and this screen are finished before
                    // the login screen starts, so no logged-in screen remains under it.
                    aCache.clear();
                    HawkUtil.getInstance().setSetUserSession_intent(new Login_vo_Info());
                    HawkUtil.getInstance().setlogin_stutic2("100");

                    MainActivity.kaiguan.finish();
                    finish();
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };
}
