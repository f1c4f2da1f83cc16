/*
 * Connects TradeActivity's annotated fields and its back-button click handler to the views of an
 * inflated layout, and undoes that in unbind. The constructor looks up each view by id and assigns
 * it to the target; unbind clears those fields and the listener, and can run only once.
 */
package com.example.hp.cloudbying.owner.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

public class TradeActivity_ViewBinding<T extends TradeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back button.
   */
  private View view2131232422;

  @UiThread
  public TradeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.wallet_trade_back3, "field 'walletTradeBack' and method 'onclick'");
    target.walletTradeBack = Utils.castView(view, R.id.wallet_trade_back3, "field 'walletTradeBack'", LinearLayout.class);
    view2131232422 = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to target.onclick,
    // which closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.trade_list_view, "field 'tradeListView'", CustomListView.class);
    target.rvImgCircle3 = Utils.findRequiredViewAsType(source, R.id.rv_img_circle3, "field 'rvImgCircle3'", RelativeLayout.class);
    target.imgUserIcon3 = Utils.findRequiredViewAsType(source, R.id.img_user_icon3, "field 'imgUserIcon3'", RoundImageView.class);
    target.mengmeng = Utils.findRequiredViewAsType(source, R.id.mengmeng, "field 'mengmeng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.walletTradeBack = null;
    target.tradeListView = null;
    target.rvImgCircle3 = null;
    target.imgUserIcon3 = null;
    target.mengmeng = null;

    view2131232422.setOnClickListener(null);
    view2131232422 = null;

    this.target = null;
  }
}
