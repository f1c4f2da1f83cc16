/*
 * Robolectric tests of the order submit screen, opened either from the cart or straight from a
 * goods page. open() builds the intent from key/value extra pairs after a login, and it returns
 * the controller so that a test can restart the screen. Each test waits on the list adapter and on
 * the total text, because both come from server answers. It then submits and inspects the orders
 * that the fake server stored last.
 */
package com.example.hp.cloudbying.owner.dingdan.queren_dingdan;

import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.dingdan.DingdanMainActivity;
import com.example.hp.cloudbying.owner.dizhi.Dizhi_MainActivity;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class OrderSubmitTest extends AppTest {

    /** Opens the order screen as the cart (int "1") or the goods detail (int "0") does. */
    ActivityController<Dingdan_tijiaoMainActivity> open(String... extras) {
        // panduan_laichu is set to "0" here. AddressTest sets it to "1" when the address list is
        // opened from the 我的 menu.
        loginAs("13800000001");
        ACache.get(RuntimeEnvironment.getApplication()).put("panduan_laichu", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Dingdan_tijiaoMainActivity.class);
        // Extras are read as alternating key and value. An odd number of arguments would make
        // extras[i + 1] throw an index error.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // The controller is returned rather than the activity, so the caller can pause, stop and
        // restart the screen.
        return Robolectric.buildActivity(Dingdan_tijiaoMainActivity.class, intent).setup();
    }

    @Test
    public void cartLinesBecomeOneCashOrderPerDistributor() {
        // 2 × 农夫山泉 fall in a ladder tier
        Map<String, Object> water = server.store.find("goods", "id", "1");
        // Price type "2" together with the ladder makes the price depend on quantity. Two units
        // fall in the tier that starts at 2, so each costs 33.00, not 36.00.
        water.put("priceType", "2");
        water.put("ladder", List.of(Map.of("min", "1", "max", "1", "price", "36.00"), Map.of("min", "2", "max", "0", "price", "33.00")));
        Dingdan_tijiaoMainActivity a = open("int", "1").get();
        ListView list = a.findViewById(R.id.dingdan_list);
        // address, two distributors of the address's city (the third serves another city), footer
        idleUntil(() -> list.getAdapter() != null);
        // The four rows are the address row, two distributor rows and the footer.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("合计：¥ 133.90", text(a.getWindow().getDecorView(), R.id.dingdan_zong_heji));
        // The total includes the shipping fee shown here.
        assertEquals("(含邮费8.00元)", text(a.getWindow().getDecorView(), R.id.fee_han));
        View shop1 = row(list, 1);
        assertEquals("鲜丰批发", text(shop1, R.id.list_dingdan_gongsiming));
        ((TextView) shop1.findViewById(R.id.list_beizhi_zhi)).setText("下午送");

        // Opening the coupon choice loads it from the server, so the test waits for the popup to
        // appear.
        shop1.findViewById(R.id.list_san).performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView couponList = coupons.getContentView().findViewById(R.id.listView);
        assertEquals(1, couponList.getAdapter().getCount());
        row(couponList, 0).findViewById(R.id.keyong_shiyong).performClick();
        // Using the 5-yuan coupon lowers the total from 133.90 to 128.90.
        idleUntil(() -> text(a.getWindow().getDecorView(), R.id.dingdan_zong_heji).equals("合计：¥ 128.90"));
        assertEquals("-5元", text(row(list, 1), R.id.xianshi_youhuie));

        a.findViewById(R.id.dingdang_zong_tijiao).performClick();
        // The coupon popup is still the latest one until the submit answer shows a new popup.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != coupons);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dingdan_chenggong_anniu).performClick();
        assertEquals(DingdanMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        List<Map<String, Object>> orders = server.store.table("orders");
        // Each distributor gets its own order, appended last in the table: first distributor 1,
        // then the other.
        Map<String, Object> o1 = orders.get(orders.size() - 2);
        Map<String, Object> o2 = orders.get(orders.size() - 1);
        assertEquals("1", o1.get("distributorId"));
        // 69.00 + 59.90 = 128.90, which is the coupon-reduced total split over the two orders.
        assertEquals("69.00", o1.get("amount"));
        assertEquals("33.00", ((List<Map<String, Object>>) o1.get("goods")).get(0).get("price"));
        assertEquals("下午送", o1.get("msg"));
        // Status 20 here, against status 10 in the online-pay tests below.
        assertEquals("20", o1.get("status"));
        assertEquals("59.90", o2.get("amount"));
        // The used coupon is marked with status 20.
        assertEquals("20", server.store.find("shop_coupons", "couponId", "1").get("status"));
        // The submitted cart lines are no longer selected, and only one selected line is left in
        // the cart.
        assertEquals(1, server.store.table("cart").stream().filter(c -> "1".equals(c.get("selected"))).count());
    }

    @Test
    public void buyOneGoodsAtOnceFromAnAddressItsDistributorServes() {
        // With "int" "0" the screen takes a single good, its count and its distributor from the
        // extras, not from the cart.
        ActivityController<Dingdan_tijiaoMainActivity> c = open("int", "0", "good_id", "4", "number", "1", "ghs_id", "3", "skill_id", "0");
        Dingdan_tijiaoMainActivity a = c.get();
        ListView list = a.findViewById(R.id.dingdan_list);
        idleUntil(() -> list.getAdapter() != null);
        // the default address is in Hangzhou; this distributor delivers in Beijing only
        assertEquals("该地区暂无商家配送", ShadowToast.getTextOfLatestToast());
        // Two rows: the address row and one more. The distributor row is left out because its
        // distributor does not serve the address's city.
        assertEquals(2, list.getAdapter().getCount());

        row(list, 0).findViewById(R.id.dingdan_shang_dizhi).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        Dizhi_MainActivity addresses = Robolectric.buildActivity(Dizhi_MainActivity.class, pick).setup().get();
        ListView rows = addresses.findViewById(R.id.list_dizhi_view);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // Choosing position 2 returns that address to the order screen, which then finishes the
        // address list.
        rows.performItemClick(null, 2, rows.getAdapter().getItemId(2));
        assertTrue(addresses.isFinishing());
        // Restarting the order screen makes it read the new address and load the order again.
        c.pause().stop().restart();
        // Three rows once the distributor row is back for the Beijing address.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("合计：¥ 130.00", text(a.getWindow().getDecorView(), R.id.dingdan_zong_heji));

        // The option clicked here makes the order go to the payment screen, not to the success
        // popup.
        row(list, 2).findViewById(R.id.dingdan_zong_xian_tu).performClick();
        a.findViewById(R.id.dingdang_zong_tijiao).performClick();
        idleUntil(a::isFinishing);
        assertEquals(Dingdan_zhifu_MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> o = server.store.table("orders").get(server.store.table("orders").size() - 1);
        assertEquals("3", o.get("distributorId"));
        // Status 10 marks an order waiting for online payment. Its payment URL is passed through
        // ACache key zhifu_url.
        assertEquals("10", o.get("status"));
        assertEquals("北京市北京市朝阳区建国路8号", o.get("address"));
        assertTrue(ACache.get(a).getAsString("zhifu_url").contains("orderSn=" + o.get("orderSn")));
    }

    @Test
    public void presaleOrderPaysTheDepositOnline() {
        // the presale detail marks the purchase before it opens the order screen
        ACache.get(RuntimeEnvironment.getApplication()).put("yuding", "yes");
        Dingdan_tijiaoMainActivity a = open("int", "0", "good_id", "5", "number", "2", "ghs_id", "2", "skill_id", "7").get();
        ListView list = a.findViewById(R.id.dingdan_list);
        idleUntil(() -> list.getAdapter() != null);
        // The other payment option is hidden for a presale, so only online payment remains.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.dingdan_zong_huo_tu).getVisibility());
        assertEquals("合计：¥ 20.00", text(a.getWindow().getDecorView(), R.id.dingdan_zong_heji));
        a.findViewById(R.id.dingdang_zong_tijiao).performClick();
        idleUntil(a::isFinishing);
        Map<String, Object> o = server.store.table("orders").get(server.store.table("orders").size() - 1);
        assertEquals("3", o.get("type"));
        assertEquals("20.00", o.get("amount"));
        // amount holds the 20.00 deposit paid now, and payment holds the 100.00 full price.
        assertEquals("100.00", o.get("payment"));
        assertEquals("7", o.get("skillId"));
        assertEquals("10", o.get("status"));
    }
}
