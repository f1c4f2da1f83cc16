/*
 * Binds ActionListActivity's views to its @BindView fields and its onclick method through
 * ButterKnife. The constructor finds each required view in source, casts it and stores it on
 * target. It also gives the back and share views click listeners that call target.onclick. unbind
 * undoes this: it nulls the fields, removes both listeners and drops target, so a second call
 * throws.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

public class ActionListActivity_ViewBinding<T extends ActionListActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131231943;

  private View view2131231944;

  @UiThread
  public ActionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    view2131231943 = view;
    // Both clicks reach the same onclick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang' and method 'onclick'");
    target.shehuiFenxiang = Utils.castView(view, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    view2131231944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.customAction = Utils.findRequiredViewAsType(source, R.id.custom_action, "field 'customAction'", CustomListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiYoushangjiao = null;
    target.shehuiFenxiang = null;
    target.shehuiTitleTopBg = null;
    target.customAction = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    view2131231943.setOnClickListener(null);
    view2131231943 = null;
    view2131231944.setOnClickListener(null);
    view2131231944 = null;

    this.target = null;
  }
}
