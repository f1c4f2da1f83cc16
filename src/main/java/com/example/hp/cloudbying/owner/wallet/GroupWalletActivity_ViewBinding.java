/*
 * Connects GroupWalletActivity's annotated fields to views under source and routes clicks on five
 * views (rr_1 to rr_4 and wallet_tixian) to target.onclick. The constructor binds thirteen fields
 * and wraps each clickable view in a debouncing listener. It also keeps each clickable view so
 * that unbind can remove its listener. unbind reverses this: it nulls every field, clears the five
 * listeners and drops target, so a second call throws IllegalStateException.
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

/**
* @describe $ - $ ButterKnife的绑定处理类。
*/
public class GroupWalletActivity_ViewBinding<T extends GroupWalletActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Each of these five fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131232421;

  private View view2131231673;

  private View view2131231672;

  private View view2131231671;

  private View view2131231674;

  @UiThread
  public GroupWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.newGroupWalletLl = Utils.findRequiredViewAsType(source, R.id.new_group_wallet_ll, "field 'newGroupWalletLl'", LinearLayout.class);
    // findRequiredView and castView split the lookup from the type check, and the message names
    // both the field and the onclick method, so a missing or mistyped view points at both.
    view = Utils.findRequiredView(source, R.id.new_group_wallet_rr_1, "field 'newGroupWalletRr1' and method 'onclick'");
    target.newGroupWalletRr1 = Utils.castView(view, R.id.new_group_wallet_rr_1, "field 'newGroupWalletRr1'", RelativeLayout.class);
    view2131231671 = view;
    // Each listener is a separate DebouncingOnClickListener, but all five forward to the same
    // onclick, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_group_wallet_rr_2, "field 'newGroupWalletRr2' and method 'onclick'");
    target.newGroupWalletRr2 = Utils.castView(view, R.id.new_group_wallet_rr_2, "field 'newGroupWalletRr2'", RelativeLayout.class);
    view2131231672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_group_wallet_rr_3, "field 'newGroupWalletRr3' and method 'onclick'");
    target.newGroupWalletRr3 = Utils.castView(view, R.id.new_group_wallet_rr_3, "field 'newGroupWalletRr3'", RelativeLayout.class);
    view2131231673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only fields use findRequiredViewAsType; a missing id or a wrong type throws
    // IllegalStateException naming the field.
    target.walletImgUserIcon = Utils.findRequiredViewAsType(source, R.id.wallet_img_user_icon, "field 'walletImgUserIcon'", RoundImageView.class);
    target.walletTv = Utils.findRequiredViewAsType(source, R.id.wallet_tv, "field 'walletTv'", TextView.class);
    target.myWalletTvCanTi = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv_can_ti, "field 'myWalletTvCanTi'", TextView.class);
    target.myWalletTvCanTi2 = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv_can_ti2, "field 'myWalletTvCanTi2'", TextView.class);
    target.myWalletTvCanTiTotll = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv_can_ti_totll, "field 'myWalletTvCanTiTotll'", TextView.class);
    target.myWalletTvCanTiHad = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv_can_ti_had, "field 'myWalletTvCanTiHad'", TextView.class);
    target.myWalletTvCanTiNot = Utils.findRequiredViewAsType(source, R.id.my_wallet_tv_can_ti_not, "field 'myWalletTvCanTiNot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_group_wallet_rr_4, "field 'newGroupWalletRr4' and method 'onclick'");
    // rr_4 is cast to LinearLayout to match its field type in GroupWalletActivity; a view of
    // another type with this id would fail the cast check.
    target.newGroupWalletRr4 = Utils.castView(view, R.id.new_group_wallet_rr_4, "field 'newGroupWalletRr4'", LinearLayout.class);
    view2131231674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tixian, "field 'walletTixian' and method 'onclick'");
    target.walletTixian = Utils.castView(view, R.id.wallet_tixian, "field 'walletTixian'", TextView.class);
    view2131232421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding, because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released even if the activity object
    // outlives its layout.
    target.newGroupWalletLl = null;
    target.newGroupWalletRr1 = null;
    target.newGroupWalletRr2 = null;
    target.newGroupWalletRr3 = null;
    target.walletImgUserIcon = null;
    target.walletTv = null;
    target.myWalletTvCanTi = null;
    target.myWalletTvCanTi2 = null;
    target.myWalletTvCanTiTotll = null;
    target.myWalletTvCanTiHad = null;
    target.myWalletTvCanTiNot = null;
    target.newGroupWalletRr4 = null;
    target.walletTixian = null;

    // Each listener is removed before its reference is dropped, so none of the views keeps a
    // listener that points at target.
    view2131231671.setOnClickListener(null);
    view2131231671 = null;
    view2131231672.setOnClickListener(null);
    view2131231672 = null;
    view2131231673.setOnClickListener(null);
    view2131231673 = null;
    view2131231674.setOnClickListener(null);
    view2131231674 = null;
    view2131232421.setOnClickListener(null);
    view2131232421 = null;

    // Cleared last, so the null check at the start of unbind sees a fully unbound state.
    this.target = null;
  }
}
