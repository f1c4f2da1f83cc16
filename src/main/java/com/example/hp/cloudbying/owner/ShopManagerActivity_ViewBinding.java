/*
 * Connects a ShopManagerActivity to the views of its layout. The constructor looks up each view by
 * id and stores it into a field of the activity. For sixteen ids it also installs a click listener
 * that passes the tapped view to the activity's single onclick(View) method; twenty-seven more ids
 * are only stored. unbind() clears every activity field, detaches each listener through the views
 * kept here, and then drops the target, so the calls must come in the order construct, then unbind
 * once. Both run on the UI thread.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * Binds ShopManagerActivity's views and routes its option, hour, logo and submit taps to onclick.
 */
public class ShopManagerActivity_ViewBinding<T extends ShopManagerActivity> implements Unbinder {
  /**
   * The activity being bound. unbind() treats null here as the sign that bindings were already
   * cleared, so this field is set to null only as unbind's last step.
   */
  protected T target;

  /**
   * Held only for unbind(). This back view has no field on the activity, so without this reference
   * its click listener could not be detached.
   */
  private View shehuiFanhuiXiugaiView;

  /**
   * This and the following View fields keep the clickable views apart from the activity's typed
   * fields. unbind() nulls those fields before it removes listeners, and it still needs each view
   * afterwards.
   */
  private View timeView;

  private View time2View;

  private View shopNameIvBianjiView;

  private View shopComminityTvView;

  private View shopIvRedPayOnView;

  private View shopIvRedPayOffView;

  private View shopTvRedPayOnView;

  private View shopTvRedPayOffView;

  private View shopIvRedZitiView;

  private View shopIvRedPeisongView;

  private View shopTvRedZitiView;

  private View shopTvRedPeisongView;

  private View openStatusIvView;

  private View shopKaipiaoStutasView;

  private View ivShopLogoView;

