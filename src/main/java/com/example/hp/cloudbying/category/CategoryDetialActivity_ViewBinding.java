/*
 * Binds CategoryDetialActivity's annotated view fields to views found in a source view, and wires
 * three of those views' clicks to the activity's onclick. The constructor looks up each id, checks
 * its type and assigns the field, throwing if a required view is missing or of the wrong type.
 * unbind reverses all of it. Each instance serves one target and can be unbound once; a second
 * unbind throws IllegalStateException.
 */
package com.example.hp.cloudbying.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;

public class CategoryDetialActivity_ViewBinding<T extends CategoryDetialActivity> implements Unbinder {
    /**
     * The activity receiving the bindings. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * These three fields keep the views that were given click listeners, so unbind can detach
     * those listeners after the target's fields are cleared.
     */
    private View view2131231380;

    private View view2131231347;

    private View view2131231067;

    @UiThread
    public CategoryDetialActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the lookup or type
        // check fails.
        target.rbSaleCategoryDetial = Utils.findRequiredViewAsType(source, R.id.rb_sale_category_detial, "field 'rbSaleCategoryDetial'", RadioButton.class);
        target.rbPriceCategoryDetial = Utils.findRequiredViewAsType(source, R.id.rb_price_category_detial, "field 'rbPriceCategoryDetial'", RadioButton.class);
        target.rgHomeBottom = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom, "field 'rgHomeBottom'", RadioGroup.class);
        target.viewPagerCategoryDetial = Utils.findRequiredViewAsType(source, R.id.view_pager_category_detial, "field 'viewPagerCategoryDetial'", ViewPager.class);
        target.viewSaleLine = Utils.findRequiredView(source, R.id.view_sale_line, "field 'viewSaleLine'");
        target.viewPriceLine = Utils.findRequiredView(source, R.id.view_price_line, "field 'viewPriceLine'");
        target.ivPriceOrderCategory = Utils.findRequiredViewAsType(source, R.id.iv_price_order_category, "field 'ivPriceOrderCategory'", ImageView.class);
        // For click targets the view is found first and then cast to the field type, so one lookup
        // serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_price_order_category_ll_click, "field 'ivPriceOrderCategoryLlClick' and method 'onclick'");
        target.ivPriceOrderCategoryLlClick = Utils.castView(view, R.id.iv_price_order_category_ll_click, "field 'ivPriceOrderCategoryLlClick'", LinearLayout.class);
        view2131231380 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run its posted
        // reset, then forwards to onclick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_back_detial_goods, "field 'ivBackBackDetialGoods' and method 'onclick'");
        target.ivBackBackDetialGoods = Utils.castView(view, R.id.iv_back_back_detial_goods, "field 'ivBackBackDetialGoods'", ImageView.class);
        view2131231347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tvTitleKeywordCategroy = Utils.findRequiredViewAsType(source, R.id.tv_title_keyword_categroy, "field 'tvTitleKeywordCategroy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detial_goods_right_top_intent_category, "field 'detialGoodsRightTopIntentCategory' and method 'onclick'");
        target.detialGoodsRightTopIntentCategory = Utils.castView(view, R.id.detial_goods_right_top_intent_category, "field 'detialGoodsRightTopIntentCategory'", ImageView.class);
        view2131231067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tiittiititittiititiCategroy = Utils.findRequiredViewAsType(source, R.id.tiittiititittiititi_categroy, "field 'tiittiititittiititiCategroy'", RelativeLayout.class);
        target.tvAddNumberRight1122 = Utils.findRequiredViewAsType(source, R.id.tv_add_number_right1122, "field 'tvAddNumberRight1122'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the activity no longer references its views after unbinding.
        target.rbSaleCategoryDetial = null;
        target.rbPriceCategoryDetial = null;
        target.rgHomeBottom = null;
        target.viewPagerCategoryDetial = null;
        target.viewSaleLine = null;
        target.viewPriceLine = null;
        target.ivPriceOrderCategory = null;
        target.ivPriceOrderCategoryLlClick = null;
        target.ivBackBackDetialGoods = null;
        target.tvTitleKeywordCategroy = null;
        target.detialGoodsRightTopIntentCategory = null;
        target.tiittiititittiititiCategroy = null;
        target.tvAddNumberRight1122 = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which capture
        // target.
        view2131231380.setOnClickListener(null);
        view2131231380 = null;
        view2131231347.setOnClickListener(null);
        view2131231347 = null;
        view2131231067.setOnClickListener(null);
        view2131231067 = null;

        // Clearing target marks this binding as used up.
        this.target = null;
    }
}
