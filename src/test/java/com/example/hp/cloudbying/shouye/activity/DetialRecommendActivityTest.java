/*
 * Covers the goods detail screen for normal goods, flash-sale goods and an unknown id, all against
 * the stub server with a logged-in shop. It checks the fields shown, the image viewer, coupon
 * pickup, favourite toggling, the cart and buy popups, and the links to the supplier shop and the
 * community list. Several steps change store tables the later assertions read, so their order
 * matters; for example, the cart quantity is checked before the buy step.
 */
package com.example.hp.cloudbying.shouye.activity;

import static com.example.hp.cloudbying.Rows.layout;
import static com.example.hp.cloudbying.Rows.popup;
import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.shouye.activity.utils.Main2Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class DetialRecommendActivityTest extends AppTest {
    /**
     * Logs in, starts the detail for the given goods with supplier 21 and the flash-sale flag,
     * then waits until the title and the first coupon label are filled in. Tests rely on that wait
     * before they read any field.
     */
    private DetialRecommendActivity open(String goodsId, int isSkill) {
        loginAs("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetialRecommendActivity.class)
                .putExtra("message_title_s", goodsId).putExtra("distributor_id", "21").putExtra("is_skilol", isSkill);
        DetialRecommendActivity a = Robolectric.buildActivity(DetialRecommendActivity.class, intent).setup().get();
        idleUntil(() -> a.findViewById(R.id.title_detial_tv).getVisibility() == View.VISIBLE
                && !text(a.getWindow().getDecorView(), R.id.title_detial_tv).isEmpty() && a.findViewById(R.id.tv_id_1) != null
                && !text(a.getWindow().getDecorView(), R.id.tv_id_1).isEmpty());
        return a;
    }

    @Test
    public void goodsDetailShowsItsPricesAndWorksItsButtons() {
        for (String money : new String[]{"30", "50"}) { // four coupons in all fill the strip
            // The found row is copied into a new LinkedHashMap, so changing money edits only the
            // copy that gets inserted. The strip then ends with the added 30 and 50 coupons.
            Map<String, Object> c = new LinkedHashMap<>(server.store.find("coupons", "id", "21"));
            c.put("money", money);
            server.store.insert("coupons", c);
        }
        DetialRecommendActivity a = open("201", 0);
        View root = a.getWindow().getDecorView();
        // Second ladder tier: ¥120.00 per case for 10 to 29 bottles.
        assertEquals("¥120.00/箱", text(root, R.id.ladder_price_xiang2));
        assertEquals("10-29瓶", text(root, R.id.ladder_xiang_number2));
        assertEquals("【产地】贵州\n\n【规格】500ml\n\n", text(root, R.id.detial_goods_kinds_messgages));
        assertEquals("满100减10", text(root, R.id.tv_id_1));
        assertEquals("满100减50", text(root, R.id.tv_id_4));

        // Layout is forced first, since the pager's children are only reachable after measuring.
        layout(root);
        ViewGroup pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.roll_view_pager_detial_recommend)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets both of the goods' image URLs, not just the tapped one.
        assertEquals(2, viewer.getStringArrayListExtra("imageUrls").size());

        a.findViewById(R.id.lq_detial).performClick();
        // Row 1 of the coupon popup is coupon 21; taking it adds a shop_coupons row.
        row((RecyclerView) popup(R.id.company_title_xr), 1).findViewById(R.id.capture_recived).performClick();
        idleUntil(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.store.find("shop_coupons", "couponId", "21"));

        a.findViewById(R.id.iv_detial_goods).performClick();
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", server.store.find("favourites", "targetId", "201").get("shopId"));
        // A second tap on the same icon removes the favourite again.
        a.findViewById(R.id.iv_detial_goods).performClick();
        idleUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.store.find("favourites", "targetId", "201"));

        a.findViewById(R.id.add_bying_car_detial).performClick();
        // Two increases and a confirm leave the cart row for 201 at 5 and the header count at 17.
        popup(R.id.btnIncrease).performClick();
        popup(R.id.btnIncrease).performClick();
        popup(R.id.tv_click_shut_up_detial).performClick();
        idleUntil(() -> "17".equals(text(root, R.id.tv_add_number_right)));
        assertEquals("5", Store.str(server.store.find("cart", "goodsId", "201").get("number")));

        // The buy popup is confirmed without changes, and the order screen gets quantity 1, so the
        // cart quantity set above is not carried over.
        a.findViewById(R.id.bying_moment_tv_detial_goods).performClick();
        popup(R.id.tv_click_shut_up_detial).performClick();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(Dingdan_tijiaoMainActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("0", buy.getStringExtra("int"));
        assertEquals("201", buy.getStringExtra("good_id"));
        assertEquals("1", buy.getStringExtra("number"));

        // Pending work from the buy step is let run before the next tap, so the started-activity
        // queue holds only the shop intent.
        idle();
        a.findViewById(R.id.itent_shop_goods).performClick();
        assertEquals("21", shadowOf(a).getNextStartedActivity().getStringExtra("distributorId"));

        idle();
        a.findViewById(R.id.ll_add_shequ).performClick();
        // The confirm button of the dialog adds the goods to the community list, which creates a
        // community_goods row.
        popup(R.id.tuichu_queding_cehui_delet).performClick();
        idleUntil(() -> server.store.find("community_goods", "distributorGoodsId", "201") != null);
    }

    @Test
    public void flashSaleShowsItsCountdownAndStaysOutOfTheCart() {
        DetialRecommendActivity a = open("204", 1);
        View root = a.getWindow().getDecorView();
        assertEquals(View.VISIBLE, a.findViewById(R.id.skill_ll_goods_tiitle).getVisibility());
        assertEquals("¥79.00", text(root, R.id.skill_price_detial));
        // The countdown reads as days followed by hh:mm:ss, so a changing clock still matches.
        assertTrue(text(root, R.id.time_start_end_reback).matches("\\d+天\\d\\d:\\d\\d:\\d\\d"));
        a.findViewById(R.id.add_bying_car_detial).performClick();
        // The refusal toast appears at once, before any idle. The idle that follows then shows
        // that no cart request reached the store.
        assertEquals("秒杀商品不支持加入进货单", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(server.store.find("cart", "goodsId", "204"));
    }

    @Test
    public void unknownGoodsShowsTheServersMessageAndCloses() {
        loginAs("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetialRecommendActivity.class)
                .putExtra("message_title_s", "999").putExtra("distributor_id", "21");
        DetialRecommendActivity a = Robolectric.buildActivity(DetialRecommendActivity.class, intent).setup().get();
        // Unknown id 999: the server's message is shown as a toast and the screen finishes by
        // itself.
        idleUntil(a::isFinishing);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertNotNull(a);
    }
}
