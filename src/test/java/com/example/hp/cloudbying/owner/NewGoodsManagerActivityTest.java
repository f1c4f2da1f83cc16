/*
 * Exercises the goods manager screen: a category strip and a paged goods list whose position 0 is
 * a header row. The helpers share the activity and list fields that open sets, so open must run
 * before rows, row, title or category. The first test seeds ten extra copies of goods 1 so that
 * category 1 needs a second page. It then toggles shelf and recommend state, edits price and
 * title, deletes a goods and opens the edit screen. The second test checks that a goods without
 * stock cannot be shelved.
 */
package com.example.hp.cloudbying.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NewGoodsManagerActivityTest extends AppTest {
    private NewGoodsManagerActivity a;
    private ListView list;

    private NewGoodsManagerActivity open() {
        loginAs("13800000001");
        a = Robolectric.buildActivity(NewGoodsManagerActivity.class).setup().get();
        list = a.findViewById(R.id.catergrey_good_list);
        RecyclerView strip = a.findViewById(R.id.goods_fenlei);
        // Ready once the strip has its four categories and the list shows the single goods of the
        // first category.
        idleUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 4 && rows() == 1);
        return a;
    }

    /**
     * Goods rows only: the adapter count minus the header row, or 0 before the adapter is set.
     */
    private int rows() {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 1;
    }

    /** The row of a goods on the screen (the list has one header row). */
    private View row(int i) {
        // A 20000 px high layout makes every loaded row a child, so a goods index maps to a child
        // once the header is added and any rows scrolled above are subtracted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(i + 1 - list.getFirstVisiblePosition());
    }

    private String title(int i) {
        return ((EditText) row(i).findViewById(R.id.catergrey_good_title_ed)).getText().toString();
    }

    /**
     * Laid out first because findViewHolderForAdapterPosition returns null for positions the
     * RecyclerView has not bound.
     */
    private void category(int i) {
        RecyclerView strip = a.findViewById(R.id.goods_fenlei);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 120);
        strip.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @Test
    public void goodsOfACategoryAreListedPagedAndEdited() {
        // Each copy starts from goods 1's fields with only a new title; the later delete check
        // shows the copies are stored under ids of their own.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> g = new LinkedHashMap<>(server.store.find("community_goods", "id", "1"));
            g.put("goodsTitle", "水果" + i);
            server.store.insert("community_goods", g);
        }
        open();
        assertEquals("鲜牛奶", title(0));
        category(1);
        // Newest first: the first page holds ten goods, led by the last inserted copy.
        idleUntil(() -> rows() == 10 && "水果10".equals(title(0)));
        // Scrolling to the last row and reporting an idle scroll state makes the screen request
        // the next page; 10 + 3 = 13 rows follow.
        list.smoothScrollToPosition(10);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idleUntil(() -> rows() == 13);
        assertEquals("红富士苹果", title(12));

        // The store hands back its live map, so the later waits can poll this one object as the
        // screen's requests change it.
        Map<String, Object> apple = server.store.find("community_goods", "id", "1");
        // Unshelving goods 1 turns its label to the off-shelf text and sets its stored status to
        // "0".
        row(12).findViewById(R.id.catergrey_good_shangjia_tv).performClick();
        idleUntil(() -> "未上架".equals(((TextView) row(12).findViewById(R.id.catergrey_good_shangjia_tv)).getText().toString()));
        assertEquals("0", apple.get("status"));
        idle();
        row(12).findViewById(R.id.recommmed_good_ll_weiwiewie).performClick();
        idleUntil(() -> "0".equals(apple.get("recommend")));
        EditText price = row(12).findViewById(R.id.catergrey_good_price_ev);
        // Focus is given before the text changes, as when a user types; each edit is then awaited
        // in the store.
        price.requestFocus();
        price.setText("11.80");
        idleUntil(() -> "11.80".equals(apple.get("sellPrice")));
        EditText name = row(12).findViewById(R.id.catergrey_good_title_ed);
        name.requestFocus();
        name.setText("红富士苹果（大）");
        idleUntil(() -> "红富士苹果（大）".equals(apple.get("goodsTitle")));

        // Looked up before the delete, because afterwards the record is gone.
        Map<String, Object> newest = server.store.find("community_goods", "goodsTitle", "水果10");
        row(0).findViewById(R.id.tv_delete).performClick();
        idleUntil(() -> rows() == 12);
        assertNull(server.store.find("community_goods", "id", newest.get("id")));
        // With the first row removed, the next newest copy moves to the top.
        assertEquals("水果9", title(0));

        row(0).findViewById(R.id.editext_shetuan_iv_good).performClick();
        // The edit icon starts AddGoodsActivitySecond and passes the goods id as good_id.
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddGoodsActivitySecond.class.getName(), edit.getComponent().getClassName());
        assertEquals(server.store.find("community_goods", "goodsTitle", "水果9").get("id"), edit.getStringExtra("good_id"));
    }

    @Test
    public void goodsWithoutStockStayOffTheShelf() {
        open();
        category(1);
        // Without the seeded copies, category 1 has three rows; goods 2 is the second.
        idleUntil(() -> rows() == 3 && "海南香蕉".equals(title(1)));
        row(1).findViewById(R.id.catergrey_good_shangjia_iv).performClick();
        idleUntil(() -> "库存不足，不能上架".equals(ShadowToast.getTextOfLatestToast()));
        // The refused shelving leaves both the stored status and the row label unchanged.
        assertEquals("0", server.store.find("community_goods", "id", "2").get("status"));
        assertEquals("未上架", ((TextView) row(1).findViewById(R.id.catergrey_good_shangjia_tv)).getText().toString());
    }
}
