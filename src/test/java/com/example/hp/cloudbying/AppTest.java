package com.example.hp.cloudbying;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.hp.cloudbying.loginregistered.denglu.Login_vo_Info;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.KeyConstants;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the app's tests: the server stand-in runs in-process and the app points at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // each test has a new application: HawkUtil must read its preferences anew
        java.lang.reflect.Field instance = HawkUtil.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife's click debounce is static: a click on a view that left its window never re-enables it
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // the app's statics outlive a test: each test starts from their first values
        KeyConstants.str_city_id = "283";
        KeyConstants.str_city_name = KeyConstants.keyword = KeyConstants.keyword_title = KeyConstants.brand_click = "";
        KeyConstants.min_click = KeyConstants.max_click = KeyConstants.Str_evCityNameSearchDetialCategroy = "";
        KeyConstants.or_no_add_car = KeyConstants.boo_price = KeyConstants.boo_pay_online = KeyConstants.aBoolean_click = false;
        KeyConstants.is_selected_location = true;
        KeyConstants.isCheck = KeyConstants.number = 0;
        MainActivity.kaiguan = null;
        MainActivity.isForeground = false;
        com.example.hp.cloudbying.loginregistered.denglu.LoginActivity.kaiguan = null;
        com.example.hp.cloudbying.loginregistered.zhuce.RegisteredActivity.kaiguan = null;
        com.example.hp.cloudbying.owner.shezhi.Wo_shezhi_Activity.kaiguan = null;
        com.example.hp.cloudbying.refund.SelectRefundKindsActivity.selectRefundKindsActivity = null;
        com.example.hp.cloudbying.loginregistered.zhuce.SharedPreferencesUtils.YANZHENGMA = "0";
        com.example.hp.cloudbying.loginregistered.zhuce.SharedPreferencesUtils.PAN_YANZHENGMA = "0";
        server = StubServer.start(0);
        KeyConstants.str_common_url = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores a session for a seed shop, as LoginActivity does after Shop.login. */
    protected Map<String, Object> loginAs(String mobile) {
        Map<String, Object> shop = server.store.find("shops", "mobile", mobile);
        Login_vo_Info info = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(shop), Login_vo_Info.class);
        info.setSession(server.store.login(shop));
        HawkUtil.getInstance().setSetUserSession_intent(info);
        com.example.hp.cloudbying.utils.ACache.get(org.robolectric.RuntimeEnvironment.getApplication()).put("login", info.getSession());
        HawkUtil.getInstance().setuser_phone(mobile);
        HawkUtil.getInstance().setlogin_stutic2(info.getStatus());
        return shop;
    }

    /**
     * Runs the main looper until the condition holds and no answer is still on its way (30 s at most):
     * a screen that asked several things shows all of their answers.
     */
    protected void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            int running = OkGo.client().dispatcher().runningCallsCount();
            shadowOf(Looper.getMainLooper()).idle();
            if (running == 0 && OkGo.client().dispatcher().runningCallsCount() == 0 && done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the requests in flight answer: idles the main looper for a short while. */
    protected void idle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
