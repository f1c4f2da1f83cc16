/*
 * Drives the B-style home tab from start to finish against the stub server. It seeds one goods
 * record, opens the main activity on the home tab, and then checks the recommend list, the
 * supplier strip, the banner and the tiles. It also checks paging by pull gestures and the intents
 * that taps start. Supplier names and ids are read back from the server store rather than written
 * into the test. The detail, cart and presale steps come last because they depend on row 0 of the
 * first page being goods 102.
 */
package com.example.hp.cloudbying.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.ReforeSaleDetialActivity;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class NewBShouYeFragmentTest extends HomeTest {
    @Test
    public void homeTabShowsBannerSuppliersAndPagedListsAndAddsToCart() {
        // a service text that ends in a comma shows its one service
        server.store.find("goods", "id", "102").put("goodsServiceText", Arrays.asList("正品保障,"));
        MainActivity main = main(R.id.rb_main_shouye);
        View home = main.findViewById(R.id.ll_new_shouye_b);
        List<String> rows = until(() -> texts(home, R.id.tv_goods_name_recommend_new_b));
        // A first page holds ten rows, and the paging checks below count against that figure.
        assertEquals(10, rows.size());
        assertEquals("抽纸 3层 10包", rows.get(0));
        assertEquals("正品保障", texts(home, R.id.qjd_outside_tv_shop_action_1).get(0));
        until(() -> texts(home, R.id.distribution_list_name4));
        List<Map<String, Object>> suppliers = server.store.table("distributors");
        // The four name slots must show the first four distributors in store order.
        assertEquals(Arrays.asList(suppliers.get(0).get("name"), suppliers.get(1).get("name"), suppliers.get(2).get("name"), suppliers.get(3).get("name")),
                Arrays.asList(texts(home, R.id.distribution_list_name1).get(0), texts(home, R.id.distribution_list_name2).get(0),
                        texts(home, R.id.distribution_list_name3).get(0), texts(home, R.id.distribution_list_name4).get(0)));
        ViewPager banner = home.findViewById(R.id.new_b_shouye_banner);
        idleUntil(() -> banner.getAdapter() != null);
        // The banner has as many pages as the stub returns ads for position "1".
        assertEquals(ads("1"), banner.getAdapter().getCount());
        // the six tiles ask Glide for their pictures
        idleUntil(() -> home.findViewById(R.id.iv_6_1).getTag() != null && home.findViewById(R.id.iv_6_6).getTag() != null);

        // scrolled to the end, a pull up loads the second page; a pull down at the top starts again
        NestedScrollView scroll = (NestedScrollView) ((View) home.findViewById(R.id.rv_recommed).getParent()).getParent();
        // The scroll goes to the bottom first, so the upward drag below counts as a pull up at the
        // end of the list.
        scroll.scrollTo(0, 100000);
        // A negative offset drags upward and asks for the next page, which is appended, so the row
        // count grows past 10.
        drag(home.findViewById(R.id.pull_refresh_scrollview), -400);
        idleUntil(() -> texts(home, R.id.tv_goods_name_recommend_new_b).size() > 10);
        scroll.scrollTo(0, 0);
        drag(home.findViewById(R.id.pull_refresh_scrollview), 400);
        // A count of exactly 10 again shows that a refresh replaces the rows and does not append a
        // fresh first page to the old ones.
        idleUntil(() -> texts(home, R.id.tv_goods_name_recommend_new_b).size() == 10);

        views(home, R.id.distribution_item_2).get(0).performClick();
        // The second item in the strip opens the shop of the second distributor in the store.
        assertEquals(suppliers.get(1).get("id"), started(main).getStringExtra("distributorId"));
        tapRow(views(home, R.id.tv_goods_name_recommend_new_b).get(0));
        Intent detail = started(main);
        assertEquals(DetialRecommendActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("message_title_s"));

        views(home, R.id.car_add_shouye_remmend_new_b).get(0).performClick();
        idleUntil(() -> "已加入进货单".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0 is goods 102, so one tap leaves a cart entry of quantity 1 for it.
        assertEquals("1", server.store.find("cart", "goodsId", "102").get("number"));

        main.findViewById(R.id.shueye_tv_3_rv).performClick();
        List<String> presales = until(() -> texts(home, R.id.tv_hot_sale_recommend_miaosha_new_b));
        assertTrue(presales.contains("【预售】新油预售"));
        // The row is found by its title, so the test does not depend on where the presale item
        // falls in the list.
        tapRow(views(home, R.id.tv_hot_sale_recommend_miaosha_new_b).get(presales.indexOf("【预售】新油预售")));
        Intent presale = started(main);
        assertEquals(ReforeSaleDetialActivity.class.getName(), presale.getComponent().getClassName());
        assertEquals("108", presale.getStringExtra("goods_id"));
        views(home, R.id.shop_itntetn_new_b_yushou).get(0).performClick();
        assertEquals(ShopGoodsActivity2.class.getName(), started(main).getComponent().getClassName());
    }
}
