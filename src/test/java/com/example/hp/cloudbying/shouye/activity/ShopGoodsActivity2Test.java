/*
 * Checks the supplier shop screen for distributor 21. It shows the name, address, coupons and
 * categories and pages its goods list by swiping up. Picking a category filters the goods, and a
 * quick-add button puts one item in the cart. The bottom follow button records the distributor,
 * and the coupon popup hands out coupon 22. The search box leads to the goods search screen.
 */
package com.example.hp.cloudbying.shouye.activity;

import static com.example.hp.cloudbying.Rows.popup;
import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

public class ShopGoodsActivity2Test extends AppTest {
    @Test
    public void supplierShopShowsItsInfoCouponsCategoriesAndGoods() {
        loginAs("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopGoodsActivity2.class).putExtra("distributorId", "21");
        ShopGoodsActivity2 a = Robolectric.buildActivity(ShopGoodsActivity2.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView goods = a.findViewById(R.id.rv_goods_liebiao);
        // The first page holds six goods.
        idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6);
        assertEquals("济南酒水批发部", text(root, R.id.ev_context_shop_goods_search));
        assertEquals("地址：济南市历下区泉城路88号", text(root, R.id.shop_detial_disturbution_address_zxf));
        assertEquals("满500减20", text(root, R.id.tv_id_2_shop));

        // The last loaded row is fetched before the swipe begins.
        row(goods, 5);
        long t = SystemClock.uptimeMillis();
        // Four touch events 100 ms apart: down at y 300, moves to 240 and 180, up at 120, which
        // makes an upward swipe of 180 px that asks for the next page.
        for (int i = 0; i < 4; i++) {
            goods.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, 300 - i * 60, 0));
        }
        // One second of looper time lets the load-more step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> goods.getAdapter().getItemCount() == 7);

        RecyclerView cates = a.findViewById(R.id.list_dingdan_daifu_hengxiang_white);
        assertEquals("饮用水", text(row(cates, 2), R.id.shop_brand_categroy_first));
        row(cates, 2).findViewById(R.id.shop_brand_categroy_first).performClick();
        // Category 饮用水 narrows the list to two items, with row 1 holding goods 211.
        idleUntil(() -> goods.getAdapter().getItemCount() == 2);
        assertEquals("可口可乐 330ml*24听", text(row(goods, 1), R.id.tv_goods_name_no_data));
        row(goods, 1).findViewById(R.id.tv_mouth_shou_no_data).performClick();
        idleUntil(() -> "15".equals(text(root, R.id.tv_add_number_right1221)));
        // One quick-add tap gives a cart row of 1 and a header count of 15.
        assertEquals("1", Store.str(server.store.find("cart", "goodsId", "211").get("number")));

        a.findViewById(R.id.shop_goods_ll_bottom_concern_bottom).performClick();
        idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Following the shop writes a favourite of kind "distributor" under shop 4.
        assertTrue(server.store.table("favourites").stream().anyMatch(f -> "4".equals(f.get("shopId")) && "distributor".equals(f.get("kind"))));
        a.findViewById(R.id.dianpu_xiangqing_er_lhw).performClick();
        // Row 2 of this shop's coupon popup is coupon 22.
        row((RecyclerView) popup(R.id.company_title_xr), 2).findViewById(R.id.capture_recived).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store.find("shop_coupons", "couponId", "22"));
        a.findViewById(R.id.sousuo_kuang_img).performClick();
        assertEquals(SelectGoodsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        idle();
    }
}
