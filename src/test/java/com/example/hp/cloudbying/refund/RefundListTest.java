/*
 * Checks the refund list, whose rows run newest first. Tapping a row's rr_all view starts a detail
 * screen chosen by the row's status and passes the refund id as my_fund_id. The refused refund's
 * intent is kept and used to build its detail screen, whose reason and amount come back from the
 * server.
 */
package com.example.hp.cloudbying.refund;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RefundListTest extends AppTest {

    @Test
    public void eachRefundOpensTheDetailOfItsStatus() {
        loginAs("13800000001");
        ReFundSaleListActivity a = Robolectric.buildActivity(ReFundSaleListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.list_daifa_view_tuikuan);
        idleUntil(() -> list.getAdapter() != null);
        // Five items: a leading entry and four refunds.
        assertEquals(5, list.getAdapter().getCount());
        // Rows run from refund 4 down to 1, so the entry at index i is adapter position i+1 and
        // expects refund id 4-i; for example, i=0 is refund 4 with ReFundSuccessActivity.
        Class<?>[] byNewest = {ReFundSuccessActivity.class, CloseReFundActivity.class, RefuseReFubdActivity.class, WaiteReFundDetialMessagesActivity.class};
        Intent refused = null;
        for (int i = 0; i < byNewest.length; i++) {
            View row = list.getAdapter().getView(i + 1, null, list);
            row.findViewById(R.id.rr_all).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(byNewest[i].getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(4 - i), next.getStringExtra("my_fund_id"));
            // i == 2 is refund 2, whose intent is kept to open its detail screen below.
            if (i == 2) {
                refused = next;
                assertEquals("商家已拒绝", text(row, R.id.dingdan_gonggong_youshangjiao));
                assertEquals("共:￥57.00", text(row, R.id.list_dingdan_heji_zhi));
            }
        }
        RefuseReFubdActivity r = Robolectric.buildActivity(RefuseReFubdActivity.class, refused).setup().get();
        // Waits for the reason field to fill, since the detail is fetched after the screen opens.
        idleUntil(() -> !r.refundReseaonWiteRejuce.getText().toString().isEmpty());
        assertEquals("商品破损", r.refundReseaonWiteRejuce.getText().toString());
        assertEquals("¥57.00", r.tvMoneyDetialSuccessRejuce.getText().toString());
    }
}
