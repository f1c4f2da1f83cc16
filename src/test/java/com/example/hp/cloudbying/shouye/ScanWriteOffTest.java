/*
 * Sends scan results to the main activity as broadcasts and checks how each kind is handled. A
 * write-off code opens the matching pickup order detail. A code for an order already written off
 * only shows a toast. A web address opens in the order web screen.
 */
package com.example.hp.cloudbying.shouye;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScanWriteOffTest extends HomeTest {
    @Test
    public void aScannedCodeWritesOffItsOrderAndAnAddressOpensInTheWebScreen() {
        MainActivity main = main(R.id.rb_main_shouye);
        main.sendBroadcast(new Intent("scan_sction_name").putExtra("ScanResult", "1_D4E5F6"));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent order = started(main);
        assertEquals(ZTSheQuOderDetialActivity.class.getName(), order.getComponent().getClassName());
        // The code resolves to order 2 in the stub store, which is passed on as order_id.
        assertEquals("2", order.getStringExtra("order_id"));

        main.sendBroadcast(new Intent("scan_sction_name").putExtra("ScanResult", "1_3D4E5F"));
        // No screen is started for this code; the only result checked is the toast saying the
        // order is already written off.
        idleUntil(() -> "该订单已核销".equals(ShadowToast.getTextOfLatestToast()));

        main.sendBroadcast(new Intent("scan_sction_name").putExtra("ScanResult", "https://mall.shop.example/goods/1.html"));
        idle();
        Intent web = started(main);
        assertEquals(JGURLCardActivity_Order.class.getName(), web.getComponent().getClassName());
        // The scanned address is passed on unchanged as jg_url.
        assertEquals("https://mall.shop.example/goods/1.html", web.getStringExtra("jg_url"));
    }
}
