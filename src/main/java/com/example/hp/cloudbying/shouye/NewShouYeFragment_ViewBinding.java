/*
 * Connects a NewShouYeFragment to the views of an inflated layout. The constructor looks up each
 * view by id in source and stores it in the matching field of target. For seven clickable views it
 * also installs a debouncing listener that forwards to target.onclick, and it keeps its own
 * reference to each of those seven views. The constructor must run on the UI thread before the
 * fragment uses its fields. unbind then nulls the fields and detaches the listeners, and a second
 * unbind throws IllegalStateException.
 */
package com.example.hp.cloudbying.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;

public class NewShouYeFragment_ViewBinding<T extends NewShouYeFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds the view bound to localCityTv so that unbind can clear its listener after the target's
   * own field has been nulled; the six fields below do the same for the other clickable views.
   */
  private View view2131231586;

  private View view2131230844;

  private View view2131231884;

  private View view2131232067;

  private View view2131232070;

  private View view2131232073;

  private View view2131232053;

  /**
   * findRequiredView fails with the given description when an id is absent from source, so a
   * layout missing any of these ids stops binding instead of leaving a field null.
   */
  @UiThread
  public NewShouYeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast to the field's type, saved
    // in its own field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.local_city_tv, "field 'localCityTv' and method 'onclick'");
    target.localCityTv = Utils.castView(view, R.id.local_city_tv, "field 'localCityTv'", TextView.class);
    view2131231586 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled in the same frame, so a rapid double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the fragment must tell them apart by the id
        // of the clicked view.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_goods, "field 'btSelectGoods' and method 'onclick'");
    target.btSelectGoods = Utils.castView(view, R.id.bt_select_goods, "field 'btSelectGoods'", Button.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onclick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    view2131231884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without a click method are found and cast in a single call.
    target.rollViewPager = Utils.findRequiredViewAsType(source, R.id.roll_view_pager, "field 'rollViewPager'", RollPagerView.class);
    // The line views are bound as plain View, so no cast is needed.
    target.shueyeLine1 = Utils.findRequiredView(source, R.id.shueye_line_1, "field 'shueyeLine1'");
    view = Utils.findRequiredView(source, R.id.shueye_tv_1, "field 'shueyeTv1' and method 'onclick'");
    target.shueyeTv1 = Utils.castView(view, R.id.shueye_tv_1, "field 'shueyeTv1'", LinearLayout.class);
    view2131232067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shueyeLine2 = Utils.findRequiredView(source, R.id.shueye_line_2, "field 'shueyeLine2'");
    view = Utils.findRequiredView(source, R.id.shueye_tv_2, "field 'shueyeTv2' and method 'onclick'");
    target.shueyeTv2 = Utils.castView(view, R.id.shueye_tv_2, "field 'shueyeTv2'", LinearLayout.class);
    view2131232070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shueyeLine3 = Utils.findRequiredView(source, R.id.shueye_line_3, "field 'shueyeLine3'");
    view = Utils.findRequiredView(source, R.id.shueye_tv_3, "field 'shueyeTv3' and method 'onclick'");
    target.shueyeTv3 = Utils.castView(view, R.id.shueye_tv_3, "field 'shueyeTv3'", LinearLayout.class);
    view2131232073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouye_tv_4, "field 'shouyeTv4' and method 'onclick'");
    target.shouyeTv4 = Utils.castView(view, R.id.shouye_tv_4, "field 'shouyeTv4'", LinearLayout.class);
    view2131232053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shueyeLine4 = Utils.findRequiredView(source, R.id.shueye_line_4, "field 'shueyeLine4'");
    target.rvHotSale = Utils.findRequiredViewAsType(source, R.id.rv_hot_sale, "field 'rvHotSale'", XRecyclerView.class);
    target.shouyeLayoutXml = Utils.findRequiredViewAsType(source, R.id.shouye_layout_xml, "field 'shouyeLayoutXml'", LinearLayout.class);
    target.shueyeTv1Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_1_content, "field 'shueyeTv1Content'", TextView.class);
    target.shueyeTv2Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_2_content, "field 'shueyeTv2Content'", TextView.class);
    target.shueyeTv3Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_3_content, "field 'shueyeTv3Content'", TextView.class);
    target.shueyeTv4Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_4_content, "field 'shueyeTv4Content'", TextView.class);
    target.pullRefreshScrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'", PullToRefreshScrollView.class);
    target.miaoshaXrShouye = Utils.findRequiredViewAsType(source, R.id.miaosha_xr_shouye, "field 'miaoshaXrShouye'", XRecyclerView.class);
    target.rvNewGoods = Utils.findRequiredViewAsType(source, R.id.rv_new_goods, "field 'rvNewGoods'", XRecyclerView.class);
    target.rvRecommed = Utils.findRequiredViewAsType(source, R.id.rv_recommed, "field 'rvRecommed'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the fragment keeps no references into a destroyed
    // view hierarchy.
    target.localCityTv = null;
    target.btSelectGoods = null;
    target.scan = null;
    target.rollViewPager = null;
    target.shueyeLine1 = null;
    target.shueyeTv1 = null;
    target.shueyeLine2 = null;
    target.shueyeTv2 = null;
    target.shueyeLine3 = null;
    target.shueyeTv3 = null;
    target.shouyeTv4 = null;
    target.shueyeLine4 = null;
    target.rvHotSale = null;
    target.shouyeLayoutXml = null;
    target.shueyeTv1Content = null;
    target.shueyeTv2Content = null;
    target.shueyeTv3Content = null;
    target.shueyeTv4Content = null;
    target.pullRefreshScrollview = null;
    target.miaoshaXrShouye = null;
    target.rvNewGoods = null;
    target.rvRecommed = null;

    // Removing each listener releases the anonymous class that captures target; the saved fields
    // are needed here because the target's fields were just nulled.
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131231884.setOnClickListener(null);
    view2131231884 = null;
    view2131232067.setOnClickListener(null);
    view2131232067 = null;
    view2131232070.setOnClickListener(null);
    view2131232070 = null;
    view2131232073.setOnClickListener(null);
    view2131232073 = null;
    view2131232053.setOnClickListener(null);
    view2131232053 = null;

    // Cleared last; once it is null, later unbind calls fail at the check above.
    this.target = null;
  }
}
