/*
 * Binds the shop goods screen's views from a layout to fields of a ShopGoodsActivity2 and routes
 * clicks from seven of them to its onclick method. The constructor finds each view in source by
 * resource id, casts it to the declared class and assigns it to the target. For the clickable
 * views it also sets a debounced listener and keeps the view in one of this object's own fields.
 * unbind first nulls the target's fields, then uses those kept views to remove their listeners,
 * then forgets the target. Construction happens on the UI thread, and unbind must be called only
 * once.
 */
package com.example.hp.cloudbying.shouye.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.jude.rollviewpager.RollPagerView;

public class ShopGoodsActivity2_ViewBinding<T extends ShopGoodsActivity2> implements Unbinder {
    /**
     * The activity being bound; it stays set until unbind and is null afterwards.
     */
    protected T target;
 
    /**
     * Each field below stores a view that had a listener attached, so unbind can remove the
     * listener after the target's own field has been nulled.
     */
    private View ivBackBackDetialGoodsShopView;   //返回
    private View sousuoKuangImgView;   // 搜索图标
    private View dianpuXiangqingErLhwView;   //门店信息位置
    private View shareShopGoodsTvDetialBottomView;  //分享(底部)
    private View shopGoodsLlBottomConcernBottomView; // 关注店铺(底部)
    private View telUsShopGoodsBottomView;   //联系我们(底部)
    private View llIntentAddCarIvShopGoodsRightTopView; //右上角,购物车入口

