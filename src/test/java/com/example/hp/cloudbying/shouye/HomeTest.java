package com.example.hp.cloudbying.shouye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * What the home page tests share: a logged-in shop, Jinan as the located city, the main screen on a tab.
 * A tall screen: the lists inside a plain ScrollView only lay out the rows that fit its height.
 */
@Config(qualifiers = "h1500dp")
abstract class HomeTest extends AppTest {
    static final String JINAN = "36.651216,117.120095,济南市";
    static final String QINGDAO = "36.067082,120.382639,青岛市";

    @Before
    public void shop() {
        loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
        reset();
    }

    /** The location fix (a stand-in's static) as at the start. */
    @After
    public void reset() {
        LocationClient.FIX = JINAN;
    }

    /** The main screen, on the tab of the given radio button. */
    MainActivity main(int tab) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // the home tab's answers land before another tab replaces it (its callbacks need its views)
        View home = main.findViewById(R.id.ll_new_shouye_b);
        idleUntil(() -> !texts(home, R.id.tv_goods_name_recommend_new_b).isEmpty() && home.findViewById(R.id.distribution_name_ll).isShown()
                && ((ViewPager) home.findViewById(R.id.new_b_shouye_banner)).getAdapter() != null && home.findViewById(R.id.iv_6_6).getTag() != null);
        main.findViewById(tab).performClick();
        frames();
        return main;
    }

    /** Runs the main looper with the clock moving a little, so layout passes run too. */
    void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits until the supplier gives a non-empty list. */
    <T> List<T> until(Supplier<List<T>> s) {
        idleUntil(() -> {
            frames();
            return !s.get().isEmpty();
        });
        return s.get();
    }

    /** The texts of the TextViews with this id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id && root.isShown()) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** How many pictures the ads of a position show. */
    long ads(String position) {
        return server.store.table("ads").stream().filter(a -> position.equals(a.get("positionId"))).map(a -> a.get("thumb_url")).distinct().count();
    }

    /** Taps the list row that holds v. */
    static void tapRow(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The activity that a was asked to start last, with its extras. */
    static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** A finger drag on v by dy pixels (down, two moves, up). */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float y = 400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + Math.signum(dy) * 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }
}
