/*
 * Connects four highlighted tab labels of SheTuanDingdanMainActivity to the views with matching
 * ids in the source view, failing if any is missing or is not a TextView, and clears them again on
 * unbind.
 */
package com.example.hp.cloudbying.owner.dingdan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class SheTuanDingdanMainActivity_ViewBinding<T extends SheTuanDingdanMainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SheTuanDingdanMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.dquanbuSlected = Utils.findRequiredViewAsType(source, R.id.dquanbu_slected, "field 'dquanbuSlected'", TextView.class);
    target.ddaifuSelected = Utils.findRequiredViewAsType(source, R.id.ddaifu_selected, "field 'ddaifuSelected'", TextView.class);
    target.ddaifaSelected = Utils.findRequiredViewAsType(source, R.id.ddaifa_selected, "field 'ddaifaSelected'", TextView.class);
    target.ddaishouSelected = Utils.findRequiredViewAsType(source, R.id.ddaishou_selected, "field 'ddaishouSelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dquanbuSlected = null;
    target.ddaifuSelected = null;
    target.ddaifaSelected = null;
    target.ddaishouSelected = null;

    this.target = null;
  }
}
