/*
 * Shows a shop's poster, fetched from the server, and lets the user share or save it. onCreate
 * binds the views and sets up the title bar, then enjoyDate requests the poster. Its callback
 * stores the poster URL in fenxiang_touxiang and the shop name in fenxiang_biaoti, and loads the
 * image into the page. The top-right button opens a popup that dims the window. Each share entry
 * sets int_str to pick a target and then calls enjoyFriends; the save entry calls savaImg. Share
 * progress is shown through progressDialogUtil, which the share listener and onResume hide again.
 */
package com.example.hp.cloudbying.owner;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.DonwloadSaveImg;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.base.ProgressDialogUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SeaPaperActivity extends AppCompatActivity{
    /**
     * Default share title, replaced by the shop name once the poster request succeeds.
     */
    private String fenxiang_biaoti = "万家好店欢迎您";
    /**
     * Poster URL, used for display, sharing and saving. It stays null until the poster request
     * returns successfully.
     */
    private String fenxiang_touxiang;
    /**
     * The views below are filled in by ButterKnife.bind in onCreate, and are null before that
     * call.
     */
    @BindView(R.id.txjf_fanhui_xiugai)
    RelativeLayout txjfFanhuiXiugai;
    @BindView(R.id.txjf_youshangjiao)
    TextView txjfYoushangjiao;
    @BindView(R.id.txjf_biaotikuang)
    LinearLayout txjfBiaotikuang;
    @BindView(R.id.txjf_fanhui)
    ImageView txjfFanhui;
    @BindView(R.id.txjf_biaoti)
    TextView txjfBiaoti;
    @BindView(R.id.txjf_fenxiang)
    ImageView txjfFenxiang;
    @BindView(R.id.title_top_bg)
    RelativeLayout titleTopBg;
    @BindView(R.id.sea_paper_enjoy_iv_111)
    ImageView seaPaperEnjoyIv111;
    private ACache aCache;
    /**
     * Created in onCreate; shareListener and onResume both use it, so it must exist before either
     * runs.
     */
    private ProgressDialogUtil progressDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sea_paper);
        // Binding must follow setContentView, because the lookups search the inflated layout; the
        // view calls that follow would otherwise hit null fields.
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        txjfBiaoti.setText("店家海报");
        txjfYoushangjiao.setVisibility(View.VISIBLE);
        txjfFanhuiXiugai.setVisibility(View.VISIBLE);
        progressDialogUtil = new ProgressDialogUtil();
        // The poster request starts at once. A share or save before it returns sees
        // fenxiang_touxiang still null.
        enjoyDate();
    }

    /**
     * One handler serves both title-bar views: the back area closes the page, and the top-right
     * text opens the share popup.
     */
    @OnClick({R.id.txjf_fanhui_xiugai, R.id.txjf_youshangjiao})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.txjf_fanhui_xiugai:
                finish();
                break;
            case R.id.txjf_youshangjiao:
                popwindow();
                break;
        }
    }

    //获取海报的网络地址
    public void enjoyDate() {
        // The method value selects the server action. The session from HawkUtil identifies the
        // logged-in user.
        Map<String, String> params = new HashMap();
        params.put("method", "Shop.getShopPoster");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo okGoRequest = new okgo();
        okGoRequest.okgohttp(this, KeyConstants.str_common_url, params, seaPagerJB.class, "获取海报");
        okGoRequest.callBack(new Cc<seaPagerJB>() {
            @Override
            public void CallBack(seaPagerJB tClass) {
                // Only code 0 counts as success. On any other code both fields keep their values,
                // so sharing shows the loading toast and the default title stays.
                if(tClass.getCode()==0){
                    fenxiang_touxiang = tClass.getData().getUrl();
                    // The transformation has radius 0 and margin 0, so the corners stay square.
                    // Loading with the application context ties this load to the app rather than
                    // to the activity.
                    Glide.with(getApplicationContext()).load(tClass.getData().getUrl()).bitmapTransform(new RoundedCornersTransformation(SeaPaperActivity.this, 0, 0, RoundedCornersTransformation.CornerType.ALL)).into(seaPaperEnjoyIv111);
                    fenxiang_biaoti = tClass.getData().getShopName();
                }
            }
        });
    }

    /**
     * Shared by every share call. onStart shows the progress dialog and the other three callbacks
     * hide it; error and cancel also show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            progressDialogUtil.showTheDialog(SeaPaperActivity.this,"正在分享请耐心等待...");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            progressDialogUtil.hideDialog();
            Log.w("baby","baby");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            progressDialogUtil.hideDialog();
            Log.w("baby","失败了");
            Toast.makeText(SeaPaperActivity.this,"失败了"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            progressDialogUtil.hideDialog();
            Log.w("baby","取消了");
            Toast.makeText(SeaPaperActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    public void enjoyFriends() {
        // requestPermissions returns at once with request code 123, so the share below runs in the
        // same call, before the user answers.
        if (Build.VERSION.SDK_INT >= 23) {//权限控制
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        //开始分享
        if (Build.VERSION.SDK_INT >= 23) {//权限控制
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(this, mPermissionList, 123);
        }
        // Sharing waits until the poster request has supplied a URL.
        if (fenxiang_touxiang == null) {
            Toast.makeText(this, "海报加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The poster becomes either the cover of a mini program message (target 3) or the shared
        // media itself (targets 1 and 2).
        UMImage thumb = new UMImage(this,fenxiang_touxiang);

        // int_str is set by the popup: 3 sends a mini program card to WEIXIN, 2 sends the image to
        // WEIXIN_CIRCLE, and 1 sends it to WEIXIN. At its initial 0, none of the branches runs.
        if (int_str == 3) {//微信小程序分享
            String webpageUrl = "http://192.168.5.222:81/Mobile/ad/show/id/78/from/android";
            UMMin umMin = new UMMin(webpageUrl);
            umMin.setThumb(thumb);// 小程序消息封面图片
            umMin.setTitle(fenxiang_biaoti);// 小程序消息title
            umMin.setDescription("描述");// 小程序消息描述
            // The user's id becomes the shopid query value; for example, id 15 gives
            // /pages/index/main?shopid=15.
            umMin.setPath("/pages/index/main?shopid=" + HawkUtil.getInstance().getSetUserSession_intent().getId() + "");//小程序页面路径
            umMin.setUserName(KeyConstants.WX_UserName_ID);// 小程序原始id,在微信平台查询
            new ShareAction(this).withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
        if (int_str == 2) {
            // Only the last compressStyle assignment takes effect, so the image is sent with
            // QUALITY compression and in PNG format.
            thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
            thumb.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

            new ShareAction(this).withText("万家好店").withMedia(thumb)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(shareListener)
                    .share();
        }

        if (int_str == 1) {
            // Target 1 also attaches a thumbnail built from the same poster URL.
            thumb.setThumb(new UMImage(this,fenxiang_touxiang));
            thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            thumb.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
            thumb.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片

            new ShareAction(this).withText("万家好店").withMedia(thumb)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(shareListener)
                    .share();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result back to the share library, which delivers it to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the dialog on return to this page, for example after coming back from the share
        // app, even if no listener callback has hidden it.
        progressDialogUtil.hideDialog();
    }

    /**
     * The share target chosen in the popup and read by enjoyFriends; it stays 0 until a share
     * entry is tapped.
     */
    private int int_str = 0;

    /**
     * A new popup is built on each popwindow call; the entry listeners dismiss whichever instance
     * is current.
     */
    private PopupWindow mPopupWindowRfundReason;

    public void popwindow() {
        // Inflated with no parent; the popup's own size below (full width, wrap height) decides
        // the layout.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.seapaper_youshangjiao, null);
        final LinearLayout fenxiang = (LinearLayout) popupWindowView.findViewById(R.id.ys_yi_er_enjoy);
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // int_str must be set before enjoyFriends, which reads it to choose the target.
                // Dismissing also restores the window alpha through popupDismissListener.
                int_str = 1;
                mPopupWindowRfundReason.dismiss();
                enjoyFriends();
            }
        });
        final LinearLayout guanzhu_four = (LinearLayout) popupWindowView.findViewById(R.id.ys_yi_er_enjoy_four);
        guanzhu_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int_str = 3;
                mPopupWindowRfundReason.dismiss();
                enjoyFriends();
            }
        });
        final LinearLayout fenxiang_san = (LinearLayout) popupWindowView.findViewById(R.id.ys_yi_er_enjoy_san);
        fenxiang_san.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int_str = 2;
                mPopupWindowRfundReason.dismiss();
                enjoyFriends();
            }
        });
        final LinearLayout guanzhu = (LinearLayout) popupWindowView.findViewById(R.id.guanzhu_xianshi_bocun_enjoy);
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowRfundReason.dismiss();
                // Passes the current URL, which is null until the poster request has succeeded.
                savaImg(fenxiang_touxiang);
            }
        });
        // The focusable flag (true) lets the popup take focus, so the back key closes it.
        mPopupWindowRfundReason = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowRfundReason.setTouchable(true);
        mPopupWindowRfundReason.setOutsideTouchable(false); // 非PopupWindow区域不可触摸
        // A background drawable is set because PopupWindow relies on one for back-key dismissal on
        // older API levels.
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Dims the window to half opacity while the popup shows. popupDismissListener restores it
        // to 1 however the popup closes.
        backgroundAlpha(0.5f);
        mPopupWindowRfundReason.showAsDropDown(findViewById(R.id.txjf_youshangjiao), 0, 0);
        mPopupWindowRfundReason.setOnDismissListener(new SeaPaperActivity.popupDismissListener());
    }

    /**
     * Restores full window opacity whenever the popup closes, whether through an entry or the back
     * key.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque); the popup
     * uses 0.5 while open and 1 when closed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Integer.MIN_VALUE for both sizes asks Glide for the bitmap at its original size.
     * onResourceReady runs only when the load succeeds, so a failed load saves nothing. Save
     * errors are logged and shown to the user in a toast.
     */
    public void savaImg(String url){
        // Unlike the poster display, this load uses the activity as its Glide context.
        Glide.with(this).
                load(url).
                asBitmap().into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                try {
                    // Writing the file is handed to DonwloadSaveImg; only IOException is caught
                    // here.
                    DonwloadSaveImg.saveFile(bitmap,SeaPaperActivity.this);
                }catch (IOException e){
                    Log.e("保存图片",String.valueOf(e.getMessage()));
                    Toast.makeText(SeaPaperActivity.this,"保存失败",Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }
}