  /**
   * Must run on the UI thread after the layout has been inflated into source. Each lookup searches
   * source by id. A missing view, or one of the wrong class, makes Utils throw
   * IllegalStateException with the quoted description, and any fields assigned before that point
   * stay assigned.
   */
  @UiThread
  public ShopManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object can be cast into the activity field, kept
    // in this class's field and given a listener.
    View view;
    // The back view is looked up and only given a listener; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "method 'onclick'");
    shehuiFanhuiXiugaiView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the main thread has moved
    // past the first one, so a quick double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onclick and pass it the tapped view, so the activity
        // must tell the controls apart by p0's id. The target used here is the constructor
        // parameter, not this.target, which is why unbind() has to remove the listener rather than
        // rely on clearing the field.
        target.onclick(p0);
      }
    });
    // For views that are both fields and clickable, the view is found once as a plain View.
    // castView then checks that it is a TextView before assigning time, so a layout that gives
    // this id to another widget class fails here.
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onclick'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // time2 follows the same find, cast, keep and listen steps as time; the two are separate views
    // that share one handler.
    view = Utils.findRequiredView(source, R.id.time2, "field 'time2' and method 'onclick'");
    target.time2 = Utils.castView(view, R.id.time2, "field 'time2'", TextView.class);
    time2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The name's edit icon is stored as an ImageView and is clickable, while the name's TextView
    // and EditText further down are only stored.
    view = Utils.findRequiredView(source, R.id.shop_name_iv_bianji, "field 'shopNameIvBianji' and method 'onclick'");
    target.shopNameIvBianji = Utils.castView(view, R.id.shop_name_iv_bianji, "field 'shopNameIvBianji'", ImageView.class);
    shopNameIvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_comminity_tv, "field 'shopComminityTv' and method 'onclick'");
    target.shopComminityTv = Utils.castView(view, R.id.shop_comminity_tv, "field 'shopComminityTv'", TextView.class);
    shopComminityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The pay-on and pay-off options each have an ImageView and a TextView, and all four are
    // clickable. onclick therefore receives a different view id for the icon and for the label of
    // the same option.
    view = Utils.findRequiredView(source, R.id.shop_iv_red_pay_on, "field 'shopIvRedPayOn' and method 'onclick'");
    target.shopIvRedPayOn = Utils.castView(view, R.id.shop_iv_red_pay_on, "field 'shopIvRedPayOn'", ImageView.class);
    shopIvRedPayOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_iv_red_pay_off, "field 'shopIvRedPayOff' and method 'onclick'");
    target.shopIvRedPayOff = Utils.castView(view, R.id.shop_iv_red_pay_off, "field 'shopIvRedPayOff'", ImageView.class);
    shopIvRedPayOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv_red_pay_on, "field 'shopTvRedPayOn' and method 'onclick'");
    target.shopTvRedPayOn = Utils.castView(view, R.id.shop_tv_red_pay_on, "field 'shopTvRedPayOn'", TextView.class);
    shopTvRedPayOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv_red_pay_off, "field 'shopTvRedPayOff' and method 'onclick'");
    target.shopTvRedPayOff = Utils.castView(view, R.id.shop_tv_red_pay_off, "field 'shopTvRedPayOff'", TextView.class);
    shopTvRedPayOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The ziti and peisong options use the same icon-plus-label pairing, which adds four more ids
    // that onclick receives.
    view = Utils.findRequiredView(source, R.id.shop_iv_red_ziti, "field 'shopIvRedZiti' and method 'onclick'");
    target.shopIvRedZiti = Utils.castView(view, R.id.shop_iv_red_ziti, "field 'shopIvRedZiti'", ImageView.class);
    shopIvRedZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_iv_red_peisong, "field 'shopIvRedPeisong' and method 'onclick'");
    target.shopIvRedPeisong = Utils.castView(view, R.id.shop_iv_red_peisong, "field 'shopIvRedPeisong'", ImageView.class);
    shopIvRedPeisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv_red_ziti, "field 'shopTvRedZiti' and method 'onclick'");
    target.shopTvRedZiti = Utils.castView(view, R.id.shop_tv_red_ziti, "field 'shopTvRedZiti'", TextView.class);
    shopTvRedZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_tv_red_peisong, "field 'shopTvRedPeisong' and method 'onclick'");
    target.shopTvRedPeisong = Utils.castView(view, R.id.shop_tv_red_peisong, "field 'shopTvRedPeisong'", TextView.class);
    shopTvRedPeisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // openStatusIv, shopKaipiaoStutas and ivShopLogo must be ImageViews; castView rejects any
    // other widget class at these ids.
    view = Utils.findRequiredView(source, R.id.open_status_iv, "field 'openStatusIv' and method 'onclick'");
    target.openStatusIv = Utils.castView(view, R.id.open_status_iv, "field 'openStatusIv'", ImageView.class);
    openStatusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_kaipiao_stutas, "field 'shopKaipiaoStutas' and method 'onclick'");
    target.shopKaipiaoStutas = Utils.castView(view, R.id.shop_kaipiao_stutas, "field 'shopKaipiaoStutas'", ImageView.class);
    shopKaipiaoStutasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Last clickable view; every binding after it stores a field only.
    view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onclick'");
    target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    ivShopLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here on each view is only stored. findRequiredViewAsType does the lookup and the class
    // check in one call, and no listener is set, so unbind() only has to null these fields.
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // EditText is required here; a plain TextView at this id fails the type check.
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.etShopAddress = Utils.findRequiredViewAsType(source, R.id.et_shop_address, "field 'etShopAddress'", EditText.class);
    target.shopAddressIvBianji = Utils.findRequiredViewAsType(source, R.id.shop_address_iv_bianji, "field 'shopAddressIvBianji'", ImageView.class);
    target.tvShopServce = Utils.findRequiredViewAsType(source, R.id.tv_shop_servce, "field 'tvShopServce'", TextView.class);
    target.llServce = Utils.findRequiredViewAsType(source, R.id.ll_servce, "field 'llServce'", LinearLayout.class);
    target.llPayMothed = Utils.findRequiredViewAsType(source, R.id.ll_pay_mothed, "field 'llPayMothed'", LinearLayout.class);
    target.shopStatus = Utils.findRequiredViewAsType(source, R.id.shop_status, "field 'shopStatus'", TextView.class);
    target.shopKaipiao = Utils.findRequiredViewAsType(source, R.id.shop_kaipiao, "field 'shopKaipiao'", TextView.class);
    target.shopLl = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shopLl'", LinearLayout.class);
    // Bound as plain View, so any widget class at these ids passes the type check.
    target.shopViewOne = Utils.findRequiredViewAsType(source, R.id.shop_view_one, "field 'shopViewOne'", View.class);
    target.shopViewTwo = Utils.findRequiredViewAsType(source, R.id.shop_view_two, "field 'shopViewTwo'", View.class);
    target.shopThree = Utils.findRequiredViewAsType(source, R.id.shop_three, "field 'shopThree'", View.class);
    target.shop22 = Utils.findRequiredViewAsType(source, R.id.shop_22, "field 'shop22'", LinearLayout.class);
    target.shop33 = Utils.findRequiredViewAsType(source, R.id.shop_33, "field 'shop33'", LinearLayout.class);
    target.shop44 = Utils.findRequiredViewAsType(source, R.id.shop_44, "field 'shop44'", LinearLayout.class);
    target.shopAddressOne = Utils.findRequiredViewAsType(source, R.id.shop_address_one, "field 'shopAddressOne'", View.class);
    target.shopAddressTwo = Utils.findRequiredViewAsType(source, R.id.shop_address_two, "field 'shopAddressTwo'", View.class);
    target.shopLlServce = Utils.findRequiredViewAsType(source, R.id.shop_ll_servce, "field 'shopLlServce'", View.class);
    target.shopLlPayMothed = Utils.findRequiredViewAsType(source, R.id.shop_ll_pay_mothed, "field 'shopLlPayMothed'", View.class);
    target.shopLlMatch = Utils.findRequiredViewAsType(source, R.id.shop_ll_match, "field 'shopLlMatch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the null check and the field clearing work on one value.
    T target = this.target;
    // A second unbind() fails here, because the last step below set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all forty-two activity fields bound in the constructor, so the activity keeps no view
    // after unbinding. These are plain assignments, so their order does not matter.
    target.shehuiTitleTopBg = null;
    target.shehuiYoushangjiao = null;
    target.shehuiBiaoti = null;
    target.shehuiFenxiang = null;
    target.openStatusIv = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.etShopName = null;
    target.shopNameIvBianji = null;
    target.tvShopTime = null;
    target.time = null;
    target.time2 = null;
    target.tvShopAddress = null;
    target.etShopAddress = null;
    target.shopAddressIvBianji = null;
    target.tvShopServce = null;
    target.shopComminityTv = null;
    target.llServce = null;
    target.llPayMothed = null;
    target.shopTvRedPayOn = null;
    target.shopIvRedPayOn = null;
    target.shopTvRedPayOff = null;
    target.shopIvRedPayOff = null;
    target.shopTvRedZiti = null;
    target.shopIvRedZiti = null;
    target.shopTvRedPeisong = null;
    target.shopIvRedPeisong = null;
    target.shopStatus = null;
    target.shopKaipiao = null;
    target.shopKaipiaoStutas = null;
    target.shopLl = null;
    target.shopViewOne = null;
    target.shopViewTwo = null;
    target.shopThree = null;
    target.shop22 = null;
    target.shop33 = null;
    target.shop44 = null;
    target.shopAddressOne = null;
    target.shopAddressTwo = null;
    target.shopLlServce = null;
    target.shopLlPayMothed = null;
    target.shopLlMatch = null;

    // Each click listener is removed and then its view reference is dropped. These views are
    // non-null here because the constructor assigned all sixteen before it returned.
    shehuiFanhuiXiugaiView.setOnClickListener(null);
    shehuiFanhuiXiugaiView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    time2View.setOnClickListener(null);
    time2View = null;
    shopNameIvBianjiView.setOnClickListener(null);
    shopNameIvBianjiView = null;
    shopComminityTvView.setOnClickListener(null);
    shopComminityTvView = null;
    shopIvRedPayOnView.setOnClickListener(null);
    shopIvRedPayOnView = null;
    shopIvRedPayOffView.setOnClickListener(null);
    shopIvRedPayOffView = null;
    shopTvRedPayOnView.setOnClickListener(null);
    shopTvRedPayOnView = null;
    shopTvRedPayOffView.setOnClickListener(null);
    shopTvRedPayOffView = null;
    shopIvRedZitiView.setOnClickListener(null);
    shopIvRedZitiView = null;
    shopIvRedPeisongView.setOnClickListener(null);
    shopIvRedPeisongView = null;
    shopTvRedZitiView.setOnClickListener(null);
    shopTvRedZitiView = null;
    shopTvRedPeisongView.setOnClickListener(null);
    shopTvRedPeisongView = null;
    openStatusIvView.setOnClickListener(null);
    openStatusIvView = null;
    shopKaipiaoStutasView.setOnClickListener(null);
    shopKaipiaoStutasView = null;
    ivShopLogoView.setOnClickListener(null);
    ivShopLogoView = null;

    // Marks the binding as cleared. It comes last, so the guard above trips only after a complete
    // unbind.
    this.target = null;
  }
}
