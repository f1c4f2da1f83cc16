/*
 * Binds the six views of ByingCarActivity.ViewHolder from a source view and releases them again.
 * The constructor looks each view up by id with Utils.findRequiredViewAsType, which throws with
 * the quoted field name when the view is missing. unbind nulls every field and then the target, so
 * a second unbind throws IllegalStateException.
 */
package com.example.hp.cloudbying.byingCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.RefreshLayout;

public class ByingCarActivity$ViewHolder_ViewBinding<T extends ByingCarActivity.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public ByingCarActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.llTitileByingCar11 = Utils.findRequiredViewAsType(source, R.id.ll_titile_bying_car11, "field 'llTitileByingCar11'", LinearLayout.class);
    target.txjfYinTu = Utils.findRequiredViewAsType(source, R.id.txjf_yin_tu, "field 'txjfYinTu'", ImageView.class);
    target.txjfYinZi = Utils.findRequiredViewAsType(source, R.id.txjf_yin_zi, "field 'txjfYinZi'", TextView.class);
    target.txjfYincangShuju = Utils.findRequiredViewAsType(source, R.id.txjf_yincang_shuju, "field 'txjfYincangShuju'", RelativeLayout.class);
    target.txjfWushuju = Utils.findRequiredViewAsType(source, R.id.txjf_wushuju, "field 'txjfWushuju'", RefreshLayout.class);
    target.txjfYinZong = Utils.findRequiredViewAsType(source, R.id.txjf_yin_zong, "field 'txjfYinZong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitileByingCar11 = null;
    target.txjfYinTu = null;
    target.txjfYinZi = null;
    target.txjfYincangShuju = null;
    target.txjfWushuju = null;
    target.txjfYinZong = null;

    this.target = null;
  }
}
