/*
 * Binds the thirteen widgets of the RefuseReFubdActivity layout under source into the target's
 * fields with ButterKnife. Debounced click listeners are attached to three of them, and each
 * listener forwards to the target's single onclick(View). unbind() nulls those fields, detaches
 * the three listeners through private View references, and drops the target, in that order. A
 * second unbind() throws.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * T can be RefuseReFubdActivity or a subclass of it. The assigned fields must be visible from this
 * package.
 */
public class RefuseReFubdActivity_ViewBinding<T extends RefuseReFubdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only for the three click-bound views, so that unbind() can remove their listeners after
   * the typed fields are nulled.
   */
  private View llTitleRefundRejuceIvView;

  private View telShopRejuceView;

  private View telWebComeRejuceView;

  @UiThread
  public RefuseReFubdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The first ten widgets get no listener, so each one needs only a findRequiredViewAsType
    // lookup and no retained View.
    target.llTitleRefundRejuce = Utils.findRequiredViewAsType(source, R.id.ll_title_refund_rejuce, "field 'llTitleRefundRejuce'", LinearLayout.class);
    target.tvMoneyDetialSuccessRejuce = Utils.findRequiredViewAsType(source, R.id.tv_money_detial_success_rejuce, "field 'tvMoneyDetialSuccessRejuce'", TextView.class);
    target.ivCompanyNameTvByingCarRefundWiteRejuce = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_bying_car_refund_wite_rejuce, "field 'ivCompanyNameTvByingCarRefundWiteRejuce'", TextView.class);
    // This ImageView is bound without a listener, so taps on it never reach onclick through this
    // binding.
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    // The list view is only looked up here. Its adapter is not set by this binding.
    target.recyclewGoodsDetialWiteRejuce = Utils.findRequiredViewAsType(source, R.id.recyclew_goods_detial_wite_rejuce, "field 'recyclewGoodsDetialWiteRejuce'", XRecyclerView.class);
    target.refundReseaonWiteRejuce = Utils.findRequiredViewAsType(source, R.id.refund_reseaon_wite_rejuce, "field 'refundReseaonWiteRejuce'", TextView.class);
    target.orderMoneyTvWiteRejuce = Utils.findRequiredViewAsType(source, R.id.order_money_tv_wite_rejuce, "field 'orderMoneyTvWiteRejuce'", TextView.class);
    target.applicationTvTimeSuccessRefundWiteRejuce = Utils.findRequiredViewAsType(source, R.id.application_tv_time_success_refund_wite_rejuce, "field 'applicationTvTimeSuccessRefundWiteRejuce'", TextView.class);
    target.refundNumberSucessWiteRejuce = Utils.findRequiredViewAsType(source, R.id.refund_number_sucess_wite_rejuce, "field 'refundNumberSucessWiteRejuce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_refund_rejuce_iv, "field 'llTitleRefundRejuceIv' and method 'onclick'");
    target.llTitleRefundRejuceIv = Utils.castView(view, R.id.ll_title_refund_rejuce_iv, "field 'llTitleRefundRejuceIv'", ImageView.class);
    llTitleRefundRejuceIvView = view;
    // The shared debounce flag drops a repeat tap that comes before the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured final target. onclick receives clicks from all three views and must
        // branch on p0's id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_shop_rejuce, "field 'telShopRejuce' and method 'onclick'");
    target.telShopRejuce = Utils.castView(view, R.id.tel_shop_rejuce, "field 'telShopRejuce'", TextView.class);
    telShopRejuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tel_web_come_rejuce, "field 'telWebComeRejuce' and method 'onclick'");
    // Cast to Button. A different widget type under this id makes castView throw.
    target.telWebComeRejuce = Utils.castView(view, R.id.tel_web_come_rejuce, "field 'telWebComeRejuce'", Button.class);
    telWebComeRejuceView = view;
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
    // A repeated call throws here, because this.target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all thirteen fields, so the activity sees null if it reads them after unbind().
    target.llTitleRefundRejuce = null;
    target.tvMoneyDetialSuccessRejuce = null;
    target.ivCompanyNameTvByingCarRefundWiteRejuce = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.recyclewGoodsDetialWiteRejuce = null;
    target.refundReseaonWiteRejuce = null;
    target.orderMoneyTvWiteRejuce = null;
    target.applicationTvTimeSuccessRefundWiteRejuce = null;
    target.refundNumberSucessWiteRejuce = null;
    target.llTitleRefundRejuceIv = null;
    target.telShopRejuce = null;
    target.telWebComeRejuce = null;

    // Detached through the retained references, since the typed fields are already null. Otherwise
    // the views would keep the listeners, and with them the target.
    llTitleRefundRejuceIvView.setOnClickListener(null);
    llTitleRefundRejuceIvView = null;
    telShopRejuceView.setOnClickListener(null);
    telShopRejuceView = null;
    telWebComeRejuceView.setOnClickListener(null);
    telWebComeRejuceView = null;

    // Cleared last, so the guard above throws on any later call.
    this.target = null;
  }
}
