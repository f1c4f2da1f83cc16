/*
 * Connects NewGroupTiXianActiviy to its layout. The constructor finds each view by id in source
 * and assigns it to the matching field of target. For the eight clickable ids it also installs a
 * listener that forwards to target.onclick. Those eight views are kept in its own fields so that
 * unbind can detach their listeners after clearing every injected field of target. The constructor
 * must run on the UI thread after the layout exists. unbind may run only once, since a second call
 * finds target null and throws.
 */
package com.example.hp.cloudbying.owner.wallet;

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
import com.example.hp.cloudbying.utils.TimerTextView;

/**
 * Generic over T so the same binding also serves a subclass of the activity.
 */
public class NewGroupTiXianActiviy_ViewBinding<T extends NewGroupTiXianActiviy> implements Unbinder {
  /**
   * The instance being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these fields holds a view only so unbind can reach it again; there is one field per id
   * wired to onclick.
   */
  private View txjfFanhuiXiugaiGroupDetialView;

  private View tvTixianAllView;

  private View sureTixianWxView;

  private View sureTixianAliView;

  private View sendYanzhengmaTvTixianWxView;

  private View wxTixianTvView;

  private View zhifuTixianTvView;

  private View sendYanzhengmaTvTixianZhifubaoView;

  @UiThread
  public NewGroupTiXianActiviy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.txjfBackActivityGroupDetial = Utils.findRequiredViewAsType(source, R.id.txjf_back_activity_group_detial, "field 'txjfBackActivityGroupDetial'", ImageView.class);
    // Clickable ids are found first as a plain View and then cast, so the same reference can be
    // stored for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.txjf_fanhui_xiugai_group_detial, "field 'txjfFanhuiXiugaiGroupDetial' and method 'onclick'");
    target.txjfFanhuiXiugaiGroupDetial = Utils.castView(view, R.id.txjf_fanhui_xiugai_group_detial, "field 'txjfFanhuiXiugaiGroupDetial'", RelativeLayout.class);
    txjfFanhuiXiugaiGroupDetialView = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until the main thread
    // posts its re-enable. It then calls doClick, which passes the view on so onclick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.txjfTitileContentGroupDetial = Utils.findRequiredViewAsType(source, R.id.txjf_titile_content_group_detial, "field 'txjfTitileContentGroupDetial'", TextView.class);
    target.txjfShouhsangjiaoImgGroupDetial = Utils.findRequiredViewAsType(source, R.id.txjf_shouhsangjiao_img_group_detial, "field 'txjfShouhsangjiaoImgGroupDetial'", ImageView.class);
    target.txjfYoushangjiaoGroupDetial = Utils.findRequiredViewAsType(source, R.id.txjf_youshangjiao_group_detial, "field 'txjfYoushangjiaoGroupDetial'", TextView.class);
    target.txjfBiaotikuangGroupDetial = Utils.findRequiredViewAsType(source, R.id.txjf_biaotikuang_group_detial, "field 'txjfBiaotikuangGroupDetial'", LinearLayout.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    // The same pattern for the "all" button, whose click copies max into the amount box.
    view = Utils.findRequiredView(source, R.id.tv_tixian_all, "field 'tvTixianAll' and method 'onclick'");
    target.tvTixianAll = Utils.castView(view, R.id.tv_tixian_all, "field 'tvTixianAll'", TextView.class);
    tvTixianAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.zhangXiaoShao = Utils.findRequiredViewAsType(source, R.id.zhang_xiao_shao, "field 'zhangXiaoShao'", EditText.class);
    // Both submit buttons forward to the same onclick and end in the same getSureTiXian.
    view = Utils.findRequiredView(source, R.id.sure_tixian_wx, "field 'sureTixianWx' and method 'onclick'");
    target.sureTixianWx = Utils.castView(view, R.id.sure_tixian_wx, "field 'sureTixianWx'", TextView.class);
    sureTixianWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tixian_ali, "field 'sureTixianAli' and method 'onclick'");
    target.sureTixianAli = Utils.castView(view, R.id.sure_tixian_ali, "field 'sureTixianAli'", TextView.class);
    sureTixianAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The countdown views are bound as TimerTextView, so the cast fails if the layout declares
    // another class at that id.
    view = Utils.findRequiredView(source, R.id.send_yanzhengma_tv_tixian_wx, "field 'sendYanzhengmaTvTixian' and method 'onclick'");
    target.sendYanzhengmaTvTixian = Utils.castView(view, R.id.send_yanzhengma_tv_tixian_wx, "field 'sendYanzhengmaTvTixian'", TimerTextView.class);
    sendYanzhengmaTvTixianWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The two tab headers; clicking them flips wx_or_ali in the activity and swaps the visible
    // form.
    view = Utils.findRequiredView(source, R.id.wx_tixian_tv, "field 'wxTixianTv' and method 'onclick'");
    target.wxTixianTv = Utils.castView(view, R.id.wx_tixian_tv, "field 'wxTixianTv'", TextView.class);
    wxTixianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhifu_tixian_tv, "field 'zhifuTixianTv' and method 'onclick'");
    target.zhifuTixianTv = Utils.castView(view, R.id.zhifu_tixian_tv, "field 'zhifuTixianTv'", TextView.class);
    zhifuTixianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The views from here on have no listener, so no reference to them is kept for unbind.
    target.wxTixianLl = Utils.findRequiredViewAsType(source, R.id.wx_tixian_ll, "field 'wxTixianLl'", LinearLayout.class);
    target.zhifubaoTixianLl = Utils.findRequiredViewAsType(source, R.id.zhifubao_tixian_ll, "field 'zhifubaoTixianLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_yanzhengma_tv_tixian_zhifubao, "field 'sendYanzhengmaTvTixianZhifubao' and method 'onclick'");
    target.sendYanzhengmaTvTixianZhifubao = Utils.castView(view, R.id.send_yanzhengma_tv_tixian_zhifubao, "field 'sendYanzhengmaTvTixianZhifubao'", TimerTextView.class);
    sendYanzhengmaTvTixianZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.wxMoblie = Utils.findRequiredViewAsType(source, R.id.wx_moblie, "field 'wxMoblie'", TextView.class);
    target.zhifubaoMoblie = Utils.findRequiredViewAsType(source, R.id.zhifubao_moblie, "field 'zhifubaoMoblie'", TextView.class);
    target.wxNameEdt = Utils.findRequiredViewAsType(source, R.id.wx_name_edt, "field 'wxNameEdt'", EditText.class);
    target.zhifubaoNameEdt = Utils.findRequiredViewAsType(source, R.id.zhifubao_name_edt, "field 'zhifubaoNameEdt'", EditText.class);
    target.wxYanzhengma = Utils.findRequiredViewAsType(source, R.id.wx_yanzhengma, "field 'wxYanzhengma'", EditText.class);
    target.aliVoucher = Utils.findRequiredViewAsType(source, R.id.ali_voucher, "field 'aliVoucher'", EditText.class);
    target.zhifubaoYanzhengma = Utils.findRequiredViewAsType(source, R.id.zhifubao_yanzhengma, "field 'zhifubaoYanzhengma'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading and then nulling this.target before any other work makes a second call hit this
    // exception instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; any use of them after this
    // throws NullPointerException.
    target.txjfBackActivityGroupDetial = null;
    target.txjfFanhuiXiugaiGroupDetial = null;
    target.txjfTitileContentGroupDetial = null;
    target.txjfShouhsangjiaoImgGroupDetial = null;
    target.txjfYoushangjiaoGroupDetial = null;
    target.txjfBiaotikuangGroupDetial = null;
    target.tvTixian = null;
    target.tvTixianAll = null;
    target.zhangXiaoShao = null;
    target.sureTixianWx = null;
    target.sureTixianAli = null;
    target.sendYanzhengmaTvTixian = null;
    target.wxTixianTv = null;
    target.zhifuTixianTv = null;
    target.wxTixianLl = null;
    target.zhifubaoTixianLl = null;
    target.sendYanzhengmaTvTixianZhifubao = null;
    target.wxMoblie = null;
    target.zhifubaoMoblie = null;
    target.wxNameEdt = null;
    target.zhifubaoNameEdt = null;
    target.wxYanzhengma = null;
    target.aliVoucher = null;
    target.zhifubaoYanzhengma = null;

    // Removing the listeners breaks the path from each view back to target. These fields are
    // non-null here because the constructor either set all of them or threw.
    txjfFanhuiXiugaiGroupDetialView.setOnClickListener(null);
    txjfFanhuiXiugaiGroupDetialView = null;
    tvTixianAllView.setOnClickListener(null);
    tvTixianAllView = null;
    sureTixianWxView.setOnClickListener(null);
    sureTixianWxView = null;
    sureTixianAliView.setOnClickListener(null);
    sureTixianAliView = null;
    sendYanzhengmaTvTixianWxView.setOnClickListener(null);
    sendYanzhengmaTvTixianWxView = null;
    wxTixianTvView.setOnClickListener(null);
    wxTixianTvView = null;
    zhifuTixianTvView.setOnClickListener(null);
    zhifuTixianTvView = null;
    sendYanzhengmaTvTixianZhifubaoView.setOnClickListener(null);
    sendYanzhengmaTvTixianZhifubaoView = null;
  }
}
