/*
 * Stores the RecommnedFragment and fills rvRecommed with the XRecyclerView under rv_recommed,
 * throwing if that id is missing. unbind runs once: target is nulled on the first call, so a
 * second call throws IllegalStateException.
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
 * Binds the list of RecommnedFragment. unbind clears it.
 */
public class RecommnedFragment_ViewBinding<T extends RecommnedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecommnedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, at bind time.
    target.rvRecommed = Utils.findRequiredViewAsType(source, R.id.rv_recommed, "field 'rvRecommed'", XRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommed = null;
  }
}
