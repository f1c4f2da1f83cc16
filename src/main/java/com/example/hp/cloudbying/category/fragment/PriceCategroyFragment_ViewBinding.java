/*
 * Binds PriceCategroyFragment's priceCategroyXrv to the XRecyclerView under source in the
 * constructor. unbind empties that field and drops the fragment, so unbind may run only once.
 */
package com.example.hp.cloudbying.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PriceCategroyFragment_ViewBinding<T extends PriceCategroyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PriceCategroyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if price_categroy_xrv is missing or is not an XRecyclerView, and the quoted field
        // name goes into that error message.
        target.priceCategroyXrv = Utils.findRequiredViewAsType(source, R.id.price_categroy_xrv, "field 'priceCategroyXrv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a second call fails here before it touches any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.priceCategroyXrv = null;

        this.target = null;
    }
}
