/*
 * Binds an activity's view fields to views looked up by id under a source view, and gives two of
 * those views debounced click handlers that forward to the activity's onclick. The constructor
 * does all lookups and wiring at once. unbind later clears every field and detaches both
 * listeners, and it may run only once per binding.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CloseReFundActivity_ViewBinding<T extends CloseReFundActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, and null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from the target's typed field so unbind can still reach this view to remove its
   * click listener.
   */
  private View telShopRejuceCloseView;

  private View llTitleRefundRejuceIvCloseView;

  @UiThread
  public CloseReFundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the id is absent under source or the view is
    // not of the given type.
    target.llTitleRefundRejuce = Utils.findRequiredViewAsType(source, R.id.ll_title_refund_rejuce, "field 'llTitleRefundRejuce'", LinearLayout.class);
    View view;
    // The view is fetched untyped once so one reference serves the typed field, the listener and
    // the retained field.
    view = Utils.findRequiredView(source, R.id.tel_shop_rejuce_close, "field 'telShopRejuceClose' and method 'onclick'");
    target.telShopRejuceClose = Utils.castView(view, R.id.tel_shop_rejuce_close, "field 'telShopRejuceClose'", TextView.class);
    telShopRejuceCloseView = view;
    // A debouncing listener drops repeat clicks that arrive before the first has been handled, so
    // a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, and the passed view lets onclick tell them
        // apart.
        target.onclick(p0);
      }
    });
    target.tvMoneyDetialSuccessRejuceClose = Utils.findRequiredViewAsType(source, R.id.tv_money_detial_success_rejuce_close, "field 'tvMoneyDetialSuccessRejuceClose'", TextView.class);
    target.ivCompanyNameTvByingCarRefundWiteRejuceClose = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_bying_car_refund_wite_rejuce_close, "field 'ivCompanyNameTvByingCarRefundWiteRejuceClose'", TextView.class);
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    target.recyclewGoodsDetialWiteRejuceClose = Utils.findRequiredViewAsType(source, R.id.recyclew_goods_detial_wite_rejuce_close, "field 'recyclewGoodsDetialWiteRejuceClose'", XRecyclerView.class);
    target.refundReseaonWiteRejuceClose = Utils.findRequiredViewAsType(source, R.id.refund_reseaon_wite_rejuce_close, "field 'refundReseaonWiteRejuceClose'", TextView.class);
    target.orderMoneyTvWiteRejuceClose = Utils.findRequiredViewAsType(source, R.id.order_money_tv_wite_rejuce_close, "field 'orderMoneyTvWiteRejuceClose'", TextView.class);
    target.applicationTvTimeSuccessRefundWiteRejuceClose = Utils.findRequiredViewAsType(source, R.id.application_tv_time_success_refund_wite_rejuce_close, "field 'applicationTvTimeSuccessRefundWiteRejuceClose'", TextView.class);
    target.refundNumberSucessWiteRejuceClose = Utils.findRequiredViewAsType(source, R.id.refund_number_sucess_wite_rejuce_close, "field 'refundNumberSucessWiteRejuceClose'", TextView.class);
    // Follows the same lookup, cast, retain and listen order as the earlier clickable view.
    view = Utils.findRequiredView(source, R.id.ll_title_refund_rejuce_iv_close, "field 'llTitleRefundRejuceIvClose' and method 'onclick'");
    target.llTitleRefundRejuceIvClose = Utils.castView(view, R.id.ll_title_refund_rejuce_iv_close, "field 'llTitleRefundRejuceIvClose'", ImageView.class);
    llTitleRefundRejuceIvCloseView = view;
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
    // Copied to a local so the null check and the field clearing below work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleRefundRejuce = null;
    target.telShopRejuceClose = null;
    target.tvMoneyDetialSuccessRejuceClose = null;
    target.ivCompanyNameTvByingCarRefundWiteRejuceClose = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.recyclewGoodsDetialWiteRejuceClose = null;
    target.refundReseaonWiteRejuceClose = null;
    target.orderMoneyTvWiteRejuceClose = null;
    target.applicationTvTimeSuccessRefundWiteRejuceClose = null;
    target.refundNumberSucessWiteRejuceClose = null;
    target.llTitleRefundRejuceIvClose = null;

    // Detaching the listeners drops the anonymous handlers, which capture target, so the views no
    // longer keep the activity reachable.
    telShopRejuceCloseView.setOnClickListener(null);
    telShopRejuceCloseView = null;
    llTitleRefundRejuceIvCloseView.setOnClickListener(null);
    llTitleRefundRejuceIvCloseView = null;

    // Cleared last, so a second unbind fails the null check above with IllegalStateException.
    this.target = null;
  }
}
