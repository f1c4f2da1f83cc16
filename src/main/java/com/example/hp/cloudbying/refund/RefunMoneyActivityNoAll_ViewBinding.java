/*
 * Connects a RefunMoneyActivityNoAll to its layout. The constructor looks up twenty-two views by
 * id and assigns each to a target field, casting all but one. Eight of them get a debounced
 * listener that forwards the tapped view to the target's single onclick: matchTvCommite8,
 * llTitleRefundPartPartBack8, the two rvPleaseSelect rows, applicationLlRefunAllAll8, and image18
 * to image38. unbind clears every target field, detaches those eight listeners and drops the
 * target, after which any further call throws.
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

public class RefunMoneyActivityNoAll_ViewBinding<T extends RefunMoneyActivityNoAll> implements Unbinder {
  protected T target;

  /**
   * Each of these eight private fields mirrors a clickable target field, so unbind can still reach
   * the view to detach its listener after the target's fields are nulled.
   */
  private View viewMatchTvCommite8;

  private View viewLlTitleRefundPartPartBack8;

  private View viewRvPleaseSelectResonRefundGoodsStatic8;

  private View viewRvPleaseSelectResonRefund8;

  private View viewApplicationLlRefunAllAll8;

  private View viewImage18;

  private View viewImage28;

  private View viewImage38;

  @UiThread
  public RefunMoneyActivityNoAll_ViewBinding(final T target, View source) {
    // Stored so unbind can clear the fields; a null target marks the binding as already released.
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; each puts the quoted description in its message.
    view = Utils.findRequiredView(source, R.id.match_tv_commite8, "field 'matchTvCommite8' and method 'onclick'");
    target.matchTvCommite8 = Utils.castView(view, R.id.match_tv_commite8, "field 'matchTvCommite8'", TextView.class);
    viewMatchTvCommite8 = view;
    // Every clickable view reports to the same onclick, so the passed view is the only thing that
    // tells the target which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title_refund_part_part_back8, "field 'llTitleRefundPartPartBack8' and method 'onclick'");
    target.llTitleRefundPartPartBack8 = Utils.castView(view, R.id.ll_title_refund_part_part_back8, "field 'llTitleRefundPartPartBack8'", ImageView.class);
    viewLlTitleRefundPartPartBack8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.llTitleRefund8 = Utils.findRequiredViewAsType(source, R.id.ll_title_refund8, "field 'llTitleRefund8'", LinearLayout.class);
    // No cast is applied here, so any view type under this id is accepted.
    target.llTitleRefundView8 = Utils.findRequiredView(source, R.id.ll_title_refund_view8, "field 'llTitleRefundView8'");
    // Two separate RelativeLayout rows share the onclick handler; their ids tell them apart, not
    // the order in which they are bound.
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund_goods_static8, "field 'rvPleaseSelectResonRefundGoodsStatic8' and method 'onclick'");
    target.rvPleaseSelectResonRefundGoodsStatic8 = Utils.castView(view, R.id.rv_please_select_reson_refund_goods_static8, "field 'rvPleaseSelectResonRefundGoodsStatic8'", RelativeLayout.class);
    viewRvPleaseSelectResonRefundGoodsStatic8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only text with no listener; like every other field, it is nulled in unbind.
    target.reasonTvSelectedRefund8 = Utils.findRequiredViewAsType(source, R.id.reason_tv_selected_refund8, "field 'reasonTvSelectedRefund8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_please_select_reson_refund8, "field 'rvPleaseSelectResonRefund8' and method 'onclick'");
    target.rvPleaseSelectResonRefund8 = Utils.castView(view, R.id.rv_please_select_reson_refund8, "field 'rvPleaseSelectResonRefund8'", RelativeLayout.class);
    viewRvPleaseSelectResonRefund8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These two text views are only located here; the binding puts nothing into them.
    target.moneyTvAllAll8 = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all8, "field 'moneyTvAllAll8'", TextView.class);
    target.tvMaxRefundMoney8 = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_money8, "field 'tvMaxRefundMoney8'", TextView.class);
    // This EditText and moneyTvAllAll8Editext take user input, but the binding only finds them and
    // adds no text watchers.
    target.editextRefundShuoming8 = Utils.findRequiredViewAsType(source, R.id.editext_refund_shuoming8, "field 'editextRefundShuoming8'", EditText.class);
    view = Utils.findRequiredView(source, R.id.application_ll_refun_all_all8, "field 'applicationLlRefunAllAll8' and method 'onclick'");
    target.applicationLlRefunAllAll8 = Utils.castView(view, R.id.application_ll_refun_all_all8, "field 'applicationLlRefunAllAll8'", LinearLayout.class);
    viewApplicationLlRefunAllAll8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The three image slots image18, image28 and image38 are bound the same way, and each taps
    // through to onclick with its own view.
    view = Utils.findRequiredView(source, R.id.image18, "field 'image18' and method 'onclick'");
    target.image18 = Utils.castView(view, R.id.image18, "field 'image18'", ImageView.class);
    viewImage18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image28, "field 'image28' and method 'onclick'");
    target.image28 = Utils.castView(view, R.id.image28, "field 'image28'", ImageView.class);
    viewImage28 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image38, "field 'image38' and method 'onclick'");
    target.image38 = Utils.castView(view, R.id.image38, "field 'image38'", ImageView.class);
    viewImage38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here to the end the views carry no listeners, so they have no private mirror field and
    // need nothing beyond being nulled in unbind.
    target.selectedImgLl8 = Utils.findRequiredViewAsType(source, R.id.selected_img_ll8, "field 'selectedImgLl8'", LinearLayout.class);
    target.xiugaiMimaTian222 = Utils.findRequiredViewAsType(source, R.id.xiugai_mima_tian222, "field 'xiugaiMimaTian222'", RelativeLayout.class);
    target.moneyTvAllAll8Editext = Utils.findRequiredViewAsType(source, R.id.money_tv_all_all8_editext, "field 'moneyTvAllAll8Editext'", EditText.class);
    target.companyTvNameAllAll8888 = Utils.findRequiredViewAsType(source, R.id.company_tv_name_all_all8888, "field 'companyTvNameAllAll8888'", TextView.class);
    target.refundSaleIvThumbGoodsChildRefundDetial888 = Utils.findRequiredViewAsType(source, R.id.refund_sale_iv_thumb_goods_child_refund_detial888, "field 'refundSaleIvThumbGoodsChildRefundDetial888'", ImageView.class);
    target.refundTvNameGoods1RefundDetial888 = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_refund_detial888, "field 'refundTvNameGoods1RefundDetial888'", TextView.class);
    target.refundTvGoodsNumberRefundDetial888 = Utils.findRequiredViewAsType(source, R.id.refund_tv_goods_number_refund_detial888, "field 'refundTvGoodsNumberRefundDetial888'", TextView.class);
    target.tvGoodsStaticContent888 = Utils.findRequiredViewAsType(source, R.id.tv_goods_static_content888, "field 'tvGoodsStaticContent888'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here, so an owner must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views be collected even if the activity object outlives
    // its layout.
    target.matchTvCommite8 = null;
    target.llTitleRefundPartPartBack8 = null;
    target.llTitleRefund8 = null;
    target.llTitleRefundView8 = null;
    target.rvPleaseSelectResonRefundGoodsStatic8 = null;
    target.reasonTvSelectedRefund8 = null;
    target.rvPleaseSelectResonRefund8 = null;
    target.moneyTvAllAll8 = null;
    target.tvMaxRefundMoney8 = null;
    target.editextRefundShuoming8 = null;
    target.applicationLlRefunAllAll8 = null;
    target.image18 = null;
    target.image28 = null;
    target.image38 = null;
    target.selectedImgLl8 = null;
    target.xiugaiMimaTian222 = null;
    target.moneyTvAllAll8Editext = null;
    target.companyTvNameAllAll8888 = null;
    target.refundSaleIvThumbGoodsChildRefundDetial888 = null;
    target.refundTvNameGoods1RefundDetial888 = null;
    target.refundTvGoodsNumberRefundDetial888 = null;
    target.tvGoodsStaticContent888 = null;

    // Listeners are removed through the mirrored views, because the target's fields are already
    // null at this point; without this step each view would keep a listener that references the
    // target.
    viewMatchTvCommite8.setOnClickListener(null);
    viewMatchTvCommite8 = null;
    viewLlTitleRefundPartPartBack8.setOnClickListener(null);
    viewLlTitleRefundPartPartBack8 = null;
    viewRvPleaseSelectResonRefundGoodsStatic8.setOnClickListener(null);
    viewRvPleaseSelectResonRefundGoodsStatic8 = null;
    viewRvPleaseSelectResonRefund8.setOnClickListener(null);
    viewRvPleaseSelectResonRefund8 = null;
    viewApplicationLlRefunAllAll8.setOnClickListener(null);
    viewApplicationLlRefunAllAll8 = null;
    viewImage18.setOnClickListener(null);
    viewImage18 = null;
    viewImage28.setOnClickListener(null);
    viewImage28 = null;
    viewImage38.setOnClickListener(null);
    viewImage38 = null;

    // Clearing target last arms the guard at the top of this method.
    this.target = null;
  }
}
