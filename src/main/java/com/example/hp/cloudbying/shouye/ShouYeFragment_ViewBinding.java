/*
 * Connects one ShouYeFragment to its layout. The city text, scan icon and search button get the
 * fragment's fields and share one debounced listener that forwards to onclick. The banner, pager
 * and tab strip are only assigned. The three private view fields let unbind detach the listener
 * after it has already nulled the fragment's fields. A second unbind throws IllegalStateException.
 */
package com.example.hp.cloudbying.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jude.rollviewpager.RollPagerView;

/**
 * Binds the views of ShouYeFragment and wires scan, city and search to onclick. unbind reverses both.
 */
public class ShouYeFragment_ViewBinding<T extends ShouYeFragment> implements Unbinder {
  protected T target;

  private View viewLocalCityTv;

  private View viewScan;

  private View viewBtSelectGoods;

  @UiThread
  public ShouYeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single instance serves all three views, and onclick receives the tapped view, so onclick
    // is what tells them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    };
    // Each required lookup throws if the id is missing, so a layout without local_city_tv, scan or
    // bt_select_goods fails here at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.local_city_tv, "field 'localCityTv' and method 'onclick'");
    target.localCityTv = Utils.castView(view, R.id.local_city_tv, "field 'localCityTv'", TextView.class);
    viewLocalCityTv = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onclick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.bt_select_goods, "field 'btSelectGoods' and method 'onclick'");
    target.btSelectGoods = Utils.castView(view, R.id.bt_select_goods, "field 'btSelectGoods'", Button.class);
    viewBtSelectGoods = view;
    view.setOnClickListener(click);
    // These three have no click handler, so lookup and cast happen in one call and no private copy
    // is kept.
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the "still bound" flag; clearing it first makes a repeated unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localCityTv = null;
    target.scan = null;
    target.btSelectGoods = null;
    target.rollViewPager = null;
    target.pager = null;
    target.tab = null;

    // Listeners are removed through the private copies, because the fragment's fields were nulled
    // just above.
    viewLocalCityTv.setOnClickListener(null);
    viewLocalCityTv = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewBtSelectGoods.setOnClickListener(null);
    viewBtSelectGoods = null;
  }
}
