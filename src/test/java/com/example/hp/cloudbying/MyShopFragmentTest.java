/*
 * Tests the shop tab of MainActivity against the test server that AppTest holds. Both tests log
 * in, build MainActivity, click the shop tab and wait before asserting. One test drives the
 * manager page's JavaScript bridge to take and upload a photo, then checks that the page is called
 * back with it. The other swaps in an expired session and checks that the app falls back to
 * LoginActivity.
 */
package com.example.hp.cloudbying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;

import org.junit.Test;
import org.robolectric.Robolectric;


public class MyShopFragmentTest extends AppTest {

    /** The 店铺 tab shows the manager page; its photo button uploads a photo and answers the page. */
    @Test
    public void managerPageUploadsAPhotoForThePage() throws Exception {
        loginAs("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_shop).performClick();
        // The WebView exists only once the tab's fragment has built its view, so reading it any
        // earlier would give null.
        idleUntil(() -> main.findViewById(R.id.band_y_h_card_webview) != null);
        WebView web = main.findViewById(R.id.band_y_h_card_webview);
        // The expected URL is read from the stored shops row with id "1", so the test follows the
        // stored data rather than a literal.
        String manager = (String) server.store.find("shops", "id", "1").get("managerUrl");
        idleUntil(() -> manager.equals(shadowOf(web).getLastLoadedUrl()));
        // Robolectric's WebView runs no pages, so the client's page-start callback is fired by
        // hand with the manager URL.
        shadowOf(web).getWebViewClient().onPageStarted(web, manager, null);

        // the page calls android.init_init_tu() on the WebView's bridge thread
        MyShopFragment.JSBridge bridge = (MyShopFragment.JSBridge) shadowOf(web).getJavascriptInterface("android");
        // The bridge call runs on its own thread and is joined first; anything it posts to the
        // main looper runs only in the idle() after it, which leaves open the photo popup that
        // Steps.takePhoto expects.
        Thread js = new Thread(bridge::init_init_tu);
        js.start();
        js.join();
        idle();
        String photo = Steps.takePhoto(this, main);
        // The result comes back as a javascript: URL that calls awvBack. Only the file name after
        // the last '/' is checked, so a saved path "a/b/x.png" gives "x.png".
        idleUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:awvBack("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(photo.substring(photo.lastIndexOf('/') + 1)));
    }

    /** An expired session ("-100036") returns to login. */
    @Test
    public void expiredSessionReturnsToLogin() {
        loginAs("13800000001");
        // The session is replaced before MainActivity is built, so the shop tab's first request
        // already carries it.
        HawkUtil.getInstance().getSetUserSession_intent().setSession("expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_shop).performClick();
        idleUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", ACache.get(main).getAsString("login_login"));
    }
}
