/*
 * Butter Knife binding for NewCategoryFragment: the constructor finds the five annotated views in
 * the inflated layout and stores them in the fragment's fields, and unbind sets them back to null.
 * The fragment gets this object from ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView, after which its null checks skip late network replies.
 */
package com.example.hp.cloudbying.category.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NewCategoryFragment_ViewBinding<T extends NewCategoryFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NewCategoryFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or the view has
        // another class, so a layout change fails at bind time.
        target.firstBigOneXrv = Utils.findRequiredViewAsType(source, R.id.first_big_one_xrv, "field 'firstBigOneXrv'", XRecyclerView.class);
        target.shouyeFenleiZou = Utils.findRequiredViewAsType(source, R.id.shouye_fenlei_zou, "field 'shouyeFenleiZou'", RelativeLayout.class);
        target.iconImgCategoryBrand = Utils.findRequiredViewAsType(source, R.id.icon_img_category_brand, "field 'iconImgCategoryBrand'", ImageView.class);
        target.shouyeFeileiTupianXianshi = Utils.findRequiredViewAsType(source, R.id.shouye_feilei_tupian_xianshi, "field 'shouyeFeileiTupianXianshi'", RelativeLayout.class);
        target.secondBigTwoRv = Utils.findRequiredViewAsType(source, R.id.second_big_two_rv, "field 'secondBigTwoRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected with an exception rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.firstBigOneXrv = null;
        target.shouyeFenleiZou = null;
        target.iconImgCategoryBrand = null;
        target.shouyeFeileiTupianXianshi = null;
        target.secondBigTwoRv = null;

        this.target = null;
    }
}