    @UiThread
    public ShopGoodsActivity2_ViewBinding(final T target, View source) {
        this.target = target;
        
        // Reused for every clickable view: it is looked up once, cast into the target's field,
        // stored here and given a listener.
        View view;  
        //返回
        view = Utils.findRequiredView(source, R.id.iv_back_back_detial_goods_shop, "field 'ivBackBackDetialGoodsShop' and method 'onclick'");
        // The back control is bound as a LinearLayout, so the layout must hold a LinearLayout or a
        // subclass under this id, or the cast throws.
        target.ivBackBackDetialGoodsShop = Utils.castView(view, R.id.iv_back_back_detial_goods_shop, "field 'ivBackBackDetialGoodsShop'", LinearLayout.class);
        ivBackBackDetialGoodsShopView = view;  
        // Every listener in this class passes the clicked view to the same target.onclick, which
        // must tell the controls apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The search text is bound as a TextView with no listener here, so clicks on the search
        // area reach onclick only through the search icon below.
        target.evContextShopGoodsSearch = Utils.findRequiredViewAsType(source, R.id.ev_context_shop_goods_search, "field 'evContextShopGoodsSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sousuo_kuang_img, "field 'sousuoKuangImg' and method 'onclick'");
        target.sousuoKuangImg = Utils.castView(view, R.id.sousuo_kuang_img, "field 'sousuoKuangImg'", ImageView.class);
        sousuoKuangImgView = view;   
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.shopRvGood = Utils.findRequiredViewAsType(source, R.id.shop_rv_good, "field 'shopRvGood'", RelativeLayout.class);
        // Required lookups throw when the id is missing or the type does not match, so the
        // constructor stops at that point and leaves the fields before it assigned.
        target.shopGoodsRollPagerView = Utils.findRequiredViewAsType(source, R.id.shop_goods_roll_pager_view, "field 'shopGoodsRollPagerView'", RollPagerView.class);
        target.shopDetialDisturbutionAddressZxf = Utils.findRequiredViewAsType(source, R.id.shop_detial_disturbution_address_zxf, "field 'shopDetialDisturbutionAddressZxf'", TextView.class);
        target.dianpuXiangqingYiZxf = Utils.findRequiredViewAsType(source, R.id.dianpu_xiangqing_yi_zxf, "field 'dianpuXiangqingYiZxf'", RelativeLayout.class);
        target.recivedCaptureTvShopGoods = Utils.findRequiredViewAsType(source, R.id.recived_capture_tv_shop_goods, "field 'recivedCaptureTvShopGoods'", TextView.class);
        // The store information position control is clickable, while the related view bound just
        // above it only fills a field.
        view = Utils.findRequiredView(source, R.id.dianpu_xiangqing_er_lhw, "field 'dianpuXiangqingErLhw' and method 'onclick'");
        target.dianpuXiangqingErLhw = Utils.castView(view, R.id.dianpu_xiangqing_er_lhw, "field 'dianpuXiangqingErLhw'", RelativeLayout.class);
        dianpuXiangqingErLhwView = view;   
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Plain field bindings like this one need no kept view, because no listener on them has to
        // be removed later.
        target.rvGoodsLiebiao = Utils.findRequiredViewAsType(source, R.id.rv_goods_liebiao, "field 'rvGoodsLiebiao'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.share_shop_goods_tv_detial_bottom, "field 'shareShopGoodsTvDetialBottom' and method 'onclick'");
        target.shareShopGoodsTvDetialBottom = Utils.castView(view, R.id.share_shop_goods_tv_detial_bottom, "field 'shareShopGoodsTvDetialBottom'", TextView.class);
        shareShopGoodsTvDetialBottomView = view;   
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The bottom image gets no listener of its own; only the follow shop container that holds
        // the following binding receives clicks.
        target.ivDetialGoodsShopBottom = Utils.findRequiredViewAsType(source, R.id.iv_detial_goods_shop_bottom, "field 'ivDetialGoodsShopBottom'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.shop_goods_ll_bottom_concern_bottom, "field 'shopGoodsLlBottomConcernBottom' and method 'onclick'");
        target.shopGoodsLlBottomConcernBottom = Utils.castView(view, R.id.shop_goods_ll_bottom_concern_bottom, "field 'shopGoodsLlBottomConcernBottom'", LinearLayout.class);
        shopGoodsLlBottomConcernBottomView = view;   
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tel_us_shop_goods_bottom, "field 'telUsShopGoodsBottom' and method 'onclick'");
        target.telUsShopGoodsBottom = Utils.castView(view, R.id.tel_us_shop_goods_bottom, "field 'telUsShopGoodsBottom'", TextView.class);
        telUsShopGoodsBottomView = view;    
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        
        // The field name drops the white suffix that the resource id carries, so renaming either
        // one means editing the id and the error text here together.
        target.listDingdanDaifuHengxiang = Utils.findRequiredViewAsType(source, R.id.list_dingdan_daifu_hengxiang_white, "field 'listDingdanDaifuHengxiang'", RecyclerView.class);
        // The pull to refresh container comes from the v4 support library, matching the import
        // above.
        target.topMoveSflMore = Utils.findRequiredViewAsType(source, R.id.topMove_sfl_more, "field 'topMoveSflMore'", SwipeRefreshLayout.class);
        // The four id and text pairs below are looked up one by one; llId4Shop comes before
        // tvId4Shop, and the order has no effect because each lookup is independent.
        target.tvAddNumberRight1221 = Utils.findRequiredViewAsType(source, R.id.tv_add_number_right1221, "field 'tvAddNumberRight1221'", TextView.class);
        target.tvId1Shop = Utils.findRequiredViewAsType(source, R.id.tv_id_1_shop, "field 'tvId1Shop'", TextView.class);
        target.llId1Shop = Utils.findRequiredViewAsType(source, R.id.ll_id_1_shop, "field 'llId1Shop'", LinearLayout.class);
        target.tvId2Shop = Utils.findRequiredViewAsType(source, R.id.tv_id_2_shop, "field 'tvId2Shop'", TextView.class);
        target.llId2Shop = Utils.findRequiredViewAsType(source, R.id.ll_id_2_shop, "field 'llId2Shop'", LinearLayout.class);
        target.tvId3Shop = Utils.findRequiredViewAsType(source, R.id.tv_id_3_shop, "field 'tvId3Shop'", TextView.class);
        target.llId3Shop = Utils.findRequiredViewAsType(source, R.id.ll_id_3_shop, "field 'llId3Shop'", LinearLayout.class);
        target.llId4Shop = Utils.findRequiredViewAsType(source, R.id.ll_id_4_shop, "field 'llId4Shop'", LinearLayout.class);
        target.tvId4Shop = Utils.findRequiredViewAsType(source, R.id.tv_id_4_shop, "field 'tvId4Shop'", TextView.class);
        // Shopping cart entry at the top right, the last of the seven clickable views.
        view = Utils.findRequiredView(source, R.id.ll_intent_add_car_iv_shop_goods_right_top, "field 'llIntentAddCarIvShopGoodsRightTop' and method 'onclick'");
        target.llIntentAddCarIvShopGoodsRightTop = Utils.castView(view, R.id.ll_intent_add_car_iv_shop_goods_right_top, "field 'llIntentAddCarIvShopGoodsRightTop'", LinearLayout.class);
        llIntentAddCarIvShopGoodsRightTopView = view;

        // Same debounced forwarding as the other clickable views, so a quick double tap on the
        // cart entry calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Rejects a second call, since the fields and kept views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each target field lets the views be freed if the activity outlives this binding.
        target.ivBackBackDetialGoodsShop = null;
        target.evContextShopGoodsSearch = null;
        target.sousuoKuangImg = null;
        target.shopRvGood = null;
        target.shopGoodsRollPagerView = null;
        target.shopDetialDisturbutionAddressZxf = null;
        target.dianpuXiangqingYiZxf = null;
        target.recivedCaptureTvShopGoods = null;
        target.dianpuXiangqingErLhw = null;
        target.rvGoodsLiebiao = null;
        target.shareShopGoodsTvDetialBottom = null;
        target.ivDetialGoodsShopBottom = null;
        target.shopGoodsLlBottomConcernBottom = null;
        target.telUsShopGoodsBottom = null;
        target.listDingdanDaifuHengxiang = null;
        target.topMoveSflMore = null;
        target.tvAddNumberRight1221 = null;
        target.tvId1Shop = null;
        target.llId1Shop = null;
        target.tvId2Shop = null;
        target.llId2Shop = null;
        target.tvId3Shop = null;
        target.llId3Shop = null;
        target.llId4Shop = null;
        target.tvId4Shop = null;
        target.llIntentAddCarIvShopGoodsRightTop = null;

        // Removing each listener drops that view's reference to the activity through the captured
        // target; the order of the seven does not matter.
        ivBackBackDetialGoodsShopView.setOnClickListener(null);
        ivBackBackDetialGoodsShopView = null;
        sousuoKuangImgView.setOnClickListener(null);
        sousuoKuangImgView = null;
        dianpuXiangqingErLhwView.setOnClickListener(null);
        dianpuXiangqingErLhwView = null;
        shareShopGoodsTvDetialBottomView.setOnClickListener(null);
        shareShopGoodsTvDetialBottomView = null;
        shopGoodsLlBottomConcernBottomView.setOnClickListener(null);
        shopGoodsLlBottomConcernBottomView = null;
        telUsShopGoodsBottomView.setOnClickListener(null);
        telUsShopGoodsBottomView = null;
        llIntentAddCarIvShopGoodsRightTopView.setOnClickListener(null);
        llIntentAddCarIvShopGoodsRightTopView = null;
        // Set last so that the guard above rejects any later unbind.
        this.target = null;
    }
}
