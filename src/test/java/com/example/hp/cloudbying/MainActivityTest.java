/*
 * Covers where MainActivity sends the user on start. With no stored session it starts
 * LoginActivity. The shop logged in as 13800000002 is sent to Tijiao_er_Activity. The shop logged
 * in as 13800000001 stays on the screen with nothing started.
 */
package com.example.hp.cloudbying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.zhuce.Tijiao_er_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {
    @Test
    public void freshInstallOpensLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopUnderReviewOpensReviewStatus() {
        loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Tijiao_er_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInShopStays() {
        loginAs("13800000001");
        // the home tab asks for these when they are not granted yet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A null next activity means no redirect was issued.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        // The activity registers itself in the static kaiguan, which AppTest resets before each
        // test so an earlier test cannot satisfy this check.
        assertEquals(main, MainActivity.kaiguan);
    }
}
