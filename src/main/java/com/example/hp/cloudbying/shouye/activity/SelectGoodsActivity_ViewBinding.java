/*
 * Binds the goods search screen's views from a layout to fields of a SelectGoodsActivity and sends
 * clicks back to it. The constructor finds each view in source by its resource id and stores it on
 * the target. For four clickable views it also sets a debounced listener that passes the clicked
 * view to target.onclick. Those four views are kept in this object's own fields so that unbind can
 * still reach them, remove their listeners and null every field. The constructor runs on the UI
 * thread, and unbind may run only once.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectGoodsActivity_ViewBinding<T extends SelectGoodsActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null after unbind marks the bindings as
     * cleared.
     */
    protected T target;
 
    /**
     * Views that received a click listener, kept here because unbind nulls the target's fields
     * before it removes the listeners.
     */
    private View deleteIvEtNullSelectedGoodsView;
    private View deletView;
    private View tvGoodOrDisView;
    private View ivDeleteHostoryKeywordGoodsView;


    @UiThread
    public SelectGoodsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup throws if the id is not in source or the view is not of the given
        // class, so a failure partway leaves the earlier fields set; the quoted text only names
        // the field in that error.
        target.vHotSearch = Utils.findRequiredViewAsType(source, R.id.v_hot_search, "field 'vHotSearch'", RecyclerView.class);
        target.rvHostorySearch = Utils.findRequiredViewAsType(source, R.id.rv_hostory_search, "field 'rvHostorySearch'", RecyclerView.class);
        target.evContextGoods = Utils.findRequiredViewAsType(source, R.id.ev_context_goods, "field 'evContextGoods'", EditText.class);
        View view;
        // Looking the view up first and then casting it lets the same View both fill the typed
        // field and be kept for its listener.
        view = Utils.findRequiredView(source, R.id.delete_iv_et_null_selected_goods, "field 'deleteIvEtNullSelectedGoods' and method 'onclick'");
        target.deleteIvEtNullSelectedGoods = Utils.castView(view, R.id.delete_iv_et_null_selected_goods, "field 'deleteIvEtNullSelectedGoods'", TextView.class);
        deleteIvEtNullSelectedGoodsView = view;
        // The listener holds the final target and passes it the clicked view, so one onclick
        // method can tell the four views apart by id; the debouncing drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.delet, "field 'delet' and method 'onclick'");
        target.delet = Utils.castView(view, R.id.delet, "field 'delet'", ImageView.class);
        deletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_good_or_dis, "field 'tvGoodOrDis' and method 'onclick'");
        target.tvGoodOrDis = Utils.castView(view, R.id.tv_good_or_dis, "field 'tvGoodOrDis'", TextView.class);
        tvGoodOrDisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Bound only as a field, with no listener, so unbind does not need a separate reference to
        // it.
        target.srvGognhuoshangList = Utils.findRequiredViewAsType(source, R.id.srv_gognhuoshang_list, "field 'srvGognhuoshangList'", XRecyclerView.class);
        target.gonghuoshangLl = Utils.findRequiredViewAsType(source, R.id.gonghuoshang_ll, "field 'gonghuoshangLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_hostory_keyword_goods, "field 'ivDeleteHostoryKeywordGoods' and method 'onclick'");
        target.ivDeleteHostoryKeywordGoods = Utils.castView(view, R.id.iv_delete_hostory_keyword_goods, "field 'ivDeleteHostoryKeywordGoods'", ImageView.class);
        ivDeleteHostoryKeywordGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.llHahahahahah = Utils.findRequiredViewAsType(source, R.id.ll_hahahahahah, "field 'llHahahahahah'", LinearLayout.class);
        target.rvGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_goods_rv, "field 'rvGoodsRv'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after a failed bind never stored a target, fails here instead of
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vHotSearch = null;
        target.rvHostorySearch = null;
        target.evContextGoods = null;
        target.deleteIvEtNullSelectedGoods = null;
        target.delet = null;
        target.tvGoodOrDis = null;
        target.srvGognhuoshangList = null;
        target.gonghuoshangLl = null;
        target.ivDeleteHostoryKeywordGoods = null;
        target.llHahahahahah = null;
        target.rvGoodsRv = null;

        // Removing the listeners drops the views' references to the activity that each listener
        // holds through target.
        deleteIvEtNullSelectedGoodsView.setOnClickListener(null);
        deleteIvEtNullSelectedGoodsView = null;
        deletView.setOnClickListener(null);
        deletView = null;
        tvGoodOrDisView.setOnClickListener(null);
        tvGoodOrDisView = null;
        ivDeleteHostoryKeywordGoodsView.setOnClickListener(null);
        ivDeleteHostoryKeywordGoodsView = null;
        // Cleared last so that the guard above rejects any later call.
        this.target = null;
    }
}
