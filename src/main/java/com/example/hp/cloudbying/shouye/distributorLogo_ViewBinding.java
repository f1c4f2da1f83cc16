/*
 * Connects distributorLogo's annotated fields to views in its layout and sends clicks on the back
 * area to its onclick method. Every lookup is required, so a missing view, or one of the wrong
 * type, fails binding with a message naming the field. Only the back area gets a listener, so only
 * that view is kept for unbind. unbind may run once; it clears the activity's view fields and that
 * listener.
 */
package com.example.hp.cloudbying.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jude.rollviewpager.RollPagerView;

public class distributorLogo_ViewBinding<T extends distributorLogo> implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  protected T target;

  /**
   * Held so unbind can detach the click listener from the back area.
   */
  private View viewTxjfFanhuiXiugai;

  @UiThread
  public distributorLogo_ViewBinding(final T target, View source) {
    this.target = target;

    target.txjfFanhui = Utils.findRequiredViewAsType(source, R.id.txjf_fanhui, "field 'txjfFanhui'", ImageView.class);
    // Looked up first as a plain View so the same reference can be given the listener after the
    // cast below.
    View view = Utils.findRequiredView(source, R.id.txjf_fanhui_xiugai, "field 'txjfFanhuiXiugai' and method 'onclick'");
    target.txjfFanhuiXiugai = Utils.castView(view, R.id.txjf_fanhui_xiugai, "field 'txjfFanhuiXiugai'", RelativeLayout.class);
    viewTxjfFanhuiXiugai = view;
    // Debounced forwarding to onclick, which finishes the activity for this view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.txjfBiaoti = Utils.findRequiredViewAsType(source, R.id.txjf_biaoti, "field 'txjfBiaoti'", TextView.class);
    target.txjfFenxiang = Utils.findRequiredViewAsType(source, R.id.txjf_fenxiang, "field 'txjfFenxiang'", ImageView.class);
    target.txjfYoushangjiao = Utils.findRequiredViewAsType(source, R.id.txjf_youshangjiao, "field 'txjfYoushangjiao'", TextView.class);
    target.titleTopBg = Utils.findRequiredViewAsType(source, R.id.title_top_bg, "field 'titleTopBg'", RelativeLayout.class);
    target.txjfBiaotikuang = Utils.findRequiredViewAsType(source, R.id.txjf_biaotikuang, "field 'txjfBiaotikuang'", LinearLayout.class);
    target.recycleviewDistribution = Utils.findRequiredViewAsType(source, R.id.recycleview_distribution, "field 'recycleviewDistribution'", RecyclerView.class);
    target.ditributionRollpagerview = Utils.findRequiredViewAsType(source, R.id.ditribution_rollpagerview, "field 'ditributionRollpagerview'", RollPagerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the fields below have already been cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txjfFanhui = null;
    target.txjfFanhuiXiugai = null;
    target.txjfBiaoti = null;
    target.txjfFenxiang = null;
    target.txjfYoushangjiao = null;
    target.titleTopBg = null;
    target.txjfBiaotikuang = null;
    target.recycleviewDistribution = null;
    target.ditributionRollpagerview = null;

    // Clearing the listener drops its reference to the activity.
    viewTxjfFanhuiXiugai.setOnClickListener(null);
    viewTxjfFanhuiXiugai = null;
  }
}
