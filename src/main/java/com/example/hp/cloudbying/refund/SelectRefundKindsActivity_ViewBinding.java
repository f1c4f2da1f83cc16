/*
 * Connects SelectRefundKindsActivity's annotated fields to views in its layout, and connects three
 * clickable views to its onclick method, then undoes all of this in unbind. The constructor looks
 * up each view by id under the source view, casts it to the field's declared type, and keeps the
 * three clickable views in its own fields. unbind nulls the target's view fields, removes the
 * listeners through those kept references, and finally clears target. The ButterKnife.bind call in
 * the activity's onCreate leads to this constructor; the bound activity must declare every field
 * and the onclick method assigned here.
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

public class SelectRefundKindsActivity_ViewBinding<T extends SelectRefundKindsActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Null means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View llPartPartRefundClickView;

  private View llPartAllRefundClickView;

  private View llTitleRefundSelectedRefundKindsView;

  @UiThread
  public SelectRefundKindsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type. The quoted description names the field in that error message.
    target.llTitleRefund = Utils.findRequiredViewAsType(source, R.id.ll_title_refund, "field 'llTitleRefund'", LinearLayout.class);
    target.llTitleRefundView = Utils.findRequiredView(source, R.id.ll_title_refund_view, "field 'llTitleRefundView'");
    target.ivCompanyNameTvByingCar12 = Utils.findRequiredViewAsType(source, R.id.iv_company_name_tv_bying_car_1_2, "field 'ivCompanyNameTvByingCar12'", TextView.class);
    target.recivedTvClick = Utils.findRequiredViewAsType(source, R.id.recived_tv_click, "field 'recivedTvClick'", ImageView.class);
    target.labelExpandGroup = Utils.findRequiredViewAsType(source, R.id.label_expand_group, "field 'labelExpandGroup'", LinearLayout.class);
    target.refundSaleIvThumbGoodsChild12 = Utils.findRequiredViewAsType(source, R.id.refund_sale_iv_thumb_goods_child_1_2, "field 'refundSaleIvThumbGoodsChild12'", ImageView.class);
    target.refundTvNameGoods112 = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_1_2, "field 'refundTvNameGoods112'", TextView.class);
    target.refundTvGoodsNumber12 = Utils.findRequiredViewAsType(source, R.id.refund_tv_goods_number_1_2, "field 'refundTvGoodsNumber12'", TextView.class);
    // Clickable views are found as plain Views and then cast, so the uncast reference can be saved
    // for removing the listener later.
    view = Utils.findRequiredView(source, R.id.ll_part_part_refund_click, "field 'llPartPartRefundClick' and method 'onclick'");
    target.llPartPartRefundClick = Utils.castView(view, R.id.ll_part_part_refund_click, "field 'llPartPartRefundClick'", LinearLayout.class);
    llPartPartRefundClickView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not open a refund screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, and onclick tells them
        // apart by id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_part_all_refund_click, "field 'llPartAllRefundClick' and method 'onclick'");
    target.llPartAllRefundClick = Utils.castView(view, R.id.ll_part_all_refund_click, "field 'llPartAllRefundClick'", LinearLayout.class);
    llPartAllRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_refund_selected_refund_kinds, "field 'llTitleRefundSelectedRefundKinds' and method 'onclick'");
    target.llTitleRefundSelectedRefundKinds = Utils.castView(view, R.id.ll_title_refund_selected_refund_kinds, "field 'llTitleRefundSelectedRefundKinds'", ImageView.class);
    llTitleRefundSelectedRefundKindsView = view;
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
    // A second unbind, or an unbind after a failed clear, throws instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitleRefund = null;
    target.llTitleRefundView = null;
    target.ivCompanyNameTvByingCar12 = null;
    target.recivedTvClick = null;
    target.labelExpandGroup = null;
    target.refundSaleIvThumbGoodsChild12 = null;
    target.refundTvNameGoods112 = null;
    target.refundTvGoodsNumber12 = null;
    target.llPartPartRefundClick = null;
    target.llPartAllRefundClick = null;
    target.llTitleRefundSelectedRefundKinds = null;

    // Removing the listeners drops the views' references to these listeners, which hold the
    // activity as target.
    llPartPartRefundClickView.setOnClickListener(null);
    llPartPartRefundClickView = null;
    llPartAllRefundClickView.setOnClickListener(null);
    llPartAllRefundClickView = null;
    llTitleRefundSelectedRefundKindsView.setOnClickListener(null);
    llTitleRefundSelectedRefundKindsView = null;

    // Clearing target last makes any later unbind call fail the guard above.
    this.target = null;
  }
}
