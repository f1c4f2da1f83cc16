/*
 * Checks the order detail screen for two stored orders. One is a paid order waiting to ship,
 * checked for its goods, totals, whole-order refund and per-goods refund; the other is an unpaid
 * order past its close time, which can only be deleted. open stores the order id and row marker in
 * ACache before the activity is built, since the screen reads them there rather than from an
 * intent, then waits for the goods adapter. The assertions read the activity's view fields
 * directly.
 */
package com.example.hp.cloudbying.owner.dingdan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.refund.RefunMoneyActivity;
import com.example.hp.cloudbying.refund.SelectRefundKindsActivity;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrderDetailTest extends AppTest {

    /** Opens the detail as a list row does: ACache xinxi_ID and the row's marker. */
    OrderDetialActivity open(String orderId, String marker) {
        loginAs("13800000001");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("xinxi_ID", orderId);
        cache.put("dingdan_xiangqing_qubie", marker);
        OrderDetialActivity a = Robolectric.buildActivity(OrderDetialActivity.class).setup().get();
        idleUntil(() -> a.listXiangqingViewNew.getAdapter() != null);
        return a;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void paidOrderShowsProgressGoodsAmountsAndRefunds() {
        OrderDetialActivity a = open("2", "2");
        // For a paid order waiting to ship, type1 is shown and typeText12 takes the red colour.
        assertEquals(View.VISIBLE, a.type1.getVisibility());
        assertEquals(a.getResources().getColor(R.color.red), a.typeText12.getCurrentTextColor());
        assertEquals("等待发货", text(a.tishiOrderNew));
        assertEquals("￥93.00", text(a.xiangqingHejiZhiNew));
        assertEquals("广东省深圳市南山区科技园路1号", text(a.shangDizhiXianshi));
        ListView goods = a.listXiangqingViewNew;
        // Three adapter entries; entry 2 is the goods line used below.
        assertEquals(3, goods.getAdapter().getCount());
        // getView builds the row directly, so no layout pass is needed to read it.
        View line = goods.getAdapter().getView(2, null, goods);
        assertEquals("康师傅红烧牛肉面*12", text(line.findViewById(R.id.xq_er_yi_san_yi)));
        assertEquals("X2", text(line.findViewById(R.id.xq_er_yi_er_er)));

        assertEquals(View.VISIBLE, a.listWuDaifaNew.getVisibility());
        a.daifaTuikuan.performClick();
        // The whole-order refund button opens RefunMoneyActivity with the order id.
        Intent refund = shadowOf(a).getNextStartedActivity();
        assertEquals(RefunMoneyActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals("2", refund.getStringExtra("id"));

        // Clicking entry 2 opens SelectRefundKindsActivity for that single line, passing the
        // seller name, line id 202, count 2 and order id 2 as extras.
        goods.performItemClick(line, 2, goods.getAdapter().getItemId(2));
        Intent one = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectRefundKindsActivity.class.getName(), one.getComponent().getClassName());
        assertEquals("鲜丰批发", one.getStringExtra("Name"));
        assertEquals("202", one.getStringExtra("id"));
        assertEquals("2", one.getStringExtra("Number"));
        assertEquals("2", one.getStringExtra("orderId"));
    }

    @Test
    public void unpaidOrderPastItsTimeShowsClosedWithoutPay() {
        // The stored order is changed before open, so the screen loads it already past its
        // auto-close time.
        server.store.find("orders", "id", "1").put("autoCloseExpireTime", "1000");
        OrderDetialActivity a = open("1", "1");
        assertEquals("已关闭", text(a.tishiOrderNew));
        assertEquals("￥8.00", text(a.xiangqingYunfeiZhiNew));
        // A closed order offers no pay button, only delete.
        assertEquals(View.GONE, a.daifuFukuanNew.getVisibility());
        a.daifuShanchuNew.performClick();
        idleUntil(a::isFinishing);
        // Deleting ends the screen and marks the stored order as deleted "1".
        assertEquals("1", server.store.find("orders", "id", "1").get("deleted"));
    }
}
