/*
 * Checks the presale detail screen for goods 209. It shows the deposit, full price, balance, the
 * count already ordered and a countdown. A favourite tap records the goods, and paying the deposit
 * opens the order screen with the quantity and presale id. Before that, the screen sets a
 * reservation flag in ACache.
 */
package com.example.hp.cloudbying.shouye.activity;

import static com.example.hp.cloudbying.Rows.popup;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.queren_dingdan.Dingdan_tijiaoMainActivity;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReforeSaleDetialActivityTest extends AppTest {
    @Test
    public void presaleShowsDepositBalanceAndCountdownAndPaysTheDeposit() {
        loginAs("13800000004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReforeSaleDetialActivity.class).putExtra("goods_id", "209");
        ReforeSaleDetialActivity a = Robolectric.buildActivity(ReforeSaleDetialActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        // The balance is the field the test waits on before reading any of the others.
        idleUntil(() -> !text(root, R.id.detial_goods_weikuan).isEmpty());
        assertEquals("定金:¥500.00", text(root, R.id.add_bying_car_detial_yushou));
        assertEquals("￥2999.00", text(root, R.id.detial_goods_price));
        // The balance is the price less the deposit, 2999 − 500 = 2499, and it is shown with one
        // decimal where the other prices use two.
        assertEquals("￥2499.0", text(root, R.id.detial_goods_weikuan));
        assertEquals("(10件已定)", text(root, R.id.detial_goods_saled));
        assertTrue(text(root, R.id.time_start_end_reback_yushou).matches("\\d+天\\d\\d:\\d\\d:\\d\\d"));

        a.findViewById(R.id.iv_detial_goods_yushou).performClick();
        idleUntil(() -> server.store.find("favourites", "targetId", "209") != null);

        a.findViewById(R.id.bying_moment_tv_detial_goods_yushou).performClick();
        // One increase from the starting quantity gives the 2 passed to the order screen.
        popup(R.id.btnIncrease).performClick();
        popup(R.id.tv_click_shut_up_detial).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(Dingdan_tijiaoMainActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("209", pay.getStringExtra("good_id"));
        assertEquals("2", pay.getStringExtra("number"));
        // skill_id carries the presale's id, 2, alongside the goods id.
        assertEquals("2", pay.getStringExtra("skill_id"));
        // The reservation flag "yes" is stored in ACache before the order screen starts.
        assertEquals("yes", ACache.get(a).getAsString("yuding"));
        idle();
    }
}
