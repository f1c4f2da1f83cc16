/*
 * Looks up the widgets of the RefunMoneyActivityPartPart layout under source using ButterKnife and
 * stores each one in a field of the target activity. It also attaches a debounced click listener
 * to eight of them, and every one of those listeners forwards to the target's single onclick(View)
 * method. The constructor does all lookups in one pass. unbind() reverses that pass: it nulls the
 * target's fields, then detaches the listeners through view references kept here, and finally
 * drops the target. Call unbind() at most once, because a second call throws.
 */
package com.example.hp.cloudbying.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * T may be RefunMoneyActivityPartPart or a subclass of it, so one binding serves both. Every field
 * written below must be visible from this package, or the direct assignments would not compile.
 */
public class RefunMoneyActivityPartPart_ViewBinding<T extends RefunMoneyActivityPartPart> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind(). unbind() checks it for null to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each view that gets a click listener is also kept here as a plain View. unbind() needs these
   * references because it nulls the target's typed fields before it removes the listeners.
   */
  private View matchTvCommite6View;

  private View llTitleRefundPartPartBack6View;

  private View rvPleaseSelectResonRefundGoodsStatic6View;

  private View rvPleaseSelectResonRefund6View;

  private View image16View;

  private View image26View;

  private View image36View;

  private View lllllllllGetNumberMoneyView;

  /**
   * Must run on the main thread, because it reads the view tree and installs listeners on it.
   */
  @UiThread
  public RefunMoneyActivityPartPart_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws IllegalStateException and the
    // message contains the description string. A layout that lacks the id therefore fails here,
    // not later with a null field. castView throws in the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.match_tv_commite6, "field 'matchTvCommite6' and method 'onclick'");
    target.matchTvCommite6 = Utils.castView(view, R.id.match_tv_commite6, "field 'matchTvCommite6'", TextView.class);
    matchTvCommite6View = view;
    // Every DebouncingOnClickListener shares one enabled flag, which is switched back on by a post
    // to the main thread. A second tap on any bound view before that post runs is dropped, so it
    // does not call onclick a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target, not this.target. Clicks would
        // therefore still reach the activity after unbind() if the listener were not removed
        // there. All eight listeners call the same method, so onclick must branch on p0's id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_refund_part_part_back6, "field 'llTitleRefundPartPartBack6' and method 'onclick'");
    target.llTitleRefundPartPartBack6 = Utils.castView(view, R.id.ll_title_refund_part_part_back6, "field 'llTitleRefundPartPartBack6'", ImageView.class);
    llTitleRefundPartPartBack6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view gets no listener, so findRequiredViewAsType does the lookup and the cast in one
    // call and no View reference is kept.
    target.llTitleRefund6 = Utils.findRequiredViewAsType(source, R.id.ll_title_refund6, "field 'llTitleRefund6'", LinearLayout.class);
    // The field name ends in 8 while the id ends in 6. The id decides which widget is bound. The
    // field is a plain View, so any widget type is accepted.
    target.llTitleRefundView8 = Utils.findRequiredView(source, R.id.ll_title_refund_view6, "field 'llTitleRefundView8'");
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund_goods_static6, "field 'rvPleaseSelectResonRefundGoodsStatic6' and method 'onclick'");
    target.rvPleaseSelectResonRefundGoodsStatic6 = Utils.castView(view, R.id.rv_please_select_reson_refund_goods_static6, "field 'rvPleaseSelectResonRefundGoodsStatic6'", RelativeLayout.class);
    rvPleaseSelectResonRefundGoodsStatic6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.reasonTvSelectedRefund6 = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund6, "field 'reasonTvSelectedRefund6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund6, "field 'rvPleaseSelectResonRefund6' and method 'onclick'");
    target.rvPleaseSelectResonRefund6 = Utils.castView(view, R.id.rv_please_select_reson_refund6, "field 'rvPleaseSelectResonRefund6'", RelativeLayout.class);
    rvPleaseSelectResonRefund6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.moneyTvAllAll6 = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6, "field 'moneyTvAllAll6'", TextView.class);
    // Another field whose name ends in 8, bound to an id ending in 6.
    target.tvMaxRefundMoney8 = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_money6, "field 'tvMaxRefundMoney8'", TextView.class);
    target.editextRefundShuoming6 = Utils.findRequiredViewAsType(source, R.id.editext_refund_shuoming6, "field 'editextRefundShuoming6'", EditText.class);
    // The three image slots use the same onclick as the other views. The target tells them apart
    // by p0's id (image16, image26, image36).
    view = Utils.findRequiredView(source, R.id.image16, "field 'image16' and method 'onclick'");
    target.image16 = Utils.castView(view, R.id.image16, "field 'image16'", ImageView.class);
    image16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image26, "field 'image26' and method 'onclick'");
    target.image26 = Utils.castView(view, R.id.image26, "field 'image26'", ImageView.class);
    image26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image36, "field 'image36' and method 'onclick'");
    target.image36 = Utils.castView(view, R.id.image36, "field 'image36'", ImageView.class);
    image36View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.selectedImgLl8 = Utils.findRequiredViewAsType(source, R.id.selected_img_ll6, "field 'selectedImgLl8'", LinearLayout.class);
    target.xiugaiMimaTian222 = Utils.findRequiredViewAsType(source, R.id.xiugai_mima_tian222, "field 'xiugaiMimaTian222'", RelativeLayout.class);
    // The field names contain 8, but the ids read here contain 6. An EditText and a TextView are
    // bound from two neighbouring ids.
    target.moneyTvAllAll8Editext = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6_editext, "field 'moneyTvAllAll8Editext'", EditText.class);
    target.moneyTvAllAll8Number = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6_number, "field 'moneyTvAllAll8Number'", TextView.class);
    target.moneyTvAllAll6EditextNumber = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all6_editext_number, "field 'moneyTvAllAll6EditextNumber'", EditText.class);
    target.companyTvNameAllAll6666 = Utils.findRequiredViewAsType(source, R.id.company_tv_name_all_all6666, "field 'companyTvNameAllAll6666'", TextView.class);
    target.refundSaleIvThumbGoodsChildRefundDetial6666 = Utils.findRequiredViewAsType(source, R.id.refund_sale_iv_thumb_goods_child_refund_detial6666, "field 'refundSaleIvThumbGoodsChildRefundDetial6666'", ImageView.class);
    target.refundTvNameGoods1RefundDetial6666 = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_refund_detial6666, "field 'refundTvNameGoods1RefundDetial6666'", TextView.class);
    target.refundTvGoodsNumberRefundDetial6666 = Utils.findRequiredViewAsType(source, R.id.refund_tv_goods_number_refund_detial6666, "field 'refundTvGoodsNumberRefundDetial6666'", TextView.class);
    target.applicationLlRefunAllAll8 = Utils.findRequiredViewAsType(source, R.id.application_ll_refun_all_all8, "field 'applicationLlRefunAllAll8'", LinearLayout.class);
    target.tvPartRefundGoodsStuticContent = Utils.findRequiredViewAsType(source, R.id.tv_part_refund_goods_stutic_content, "field 'tvPartRefundGoodsStuticContent'", TextView.class);
    // This is the last of the eight click-bound views. Adding another click binding needs a
    // private View field, a listener here, and a matching detach step in unbind().
    view = Utils.findRequiredView(source, R.id.lllllllll_get_number_money, "field 'lllllllllGetNumberMoney' and method 'onclick'");
    target.lllllllllGetNumberMoney = Utils.castView(view, R.id.lllllllll_get_number_money, "field 'lllllllllGetNumberMoney'", LinearLayout.class);
    lllllllllGetNumberMoneyView = view;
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
    // Copies the field into a local, so the null check and every clear below work on the same
    // reference.
    T target = this.target;
    // A repeated call stops here, because the final step of the previous call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the target's references to all twenty-five bound views. Activity code that reads these
    // fields after unbind() will get null.
    target.matchTvCommite6 = null;
    target.llTitleRefundPartPartBack6 = null;
    target.llTitleRefund6 = null;
    target.llTitleRefundView8 = null;
    target.rvPleaseSelectResonRefundGoodsStatic6 = null;
    target.reasonTvSelectedRefund6 = null;
    target.rvPleaseSelectResonRefund6 = null;
    target.moneyTvAllAll6 = null;
    target.tvMaxRefundMoney8 = null;
    target.editextRefundShuoming6 = null;
    target.image16 = null;
    target.image26 = null;
    target.image36 = null;
    target.selectedImgLl8 = null;
    target.xiugaiMimaTian222 = null;
    target.moneyTvAllAll8Editext = null;
    target.moneyTvAllAll8Number = null;
    target.moneyTvAllAll6EditextNumber = null;
    target.companyTvNameAllAll6666 = null;
    target.refundSaleIvThumbGoodsChildRefundDetial6666 = null;
    target.refundTvNameGoods1RefundDetial6666 = null;
    target.refundTvGoodsNumberRefundDetial6666 = null;
    target.applicationLlRefunAllAll8 = null;
    target.tvPartRefundGoodsStuticContent = null;
    target.lllllllllGetNumberMoney = null;

    // The listeners are detached through the retained View fields, because the target's typed
    // fields are already null. Without this step each view would keep its anonymous listener, and
    // through it the captured target.
    matchTvCommite6View.setOnClickListener(null);
    matchTvCommite6View = null;
    llTitleRefundPartPartBack6View.setOnClickListener(null);
    llTitleRefundPartPartBack6View = null;
    rvPleaseSelectResonRefundGoodsStatic6View.setOnClickListener(null);
    rvPleaseSelectResonRefundGoodsStatic6View = null;
    rvPleaseSelectResonRefund6View.setOnClickListener(null);
    rvPleaseSelectResonRefund6View = null;
    image16View.setOnClickListener(null);
    image16View = null;
    image26View.setOnClickListener(null);
    image26View = null;
    image36View.setOnClickListener(null);
    image36View = null;
    lllllllllGetNumberMoneyView.setOnClickListener(null);
    lllllllllGetNumberMoneyView = null;

    // Cleared last, so the guard above throws on any later call.
    this.target = null;
  }
}
