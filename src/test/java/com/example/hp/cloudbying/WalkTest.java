/*
 * Walks the app with real touch events on a 360x740 dp screen. Before a screen is judged or a
 * control is tapped, settle drains the looper and advances the clock by 100 ms. check then tests
 * each visible clickable view and each TextView with text for size and position. tap checks its
 * target the same way and sends DOWN and UP at the target's centre, so a covered control never
 * fires and the next Steps.open finds no intent.
 */
package com.example.hp.cloudbying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.loginregistered.zhuce.RegisteredActivity;
import com.example.hp.cloudbying.owner.dingdan.DingdanMainActivity;
import com.example.hp.cloudbying.owner.shezhi.Wo_shezhi_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * Walks by touch from the start on a phone of 360 by 740 dp: sign-in and sign-up, each tab, the order list,
 * the 我的 tab's popup, settings and its log-out popup. Fails on a control or text that is 0 px or off the
 * screen, or that a touch does not reach.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkTest extends AppTest {
    @Test
    public void eachWayInIsOnTheScreenAndTakesATouch() {
        // Granting these up front keeps permission requests from breaking into the walk.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE");
        // The test logs nobody in, so MainActivity must start LoginActivity first; Steps.open
        // asserts this and builds that screen.
        LoginActivity login = Steps.open(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
        shown(login);
        tap(login, R.id.denglu_go_zhuce);
        // The sign-up screen is only checked for layout; the walk goes on in login, whose fields
        // are filled next.
        shown(Steps.open(login, RegisteredActivity.class));
        Steps.type(login, R.id.denglu_shoujihaozhi, "13800000001");
        Steps.type(login, R.id.denglu_mimazhi, "123456");
        tap(login, R.id.denglu_dengluanniu);
        // Login finishes once sign-in succeeds, and only then is its MainActivity intent read.
        idleUntil(login::isFinishing);
        MainActivity main = Steps.open(login, MainActivity.class);
        RadioGroup tabs = main.findViewById(R.id.rg_main_bottom);
        // Each tab is tapped in turn and must become the checked one; a touch that lands on
        // another view fails the equality.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tap(main, tabs.getChildAt(i).getId());
            assertEquals(tabs.getChildAt(i).getId(), tabs.getCheckedRadioButtonId());
            shown(main);
        }
        // The order box must be on the tab the loop left checked.
        tap(main, R.id.wo_dingdan_kuang);
        DingdanMainActivity orders = Steps.open(main, DingdanMainActivity.class);
        // Rows arrive after a request; shown before then would have no rows to check.
        idleUntil(() -> ((AbsListView) orders.findViewById(R.id.list_quanbu_view)).getChildCount() > 0);
        shown(orders);
        tap(main, R.id.wo_setting);
        View more = popup();
        tap(more, more.findViewById(R.id.ys_xiangqing));
        Wo_shezhi_Activity settings = Steps.open(main, Wo_shezhi_Activity.class);
        shown(settings);
        tap(settings, R.id.shezhi_tuichu);
        View logout = popup();
        tap(logout, logout.findViewById(R.id.tuichu_queding));
        Steps.open(settings, LoginActivity.class);
    }

    /**
     * getRootView of the popup's content is the popup window's own root, so positions are judged
     * against the popup and not the activity.
     */
    private static View popup() {
        View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        shown(root);
        return root;
    }

    private void settle() {
        idle();
        // idle() runs only messages that are already due; advancing 100 ms also runs short delayed
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void shown(Activity a) {
        settle();
        shown(a.getWindow().getDecorView());
    }

    /** Each shown control or text: not 0 px, and on the screen (a scroller's rows may lie below its edge). */
    private static void shown(View root) {
        check(root, root, false, false);
    }

    /**
     * The two flags relax the on-screen rule for one axis each, for everything below a scroller.
     * Right and bottom edges get 1 px of slack for rounding: a view at x 300 with width 61 inside
     * a 360 px root ends at 361 and passes.
     */
    private static void check(View root, View v, boolean acrossScrolls, boolean downScrolls) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // && binds tighter than ||, so this is any clickable view or any TextView with text.
        if (v.isClickable() || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String name = name(v);
            assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            assertTrue(name + " lies off the screen at " + at[0] + "," + at[1], (acrossScrolls || at[0] >= 0 && at[0] + v.getWidth() <= root.getWidth() + 1)
                    && (downScrolls || at[1] >= 0 && at[1] + v.getHeight() <= root.getHeight() + 1));
        }
        if (v instanceof ViewGroup) {
            // Once a scroller is passed its flag stays true for all its descendants, because it is
            // ORed down the recursion.
            boolean across = acrossScrolls || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1);
            boolean down = downScrolls || v instanceof ScrollView || v instanceof AbsListView || v.canScrollVertically(1) || v.canScrollVertically(-1);
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(root, ((ViewGroup) v).getChildAt(i), across, down);
            }
        }
    }

    private static String name(View v) {
        // Views with no id have a negative id (NO_ID), so they are named by their class.
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        return v instanceof TextView ? id + " '" + ((TextView) v).getText() + "'" : id;
    }

    private void tap(Activity a, int id) {
        settle();
        tap(a.getWindow().getDecorView(), a.findViewById(id));
    }

    /** Touches the centre of the control through its window, as a finger would. */
    private void tap(View root, View v) {
        assertTrue(name(v) + " is not shown", v.isShown());
        // Checking from the target itself uses the given root, so a control inside a popup is
        // measured against the popup window.
        check(root, v, false, false);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre of a view at 20,100 that is 80x40 px is the point 60,120.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP share one point and one down time and are 50 ms apart, which is a plain
        // short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }
}
