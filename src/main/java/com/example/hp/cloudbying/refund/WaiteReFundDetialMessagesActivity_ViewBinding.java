/*
 * Connects WaiteReFundDetialMessagesActivity's thirteen annotated view fields to views in its
 * layout. Two of those views, the cancel-application button and the title image, also get click
 * listeners that call the activity's onclick. Those two views are kept in this object so that
 * unbind can remove their listeners after nulling every target field. unbind is one-shot: it
 * clears target at the end, and a repeated call throws.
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

public class WaiteReFundDetialMessagesActivity_ViewBinding<T extends WaiteReFundDetialMessagesActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here because unbind nulls the target's copies before it
   * detaches the listeners.
   */
  private View cancleApplicationButtonView;

  private View llTitleRefundWiteIvView;

  @UiThread
  public WaiteReFundDetialMessagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view is
    // not of the requested type. The first failure stops binding, so later fields stay unset.
    target.llTitleRefundWite = Utils.findRequiredViewAsType(source, R.id.ll_title_refund_wite, "field 'llTitleRefundWite'", LinearLayout.class);
    target.tvMoneyDetialSuccessWite = Utils.findRequiredViewAsType(source, R.id.tv_money_detial_success_wite, "field 'tvMoneyDetialSuccessWite'", TextView.class);
    target.ivCompanyNameTvByingCarRefundWite = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_bying_car_refund_wite, "field 'ivCompanyNameTvByingCarRefundWite'", TextView.class);
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    target.refundReseaonWite = Utils.findRequiredViewAsType(source, R.id.refund_reseaon_wite, "field 'refundReseaonWite'", TextView.class);
    target.orderMoneyTvWite = Utils.findRequiredViewAsType(source, R.id.order_money_tv_wite, "field 'orderMoneyTvWite'", TextView.class);
    target.applicationTvTimeSuccessRefundWite = Utils.findRequiredViewAsType(source, R.id.application_tv_time_success_refund_wite, "field 'applicationTvTimeSuccessRefundWite'", TextView.class);
    target.refundNumberSucessWite = Utils.findRequiredViewAsType(source, R.id.refund_number_sucess_wite, "field 'refundNumberSucessWite'", TextView.class);
    // Found as a plain View first, then cast to Button, keeping the uncast reference for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.cancle_application_button, "field 'cancleApplicationButton' and method 'onclick'");
    target.cancleApplicationButton = Utils.castView(view, R.id.cancle_application_button, "field 'cancleApplicationButton'", Button.class);
    cancleApplicationButtonView = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, so a
    // double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Title image is bound the same way, cast to ImageView. Its clicks reach the same onclick,
    // which must separate the two views by id.
    view = Utils.findRequiredView(source, R.id.ll_title_refund_wite_iv, "field 'llTitleRefundWiteIv' and method 'onclick'");
    target.llTitleRefundWiteIv = Utils.castView(view, R.id.ll_title_refund_wite_iv, "field 'llTitleRefundWiteIv'", ImageView.class);
    llTitleRefundWiteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These two views take no clicks, so they are only looked up and cast.
    target.telShopWite = Utils.findRequiredViewAsType(source, R.id.tel_shop_wite, "field 'telShopWite'", TextView.class);
    target.recyclewGoodsDetialWite = Utils.findRequiredViewAsType(source, R.id.recyclew_goods_detial_wite, "field 'recyclewGoodsDetialWite'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleRefundWite = null;
    target.tvMoneyDetialSuccessWite = null;
    target.ivCompanyNameTvByingCarRefundWite = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.refundReseaonWite = null;
    target.orderMoneyTvWite = null;
    target.applicationTvTimeSuccessRefundWite = null;
    target.refundNumberSucessWite = null;
    target.cancleApplicationButton = null;
    target.llTitleRefundWiteIv = null;
    target.telShopWite = null;
    target.recyclewGoodsDetialWite = null;

    // Detaching the listeners removes the views' path back to the activity held by these
    // listeners.
    cancleApplicationButtonView.setOnClickListener(null);
    cancleApplicationButtonView = null;
    llTitleRefundWiteIvView.setOnClickListener(null);
    llTitleRefundWiteIvView = null;

    // Clearing target last arms the guard for any later unbind call.
    this.target = null;
  }
}
