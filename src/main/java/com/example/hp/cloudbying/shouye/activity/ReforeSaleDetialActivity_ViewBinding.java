/*
 * Connects a ReforeSaleDetialActivity to its inflated layout. The constructor looks up each
 * required view under source by resource id, casts it to the declared widget type and stores it in
 * the matching field of target; unbind later undoes all of it. Four of those views, the ones whose
 * lookup description also names method 'onclick', get a debouncing click listener that passes the
 * tapped view to target.onclick. Each of those four is also kept in a private field so its
 * listener can be removed. The binding must be built on the UI thread once the layout exists, and
 * unbind may run only once.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.NewRedSnapUpCountDownTimerView;
import com.jude.rollviewpager.RollPagerView;

/**
 * T lets one binding serve ReforeSaleDetialActivity or any subclass of it; target is protected so
 * subclasses of this binding can reach it.
 */
public class ReforeSaleDetialActivity_ViewBinding<T extends ReforeSaleDetialActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a view that got a click listener in the constructor. unbind
   * nulls the target's own fields first, so it needs these references to detach the listeners
   * afterwards.
   */
  private View backButtonView;

  private View shopButtonView;

  private View addCartButtonView;

  private View buyNowButtonView;

  /**
   * Fails fast: findRequiredView and findRequiredViewAsType throw IllegalStateException, using the
   * quoted description, when an id is missing from source or the view has the wrong type. A layout
   * change that drops or retypes one of these ids therefore crashes here, not later with a
   * NullPointerException.
   */
  @UiThread
  public ReforeSaleDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: the raw view is fetched once, cast for the target
    // field, saved, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_back_detial_goods_yushou, "field 'ivBackBackDetialGoodsYushou' and method 'onclick'");
    target.ivBackBackDetialGoodsYushou = Utils.castView(view, R.id.iv_back_back_detial_goods_yushou, "field 'ivBackBackDetialGoodsYushou'", LinearLayout.class);
    // Saved so unbind can clear this view's listener.
    backButtonView = view;
    // DebouncingOnClickListener disables itself on a click and re-enables on the next main-thread
    // message. Two taps in the same frame, even on different bound views, reach onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners route into the single target.onclick, which receives the clicked view
        // so it can branch on its id.
        target.onclick(p0);
      }
    });
    target.llAddShequYushou = Utils.findRequiredViewAsType(source, R.id.ll_add_shequ_yushou, "field 'llAddShequYushou'", LinearLayout.class);
    target.tiittiititittiititiYushou = Utils.findRequiredViewAsType(source, R.id.tiittiititittiititi_yushou, "field 'tiittiititittiititiYushou'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.viewDeladelaYushou = Utils.findRequiredView(source, R.id.view_deladela_yushou, "field 'viewDeladelaYushou'");
    target.rollViewPagerDetialRecommendYushou = Utils.findRequiredViewAsType(source, R.id.roll_view_pager_detial_recommend_yushou, "field 'rollViewPagerDetialRecommendYushou'", RollPagerView.class);
    target.skillPriceDetialYushou = Utils.findRequiredViewAsType(source, R.id.skill_price_detial_yushou, "field 'skillPriceDetialYushou'", TextView.class);
    target.goodsPiceDetial22222Yushou = Utils.findRequiredViewAsType(source, R.id.goods_pice_detial22222_yushou, "field 'goodsPiceDetial22222Yushou'", TextView.class);
    target.skillLlGoodsTiitle = Utils.findRequiredViewAsType(source, R.id.skill_ll_goods_tiitle, "field 'skillLlGoodsTiitle'", LinearLayout.class);
    target.miaoshaTuXianshiLhwYushou = Utils.findRequiredViewAsType(source, R.id.miaosha_tu_xianshi_lhw_yushou, "field 'miaoshaTuXianshiLhwYushou'", ImageView.class);
    // The cast is to the custom NewRedSnapUpCountDownTimerView, so the layout element must be that
    // class or a subclass, or castView throws.
    target.timeStartEndRebackYushou = Utils.findRequiredViewAsType(source, R.id.time_start_end_reback_yushou, "field 'timeStartEndRebackYushou'", NewRedSnapUpCountDownTimerView.class);
    target.progressBtnYushou = Utils.findRequiredViewAsType(source, R.id.progress_btn_yushou, "field 'progressBtnYushou'", ProgressBar.class);
    target.txvYushou = Utils.findRequiredViewAsType(source, R.id.txv_yushou, "field 'txvYushou'", TextView.class);
    target.tvPriceNoSkillLadder = Utils.findRequiredViewAsType(source, R.id.tv_price_no_skill_ladder, "field 'tvPriceNoSkillLadder'", TextView.class);
    target.llTitleDetail = Utils.findRequiredViewAsType(source, R.id.ll_title_detail, "field 'llTitleDetail'", LinearLayout.class);
    target.yushouServers = Utils.findRequiredViewAsType(source, R.id.yushou_servers, "field 'yushouServers'", TextView.class);
    target.whyWhy = Utils.findRequiredViewAsType(source, R.id.why_why, "field 'whyWhy'", LinearLayout.class);
    target.yushouShuoming = Utils.findRequiredViewAsType(source, R.id.yushou_shuoming, "field 'yushouShuoming'", TextView.class);
    target.kcDetailYushou = Utils.findRequiredViewAsType(source, R.id.kc_detail_yushou, "field 'kcDetailYushou'", TextView.class);
    target.yushouGoodsWeb = Utils.findRequiredViewAsType(source, R.id.yushou_goods_web, "field 'yushouGoodsWeb'", WebView.class);
    target.rvDetialYushou = Utils.findRequiredViewAsType(source, R.id.rv_detial_yushou, "field 'rvDetialYushou'", RelativeLayout.class);
    // Second clickable view, wired the same way and saved in shopButtonView.
    view = Utils.findRequiredView(source, R.id.itent_shop_goods_yushou, "field 'itentShopGoodsYushou' and method 'onclick'");
    target.itentShopGoodsYushou = Utils.castView(view, R.id.itent_shop_goods_yushou, "field 'itentShopGoodsYushou'", TextView.class);
    shopButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The cast is to CheckBox, so the element under this id must be a CheckBox or a subclass.
    target.ivDetialGoodsYushou = Utils.findRequiredViewAsType(source, R.id.iv_detial_goods_yushou, "field 'ivDetialGoodsYushou'", CheckBox.class);
    target.collectionLlGoodsDetialYushou = Utils.findRequiredViewAsType(source, R.id.collection_ll_goods_detial_yushou, "field 'collectionLlGoodsDetialYushou'", LinearLayout.class);
    target.tvAddNumberRightYushou = Utils.findRequiredViewAsType(source, R.id.tv_add_number_right_yushou, "field 'tvAddNumberRightYushou'", TextView.class);
    target.llByingCarNewYushou = Utils.findRequiredViewAsType(source, R.id.ll_bying_car_new_yushou, "field 'llByingCarNewYushou'", RelativeLayout.class);
    // Third clickable view, saved in addCartButtonView.
    view = Utils.findRequiredView(source, R.id.add_bying_car_detial_yushou, "field 'addByingCarDetialYushou' and method 'onclick'");
    target.addByingCarDetialYushou = Utils.castView(view, R.id.add_bying_car_detial_yushou, "field 'addByingCarDetialYushou'", TextView.class);
    addCartButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Fourth clickable view, saved in buyNowButtonView.
    view = Utils.findRequiredView(source, R.id.bying_moment_tv_detial_goods_yushou, "field 'byingMomentTvDetialGoodsYushou' and method 'onclick'");
    target.byingMomentTvDetialGoodsYushou = Utils.castView(view, R.id.bying_moment_tv_detial_goods_yushou, "field 'byingMomentTvDetialGoodsYushou'", TextView.class);
    buyNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shezhiGoods = Utils.findRequiredViewAsType(source, R.id.shezhi_goods, "field 'shezhiGoods'", RelativeLayout.class);
    target.tvDetialDistributionNameYushou = Utils.findRequiredViewAsType(source, R.id.tv_detial_distribution_name_yushou, "field 'tvDetialDistributionNameYushou'", TextView.class);
    target.titleTvYushou = Utils.findRequiredViewAsType(source, R.id.title_tv_yushou, "field 'titleTvYushou'", TextView.class);
    target.titleDetialTvYushou = Utils.findRequiredViewAsType(source, R.id.title_detial_tv_yushou, "field 'titleDetialTvYushou'", TextView.class);
    target.llHaha = Utils.findRequiredViewAsType(source, R.id.ll_haha, "field 'llHaha'", LinearLayout.class);
    target.servceDetialTvtvYushou = Utils.findRequiredViewAsType(source, R.id.servce_detial_tvtv_yushou, "field 'servceDetialTvtvYushou'", TextView.class);
    target.distribtionNameLogoVv = Utils.findRequiredViewAsType(source, R.id.distribtion_name_logo_vv, "field 'distribtionNameLogoVv'", ImageView.class);
    target.tvDetialDistributionNameVv = Utils.findRequiredViewAsType(source, R.id.tv_detial_distribution_name_vv, "field 'tvDetialDistributionNameVv'", TextView.class);
    target.tvDetialDistributionAddressVv = Utils.findRequiredViewAsType(source, R.id.tv_detial_distribution_address_vv, "field 'tvDetialDistributionAddressVv'", TextView.class);
    target.detialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.detial_goods_price, "field 'detialGoodsPrice'", TextView.class);
    target.detialGoodsSaled = Utils.findRequiredViewAsType(source, R.id.detial_goods_saled, "field 'detialGoodsSaled'", TextView.class);
    target.detialGoodsWeikuan = Utils.findRequiredViewAsType(source, R.id.detial_goods_weikuan, "field 'detialGoodsWeikuan'", TextView.class);
    // Uses its own id, distinct from the one bound to goodsPiceDetial22222Yushou.
    target.goodsPiceDetial22222Yushou2 = Utils.findRequiredViewAsType(source, R.id.goods_pice_detial22222_yushou_2, "field 'goodsPiceDetial22222Yushou2'", TextView.class);
  }

  /**
   * target is read into a local and null is treated as already unbound, so a second call throws
   * instead of passing silently. The field is cleared last, so this check only trips after
   * everything else is released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the view hierarchy, so the
    // views can be collected even if the activity object stays reachable.
    target.ivBackBackDetialGoodsYushou = null;
    target.llAddShequYushou = null;
    target.tiittiititittiititiYushou = null;
    target.viewDeladelaYushou = null;
    target.rollViewPagerDetialRecommendYushou = null;
    target.skillPriceDetialYushou = null;
    target.goodsPiceDetial22222Yushou = null;
    target.skillLlGoodsTiitle = null;
    target.miaoshaTuXianshiLhwYushou = null;
    target.timeStartEndRebackYushou = null;
    target.progressBtnYushou = null;
    target.txvYushou = null;
    target.tvPriceNoSkillLadder = null;
    target.llTitleDetail = null;
    target.yushouServers = null;
    target.whyWhy = null;
    target.yushouShuoming = null;
    target.kcDetailYushou = null;
    target.yushouGoodsWeb = null;
    target.rvDetialYushou = null;
    target.itentShopGoodsYushou = null;
    target.ivDetialGoodsYushou = null;
    target.collectionLlGoodsDetialYushou = null;
    target.tvAddNumberRightYushou = null;
    target.llByingCarNewYushou = null;
    target.addByingCarDetialYushou = null;
    target.byingMomentTvDetialGoodsYushou = null;
    target.shezhiGoods = null;
    target.tvDetialDistributionNameYushou = null;
    target.titleTvYushou = null;
    target.titleDetialTvYushou = null;
    target.llHaha = null;
    target.servceDetialTvtvYushou = null;
    target.distribtionNameLogoVv = null;
    target.tvDetialDistributionNameVv = null;
    target.tvDetialDistributionAddressVv = null;
    target.detialGoodsPrice = null;
    target.detialGoodsSaled = null;
    target.detialGoodsWeikuan = null;
    target.goodsPiceDetial22222Yushou2 = null;

    // Listeners are removed through the saved views. Each anonymous listener captures target, so a
    // view left holding one would keep the activity reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shopButtonView.setOnClickListener(null);
    shopButtonView = null;
    addCartButtonView.setOnClickListener(null);
    addCartButtonView = null;
    buyNowButtonView.setOnClickListener(null);
    buyNowButtonView = null;

    // A null target marks this binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
