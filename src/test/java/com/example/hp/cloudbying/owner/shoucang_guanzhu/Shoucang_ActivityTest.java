/*
 * Drives the favourites screen under Robolectric and checks, for each row type, which activity a
 * tapped row starts and with which extras. The tab's choice is written to ACache under
 * "shoucang_type" before the activity is built, so it is in place when the screen is created. The
 * test then waits for the list to fill and pages it by scrolling. The open helper keeps one live
 * controller in shown and ends the previous one before each reopen, so later taps and findViewById
 * calls reach the newest screen.
 */
package com.example.hp.cloudbying.owner.shoucang_guanzhu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.ReforeSaleDetialActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class Shoucang_ActivityTest extends AppTest {
    /**
     * Controller of the screen last opened; null until the first open call.
     */
    private ActivityController<Shoucang_Activity> shown;
    private Shoucang_Activity screen;
    private CustomListView list;

    /** As the tab's 收藏 (type 1) and 关注 (type 2) entries open it. */
    private void open(String type, int rows) {
        // Takes the old screen through the end of its lifecycle, so a second open starts with no
        // earlier activity still running.
        if (shown != null) {
            shown.pause().stop().destroy(); // back to the tab
        }
        ACache.get(RuntimeEnvironment.getApplication()).put("shoucang_type", type);
        shown = Robolectric.buildActivity(Shoucang_Activity.class).setup();
        screen = shown.get();
        list = screen.findViewById(R.id.list_shoucang_view);
        // The adapter count is one above rows because position 0 comes before the data rows, so
        // open("1", 10) waits for 11 items.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
    }

    /**
     * Clicks an adapter position, counting that leading entry, and returns the intent the click
     * asked for. getNextStartedActivity takes the intent off the queue, so each tap must read its
     * own intent.
     */
    private Intent tap(int position) {
        shadowOf(list).performItemClick(position);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Favourite goods with paging open the goods or the presale; followed suppliers open the shop. */
    @Test
    public void favouritesPageAndOpenTheirScreens() {
        loginAs("13800000001");
        open("1", 10);
        // Each pass jumps to the last item and reports an idle scroll state, which is what the
        // list reacts to when loading more. 13 items is the leading entry, the 10 first-page rows
        // and two rows from page two.
        idleUntil(() -> { // scrolls to the end until the next page has joined
            list.setSelection(list.getCount() - 1);
            list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            return list.getAdapter().getCount() == 13;
        });
        // getView builds a fresh view for position 1, the first favourite, without the row being
        // laid out on screen.
        TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.shoucang_ming);
        assertEquals("东北新米10kg（预售）", name.getText().toString());
        Intent presale = tap(1);
        assertEquals(ReforeSaleDetialActivity.class.getName(), presale.getComponent().getClassName());
        assertEquals("5", presale.getStringExtra("goods_id"));
        // Position 12 is the last row, one of the two that came with the second page, so paged
        // rows are checked to carry their own ids too.
        Intent goods = tap(12);
        assertEquals(DetialRecommendActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("202", goods.getStringExtra("message_title_s"));
        assertEquals("21", goods.getStringExtra("distributor_id"));

        // Type "2" reopens the screen on the followed list; two rows make three adapter items.
        open("2", 2);
        Intent shop = tap(1);
        assertEquals(ShopGoodsActivity2.class.getName(), shop.getComponent().getClassName());
        assertEquals("22", shop.getStringExtra("distributorId"));
    }

    /** No favourites: the empty page says so. */
    @Test
    public void noFavouritesShowsTheEmptyPage() {
        loginAs("13800000001");
        // Empties the favourites table after login, so the first page comes back with no rows.
        server.store.table("favourites").clear();
        ACache.get(RuntimeEnvironment.getApplication()).put("shoucang_type", "1");
        // Built directly rather than through open, whose wait for an adapter count would never be
        // met here.
        screen = Robolectric.buildActivity(Shoucang_Activity.class).setup().get();
        View empty = screen.findViewById(R.id.txjf_yin_zong);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("暂时没有收藏商品", ((TextView) screen.findViewById(R.id.txjf_yin_zi)).getText().toString());
    }
}
