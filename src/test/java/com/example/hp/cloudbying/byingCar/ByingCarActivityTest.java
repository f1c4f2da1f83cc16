/*
 * Tests the cart screen ByingCarActivity against the server's cart table. openCart logs in, taps
 * the cart tab of MainActivity, builds ByingCarActivity from the intent it starts and waits for
 * rows. lines() lays the window out before each read, at() reaches a row by its flat position,
 * total() joins the price and count labels, and number() reads a line's quantity from the store.
 * Each step clicks and then waits on both the labels and the stored rows.
 */
package com.example.hp.cloudbying.byingCar;

import static com.example.hp.cloudbying.Rows.layout;
import static com.example.hp.cloudbying.Rows.popup;
import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;

public class ByingCarActivityTest extends AppTest {
    /**
     * Set by openCart; every helper below reads through it, so openCart must run first in each
     * test.
     */
    private ByingCarActivity cart;

    /** Opens 进货单 from MainActivity's bar and waits for the lines. */
    private ActivityController<MainActivity> openCart() {
        loginAs("13800000004");
        // granted, the home tab (shown again on the way back from the cart) asks nothing of the system
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        // The controller is returned so that a test can pause and resume MainActivity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.rb_main_bying_car).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ByingCarActivity.class.getName(), next.getComponent().getClassName());
        cart = Robolectric.buildActivity(ByingCarActivity.class, next).setup().get();
        idleUntil(() -> lines().getChildCount() > 0);
        return main;
    }

    private ListView lines() {
        // A ListView makes its child views only during layout, so laying out first keeps the
        // children current after every change.
        layout(cart.getWindow().getDecorView());
        return cart.findViewById(R.id.new_add_goods2);
    }

    /** A view in the row at a flat position of the grouped lines (group, its lines, next group...). */
    private View at(int position, int id) {
        // getChildAt counts only the rows on screen, which match flat positions while the list is
        // unscrolled and fits 800 px.
        return lines().getChildAt(position).findViewById(id);
    }

    private String total() {
        return text(cart.getWindow().getDecorView(), R.id.totel_price_tv) + " " + text(cart.getWindow().getDecorView(), R.id.total_number_tv);
    }

    private String number(String goodsId) {
        return Store.str(server.store.find("cart", "goodsId", goodsId).get("number"));
    }

    @Test
    public void cartGroupsLinesSelectsChangesQuantitiesClaimsChecksOutDeletesAndClears() {
        openCart();
        assertEquals("合计：¥0.00 结算（0)", total());
        assertEquals("济南酒水批发部", text(lines().getChildAt(0), R.id.iv_company_name_tv_bying_car));
        assertEquals("农夫山泉 550ml*24瓶", text(lines().getChildAt(2), R.id.tv_goods_name_recommend_bying_car));
        ListView invalid = cart.findViewById(R.id.new_add_goods_no_useeeeee);
        idleUntil(() -> invalid.getChildCount() == 2);
        assertEquals("海天上等蚝油 700g", text(invalid.getChildAt(1), R.id.tv_goods_name_recommend_bying_car_no_use));

        // Ticking the first shop selects its three items: 292.00 is goods 201 at 2×128 plus the
        // row-2 goods at 1×36. Adding one to row 2 gives 256+72=328 for 4 items, and taking one
        // off goods 201 gives 128+72=200 for 3, with 201 stored as 1.
        at(0, R.id.rvb_company_name_all_select).performClick();
        idleUntil(() -> "合计：292.00 结算（3)".equals(total()));
        at(2, R.id.btnIncrease).performClick();
        idleUntil(() -> "合计：328.00 结算（4)".equals(total()));
        at(1, R.id.btnDecrease).performClick();
        idleUntil(() -> "合计：200.00 结算（3)".equals(total()));
        assertEquals("1", number("201"));

        // Tapping the amount opens the ladder-price popup. popup() searches the windows again on
        // each call, so every lookup finds the popup's current window; one decrease and then close
        // stores 9 for goods 206.
        at(4, R.id.etAmount).performClick();
        idleUntil(() -> "≥10桶".equals(text(popup(R.id.ladder_xiang_number2_detial).getRootView(), R.id.ladder_xiang_number2_detial)));
        assertEquals("¥68.00", text(popup(R.id.ladder_price_xiang1_detial).getRootView(), R.id.ladder_price_xiang1_detial));
        popup(R.id.btnDecrease).performClick();
        popup(R.id.tv_click_shut_up_detial).performClick();
        idleUntil(() -> "9".equals(number("206")));

        at(0, R.id.recived_tv_click).performClick();
        // The coupon list is an XRecyclerView, whose rows start at 1, so row 1 is the first
        // coupon; claiming it must add coupon 21 to the store.
        idleUntil(() -> ((RecyclerView) popup(R.id.company_title_xr)).getAdapter().getItemCount() == 3);
        row((RecyclerView) popup(R.id.company_title_xr), 1).findViewById(R.id.capture_recived).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store.find("shop_coupons", "couponId", "21"));
        popup(R.id.tv_click_shut_up).performClick();

