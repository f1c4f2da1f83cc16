/*
 * Connects CitiesSreachActitiy's annotated fields to views in its layout and sends clicks on the
 * clear icon and the back text to its onclick method. The constructor looks up every view under
 * source and fails if one is absent or of the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind may run once; it nulls the activity's view fields and
 * removes those listeners.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CitiesSreachActitiy_ViewBinding<T extends CitiesSreachActitiy> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View viewDeleteIvEtNullSix;

  private View viewBackBackTvDeleteSix;

  @UiThread
  public CitiesSreachActitiy_ViewBinding(final T target, View source) {
    this.target = target;

    target.evCityNameSearchSix = Utils.findRequiredViewAsType(source, R.id.ev_city_name_search_six, "field 'evCityNameSearchSix'", EditText.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses.
    View view = Utils.findRequiredView(source, R.id.delete_iv_et_null_six, "field 'deleteIvEtNullSix' and method 'onclick'");
    target.deleteIvEtNullSix = Utils.castView(view, R.id.delete_iv_et_null_six, "field 'deleteIvEtNullSix'", ImageView.class);
    viewDeleteIvEtNullSix = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks and forwards the clicked
    // view to onclick, whose id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_back_tv_delete_six, "field 'backBackTvDeleteSix' and method 'onclick'");
    target.backBackTvDeleteSix = Utils.castView(view, R.id.back_back_tv_delete_six, "field 'backBackTvDeleteSix'", TextView.class);
    viewBackBackTvDeleteSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.citiesSreachActivitySix = Utils.findRequiredViewAsType(source, R.id.cities_sreach_activity_six, "field 'citiesSreachActivitySix'", XRecyclerView.class);
    target.tvSooryNothingCity = Utils.findRequiredViewAsType(source, R.id.tv_soory_nothing_city, "field 'tvSooryNothingCity'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evCityNameSearchSix = null;
    target.deleteIvEtNullSix = null;
    target.backBackTvDeleteSix = null;
    target.citiesSreachActivitySix = null;
    target.tvSooryNothingCity = null;

    // Removing the listeners drops their reference to the activity, which they reach through
    // target.
    viewDeleteIvEtNullSix.setOnClickListener(null);
    viewDeleteIvEtNullSix = null;
    viewBackBackTvDeleteSix.setOnClickListener(null);
    viewBackBackTvDeleteSix = null;
  }
}
