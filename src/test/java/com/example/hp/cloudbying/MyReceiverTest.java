/*
 * Sends JPush broadcasts to the app and checks the effects. A new-order push for the logged-in
 * shop shows a notification, sends a "jg" broadcast and prints a receipt. A push for another
 * shop's order only shows a toast. Opening a notification starts the order detail or a stored web
 * page, depending on orderType. Receipts are compared as dot buffers: each expected line is
 * printed alone and then searched for in the real receipt.
 */
package com.example.hp.cloudbying;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;
import com.example.hp.cloudbying.shouye.JGURLCardActivity_Order;
import com.example.hp.cloudbying.utils.ACache;
import com.welvimex.newpossdk.DeviceEngine;
import com.welvimex.newpossdk.printer.Align;
import com.welvimex.newpossdk.printer.PrintFontSize;
import com.welvimex.newpossdk.printer.PrintItemObj;
import com.welvimex.newpossdk.printer.Printer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyReceiverTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A static list where the device printer records each print task; it outlives a test, hence
     * the clear in setUp.
     */
    private final List<com.pos.device.printer.PrintTask> printed = com.pos.device.printer.Printer.printed;

    @Before
    public void setUp() {
        printed.clear();
    }

    /**
     * Inserts into the server store an order for the given shop of two Apple at 12.80, which
     * matches the 25.60 amount, and returns the new id.
     */
    private String order(String shopId) {
        Map<String, Object> goods = new HashMap<>();
        goods.put("goodsName", "Apple");
        goods.put("goodsPrice", "12.80");
        goods.put("number", 2);
        Map<String, Object> o = new HashMap<>();
        o.put("shopId", shopId);
        o.put("orderSn", "SQ0001");
        o.put("postType", "1");
        o.put("payType", "2");
        o.put("userName", "Wang");
        o.put("mobile", "13900000001");
        o.put("userSite", "Road 1");
        o.put("message", "");
        o.put("createTime", "1797386400");
        o.put("amount", "25.60");
        o.put("oldAmount", "25.60");
        o.put("goods", Arrays.asList(goods));
        return (String) server.store.insert("community_orders", o).get("id");
    }

    private void push(String action, String extra) {
        // setPackage keeps the broadcast inside the app; idle() afterwards lets the receiver and
        // any request it starts finish on the main looper.
        Intent i = new Intent(action).setPackage(app.getPackageName());
        i.putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(i);
        idle();
    }

    /** A new order pushed with its sound (an app resource). */
    private void newOrder(String id) {
        String sound = "android.resource://" + app.getPackageName() + "/2131558403";
        // The shadow MediaPlayer can only prepare a source it has media info for, so the sound URI
        // is registered before the push that plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(sound)), new ShadowMediaPlayer.MediaInfo(100, 0));
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"orderId\":\"" + id + "\",\"orderType\":4,\"soundUrl\":\"" + sound + "\"}");
    }

    /** The dot rows the item makes when printed alone. */
    private static byte[] alone(PrintItemObj item) {
        Printer p = DeviceEngine.getInstance().getPrinter();
        p.initPrinter(RuntimeEnvironment.getApplication());
        p.appendText(Arrays.asList(item));
        p.startPrint(r -> { });
        // alone is only called once the receipt sits at index 0, so this item's task is at index
        // 1; removing it leaves printed as it was.
        return com.pos.device.printer.Printer.printed.remove(1).getPrintBuffer();
    }

    private static int indexOf(byte[] in, byte[] part) {
        // Stepping 48 bytes at a time means a part is only found at offsets 0, 48, 96 and so on,
        // the row starts; the method returns -1 when nothing matches.
        for (int i = 0; i + part.length <= in.length; i += 48) {
            if (Arrays.equals(part, Arrays.copyOfRange(in, i, i + part.length))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void pushedOrderIsAnnouncedCountedAndPrinted() {
        loginAs("13800000001");
        newOrder(order("1"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(8));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "jg".equals(i.getAction())));
        // Printing follows the app's request for the order, so the looper runs until exactly one
        // task is recorded.
        idleUntil(() -> printed.size() == 1);
        byte[] receipt = printed.get(0).getPrintBuffer();
        byte[] total = alone(new PrintItemObj("合计¥25.60\n", false, Align.RIGHT, false, PrintFontSize.XLARGE));
        byte[] goods = alone(new PrintItemObj("Apple  x 2  ¥25.60\n", false, Align.RIGHT, false, PrintFontSize.LARGE));
        byte[] line = alone(new PrintItemObj("................................................\n   \n", false, Align.LEFT, false, PrintFontSize.SMALL));
        int first = indexOf(receipt, total);
        // The total line must appear twice; the second search runs on the bytes after the first
        // match.
        assertTrue(first >= 0 && indexOf(Arrays.copyOfRange(receipt, first + total.length, receipt.length), total) >= 0);
        assertTrue(indexOf(receipt, goods) >= 0);
        // The dotted separator with its blank line must make up the last bytes of the receipt.
        assertArrayEquals(line, Arrays.copyOfRange(receipt, receipt.length - line.length, receipt.length));
    }

    @Test
    public void anotherShopsOrderIsNotPrinted() {
        loginAs("13800000001");
        newOrder(order("2"));
        // For another shop's order the server reports that the order does not exist, which the app
        // shows as a toast, and nothing reaches the printer.
        idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, printed.size());
    }

    @Test
    public void openingTheNotificationOpensTheOrderOrTheShopPage() {
        // No login is needed here: orderType 4 opens the community order detail with the pushed id
        // as "order_id".
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"orderId\":\"7\",\"orderType\":4}");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ZTSheQuOderDetialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("order_id"));

        // orderType 1 instead opens the page stored under "lhw_web_url", passes it as "jg_url" and
        // sets "webshuaxin_biaoshi" to "0".
        ACache.get(app).put("lhw_web_url", "https://shop.example/1");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"orderId\":\"7\",\"orderType\":1}");
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(JGURLCardActivity_Order.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/1", page.getStringExtra("jg_url"));
        assertEquals("0", ACache.get(app).getAsString("webshuaxin_biaoshi"));
    }
}
