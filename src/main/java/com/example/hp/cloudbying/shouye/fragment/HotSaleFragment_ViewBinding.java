/*
 * Keeps the fragment in target between construction and unbind. It writes the XRecyclerView found
 * under rv_hot_sale into the fragment's field, or throws IllegalStateException if that id is
 * absent. The first unbind nulls target, so a second call throws.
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
 * Binds the list of HotSaleFragment. unbind clears it.
 */
public class HotSaleFragment_ViewBinding<T extends HotSaleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotSaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookup and cast in one call; a view of another type also fails here.
    target.rvHotSale = Utils.findRequiredViewAsType(source, R.id.rv_hot_sale, "field 'rvHotSale'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotSale = null;
  }
}
