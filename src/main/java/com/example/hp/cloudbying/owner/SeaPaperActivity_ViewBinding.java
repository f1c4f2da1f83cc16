/*
 * ButterKnife view binding for SeaPaperActivity. The constructor finds each annotated view in
 * source, casts it to the field's type and assigns it to the target. The two views with an OnClick
 * binding also get debouncing listeners that route to target.onclick. unbind sets the fields to
 * null, removes both listeners and drops the target, and may run only once.
 */
package com.example.hp.cloudbying.owner;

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

public class SeaPaperActivity_ViewBinding<T extends SeaPaperActivity> implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View viewTxjfFanhuiXiugai;

  private View viewTxjfYoushangjiao;

  @UiThread
  public SeaPaperActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.txjf_fanhui_xiugai, "field 'txjfFanhuiXiugai' and method 'onclick'");
    target.txjfFanhuiXiugai = Utils.castView(view, R.id.txjf_fanhui_xiugai, "field 'txjfFanhuiXiugai'", RelativeLayout.class);
    viewTxjfFanhuiXiugai = view;
    // Debouncing ignores rapid repeat taps, so a double tap triggers onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txjf_youshangjiao, "field 'txjfYoushangjiao' and method 'onclick'");
    target.txjfYoushangjiao = Utils.castView(view, R.id.txjf_youshangjiao, "field 'txjfYoushangjiao'", TextView.class);
    viewTxjfYoushangjiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without a click binding need only a single find-and-cast call.
    target.txjfBiaotikuang = Utils.findRequiredViewAsType(source, R.id.txjf_biaotikuang, "field 'txjfBiaotikuang'", LinearLayout.class);
    target.txjfFanhui = Utils.findRequiredViewAsType(source, R.id.txjf_fanhui, "field 'txjfFanhui'", ImageView.class);
    target.txjfBiaoti = Utils.findRequiredViewAsType(source, R.id.txjf_biaoti, "field 'txjfBiaoti'", TextView.class);
    target.txjfFenxiang = Utils.findRequiredViewAsType(source, R.id.txjf_fenxiang, "field 'txjfFenxiang'", ImageView.class);
    target.titleTopBg = Utils.findRequiredViewAsType(source, R.id.title_top_bg, "field 'titleTopBg'", RelativeLayout.class);
    target.seaPaperEnjoyIv111 = Utils.findRequiredViewAsType(source, R.id.sea_paper_enjoy_iv_111, "field 'seaPaperEnjoyIv111'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txjfFanhuiXiugai = null;
    target.txjfYoushangjiao = null;
    target.txjfBiaotikuang = null;
    target.txjfFanhui = null;
    target.txjfBiaoti = null;
    target.txjfFenxiang = null;
    target.titleTopBg = null;
    target.seaPaperEnjoyIv111 = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewTxjfFanhuiXiugai.setOnClickListener(null);
    viewTxjfFanhuiXiugai = null;
    viewTxjfYoushangjiao.setOnClickListener(null);
    viewTxjfYoushangjiao = null;

    this.target = null;
  }
}
