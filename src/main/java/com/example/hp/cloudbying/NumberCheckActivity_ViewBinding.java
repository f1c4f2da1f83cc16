/*
 * Wires NumberCheckActivity's layout to its fields. The constructor looks up each view by id under
 * source and stores it in the target's field. For the clickable views it also keeps its own
 * reference and attaches one shared listener that calls target.onclick. Four title views are
 * looked up only, while twenty-six are stored and made clickable. unbind undoes this in two
 * passes, first clearing the target's fields and then detaching the listener from each kept view,
 * and drops target last.
 */
package com.example.hp.cloudbying;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

/**
 * Binds NumberCheckActivity's views and routes the clicks of its @OnClick ids to target.onclick.
 * unbind() may run only once; a second call throws IllegalStateException.
 */
public class NumberCheckActivity_ViewBinding<T extends NumberCheckActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * The binding's own reference to each clickable view, so unbind can detach the listener from
   * exactly the views it wired, even after the target's fields have been nulled or reassigned.
   */
  private View viewShehuiFanhuiXiugai;
  private View viewScanPng;
  private View viewScanCancel;
  private View viewButton1;
  private View viewButton2;
  private View viewButton3;
  private View viewButton4;
  private View viewButton5;
  private View viewButton6;
  private View viewCancelGoods0;
  private View viewCancelGoods1;
  private View viewCancelGoods2;
  private View viewCancelGoods3;
  private View viewCancelGoods4;
  private View viewCancelGoods5;
  private View viewCancelGoods6;
  private View viewCancelGoods7;
  private View viewCancelGoods8;
  private View viewCancelGoods9;
  private View viewCancelGoodsA;
  private View viewCancelGoodsB;
  private View viewCancelGoodsC;
  private View viewCancelGoodsD;
  private View viewCancelGoodsE;
  private View viewCancelGoodsF;
  private View viewCancelGoodsTvContent;

  /**
   * Must run on the main thread. Every id below must exist under source, or the lookup throws
   * IllegalStateException naming the field given in the description string.
   */
  @UiThread
  public NumberCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; it holds only the view currently being bound.
    View view;
    // One listener serves every key: each click goes to target.onclick with the view clicked.
    View.OnClickListener click = new DebouncingOnClickListener() {
      // ButterKnife's DebouncingOnClickListener lets one click through and ignores further clicks
      // until it re-enables itself on a later pass of the main loop. That state is shared by all
      // such listeners, so two fast taps on different keys give only one onclick.
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter captured here, so a click would still reach
        // it after this.target is nulled; that is why unbind also removes this listener from every
        // view.
        target.onclick(p0);
      }
    };
    // The four title views are required but get no listener; findRequiredViewAsType finds and
    // casts in one call and throws if the view is missing or of another class.
    target.shehuiBiaoti = Utils.findRequiredViewAsType(source, R.id.shehui_biaoti, "field 'shehuiBiaoti'", TextView.class);
    target.shehuiYoushangjiao = Utils.findRequiredViewAsType(source, R.id.shehui_youshangjiao, "field 'shehuiYoushangjiao'", TextView.class);
    target.shehuiFenxiang = Utils.findRequiredViewAsType(source, R.id.shehui_fenxiang, "field 'shehuiFenxiang'", ImageView.class);
    target.shehuiTitleTopBg = Utils.findRequiredViewAsType(source, R.id.shehui_title_top_bg, "field 'shehuiTitleTopBg'", RelativeLayout.class);
    // Each clickable view goes through four steps: find it (throws if absent), cast it to the
    // field's type (throws on a mismatch), keep it for unbind, and attach the shared listener. The
    // description names both the field and the method, so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai' and method 'onclick'");
    target.shehuiFanhuiXiugai = Utils.castView(view, R.id.shehui_fanhui_xiugai, "field 'shehuiFanhuiXiugai'", RelativeLayout.class);
    viewShehuiFanhuiXiugai = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.scan_png, "field 'scanPng' and method 'onclick'");
    target.scanPng = Utils.castView(view, R.id.scan_png, "field 'scanPng'", ImageView.class);
    viewScanPng = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.scan_cancel, "field 'scanCancel' and method 'onclick'");
    target.scanCancel = Utils.castView(view, R.id.scan_cancel, "field 'scanCancel'", TextView.class);
    viewScanCancel = view;
    view.setOnClickListener(click);
    // button1 to button6 are Buttons; all six send clicks to the same onclick, which tells them
    // apart by the view it is given.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onclick'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", Button.class);
    viewButton1 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onclick'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    viewButton2 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.button3, "field 'button3' and method 'onclick'");
    target.button3 = Utils.castView(view, R.id.button3, "field 'button3'", Button.class);
    viewButton3 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.button4, "field 'button4' and method 'onclick'");
    target.button4 = Utils.castView(view, R.id.button4, "field 'button4'", Button.class);
    viewButton4 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.button5, "field 'button5' and method 'onclick'");
    target.button5 = Utils.castView(view, R.id.button5, "field 'button5'", Button.class);
    viewButton5 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.button6, "field 'button6' and method 'onclick'");
    target.button6 = Utils.castView(view, R.id.button6, "field 'button6'", Button.class);
    viewButton6 = view;
    view.setOnClickListener(click);
    // cancelGoods0 to cancelGoods9 and cancelGoodsA to cancelGoodsF are sixteen ImageViews bound
    // the same way, with ids running from cancel_goods_0 to cancel_goods_f.
    view = Utils.findRequiredView(source, R.id.cancel_goods_0, "field 'cancelGoods0' and method 'onclick'");
    target.cancelGoods0 = Utils.castView(view, R.id.cancel_goods_0, "field 'cancelGoods0'", ImageView.class);
    viewCancelGoods0 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_1, "field 'cancelGoods1' and method 'onclick'");
    target.cancelGoods1 = Utils.castView(view, R.id.cancel_goods_1, "field 'cancelGoods1'", ImageView.class);
    viewCancelGoods1 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_2, "field 'cancelGoods2' and method 'onclick'");
    target.cancelGoods2 = Utils.castView(view, R.id.cancel_goods_2, "field 'cancelGoods2'", ImageView.class);
    viewCancelGoods2 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_3, "field 'cancelGoods3' and method 'onclick'");
    target.cancelGoods3 = Utils.castView(view, R.id.cancel_goods_3, "field 'cancelGoods3'", ImageView.class);
    viewCancelGoods3 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_4, "field 'cancelGoods4' and method 'onclick'");
    target.cancelGoods4 = Utils.castView(view, R.id.cancel_goods_4, "field 'cancelGoods4'", ImageView.class);
    viewCancelGoods4 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_5, "field 'cancelGoods5' and method 'onclick'");
    target.cancelGoods5 = Utils.castView(view, R.id.cancel_goods_5, "field 'cancelGoods5'", ImageView.class);
    viewCancelGoods5 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_6, "field 'cancelGoods6' and method 'onclick'");
    target.cancelGoods6 = Utils.castView(view, R.id.cancel_goods_6, "field 'cancelGoods6'", ImageView.class);
    viewCancelGoods6 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_7, "field 'cancelGoods7' and method 'onclick'");
    target.cancelGoods7 = Utils.castView(view, R.id.cancel_goods_7, "field 'cancelGoods7'", ImageView.class);
    viewCancelGoods7 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_8, "field 'cancelGoods8' and method 'onclick'");
    target.cancelGoods8 = Utils.castView(view, R.id.cancel_goods_8, "field 'cancelGoods8'", ImageView.class);
    viewCancelGoods8 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_9, "field 'cancelGoods9' and method 'onclick'");
    target.cancelGoods9 = Utils.castView(view, R.id.cancel_goods_9, "field 'cancelGoods9'", ImageView.class);
    viewCancelGoods9 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_a, "field 'cancelGoodsA' and method 'onclick'");
    target.cancelGoodsA = Utils.castView(view, R.id.cancel_goods_a, "field 'cancelGoodsA'", ImageView.class);
    viewCancelGoodsA = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_b, "field 'cancelGoodsB' and method 'onclick'");
    target.cancelGoodsB = Utils.castView(view, R.id.cancel_goods_b, "field 'cancelGoodsB'", ImageView.class);
    viewCancelGoodsB = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_c, "field 'cancelGoodsC' and method 'onclick'");
    target.cancelGoodsC = Utils.castView(view, R.id.cancel_goods_c, "field 'cancelGoodsC'", ImageView.class);
    viewCancelGoodsC = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_d, "field 'cancelGoodsD' and method 'onclick'");
    target.cancelGoodsD = Utils.castView(view, R.id.cancel_goods_d, "field 'cancelGoodsD'", ImageView.class);
    viewCancelGoodsD = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_e, "field 'cancelGoodsE' and method 'onclick'");
    target.cancelGoodsE = Utils.castView(view, R.id.cancel_goods_e, "field 'cancelGoodsE'", ImageView.class);
    viewCancelGoodsE = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cancel_goods_f, "field 'cancelGoodsF' and method 'onclick'");
    target.cancelGoodsF = Utils.castView(view, R.id.cancel_goods_f, "field 'cancelGoodsF'", ImageView.class);
    viewCancelGoodsF = view;
    view.setOnClickListener(click);
    // The last clickable view is a TextView, and its clicks go to onclick like the others.
    view = Utils.findRequiredView(source, R.id.cancel_goods_tv_content, "field 'cancelGoodsTvContent' and method 'onclick'");
    target.cancelGoodsTvContent = Utils.castView(view, R.id.cancel_goods_tv_content, "field 'cancelGoodsTvContent'", TextView.class);
    viewCancelGoodsTvContent = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read once into a local so the null check and the nulling below use the same value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Pass one nulls all thirty target fields, four title views and twenty-six clickable ones, so
    // the activity stops holding the views.
    target.shehuiFanhuiXiugai = null;
    target.shehuiBiaoti = null;
    target.shehuiYoushangjiao = null;
    target.shehuiFenxiang = null;
    target.shehuiTitleTopBg = null;
    target.scanPng = null;
    target.scanCancel = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.cancelGoods0 = null;
    target.cancelGoods1 = null;
    target.cancelGoods2 = null;
    target.cancelGoods3 = null;
    target.cancelGoods4 = null;
    target.cancelGoods5 = null;
    target.cancelGoods6 = null;
    target.cancelGoods7 = null;
    target.cancelGoods8 = null;
    target.cancelGoods9 = null;
    target.cancelGoodsA = null;
    target.cancelGoodsB = null;
    target.cancelGoodsC = null;
    target.cancelGoodsD = null;
    target.cancelGoodsE = null;
    target.cancelGoodsF = null;
    target.cancelGoodsTvContent = null;

    // Pass two detaches the listener from each kept view and drops the binding's reference. None
    // of these fields is null here, because a constructor that returns has set all twenty-six.
    viewShehuiFanhuiXiugai.setOnClickListener(null);
    viewShehuiFanhuiXiugai = null;
    viewScanPng.setOnClickListener(null);
    viewScanPng = null;
    viewScanCancel.setOnClickListener(null);
    viewScanCancel = null;
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
    viewButton4.setOnClickListener(null);
    viewButton4 = null;
    viewButton5.setOnClickListener(null);
    viewButton5 = null;
    viewButton6.setOnClickListener(null);
    viewButton6 = null;
    viewCancelGoods0.setOnClickListener(null);
    viewCancelGoods0 = null;
    viewCancelGoods1.setOnClickListener(null);
    viewCancelGoods1 = null;
    viewCancelGoods2.setOnClickListener(null);
    viewCancelGoods2 = null;
    viewCancelGoods3.setOnClickListener(null);
    viewCancelGoods3 = null;
    viewCancelGoods4.setOnClickListener(null);
    viewCancelGoods4 = null;
    viewCancelGoods5.setOnClickListener(null);
    viewCancelGoods5 = null;
    viewCancelGoods6.setOnClickListener(null);
    viewCancelGoods6 = null;
    viewCancelGoods7.setOnClickListener(null);
    viewCancelGoods7 = null;
    viewCancelGoods8.setOnClickListener(null);
    viewCancelGoods8 = null;
    viewCancelGoods9.setOnClickListener(null);
    viewCancelGoods9 = null;
    viewCancelGoodsA.setOnClickListener(null);
    viewCancelGoodsA = null;
    viewCancelGoodsB.setOnClickListener(null);
    viewCancelGoodsB = null;
    viewCancelGoodsC.setOnClickListener(null);
    viewCancelGoodsC = null;
    viewCancelGoodsD.setOnClickListener(null);
    viewCancelGoodsD = null;
    viewCancelGoodsE.setOnClickListener(null);
    viewCancelGoodsE = null;
    viewCancelGoodsF.setOnClickListener(null);
    viewCancelGoodsF = null;
    viewCancelGoodsTvContent.setOnClickListener(null);
    viewCancelGoodsTvContent = null;

    // Cleared last, which is what makes a second unbind fail the null check; if a step above
    // throws, target stays set.
    this.target = null;
  }
}
