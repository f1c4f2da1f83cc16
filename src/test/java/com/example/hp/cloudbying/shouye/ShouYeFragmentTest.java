/*
 * Checks the tabbed home screen behind the third radio button. It has four tabs, shows the located
 * city, and lists recommend goods with an add-to-cart button. Its flash-sale tab opens a detail
 * screen flagged as a flash sale.
 */
package com.example.hp.cloudbying.shouye;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ShouYeFragmentTest extends HomeTest {
    @Test
    public void itsTabsShowTheListsWithCartAndDetail() {
        MainActivity main = main(R.id.rb_main_remai);
        View screen = main.findViewById(R.id.main_content);
        TabLayout tabs = screen.findViewById(R.id.tab);
        // Four tabs, with the flash-sale area at index 3.
        assertEquals(4, tabs.getTabCount());
        assertEquals("秒杀专区", tabs.getTabAt(3).getText().toString());
        idleUntil(() -> "济南市".equals(text(screen, R.id.local_city_tv)));
        assertEquals("抽纸 3层 10包", until(() -> texts(screen, R.id.tv_goods_name_recommend_new_b)).get(0));
        // The adapter holds 11 items in total for the first load.
        assertEquals(11, ((RecyclerView) screen.findViewById(R.id.rv_recommed)).getAdapter().getItemCount());
        views(screen, R.id.car_add_shouye_remmend_new_b).get(0).performClick();
        idleUntil(() -> "已加入进货单".equals(ShadowToast.getTextOfLatestToast()));

        tabs.getTabAt(3).select();
        List<String> sales = until(() -> texts(screen, R.id.tv_hot_sale_recommend_miaosha_new_b));
        views(screen, R.id.bt_bying_moment_miaosha).get(sales.indexOf("香肠限时秒杀")).performClick();
        Intent detail = started(main);
        assertEquals("106", detail.getStringExtra("message_title_s"));
        assertEquals(1, detail.getIntExtra("is_skilol", 0));
        // The flash-sale detail is started with name "0".
        assertEquals("0", detail.getStringExtra("name"));
    }
}
