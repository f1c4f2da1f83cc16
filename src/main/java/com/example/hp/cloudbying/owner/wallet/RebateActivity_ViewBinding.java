/*
 * Finds each of RebateActivity's views in the source view by id, checks its type and stores it in
 * the target's fields. It also routes clicks on fanli_back2 to target.onclick. unbind clears those
 * fields and the click listener, and it may run only once.
 */
package com.example.hp.cloudbying.owner.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

/**
 * Binds RebateActivity's views and wires the back button to onclick.
 */
public class RebateActivity_ViewBinding<T extends RebateActivity> implements Unbinder {
  protected T target;

  private View fanliBack2View;

  @UiThread
  public RebateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.fanli_back2, "field 'fanliBack' and method 'onclick'");
    target.fanliBack = Utils.castView(view, R.id.fanli_back2, "field 'fanliBack'", LinearLayout.class);
    // Kept so that unbind can remove the click listener from this exact view.
    fanliBack2View = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one double tap
    // does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", CustomListView.class);
    target.imgUserIcon2 = Utils.findRequiredViewAsType(source, R.id.img_user_icon2, "field 'imgUserIcon2'", RoundImageView.class);
    target.mengmengReback = Utils.findRequiredViewAsType(source, R.id.mengmeng_reback, "field 'mengmengReback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fanliBack = null;
    target.listView = null;
    target.imgUserIcon2 = null;
    target.mengmengReback = null;

    fanliBack2View.setOnClickListener(null);
    fanliBack2View = null;

    // Setting target to null marks this binding as cleared.
    this.target = null;
  }
}
