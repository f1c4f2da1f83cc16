/*
 * Stores the NewGoodsFragment and puts the XRecyclerView found under rv_new_goods into rvNewGoods,
 * throwing IllegalStateException if the id is absent. unbind nulls target first and the field
 * after, so a repeated unbind throws.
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
 * Binds the list of NewGoodsFragment. unbind clears it.
 */
public class NewGoodsFragment_ViewBinding<T extends NewGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NewGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup and checked cast in one call, done once per binding.
    target.rvNewGoods = Utils.findRequiredViewAsType(source, R.id.rv_new_goods, "field 'rvNewGoods'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNewGoods = null;
  }
}
