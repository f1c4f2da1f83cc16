/*
 * Registers a new shop end to end and checks that an already registered mobile is turned away.
 * register goes from the login screen to registration, types the mobile and waits for the
 * code-sent toast. The new-shop test opens the agreement and submits code and password. It then
 * fills the shop details screen with two photos, names, bank and a picked city. Finally it checks
 * the stored shop, the locally saved status and the return to the login screen.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.example.hp.cloudbying.Steps.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisteredActivityTest extends AppTest {
    private RegisteredActivity register(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.denglu_go_zhuce).performClick();
        RegisteredActivity r = open(login, RegisteredActivity.class);
        type(r, R.id.zhuce_shoujihaozhi, mobile);
        r.findViewById(R.id.zhuce_yanzhengmabutton).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        return r;
    }

    @Test
    public void newShopJoinsAndWaitsForReview() throws Exception {
        RegisteredActivity r = register("13900000001");
        r.findViewById(R.id.zhuce_xieyi_rukou).performClick();
        AgreementActivity agreement = open(r, AgreementActivity.class);
        // The WebView shadow records the last URL handed to it, so this checks the agreement
        // address without loading anything.
        assertEquals(KeyConstants.str_agreement_url, shadowOf((WebView) agreement.findViewById(R.id.xieyi_webview)).getLastLoadedUrl());
        type(r, R.id.zhuce_yanzhengmazhi, sentCode(server, "13900000001"));
        type(r, R.id.zhuce_mimazhiyizhi, "abc123");
        r.findViewById(R.id.zhuce_azhucenniu).performClick();
        // A valid code and password lead on to the shop details screen rather than finishing
        // registration there.
        FacadeActivity f = open(r, FacadeActivity.class);

        f.findViewById(R.id.tj_mentou_zhaopian_yi).performClick();
        // takePhoto returns the stored path of the picture, which is compared with the banners
        // later.
        String photo = takePhoto(this, f);
        f.findViewById(R.id.tj_mentou_zhaopian_san).performClick();
        // The middle photo slot is never filled, so the store keeps an entry between the two
        // uploaded paths.
        String third = takePhoto(this, f);
        type(f, R.id.tj_name_zhi, "新开小店");
        type(f, R.id.tj_dizhier_zhi, "中山路5号");
        type(f, R.id.tj_kaihu_xingming, "周建国");
        type(f, R.id.tj_kaihu_yinhang, "中国工商银行");
        f.findViewById(R.id.tj_dizhiyi_zhi).performClick();
        // The three wheel positions must produce both the shown label and the stored area id;
        // changing the city data moves both.
        pickCity(1, 1, 1);
        assertEquals("广东省深圳市南山区", ((TextView) f.findViewById(R.id.tj_dizhiyi_zhi)).getText().toString());
        f.findViewById(R.id.denglu_dengluanniu).performClick();
        idleUntil(f::isFinishing);

        Map<String, Object> shop = server.store.find("shops", "mobile", "13900000001");
        // A new shop is stored with status "0", and the same value is checked on the device below.
        assertEquals("0", shop.get("status"));
        assertEquals("abc123", shop.get("password"));
        assertEquals("新开小店", shop.get("name"));
        assertEquals("中山路5号", shop.get("address"));
        assertEquals("周建国", shop.get("trueName"));
        assertEquals("中国工商银行", shop.get("bankName"));
        assertEquals("440305", shop.get("areaId"));
        assertEquals(List.of(photo, "", third), shop.get("banners"));
        assertTrue(photo.startsWith("shop/"));
        assertEquals("0", HawkUtil.getInstance().getlogin_stutic2());
        assertEquals(LoginActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registeredMobileIsTurnedAway() {
        RegisteredActivity r = register("13800000001");
        // The code typed here is not the one sent; the refusal toast is read right after the tap
        // with no idling, so the mobile is refused without waiting on any request.
        type(r, R.id.zhuce_yanzhengmazhi, "123456");
        type(r, R.id.zhuce_mimazhiyizhi, "abc123");
        r.findViewById(R.id.zhuce_azhucenniu).performClick();
        assertEquals("当前手机号已注册！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(r).getNextStartedActivity());
    }
}
