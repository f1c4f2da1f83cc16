/*
 * Checks the badge that counts pushed orders on the home tab, and the order web page it leads to.
 * Each "jg" broadcast adds one to the badge. A tap on the order icon resets the badge and starts
 * the web page with a session-bearing URL. The page is then built from that same intent and driven
 * through its JavaScript bridge.
 */
package com.example.hp.cloudbying.shouye;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderBadgeTest extends HomeTest {
    @Test
    public void pushedOrdersCountOnTheBadgeUntilTheOrderPageOpens() throws Exception {
        MainActivity main = main(R.id.rb_main_shouye);
        View home = main.findViewById(R.id.ll_new_shouye_b);
        main.sendBroadcast(new Intent("jg"));
        main.sendBroadcast(new Intent("jg"));
        idle();
        // Two broadcasts give a count of 2; the idle() between sending and reading lets both
        // receivers run.
        assertEquals("2", text(home, R.id.tv_number_jg));

        home.findViewById(R.id.iv_order_img).performClick();
        // The reset happens on the tap itself, before the order page has been created.
        assertEquals("0", text(home, R.id.tv_number_jg));
        Intent order = started(main);
        String url = order.getStringExtra("jg_url");
        assertTrue(url.startsWith("https://mall.shop.example//Partner/StoreOrder/lists/type/all.html?type=all&session="));
        // The page is built from the intent the tap started, so its WebView must load exactly the
        // URL carried in jg_url.
        JGURLCardActivity_Order page = Robolectric.buildActivity(JGURLCardActivity_Order.class, order).setup().get();
        WebView web = page.findViewById(R.id.band_y_h_card_webview_order);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Object js = shadowOf(web).getJavascriptInterface("android");
        // The bridge object's class is reached only by reflection, so its methods are called by
        // name. init_init_tu stores "1" under webshuaxin_biaoshi in ACache, and init_init finishes
        // the page.
        js.getClass().getMethod("init_init_tu").invoke(js);
        assertEquals("1", ACache.get(page).getAsString("webshuaxin_biaoshi"));
        js.getClass().getMethod("init_init").invoke(js);
        assertTrue(page.isFinishing());
    }
}
