/*
 * Wires a ReFundSaleListActivity to its layout: the constructor finds the back image and the
 * CustomListView and stores them in the target's fields, and it routes taps on the back image to
 * the target's onclick. unbind reverses all of this.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

public class ReFundSaleListActivity_ViewBinding<T extends ReFundSaleListActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately from the target's field, so unbind can still detach the click listener after
   * that field is nulled.
   */
  private View viewIvTitleRefundBack;

  @UiThread
  public ReFundSaleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_refund_back, "field 'ivTitleRefundBack' and method 'onclick'");
    target.ivTitleRefundBack = Utils.castView(view, R.id.iv_title_refund_back, "field 'ivTitleRefundBack'", ImageView.class);
    viewIvTitleRefundBack = view;
    // The debounced listener collapses rapid repeat taps, so onclick fires once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.listDaifaViewTuikuan = Utils.findRequiredViewAsType(source, R.id.list_daifa_view_tuikuan, "field 'listDaifaViewTuikuan'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleRefundBack = null;
    target.listDaifaViewTuikuan = null;

    viewIvTitleRefundBack.setOnClickListener(null);
    viewIvTitleRefundBack = null;

    this.target = null;
  }
}
