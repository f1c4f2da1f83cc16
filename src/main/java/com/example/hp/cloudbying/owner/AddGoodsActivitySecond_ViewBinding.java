/*
 * Connects AddGoodsActivitySecond's annotated fields to the views of its inflated layout, and
 * sends clicks on seven views to that activity's onclick. Every lookup is a required one, so the
 * layout must contain each id before the constructor runs, or construction throws. Clickable views
 * are found first and then cast, and each one gets a debounced listener and a private reference.
 * Views with no click handler are found and cast in one call. unbind clears every field the
 * constructor set, detaches the seven listeners and then drops the target, so it can run once
 * only.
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

public class AddGoodsActivitySecond_ViewBinding<T extends AddGoodsActivitySecond> implements Unbinder {
  protected T target;

  /**
   * These seven private references exist only so unbind can remove the click listeners. Views that
   * have no click handler are not kept here.
   */
  private View shehuiFanhuiXiugaiView;

  private View woFenelieKuangRrView;

  private View shehuiAddGoodIvLogoView;

  private View openStatusIvView;

  private View tvUploadAddGoodMessagesView;

  private View addGoodScanRvView;

  private View rrTimeView;

  @UiThread
  public AddGoodsActivitySecond_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view gets a listener here. As with the other six clickable views, its click goes to
    // the same onclick method, which must tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    shehuiFanhuiXiugaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    // On this screen the top-right text view is bound only as a field, with no click listener.
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    target.woDingdan = Utils.findRequiredViewAsType(source, R.id.wo_dingdan, "field 'woDingdan'", TextView.class);
    target.shehuiPrice = Utils.findRequiredViewAsType(source, R.id.shehui_price, "field 'shehuiPrice'", TextView.class);
    target.shehuiKucun = Utils.findRequiredViewAsType(source, R.id.shehui_kucun, "field 'shehuiKucun'", TextView.class);
    // The type is checked in castView after the plain lookup. A layout view of the wrong class
    // fails here with an error naming the field.
    view = Utils.findRequiredView(source, R.id.wo_fenelie_kuang_rr, "field 'woFenelieKuangRr' and method 'onclick'");
    target.woFenelieKuangRr = Utils.castView(view, R.id.wo_fenelie_kuang_rr, "field 'woFenelieKuangRr'", RelativeLayout.class);
    woFenelieKuangRrView = view;
    // The same debouncing listener type is used for each clickable view, so a burst of taps is
    // reduced to one onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // The logo image view is clickable, and it is bound with a listener in the same way as the
    // layout containers.
    view = Utils.findRequiredView(source, R.id.shehui_add_good_iv_logo, "field 'shehuiAddGoodIvLogo' and method 'onclick'");
    target.shehuiAddGoodIvLogo = Utils.castView(view, R.id.shehui_add_good_iv_logo, "field 'shehuiAddGoodIvLogo'", ImageView.class);
    shehuiAddGoodIvLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.shehuiAddGoodCheck = Utils.findRequiredViewAsType(source, R.id.shehui_add_good_check, "field 'shehuiAddGoodCheck'", CheckBox.class);
    target.shehuiEdtextKucunGoodAdd = Utils.findRequiredViewAsType(source, R.id.shehui_edtext_kucun_good_add, "field 'shehuiEdtextKucunGoodAdd'", EditText.class);
    target.addGoodLlMatch = Utils.findRequiredViewAsType(source, R.id.add_good_ll_match, "field 'addGoodLlMatch'", LinearLayout.class);
    target.shehuiEdtextPriceGoodAdd = Utils.findRequiredViewAsType(source, R.id.shehui_edtext_price_good_add, "field 'shehuiEdtextPriceGoodAdd'", EditText.class);
    target.selecteTvCated = Utils.findRequiredViewAsType(source, R.id.selecte_tv_cated, "field 'selecteTvCated'", TextView.class);
    // The status image is also clickable, so both the field and the listener are set here.
    view = Utils.findRequiredView(source, R.id.open_status_iv, "field 'openStatusIv' and method 'onclick'");
    target.openStatusIv = Utils.castView(view, R.id.open_status_iv, "field 'openStatusIv'", ImageView.class);
    openStatusIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // The upload text view is bound in the same way. A click on it reaches onclick like the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_upload_add_good_messages, "field 'tvUploadAddGoodMessages' and method 'onclick'");
    target.tvUploadAddGoodMessages = Utils.castView(view, R.id.tv_upload_add_good_messages, "field 'tvUploadAddGoodMessages'", TextView.class);
    tvUploadAddGoodMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.addGoodsEdCatergrey = Utils.findRequiredViewAsType(source, R.id.add_goods_ed_catergrey, "field 'addGoodsEdCatergrey'", EditText.class);
    // The scan container is clickable, while the text box inside it, bound at the next step, is
    // bound as a field only.
    view = Utils.findRequiredView(source, R.id.add_good_scan_rv, "field 'addGoodScanRv' and method 'onclick'");
    target.addGoodScanRv = Utils.castView(view, R.id.add_good_scan_rv, "field 'addGoodScanRv'", RelativeLayout.class);
    addGoodScanRvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.addGoodScanTv = Utils.findRequiredViewAsType(source, R.id.add_good_scan_tv, "field 'addGoodScanTv'", EditText.class);
    target.shopStatus = Utils.findRequiredViewAsType(source, R.id.shop_status, "field 'shopStatus'", TextView.class);
    target.zhifuAddGoods = Utils.findRequiredViewAsType(source, R.id.zhifu_add_goods, "field 'zhifuAddGoods'", TextView.class);
    target.checkboxZhifuAddGoods = Utils.findRequiredViewAsType(source, R.id.checkbox_zhifu_add_goods, "field 'checkboxZhifuAddGoods'", CheckBox.class);
    target.onlinePayLl = Utils.findRequiredViewAsType(source, R.id.online_pay_ll, "field 'onlinePayLl'", LinearLayout.class);
    // The view is assigned without a cast, so the layout may use any view class for this id.
    target.linePay = Utils.findRequiredView(source, R.id.line_pay, "field 'linePay'");
    target.groupBying = Utils.findRequiredViewAsType(source, R.id.group_bying, "field 'groupBying'", TextView.class);
    target.groupByingEditext = Utils.findRequiredViewAsType(source, R.id.group_bying_editext, "field 'groupByingEditext'", EditText.class);
    target.groupByingTime = Utils.findRequiredViewAsType(source, R.id.group_bying_time, "field 'groupByingTime'", TextView.class);
    target.groupByingCheckbox = Utils.findRequiredViewAsType(source, R.id.group_bying_checkbox, "field 'groupByingCheckbox'", CheckBox.class);
    // The time row is the last clickable view. Its reference is stored so that unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.rr_time, "field 'rrTime' and method 'onclick'");
    target.rrTime = Utils.castView(view, R.id.rr_time, "field 'rrTime'", RelativeLayout.class);
    rrTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.groupByingNumber = Utils.findRequiredViewAsType(source, R.id.group_bying_number, "field 'groupByingNumber'", TextView.class);
    target.groupRrNumber = Utils.findRequiredViewAsType(source, R.id.group_rr_number, "field 'groupRrNumber'", RelativeLayout.class);
    // Like linePay, the two divider views are bound as plain views with no type check.
    target.groupRrNumberLine = Utils.findRequiredView(source, R.id.group_rr_number_line, "field 'groupRrNumberLine'");
    target.groupByingData = Utils.findRequiredViewAsType(source, R.id.group_bying_data, "field 'groupByingData'", TextView.class);
    target.rrTimeLine = Utils.findRequiredView(source, R.id.rr_time_line, "field 'rrTimeLine'");
    target.teJiaText = Utils.findRequiredViewAsType(source, R.id.te_jia_text, "field 'teJiaText'", TextView.class);
    target.teJiaEditext = Utils.findRequiredViewAsType(source, R.id.te_jia_editext, "field 'teJiaEditext'", EditText.class);
    target.teJiaContent = Utils.findRequiredViewAsType(source, R.id.te_jia_content, "field 'teJiaContent'", CheckBox.class);
    // The constructor ends after the last field. Nothing here reads the views' contents, so data
    // loading is left to the activity.
    target.groupByingEditextPrice = Utils.findRequiredViewAsType(source, R.id.group_bying_editext_price, "field 'groupByingEditextPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is cleared, so the activity holds no views after
    // unbinding.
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

    // Each of the seven stored views has its listener removed before its reference is dropped,
    // which breaks the link from the view back to the activity.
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

    // The target is cleared last, and that is what the null check at the top of unbind relies on.
    this.target = null;
  }
}
