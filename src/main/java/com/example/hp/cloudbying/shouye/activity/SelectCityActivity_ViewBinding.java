/*
 * Binds the select-city screen's views to the fields of a SelectCityActivity and sends clicks on
 * five of them to its onclick method. The constructor looks up each view by id under the given
 * source view, casts it into the matching target field, and keeps its own reference to every
 * clickable view. unbind reverses that work: it nulls the target's fields, removes the click
 * listeners through those kept references, and drops the target, so it may run only once per
 * binding.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
    protected T target;

    private View selectCityIvBackView;
    @UiThread
    public SelectCityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // ButterKnife's findRequiredView throws IllegalStateException with this description text
        // when the id is missing, so a layout without this view fails at bind time rather than
        // later.
        View view = Utils.findRequiredView(source, R.id.select_city_iv_back, "field 'selectCityIvBack' and method 'onclick'");
        target.selectCityIvBack = Utils.castView(view, R.id.select_city_iv_back, "field 'selectCityIvBack'", ImageView.class);
        // The raw view is kept separately from the target field so unbind can still remove its
        // listener after the target's field has been set to null.
        selectCityIvBackView = view;
        // DebouncingOnClickListener is ButterKnife's listener that ignores further clicks until
        // the first one has been handled, so a rapid double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The edit text and the recycler view are bound as fields only and get no click listener,
        // which is why no raw view reference is kept for them.
        target.evCityNameSearch = Utils.findRequiredViewAsType(source, R.id.ev_city_name_search, "field 'evCityNameSearch'", EditText.class);

        view = Utils.findRequiredView(source, R.id.delet_tv_search_title, "field 'deletTvSearchTitle' and method 'onclick'");
        target.deletTvSearchTitle = Utils.castView(view, R.id.delet_tv_search_title, "field 'deletTvSearchTitle'", TextView.class);
        deletTvSearchTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvHostoryName = Utils.findRequiredViewAsType(source, R.id.tv_hostory_name, "field 'tvHostoryName'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.current_tv_city, "field 'currentTvCity' and method 'onclick'");
        target.currentTvCity = Utils.castView(view, R.id.current_tv_city, "field 'currentTvCity'", TextView.class);
        currentTvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.locoted_city_tv, "field 'locotedCityTv' and method 'onclick'");
        target.locotedCityTv = Utils.castView(view, R.id.locoted_city_tv, "field 'locotedCityTv'", TextView.class);
        locotedCityTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.located_error_again, "field 'locatedErrorAgain' and method 'onclick'");
        target.locatedErrorAgain = Utils.castView(view, R.id.located_error_again, "field 'locatedErrorAgain'", TextView.class);
        locatedErrorAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }
    /**
     * These references are set in the constructor and cleared in unbind; between those two calls
     * they are never null.
     */
    private View deletTvSearchTitleView;
    private View currentTvCityView;
    private View locotedCityTvView;
    private View locatedErrorAgainView;


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws here, before touching any
        // view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectCityIvBack = null;
                target.evCityNameSearch = null;
                target.deletTvSearchTitle = null;
                target.tvHostoryName = null;
                target.currentTvCity = null;
                target.locotedCityTv = null;
                target.locatedErrorAgain = null;
        // Listeners are cleared after the target's fields are nulled, using the kept references,
        // so each view stops calling into a target that has already been released.
        selectCityIvBackView.setOnClickListener(null);
        selectCityIvBackView = null;
        deletTvSearchTitleView.setOnClickListener(null);
        deletTvSearchTitleView = null;
        currentTvCityView.setOnClickListener(null);
        currentTvCityView = null;
        locotedCityTvView.setOnClickListener(null);
        locotedCityTvView = null;
        locatedErrorAgainView.setOnClickListener(null);
        locatedErrorAgainView = null;

                this.target = null;
    }
}
