/*
 * Binds views in a layout to fields of a `NewBShouYeFragment` target and sends clicks on fifteen
 * of those views to the target's `onclick` method, then undoes all of it in `unbind`. The
 * constructor looks up each view by resource id inside `source` and casts it to the type of the
 * target field. For the clickable views it also keeps its own reference, so the listener can be
 * removed after the target's fields are gone. `unbind` clears the target's fields, detaches the
 * fifteen listeners and drops the target. The order is the constructor once, then `unbind` once,
 * both on the UI thread.
 */
package com.example.hp.cloudbying.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.util.ZxfBanner;
import com.example.hp.cloudbying.utils.SnapUpCountDownTimerViewRad;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * The type bound lets one binding fill any `NewBShouYeFragment` or subclass. As a ButterKnife
 * `Unbinder`, a caller can release it through that interface without knowing this class.
 */
public class NewBShouYeFragment_ViewBinding<T extends NewBShouYeFragment> implements Unbinder {
  /**
   * Stays non-null from construction until the end of `unbind`. `unbind` uses a null value here to
   * detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each private `View` field below holds one view whose click listener was set. `unbind` nulls
   * the matching target fields first, so these copies are the only way it can still reach the
   * views to remove their listeners.
   */
  private View llXianshiNewBView;

  private View shueyeTv1RvView;

  private View shueyeTv2RvView;

  private View shueyeTv3RvView;

  private View shouyeTv4RvView;

  private View newBImg1View;

  private View newBImg2View;

  private View newBImg3View;

  private View newBImg4View;

  private View ivOrderImgView;

  private View distributionItem1View;

  private View distributionItem2View;

  private View distributionItem3View;

  private View distributionItem4View;

  private View llMoreDistributionsView;

