/*
 * Connects GroupTxXianRoad's annotated fields to views under source and forwards clicks on the
 * back area and the finish text to target.onclick. The constructor fills four fields and keeps the
 * two clickable views so that unbind can detach their listeners. unbind nulls everything, so it
 * may run only once.
 */
package com.example.hp.cloudbying.owner.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
* @describe $ - $ ButterKnife的绑定处理类
*/
public class GroupTxXianRoad_ViewBinding<T extends GroupTxXianRoad> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to reject a second call.
   */
  protected T target;

  private View view2131231223;

  private View view2131232349;

  @UiThread
  public GroupTxXianRoad_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is missing or has another
    // type, so a layout change fails here at bind time.
    target.txjfTitileContentGroupDetial = Utils.findRequiredViewAsType(source, R.id.txjf_titile_content_group_detial, "field 'txjfTitileContentGroupDetial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txjf_fanhui_xiugai_group_detial, "field 'txjfFanhuiXiugaiGroupDetial' and method 'onclick'");
    target.txjfFanhuiXiugaiGroupDetial = Utils.castView(view, R.id.txjf_fanhui_xiugai_group_detial, "field 'txjfFanhuiXiugaiGroupDetial'", RelativeLayout.class);
    view2131232349 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the main thread
    // after an earlier click, so a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.finishTixianTime = Utils.findRequiredViewAsType(source, R.id.finish_tixian_time, "field 'finishTixianTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_tixian, "field 'finishTixian' and method 'onclick'");
    target.finishTixian = Utils.castView(view, R.id.finish_tixian, "field 'finishTixian'", TextView.class);
    view2131231223 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txjfTitileContentGroupDetial = null;
    target.txjfFanhuiXiugaiGroupDetial = null;
    target.finishTixianTime = null;
    target.finishTixian = null;

    // Listeners are cleared before the references are dropped, so the views stop holding anonymous
    // listeners that point at target.
    view2131232349.setOnClickListener(null);
    view2131232349 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;

    this.target = null;
  }
}
