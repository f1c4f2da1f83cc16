/*
 * Checks the all-suppliers page reached from the home tab. Tapping the more-suppliers entry starts
 * distributorLogo. Its grid shows one name per stored distributor, and its carousel holds as many
 * pages as the ads of position "84" have distinct pictures. Tapping a supplier's cell starts its
 * shop with that supplier's id. The shared helpers wait with frames running, so rows inside
 * scrolling containers get laid out.
 */
package com.example.hp.cloudbying.shouye;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.activity.ShopGoodsActivity2;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class DistributorLogoTest extends HomeTest {
    @Test
    public void allSuppliersShowACarouselAndAGridWhoseTapOpensTheShop() {
        MainActivity main = main(R.id.rb_main_shouye);
        View home = main.findViewById(R.id.ll_new_shouye_b);
        // until retries until a shown more-suppliers entry exists; the first one is then tapped.
        until(() -> views(home, R.id.ll_more_distributions)).get(0).performClick();
        Intent more = started(main);
        assertEquals(distributorLogo.class.getName(), more.getComponent().getClassName());

        distributorLogo page = Robolectric.buildActivity(distributorLogo.class, more).setup().get();
        View screen = page.getWindow().getDecorView();
        List<String> names = until(() -> texts(screen, R.id.two_category_tv));
        assertEquals(server.store.table("distributors").size(), names.size());
        RollPagerView carousel = page.findViewById(R.id.ditribution_rollpagerview);
        // The RollPagerView's first child is its ViewPager, whose adapter holds the carousel
        // pages.
        ViewPager pages = (ViewPager) carousel.getChildAt(0);
        idleUntil(() -> pages.getAdapter() != null);
        assertEquals(ads("84"), pages.getAdapter().getCount());

        // Cells and names are both collected in layout order, so a name's index picks its cell.
        views(screen, R.id.ll_second_item).get(names.indexOf("青岛海鲜供应链")).performClick();
        Intent shop = started(page);
        assertEquals(ShopGoodsActivity2.class.getName(), shop.getComponent().getClassName());
        assertEquals("12", shop.getStringExtra("distributorId"));
    }
}
