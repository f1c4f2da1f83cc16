/*
 * Resets a shop's password by email code along two routes: from the login screen through the
 * forgotten-password screen, and from the settings of a logged-in shop. reset requests a code,
 * types the code the stub server sent to the given address, types the new password twice, submits
 * and waits for the screen to close. Each test then reads the stored password back from the shop
 * record.
 */
package com.example.hp.cloudbying.loginregistered.wangji_mima;

import static com.example.hp.cloudbying.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.owner.shezhi.Wo_shezhi_Activity;
import com.example.hp.cloudbying.utils.HawkUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class Email_Forgot_passwordActivityTest extends AppTest {
    /**
     * The email argument is only used to look up the sent code; the address itself must already be
     * on the screen or stored.
     */
    private void reset(Email_Forgot_passwordActivity e, String email, String password) {
        e.findViewById(R.id.youxiangzhaohui_yanzhengmabutton).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read only after the success toast, since the server has issued it by then.
        type(e, R.id.youxiangzhaohui_yanzhengmazhi, sentCode(server, email));
        type(e, R.id.youxiangzhaohui_mimayizhi, password);
        type(e, R.id.youxiangzhaohui_mimaerzhi, password);
        e.findViewById(R.id.youxiangzhaohui_anniu).performClick();
        idleUntil(e::isFinishing);
    }

    @Test
    public void forgottenPasswordIsResetByEmail() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.denglu_go_wangjimima).performClick();
        Forgot_passwordActivity f = open(login, Forgot_passwordActivity.class);
        f.findViewById(R.id.zhaohui_go_youxiang).performClick();
        Email_Forgot_passwordActivity e = open(f, Email_Forgot_passwordActivity.class);
        type(e, R.id.youxiangzhaohui_shoujihaozhi, "shop1@example.com");
        reset(e, "shop1@example.com", "mailpass1");
        assertEquals("mailpass1", server.store.find("shops", "email", "shop1@example.com").get("password"));
    }

    /** Mode "2" (from the settings) saved nothing before the mend. */
    @Test
    public void loggedInShopResetsItsPasswordByEmail() {
        Map<String, Object> shop = loginAs("13800000001");
        // This route types no address, so the shop's email is stored where the app keeps it before
        // the screens open.
        HawkUtil.getInstance().setuser_youxiang("shop1@example.com");
        Wo_shezhi_Activity settings = Robolectric.buildActivity(Wo_shezhi_Activity.class).setup().get();
        settings.findViewById(R.id.shezhi_er).performClick();
        Forgot_passwordActivity f = open(settings, Forgot_passwordActivity.class);
        f.findViewById(R.id.zhaohui_go_youxiang).performClick();
        reset(open(f, Email_Forgot_passwordActivity.class), "shop1@example.com", "mailpass2");
        // shop is the store record returned by loginAs, so it shows the server's write directly.
        assertEquals("mailpass2", shop.get("password"));
        // Finishing the reset also closes the settings screen beneath it.
        assertTrue(settings.isFinishing());
    }
}
