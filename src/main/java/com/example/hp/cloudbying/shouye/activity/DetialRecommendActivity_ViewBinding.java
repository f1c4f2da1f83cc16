/*
 * Binds the views of a DetialRecommendActivity layout to that activity's fields, sends clicks on
 * eight of those views to the activity's onclick method, and undoes all of it on unbind. The
 * constructor looks up each view by id under the source view, casts it to the field's declared
 * type and stores it on the target. For each clickable view it also keeps its own reference, so
 * the listener can still be removed after the target's fields are cleared. unbind clears every
 * target field, detaches the eight listeners and drops the target, so it can succeed only once per
 * instance. Both steps are marked for the UI thread.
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
import com.example.hp.cloudbying.utils.SnapUpCountDownTimerView;
import com.jude.rollviewpager.RollPagerView;

/**
 * The bound T extends DetialRecommendActivity, so one binder serves the activity and any subclass
 * that inherits its fields and onclick method; implementing Unbinder gives the caller a single
 * handle for releasing the views later.
 */
public class DetialRecommendActivity_ViewBinding<T extends DetialRecommendActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null as the sign that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * This and the seven View fields after it each hold a view that received a click listener in the
   * constructor, so unbind can reach those views after it has nulled the matching target fields.
   */
  private View view2131231347;

  private View view2131231531;

  private View view2131230793;

  private View view2131231339;

  private View view2131230857;

  private View view2131231591;

  private View view2131231528;

  private View view2131231523;

  /**
   * Every lookup here is required: if the id is absent under source, or the view is not of the
   * expected class, ButterKnife's Utils throws an IllegalStateException that quotes the
   * description string. Construction then stops partway, leaving earlier fields set and later ones
   * unset.
   */
  @UiThread
  public DetialRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, holding the raw View between lookup, cast
    // and listener registration.
    View view;
    // findRequiredViewAsType does lookup and cast in one call; it is used for every view that
    // needs no listener.
    target.rollViewPagerDetialRecommend = Utils.findRequiredViewAsType(source, R.id.roll_view_pager_detial_recommend, "field 'rollViewPagerDetialRecommend'", RollPagerView.class);
    target.titleDetialTv = Utils.findRequiredViewAsType(source, R.id.title_detial_tv, "field 'titleDetialTv'", TextView.class);
    target.kcDetail = Utils.findRequiredViewAsType(source, R.id.kc_detail, "field 'kcDetail'", TextView.class);
    target.backThanksgivingTv = Utils.findRequiredViewAsType(source, R.id.back_thanksgiving_tv, "field 'backThanksgivingTv'", TextView.class);
    // For clickable views, lookup and cast are split because the uncast View is also needed for
    // the listener. The description names both the field and onclick, so a failure reports both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.iv_back_back_detial_goods, "field 'ivBackBackDetialGoods' and method 'onclick'");
    target.ivBackBackDetialGoods = Utils.castView(view, R.id.iv_back_back_detial_goods, "field 'ivBackBackDetialGoods'", LinearLayout.class);
    // Saved here rather than read back from target later, because unbind nulls
    // target.ivBackBackDetialGoods before it detaches this listener.
    view2131231347 = view;
    // Every clickable view forwards to the same target.onclick and passes the clicked view, so
    // onclick has to tell the views apart itself, for example by id. DebouncingOnClickListener
    // from ButterKnife filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Same split pattern, cast to LinearLayout; a layout that puts a different class at
    // ll_enjoy_share fails in castView, not at click time.
    view = Utils.findRequiredView(source, R.id.ll_enjoy_share, "field 'llEnjoyShare' and method 'onclick'");
    target.llEnjoyShare = Utils.castView(view, R.id.ll_enjoy_share, "field 'llEnjoyShare'", LinearLayout.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The layout must hold a WebView, or a subclass, at this id for the cast to pass.
    target.webViewPeoductMessages = Utils.findRequiredViewAsType(source, R.id.webView_peoduct_messages, "field 'webViewPeoductMessages'", WebView.class);
    target.skillLlGoodsTiitle = Utils.findRequiredViewAsType(source, R.id.skill_ll_goods_tiitle, "field 'skillLlGoodsTiitle'", RelativeLayout.class);
    target.llTitleDetail = Utils.findRequiredViewAsType(source, R.id.ll_title_detail, "field 'llTitleDetail'", LinearLayout.class);
    target.skillPriceDetial = Utils.findRequiredViewAsType(source, R.id.skill_price_detial, "field 'skillPriceDetial'", TextView.class);
    target.hadByingNumSkillDetial = Utils.findRequiredViewAsType(source, R.id.had_bying_num_skill_detial, "field 'hadByingNumSkillDetial'", TextView.class);
    target.progressBtn = Utils.findRequiredViewAsType(source, R.id.progress_btn, "field 'progressBtn'", ProgressBar.class);
    // Cast to the app's own SnapUpCountDownTimerView, so the layout must declare that class or a
    // subclass at time_start_end_reback.
    target.timeStartEndReback = Utils.findRequiredViewAsType(source, R.id.time_start_end_reback, "field 'timeStartEndReback'", SnapUpCountDownTimerView.class);
    // Clickable TextView. Registration works like the back view: the raw view is stored in
    // view2131230793 and its clicks go to onclick.
    view = Utils.findRequiredView(source, R.id.add_bying_car_detial, "field 'addByingCarDetial' and method 'onclick'");
    target.addByingCarDetial = Utils.castView(view, R.id.add_bying_car_detial, "field 'addByingCarDetial'", TextView.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.layoutLadder1 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_1, "field 'layoutLadder1'", LinearLayout.class);
    target.layoutLadder2 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_2, "field 'layoutLadder2'", LinearLayout.class);
    target.layoutLadder3 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_3, "field 'layoutLadder3'", LinearLayout.class);
    target.layoutLadder0 = Utils.findRequiredViewAsType(source, R.id.layout_ladder_0, "field 'layoutLadder0'", LinearLayout.class);
    target.ladderXiangNumber1 = Utils.findRequiredViewAsType(source, R.id.ladder_xiang_number1, "field 'ladderXiangNumber1'", TextView.class);
    target.ladderPriceXiang1 = Utils.findRequiredViewAsType(source, R.id.ladder_price_xiang1, "field 'ladderPriceXiang1'", TextView.class);
    target.ladderXiangNumber2 = Utils.findRequiredViewAsType(source, R.id.ladder_xiang_number2, "field 'ladderXiangNumber2'", TextView.class);
    target.ladderPriceXiang2 = Utils.findRequiredViewAsType(source, R.id.ladder_price_xiang2, "field 'ladderPriceXiang2'", TextView.class);
    target.ladderXiangNumber3 = Utils.findRequiredViewAsType(source, R.id.ladder_xiang_number3, "field 'ladderXiangNumber3'", TextView.class);
    target.ladderPriceXiang3 = Utils.findRequiredViewAsType(source, R.id.ladder_price_xiang3, "field 'ladderPriceXiang3'", TextView.class);
    // The field type is CheckBox, so the view at iv_detial_goods must be a CheckBox or a subclass.
    target.ivDetialGoods = Utils.findRequiredViewAsType(source, R.id.iv_detial_goods, "field 'ivDetialGoods'", CheckBox.class);
    // Clickable TextView, registered the same way and kept in view2131231339 so its listener can
    // be detached.
    view = Utils.findRequiredView(source, R.id.itent_shop_goods, "field 'itentShopGoods' and method 'onclick'");
    target.itentShopGoods = Utils.castView(view, R.id.itent_shop_goods, "field 'itentShopGoods'", TextView.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.servceDetialTvtv = Utils.findRequiredViewAsType(source, R.id.servce_detial_tvtv, "field 'servceDetialTvtv'", TextView.class);
    target.detialGoodsKindsMessgages = Utils.findRequiredViewAsType(source, R.id.detial_goods_kinds_messgages, "field 'detialGoodsKindsMessgages'", TextView.class);
    // Clickable TextView whose clicks also reach the shared onclick; the binder never tells the
    // clickable views apart, so onclick must do it.
    view = Utils.findRequiredView(source, R.id.bying_moment_tv_detial_goods, "field 'byingMomentTvDetialGoods' and method 'onclick'");
    target.byingMomentTvDetialGoods = Utils.castView(view, R.id.bying_moment_tv_detial_goods, "field 'byingMomentTvDetialGoods'", TextView.class);
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvPriceNoSkillLadder = Utils.findRequiredViewAsType(source, R.id.tv_price_no_skill_ladder, "field 'tvPriceNoSkillLadder'", TextView.class);
    // Uses findRequiredView with no cast, so any View class at view_captrue_gone is accepted; only
    // a missing id fails.
    target.viewCaptrueGone = Utils.findRequiredView(source, R.id.view_captrue_gone, "field 'viewCaptrueGone'");
    target.goodsPiceDetial22222 = Utils.findRequiredViewAsType(source, R.id.goods_pice_detial22222, "field 'goodsPiceDetial22222'", TextView.class);
    target.tvAddNumberRight = Utils.findRequiredViewAsType(source, R.id.tv_add_number_right, "field 'tvAddNumberRight'", TextView.class);
    target.miaoshaTuXianshiLhw = Utils.findRequiredViewAsType(source, R.id.miaosha_tu_xianshi_lhw, "field 'miaoshaTuXianshiLhw'", ImageView.class);
    target.rvDetial = Utils.findRequiredViewAsType(source, R.id.rv_detial, "field 'rvDetial'", RelativeLayout.class);
    target.tvDetia = Utils.findRequiredViewAsType(source, R.id.tv_detia, "field 'tvDetia'", TextView.class);
    // Clickable RelativeLayout, so the click target is a container and not a single TextView.
    view = Utils.findRequiredView(source, R.id.lq_detial, "field 'lqDetial' and method 'onclick'");
    target.lqDetial = Utils.castView(view, R.id.lq_detial, "field 'lqDetial'", RelativeLayout.class);
    view2131231591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.collectionLlGoodsDetial = Utils.findRequiredViewAsType(source, R.id.collection_ll_goods_detial, "field 'collectionLlGoodsDetial'", LinearLayout.class);
    target.tvId1 = Utils.findRequiredViewAsType(source, R.id.tv_id_1, "field 'tvId1'", TextView.class);
    target.llId1 = Utils.findRequiredViewAsType(source, R.id.ll_id_1, "field 'llId1'", LinearLayout.class);
    target.tvId2 = Utils.findRequiredViewAsType(source, R.id.tv_id_2, "field 'tvId2'", TextView.class);
    target.llId2 = Utils.findRequiredViewAsType(source, R.id.ll_id_2, "field 'llId2'", LinearLayout.class);
    target.tvId3 = Utils.findRequiredViewAsType(source, R.id.tv_id_3, "field 'tvId3'", TextView.class);
    target.llId3 = Utils.findRequiredViewAsType(source, R.id.ll_id_3, "field 'llId3'", LinearLayout.class);
    target.tvId4 = Utils.findRequiredViewAsType(source, R.id.tv_id_4, "field 'tvId4'", TextView.class);
    target.llId4 = Utils.findRequiredViewAsType(source, R.id.ll_id_4, "field 'llId4'", LinearLayout.class);
    // Clickable RelativeLayout; its raw view is kept in view2131231528.
    view = Utils.findRequiredView(source, R.id.ll_bying_car_new, "field 'llByingCarNew' and method 'onclick'");
    target.llByingCarNew = Utils.castView(view, R.id.ll_bying_car_new, "field 'llByingCarNew'", RelativeLayout.class);
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.txv = Utils.findRequiredViewAsType(source, R.id.txv, "field 'txv'", TextView.class);
    // Last clickable view, a LinearLayout, stored in view2131231523; eight listeners are
    // registered in total.
    view = Utils.findRequiredView(source, R.id.ll_add_shequ, "field 'llAddShequ' and method 'onclick'");
    target.llAddShequ = Utils.castView(view, R.id.ll_add_shequ, "field 'llAddShequ'", LinearLayout.class);
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.distribtionNameLogo = Utils.findRequiredViewAsType(source, R.id.distribtion_name_logo, "field 'distribtionNameLogo'", ImageView.class);
    target.tvDetialDistributionName = Utils.findRequiredViewAsType(source, R.id.tv_detial_distribution_name, "field 'tvDetialDistributionName'", TextView.class);
    target.tvDetialDistributionAddress = Utils.findRequiredViewAsType(source, R.id.tv_detial_distribution_address, "field 'tvDetialDistributionAddress'", TextView.class);
    target.llGun = Utils.findRequiredViewAsType(source, R.id.ll_gun, "field 'llGun'", LinearLayout.class);
    target.servceNewnew = Utils.findRequiredViewAsType(source, R.id.servce_newnew, "field 'servceNewnew'", TextView.class);
    target.servceNewnewRr = Utils.findRequiredViewAsType(source, R.id.servce_newnew_rr, "field 'servceNewnewRr'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null only at the end of this method, so a second call reaches this
    // check and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer refers to the views, and any later
    // use of a field fails with a NullPointerException instead of acting on a released layout.
    target.rollViewPagerDetialRecommend = null;
    target.titleDetialTv = null;
    target.kcDetail = null;
    target.backThanksgivingTv = null;
    target.ivBackBackDetialGoods = null;
    target.llEnjoyShare = null;
    target.webViewPeoductMessages = null;
    target.skillLlGoodsTiitle = null;
    target.llTitleDetail = null;
    target.skillPriceDetial = null;
    target.hadByingNumSkillDetial = null;
    target.progressBtn = null;
    target.timeStartEndReback = null;
    target.addByingCarDetial = null;
    target.layoutLadder1 = null;
    target.layoutLadder2 = null;
    target.layoutLadder3 = null;
    target.layoutLadder0 = null;
    target.ladderXiangNumber1 = null;
    target.ladderPriceXiang1 = null;
    target.ladderXiangNumber2 = null;
    target.ladderPriceXiang2 = null;
    target.ladderXiangNumber3 = null;
    target.ladderPriceXiang3 = null;
    target.ivDetialGoods = null;
    target.itentShopGoods = null;
    target.servceDetialTvtv = null;
    target.detialGoodsKindsMessgages = null;
    target.byingMomentTvDetialGoods = null;
    target.tvPriceNoSkillLadder = null;
    target.viewCaptrueGone = null;
    target.goodsPiceDetial22222 = null;
    target.tvAddNumberRight = null;
    target.miaoshaTuXianshiLhw = null;
    target.rvDetial = null;
    target.tvDetia = null;
    target.lqDetial = null;
    target.collectionLlGoodsDetial = null;
    target.tvId1 = null;
    target.llId1 = null;
    target.tvId2 = null;
    target.llId2 = null;
    target.tvId3 = null;
    target.llId3 = null;
    target.tvId4 = null;
    target.llId4 = null;
    target.llByingCarNew = null;
    target.txv = null;
    target.llAddShequ = null;
    target.distribtionNameLogo = null;
    target.tvDetialDistributionName = null;
    target.tvDetialDistributionAddress = null;
    target.llGun = null;
    target.servceNewnew = null;
    target.servceNewnewRr = null;

    // The listeners are removed through the binder's own references, because the matching target
    // fields were nulled above. Each anonymous listener captures target, so leaving it on a view
    // would keep the activity reachable through that view.
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
    view2131231591.setOnClickListener(null);
    view2131231591 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;

    // Done last, after every step that needs target, so that the null check at the top of this
    // method guards any later call.
    this.target = null;
  }
}
