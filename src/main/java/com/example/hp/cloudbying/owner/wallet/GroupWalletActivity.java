/*
 * Shows the shop wallet: the user's name and logo from the HawkUtil session, balances fetched from
 * the server, and entries that open RebateActivity, NewGroupTiXianActiviy or TradeActivity or
 * phone support. getWalletDate sends Group.getUserWallet through okgo and fills the amount labels
 * only when the response code is 0. It runs in onCreate and again in every onResume, so returning
 * from another screen refreshes the figures. The support entry goes through conntectKF, which
 * checks the CALL_PHONE permission. It then opens the dialer, opens the app settings page, or
 * requests the permission, and onRequestPermissionsResult handles the result of that request.
 */
package com.example.hp.cloudbying.owner.wallet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.ToastUtil;
import com.example.hp.cloudbying.utils.okGoUtil.Cc;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @describe $ - $ 我的钱包（提现 记录 钱包）
 */
public class GroupWalletActivity extends Activity {
    /**
     * @describe $ - $显示用户头像， 显示名称
     */
    @BindView(R.id.wallet_img_user_icon)
    RoundImageView walletImgUserIcon;
    @BindView(R.id.wallet_tv)
    TextView walletTv;
    /**
     * @describe $ - $ 显示钱包提现，交易记录，我的客服
     */
    @BindView(R.id.new_group_wallet_rr_1)
    RelativeLayout newGroupWalletRr1;
    @BindView(R.id.new_group_wallet_rr_2)
    RelativeLayout newGroupWalletRr2;
    @BindView(R.id.new_group_wallet_rr_3)
    RelativeLayout newGroupWalletRr3;
    /**
     * @describe $ - $ 显示钱包（总金额，可提现金额，已提现金额，未完成金额）
     */
    @BindView(R.id.my_wallet_tv_can_ti)
    TextView myWalletTvCanTi;
    @BindView(R.id.my_wallet_tv_can_ti2)
    TextView myWalletTvCanTi2;
    @BindView(R.id.my_wallet_tv_can_ti_totll)
    TextView myWalletTvCanTiTotll;
    @BindView(R.id.my_wallet_tv_can_ti_had)
    TextView myWalletTvCanTiHad;
    @BindView(R.id.my_wallet_tv_can_ti_not)
    TextView myWalletTvCanTiNot;
    /**
     * @describe $ - $ 返回按钮
     */
    @BindView(R.id.new_group_wallet_rr_4)
    LinearLayout newGroupWalletRr4;
    @BindView(R.id.wallet_tixian)
    TextView walletTixian;

    Unbinder unbinder;
    private String lianxi_dianhua = ""; //客服电话
    @BindView(R.id.new_group_wallet_ll)
    LinearLayout newGroupWalletLl;
    /** 拨打电话请求code */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private ACache aCache;

    /**
     * @describe $ - $ 初始化 头部用户信息
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_wallet_fragment);
        ButterKnife.bind(this);
        // Set once here; conntectKF and onRequestPermissionsResult both dial this value.
        lianxi_dianhua = "0000-00000000";

        aCache = ACache.get(this);
        // The name and logo come from the locally stored session, not from the wallet request.
        walletTv.setText(HawkUtil.getInstance().getSetUserSession_intent().getName());
        Glide.with(this).load(HawkUtil.getInstance().getSetUserSession_intent().getLogo())
                .bitmapTransform(new RoundedCornersTransformation(this, 0, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(walletImgUserIcon);
        getWalletDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the balances current after a withdrawal screen closes.
        getWalletDate();
    }

    /**
     * @describe $ - $ 钱包提现，交易记录，我的客服单击事件
     */
    @OnClick({R.id.new_group_wallet_rr_1, R.id.new_group_wallet_rr_2, R.id.new_group_wallet_rr_3, R.id.new_group_wallet_rr_4, R.id.wallet_tixian})
    public void onclick(View v) {
        // Each case opens one screen or action; rr_4 closes this screen, and ids outside the five
        // bound views are ignored.
        switch (v.getId()) {
            case R.id.new_group_wallet_rr_1:
                Intent rebateIntent = new Intent(GroupWalletActivity.this, RebateActivity.class);
                startActivity(rebateIntent);
                break;
            case R.id.wallet_tixian:
                startActivity(new Intent(this, NewGroupTiXianActiviy.class));
                break;
            case R.id.new_group_wallet_rr_2:
                Intent tradeIntent = new Intent(GroupWalletActivity.this, TradeActivity.class);
                startActivity(tradeIntent);
                break;
            case R.id.new_group_wallet_rr_3:
                conntectKF();
                break;
            case R.id.new_group_wallet_rr_4:
                this.finish();
                break;
        }
    }

    /**
     * @describe $ - $ 获取钱包数据
     */
    public void getWalletDate() {
        Map<String, String> params = new HashMap<>();
        // 'method' selects the server action and 'type' asks for the shop wallet; the session ties
        // the request to the logged-in user.
        params.put("method", "Group.getUserWallet");
        params.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        params.put("type", "shop");
        okgo okHttp = new okgo<>();
        okHttp.okgohttp(this, KeyConstants.str_common_url, params, MyWalletJB.class, "我的钱包");
        okHttp.callBack(new Cc<MyWalletJB>() {
            @Override
            public void CallBack(MyWalletJB response) {
                // Any nonzero code leaves the labels as they were and shows no message;
                // myWalletTvCanTi is not written here.
                if (response.getCode() == 0) {
                    // The usable amount is shown bare, while the others get a label and a ¥ sign;
                    // for example, a total of "120.50" shows as 总金额：¥120.50.
                    myWalletTvCanTi2.setText(response.getData().getUsableMoney());
                    myWalletTvCanTiHad.setText("已提现：¥" + response.getData().getYetMoney());
                    myWalletTvCanTiNot.setText("未完成金额：¥" + response.getData().getUnfinishMoney());
                    myWalletTvCanTiTotll.setText("总金额：¥" + response.getData().getTotalMoney());
                }
            }
        });
    }

    /**
     * @describe $ - $ 商家服务联系我的客服（设备打电话）
     */
    public void conntectKF() {
        // An empty number shows a toast instead of starting any dial or permission flow.
        if ("".equals(lianxi_dianhua)) {
            ToastUtil.show(this, "该商家没有客服");
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // When Android reports that a rationale should be shown, the user is sent to this
            // app's details page in Settings instead of being asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ToastUtil.show(this, "请授权");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // The answer comes back to onRequestPermissionsResult with request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }
        } else {
            Log.e("lhw", "onClick:正在拨打" + lianxi_dianhua);
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to press
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + lianxi_dianhua);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // An empty grantResults array or a denial does nothing; only a grant of the first
                // requested permission opens the dialer.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int chekPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                    if (chekPermission != PackageManager.PERMISSION_GRANTED) {
                        // This request uses code 2, which the switch sends to default; the dialer
                        // below opens either way.
                        ActivityCompat.requestPermissions(GroupWalletActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE}, 2);
                    }
                    //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENINED = -1
                    //申请权限
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + lianxi_dianhua);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
