/*
 * Connects the order detail activity's annotated fields to the views in its inflated layout and
 * releases them again. The constructor looks up each view by id in the source view and assigns it
 * straight into the target's field, so those fields must stay non-private and in the same package.
 * unbind clears every field and the stored target, after which a second call throws. The ids and
 * field names here must match the @BindView annotations in the activity one for one.
 */
package com.example.hp.cloudbying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.owner.utils.CustomListView;

public class HXSheQuOderDetialActivity_ViewBinding<T extends HXSheQuOderDetialActivity> implements Unbinder {
  /**
   * Held until unbind so the same activity's fields can be cleared later; null means the bindings
   * are already released.
   */
  protected T target;

  @UiThread
  public HXSheQuOderDetialActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has a different type,
    // and the quoted field name appears in that error message to show which binding failed.
    target.shehuiFanhuiXiugai = Utils.findRequiredViewAsType(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.shehuiOrderIdHx = Utils.findRequiredViewAsType(source, R.id.shehui_order_id_hx, "field 'shehuiOrderIdHx'", TextView.class);
    target.shehuiOrderTextHx = Utils.findRequiredViewAsType(source, R.id.shehui_order_text_hx, "field 'shehuiOrderTextHx'", TextView.class);
    target.rrTryHx = Utils.findRequiredViewAsType(source, R.id.rr_try_hx, "field 'rrTryHx'", RelativeLayout.class);
    target.shetuanCheckGoodRvbCompanyEveythingHx = Utils.findRequiredViewAsType(source, R.id.shetuan_check_good_rvb_company_eveything_hx, "field 'shetuanCheckGoodRvbCompanyEveythingHx'", CheckBox.class);
    target.shetuanIvGoodHx = Utils.findRequiredViewAsType(source, R.id.shetuan_iv_good_hx, "field 'shetuanIvGoodHx'", ImageView.class);
    target.refundTvNameGoods1RefundDetialHx = Utils.findRequiredViewAsType(source, R.id.refund_tv_name_goods_1_refund_detial_hx, "field 'refundTvNameGoods1RefundDetialHx'", TextView.class);
    target.goodsSureTvNumberHx = Utils.findRequiredViewAsType(source, R.id.goods_sure_tv_number_hx, "field 'goodsSureTvNumberHx'", TextView.class);
    target.jiaOrderSureHx = Utils.findRequiredViewAsType(source, R.id.jia_order_sure_hx, "field 'jiaOrderSureHx'", ImageView.class);
    // Cast to the app's own list view type, so the layout must declare that class for this id
    // rather than a plain ListView.
    target.sehtuanOrderGoodListHx = Utils.findRequiredViewAsType(source, R.id.sehtuan_order_good_list_hx, "field 'sehtuanOrderGoodListHx'", CustomListView.class);
    target.peisongMothedTvHx = Utils.findRequiredViewAsType(source, R.id.peisong_mothed_tv_hx, "field 'peisongMothedTvHx'", TextView.class);
    target.userTelAndNameHx = Utils.findRequiredViewAsType(source, R.id.user_tel_and_name_hx, "field 'userTelAndNameHx'", TextView.class);
    target.userAddressSiteHx = Utils.findRequiredViewAsType(source, R.id.user_address_site_hx, "field 'userAddressSiteHx'", TextView.class);
    target.shequHejiHx = Utils.findRequiredViewAsType(source, R.id.shequ_heji_hx, "field 'shequHejiHx'", TextView.class);
    target.yuanHejiHx = Utils.findRequiredViewAsType(source, R.id.yuan_heji_hx, "field 'yuanHejiHx'", TextView.class);
    target.kaohegepi = Utils.findRequiredViewAsType(source, R.id.kaohegepi, "field 'kaohegepi'", TextView.class);
  }

  /**
   * Subclasses that override this must call it so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiYoushangjiao = null;
    target.shehuiFenxiang = null;
    target.shehuiTitleTopBg = null;
    target.shehuiOrderIdHx = null;
    target.shehuiOrderTextHx = null;
    target.rrTryHx = null;
    target.shetuanCheckGoodRvbCompanyEveythingHx = null;
    target.shetuanIvGoodHx = null;
    target.refundTvNameGoods1RefundDetialHx = null;
    target.goodsSureTvNumberHx = null;
    target.jiaOrderSureHx = null;
    target.sehtuanOrderGoodListHx = null;
    target.peisongMothedTvHx = null;
    target.userTelAndNameHx = null;
    target.userAddressSiteHx = null;
    target.shequHejiHx = null;
    target.yuanHejiHx = null;
    target.kaohegepi = null;

    // Dropping the reference lets the activity be collected and makes any later unbind call fail
    // at the guard above.
    this.target = null;
  }
}
