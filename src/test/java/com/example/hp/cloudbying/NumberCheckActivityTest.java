/*
 * Tests NumberCheckActivity's keypad. typeCode logs in, builds the screen and clicks one key per
 * character, finding each key by the resource name cancel_goods_ plus the lowercased character, so
 * 'D' becomes cancel_goods_d. One code must open its order's detail screen, and another must only
 * show the server's toast.
 */
package com.example.hp.cloudbying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.hp.cloudbying.owner.ZTSheQuOderDetialActivity;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class NumberCheckActivityTest extends AppTest {
    /** Types a code on the hex keypad, key by key (ButterKnife lets one click through per frame). */
    private NumberCheckActivity typeCode(String code) {
        loginAs("13800000001");
        NumberCheckActivity a = Robolectric.buildActivity(NumberCheckActivity.class).setup().get();
        for (char c : code.toCharArray()) {
            // A character that has no key of that name has no resource id, so a code may hold only
            // characters the keypad has.
            a.findViewById(a.getResources().getIdentifier("cancel_goods_" + Character.toLowerCase(c), "id", a.getPackageName())).performClick();
            // Idling after each click lets the next click through.
            idle();
        }
        return a;
    }

    @Test
    public void aPickupCodeOpensItsOrder() {
        NumberCheckActivity a = typeCode("D4E5F6");
        // peekNextStartedActivity leaves the intent queued so that getNextStartedActivity can take
        // it on the next line.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ZTSheQuOderDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("order_id"));
        assertEquals("2", ACache.get(a).getAsString("dingdan_qubie_shetuan"));
    }

    @Test
    public void theCodeOfAFinishedOrderShowsTheServersMessage() {
        NumberCheckActivity a = typeCode("3D4E5F");
        idleUntil(() -> "该订单已核销".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity after the toast means the finished order's code opened nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
