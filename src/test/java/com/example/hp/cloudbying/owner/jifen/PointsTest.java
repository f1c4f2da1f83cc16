/*
 * Robolectric test of the points screen. The screen shows the total handed to it in the intent,
 * together with the log loaded from the server, and it opens a rules screen whose text is also
 * loaded. The rules text states the rule that gives 59 points in ReceiptTest.
 */
package com.example.hp.cloudbying.owner.jifen;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PointsTest extends AppTest {

    @Test
    public void pointsLogAndItsRules() {
        // loginAs returns the shop's store row, so the integral can be set directly on it.
        loginAs("13800000001").put("integral", "222");
        // opened as the 我的 tab opens it, with the total it shows
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Jifen_MainActivity.class).putExtra("totall_feng", "222");
        Jifen_MainActivity a = Robolectric.buildActivity(Jifen_MainActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.list_shoucang_view);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals("222", text(a.getWindow().getDecorView(), R.id.jifen_xianshi_zhi));
        // Three adapter items. The newest log entry sits at index 1, after the first item.
        assertEquals(3, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(1, null, list);
        assertEquals("订单CG202612010006确认收货", text(newest, R.id.jf_mingxi));
        assertEquals("+114", text(newest, R.id.jf_zhi));

        a.findViewById(R.id.jifen_shuoming).performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        Jifen_shuoming_Activity r = Robolectric.buildActivity(Jifen_shuoming_Activity.class, rules).setup().get();
        // The rules text is fetched, so the test waits until the field is filled.
        idleUntil(() -> !text(r.getWindow().getDecorView(), R.id.huoqu_jifen_zhi).isEmpty());
        assertEquals("确认收货后，订单实付金额每1元得1积分。", text(r.getWindow().getDecorView(), R.id.huoqu_jifen_zhi));
    }
}
