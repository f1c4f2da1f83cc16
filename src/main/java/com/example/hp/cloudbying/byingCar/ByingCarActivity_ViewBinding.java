/*
 * Connects the views of a shopping-cart screen layout to fields on a ByingCarActivity and routes
 * clicks on six of them to the activity's onclick method. The constructor looks up each view id
 * under the source root, checks its type and stores it in the matching target field. It also keeps
 * the six clickable views in its own fields so that unbind can later remove their listeners. Call
 * the constructor once, then call unbind at most once; a second unbind throws.
 */
package com.example.hp.cloudbying.byingCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.CarBying.CustomExpandableListView2;
import com.example.hp.cloudbying.utils.CarBying.CustomExpandableListView3;

public class ByingCarActivity_ViewBinding<T extends ByingCarActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind relies on null here to detect that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * This and the five View fields below are kept only so unbind can detach the click listeners it
   * installed.
   */
  private View carAddDeleteTvView;

  private View totalNumberTvView;

  private View llByingCarBackBackView;

  private View rbShouyeCarView;

  private View rbCategoryCarView;

  private View rbMineCarView;

  @UiThread
  public ByingCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with an error naming the field and method in this string when
    // source has no view with this id.
    view = Utils.findRequiredView(source, R.id.car_add_delete_tv, "field 'carAddDeleteTv' and method 'onclick'");
    // castView fails if the found view is not a TextView, so changing the widget type in the
    // layout requires changing the field type too.
    target.carAddDeleteTv = Utils.castView(view, R.id.car_add_delete_tv, "field 'carAddDeleteTv'", TextView.class);
    carAddDeleteTvView = view;
    // A debouncing listener ignores repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onclick, so the activity must tell them apart by
        // the view it is passed.
        target.onclick(p0);
      }
    });
    // Views that need no listener are found and cast in a single findRequiredViewAsType call, and
    // no reference is kept here.
    target.totelPriceTv = Utils.findRequiredViewAsType(source, R.id.totel_price_tv, "field 'totelPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.total_number_tv, "field 'totalNumberTv' and method 'onclick'");
    target.totalNumberTv = Utils.castView(view, R.id.total_number_tv, "field 'totalNumberTv'", TextView.class);
    totalNumberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.checkboxCarFragment = Utils.findRequiredViewAsType(source, R.id.checkbox_car_fragment, "field 'checkboxCarFragment'", CheckBox.class);
    // The layout must declare this id with the CustomExpandableListView3 class, or the cast check
    // fails during binding.
    target.newAddGoodsNoUseeeeee = Utils.findRequiredViewAsType(source, R.id.new_add_goods_no_useeeeee, "field 'newAddGoodsNoUseeeeee'", CustomExpandableListView3.class);
    target.newAddGoods2 = Utils.findRequiredViewAsType(source, R.id.new_add_goods2, "field 'newAddGoods2'", CustomExpandableListView2.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.etSelecCategroyGoodsCar = Utils.findRequiredViewAsType(source, R.id.et_selec_categroy_goods_car, "field 'etSelecCategroyGoodsCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bying_car_back_back, "field 'llByingCarBackBack' and method 'onclick'");
    target.llByingCarBackBack = Utils.castView(view, R.id.ll_bying_car_back_back, "field 'llByingCarBackBack'", LinearLayout.class);
    llByingCarBackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shouye_car, "field 'rbShouyeCar' and method 'onclick'");
    target.rbShouyeCar = Utils.castView(view, R.id.rb_shouye_car, "field 'rbShouyeCar'", TextView.class);
    rbShouyeCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_category_car, "field 'rbCategoryCar' and method 'onclick'");
    target.rbCategoryCar = Utils.castView(view, R.id.rb_category_car, "field 'rbCategoryCar'", TextView.class);
    rbCategoryCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view is only bound as a field, so its clicks never reach onclick through this binding.
    target.rbByingCarCar = Utils.findRequiredViewAsType(source, R.id.rb_bying_car_car, "field 'rbByingCarCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_mine_car, "field 'rbMineCar' and method 'onclick'");
    target.rbMineCar = Utils.castView(view, R.id.rb_mine_car, "field 'rbMineCar'", TextView.class);
    rbMineCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.carButtonRed = Utils.findRequiredViewAsType(source, R.id.car_button_red, "field 'carButtonRed'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this guard, a second unbind would fail with a NullPointerException on the listener
    // fields below instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer holds references to the views once
    // the binding is cleared.
    target.carAddDeleteTv = null;
    target.totelPriceTv = null;
    target.totalNumberTv = null;
    target.checkboxCarFragment = null;
    target.newAddGoodsNoUseeeeee = null;
    target.newAddGoods2 = null;
    target.tvTest = null;
    target.scrollView = null;
    target.etSelecCategroyGoodsCar = null;
    target.llByingCarBackBack = null;
    target.rbShouyeCar = null;
    target.rbCategoryCar = null;
    target.rbByingCarCar = null;
    target.rbMineCar = null;
    target.carButtonRed = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    carAddDeleteTvView.setOnClickListener(null);
    carAddDeleteTvView = null;
    totalNumberTvView.setOnClickListener(null);
    totalNumberTvView = null;
    llByingCarBackBackView.setOnClickListener(null);
    llByingCarBackBackView = null;
    rbShouyeCarView.setOnClickListener(null);
    rbShouyeCarView = null;
    rbCategoryCarView.setOnClickListener(null);
    rbCategoryCarView = null;
    rbMineCarView.setOnClickListener(null);
    rbMineCarView = null;

    // Clearing target makes any later unbind call hit the guard above.
    this.target = null;
  }
}
