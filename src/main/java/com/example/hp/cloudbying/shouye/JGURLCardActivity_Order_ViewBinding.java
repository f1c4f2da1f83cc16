/*
 * Holds the link between one JGURLCardActivity_Order and its layout from construction until
 * unbind. The constructor finds the view once and stores it twice: in the activity's field and in
 * a private field. unbind later uses the private copy to detach the listener. unbind may run only
 * once.
 */
package com.example.hp.cloudbying.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * Binds the back button of JGURLCardActivity_Order and wires it to onclick. unbind reverses both.
 */
public class JGURLCardActivity_Order_ViewBinding<T extends JGURLCardActivity_Order> implements Unbinder {
  /**
   * Nulled by unbind, so a null here means the binding has already been cleared.
   */
  protected T target;

  private View viewLookOrderBack;

  @UiThread
  public JGURLCardActivity_Order_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no such id; the message names both the field
    // and the method that need it.
    View view = Utils.findRequiredView(source, R.id.look_order_back, "field 'lookOrderBack' and method 'onclick'");
    target.lookOrderBack = Utils.castView(view, R.id.look_order_back, "field 'lookOrderBack'", ImageView.class);
    viewLookOrderBack = view;
    // Debounced, so a quick second tap does not call onclick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookOrderBack = null;

    viewLookOrderBack.setOnClickListener(null);
    viewLookOrderBack = null;
  }
}
