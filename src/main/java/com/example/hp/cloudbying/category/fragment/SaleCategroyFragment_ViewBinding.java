/*
 * Binds SaleCategroyFragment's xrvSaleCategroyDetial to the XRecyclerView under source in the
 * constructor. unbind empties that field and forgets the fragment, so each binding allows only one
 * unbind.
 */
package com.example.hp.cloudbying.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SaleCategroyFragment_ViewBinding<T extends SaleCategroyFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SaleCategroyFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing xrv_sale_categroy_detial id, or a view of another type, throws here, and the
        // quoted field name is reported in the error.
        target.xrvSaleCategroyDetial = Utils.findRequiredViewAsType(source, R.id.xrv_sale_categroy_detial, "field 'xrvSaleCategroyDetial'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.xrvSaleCategroyDetial = null;

        this.target = null;
    }
}
