/*
 * Checks the scan path on the category tab. A broadcast with action scan_sction_name_sorrt and a
 * ScanResult extra makes MainActivity start SaoMiaoResultActivity. That screen is then built from
 * the same intent and must show its title and the scanned code after the fixed prefix.
 */
package com.example.hp.cloudbying;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SaoMiaoResultActivityTest extends AppTest {
    @Test
    public void aScanOnTheCategoryTabShowsItsResult() {
        loginAs("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_category).performClick();
        // The broadcast is sent only once the category tab's list exists, that is, once the tab
        // has been built.
        idleUntil(() -> main.findViewById(R.id.first_big_one_xrv) != null);
        main.sendBroadcast(new Intent("scan_sction_name_sorrt").putExtra("ScanResult", "6901234567890"));
        idle();
        Intent result = shadowOf(main).getNextStartedActivity();
        // Building the screen from the captured intent keeps the extras exactly as MainActivity
        // set them.
        SaoMiaoResultActivity a = Robolectric.buildActivity(SaoMiaoResultActivity.class, result).setup().get();
        assertEquals("扫描结果", text(a.getWindow().getDecorView(), R.id.tv_title_ivivivitvtvtv));
        assertEquals("尽情期待：6901234567890", text(a.getWindow().getDecorView(), R.id.tv_scan_miao_result));
    }
}
