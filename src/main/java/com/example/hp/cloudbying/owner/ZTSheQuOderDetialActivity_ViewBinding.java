/*
 * Connects a ZTSheQuOderDetialActivity to its layout. The constructor first stores twenty-two
 * views that it only assigns. It then finds four clickable views, stores each one, and forwards
 * their taps to the activity's onclick(View). unbind() nulls all twenty-six activity fields,
 * removes the four listeners through the views held here, and clears target last. Construction
 * needs the inflated layout and the UI thread.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

/**
 * Binds ZTSheQuOderDetialActivity's views and routes the clicks of its @OnClick ids to target.onclick.
 * unbind() may run only once; a second call throws IllegalStateException.
 */
public class ZTSheQuOderDetialActivity_ViewBinding<T extends ZTSheQuOderDetialActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null as unbind's final step, and that null is what the guard
   * in unbind checks.
   */
  protected T target;

  /**
   * Kept so that unbind() can detach the four listeners after the activity's own fields have
   * already been nulled.
   */
  private View viewShehuiFanhuiXiugai;
  private View viewShehuiYoushangjiao;
  private View viewSureOrderTvSure;
  private View viewUserPhoneCall;

  /**
   * Each lookup throws IllegalStateException with the quoted text if the id is absent from source
   * or names a widget of another class.
   */
  @UiThread
  public ZTSheQuOderDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Used only from the first clickable view onward; the plain fields above need no intermediate
    // View.
    View view;
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.goodsSureTvNumber = Utils.findRequiredViewAsType(source, R.id.goods_sure_tv_number, "field 'goodsSureTvNumber'", TextView.class);
    target.shehuiOrderId = Utils.findRequiredViewAsType(source, R.id.shehui_order_id, "field 'shehuiOrderId'", TextView.class);
    target.shehuiOrderText = Utils.findRequiredViewAsType(source, R.id.shehui_order_text, "field 'shehuiOrderText'", TextView.class);
    target.yuanHeji = Utils.findRequiredViewAsType(source, R.id.yuan_heji, "field 'yuanHeji'", TextView.class);
    target.shetuanIvGood = Utils.findRequiredViewAsType(source, R.id.shetuan_iv_good, "field 'shetuanIvGood'", ImageView.class);
    target.peisongMothedTv = Utils.findRequiredViewAsType(source, R.id.peisong_mothed_tv, "field 'peisongMothedTv'", TextView.class);
    target.userTelAndName = Utils.findRequiredViewAsType(source, R.id.user_tel_and_name, "field 'userTelAndName'", TextView.class);
    target.userAddressSite = Utils.findRequiredViewAsType(source, R.id.user_address_site, "field 'userAddressSite'", TextView.class);
    // Bound as the app's CustomListView, so the layout must declare that class at this id; a plain
    // ListView fails the cast.
    target.sehtuanOrderGoodList = Utils.findRequiredViewAsType(source, R.id.sehtuan_order_good_list, "field 'sehtuanOrderGoodList'", CustomListView.class);
    // Only stored. No listener is attached here, so changes to this CheckBox do not reach onclick.
    target.shetuanCheckGoodRvbCompanyEveything = Utils.findRequiredViewAsType(source, R.id.shetuan_check_good_rvb_company_eveything, "field 'shetuanCheckGoodRvbCompanyEveything'", CheckBox.class);
    target.shequHeji = Utils.findRequiredViewAsType(source, R.id.shequ_heji, "field 'shequHeji'", TextView.class);
    target.rrTry = Utils.findRequiredViewAsType(source, R.id.rr_try, "field 'rrTry'", RelativeLayout.class);
    target.payMothedTv = Utils.findRequiredViewAsType(source, R.id.pay_mothed_tv, "field 'payMothedTv'", TextView.class);
    target.createMothedTv = Utils.findRequiredViewAsType(source, R.id.create_mothed_tv, "field 'createMothedTv'", TextView.class);
    target.refundTvNameGoods1RefundDetial = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_refund_detial, "field 'refundTvNameGoods1RefundDetial'", TextView.class);
    target.createOrderBeizhu = Utils.findRequiredViewAsType(source, R.id.create_order_beizhu, "field 'createOrderBeizhu'", TextView.class);
    target.jiaOrderSure = Utils.findRequiredViewAsType(source, R.id.jia_order_sure, "field 'jiaOrderSure'", ImageView.class);
    target.changeTatalPrice = Utils.findRequiredViewAsType(source, R.id.change_tatal_price, "field 'changeTatalPrice'", TextView.class);
    target.adjustmentTv = Utils.findRequiredViewAsType(source, R.id.adjustment_tv, "field 'adjustmentTv'", TextView.class);
    // Here the back view is a RelativeLayout field. In ShopManagerActivity the same id only gets a
    // listener, so this cast is the only place it has to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    viewShehuiFanhuiXiugai = view;
    // Debounced, so a second tap that arrives before the main thread has moved on is dropped
    // instead of calling onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners share onclick and pass it the tapped view, so the activity must
        // branch on p0's id. The captured target is the constructor parameter, so only removing
        // the listener stops calls after unbind.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao' and method 'onclick'");
    target.shehuiYoushangjiao = Utils.castView(view, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    viewShehuiYoushangjiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // A clickable TextView; its tap goes through the same onclick as the back and corner views.
    view = Utils.findRequiredView(source, R.id.sure_order_tv_sure, "field 'sureOrderTvSure' and method 'onclick'");
    target.sureOrderTvSure = Utils.castView(view, R.id.sure_order_tv_sure, "field 'sureOrderTvSure'", TextView.class);
    viewSureOrderTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_phone_call, "field 'userPhoneCall' and method 'onclick'");
    // The call row is a LinearLayout, so a tap anywhere inside it that its children do not consume
    // reaches this listener.
    target.userPhoneCall = Utils.castView(view, R.id.user_phone_call, "field 'userPhoneCall'", LinearLayout.class);
    viewUserPhoneCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Trips on a second call, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all twenty-six fields set in the constructor, the four clickable ones included.
    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiYoushangjiao = null;
    target.shehuiTitleTopBg = null;
    target.shehuiFenxiang = null;
    target.goodsSureTvNumber = null;
    target.shehuiOrderId = null;
    target.shehuiOrderText = null;
    target.yuanHeji = null;
    target.shetuanIvGood = null;
    target.peisongMothedTv = null;
    target.userTelAndName = null;
    target.userAddressSite = null;
    target.sehtuanOrderGoodList = null;
    target.shetuanCheckGoodRvbCompanyEveything = null;
    target.shequHeji = null;
    target.rrTry = null;
    target.payMothedTv = null;
    target.createMothedTv = null;
    target.refundTvNameGoods1RefundDetial = null;
    target.createOrderBeizhu = null;
    target.sureOrderTvSure = null;
    target.jiaOrderSure = null;
    target.changeTatalPrice = null;
    target.adjustmentTv = null;
    target.userPhoneCall = null;

    // Listeners are removed through the held views, because the activity's fields are already null
    // at this point.
    viewShehuiFanhuiXiugai.setOnClickListener(null);
    viewShehuiFanhuiXiugai = null;
    viewShehuiYoushangjiao.setOnClickListener(null);
    viewShehuiYoushangjiao = null;
    viewSureOrderTvSure.setOnClickListener(null);
    viewSureOrderTvSure = null;
    viewUserPhoneCall.setOnClickListener(null);
    viewUserPhoneCall = null;

    // The last step, so the guard above fires only once everything has been released.
    this.target = null;
  }
}
