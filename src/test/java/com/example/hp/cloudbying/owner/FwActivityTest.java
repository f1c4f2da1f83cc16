/*
 * Drives the community order confirm screen for order 1 end to end against the test server. It
 * waits for the goods list, restocks one goods through the restock popup, adjusts counts with the
 * row checkboxes and minus button, then confirms. Results are checked in the store's
 * replenishments and community_orders tables and in the toast count. The two ACache values are
 * written before the activity is built so the screen finds them when it starts.
 */
package com.example.hp.cloudbying.owner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FwActivityTest extends AppTest {
    @Test
    public void goodsCountsAreConfirmedAndAGoodsIsRestockedOnce() {
        loginAs("13800000001");
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("dingdan_qubie_shetuan", "1");
        cache.put("dingdan", "2");
        FwActivity a = Robolectric.buildActivity(FwActivity.class, new Intent().putExtra("order_id", "1")).setup().get();
        ListView list = a.findViewById(R.id.sehtuan_order_good_list);
        // Three adapter entries: the goods rows used below are children 1 and 2, so child 0 is not
        // one of them.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Robolectric does not lay out views on its own; without this measure and layout the
        // ListView has no children and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View apple = list.getChildAt(1);
        View milk = list.getChildAt(2);
        assertEquals("x2", ((TextView) apple.findViewById(R.id.goods_sure_tv_number)).getText().toString());
        assertEquals(View.VISIBLE, milk.findViewById(R.id.meijiutuan_biaoqian_sure_order_iv).getVisibility());

        milk.findViewById(R.id.meijiutuan_good_buhuo).performClick();
        // The popup shows up only after queued work runs, so the test waits for it instead of
        // reading it right after the click.
        idleUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        View restock = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing pop_bug3 before submitting is what makes the stored replenishment's number "3".
        restock.findViewById(R.id.pop_bug3).performClick();
        restock.findViewById(R.id.pop_buhuo_click).performClick();
        idleUntil(() -> "补货提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Lets any work still queued after the toast finish, so the store holds exactly one
        // replenishment when it is read.
        idle();
        assertEquals(1, server.store.table("replenishments").size());
        assertEquals("3", server.store.table("replenishments").get(0).get("number"));

        ((CheckBox) apple.findViewById(R.id.shetuan_check_good_rvb_adapter)).setChecked(true);
        ((CheckBox) milk.findViewById(R.id.shetuan_check_good_rvb_adapter)).setChecked(true);
        // Both rows are checked first; the minus press on milk then lowers its shown count to x1.
        milk.findViewById(R.id.jian_order_sure).performClick();
        assertEquals("x1", ((TextView) milk.findViewById(R.id.goods_sure_tv_number)).getText().toString());
        a.findViewById(R.id.sure_order_tv_sure).performClick();
        idleUntil(a::isFinishing);
        idle();
        Map<String, Object> order = server.store.find("community_orders", "id", "1");
        assertEquals("4", order.get("status"));
        assertEquals("28.60", order.get("amount"));
        // Counts every toast shown since the test began, the restock toast included.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
