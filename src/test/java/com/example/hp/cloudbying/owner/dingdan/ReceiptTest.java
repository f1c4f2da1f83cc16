/*
 * Robolectric test of confirming receipt from the to-receive tab of the order list. It opens the
 * order's detail screen, confirms receipt, and then follows the result through the receipt screen
 * to the points screen. Each next screen is built from the intent the previous one queued. The
 * test checks the points, the coupon claim and the status change against the fake server's store.
 */
package com.example.hp.cloudbying.owner.dingdan;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.jifen.Jifen_MainActivity;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReceiptTest extends AppTest {

    @Test
    public void confirmedReceiptGivesPointsAndACouponToClaim() {
        loginAs("13800000001");
        // Tab "4" selects the to-receive page, whose list is list_shou_view.
        ACache.get(RuntimeEnvironment.getApplication()).put("dingdan_qubie", "4");
        DingdanMainActivity list = Robolectric.buildActivity(DingdanMainActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.list_shou_view);
        idleUntil(() -> rows.getAdapter() != null);
        // Reuses OrderListTest's lookup by order number, which skips the header row.
        View row = OrderListTest.row(rows, "4", server.store.find("orders", "id", "4"));
        row.findViewById(R.id.rr_all).performClick();
        // getNextStartedActivity consumes the detail intent here. That is why the peek below can
        // only see the intent queued by the confirm click.
        OrderDetialActivity detail = Robolectric.buildActivity(OrderDetialActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        idleUntil(() -> detail.listXiangqingViewNew.getAdapter() != null);
        assertEquals("等待确认收货", detail.tishiOrderNew.getText().toString());
        // The click goes to the row view that was built earlier. Its listener still acts on the
        // list activity, even while the detail screen is open.
        row.findViewById(R.id.daishou_queren).performClick();
        idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Daishou_jiaoyiActivity.class.getName(), next.getComponent().getClassName());
        // Status 40 is the received state, set before the receipt screen opens.
        assertEquals("40", server.store.find("orders", "id", "4").get("status"));

        Daishou_jiaoyiActivity a = Robolectric.buildActivity(Daishou_jiaoyiActivity.class, next).setup().get();
        // The receipt screen fills its fields from a server answer, so the test waits for the
        // first one to be non-empty.
        idleUntil(() -> !text(a, R.id.queren_gongsi).isEmpty());
        assertEquals("粮油总汇", text(a, R.id.queren_gongsi));
        assertEquals("8", text(a, R.id.chenggong_jian));
        assertEquals("本次交易获得59积分", text(a, R.id.er_yi));
        // The 59 points shown on the receipt are also added to the shop's integral in the store.
        assertEquals("59", server.store.find("shops", "id", "1").get("integral"));
        a.findViewById(R.id.lingqu_anniu).performClick();
        // The claim button's text changes only after the claim answer arrives. After that, the
        // coupon row with couponId 3 belongs to shop 1.
        idleUntil(() -> "去使用".equals(text(a, R.id.lingqu_anniu)));
        assertEquals("1", server.store.find("shop_coupons", "couponId", "3").get("shopId"));
        a.findViewById(R.id.er_er).performClick();
        Intent points = shadowOf(a).getNextStartedActivity();
        assertEquals(Jifen_MainActivity.class.getName(), points.getComponent().getClassName());
        Jifen_MainActivity p = Robolectric.buildActivity(Jifen_MainActivity.class, points).setup().get();
        // The points screen loads its total, so the test waits for the 59 that the receipt added.
        idleUntil(() -> "59".equals(text(p, R.id.jifen_xianshi_zhi)));
    }
}
