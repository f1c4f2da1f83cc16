/*
 * Connects an OrderDetialActivity to the views of its layout through ButterKnife. The constructor
 * looks up each view by resource ID under the source view, checks it against the field's declared
 * type and stores it in the matching field of the target. It also attaches one click handler.
 * unbind reverses this: it nulls each field the constructor set, detaches that handler and drops
 * its own reference to the target. The binding is built once, after the layout exists, and can be
 * unbound only once, because a second unbind throws. The field lists in the two methods must stay
 * in step with each other and with the target's view fields.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.MyListView;

/**
 * The type parameter lets a subclass of OrderDetialActivity reuse this binding while target keeps
 * its exact type. Implementing Unbinder gives the caller one object to keep and later release.
 */
public class OrderDetialActivity_ViewBinding<T extends OrderDetialActivity> implements Unbinder {
  /**
   * This holds the bound activity until unbind clears it. Null here means the bindings are already
   * released, and unbind checks for that.
   */
  protected T target;

  /**
   * This keeps a second reference to the clickable view so unbind can still detach its listener
   * after target.shehuiFanhuiXiugai has been nulled. unbind nulls the target field before it
   * reaches the listener, so without this copy the view would no longer be reachable.
   */
  private View shehuiFanhuiXiugaiView;

  /**
   * This must run on the main thread, after the layout containing every listed ID has been
   * inflated under source. The lookups run in the order written. If one ID is missing or has the
   * wrong type, an IllegalStateException stops the constructor partway through: the earlier fields
   * stay set, the later ones stay null, and the click listener is already attached.
   */
  @UiThread
  public OrderDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The third argument is only text for the error message when the ID is not found. It names
    // both the field and the click method, because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    // castView checks the view found above against RelativeLayout. A mismatch between the layout
    // and the field type fails here with a message naming the field, not later with a
    // ClassCastException somewhere else in the activity.
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    shehuiFanhuiXiugaiView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted by the
    // previous click has run, so a fast double tap calls onclick once. The anonymous class
    // captures target directly, so it keeps the activity reachable from the view until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onclick can tell which view fired if the activity
        // uses it for more than one.
        target.onclick(p0);
      }
    });
    // Each call below combines the lookup and the type check in a single step. Swapping two IDs
    // that share a type compiles and binds without error but shows data in the wrong place, so
    // only the ID names keep these lines correct.
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    // This field is bound as a plain View with no cast, so the layout can use any view class for
    // this ID without breaking the binding.
    target.viewRedTitle = Utils.findRequiredView(source, R.id.view_red_title, "field 'viewRedTitle'");
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.tishiOrderNew = Utils.findRequiredViewAsType(source, R.id.tishi_order_new, "field 'tishiOrderNew'", TextView.class);
    target.daifuShanchuNew = Utils.findRequiredViewAsType(source, R.id.daifu_shanchu_new, "field 'daifuShanchuNew'", TextView.class);
    target.daifuFukuanNew = Utils.findRequiredViewAsType(source, R.id.daifu_fukuan_new, "field 'daifuFukuanNew'", TextView.class);
    target.listWuDaifuNew = Utils.findRequiredViewAsType(source, R.id.list_wu_daifu_new, "field 'listWuDaifuNew'", RelativeLayout.class);
    target.daifaTuikuanDeleteNew = Utils.findRequiredViewAsType(source, R.id.daifa_tuikuan_delete_new, "field 'daifaTuikuanDeleteNew'", TextView.class);
    target.daifaTuikuan = Utils.findRequiredViewAsType(source, R.id.daifa_tuikuan, "field 'daifaTuikuan'", TextView.class);
    target.listWuDaifaNew = Utils.findRequiredViewAsType(source, R.id.list_wu_daifa_new, "field 'listWuDaifaNew'", RelativeLayout.class);
    target.daishouQueren = Utils.findRequiredViewAsType(source, R.id.daishou_queren, "field 'daishouQueren'", TextView.class);
    target.daishouTuikuan = Utils.findRequiredViewAsType(source, R.id.daishou_tuikuan, "field 'daishouTuikuan'", TextView.class);
    target.listWuDaishou = Utils.findRequiredViewAsType(source, R.id.list_wu_daishou, "field 'listWuDaishou'", RelativeLayout.class);
    target.daipingQupingjioa = Utils.findRequiredViewAsType(source, R.id.daiping_qupingjioa, "field 'daipingQupingjioa'", TextView.class);
    target.daipingTuikuan = Utils.findRequiredViewAsType(source, R.id.daiping_tuikuan, "field 'daipingTuikuan'", TextView.class);
    target.listWuPingjia = Utils.findRequiredViewAsType(source, R.id.list_wu_pingjia, "field 'listWuPingjia'", RelativeLayout.class);
    target.typeImg11 = Utils.findRequiredViewAsType(source, R.id.type_img_1_1, "field 'typeImg11'", ImageView.class);
    target.typeText11 = Utils.findRequiredViewAsType(source, R.id.type_text_1_1, "field 'typeText11'", TextView.class);
    target.typeImg12 = Utils.findRequiredViewAsType(source, R.id.type_img_1_2, "field 'typeImg12'", ImageView.class);
    target.typeText12 = Utils.findRequiredViewAsType(source, R.id.type_text_1_2, "field 'typeText12'", TextView.class);
    target.typeImg13 = Utils.findRequiredViewAsType(source, R.id.type_img_1_3, "field 'typeImg13'", ImageView.class);
    target.typeText13 = Utils.findRequiredViewAsType(source, R.id.type_text_1_3, "field 'typeText13'", TextView.class);
    target.typeImg14 = Utils.findRequiredViewAsType(source, R.id.type_img_1_4, "field 'typeImg14'", ImageView.class);
    target.typeText14 = Utils.findRequiredViewAsType(source, R.id.type_text_1_4, "field 'typeText14'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type_1, "field 'type1'", LinearLayout.class);
    target.typeImg21 = Utils.findRequiredViewAsType(source, R.id.type_img_2_1, "field 'typeImg21'", ImageView.class);
    target.typeText21 = Utils.findRequiredViewAsType(source, R.id.type_text_2_1, "field 'typeText21'", TextView.class);
    target.typeImg22 = Utils.findRequiredViewAsType(source, R.id.type_img_2_2, "field 'typeImg22'", ImageView.class);
    target.typeText22 = Utils.findRequiredViewAsType(source, R.id.type_text_2_2, "field 'typeText22'", TextView.class);
    target.typeImg23 = Utils.findRequiredViewAsType(source, R.id.type_img_2_3, "field 'typeImg23'", ImageView.class);
    target.typeText23 = Utils.findRequiredViewAsType(source, R.id.type_text_2_3, "field 'typeText23'", TextView.class);
    target.typeImg24 = Utils.findRequiredViewAsType(source, R.id.type_img_2_4, "field 'typeImg24'", ImageView.class);
    target.typeText24 = Utils.findRequiredViewAsType(source, R.id.type_text_2_4, "field 'typeText24'", TextView.class);
    target.typeImg25 = Utils.findRequiredViewAsType(source, R.id.type_img_2_5, "field 'typeImg25'", ImageView.class);
    target.typeText25 = Utils.findRequiredViewAsType(source, R.id.type_text_2_5, "field 'typeText25'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type_2, "field 'type2'", LinearLayout.class);
    target.typeImg31 = Utils.findRequiredViewAsType(source, R.id.type_img_3_1, "field 'typeImg31'", ImageView.class);
    target.typeText31 = Utils.findRequiredViewAsType(source, R.id.type_text_3_1, "field 'typeText31'", TextView.class);
    target.typeImg32 = Utils.findRequiredViewAsType(source, R.id.type_img_3_2, "field 'typeImg32'", ImageView.class);
    target.typeText32 = Utils.findRequiredViewAsType(source, R.id.type_text_3_2, "field 'typeText32'", TextView.class);
    target.typeImg33 = Utils.findRequiredViewAsType(source, R.id.type_img_3_3, "field 'typeImg33'", ImageView.class);
    target.typeText33 = Utils.findRequiredViewAsType(source, R.id.type_text_3_3, "field 'typeText33'", TextView.class);
    target.type3 = Utils.findRequiredViewAsType(source, R.id.type_3, "field 'type3'", LinearLayout.class);
    // The view with this ID must be a MyListView or a subclass of it. A plain ListView in the
    // layout would fail the type check even though the two look alike.
    target.listXiangqingViewNew = Utils.findRequiredViewAsType(source, R.id.list_xiangqing_view_new, "field 'listXiangqingViewNew'", MyListView.class);
    target.xiangqingXianshiTu = Utils.findRequiredViewAsType(source, R.id.xiangqing_xianshi_tu, "field 'xiangqingXianshiTu'", ImageView.class);
    target.xqErYiYi = Utils.findRequiredViewAsType(source, R.id.xq_er_yi_yi, "field 'xqErYiYi'", RelativeLayout.class);
    target.xqErYiSanYi = Utils.findRequiredViewAsType(source, R.id.xq_er_yi_san_yi, "field 'xqErYiSanYi'", TextView.class);
    target.xqErYiSanEr = Utils.findRequiredViewAsType(source, R.id.xq_er_yi_san_er, "field 'xqErYiSanEr'", TextView.class);
    target.xqErYiErYi = Utils.findRequiredViewAsType(source, R.id.xq_er_yi_er_yi, "field 'xqErYiErYi'", TextView.class);
    target.xqErYiErEr = Utils.findRequiredViewAsType(source, R.id.xq_er_yi_er_er, "field 'xqErYiErEr'", TextView.class);
    target.xqShenqing = Utils.findRequiredViewAsType(source, R.id.xq_shenqing, "field 'xqShenqing'", TextView.class);
    target.xqErYiSan = Utils.findRequiredViewAsType(source, R.id.xq_er_yi_san, "field 'xqErYiSan'", RelativeLayout.class);
    target.xqErYi = Utils.findRequiredViewAsType(source, R.id.xq_er_yi, "field 'xqErYi'", RelativeLayout.class);
    target.shangTu = Utils.findRequiredViewAsType(source, R.id.shang_tu, "field 'shangTu'", ImageView.class);
    target.shangMingzi = Utils.findRequiredViewAsType(source, R.id.shang_mingzi, "field 'shangMingzi'", TextView.class);
    target.shangShouji = Utils.findRequiredViewAsType(source, R.id.shang_shouji, "field 'shangShouji'", TextView.class);
    target.shangDizhiXianshi = Utils.findRequiredViewAsType(source, R.id.shang_dizhi_xianshi, "field 'shangDizhiXianshi'", TextView.class);
    target.xqYiEr = Utils.findRequiredViewAsType(source, R.id.xq_yi_er, "field 'xqYiEr'", RelativeLayout.class);
    target.jjjj = Utils.findRequiredViewAsType(source, R.id.jjjj, "field 'jjjj'", LinearLayout.class);
    target.bianhaoYiNew = Utils.findRequiredViewAsType(source, R.id.bianhao_yi_new, "field 'bianhaoYiNew'", TextView.class);
    target.xqZhifuNew = Utils.findRequiredViewAsType(source, R.id.xq_zhifu_new, "field 'xqZhifuNew'", RelativeLayout.class);
    target.xiangqingJineNew = Utils.findRequiredViewAsType(source, R.id.xiangqing_jine_new, "field 'xiangqingJineNew'", TextView.class);
    target.xiangqingJineZhiNew = Utils.findRequiredViewAsType(source, R.id.xiangqing_jine_zhi_new, "field 'xiangqingJineZhiNew'", TextView.class);
    target.jineYiNew = Utils.findRequiredViewAsType(source, R.id.jine_yi_new, "field 'jineYiNew'", RelativeLayout.class);
    target.diafuWeikuanMoney = Utils.findRequiredViewAsType(source, R.id.diafu_weikuan_money, "field 'diafuWeikuanMoney'", TextView.class);
    target.daifuWeikuanLl = Utils.findRequiredViewAsType(source, R.id.daifu_weikuan_ll, "field 'daifuWeikuanLl'", RelativeLayout.class);
    target.yuouhuiText = Utils.findRequiredViewAsType(source, R.id.yuouhui_text, "field 'yuouhuiText'", TextView.class);
    target.xiangqingYouhuiZhiNew = Utils.findRequiredViewAsType(source, R.id.xiangqing_youhui_zhi_new, "field 'xiangqingYouhuiZhiNew'", TextView.class);
    target.jineErNew = Utils.findRequiredViewAsType(source, R.id.jine_er_new, "field 'jineErNew'", RelativeLayout.class);
    target.xiangqingYunfeiZhiNew = Utils.findRequiredViewAsType(source, R.id.xiangqing_yunfei_zhi_new, "field 'xiangqingYunfeiZhiNew'", TextView.class);
    target.jineYunfeiNew = Utils.findRequiredViewAsType(source, R.id.jine_yunfei_new, "field 'jineYunfeiNew'", RelativeLayout.class);
    target.createOrderTime = Utils.findRequiredViewAsType(source, R.id.create_order_time, "field 'createOrderTime'", TextView.class);
    target.xiangqingHejiZhiNew = Utils.findRequiredViewAsType(source, R.id.xiangqing_heji_zhi_new, "field 'xiangqingHejiZhiNew'", TextView.class);
    target.jineSiNew = Utils.findRequiredViewAsType(source, R.id.jine_si_new, "field 'jineSiNew'", RelativeLayout.class);
    target.beizhuXianshiNew = Utils.findRequiredViewAsType(source, R.id.beizhu_xianshi_new, "field 'beizhuXianshiNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local once gives the null check and all the assignments below the
    // same object.
    T target = this.target;
    // The first unbind sets this.target to null at its end, so a second call fails here and
    // releases nothing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected even if the activity object outlives its
    // layout. Any code in the activity that touches these fields after unbind will see null.
    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiYoushangjiao = null;
    target.shehuiFenxiang = null;
    target.shehuiTitleTopBg = null;
    target.viewRedTitle = null;
    target.ivTime = null;
    target.tishiOrderNew = null;
    target.daifuShanchuNew = null;
    target.daifuFukuanNew = null;
    target.listWuDaifuNew = null;
    target.daifaTuikuanDeleteNew = null;
    target.daifaTuikuan = null;
    target.listWuDaifaNew = null;
    target.daishouQueren = null;
    target.daishouTuikuan = null;
    target.listWuDaishou = null;
    target.daipingQupingjioa = null;
    target.daipingTuikuan = null;
    target.listWuPingjia = null;
    target.typeImg11 = null;
    target.typeText11 = null;
    target.typeImg12 = null;
    target.typeText12 = null;
    target.typeImg13 = null;
    target.typeText13 = null;
    target.typeImg14 = null;
    target.typeText14 = null;
    target.type1 = null;
    target.typeImg21 = null;
    target.typeText21 = null;
    target.typeImg22 = null;
    target.typeText22 = null;
    target.typeImg23 = null;
    target.typeText23 = null;
    target.typeImg24 = null;
    target.typeText24 = null;
    target.typeImg25 = null;
    target.typeText25 = null;
    target.type2 = null;
    target.typeImg31 = null;
    target.typeText31 = null;
    target.typeImg32 = null;
    target.typeText32 = null;
    target.typeImg33 = null;
    target.typeText33 = null;
    target.type3 = null;
    target.listXiangqingViewNew = null;
    target.xiangqingXianshiTu = null;
    target.xqErYiYi = null;
    target.xqErYiSanYi = null;
    target.xqErYiSanEr = null;
    target.xqErYiErYi = null;
    target.xqErYiErEr = null;
    target.xqShenqing = null;
    target.xqErYiSan = null;
    target.xqErYi = null;
    target.shangTu = null;
    target.shangMingzi = null;
    target.shangShouji = null;
    target.shangDizhiXianshi = null;
    target.xqYiEr = null;
    target.jjjj = null;
    target.bianhaoYiNew = null;
    target.xqZhifuNew = null;
    target.xiangqingJineNew = null;
    target.xiangqingJineZhiNew = null;
    target.jineYiNew = null;
    target.diafuWeikuanMoney = null;
    target.daifuWeikuanLl = null;
    target.yuouhuiText = null;
    target.xiangqingYouhuiZhiNew = null;
    target.jineErNew = null;
    target.xiangqingYunfeiZhiNew = null;
    target.jineYunfeiNew = null;
    target.createOrderTime = null;
    target.xiangqingHejiZhiNew = null;
    target.jineSiNew = null;
    target.beizhuXianshiNew = null;

    // This removes the listener that captured target, so the view no longer keeps the activity
    // reachable. It must use the private field, because the target's copy was nulled above.
    shehuiFanhuiXiugaiView.setOnClickListener(null);
    shehuiFanhuiXiugaiView = null;

    // This is cleared last, so if any step above throws, target stays set and no cleared state is
    // recorded for a half-finished release.
    this.target = null;
  }
}
