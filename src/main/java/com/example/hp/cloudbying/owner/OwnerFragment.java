/*
 * Shows the signed-in user's account page: profile, order shortcuts, counts, badges and a
 * shop-management link. Each onStart reads the session from HawkUtil. A session whose status is
 * not "10" finishes the host activity and opens LoginActivity; a "10" session fires two requests,
 * Shop.getInfo (RecommedGoods) and Shop.getTotal (huoqu_sangeshuju), whose callbacks fill the
 * views. Clicks arrive by two routes: ButterKnife's onclick for the annotated ids, and onClick for
 * views found in init. Many handlers first write a selector value into ACache under a fixed key
 * and then start an activity. ButterKnife binds in onCreateView and unbinds in onDestroyView, and
 * the @BindView fields are only usable between those calls.
 */
package com.example.hp.cloudbying.owner;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.denglu.Login_vo;
import com.example.hp.cloudbying.owner.dingdan.DingdanMainActivity;
import com.example.hp.cloudbying.owner.dingdan.SheTuanDingdanMainActivity;
import com.example.hp.cloudbying.owner.dizhi.Dizhi_MainActivity;
import com.example.hp.cloudbying.owner.jifen.Jifen_MainActivity;
import com.example.hp.cloudbying.owner.shezhi.Shezhi_xiangqingActivity;
import com.example.hp.cloudbying.owner.shezhi.Wo_shezhi_Activity;
import com.example.hp.cloudbying.owner.shoucang_guanzhu.Shoucang_Activity;
import com.example.hp.cloudbying.owner.wallet.GroupWalletActivity;
import com.example.hp.cloudbying.owner.yinhangka.Yinghangka_MainActivity;
import com.example.hp.cloudbying.owner.xiaoxi.Wo_duihua_Activity;
import com.example.hp.cloudbying.owner.youhuijuan.Youhuijuan_MainActivity;
import com.example.hp.cloudbying.refund.ReFundSaleListActivity;
import com.example.hp.cloudbying.shouye.JGURLCardActivity_Order;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.example.hp.cloudbying.utils.NotificationsUtils;
import com.example.hp.cloudbying.utils.base.BaseFragment;
import com.example.hp.cloudbying.utils.okGoUtil.CcObject;
import com.example.hp.cloudbying.utils.okGoUtil.okgo;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The fields from here down to refundSaleLLClick are filled by findViewById in init, not by
     * ButterKnife, so they stay null until onCreateView has called init.
     */
    private RelativeLayout wo_tou;
    private RelativeLayout wo_dingdan_kuang;
    private LinearLayout wo_shoucang;
    private LinearLayout wo_guanzhu;
    private LinearLayout daifu;
    private LinearLayout daifa;
    private LinearLayout daishou;
    private LinearLayout daiping;
    private LinearLayout wo_jifen;
    private LinearLayout wo_youhui;
    private ImageView wo_shezhi;
    private ImageView wo_duihua;
    private TextView wo_ID;
    private TextView wo_NAME;
    private TextView shu_shoucang;
    private TextView shu_guanzhu;
    private Button shu_xiaoxi;
    private ImageView touxiang_xianshi;
    private LinearLayout wo_dizhi;
    private LinearLayout wo_yinhangka;
    private LinearLayout wo_fahuo;
    private LinearLayout wo_fukuan;
    private LinearLayout wo_tuihuokuan;
    private LinearLayout wo_pingjia;
    private LinearLayout wo_shouhuo;
    private RelativeLayout id_dianpuguanli;
    /**
     * Key-value cache used as a side channel. Click handlers put selector values here before
     * starting activities, and the Shop.getInfo callback stores the login name, status, email and
     * manager link. It is fetched again in onStart as well as in onCreateView.
     */
    private ACache aCache;
    /**
     * Replaced by a new PopupWindow on every popwindow call. The item listeners inside the popup
     * read this field when tapped, which is after the assignment at the end of popwindow, so they
     * always dismiss the popup currently shown.
     */
    private PopupWindow mPopupWindowRfundReason;
    /**
     * Points text, filled by huoqu_sangeshuju and read back as the totall_feng extra when wo_jifen
     * is tapped. A tap before the response arrives passes whatever text the layout started with.
     */
    private TextView mine_jifeng;
    private TextView mine_kaquan;
    /**
     * Together with mine_tv_red, this forms a badge that huoqu_sangeshuju shows only when
     * groupOrder is non-zero.
     */
    private ImageView mine_button_red;
    private TextView mine_tv_red;
    private LinearLayout refundSaleLLClick;

    @BindView(R.id.recommmed_good_ll_messages)
    LinearLayout recommmedGoodLlMessages;
    TextView recommentDianpu;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding sets
     * the bound fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.er_er0)
    RelativeLayout erEr0;/*团长*/
    @BindView(R.id.mine_iv)
    ImageView mineIv;/*团长*/
    @BindView(R.id.wo_setting)
    ImageView woSetting;
    @BindView(R.id.daishou0)
    LinearLayout daishou0;
    @BindView(R.id.daiping0)
    LinearLayout daiping0;
    @BindView(R.id.daifa0)
    LinearLayout daifa0;
    @BindView(R.id.daifinished0)
    LinearLayout daifinished0;
    @BindView(R.id.daifu0)
    LinearLayout daifu0;
    @BindView(R.id.owner_rr_shop_name)
    RelativeLayout ownerRrShopName;
    @BindView(R.id.recomment_dianpu_messages)
    TextView recommentDianpuMessages;  //推荐店铺 消息
    @BindView(R.id.recommend_good_iv_messages)
    ImageView recommendGoodIvMessages;   //推荐店铺  消息图片
    RelativeLayout constomerServiceRv;
    @BindView(R.id.recommend_good_tv_messages)
    TextView recommendGoodTvMessages; //推荐商品  消息
    @BindView(R.id.daifu00)
    LinearLayout daifu00; // 菜单设置
    @BindView(R.id.daiping00)
    LinearLayout daiping00; // 社团钱包
    @BindView(R.id.refund_or_sale_ll_click_intent00)
    LinearLayout refundOrSaleLlClickIntent00;  //活动管理
    @BindView(R.id.id_dianpuguanli_xiaoxi)
    RelativeLayout idDianpuguanliXiaoxi;  //通知权限
    /**
     * Shop-management link. It keeps its initial value until a successful Shop.getInfo response
     * replaces it with managerUrl, and it is sent as the jg_url extra when id_dianpuguanli is
     * tapped.
     */
    java.lang.String url = "";//店铺管理链接



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the returned view is the layout's own root and is not
        // attached to container here.
        View view = inflater.inflate(R.layout.activity_owner_fragment, null);
        // Binding must come before the notification check below, because idDianpuguanliXiaoxi and
        // recommendGoodIvMessages are @BindView fields and are null until this call.
        unbinder = ButterKnife.bind(this, view);
        aCache = ACache.get(getActivity());
        aCache.put("ceshi_cunchu","我是数据显示！！！");
        init(view);

        /** 验证 通知权限  如果关闭了就显示 点击打开*/
        if (!NotificationsUtils.isNotificationEnabled(getContext())) {
            idDianpuguanliXiaoxi.setVisibility(View.VISIBLE); //开
            // The grey icon is set only on the disabled path; on the enabled path the whole row is
            // hidden, so its image is left as it was.
            recommendGoodIvMessages.setImageResource(R.mipmap.swift_grey);
        } else {
            idDianpuguanliXiaoxi.setVisibility(View.GONE); //关
        }

        return view;
    }

    @OnClick({R.id.wo_setting, R.id.daifu0,R.id.daifu00, R.id.daishou0, R.id.daishou00, R.id.daiping0,R.id.daiping00, R.id.daifa0,R.id.daifa00,R.id.daifinished0, R.id.owner_rr_shop_name, R.id.id_dianpuguanli_xiaoxi, R.id.refund_or_sale_ll_click_intent00})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.wo_setting:
                popwindow();
                break;
            case R.id.owner_rr_shop_name:
                Intent intent = new Intent();
                intent.setClass(getContext(), Shezhi_xiangqingActivity.class);
                startActivity(intent);
                break;
            // The five cases from daifu0 to daifinished0 all open SheTuanDingdanMainActivity and
            // differ only in the dingdan_qubie_shetuan value written first: daifu0 gives "1",
            // daifa0 "2", daishou0 "3", daifinished0 "4", daiping0 "5". The write happens before
            // startActivity, so anything the started activity reads from the cache sees the new
            // value.
            case R.id.daishou0:
                aCache.put("dingdan_qubie_shetuan", "3");
                intent = new Intent();
                intent.setClass(getContext(), SheTuanDingdanMainActivity.class);
                startActivity(intent);
                break;
            case R.id.daiping0:
                aCache.put("dingdan_qubie_shetuan", "5");
                intent = new Intent();
                intent.setClass(getContext(), SheTuanDingdanMainActivity.class);
                startActivity(intent);
                break;
            case R.id.daifa0:
                aCache.put("dingdan_qubie_shetuan", "2");
                intent = new Intent();
                intent.setClass(getContext(), SheTuanDingdanMainActivity.class);
                startActivity(intent);
                break;
            case R.id.daifinished0:
                aCache.put("dingdan_qubie_shetuan", "4");
                intent = new Intent();
                intent.setClass(getContext(), SheTuanDingdanMainActivity.class);
                startActivity(intent);
                break;
            case R.id.daifu0:
                aCache.put("dingdan_qubie_shetuan", "1");
                intent = new Intent();
                intent.setClass(getContext(), SheTuanDingdanMainActivity.class);
                startActivity(intent);
                break;
            // The "00" cases below start their activities directly and write nothing to the cache.
            case R.id.daifu00:  //点击菜单设置
                startActivity(new Intent(getContext(), ShopManagerActivity.class));
                break;
            case R.id.daishou00:
                startActivity(new Intent(getContext(), SeaPaperActivity.class));
                break;
            case R.id.daiping00:
                startActivity(new Intent(getContext(), GroupWalletActivity.class));
                break;
            case R.id.daifa00:
                Intent intent_goods = new Intent(getContext(), NewGoodsManagerActivity.class);
                startActivity(intent_goods);
                break;
            case R.id.refund_or_sale_ll_click_intent00:
                startActivity(new Intent(getContext(), ActionListActivity.class));
                break;
            // The notification banner opens a dialog that leads to the app's system settings page.
            case R.id.id_dianpuguanli_xiaoxi:
                noticeQuanxie();
                break;
        }
    }

    /**
     * Looks up the plain view fields in the inflated layout v and wires their clicks. It must run
     * on the inflated view before any of these fields are used, and an id that is absent from the
     * layout leaves its field null.
     */
    public void init(View v) {

        wo_tou = (RelativeLayout) v.findViewById(R.id.wo_tou);
        wo_shezhi = (ImageView) v.findViewById(R.id.wo_shezhi);
        wo_duihua = (ImageView) v.findViewById(R.id.wo_xinxi);
        wo_ID = (TextView) v.findViewById(R.id.wo_id);
        wo_NAME = (TextView) v.findViewById(R.id.wo_name);
        wo_shoucang = (LinearLayout) v.findViewById(R.id.wo_shoucang);
        wo_guanzhu = (LinearLayout) v.findViewById(R.id.wo_guanzhu);
        touxiang_xianshi = (ImageView) v.findViewById(R.id.wo_touxiang);
        wo_dingdan_kuang = (RelativeLayout) v.findViewById(R.id.wo_dingdan_kuang);
        daifu = (LinearLayout) v.findViewById(R.id.daifu);
        daifa = (LinearLayout) v.findViewById(R.id.daifa);
        daishou = (LinearLayout) v.findViewById(R.id.daishou);
        daiping = (LinearLayout) v.findViewById(R.id.daiping);
        wo_jifen = (LinearLayout) v.findViewById(R.id.wo_jifen_jiemian);
        wo_youhui = (LinearLayout) v.findViewById(R.id.wo_youhuijuan);
        shu_shoucang = (TextView) v.findViewById(R.id.wo_shoucang_shuliang);
        shu_guanzhu = (TextView) v.findViewById(R.id.wo_guanzhu_shuliang);
        shu_xiaoxi = (Button) v.findViewById(R.id.xiaoxi_shuliang);
        wo_dizhi = (LinearLayout) v.findViewById(R.id.wo_dizhi);
        wo_yinhangka = (LinearLayout) v.findViewById(R.id.wo_yinhangka);
        id_dianpuguanli = (RelativeLayout) v.findViewById(R.id.id_dianpuguanli);
        mine_jifeng = (TextView) v.findViewById(R.id.mine_jifeng);
        mine_kaquan = (TextView) v.findViewById(R.id.mine_kaquan);
        mine_button_red = (ImageView) v.findViewById(R.id.mine_button_red);
        mine_tv_red = (TextView) v.findViewById(R.id.mine_tv_red);
        refundSaleLLClick = (LinearLayout) v.findViewById(R.id.refund_or_sale_ll_click_intent);
        // The refund row gets its own anonymous listener, so its clicks never reach onClick.
        refundSaleLLClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("owner", "onclick: 退款");
                startActivity(new Intent(getContext(), ReFundSaleListActivity.class));
            }
        });


        //跳转
        wo_tou.setOnClickListener(this);
        wo_shezhi.setOnClickListener(this);
        wo_duihua.setOnClickListener(this);
        wo_shoucang.setOnClickListener(this);
        wo_guanzhu.setOnClickListener(this);
        wo_dingdan_kuang.setOnClickListener(this);
        daifu.setOnClickListener(this);
        daifa.setOnClickListener(this);
        daishou.setOnClickListener(this);
        daiping.setOnClickListener(this);
        wo_jifen.setOnClickListener(this);
        wo_youhui.setOnClickListener(this);
        wo_dizhi.setOnClickListener(this);
        wo_yinhangka.setOnClickListener(this);
        id_dianpuguanli.setOnClickListener(this);


    }

    /**
     * Compares v against each field in turn and acts on the first match; a view with no matching
     * branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == wo_tou) {
            java.lang.String login = HawkUtil.getInstance().getSetUserSession_intent().getStatus();

            if ("10".equals(login)) {
            }

            //跳转到收藏界面
        } else if (v == wo_shoucang) {
            // Both the favourites row ("1") and the follow row ("2") open Shoucang_Activity; only
            // the shoucang_type value written first differs.
            aCache.put("shoucang_type", "1");
            Intent intent = new Intent();
            intent.setClass(getContext(), Shoucang_Activity.class);
            startActivity(intent);
            //跳转到关注界面
        } else if (v == wo_guanzhu) {
            aCache.put("shoucang_type", "2");
            Intent intent = new Intent();
            intent.setClass(getContext(), Shoucang_Activity.class);
            startActivity(intent);
            //跳转到全部订单界面
        } else if (v == wo_dingdan_kuang) {
            // The five order rows share DingdanMainActivity and set dingdan_qubie first:
            // wo_dingdan_kuang "1", daifu "2", daifa "3", daishou "4", daiping "5".
            aCache.put("dingdan_qubie", "1");
            Intent intent = new Intent();
            intent.setClass(getContext(), DingdanMainActivity.class);
            startActivity(intent);
            //跳转到待付款界面
        } else if (v == daifu) {
            aCache.put("dingdan_qubie", "2");
            Intent intent = new Intent();
            intent.setClass(getContext(), DingdanMainActivity.class);
            startActivity(intent);
            //跳转到待发货界面
        } else if (v == daifa) {
            aCache.put("dingdan_qubie", "3");
            Intent intent = new Intent();
            intent.setClass(getContext(), DingdanMainActivity.class);
            startActivity(intent);
            //跳转到店铺管理界面
        } else if (v == id_dianpuguanli) {  //店铺管理

            // Sets webshuaxin_biaoshi to "0" before opening the web page with the current url
            // value.
            aCache.put("webshuaxin_biaoshi","0");
            Intent intent = new Intent(context, JGURLCardActivity_Order.class);
            // The JGURLCardActivity_Order receives the address through the jg_url extra.
            intent.putExtra("jg_url",url);
            Log.w("jg_url",url);
            startActivity(intent);



            //跳转到待收货界面
        } else if (v == daishou) {
            aCache.put("dingdan_qubie", "4");
            Intent intent = new Intent();
            intent.setClass(getContext(), DingdanMainActivity.class);
            startActivity(intent);
            //跳转到待评价界面
        } else if (v == daiping) {
            aCache.put("dingdan_qubie", "5");
            Intent intent = new Intent();
            intent.setClass(getContext(), DingdanMainActivity.class);
            startActivity(intent);
            //跳转到积分界面
        } else if (v == wo_jifen) {
            Intent intent = new Intent();
            // Passes the displayed points text, not a parsed number, so the extra holds exactly
            // what mine_jifeng shows.
            intent.putExtra("totall_feng", mine_jifeng.getText().toString());
            intent.setClass(getContext(), Jifen_MainActivity.class);
            startActivity(intent);
            //跳转到优惠卷界面
        } else if (v == wo_youhui) {
            Intent intent = new Intent();
            intent.setClass(getContext(), Youhuijuan_MainActivity.class);
            startActivity(intent);

        } else if (v == wo_duihua) { // the messages icon had a listener and no branch
            startActivity(new Intent(getContext(), Wo_duihua_Activity.class));
        }

    }

    @Override
    public void onStart() {

        // Fetched again here, so the cache is available even if the fragment restarts without
        // going through onCreateView.
        aCache = ACache.get(getActivity());
        Log.e("什么鬼",HawkUtil.getInstance().getSetUserSession_intent().getSession());
        //判断登录状态
        java.lang.String login = HawkUtil.getInstance().getSetUserSession_intent().getStatus();
        // Only the exact status "10" counts as logged in. The ID text is set at once from the
        // stored session; Shop.getInfo later updates the stored id but does not rewrite wo_ID, so
        // the label shows the id held at the start of this call.
        if ("10".equals(login)) {
            //请求登录接口
            RecommedGoods();
            huoqu_sangeshuju();
            wo_ID.setText("ID：" + HawkUtil.getInstance().getSetUserSession_intent().getId());
        } else {

            // finish() only schedules the host activity's teardown, so the fragment is still
            // attached and the startActivity call below still has a host.
            getActivity().finish();
            Intent intent = new Intent();
            intent.setClass(getContext(), LoginActivity.class);
            startActivity(intent);

        }

        /** 验证通知权限  */
        if (!NotificationsUtils.isNotificationEnabled(getContext())) {
            idDianpuguanliXiaoxi.setVisibility(View.VISIBLE); //开
            recommendGoodIvMessages.setImageResource(R.mipmap.swift_grey);
        } else {
            idDianpuguanliXiaoxi.setVisibility(View.GONE); //关
        }

        // The base onStart runs last, after the requests have been sent and the views updated.
        super.onStart();
    }

    /**
     * Posts method Shop.getInfo with the stored session to the common URL. The callback acts only
     * when the trimmed code is "0"; any other code leaves the fields and views unchanged, and
     * malformed JSON is only printed.
     */
    public void RecommedGoods() {
        Map<java.lang.String, java.lang.String> map = new HashMap<>();
        map.put("method", "Shop.getInfo");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        Log.e("lhw", "RecommedGoods: session--" + HawkUtil.getInstance().getSetUserSession_intent().getSession());
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObjectNoCircle(getActivity(), KeyConstants.str_common_url, map, "信息获取失败");
        okgo1.callBackObject(new CcObject<java.lang.String>() {
            @Override
            public void CallBackObject(java.lang.String result) {
                Log.e("lhw", "通过session获取信息" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    java.lang.String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());
                    // Trimming lets a code with surrounding whitespace, such as " 0", still count
                    // as success.
                    if ("0".equals(code.trim())) {
                        java.lang.String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        // The data member is read as a string and then parsed again by Gson into a
                        // Login_vo.
                        Login_vo user = gson_er.fromJson(data, Login_vo.class);
                        Log.e("lhw", "ID号：" + user.getId() + "--姓名：" + user.getName() + "--logo" + user.getLogo() + "--类型" + user.getStatusTxt() + "-session-" + user.getSession());

                        //存储值
                        HawkUtil.getInstance().getSetUserSession_intent().setId(user.getId());
                        aCache.put("login_name", user.getName());
                        HawkUtil.getInstance().getSetUserSession_intent().setName(user.getName());
                        aCache.put("login_status", user.getStatus());
                        HawkUtil.getInstance().getSetUserSession_intent().setLogo(user.getLogo());
                        aCache.put("login_youxiang", user.getEmail());
                        HawkUtil.getInstance().setuser_youxiang(user.getEmail().toString());
                        // Stored in string form so that the "-1" comparison below works on text.
                        HawkUtil.getInstance().getSetUserSession_intent().setCommunity(user.getCommunity() + "");
                        HawkUtil.getInstance().setuser_phone(user.getMobile().toString());
                        wo_NAME.setText(user.getName() + "");
                        // Replaces the shop-management link used by the id_dianpuguanli tap and
                        // also caches it under lhw_web_url.
                        url = user.getManagerUrl();
                        aCache.put("lhw_web_url", url);
                        Glide.with(getActivity()).load(user.getLogo()).bitmapTransform(new CropCircleTransformation(getActivity())).into(touxiang_xianshi);
                        Log.e("走了没有", HawkUtil.getInstance().getSetUserSession_intent().getCommunity().trim());
                        // ButterKnife's unbind sets these fields to null, so a response that
                        // arrives after onDestroyView returns here instead of touching released
                        // views.
                        if (erEr0 == null || mineIv == null) {
                            return;
                        }
                        // With community "-1", erEr0 is hidden and mineIv shows the community
                        // image. Any other value does the reverse: erEr0 is shown and mineIv is
                        // hidden.
                        if ("-1".equals(HawkUtil.getInstance().getSetUserSession_intent().getCommunity().trim())) {
                            erEr0.setVisibility(View.GONE);
                            Log.e("走了没有", "不是团长");
                            mineIv.setVisibility(View.VISIBLE);
                            // Radius and margin are both 0, so the transformation leaves the
                            // corners square.
                            Glide.with(getActivity()).load(user.getCommunityImg()).bitmapTransform(new RoundedCornersTransformation(getActivity(), 0, 0, RoundedCornersTransformation.CornerType.ALL)).into(mineIv);
                        } else {
                            if (erEr0 != null) {
                                erEr0.setVisibility(View.VISIBLE);
                            }
                            if (mineIv != null) {
                                mineIv.setVisibility(View.GONE);
                            }
                            Log.e("走了没有", "是团长");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts method Shop.getTotal with the session, setting each count flag to "1". On code "0",
     * the callback fills the favourite and follow counts, points, coupons, the group-order badge
     * and the notice badge, and it sets the global online-payment flag.
     */
    public void huoqu_sangeshuju() {
        Map<java.lang.String, java.lang.String> map = new HashMap<>();
        map.put("method", "Shop.getTotal");
        map.put("session", HawkUtil.getInstance().getSetUserSession_intent().getSession());
        map.put("goods", "1");
        map.put("distributor", "1");
        map.put("notice", "1");
        map.put("groupOrder", "1");
        map.put("integral", "1");
        map.put("coupon", "1");
        okgo okgo1 = new okgo<>();
        okgo1.okgohttpObjectNoCircle(getActivity(), KeyConstants.str_common_url, map, "四个等数据");
        okgo1.callBackObject(new CcObject<java.lang.String>() {
            @Override
            public void CallBackObject(java.lang.String result) {
                Log.e("lhw", "通过session获取数量" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    java.lang.String code = obj.getString("code");
                    Log.w("State", code + "/");
                    Log.e("lhw", "CallBackObject: " + code.trim());
                    if ("0".equals(code.trim())) {
                        java.lang.String data = obj.getString("data");
                        Gson gson_er = new Gson();
                        shuliang_vo shuliang = gson_er.fromJson(data, shuliang_vo.class);
                        Log.e("lhw", "CallBackObject: " + shuliang.getGoods() + "--" + shuliang.getDistributor() + "--" + shuliang.getNotice());

                        //存储值
                        shu_shoucang.setText(shuliang.getGoods() + "");
                        shu_guanzhu.setText(shuliang.getDistributor() + "");
                        java.lang.String xiaoxi = shuliang.getNotice();

                        //积分
                        mine_jifeng.setText(shuliang.getIntegral().toString() + "");

                        //卡券
                        mine_kaquan.setText(java.lang.String.valueOf(shuliang.getCoupon()));

                        // A groupOrder of 3, for example, shows the red dot with the text "3"; a
                        // groupOrder of 0 hides both views.
                        if (shuliang.getGroupOrder() != 0) {

                            mine_button_red.setVisibility(View.VISIBLE);  //小红点
                            mine_tv_red.setVisibility(View.VISIBLE);
                            mine_tv_red.setText(java.lang.String.valueOf(shuliang.getGroupOrder()));
                        } else {
                            mine_button_red.setVisibility(View.GONE);
                            mine_tv_red.setVisibility(View.GONE);
                        }

                        // A notice of "0" makes the badge INVISIBLE, which keeps its layout space,
                        // rather than GONE; any other value is shown as its text.
                        if ("0".equals(xiaoxi)) {
                            shu_xiaoxi.setVisibility(View.INVISIBLE);
                        } else {
                            shu_xiaoxi.setVisibility(View.VISIBLE);
                            shu_xiaoxi.setText(java.lang.String.valueOf(xiaoxi));
                        }
                        // Only an online value of "1" sets the static flag true; any other value,
                        // including null, sets it false, since equals on the literal returns false
                        // for null.
                        if("1".equals(shuliang.getOnline())){
                            KeyConstants.boo_pay_online=true;
                        }else{
                            KeyConstants.boo_pay_online=false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On API 23 and later, when CALL_PHONE is not yet granted, this only requests it with code 2
     * and returns without dialing. When it is granted, or on older versions, it opens the dialer
     * through ACTION_DIAL with a tel: URI built from mobile.
     */
    public void getPhoneId(java.lang.String mobile) {
        if (Build.VERSION.SDK_INT >= 23) {    //版本 23 运行时权限 注意 Manifest.permission
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                //注意这里的context是 Activity 的context 不能是 getApplicationcontext
                ActivityCompat.requestPermissions(getActivity(), new java.lang.String[]{Manifest.permission.CALL_PHONE}, 2);
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * Handles request code 2, the code used by getPhoneId. On a grant it dials the same fixed
     * number that popwindow passes to getPhoneId, because the mobile argument is not kept between
     * the two calls.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, java.lang.String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new java.lang.String[]{Manifest.permission.CALL_PHONE}, 2);
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:010-00000000");
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the settings popup. Each of its four items first dismisses the popup and then calls
     * for a phone dial, address management, bank cards or settings. It dims the window to half
     * opacity, shows the popup below the wo_setting view, and restores full opacity through
     * popupDismissListener.
     */
    public void popwindow() {
        View popupWindowView = LayoutInflater.from(getContext()).inflate(R.layout.mine_youshangjiao, null);

        //拨打客服电话
        LinearLayout fenxiang = (LinearLayout) popupWindowView.findViewById(R.id.ys_fenxiang);
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first triggers popupDismissListener, so the window is back at full
                // opacity before the next step runs.
                mPopupWindowRfundReason.dismiss();

                getPhoneId("010-00000000");
            }
        });

        //地址管理
        LinearLayout guanzhu = (LinearLayout) popupWindowView.findViewById(R.id.guanzhu);
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowRfundReason.dismiss();

                // Sets panduan_laichu to "1" before opening the address list.
                aCache.put("panduan_laichu", "1");
                Intent intent = new Intent();
                intent.setClass(getContext(), Dizhi_MainActivity.class);
                startActivity(intent);

            }
        });

        //银行卡
        LinearLayout lianxi = (LinearLayout) popupWindowView.findViewById(R.id.ys_lianxi);
        lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowRfundReason.dismiss();

                Intent intent = new Intent();
                intent.setClass(getContext(), Yinghangka_MainActivity.class);
                startActivity(intent);
            }
        });

        //设置
        LinearLayout xiangqing = (LinearLayout) popupWindowView.findViewById(R.id.ys_xiangqing);
        xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindowRfundReason.dismiss();

                Intent intent = new Intent();
                intent.setClass(getContext(), Wo_shezhi_Activity.class);
                startActivity(intent);

            }
        });
//点击空白处销毁的PopupWindow,
        mPopupWindowRfundReason = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindowRfundReason.setTouchable(true);
        mPopupWindowRfundReason.setOutsideTouchable(false);
        // A non-null background is set so that on older platform versions the focusable popup can
        // still be closed with the back key.
        mPopupWindowRfundReason.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The dim is applied before showing, and only popupDismissListener undoes it.
        backgroundAlpha(0.5f);
        // The anchor is looked up through the host activity's window, with zero offsets, so the
        // popup opens directly under that view.
        mPopupWindowRfundReason.showAsDropDown(getActivity().findViewById(R.id.wo_setting), 0, 0);
        mPopupWindowRfundReason.setOnDismissListener(new popupDismissListener());
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 to 1.0: 0.5 while the popup is open
     * and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * A non-static inner class, so it can call backgroundAlpha. Every dismissal, whether from an
     * item tap or otherwise, returns the window to full opacity.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }



    /**
     * show() must come before setContentView: AlertDialog builds its own layout when first shown,
     * and that layout would replace custom content set earlier. The custom layout therefore goes
     * in afterwards.
     */
    public void noticeQuanxie() {
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_messgea);

        TextView textView = (TextView) window.findViewById(R.id.tv_alert_dialog_message);
        textView.setText("请到 通知管理-->允许通知 打开权限");

        TextView yesButton = (TextView) window.findViewById(R.id.tv_alert_dialog_yes);
        TextView noButton = (TextView) window.findViewById(R.id.tv_alert_dialog_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent localIntent = new Intent();

                // NEW_TASK is added before the branch, so it applies on both platform paths.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The two conditions together cover every SDK level, so exactly one branch runs.
                // Level 9 and later open the app-details screen through a package: URI. Level 8
                // and earlier open the legacy InstalledAppDetails component and pass the package
                // name as an extra.
                if (Build.VERSION.SDK_INT >= 9) {

                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

                    localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));

                } else if (Build.VERSION.SDK_INT <= 8) {

                    localIntent.setAction(Intent.ACTION_VIEW);

                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");

                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());

                }

                startActivity(localIntent);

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
     * After this runs, the ButterKnife fields are null again. The null check in the Shop.getInfo
     * callback guards against that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
