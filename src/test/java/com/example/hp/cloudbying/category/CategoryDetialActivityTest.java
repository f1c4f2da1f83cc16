/*
 * Checks the category detail screen against the stub server's store. The first page of the sales
 * list must be in falling sales order. A scroll to the end must load a further page with no
 * repeated titles. The price tab must sort up after one tap on the order control and down after a
 * second. Adding the first goods must raise both the cart badge and the shop's cart total by one.
 * The helpers read a text column out of the list rows, look goods up by title, test price order
 * and sum cart quantities.
 */
package com.example.hp.cloudbying.category;

import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import stubserver.Store;

public class CategoryDetialActivityTest extends AppTest {
    /**
     * Reads one text view from every row from adapter position 1 to count minus 1, skipping
     * position 0, so a count of 11 yields ten texts.
     */
    private static List<String> column(XRecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /**
     * Maps a shown title back to the goods record in the stub store, so sales and ids can be
     * compared with what the list displays.
     */
    private Map<String, Object> goods(String title) {
        return server.store.find("goods", "title", title);
    }

    /** Whether the prices ("￥12.50") go the given way (1 up, -1 down). */
    private static boolean sorted(List<String> prices, int way) {
        // Drops the first character (the currency sign) and compares each pair of neighbours;
        // multiplying by way turns a step in the wrong direction into a negative result. Example:
        // "￥3.00" then "￥2.50" with way -1 gives compare -1 times -1 = 1, so the pair passes.
        // Equal neighbours pass either way, and a list of zero or one price counts as sorted.
        for (int i = 1; i < prices.size(); i++) {
            if (way * Double.compare(Double.parseDouble(prices.get(i).substring(1)), Double.parseDouble(prices.get(i - 1).substring(1))) < 0) {
                return false;
            }
        }
        return true;
    }

    private int cartGoodsNumber() {
        // Sums the number field of every cart line of shop "4"; Store.str turns the stored value
        // into a string before it is parsed.
        return server.store.table("cart").stream().filter(l -> "4".equals(l.get("shopId")))
                .mapToInt(l -> Integer.parseInt(Store.str(l.get("number")))).sum();
    }

    @Test
    public void goodsListPagesSortsByPriceBothWaysAndAddsToTheCartWithTheBadge() {
        // KeyConstants.keyword_title is static shared state, so it is set before the build to be
        // in place when setup runs.
        loginAs("13800000004");
        KeyConstants.keyword_title = "全部";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetialActivity.class)
                .putExtra("brand_click", "").putExtra("min_click", "").putExtra("max_click", "").putExtra("keyword", "");
        CategoryDetialActivity a = Robolectric.buildActivity(CategoryDetialActivity.class, intent).setup().get();
        XRecyclerView sale = a.findViewById(R.id.xrv_sale_categroy_detial);
        // A count of 11 is the first page, which column reads as ten names.
        idleUntil(() -> sale.getAdapter().getItemCount() == 11);
        List<String> page = column(sale, R.id.tv_goods_name_recommend);
        // Each name's sales figure, looked up in the store, must be no smaller than that of the
        // name below it.
        for (int i = 1; i < page.size(); i++) {
            assertTrue(Integer.parseInt(Store.str(goods(page.get(i - 1)).get("sales"))) >= Integer.parseInt(Store.str(goods(page.get(i)).get("sales"))));
        }
        // Row 10 is the last of the first page; touching it and then signalling an idle scroll
        // makes the list ask for the next page, which the wait confirms by a count above 11.
        row(sale, 10);
        sale.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> sale.getAdapter().getItemCount() > 11);
        List<String> all = column(sale, R.id.tv_goods_name_recommend);
        // Equal list and set sizes mean no title appears on two pages.
        assertEquals(all.size(), new HashSet<>(all).size());

        a.findViewById(R.id.rb_price_category_detial).performClick();
        XRecyclerView price = a.findViewById(R.id.price_categroy_xrv);
        // Waits rather than asserts because the re-sorted page arrives asynchronously; the second
        // tap must reverse the order.
        a.findViewById(R.id.iv_price_order_category_ll_click).performClick();
        idleUntil(() -> sorted(column(price, R.id.tv_price_recommend_goods_price_price1), 1));
        a.findViewById(R.id.iv_price_order_category_ll_click).performClick();
        idleUntil(() -> sorted(column(price, R.id.tv_price_recommend_goods_price_price1), -1));

        // Row 1 is the first goods row, matching where column starts reading.
        Map<String, Object> first = goods(text(row(sale, 1), R.id.tv_goods_name_recommend));
        // The count is taken before the tap, so both the badge and the store must show exactly one
        // more.
        int before = cartGoodsNumber();
        row(sale, 1).findViewById(R.id.car_add_shouye_remmend).performClick();
        TextView badge = a.findViewById(R.id.tv_add_number_right1122);
        idleUntil(() -> String.valueOf(before + 1).equals(badge.getText().toString()));
        assertEquals(before + 1, cartGoodsNumber());
        // The new cart line must belong to shop "4" and carry the id of the goods that was tapped.
        assertTrue(server.store.table("cart").stream().anyMatch(l -> "4".equals(l.get("shopId")) && first.get("id").equals(l.get("goodsId"))));
        // Lets any queued work finish before the test ends.
        idle();
    }
}
