/*
 * Robolectric tests that open the shop owner's order list on a chosen tab and drive the buttons on
 * its order rows. open() logs in and puts the tab key in ACache before it builds
 * DingdanMainActivity, because the screen picks its starting page from that key while it is being
 * created. Each assertion then reads back the fake server's store to see what the clicks changed.
 * The static row() helper is shared with ReceiptTest. started() waits for the activity's next
 * screen and consumes its intent.
 */
package com.example.hp.cloudbying.owner.dingdan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_zhifu_MainActivity;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderListTest extends AppTest {

    /** Opens the order list as the 我的 tab does: ACache dingdan_qubie names the tab. */
    DingdanMainActivity open(String tab) {
        // The login has to come before the build, since the list's first request is made as this
        // shop's session.
        loginAs("13800000001");
        // The key is written before setup(), so the page chosen in onCreate sees it. In the tests,
        // "2" lands on page 1 and "1" lands on page 0.
        ACache.get(RuntimeEnvironment.getApplication()).put("dingdan_qubie", tab);
        return Robolectric.buildActivity(DingdanMainActivity.class).setup().get();
    }

    /** The row of an order, by its order number (the list has one header row first). */
    static View row(ListView list, String orderId, Map<String, Object> order) {
        // The loop starts at 1 to skip the header row. It builds a fresh view for each position
        // through the adapter, so it works even when the row is scrolled off screen.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            // The row is matched on the shown order-number text, not on its position. This keeps
            // the lookup valid after paging or reordering.
            if (((TextView) v.findViewById(R.id.list_dingdan_sn)).getText().toString().equals("订单号:" + order.get("orderSn"))) {
                return v;
            }
        }
        // orderId is used only in this failure message. The match itself uses the order map that
        // was passed in.
        throw new AssertionError("no row for order " + orderId);
    }

    /**
     * Looks the order up in the server store by its id, so tests can name orders by id and not by
     * order number.
     */
    View row(ListView list, String orderId) {
        return row(list, orderId, server.store.find("orders", "id", orderId));
    }

    /** The screen that the activity starts next, once the answer that starts it has come. */
    String started(Activity a) {
        // peek leaves the intent queued. The screen is started only after a server answer arrives,
        // so the wait is needed before the intent can be taken.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the next call to started()
        // sees only a later start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toPayTabOpensAsAskedAndPaysOrDeletes() {
        // Tab "2" opens on page 1, the to-pay list.
        DingdanMainActivity a = open("2");
        assertEquals(1, a.viewPager.getCurrentItem());
        ListView list = a.findViewById(R.id.list_daifu_view);
        // The adapter is set only when the list request has been answered, so the count is read
        // after that.
        idleUntil(() -> list.getAdapter() != null);
        // A count of 2 means the header plus one unpaid order.
        assertEquals(2, list.getAdapter().getCount());
        View row = row(list, "1");
        assertEquals("共:￥80.00", ((TextView) row.findViewById(R.id.list_dingdan_heji_zhi)).getText().toString());
        row.findViewById(R.id.daifu_fukuan).performClick();
        assertEquals(Dingdan_zhifu_MainActivity.class.getName(), started(a));
        // The payment screen is handed its URL through ACache, not through intent extras.
        assertTrue(ACache.get(a).getAsString("zhifu_url").endsWith("orderSn=CG202612010001"));
        row.findViewById(R.id.daifu_shanchu).performClick();
        // Deleting is a server call, so the test waits until the store marks order 1 as deleted.
        idleUntil(() -> "1".equals(server.store.find("orders", "id", "1").get("deleted")));
    }

    @Test
    public void allTabPagesCancelsConfirmsAndReviews() {
        // Five copies of order 6 with new order numbers push the full list past one page.
        for (int i = 0; i < 5; i++) {
            Map<String, Object> copy = new LinkedHashMap<>(server.store.find("orders", "id", "6"));
            copy.put("orderSn", "CG20261201010" + i);
            server.store.insert("orders", copy);
        }
        // This gives order 3 a wallet part, which cancelling must put back into the shop's
        // balance.
        server.store.find("orders", "id", "3").put("wallet", "9.90"); // part paid from the shop balance
        DingdanMainActivity a = open("1");
        assertEquals(0, a.viewPager.getCurrentItem());
        CustomListView list = a.findViewById(R.id.list_quanbu_view);
        // 11 means the header plus a first page of 10 orders.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        // scrolled to the end, the list asks for page 2
        list.setSelection(10);
        // Runs the queued layout, so the selection at the last row is applied before the
        // scroll-idle event is sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The idle scroll state at the end of the list is what makes CustomListView ask for the
        // next page.
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 14 means the header plus all 13 orders once page 2 has been appended.
        idleUntil(() -> list.getAdapter().getCount() == 14);

        View cod = row(list, "3");
        assertEquals("取消订单", ((TextView) cod.findViewById(R.id.daifa_tuikuan)).getText().toString());
        cod.findViewById(R.id.daifa_tuikuan).performClick();
        // The wait is on autoCloseExpireTime, because the cancel answer arrives asynchronously.
        // Only after that are the status and the shop balance checked.
        idleUntil(() -> Long.parseLong((String) server.store.find("orders", "id", "3").get("autoCloseExpireTime")) > 0);
        assertEquals("10", server.store.find("orders", "id", "3").get("status"));
        // The 9.90 paid from the wallet on order 3 shows up in the shop's balance.
        assertEquals("9.90", server.store.find("shops", "id", "1").get("balance"));

        // Confirming receipt sets status 40 and stores the order id under xinxi_ID for the receipt
        // screen.
        row(list, "4").findViewById(R.id.daishou_queren).performClick();
        assertEquals(Daishou_jiaoyiActivity.class.getName(), started(a));
        assertEquals("40", server.store.find("orders", "id", "4").get("status"));
        assertEquals("4", ACache.get(a).getAsString("xinxi_ID"));

        // The review button passes the order id through ACache key pingjia_ID, not through the
        // intent.
        row(list, "5").findViewById(R.id.daiping_qupingjioa).performClick();
        assertEquals(Daiping_pingjiaActivity.class.getName(), started(a));
        assertEquals("5", ACache.get(a).getAsString("pingjia_ID"));
    }
}
