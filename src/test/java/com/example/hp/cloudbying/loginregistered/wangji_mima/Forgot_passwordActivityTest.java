/*
 * Resets a password by SMS code, from the login screen for an entered mobile and from settings for
 * the logged-in shop. sendCode taps the send button and waits for the success toast; save types a
 * code and the new password twice and submits without waiting. The settings route also checks the
 * prefilled mobile line. It then checks that a wrong code is refused before the right one saves.
 */
package com.example.hp.cloudbying.loginregistered.wangji_mima;

import static com.example.hp.cloudbying.Steps.*;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.owner.shezhi.Wo_shezhi_Activity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class Forgot_passwordActivityTest extends AppTest {
    private void sendCode(Forgot_passwordActivity f) {
        f.findViewById(R.id.zhaohui_yanzhengmabutton).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Does not wait, so callers either wait for the screen to finish or read a toast.
     */
    private void save(Forgot_passwordActivity f, String code, String password) {
        type(f, R.id.zhaohui_yanzhengmazhi, code);
        type(f, R.id.zhaohui_mimayizhi, password);
        type(f, R.id.zhaohui_mimaerzhi, password);
        f.findViewById(R.id.zhaohui_anniu).performClick();
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.denglu_go_wangjimima).performClick();
        Forgot_passwordActivity f = open(login, Forgot_passwordActivity.class);
        type(f, R.id.zhaohui_shoujihaozhi, "13800000001");
        sendCode(f);
        save(f, sentCode(server, "13800000001"), "newpass1");
        idleUntil(f::isFinishing);
        assertEquals("newpass1", server.store.find("shops", "mobile", "13800000001").get("password"));
    }

    @Test
    public void passwordIsChangedFromTheSettingsOnlyWithTheRightCode() {
        Map<String, Object> shop = loginAs("13800000001");
        Wo_shezhi_Activity settings = Robolectric.buildActivity(Wo_shezhi_Activity.class).setup().get();
        settings.findViewById(R.id.shezhi_er).performClick();
        Forgot_passwordActivity f = open(settings, Forgot_passwordActivity.class);
        // In the settings route the mobile field is filled from the logged-in shop, with a label
        // in front of the number.
        assertEquals("当前注册使用手机号：13800000001", ((EditText) f.findViewById(R.id.zhaohui_shoujihaozhi)).getText().toString());
        sendCode(f);
        // Appending a digit makes the code differ from the sent one; the toast is read without
        // idling, so the mismatch is caught on the device.
        save(f, sentCode(server, "13800000001") + "9", "newpass2");
        assertEquals("请填写正确验证码！", ShadowToast.getTextOfLatestToast());
        save(f, sentCode(server, "13800000001"), "newpass2");
        idleUntil(f::isFinishing);
        // shop is the live store record, so the new password shows there after the screen closes.
        assertEquals("newpass2", shop.get("password"));
        assertEquals(true, settings.isFinishing());
    }
}
