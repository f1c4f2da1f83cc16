/*
 * Fills ten view fields of the target activity from source and routes clicks on two of them to its
 * onclick method. The constructor looks up and casts each view by id, and stores the two clickable
 * ones privately after giving each a debounced listener. unbind nulls the ten fields, removes both
 * listeners through the stored views and clears target, which makes any second call throw.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

public class NewGoodsManagerActivity_ViewBinding<T extends NewGoodsManagerActivity> implements Unbinder {
  protected T target;

  private View shehuiFanhuiXiugaiView;

  /**
   * Unlike the other two screens, this screen makes shehuiFenxiang clickable, so it is kept here
   * for unbind to detach.
   */
  private View shehuiFenxiangView;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * is not of the stated class.
   */
  @UiThread
  public NewGoodsManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    shehuiFanhuiXiugaiView = view;
    // Both listeners forward to the same target.onclick, so the activity must branch on the view
    // it receives. The debouncing base drops a click that arrives before clicking has been
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang' and method 'onclick'");
    target.shehuiFenxiang = Utils.castView(view, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    shehuiFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.edTry = Utils.findRequiredViewAsType(source, R.id.ed_try, "field 'edTry'", EditText.class);
    // goodsFenlei and catergreyGoodXrv are cast to RecyclerView and catergreyGoodList to the app's
    // CustomListView, so the layout must declare those classes at these ids.
    target.goodsFenlei = Utils.findRequiredViewAsType(source, R.id.goods_fenlei, "field 'goodsFenlei'", RecyclerView.class);
    target.what = Utils.findRequiredViewAsType(source, R.id.what, "field 'what'", EditText.class);
    target.catergreyGoodList = Utils.findRequiredViewAsType(source, R.id.catergrey_good_list, "field 'catergreyGoodList'", CustomListView.class);
    target.catergreyGoodXrv = Utils.findRequiredViewAsType(source, R.id.catergrey_good_xrv, "field 'catergreyGoodXrv'", RecyclerView.class);
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared. Subclasses that override it
   * must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiFenxiang = null;
    target.shehuiYoushangjiao = null;
    target.shehuiTitleTopBg = null;
    target.edTry = null;
    target.goodsFenlei = null;
    target.what = null;
    target.catergreyGoodList = null;
    target.catergreyGoodXrv = null;

    // The listeners are removed through the stored views because the target's fields were nulled
    // just above.
    shehuiFanhuiXiugaiView.setOnClickListener(null);
    shehuiFanhuiXiugaiView = null;
    shehuiFenxiangView.setOnClickListener(null);
    shehuiFenxiangView = null;

    this.target = null;
  }
}