  /**
   * Every view is required: a ButterKnife `Utils.findRequired...` call that finds no view with the
   * given id fails with an exception. The quoted string only names the field and method in that
   * error message; it plays no part in the lookup itself.
   */
  @UiThread
  public NewBShouYeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is reassigned before each of the fifteen
    // listener blocks.
    View view;
    // `findRequiredViewAsType` finds and casts in one call. If the layout element is not an
    // `ImageView`, the cast fails and the error names `newBShouyeTopBackgroud`.
    target.newBShouyeTopBackgroud = Utils.findRequiredViewAsType(source, R.id.new_b_shouye_top_backgroud, "field 'newBShouyeTopBackgroud'", ImageView.class);
    target.newBShouyeBanner = Utils.findRequiredViewAsType(source, R.id.new_b_shouye_banner, "field 'newBShouyeBanner'", ZxfBanner.class);
    // Clickable views take two steps, find then `castView`. The uncast `View` is still needed
    // afterward, to store in the private field and to receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_xianshi_new_b, "field 'llXianshiNewB' and method 'onclick'");
    target.llXianshiNewB = Utils.castView(view, R.id.ll_xianshi_new_b, "field 'llXianshiNewB'", LinearLayout.class);
    llXianshiNewBView = view;
    // ButterKnife's `DebouncingOnClickListener` shares its debounce state across all its
    // instances. A second click on any of these fifteen views that lands before the first has been
    // handled is dropped, not queued.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen clickable views call this same `onclick` with the clicked view as `p0`. The
        // target can only tell them apart by that view, for example by its id.
        target.onclick(p0);
      }
    });
    target.ivRecivedQuanRv1 = Utils.findRequiredViewAsType(source, R.id.iv_recived_quan_rv1, "field 'ivRecivedQuanRv1'", ImageView.class);
    target.ivRecivedQuanRv2 = Utils.findRequiredViewAsType(source, R.id.iv_recived_quan_rv2, "field 'ivRecivedQuanRv2'", ImageView.class);
    target.ivRecivedQuanRv3 = Utils.findRequiredViewAsType(source, R.id.iv_recived_quan_rv3, "field 'ivRecivedQuanRv3'", ImageView.class);
    target.ivRecivedQuanRv4 = Utils.findRequiredViewAsType(source, R.id.iv_recived_quan_rv4, "field 'ivRecivedQuanRv4'", ImageView.class);
    target.llNewShouyeB = Utils.findRequiredViewAsType(source, R.id.ll_new_shouye_b, "field 'llNewShouyeB'", LinearLayout.class);
    target.shueyeTv1Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_1_content, "field 'shueyeTv1Content'", ImageView.class);
    // Looked up without a cast, so `shueyeLine1` through `shueyeLine4` on the target must be
    // declared as plain `View` for these assignments to compile.
    target.shueyeLine1 = Utils.findRequiredView(source, R.id.shueye_line_1, "field 'shueyeLine1'");
    target.shueyeTv2Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_2_content, "field 'shueyeTv2Content'", ImageView.class);
    target.shueyeLine2 = Utils.findRequiredView(source, R.id.shueye_line_2, "field 'shueyeLine2'");
    target.shueyeTv3Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_3_content, "field 'shueyeTv3Content'", ImageView.class);
    target.shueyeLine3 = Utils.findRequiredView(source, R.id.shueye_line_3, "field 'shueyeLine3'");
    target.shueyeTv4Content = Utils.findRequiredViewAsType(source, R.id.shueye_tv_4_content, "field 'shueyeTv4Content'", ImageView.class);
    target.shueyeLine4 = Utils.findRequiredView(source, R.id.shueye_line_4, "field 'shueyeLine4'");
    // First of four row containers that get the shared click handler. Each one also has a content
    // image and a line view bound just above.
    view = Utils.findRequiredView(source, R.id.shueye_tv_1_rv, "field 'shueyeTv1Rv' and method 'onclick'");
    target.shueyeTv1Rv = Utils.castView(view, R.id.shueye_tv_1_rv, "field 'shueyeTv1Rv'", RelativeLayout.class);
    shueyeTv1RvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shueye_tv_2_rv, "field 'shueyeTv2Rv' and method 'onclick'");
    target.shueyeTv2Rv = Utils.castView(view, R.id.shueye_tv_2_rv, "field 'shueyeTv2Rv'", RelativeLayout.class);
    shueyeTv2RvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shueye_tv_3_rv, "field 'shueyeTv3Rv' and method 'onclick'");
    target.shueyeTv3Rv = Utils.castView(view, R.id.shueye_tv_3_rv, "field 'shueyeTv3Rv'", RelativeLayout.class);
    shueyeTv3RvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The fourth row's id and field start with `shouye` while the first three use `shueye`.
    // Renaming any of them in the layout or the target means changing the matching string here
    // too.
    view = Utils.findRequiredView(source, R.id.shouye_tv_4_rv, "field 'shouyeTv4Rv' and method 'onclick'");
    target.shouyeTv4Rv = Utils.castView(view, R.id.shouye_tv_4_rv, "field 'shouyeTv4Rv'", RelativeLayout.class);
    shouyeTv4RvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Six image views bound for display only. No listener is attached, so taps on them never reach
    // `onclick`.
    target.iv61 = Utils.findRequiredViewAsType(source, R.id.iv_6_1, "field 'iv61'", ImageView.class);
    target.iv62 = Utils.findRequiredViewAsType(source, R.id.iv_6_2, "field 'iv62'", ImageView.class);
    target.iv63 = Utils.findRequiredViewAsType(source, R.id.iv_6_3, "field 'iv63'", ImageView.class);
    target.iv64 = Utils.findRequiredViewAsType(source, R.id.iv_6_4, "field 'iv64'", ImageView.class);
    target.iv65 = Utils.findRequiredViewAsType(source, R.id.iv_6_5, "field 'iv65'", ImageView.class);
    target.iv66 = Utils.findRequiredViewAsType(source, R.id.iv_6_6, "field 'iv66'", ImageView.class);
    target.shueye4 = Utils.findRequiredViewAsType(source, R.id.shueye_4, "field 'shueye4'", LinearLayout.class);
    // Display-only views for one featured item, with ids ending in `22`. The target fills them
    // elsewhere; this binding only supplies the references.
    target.mioashaSaleImgMiaoshaNewB22 = Utils.findRequiredViewAsType(source, R.id.mioasha_sale_img_miaosha_new_b22, "field 'mioashaSaleImgMiaoshaNewB22'", ImageView.class);
    target.tvHotSaleRecommendMiaoshaNewB22 = Utils.findRequiredViewAsType(source, R.id.tv_hot_sale_recommend_miaosha_new_b22, "field 'tvHotSaleRecommendMiaoshaNewB22'", TextView.class);
    target.tvPriceHotSaleGoodsMiaoshaNewB22 = Utils.findRequiredViewAsType(source, R.id.tv_price_hot_sale_goods_miaosha_new_b22, "field 'tvPriceHotSaleGoodsMiaoshaNewB22'", TextView.class);
    target.danweiMiaoshaNewB22 = Utils.findRequiredViewAsType(source, R.id.danwei_miaosha_new_b22, "field 'danweiMiaoshaNewB22'", TextView.class);
    // The resource id has an extra `_22` that the field name lacks. Field and id need not match,
    // since the id alone drives the lookup and the string only labels errors.
    target.tvPriceHotSaleGoodsMiaosha2NewB22 = Utils.findRequiredViewAsType(source, R.id.tv_price_hot_sale_goods_miaosha2_new_b22_22, "field 'tvPriceHotSaleGoodsMiaosha2NewB22'", TextView.class);
    // The cast requires the layout element to be a `SnapUpCountDownTimerViewRad` or a subclass of
    // it; any other view class fails at bind time.
    target.timeStartEndRed22 = Utils.findRequiredViewAsType(source, R.id.time_start_end_red22, "field 'timeStartEndRed22'", SnapUpCountDownTimerViewRad.class);
    target.tvHaveRecivedMiaoshaNewB22 = Utils.findRequiredViewAsType(source, R.id.tv_have_recived_miaosha_new_b22, "field 'tvHaveRecivedMiaoshaNewB22'", TextView.class);
    target.guigeShouye = Utils.findRequiredViewAsType(source, R.id.guige_shouye, "field 'guigeShouye'", TextView.class);
    // `newBImg1` to `newBImg4` are cast to `RelativeLayout` containers, not images, despite their
    // ids. Each forwards clicks to `onclick` like the rows above.
    view = Utils.findRequiredView(source, R.id.new_b_img_1, "field 'newBImg1' and method 'onclick'");
    target.newBImg1 = Utils.castView(view, R.id.new_b_img_1, "field 'newBImg1'", RelativeLayout.class);
    newBImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_b_img_2, "field 'newBImg2' and method 'onclick'");
    target.newBImg2 = Utils.castView(view, R.id.new_b_img_2, "field 'newBImg2'", RelativeLayout.class);
    newBImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_b_img_3, "field 'newBImg3' and method 'onclick'");
    target.newBImg3 = Utils.castView(view, R.id.new_b_img_3, "field 'newBImg3'", RelativeLayout.class);
    newBImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_b_img_4, "field 'newBImg4' and method 'onclick'");
    target.newBImg4 = Utils.castView(view, R.id.new_b_img_4, "field 'newBImg4'", RelativeLayout.class);
    newBImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The only clickable view cast to `ImageView`; every other clickable view here is a layout
    // container.
    view = Utils.findRequiredView(source, R.id.iv_order_img, "field 'ivOrderImg' and method 'onclick'");
    target.ivOrderImg = Utils.castView(view, R.id.iv_order_img, "field 'ivOrderImg'", ImageView.class);
    ivOrderImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // `tvNumberJg` and `progressBar` are bound without listeners.
    target.tvNumberJg = Utils.findRequiredViewAsType(source, R.id.tv_number_jg, "field 'tvNumberJg'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Four logo and name pairs, numbered 1 to 4, plus their enclosing `LinearLayout`. All are
    // display-only; the clickable items holding them are bound next.
    target.distributionListLogo1 = Utils.findRequiredViewAsType(source, R.id.distribution_list_logo1, "field 'distributionListLogo1'", ImageView.class);
    target.distributionListName1 = Utils.findRequiredViewAsType(source, R.id.distribution_list_name1, "field 'distributionListName1'", TextView.class);
    target.distributionListLogo2 = Utils.findRequiredViewAsType(source, R.id.distribution_list_logo2, "field 'distributionListLogo2'", ImageView.class);
    target.distributionListName2 = Utils.findRequiredViewAsType(source, R.id.distribution_list_name2, "field 'distributionListName2'", TextView.class);
    target.distributionListLogo3 = Utils.findRequiredViewAsType(source, R.id.distribution_list_logo3, "field 'distributionListLogo3'", ImageView.class);
    target.distributionListName3 = Utils.findRequiredViewAsType(source, R.id.distribution_list_name3, "field 'distributionListName3'", TextView.class);
    target.distributionListLogo4 = Utils.findRequiredViewAsType(source, R.id.distribution_list_logo4, "field 'distributionListLogo4'", ImageView.class);
    target.distributionListName4 = Utils.findRequiredViewAsType(source, R.id.distribution_list_name4, "field 'distributionListName4'", TextView.class);
    target.distributionNameLl = Utils.findRequiredViewAsType(source, R.id.distribution_name_ll, "field 'distributionNameLl'", LinearLayout.class);
    // `distributionItem1` to `distributionItem4`, plus `llMoreDistributions` below, are the last
    // five views wired to `onclick`. Together with the ten above they make the fifteen listeners
    // `unbind` must detach.
    view = Utils.findRequiredView(source, R.id.distribution_item_1, "field 'distributionItem1' and method 'onclick'");
    target.distributionItem1 = Utils.castView(view, R.id.distribution_item_1, "field 'distributionItem1'", LinearLayout.class);
    distributionItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribution_item_2, "field 'distributionItem2' and method 'onclick'");
    target.distributionItem2 = Utils.castView(view, R.id.distribution_item_2, "field 'distributionItem2'", LinearLayout.class);
    distributionItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribution_item_3, "field 'distributionItem3' and method 'onclick'");
    target.distributionItem3 = Utils.castView(view, R.id.distribution_item_3, "field 'distributionItem3'", LinearLayout.class);
    distributionItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distribution_item_4, "field 'distributionItem4' and method 'onclick'");
    target.distributionItem4 = Utils.castView(view, R.id.distribution_item_4, "field 'distributionItem4'", LinearLayout.class);
    distributionItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_distributions, "field 'llMoreDistributions' and method 'onclick'");
    target.llMoreDistributions = Utils.castView(view, R.id.ll_more_distributions, "field 'llMoreDistributions'", LinearLayout.class);
    llMoreDistributionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Four `XRecyclerView` lists and the pull-to-refresh container are bound last. None gets a
    // listener here, so their adapters and refresh callbacks must be set by the target.
    target.rvRecommed = Utils.findRequiredViewAsType(source, R.id.rv_recommed, "field 'rvRecommed'", XRecyclerView.class);
    target.rvHotSale = Utils.findRequiredViewAsType(source, R.id.rv_hot_sale, "field 'rvHotSale'", XRecyclerView.class);
    target.miaoshaXrShouye = Utils.findRequiredViewAsType(source, R.id.miaosha_xr_shouye, "field 'miaoshaXrShouye'", XRecyclerView.class);
    target.rvNewGoods = Utils.findRequiredViewAsType(source, R.id.rv_new_goods, "field 'rvNewGoods'", XRecyclerView.class);
    target.pullRefreshScrollview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'pullRefreshScrollview'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the check and the field clearing work on one reference, even though
    // `this.target` is nulled at the end.
    T target = this.target;
    // A second call finds the target already null and throws. Callers must therefore call `unbind`
    // exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views. Any code in the target that
    // reads these fields after unbinding sees null.
    target.newBShouyeTopBackgroud = null;
    target.newBShouyeBanner = null;
    target.llXianshiNewB = null;
    target.ivRecivedQuanRv1 = null;
    target.ivRecivedQuanRv2 = null;
    target.ivRecivedQuanRv3 = null;
    target.ivRecivedQuanRv4 = null;
    target.llNewShouyeB = null;
    target.shueyeTv1Content = null;
    target.shueyeLine1 = null;
    target.shueyeTv2Content = null;
    target.shueyeLine2 = null;
    target.shueyeTv3Content = null;
    target.shueyeLine3 = null;
    target.shueyeTv4Content = null;
    target.shueyeLine4 = null;
    target.shueyeTv1Rv = null;
    target.shueyeTv2Rv = null;
    target.shueyeTv3Rv = null;
    target.shouyeTv4Rv = null;
    target.iv61 = null;
    target.iv62 = null;
    target.iv63 = null;
    target.iv64 = null;
    target.iv65 = null;
    target.iv66 = null;
    target.shueye4 = null;
    target.mioashaSaleImgMiaoshaNewB22 = null;
    target.tvHotSaleRecommendMiaoshaNewB22 = null;
    target.tvPriceHotSaleGoodsMiaoshaNewB22 = null;
    target.danweiMiaoshaNewB22 = null;
    target.tvPriceHotSaleGoodsMiaosha2NewB22 = null;
    target.timeStartEndRed22 = null;
    target.tvHaveRecivedMiaoshaNewB22 = null;
    target.guigeShouye = null;
    target.newBImg1 = null;
    target.newBImg2 = null;
    target.newBImg3 = null;
    target.newBImg4 = null;
    target.ivOrderImg = null;
    target.tvNumberJg = null;
    target.progressBar = null;
    target.distributionListLogo1 = null;
    target.distributionListName1 = null;
    target.distributionListLogo2 = null;
    target.distributionListName2 = null;
    target.distributionListLogo3 = null;
    target.distributionListName3 = null;
    target.distributionListLogo4 = null;
    target.distributionListName4 = null;
    target.distributionNameLl = null;
    target.distributionItem1 = null;
    target.distributionItem2 = null;
    target.distributionItem3 = null;
    target.distributionItem4 = null;
    target.llMoreDistributions = null;
    target.rvRecommed = null;
    target.rvHotSale = null;
    target.miaoshaXrShouye = null;
    target.rvNewGoods = null;
    target.pullRefreshScrollview = null;

    // Listeners are removed through the private copies because the target's fields were nulled
    // above. Each anonymous listener refers to the target, so detaching it breaks the
    // view-to-target link. Nulling the copy then releases the view from this binding.
    llXianshiNewBView.setOnClickListener(null);
    llXianshiNewBView = null;
    shueyeTv1RvView.setOnClickListener(null);
    shueyeTv1RvView = null;
    shueyeTv2RvView.setOnClickListener(null);
    shueyeTv2RvView = null;
    shueyeTv3RvView.setOnClickListener(null);
    shueyeTv3RvView = null;
    shouyeTv4RvView.setOnClickListener(null);
    shouyeTv4RvView = null;
    newBImg1View.setOnClickListener(null);
    newBImg1View = null;
    newBImg2View.setOnClickListener(null);
    newBImg2View = null;
    newBImg3View.setOnClickListener(null);
    newBImg3View = null;
    newBImg4View.setOnClickListener(null);
    newBImg4View = null;
    ivOrderImgView.setOnClickListener(null);
    ivOrderImgView = null;
    distributionItem1View.setOnClickListener(null);
    distributionItem1View = null;
    distributionItem2View.setOnClickListener(null);
    distributionItem2View = null;
    distributionItem3View.setOnClickListener(null);
    distributionItem3View = null;
    distributionItem4View.setOnClickListener(null);
    distributionItem4View = null;
    llMoreDistributionsView.setOnClickListener(null);
    llMoreDistributionsView = null;

    // Done last, after all listeners are detached. The next call to `unbind` then fails the null
    // check at its start, not partway through the clearing.
    this.target = null;
  }
}
