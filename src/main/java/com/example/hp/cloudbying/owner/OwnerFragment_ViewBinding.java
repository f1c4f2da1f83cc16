/*
 * Connects OwnerFragment to the views under source. The constructor looks up each id and stores
 * the view in the matching fragment field. For thirteen clickable ids it also attaches a listener
 * that forwards the click, with the clicked view, to target.onclick. The view_ fields keep those
 * thirteen views so that unbind can detach their listeners. unbind clears the fields and listeners
 * and then forgets the target, so a second unbind throws IllegalStateException.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * Binds OwnerFragment's fields and its onclick handler to views found in source; unbind clears
 * them.
 */
public class OwnerFragment_ViewBinding<T extends OwnerFragment> implements Unbinder {
  protected T target;
  /**
   * Each view_ field holds one clickable view found by the constructor. Only unbind reads them, to
   * remove that view's listener and release the reference.
   */
  private View view_wo_setting;
  private View view_daishou0;
  private View view_daiping0;
  private View view_daifa0;
  private View view_daifinished0;
  private View view_daifu0;
  private View view_owner_rr_shop_name;
  private View view_daifu00;
  private View view_daiping00;
  private View view_refund_or_sale_ll_click_intent00;
  private View view_id_dianpuguanli_xiaoxi;
  private View view_daishou00;
  private View view_daifa00;

