/*
 * Connects SaoMiaoResultActivity to its layout: the constructor looks up each required view in
 * source, stores it in the matching target field and wires the back layout's clicks to
 * target.onclick. unbind reverses this by nulling every field, detaching the listener and dropping
 * the target.
 */
package com.example.hp.cloudbying;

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

public class SaoMiaoResultActivity_ViewBinding<T extends SaoMiaoResultActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its click listener after the target field is cleared.
   */
  private View view2131231351;

  @UiThread
  public SaoMiaoResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the layout lacks this id. The description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_back_detial_rv, "field 'ivBackBackDetialRv' and method 'onclick'");
    target.ivBackBackDetialRv = Utils.castView(view, R.id.iv_back_back_detial_rv, "field 'ivBackBackDetialRv'", LinearLayout.class);
    view2131231351 = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so one tap
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitleIvivivitvtvtv = Utils.findRequiredViewAsType(source, R.id.tv_title_ivivivitvtvtv, "field 'tvTitleIvivivitvtvtv'", TextView.class);
    target.detialGoodsRight = Utils.findRequiredViewAsType(source, R.id.detial_goods_right_, "field 'detialGoodsRight'", ImageView.class);
    target.tiittiititittiititiCategroy = Utils.findRequiredViewAsType(source, R.id.tiittiititittiititi_categroy, "field 'tiittiititittiititiCategroy'", RelativeLayout.class);
    target.tvScanMiaoResult = Utils.findRequiredViewAsType(source, R.id.tv_scan_miao_result, "field 'tvScanMiaoResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBackBackDetialRv = null;
    target.tvTitleIvivivitvtvtv = null;
    target.detialGoodsRight = null;
    target.tiittiititittiititiCategroy = null;
    target.tvScanMiaoResult = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the click callback.
    view2131231351.setOnClickListener(null);
    view2131231351 = null;

    this.target = null;
  }
}
