/*
 * Connects AddActionActivity's annotated fields to the views in its inflated layout, and sends
 * clicks on the back, delete and submit views to the activity's onclick. The constructor must run
 * after the layout is set, because every lookup searches the source view tree and fails if an id
 * is absent. unbind reverses the work: it clears the fields, detaches the three listeners and
 * drops the target, and it may be called only once.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class AddActionActivity_ViewBinding<T extends AddActionActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners after the
   * target's fields have been cleared.
   */
  private View shehuiFanhuiXiugaiView;

  private View shehuiYoushangjiaoView;

  private View tvActionCommiteView;

  @UiThread
  public AddActionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string is used
    // only to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    shehuiFanhuiXiugaiView = view;
    // The debouncing listener drops a click that arrives before the library re-enables clicking on
    // the main thread, so a quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no reference is kept for
    // unbind.
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao' and method 'onclick'");
    target.shehuiYoushangjiao = Utils.castView(view, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    shehuiYoushangjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.actionEditextTitle = Utils.findRequiredViewAsType(source, R.id.action_editext_title, "field 'actionEditextTitle'", EditText.class);
    target.actionEditextContent = Utils.findRequiredViewAsType(source, R.id.action_editext_content, "field 'actionEditextContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_action_commite, "field 'tvActionCommite' and method 'onclick'");
    target.tvActionCommite = Utils.castView(view, R.id.tv_action_commite, "field 'tvActionCommite'", TextView.class);
    tvActionCommiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiYoushangjiao = null;
    target.shehuiFenxiang = null;
    target.shehuiTitleTopBg = null;
    target.actionEditextTitle = null;
    target.actionEditextContent = null;
    target.tvActionCommite = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // click classes.
    shehuiFanhuiXiugaiView.setOnClickListener(null);
    shehuiFanhuiXiugaiView = null;
    shehuiYoushangjiaoView.setOnClickListener(null);
    shehuiYoushangjiaoView = null;
    tvActionCommiteView.setOnClickListener(null);
    tvActionCommiteView = null;

    this.target = null;
  }
}
