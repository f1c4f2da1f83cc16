/*
 * Robolectric tests of the shop profile screen reached from settings. A @Before step logs in and
 * opens the profile, keeping the shop's live store row in shop. edit() opens the edit screen for
 * one profile row, and save() submits it and waits for it to close. Each test then checks both the
 * store row and the session values that HawkUtil keeps.
 */
package com.example.hp.cloudbying.owner.shezhi;

import static com.example.hp.cloudbying.Steps.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class Shezhi_xiangqingActivityTest extends AppTest {
    /**
     * This is the live store row from loginAs, so server changes show up in it directly.
     */
    private Map<String, Object> shop;
    private Shezhi_xiangqingActivity profile;

    @Before
    public void openProfile() {
        shop = loginAs("13800000001");
        Wo_shezhi_Activity settings = Robolectric.buildActivity(Wo_shezhi_Activity.class).setup().get();
        settings.findViewById(R.id.shezhi_yi).performClick();
        // open() builds the screen from the intent that the settings click queued.
        profile = open(settings, Shezhi_xiangqingActivity.class);
    }

    private Xiugai_jiemianActivity edit(int row) {
        profile.findViewById(row).performClick();
        // The edit screen is opened in the mode that the clicked row chooses.
        return open(profile, Xiugai_jiemianActivity.class);
    }

    private void save(Xiugai_jiemianActivity x) {
        x.findViewById(R.id.txjf_youshangjiao).performClick();
        // The screen finishes only after the save answer arrives, so assertions come after the
        // wait.
        idleUntil(x::isFinishing);
    }

    @Test
    public void avatarIsReplaced() throws Exception {
        profile.findViewById(R.id.sheshi_xiangqing_yi_er).performClick();
        String photo = takePhoto(this, profile);
        // The upload and save are asynchronous, and the toast marks their end.
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(photo, shop.get("logo"));
        // The session's logo URL ends with the stored path. That is why endsWith is used here
        // rather than equality.
        assertEquals(true, HawkUtil.getInstance().getSetUserSession_intent().getLogo().endsWith(photo));
    }

    @Test
    public void phoneIsChangedWithAnSmsCode() {
        Xiugai_jiemianActivity x = edit(R.id.shezhi_xiangqing_san);
        type(x, R.id.xiugai_xinshouji_zhi, "13900000002");
        x.findViewById(R.id.xiugai_yanzhengma).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // sentCode reads the code the fake server sent to that number. The save is checked against
        // it.
        type(x, R.id.xiugai_yanzhengmazhi, sentCode(server, "13900000002"));
        save(x);
        assertEquals("13900000002", shop.get("mobile"));
        // The phone is updated both in the store and in the HawkUtil session.
        assertEquals("13900000002", HawkUtil.getInstance().getuser_phone());
    }

    @Test
    public void phoneOfAnotherShopIsRefused() {
        Xiugai_jiemianActivity x = edit(R.id.shezhi_xiangqing_san);
        type(x, R.id.xiugai_xinshouji_zhi, "13800000002");
        x.findViewById(R.id.xiugai_yanzhengma).performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(x, R.id.xiugai_yanzhengmazhi, sentCode(server, "13800000002"));
        x.findViewById(R.id.txjf_youshangjiao).performClick();
        // The save is refused with a toast, and the store keeps the old number.
        idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13800000001", shop.get("mobile"));
    }

    @Test
    public void emailIsChanged() {
        Xiugai_jiemianActivity x = edit(R.id.shezhi_xiangqing_si);
        // This row opens the editor with only the email field group shown.
        assertEquals(View.VISIBLE, x.findViewById(R.id.xiugai_youxiang_buju).getVisibility());
        type(x, R.id.xiugai_youxiang_zuizhong_zhi, "new@example.com");
        save(x);
        assertEquals("new@example.com", shop.get("email"));
        assertEquals("new@example.com", HawkUtil.getInstance().getuser_youxiang());
    }

    /** Mode "0": nothing in the code opens it (the name row says 名称不可修改), so as if a caller stored it. */
    @Test
    public void nicknameIsChanged() {
        ACache.get(profile).put("xiugai_xinxi", "0");
        // Built without an intent. It reads its mode from ACache key xiugai_xinxi, set just above.
        Xiugai_jiemianActivity x = Robolectric.buildActivity(Xiugai_jiemianActivity.class).setup().get();
        type(x, R.id.xiugai_nicheng_zhi, "便民小店二号");
        save(x);
        assertEquals("便民小店二号", shop.get("name"));
    }
}
