/*
 * Binds the nineteen widgets of the RefunMoneyActivity layout under source into the target's
 * fields with ButterKnife, among them an XRecyclerView and two EditTexts. Clicks on eight of those
 * widgets go through debounced listeners to the target's single onclick(View). The constructor
 * binds everything at once. unbind() nulls the fields, detaches the listeners through the private
 * View references, then drops the target, and a second unbind() throws.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * T can be RefunMoneyActivity or a subclass of it. The target's bound fields must be visible from
 * this package for the direct writes below to compile.
 */
public class RefunMoneyActivity_ViewBinding<T extends RefunMoneyActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind(). Its null state is what marks the binding
   * as already cleared.
   */
  protected T target;

  /**
   * Views with click listeners are kept here so that unbind() can still remove the listeners after
   * it has nulled the target's own fields.
   */
  private View llTitleRefundPartPartBackView;

  private View rvPleaseSelectResonRefundView;

  private View rvPleaseSelectResonRefundGoodsStaticView;

  private View applicationLlRefunAllAllView;

  private View image1View;

  private View image2View;

  private View image3View;

  private View matchTvCommiteView;

  /**
   * Must run on the main thread. A missing id or a wrong widget type makes a Utils call throw
   * IllegalStateException, and the constructor stops at that point.
   */
  @UiThread
  public RefunMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_refund_part_part_back, "field 'llTitleRefundPartPartBack' and method 'onclick'");
    target.llTitleRefundPartPartBack = Utils.castView(view, R.id.ll_title_refund_part_part_back, "field 'llTitleRefundPartPartBack'", ImageView.class);
    llTitleRefundPartPartBackView = view;
    // Each debounced listener shares one enabled flag with all the others, so only the first of
    // several rapid taps, on any bound view, reaches onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final constructor parameter, so removing the listener in unbind() is what
        // stops clicks from reaching the target. onclick gets every routed click and must branch
        // on p0's id.
        target.onclick(p0);
      }
    });
    target.companyTvNameAllAll = Utils.findRequiredViewAsType(source, R.id.company_tv_name_all_all, "field 'companyTvNameAllAll'", TextView.class);
    // Bound as a plain View, so the layout may use any widget type for this id.
    target.llTitleRefundView = Utils.findRequiredView(source, R.id.ll_title_refund_view, "field 'llTitleRefundView'");
    // The XRecyclerView is only looked up here. Its adapter and layout manager are not set by this
    // binding.
    target.xrvRefundAllAll = Utils.findRequiredViewAsType(source, R.id.xrv_refund_all_all, "field 'xrvRefundAllAll'", XRecyclerView.class);
    target.moneyTvAllAll = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all, "field 'moneyTvAllAll'", TextView.class);
    // Clicks on this row and on the next one both reach onclick. Only p0's id tells the two rows
    // apart.
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund, "field 'rvPleaseSelectResonRefund' and method 'onclick'");
    target.rvPleaseSelectResonRefund = Utils.castView(view, R.id.rv_please_select_reson_refund, "field 'rvPleaseSelectResonRefund'", RelativeLayout.class);
    rvPleaseSelectResonRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund_goods_static, "field 'rvPleaseSelectResonRefundGoodsStatic' and method 'onclick'");
    target.rvPleaseSelectResonRefundGoodsStatic = Utils.castView(view, R.id.rv_please_select_reson_refund_goods_static, "field 'rvPleaseSelectResonRefundGoodsStatic'", RelativeLayout.class);
    rvPleaseSelectResonRefundGoodsStaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvMaxRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_money, "field 'tvMaxRefundMoney'", TextView.class);
    // Here the click target is a whole LinearLayout, so a tap anywhere inside it calls onclick,
    // unless a child view consumes the tap first.
    view = Utils.findRequiredView(source, R.id.application_ll_refun_all_all, "field 'applicationLlRefunAllAll' and method 'onclick'");
    target.applicationLlRefunAllAll = Utils.castView(view, R.id.application_ll_refun_all_all, "field 'applicationLlRefunAllAll'", LinearLayout.class);
    applicationLlRefunAllAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.reasonTvSelectedRefund = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund, "field 'reasonTvSelectedRefund'", TextView.class);
    target.editextRefundShuoming = Utils.findRequiredViewAsType(source, R.id.editext_refund_shuoming, "field 'editextRefundShuoming'", EditText.class);
    // The three image slots are bound one after another with the same pattern. Each slot needs its
    // own retained View field for unbind().
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onclick'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onclick'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onclick'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.selectedImgLl = Utils.findRequiredViewAsType(source, R.id.selected_img_ll, "field 'selectedImgLl'", LinearLayout.class);
    // The binding order does not affect behaviour. It only decides which missing id is reported
    // first.
    view = Utils.findRequiredView(source, R.id.match_tv_commite, "field 'matchTvCommite' and method 'onclick'");
    target.matchTvCommite = Utils.castView(view, R.id.match_tv_commite, "field 'matchTvCommite'", TextView.class);
    matchTvCommiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.xiugaiMimaTian222 = Utils.findRequiredViewAsType(source, R.id.xiugai_mima_tian222, "field 'xiugaiMimaTian222'", RelativeLayout.class);
    target.reasonTvSelectedRefundStaticAll = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund_static_all, "field 'reasonTvSelectedRefundStaticAll'", TextView.class);
    // The last lookup has no listener. The binding ends with all nineteen fields set, or else one
    // of the lookups has thrown.
    target.editextMoneyTvAllAll = Utils.findRequiredViewAsType(source, R.id.editext_money_tv_all_all, "field 'editextMoneyTvAllAll'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target once into a local. All clears below use that local.
    T target = this.target;
    // Throws on a second call, because this.target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all nineteen view fields on the target. Activity code that reads them after unbind()
    // gets null.
    target.llTitleRefundPartPartBack = null;
    target.companyTvNameAllAll = null;
    target.llTitleRefundView = null;
    target.xrvRefundAllAll = null;
    target.moneyTvAllAll = null;
    target.rvPleaseSelectResonRefund = null;
    target.rvPleaseSelectResonRefundGoodsStatic = null;
    target.tvMaxRefundMoney = null;
    target.applicationLlRefunAllAll = null;
    target.reasonTvSelectedRefund = null;
    target.editextRefundShuoming = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.selectedImgLl = null;
    target.matchTvCommite = null;
    target.xiugaiMimaTian222 = null;
    target.reasonTvSelectedRefundStaticAll = null;
    target.editextMoneyTvAllAll = null;

    // Removes the eight listeners through the retained references. The typed fields are already
    // null, and each listener holds the captured target.
    llTitleRefundPartPartBackView.setOnClickListener(null);
    llTitleRefundPartPartBackView = null;
    rvPleaseSelectResonRefundView.setOnClickListener(null);
    rvPleaseSelectResonRefundView = null;
    rvPleaseSelectResonRefundGoodsStaticView.setOnClickListener(null);
    rvPleaseSelectResonRefundGoodsStaticView = null;
    applicationLlRefunAllAllView.setOnClickListener(null);
    applicationLlRefunAllAllView = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    matchTvCommiteView.setOnClickListener(null);
    matchTvCommiteView = null;

    // Nulled last, so the guard above fires on any later call.
    this.target = null;
  }
}
