/*
 * Stores the MiaoShaFragment, then fills its miaoshaXrShouye field with the XRecyclerView found
 * under miaosha_xr_shouye, throwing if the id is absent. unbind clears target before the field, so
 * only the first call succeeds.
 */
package com.example.hp.cloudbying.shouye.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the list of MiaoShaFragment. unbind clears it.
 */
public class MiaoShaFragment_ViewBinding<T extends MiaoShaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MiaoShaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The cast to XRecyclerView is checked, so a plain RecyclerView in the layout fails here.
    target.miaoshaXrShouye = Utils.findRequiredViewAsType(source, R.id.miaosha_xr_shouye, "field 'miaoshaXrShouye'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miaoshaXrShouye = null;
  }
}
