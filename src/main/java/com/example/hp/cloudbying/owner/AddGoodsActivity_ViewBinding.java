/*
 * Fills the add-goods activity's view fields from the inflated layout and routes clicks on seven
 * of those views to the activity. The constructor finds each required view under source by id,
 * casts it to the field's widget type and assigns it into target. For the seven clickable views it
 * also keeps a private copy and attaches a debounced listener that calls target.onclick. unbind
 * undoes all of this: it nulls the activity's fields, detaches the seven listeners through the
 * kept copies and drops target. The constructor has to run first, and unbind can run only once.
 */
package com.example.hp.cloudbying.owner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class AddGoodsActivity_ViewBinding<T extends AddGoodsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind sets it back to null,
   * and unbind treats that null as the sign that the bindings are already cleared.
   */
  protected T target;

  /**
   * Each private View field keeps a clickable view reachable so unbind can remove its listener.
   * unbind nulls the target's own fields first, so these copies are the only route back to the
   * views.
   */
  private View shehuiFanhuiXiugaiView;

  private View woFenelieKuangRrView;

  private View shehuiAddGoodIvLogoView;

  private View openStatusIvView;

  private View tvUploadAddGoodMessagesView;

  private View addGoodScanRvView;

  private View rrTimeView;

  /**
   * Must run on the main thread once the layout exists, because every lookup searches source by
   * id. If an id is missing, or a view is not of the expected class, Utils throws at once and the
   * quoted description goes into the message. A layout edit that drops or retypes one of these ids
   * therefore fails here rather than at first use.
   */
  @UiThread
  public AddGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Find and cast are split here, unlike the single findRequiredViewAsType calls, because the
    // uncast View is also stored and given the listener.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    shehuiFanhuiXiugaiView = view;
    // All seven listeners call the same target.onclick, so the activity must tell the clicks apart
    // by the view it is passed, for example by its id. The debouncing base ignores clicks that
    // arrive before the main thread has re-enabled clicking after the previous one, so a fast
    // double tap starts the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views that take no clicks are found and cast in one call and are kept only in the target's
    // fields, so unbind has nothing to detach from them.
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.woDingdan = Utils.findRequiredViewAsType(source, R.id.wo_dingdan, "field 'woDingdan'", TextView.class);
    target.shehuiPrice = Utils.findRequiredViewAsType(source, R.id.shehui_price, "field 'shehuiPrice'", TextView.class);
    target.shehuiKucun = Utils.findRequiredViewAsType(source, R.id.shehui_kucun, "field 'shehuiKucun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wo_fenelie_kuang_rr, "field 'woFenelieKuangRr' and method 'onclick'");
    target.woFenelieKuangRr = Utils.castView(view, R.id.wo_fenelie_kuang_rr, "field 'woFenelieKuangRr'", RelativeLayout.class);
    woFenelieKuangRrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shehui_add_good_iv_logo, "field 'shehuiAddGoodIvLogo' and method 'onclick'");
    target.shehuiAddGoodIvLogo = Utils.castView(view, R.id.shehui_add_good_iv_logo, "field 'shehuiAddGoodIvLogo'", ImageView.class);
    shehuiAddGoodIvLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.shehuiAddGoodCheck = Utils.findRequiredViewAsType(source, R.id.shehui_add_good_check, "field 'shehuiAddGoodCheck'", CheckBox.class);
    target.shehuiEdtextKucunGoodAdd = Utils.findRequiredViewAsType(source, R.id.shehui_edtext_kucun_good_add, "field 'shehuiEdtextKucunGoodAdd'", EditText.class);
    target.addGoodLlMatch = Utils.findRequiredViewAsType(source, R.id.add_good_ll_match, "field 'addGoodLlMatch'", LinearLayout.class);
    target.shehuiEdtextPriceGoodAdd = Utils.findRequiredViewAsType(source, R.id.shehui_edtext_price_good_add, "field 'shehuiEdtextPriceGoodAdd'", EditText.class);
    target.selecteTvCated = Utils.findRequiredViewAsType(source, R.id.selecte_tv_cated, "field 'selecteTvCated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_status_iv, "field 'openStatusIv' and method 'onclick'");
    target.openStatusIv = Utils.castView(view, R.id.open_status_iv, "field 'openStatusIv'", ImageView.class);
    openStatusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_add_good_messages, "field 'tvUploadAddGoodMessages' and method 'onclick'");
    target.tvUploadAddGoodMessages = Utils.castView(view, R.id.tv_upload_add_good_messages, "field 'tvUploadAddGoodMessages'", TextView.class);
    tvUploadAddGoodMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.addGoodsEdCatergrey = Utils.findRequiredViewAsType(source, R.id.add_goods_ed_catergrey, "field 'addGoodsEdCatergrey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_good_scan_rv, "field 'addGoodScanRv' and method 'onclick'");
    target.addGoodScanRv = Utils.castView(view, R.id.add_good_scan_rv, "field 'addGoodScanRv'", RelativeLayout.class);
    addGoodScanRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.addGoodScanTv = Utils.findRequiredViewAsType(source, R.id.add_good_scan_tv, "field 'addGoodScanTv'", EditText.class);
    target.shopStatus = Utils.findRequiredViewAsType(source, R.id.shop_status, "field 'shopStatus'", TextView.class);
    target.zhifuAddGoods = Utils.findRequiredViewAsType(source, R.id.zhifu_add_goods, "field 'zhifuAddGoods'", TextView.class);
    target.checkboxZhifuAddGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_zhifu_add_goods, "field 'checkboxZhifuAddGoods'", CheckBox.class);
    target.onlinePayLl = Utils.findRequiredViewAsType(source, R.id.online_pay_ll, "field 'onlinePayLl'", LinearLayout.class);
    // linePay is bound as a plain View with no cast, so any widget type at this id is accepted.
    target.linePay = Utils.findRequiredView(source, R.id.line_pay, "field 'linePay'");
    target.groupBying = Utils.findRequiredViewAsType(source, R.id.group_bying, "field 'groupBying'", TextView.class);
    target.groupByingEditext = Utils.findRequiredViewAsType(source, R.id.group_bying_editext, "field 'groupByingEditext'", EditText.class);
    target.groupByingTime = Utils.findRequiredViewAsType(source, R.id.group_bying_time, "field 'groupByingTime'", TextView.class);
    target.groupByingCheckbox = Utils.findRequiredViewAsType(source, R.id.group_bying_checkbox, "field 'groupByingCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rr_time, "field 'rrTime' and method 'onclick'");
    target.rrTime = Utils.castView(view, R.id.rr_time, "field 'rrTime'", RelativeLayout.class);
    rrTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.groupByingNumber = Utils.findRequiredViewAsType(source, R.id.group_bying_number, "field 'groupByingNumber'", TextView.class);
    target.groupRrNumber = Utils.findRequiredViewAsType(source, R.id.group_rr_number, "field 'groupRrNumber'", RelativeLayout.class);
    // Like linePay, groupRrNumberLine, rrTimeLine and viewGun are bound as plain Views, and only
    // their presence in the layout is checked.
    target.groupRrNumberLine = Utils.findRequiredView(source, R.id.group_rr_number_line, "field 'groupRrNumberLine'");
    target.groupByingData = Utils.findRequiredViewAsType(source, R.id.group_bying_data, "field 'groupByingData'", TextView.class);
    target.rrTimeLine = Utils.findRequiredView(source, R.id.rr_time_line, "field 'rrTimeLine'");
    target.teJiaText = Utils.findRequiredViewAsType(source, R.id.te_jia_text, "field 'teJiaText'", TextView.class);
    target.teJiaEditext = Utils.findRequiredViewAsType(source, R.id.te_jia_editext, "field 'teJiaEditext'", EditText.class);
    target.teJiaContent = Utils.findRequiredViewAsType(source, R.id.te_jia_content, "field 'teJiaContent'", CheckBox.class);
    target.groupByingEditextPrice = Utils.findRequiredViewAsType(source, R.id.group_bying_editext_price, "field 'groupByingEditextPrice'", EditText.class);
    target.viewGun = Utils.findRequiredView(source, R.id.view_gun, "field 'viewGun'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Every field the constructor assigned is nulled here. A field added to the constructor also
    // needs a line in this list, or the activity keeps holding that view after unbinding.
    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiYoushangjiao = null;
    target.shehuiFenxiang = null;
    target.shehuiTitleTopBg = null;
    target.woDingdan = null;
    target.shehuiPrice = null;
    target.shehuiKucun = null;
    target.woFenelieKuangRr = null;
    target.shehuiAddGoodIvLogo = null;
    target.shehuiAddGoodCheck = null;
    target.shehuiEdtextKucunGoodAdd = null;
    target.addGoodLlMatch = null;
    target.shehuiEdtextPriceGoodAdd = null;
    target.selecteTvCated = null;
    target.openStatusIv = null;
    target.tvUploadAddGoodMessages = null;
    target.addGoodsEdCatergrey = null;
    target.addGoodScanRv = null;
    target.addGoodScanTv = null;
    target.shopStatus = null;
    target.zhifuAddGoods = null;
    target.checkboxZhifuAddGoods = null;
    target.onlinePayLl = null;
    target.linePay = null;
    target.groupBying = null;
    target.groupByingEditext = null;
    target.groupByingTime = null;
    target.groupByingCheckbox = null;
    target.rrTime = null;
    target.groupByingNumber = null;
    target.groupRrNumber = null;
    target.groupRrNumberLine = null;
    target.groupByingData = null;
    target.rrTimeLine = null;
    target.teJiaText = null;
    target.teJiaEditext = null;
    target.teJiaContent = null;
    target.groupByingEditextPrice = null;
    target.viewGun = null;

    // Listeners are removed through the kept copies because the target fields above are already
    // null. After this, a click no longer reaches target.onclick.
    shehuiFanhuiXiugaiView.setOnClickListener(null);
    shehuiFanhuiXiugaiView = null;
    woFenelieKuangRrView.setOnClickListener(null);
    woFenelieKuangRrView = null;
    shehuiAddGoodIvLogoView.setOnClickListener(null);
    shehuiAddGoodIvLogoView = null;
    openStatusIvView.setOnClickListener(null);
    openStatusIvView = null;
    tvUploadAddGoodMessagesView.setOnClickListener(null);
    tvUploadAddGoodMessagesView = null;
    addGoodScanRvView.setOnClickListener(null);
    addGoodScanRvView = null;
    rrTimeView.setOnClickListener(null);
    rrTimeView = null;

    // Cleared last, so a later unbind call throws instead of acting on a half-cleared binding.
    this.target = null;
  }
}
