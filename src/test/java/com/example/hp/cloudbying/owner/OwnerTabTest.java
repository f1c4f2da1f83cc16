/*
 * Covers the owner tab of the main screen. It checks what the tab shows for the logged-in shop,
 * the login redirect for a shop whose status does not pass, and where each entry, popup item and
 * dialog leads. mine builds MainActivity, switches to the tab and returns the fragment's view; it
 * also sets the main field that next reads, so next is only valid after mine. Started activities
 * are recorded by Robolectric rather than run, and each getNextStartedActivity call removes one
 * from that record, so every click is checked before the next.
 */
package com.example.hp.cloudbying.owner;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.denglu.Login_vo_Info;
import com.example.hp.cloudbying.owner.dingdan.DingdanMainActivity;
import com.example.hp.cloudbying.owner.dingdan.SheTuanDingdanMainActivity;
import com.example.hp.cloudbying.owner.dizhi.Dizhi_MainActivity;
import com.example.hp.cloudbying.owner.jifen.Jifen_MainActivity;
import com.example.hp.cloudbying.owner.shezhi.Shezhi_xiangqingActivity;
import com.example.hp.cloudbying.owner.shezhi.Wo_shezhi_Activity;
import com.example.hp.cloudbying.owner.shoucang_guanzhu.Shoucang_Activity;
import com.example.hp.cloudbying.owner.wallet.GroupWalletActivity;
import com.example.hp.cloudbying.owner.xiaoxi.Wo_duihua_Activity;
import com.example.hp.cloudbying.owner.yinhangka.Yinghangka_MainActivity;
import com.example.hp.cloudbying.owner.youhuijuan.Youhuijuan_MainActivity;
import com.example.hp.cloudbying.refund.ReFundSaleListActivity;
import com.example.hp.cloudbying.shouye.JGURLCardActivity_Order;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class OwnerTabTest extends AppTest {
    private MainActivity main;

    private View mine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_mine).performClick();
        // Lets the fragment switch finish before its view is looked up.
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content).getView();
    }

    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** Name, logo and counters; the shop's id stays its id, its name reaches the session. */
    @Test
    public void tabShowsTheShop() {
        // loginAs returns the stored shop; renaming it after login means the tab must show the
        // server's current name rather than one saved at login.
        loginAs("13800000001").put("name", "便民小店二号"); // renamed since the login
        // One unread notice for shop 1, expected below as a badge count of 1.
        server.store.table("notices").add(new HashMap<>(Map.of("shopId", "1", "read", "0")));
        View tab = mine();
        // Waits until both the name and the favourites count have loaded.
        idleUntil(() -> text(tab, R.id.wo_name).equals("便民小店二号") && !text(tab, R.id.wo_shoucang_shuliang).equals("0"));
        assertEquals("ID：1", text(tab, R.id.wo_id));
        // The refresh changes the name but the session id stays "1".
        assertEquals("1", HawkUtil.getInstance().getSetUserSession_intent().getId());
        // A fresh settings screen reads the session, which proves the new name was written into
        // it.
        Wo_shezhi_Activity settings = Robolectric.buildActivity(Wo_shezhi_Activity.class).setup().get();
        assertEquals("便民小店二号", text(settings.getWindow().getDecorView(), R.id.shezhi_yonghuming_xianshi));
        assertEquals(String.valueOf(count("goods")), text(tab, R.id.wo_shoucang_shuliang));
        assertEquals(String.valueOf(count("distributor")), text(tab, R.id.wo_guanzhu_shuliang));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.xiaoxi_shuliang).getVisibility());
        assertEquals("1", text(tab, R.id.xiaoxi_shuliang));
    }

    private long count(String kind) {
        // Counts shop 1's favourites of one kind; String.valueOf lets a shopId stored as a number
        // or as a string match.
        return server.store.table("favourites").stream().filter(f -> "1".equals(String.valueOf(f.get("shopId"))) && kind.equals(f.get("kind"))).count();
    }

    /** A stored shop whose status is not "10" is sent to login. */
    @Test
    public void shopNotPassedGoesToLogin() {
        loginAs("13800000001");
        // A session built from JSON with status "-10" and the current session token, so only the
        // status differs.
        Login_vo_Info info = new com.google.gson.Gson().fromJson("{\"status\":\"-10\",\"session\":\"" + HawkUtil.getInstance().getSetUserSession_intent().getSession() + "\"}", Login_vo_Info.class);
        HawkUtil.getInstance().setSetUserSession_intent(info);
        // Opening the tab is enough to end MainActivity and start LoginActivity.
        mine();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), next());
    }

    /** Each entry opens its screen. */
    @Test
    public void entriesOpenTheirScreens() {
        loginAs("13800000001");
        View tab = mine();
        idleUntil(() -> text(tab, R.id.wo_name).equals("便民小店"));
        // Each entry holds a view id and the activity its click must start; four-element entries
        // add an ACache key and the value the click must store there.
        Object[][] entries = {
                {R.id.wo_dingdan_kuang, DingdanMainActivity.class, "dingdan_qubie", "1"},
                {R.id.daiping, DingdanMainActivity.class, "dingdan_qubie", "5"},
                {R.id.daifu0, SheTuanDingdanMainActivity.class, "dingdan_qubie_shetuan", "1"},
                {R.id.daiping0, SheTuanDingdanMainActivity.class, "dingdan_qubie_shetuan", "5"},
                {R.id.wo_shoucang, Shoucang_Activity.class, "shoucang_type", "1"},
                {R.id.wo_guanzhu, Shoucang_Activity.class, "shoucang_type", "2"},
                {R.id.wo_jifen_jiemian, Jifen_MainActivity.class},
                {R.id.wo_youhuijuan, Youhuijuan_MainActivity.class},
                {R.id.refund_or_sale_ll_click_intent, ReFundSaleListActivity.class},
                {R.id.owner_rr_shop_name, Shezhi_xiangqingActivity.class},
                {R.id.daifu00, ShopManagerActivity.class},
                {R.id.daifa00, NewGoodsManagerActivity.class},
                {R.id.daishou00, SeaPaperActivity.class},
                {R.id.daiping00, GroupWalletActivity.class},
                {R.id.refund_or_sale_ll_click_intent00, ActionListActivity.class},
                {R.id.wo_xinxi, Wo_duihua_Activity.class},
                {R.id.id_dianpuguanli, JGURLCardActivity_Order.class},
        };
        ACache cache = ACache.get(main);
        for (Object[] e : entries) {
            tab.findViewById((Integer) e[0]).performClick();
            // Lets the click's work finish; the following getNextStartedActivity then removes that
            // click's intent, so the next entry sees only its own.
            idle();
            Intent i = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), i.getComponent().getClassName());
            // The ACache value is checked right after its own click, because dingdan_qubie and the
            // other keys are written again by later entries.
            if (e.length > 2) {
                assertEquals(e[3], cache.getAsString((String) e[2]));
            }
            // The JGURLCardActivity_Order entry must also carry the shop's managerUrl as jg_url.
            if (e[1] == JGURLCardActivity_Order.class) {
                assertEquals(server.store.find("shops", "id", "1").get("managerUrl"), i.getStringExtra("jg_url"));
            }
        }
        // Popup item ids paired by index with the activity each one opens.
        int[] popup = {R.id.guanzhu, R.id.ys_xiangqing};
        Class<?>[] opens = {Dizhi_MainActivity.class, Wo_shezhi_Activity.class};
        for (int k = 0; k < popup.length; k++) {
            // The settings popup is opened again for each item.
            tab.findViewById(R.id.wo_setting).performClick();
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            w.getContentView().findViewById(popup[k]).performClick();
            assertEquals(opens[k].getName(), next());
        }
    }

    /** The popup's bank card entry shows the bank card page of this session. */
    @Test
    public void bankCardPageCarriesTheSession() {
        loginAs("13800000001");
        View tab = mine();
        tab.findViewById(R.id.wo_setting).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ys_lianxi).performClick();
        // The recorded intent is run as a real activity so that its WebView load can be checked.
        Yinghangka_MainActivity card = Robolectric.buildActivity(Yinghangka_MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The loaded URL is str_Bankcard_url with the session token appended.
        assertEquals(KeyConstants.str_Bankcard_url + HawkUtil.getInstance().getSetUserSession_intent().getSession(),
                shadowOf((WebView) card.findViewById(R.id.yinhangka_webview_xq)).getLastLoadedUrl());
    }

    /** Notifications off: the row opens the app's settings. */
    @Test
    public void notificationsOffRowOpensAppSettings() {
        loginAs("13800000001");
        // Turning notifications off for the app is what makes the tab show the
        // id_dianpuguanli_xiaoxi row.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        View tab = mine();
        View row = tab.findViewById(R.id.id_dianpuguanli_xiaoxi);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // Confirming the dialog starts the system app details settings for this package.
        ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_alert_dialog_yes).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        assertEquals("package:" + main.getPackageName(), i.getDataString());
    }
}