        // The count label acts as the checkout button; the order screen's intent and the
        // panduan_laichu cache value are checked before any more cart changes.
        cart.findViewById(R.id.total_number_tv).performClick();
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(Dingdan_tijiaoMainActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("int"));
        assertEquals("0", ACache.get(cart).getAsString("panduan_laichu"));
        idle();

        // Unticking row 2 leaves only goods 201 (1×128). Deleting then removes its stored line and
        // leaves 4 rows.
        at(2, R.id.rvb_company_eveything).performClick();
        idleUntil(() -> "合计：128.00 结算（1)".equals(total()));
        cart.findViewById(R.id.car_add_delete_tv).performClick();
        idleUntil(() -> server.store.find("cart", "goodsId", "201") == null && lines().getChildCount() == 4);
        assertEquals("2", number("203"));
        idle();

        // The bottom checkbox ticks every line, 684.00 for 11 items. Deleting clears every stored
        // line of shop 4 and shows the empty view.
        cart.findViewById(R.id.checkbox_car_fragment).performClick();
        idleUntil(() -> "合计：684.00 结算（11)".equals(total()));
        cart.findViewById(R.id.car_add_delete_tv).performClick();
        idleUntil(() -> cart.findViewById(R.id.txjf_yin_zong).getVisibility() == View.VISIBLE);
        assertNull(server.store.find("cart", "shopId", "4"));
        assertEquals("进货单里空空如也，快去挑选吧", text(cart.getWindow().getDecorView(), R.id.txjf_yin_zi));
        idle();
    }

    @Test
    public void theFirstBackPressOnlyWarns() {
        openCart();
        cart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        cart.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(cart.isFinishing());
    }

    @Test
    public void deleteWithNoLineTickedDeletesNothing() {
        openCart();
        at(1, R.id.rvb_company_eveything).performClick();
        idleUntil(() -> "合计：256.00 结算（2)".equals(total()));
        at(1, R.id.rvb_company_eveything).performClick();
        idleUntil(() -> "合计：0.00 结算（0)".equals(total()));
        cart.findViewById(R.id.car_add_delete_tv).performClick();
        idle();
        assertNotNull(server.store.find("cart", "goodsId", "201"));
    }

    @Test
    public void addingBeyondTheStockKeepsTheStockAndWarns() {
        // Quantity 50 is stored for goods 202 before the cart opens, so row 3's increase asks for
        // more than the stock. The warning appears and the stored 50 is unchanged.
        Map<String, Object> line = new HashMap<>();
        line.put("shopId", "4");
        line.put("goodsId", "202");
        line.put("number", "50");
        line.put("selected", "1");
        server.store.insert("cart", line);
        openCart();
        at(3, R.id.btnIncrease).performClick();
        idleUntil(() -> "商品库存不足！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", number("202"));
    }

    @Test
    public void anotherTabInTheCartShowsThatTabOfMainActivity() {
        ActivityController<MainActivity> main = openCart();
        cart.findViewById(R.id.rb_category_car).performClick();
        assertTrue(cart.isFinishing());
        main.pause().resume();
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_main_category)).isChecked());
        idleUntil(() -> main.get().findViewById(R.id.first_big_one_xrv) != null);
    }

    @Test
    public void goodsOpenedFromTheCartGoesBackToTheCartTab() {
        openCart();
        at(1, R.id.rv_child_backgroud).performClick();
        Intent detail = shadowOf(cart).getNextStartedActivity();
        assertEquals(0, detail.getIntExtra("is_skilol", -1));
        DetialRecommendActivity d = Robolectric.buildActivity(DetialRecommendActivity.class, detail).setup().get();
        idle();
        d.findViewById(R.id.iv_back_back_detial_goods).performClick();
        Intent back = shadowOf(d).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(ByingCarActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        idle();
    }
}
