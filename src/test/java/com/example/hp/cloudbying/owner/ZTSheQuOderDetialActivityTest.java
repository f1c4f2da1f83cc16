/*
 * Tests the community order detail screen across three stored orders. Order 1 is confirmed or
 * refused by its adjusted goods counts; order 2 is handed over, cancelled or has its buyer called;
 * order 3 is restocked from the wallet. open logs in, passes the order id as order_id and waits
 * for the goods list, and row lays the list out and returns a goods row below the header. Results
 * are read back through order and count from community_orders, or from replenishments, once the
 * screen's requests have completed.
 */
package com.example.hp.cloudbying.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ZTSheQuOderDetialActivityTest extends AppTest {
    /** The detail as a community order row (or the write-off) opens it, once its order has loaded. */
    private ZTSheQuOderDetialActivity open(String orderId) {
        loginAs("13800000001");
        ZTSheQuOderDetialActivity a = Robolectric.buildActivity(ZTSheQuOderDetialActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        // More than one entry means at least one goods row has arrived after the header.
        idleUntil(() -> ((ListView) a.findViewById(R.id.sehtuan_order_good_list)).getCount() > 1);
        return a;
    }

    /** Goods row i as the list lays it out (after its header row). */
    private View row(ZTSheQuOderDetialActivity a, int i) {
        ListView list = a.findViewById(R.id.sehtuan_order_good_list);
        // The 1500 px height must fit every row used, because row applies no first-visible offset.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1500);
        return list.getChildAt(i + 1);
    }

    private Map<String, Object> order(String id) {
        return server.store.find("community_orders", "id", id);
    }

    @SuppressWarnings("unchecked")
    private Object count(String id, int line) {
        // Returned as stored; the asserts compare it with a boxed Integer, so a number stored as a
        // String would fail them.
        return ((List<Map<String, Object>>) order(id).get("goods")).get(line).get("number");
    }

    private PopupWindow popup() {
        // Waits because the popup may appear only after queued work has run.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void handingOverAPickupOrder() {
        ZTSheQuOderDetialActivity a = open("2");
        // Status text and original total are checked together in one assertion.
        assertEquals("待自提 原合计:¥12.80", ((TextView) a.findViewById(R.id.shehui_order_text)).getText() + " " + ((TextView) a.findViewById(R.id.yuan_heji)).getText());
        TextView sure = a.findViewById(R.id.sure_order_tv_sure);
        assertEquals("完成自提", sure.getText().toString());
        sure.performClick();
        idleUntil(a::isFinishing);
        assertEquals("确认订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", order("2").get("status"));
        // After hand-over, the first line's stored number is the Integer 1.
        assertEquals(1, count("2", 0));
    }

    @Test
    public void confirmingSendsTheCheckedGoodsCounts() {
        ZTSheQuOderDetialActivity a = open("1");
        assertEquals("订单号:P202612160001", ((TextView) a.findViewById(R.id.shehui_order_id)).getText().toString());
        assertEquals("城南乳业", ((TextView) row(a, 1).findViewById(R.id.meijiutuan_biaoqian_sure_order_iv)).getText().toString());
        // Both rows are checked before the minus press on row 0.
        row(a, 0).findViewById(R.id.shetuan_check_good_rvb_adapter).performClick();
        row(a, 1).findViewById(R.id.shetuan_check_good_rvb_adapter).performClick();
        row(a, 0).findViewById(R.id.jian_order_sure).performClick();
        // Lowering row 0 by one brings the adjusted total to ¥18.8, which is stored as amount
        // "18.80".
        assertEquals("¥18.8", ((TextView) a.findViewById(R.id.change_tatal_price)).getText().toString());
        a.findViewById(R.id.sure_order_tv_sure).performClick();
        idleUntil(a::isFinishing);
        assertEquals("确认订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", order("1").get("status"));
        assertEquals("18.80", order("1").get("amount"));
        assertEquals(1, count("1", 0));
        // Row 1 keeps its count of 2; only row 0 went down to 1.
        assertEquals(2, count("1", 1));
    }

    @Test
    public void countsAboveTheOriginalAmountAreRefused() {
        ZTSheQuOderDetialActivity a = open("1");
        row(a, 0).findViewById(R.id.shetuan_check_good_rvb_adapter).performClick();
        row(a, 1).findViewById(R.id.shetuan_check_good_rvb_adapter).performClick();
        // The plus press raises row 0 above its ordered count, so the total would exceed the
        // original and submission is refused.
        row(a, 0).findViewById(R.id.jia_order_sure).performClick();
        a.findViewById(R.id.sure_order_tv_sure).performClick();
        idleUntil(() -> "调整金额不能超出原始金额".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and the order keeps status "2".
        assertFalse(a.isFinishing());
        assertEquals("2", order("1").get("status"));
    }

    @Test
    public void cancellingAPickupOrder() {
        ZTSheQuOderDetialActivity a = open("2");
        a.findViewById(R.id.shehui_youshangjiao).performClick();
        // tuichu_queding in the menu popup confirms the cancel, which moves the order to status
        // "-1".
        popup().getContentView().findViewById(R.id.tuichu_queding).performClick();
        idleUntil(a::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", order("2").get("status"));
    }

    @Test
    public void restockingFromTheWallet() {
        ZTSheQuOderDetialActivity a = open("3");
        row(a, 0).findViewById(R.id.meijiutuan_good_buhuo).performClick();
        View pop = popup().getContentView();
        // The popup shows the wallet balance before anything is chosen.
        assertEquals("可用余额：￥55.50", ((TextView) pop.findViewById(R.id.tv_use_yue)).getText().toString());
        pop.findViewById(R.id.check_use_yue).performClick();
        // Using the balance and choosing pop_bug2 yield a replenishment for distributor goods 1
        // with number 2, amount 5.00 and isWallet 1.
        pop.findViewById(R.id.pop_bug2).performClick();
        pop.findViewById(R.id.pop_buhuo_click).performClick();
        idleUntil(() -> "补货成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> r = server.store.table("replenishments").get(0);
        // The four fields are joined into one string so that a single assertion reports all of
        // them.
        assertEquals("1 2 5.00 1", r.get("distributorGoodsId") + " " + r.get("number") + " " + r.get("amount") + " " + r.get("isWallet"));
    }

    @Test
    public void callingTheBuyer() {
        // Granted before the screen opens, so the call button can start ACTION_CALL without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ZTSheQuOderDetialActivity a = open("2");
        a.findViewById(R.id.user_phone_call).performClick();
        idle(); // ButterKnife's click guard is static: let it open again for the next test
        Intent call = shadowOf(a).getNextStartedActivity();
        // The call intent carries the buyer's number as a tel: URI.
        assertEquals(Intent.ACTION_CALL + " tel:13900000002", call.getAction() + " " + call.getData());
    }
}
