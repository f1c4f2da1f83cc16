/*
 * Robolectric test of the community-group order list. It switches status tabs, pages through the
 * finished orders, and opens an order's detail and another screen. rows() and row() read the
 * ListView as laid out on screen. The list field is set in the test before either helper is used.
 */
package com.example.hp.cloudbying.owner.dingdan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.FwActivity;
import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;
import com.example.hp.cloudbying.utils.ACache;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SheTuanDingdanMainActivityTest extends AppTest {
    /**
     * Assigned in the test after the activity is built. rows(), row() and text() all read it.
     */
    private ListView list;

    private int rows() {
        // Returns 0 while the list is hidden or has no adapter, so waits that compare counts stay
        // false during loading. Otherwise it subtracts the header row.
        return list.getVisibility() != View.VISIBLE || list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 1;
    }

    /** The row of an order on the screen (the list has one header row). */
    private View row(int i) {
        // The list is measured at a fixed size tall enough for every row to be laid out as a real
        // child. Without that, getChildAt would return only the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The child index is the row index plus one for the header, less the first visible
        // position. For example, row 12 with nothing scrolled is child 13.
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    private String text(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    @Test
    public void ordersByStatusWithPagingOpenTheirDetail() {
        // Twelve copies of order 4 with new order numbers, added to order 4, give 13 finished
        // orders, which is more than one page.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> o = new LinkedHashMap<>(server.store.find("community_orders", "id", "4"));
            o.put("orderSn", "SQ2026121100" + (10 + i));
            server.store.insert("community_orders", o);
        }
        loginAs("13800000001");
        // The community list reads its starting tab from this ACache key during creation.
        ACache.get(RuntimeEnvironment.getApplication()).put("dingdan_qubie_shetuan", "1");
        SheTuanDingdanMainActivity a = Robolectric.buildActivity(SheTuanDingdanMainActivity.class).setup().get();
        list = a.findViewById(R.id.list_order_shehui);
        // Waits for both the count and the status text, since the adapter can exist before the
        // answer for this tab is shown.
        idleUntil(() -> rows() == 1 && "待确认".equals(text(0, R.id.shehui_order_text)));
        assertEquals("订单号SQ202612160001", text(0, R.id.shehui_order_id));
        assertEquals("共4件", text(0, R.id.xianshi_jian_shequ));
        assertEquals("共:￥31.60", text(0, R.id.list_dingdan_heji_zhi_shequ));

        a.findViewById(R.id.djdaifu_shehui).performClick();
        idleUntil(() -> rows() == 1 && "待自提".equals(text(0, R.id.shehui_order_text)));
        a.findViewById(R.id.ll_finish_order).performClick();
        // 10 is the first page of the 13 finished orders.
        idleUntil(() -> rows() == 10 && "已完成".equals(text(0, R.id.shehui_order_text)));
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The idle scroll event loads page 2, which brings all 13 rows.
        idleUntil(() -> rows() == 13);
        // The last row, index 12, is the original order 4. The copies are listed before it.
        assertEquals("订单号SQ202612100004", text(12, R.id.shehui_order_id));

        row(12).findViewById(R.id.order_rr_match).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ZTSheQuOderDetialActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the order id as an intent extra, not through ACache.
        assertEquals("4", detail.getStringExtra("order_id"));
        a.findViewById(R.id.rr_try).performClick();
        assertEquals(FwActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
