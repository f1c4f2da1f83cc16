/*
 * Exercises the goods tab that the main activity opens under its second radio button. The test
 * adds an item to the cart from the recommend list, then switches through the new, hot and
 * flash-sale lists and opens a flash-sale detail. It finishes with the search and scan entry
 * points. A scan result arrives as a broadcast, so the final checks cover the result screen and
 * confirm the tab is still shown.
 */
package com.example.hp.cloudbying.shouye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.baozi.Zxing.CaptureActivity;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.SaoMiaoResultActivity;
import com.example.hp.cloudbying.shouye.activity.DetialRecommendActivity;
import com.example.hp.cloudbying.shouye.activity.SelectGoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class NewShouYeFragmentTest extends HomeTest {
    @Test
    public void itsListsCartScanAndSearchWork() {
        MainActivity main = main(R.id.rb_main_xuangou);
        View tab = main.findViewById(R.id.shouye_layout_xml);
        // This tab shows five recommend rows, where the B home tab shows ten.
        assertEquals(5, until(() -> texts(tab, R.id.tv_goods_name_recommend_new_b)).size());
        views(tab, R.id.car_add_shouye_remmend_new_b).get(0).performClick();
        idleUntil(() -> "已加入进货单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", server.store.find("cart", "goodsId", "102").get("number"));

        tab.findViewById(R.id.shueye_tv_2).performClick();
        List<String> fresh = until(() -> texts(tab, R.id.tv_new_goods));
        assertEquals("抽纸 3层 10包", fresh.get(0));
        tab.findViewById(R.id.shueye_tv_3).performClick();
        assertEquals("抽纸 3层 10包", until(() -> texts(tab, R.id.tv_hot_sale_recommend)).get(0));
        tab.findViewById(R.id.shouye_tv_4).performClick();
        List<String> sales = until(() -> texts(tab, R.id.tv_hot_sale_recommend_miaosha_new_b));
        // The buy button is picked at the index of the sale's title, so the list order does not
        // matter.
        views(tab, R.id.bt_bying_moment_miaosha).get(sales.indexOf("香肠限时秒杀")).performClick();
        Intent detail = started(main);
        assertEquals(DetialRecommendActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("106", detail.getStringExtra("message_title_s"));
        // is_skilol 1 marks the detail as a flash sale; the default of 0 in the assertion would
        // make a missing extra fail.
        assertEquals(1, detail.getIntExtra("is_skilol", 0));

        tab.findViewById(R.id.bt_select_goods).performClick();
        assertEquals(SelectGoodsActivity.class.getName(), started(main).getComponent().getClassName());
        frames();
        tab.findViewById(R.id.scan).performClick();
        assertEquals(CaptureActivity.class.getName(), started(main).getComponent().getClassName());
        // A plain barcode number sent on the scan action goes to the scan result screen unchanged,
        // carried in the "saomiao" extra.
        main.sendBroadcast(new Intent("scan_sction_name").putExtra("ScanResult", "6901234567892"));
        idle();
        Intent result = started(main);
        assertEquals(SaoMiaoResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("6901234567892", result.getStringExtra("saomiao"));
        // The scan hands off to another screen but leaves the tab in place.
        assertTrue(tab.isShown());
    }
}
