/*
 * Logs in through the login screen against the stub server and checks where each kind of shop
 * lands. login fills the two fields and taps the button; next waits for the screen to finish and
 * returns the intent it started. An approved shop reaches the main screen with its status, phone
 * and session stored. Shops under review or refused reach the review screen. A wrong password
 * shows the server's message, and an empty password is refused on the device.
 */
package com.example.hp.cloudbying.loginregistered.denglu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.zhuce.Tijiao_er_Activity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {
    /**
     * Returns right after the tap; the request completes only when the looper runs, so callers
     * must wait.
     */
    private LoginActivity login(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.denglu_shoujihaozhi)).setText(mobile);
        ((EditText) a.findViewById(R.id.denglu_mimazhi)).setText(password);
        a.findViewById(R.id.denglu_dengluanniu).performClick();
        return a;
    }

    private Intent next(LoginActivity a) {
        // The screen finishing marks a completed login; only then is the started intent read, and
        // Robolectric hands out each recorded intent once.
        idleUntil(() -> a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void approvedShopOpensTheMainScreen() {
        Intent next = next(login("13800000001", "123456"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", HawkUtil.getInstance().getlogin_stutic2());
        assertEquals("13800000001", HawkUtil.getInstance().getuser_phone());
        String session = HawkUtil.getInstance().getSetUserSession_intent().getSession();
        // The stored session must resolve to shop 1 in the store, tying it to this login.
        assertEquals("1", server.store.shop(Map.of("session", session)).get("id"));
        // the refund screens and the order page read the copy under "login"
        assertEquals(session, ACache.get(RuntimeEnvironment.getApplication()).getAsString("login"));
    }

    @Test
    public void shopUnderReviewOrRefusedOpensTheReviewScreen() {
        Intent next = next(login("13800000002", "123456"));
        assertEquals(Tijiao_er_Activity.class.getName(), next.getComponent().getClassName());
        // A fresh login screen is built for the second shop.
        next = next(login("13800000003", "123456"));
        assertEquals(Tijiao_er_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity a = login("13800000001", "654321");
        // The toast arrives with the server's reply, so the test waits for it.
        idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutAsking() {
        LoginActivity a = login("13800000001", "");
        // Running queued work first means a request, had one been sent, would have been processed
        // before the checks.
        idle();
        assertEquals("请认真输入登录信息!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(server.store.find("shops", "mobile", "13800000001").containsKey("jgRegId")); // no Shop.login
    }
}
