/*
 * Connects a ReFundSuccessActivity to its views. The constructor finds each required view by id,
 * casts it where a specific type is needed, assigns it to the target, and hooks taps on the back
 * image to the target's onclick. unbind nulls every field and detaches that listener so the
 * activity releases its views; it can run only once per binding.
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

public class ReFundSuccessActivity_ViewBinding<T extends ReFundSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener even though the target's own field is cleared first.
   */
  private View viewLlTitleRefundIv;

  @UiThread
  public ReFundSuccessActivity_ViewBinding(final T target, View source) {
    // The target is stored for unbind; once unbind has run it is null, and that is how a repeated
    // call is detected.
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message, instead of leaving a null field.
    target.llTitleRefund = Utils.findRequiredViewAsType(source, R.id.ll_title_refund, "field 'llTitleRefund'", LinearLayout.class);
    // No cast is applied, so any view type under this id is accepted.
    target.llTitleRefundView = Utils.findRequiredView(source, R.id.ll_title_refund_view, "field 'llTitleRefundView'");
    target.tvMoneyDetialSuccess = Utils.findRequiredViewAsType(source, R.id.tv_money_detial_success, "field 'tvMoneyDetialSuccess'", TextView.class);
    target.ivCompanyNameTvRefundSuccessOne = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_refund_success_one, "field 'ivCompanyNameTvRefundSuccessOne'", TextView.class);
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    target.refundReseaon = Utils.findRequiredViewAsType(source, R.id.refund_reseaon, "field 'refundReseaon'", TextView.class);
    target.applicationTvTimeSuccessRefund = Utils.findRequiredViewAsType(source, R.id.application_tv_time_success_refund, "field 'applicationTvTimeSuccessRefund'", TextView.class);
    target.refundNumberSucess = Utils.findRequiredViewAsType(source, R.id.refund_number_sucess, "field 'refundNumberSucess'", TextView.class);
    target.recyclewGoodsDetial = Utils.findRequiredViewAsType(source, R.id.recyclew_goods_detial, "field 'recyclewGoodsDetial'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_refund_iv, "field 'llTitleRefundIv' and method 'onclick'");
    target.llTitleRefundIv = Utils.castView(view, R.id.ll_title_refund_iv, "field 'llTitleRefundIv'", ImageView.class);
    viewLlTitleRefundIv = view;
    // The debounced listener collapses rapid repeat taps into one call and forwards the tapped
    // view to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.orderMoneyTvSucess = Utils.findRequiredViewAsType(source, R.id.order_money_tv_sucess, "field 'orderMoneyTvSucess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleRefund = null;
    target.llTitleRefundView = null;
    target.tvMoneyDetialSuccess = null;
    target.ivCompanyNameTvRefundSuccessOne = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.refundReseaon = null;
    target.applicationTvTimeSuccessRefund = null;
    target.refundNumberSucess = null;
    target.recyclewGoodsDetial = null;
    target.llTitleRefundIv = null;
    target.orderMoneyTvSucess = null;

    // Detaching the listener breaks the reference that leads from the view back to the target.
    viewLlTitleRefundIv.setOnClickListener(null);
    viewLlTitleRefundIv = null;

    this.target = null;
  }
}