  /**
   * Lookups run in the order written, so the first missing or wrongly typed id throws and leaves
   * every later field unset. The constructor is marked to run on the UI thread.
   */
  @UiThread
  public OwnerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable id. It carries the found view through castView into
    // the view_ field and on to its listener.
    View view;
    target.recommmedGoodLlMessages = Utils.findRequiredViewAsType(source, R.id.recommmed_good_ll_messages, "field 'recommmedGoodLlMessages'", LinearLayout.class);
    target.erEr0 = Utils.findRequiredViewAsType(source, R.id.er_er0, "field 'erEr0'", RelativeLayout.class);
    target.mineIv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mineIv'", ImageView.class);
    // Ids that are both a field and a click target use a two-step form: findRequiredView gets the
    // untyped view, castView checks it as the field's type, and the same view then gets the
    // listener. The description names both the field and the method, so an error says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.wo_setting, "field 'woSetting' and method 'onclick'");
    target.woSetting = Utils.castView(view, R.id.wo_setting, "field 'woSetting'", ImageView.class);
    view_wo_setting = view;
    // DebouncingOnClickListener hands a click to doClick but drops further clicks that arrive
    // before the main thread runs again, so a fast double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same onclick with the clicked view, so onclick must tell
        // the sources apart by that view, for example by its id.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daishou0, "field 'daishou0' and method 'onclick'");
    target.daishou0 = Utils.castView(view, R.id.daishou0, "field 'daishou0'", LinearLayout.class);
    view_daishou0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daiping0, "field 'daiping0' and method 'onclick'");
    target.daiping0 = Utils.castView(view, R.id.daiping0, "field 'daiping0'", LinearLayout.class);
    view_daiping0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifa0, "field 'daifa0' and method 'onclick'");
    target.daifa0 = Utils.castView(view, R.id.daifa0, "field 'daifa0'", LinearLayout.class);
    view_daifa0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifinished0, "field 'daifinished0' and method 'onclick'");
    target.daifinished0 = Utils.castView(view, R.id.daifinished0, "field 'daifinished0'", LinearLayout.class);
    view_daifinished0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifu0, "field 'daifu0' and method 'onclick'");
    target.daifu0 = Utils.castView(view, R.id.daifu0, "field 'daifu0'", LinearLayout.class);
    view_daifu0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The shop-name row is cast to RelativeLayout, unlike the LinearLayout order entries around
    // it, so the cast fails if the layout gives this id another view type.
    view = Utils.findRequiredView(source, R.id.owner_rr_shop_name, "field 'ownerRrShopName' and method 'onclick'");
    target.ownerRrShopName = Utils.castView(view, R.id.owner_rr_shop_name, "field 'ownerRrShopName'", RelativeLayout.class);
    view_owner_rr_shop_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // These three views are display-only: they are found and typed in one step, get no listener,
    // and so need no view_ field.
    target.recommentDianpuMessages = Utils.findRequiredViewAsType(source, R.id.recomment_dianpu_messages, "field 'recommentDianpuMessages'", TextView.class);
    target.recommendGoodIvMessages = Utils.findRequiredViewAsType(source, R.id.recommend_good_iv_messages, "field 'recommendGoodIvMessages'", ImageView.class);
    target.recommendGoodTvMessages = Utils.findRequiredViewAsType(source, R.id.recommend_good_tv_messages, "field 'recommendGoodTvMessages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daifu00, "field 'daifu00' and method 'onclick'");
    target.daifu00 = Utils.castView(view, R.id.daifu00, "field 'daifu00'", LinearLayout.class);
    view_daifu00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daiping00, "field 'daiping00' and method 'onclick'");
    target.daiping00 = Utils.castView(view, R.id.daiping00, "field 'daiping00'", LinearLayout.class);
    view_daiping00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_or_sale_ll_click_intent00, "field 'refundOrSaleLlClickIntent00' and method 'onclick'");
    target.refundOrSaleLlClickIntent00 = Utils.castView(view, R.id.refund_or_sale_ll_click_intent00, "field 'refundOrSaleLlClickIntent00'", LinearLayout.class);
    view_refund_or_sale_ll_click_intent00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_dianpuguanli_xiaoxi, "field 'idDianpuguanliXiaoxi' and method 'onclick'");
    target.idDianpuguanliXiaoxi = Utils.castView(view, R.id.id_dianpuguanli_xiaoxi, "field 'idDianpuguanliXiaoxi'", RelativeLayout.class);
    view_id_dianpuguanli_xiaoxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // daishou00 and daifa00 bind only the click handler and the fragment gets no field for them.
    // unbind therefore removes their listeners but has no target field of theirs to null.
    view = Utils.findRequiredView(source, R.id.daishou00, "method 'onclick'");
    view_daishou00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daifa00, "method 'onclick'");
    view_daifa00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * The first call nulls target, so any later call throws before changing anything. A subclass
   * that overrides this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields releases the views even if the fragment object lives on, and
    // code that reads these fields after unbind gets null.
    target.recommmedGoodLlMessages = null;
    target.erEr0 = null;
    target.mineIv = null;
    target.woSetting = null;
    target.daishou0 = null;
    target.daiping0 = null;
    target.daifa0 = null;
    target.daifinished0 = null;
    target.daifu0 = null;
    target.ownerRrShopName = null;
    target.recommentDianpuMessages = null;
    target.recommendGoodIvMessages = null;
    target.recommendGoodTvMessages = null;
    target.daifu00 = null;
    target.daiping00 = null;
    target.refundOrSaleLlClickIntent00 = null;
    target.idDianpuguanliXiaoxi = null;

    // Each anonymous listener captures target, so its listener is removed before the reference is
    // dropped; otherwise any view still alive would keep the fragment reachable.
    view_wo_setting.setOnClickListener(null);
    view_wo_setting = null;
    view_daishou0.setOnClickListener(null);
    view_daishou0 = null;
    view_daiping0.setOnClickListener(null);
    view_daiping0 = null;
    view_daifa0.setOnClickListener(null);
    view_daifa0 = null;
    view_daifinished0.setOnClickListener(null);
    view_daifinished0 = null;
    view_daifu0.setOnClickListener(null);
    view_daifu0 = null;
    view_owner_rr_shop_name.setOnClickListener(null);
    view_owner_rr_shop_name = null;
    view_daifu00.setOnClickListener(null);
    view_daifu00 = null;
    view_daiping00.setOnClickListener(null);
    view_daiping00 = null;
    view_refund_or_sale_ll_click_intent00.setOnClickListener(null);
    view_refund_or_sale_ll_click_intent00 = null;
    view_id_dianpuguanli_xiaoxi.setOnClickListener(null);
    view_id_dianpuguanli_xiaoxi = null;
    view_daishou00.setOnClickListener(null);
    view_daishou00 = null;
    view_daifa00.setOnClickListener(null);
    view_daifa00 = null;

    // This is cleared last because it is the marker that the double-unbind check reads.
    this.target = null;
  }
}
