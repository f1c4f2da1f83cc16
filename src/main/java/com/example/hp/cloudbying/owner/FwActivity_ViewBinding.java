/*
 * Fills twenty-four view fields of the target activity from source and routes clicks on two of
 * them to the activity's onclick method. The constructor finds each view by id and casts it to the
 * field's type, and for the two clickable ones it keeps a private copy and attaches a debounced
 * listener. unbind nulls all twenty-four fields, detaches both listeners through the kept copies
 * and then drops target, so it can run only once after the constructor.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

public class FwActivity_ViewBinding<T extends FwActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null and checks for that null to refuse a
   * second call.
   */
  protected T target;

  /**
   * Kept so unbind can still reach this view to remove its listener after the target's fields have
   * been nulled.
   */
  private View shehuiFanhuiXiugaiView;

  private View sureOrderTvSureView;

  /**
   * Must run on the main thread over an inflated layout. A missing id, or a view that is not of
   * the stated class, makes Utils throw with the quoted field description in the message.
   */
  @UiThread
  public FwActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    shehuiFanhuiXiugaiView = view;
    // Both listeners call the same target.onclick, so the activity tells them apart by the view it
    // is passed. The debouncing base ignores clicks that arrive before clicking has been
    // re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.shehuiOrderText = Utils.findRequiredViewAsType(source, R.id.shehui_order_text, "field 'shehuiOrderText'", TextView.class);
    target.rrTry = Utils.findRequiredViewAsType(source, R.id.rr_try, "field 'rrTry'", RelativeLayout.class);
    target.refundTvNameGoods1RefundDetial = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_refund_detial, "field 'refundTvNameGoods1RefundDetial'", TextView.class);
    target.shequHeji = Utils.findRequiredViewAsType(source, R.id.shequ_heji, "field 'shequHeji'", TextView.class);
    target.jiaOrderSure = Utils.findRequiredViewAsType(source, R.id.jia_order_sure, "field 'jiaOrderSure'", ImageView.class);
    target.shehuiOrderId = Utils.findRequiredViewAsType(source, R.id.shehui_order_id, "field 'shehuiOrderId'", TextView.class);
    target.yuanHeji = Utils.findRequiredViewAsType(source, R.id.yuan_heji, "field 'yuanHeji'", TextView.class);
    target.peisongMothedTv = Utils.findRequiredViewAsType(source, R.id.peisong_mothed_tv, "field 'peisongMothedTv'", TextView.class);
    target.userTelAndName = Utils.findRequiredViewAsType(source, R.id.user_tel_and_name, "field 'userTelAndName'", TextView.class);
    target.userAddressSite = Utils.findRequiredViewAsType(source, R.id.user_address_site, "field 'userAddressSite'", TextView.class);
    target.shetuanCheckGoodRvbCompanyEveything = Utils.findRequiredViewAsType(source, R.id.shetuan_check_good_rvb_company_eveything, "field 'shetuanCheckGoodRvbCompanyEveything'", CheckBox.class);
    target.shetuanIvGood = Utils.findRequiredViewAsType(source, R.id.shetuan_iv_good, "field 'shetuanIvGood'", ImageView.class);
    target.goodsSureTvNumber = Utils.findRequiredViewAsType(source, R.id.goods_sure_tv_number, "field 'goodsSureTvNumber'", TextView.class);
    // The declared class here is the app's CustomListView, so the view at this id must be that
    // class or a subclass for the cast to succeed.
    target.sehtuanOrderGoodList = Utils.findRequiredViewAsType(source, R.id.sehtuan_order_good_list, "field 'sehtuanOrderGoodList'", CustomListView.class);
    // The uncast View is fetched first because it is also stored in sureOrderTvSureView and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.sure_order_tv_sure, "field 'sureOrderTvSure' and method 'onclick'");
    target.sureOrderTvSure = Utils.castView(view, R.id.sure_order_tv_sure, "field 'sureOrderTvSure'", TextView.class);
    sureOrderTvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.changeTatalPrice = Utils.findRequiredViewAsType(source, R.id.change_tatal_price, "field 'changeTatalPrice'", TextView.class);
    target.adjustmentTv = Utils.findRequiredViewAsType(source, R.id.adjustment_tv, "field 'adjustmentTv'", TextView.class);
    target.payMothedTv = Utils.findRequiredViewAsType(source, R.id.pay_mothed_tv, "field 'payMothedTv'", TextView.class);
    target.createMothedTv = Utils.findRequiredViewAsType(source, R.id.create_mothed_tv, "field 'createMothedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Each field the constructor set is nulled, so the activity holds no views after unbinding. A
    // field added above also needs a line here.
    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiFenxiang = null;
    target.shehuiYoushangjiao = null;
    target.shehuiTitleTopBg = null;
    target.shehuiOrderText = null;
    target.rrTry = null;
    target.refundTvNameGoods1RefundDetial = null;
    target.shequHeji = null;
    target.jiaOrderSure = null;
    target.shehuiOrderId = null;
    target.yuanHeji = null;
    target.peisongMothedTv = null;
    target.userTelAndName = null;
    target.userAddressSite = null;
    target.shetuanCheckGoodRvbCompanyEveything = null;
    target.shetuanIvGood = null;
    target.goodsSureTvNumber = null;
    target.sehtuanOrderGoodList = null;
    target.sureOrderTvSure = null;
    target.changeTatalPrice = null;
    target.adjustmentTv = null;
    target.payMothedTv = null;
    target.createMothedTv = null;

    // The kept copies are used because the target fields are already null. Detaching the listeners
    // stops later clicks from reaching target.onclick.
    shehuiFanhuiXiugaiView.setOnClickListener(null);
    shehuiFanhuiXiugaiView = null;
    sureOrderTvSureView.setOnClickListener(null);
    sureOrderTvSureView = null;

    this.target = null;
  }
}
