/*
 * Covers the coupon screens for a logged-in user. The user's own list shows usable coupons, and a
 * tab switch shows spent ones. In the coupon centre a shop-wide coupon is claimed, after which the
 * server holds the claim. coupons reads only the child rows a list has laid out, while centre
 * builds rows from the adapter, so the two helpers wait on different kinds of state.
 */
package com.example.hp.cloudbying.owner.youhuijuan;

import static com.example.hp.cloudbying.Rows.layout;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class Youhuijuan_MainActivityTest extends AppTest {
    /** The coupon rows of a list, without its header. */
    private static List<View> coupons(Activity a, int listId) {
        // Runs a layout pass first because only laid-out rows exist as children; without it the
        // waits could see an empty list.
        layout(a.getWindow().getDecorView());
        ListView list = a.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children holding a youhui_gongsi view count, which leaves out the header and
            // any other row without that field.
            if (list.getChildAt(i).findViewById(R.id.youhui_gongsi) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The coupon centre's row of 济南酒水批发部's shop-wide coupon, if it shows the label. */
    private static View centre(Activity a, String label) {
        ListView list = a.findViewById(R.id.list_zhongxin_view);
        // Starts after the headers and rechecks the adapter for null on every pass. While the list
        // is still loading it returns null instead of throwing.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // All three fields must match, so the same coupon is found before the claim by one
            // button label and after it by the other.
            if ("济南酒水批发部".equals(text(row, R.id.youhui_gongsi)) && "满100元使用".equals(text(row, R.id.jiage_er))
                    && label.equals(text(row, R.id.youhui_shiyong_zi))) {
                return row;
            }
        }
        // Returning null lets callers poll with idleUntil until the row appears.
        return null;
    }

    @Test
    public void myCouponsUsableAndSpentAndTheCouponCentreClaims() {
        loginAs("13800000004");
        Youhuijuan_MainActivity mine = Robolectric.buildActivity(Youhuijuan_MainActivity.class).setup().get();
        idleUntil(() -> coupons(mine, R.id.list_youhui_view).size() == 1);
        View usable = coupons(mine, R.id.list_youhui_view).get(0);
        assertEquals("齐鲁食品供应链", text(usable, R.id.youhui_gongsi));
        assertEquals("满50元使用", text(usable, R.id.jiage_er));
        // Tapping the label on the usable coupon starts the supplier's shop, with distributorId
        // 22.
        usable.findViewById(R.id.youhui_shiyong_zi).performClick();
        assertEquals("22", shadowOf(mine).getNextStartedActivity().getStringExtra("distributorId"));

        // The shixiao tab swaps the list to spent coupons, two of them.
        mine.findViewById(R.id.shixiao).performClick();
        idleUntil(() -> coupons(mine, R.id.list_youhui_view).size() == 2);
        assertEquals("泉城粮油商行", text(coupons(mine, R.id.list_youhui_view).get(0), R.id.youhui_gongsi));

        mine.findViewById(R.id.txjf_youshangjiao).performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        Lingjuan_jiemianActivity a = Robolectric.buildActivity(Lingjuan_jiemianActivity.class, next).setup().get();
        idleUntil(() -> centre(a, "立即领取") != null);
        // Claims the coupon. The next wait passes only once a rebuilt row for the same coupon
        // carries the 去使用 label.
        centre(a, "立即领取").findViewById(R.id.lingqu_lingqu).performClick();
        idleUntil(() -> centre(a, "去使用") != null);
        // The claim is stored in shop_coupons, linking coupon 21 to shop 4.
        assertEquals("4", server.store.find("shop_coupons", "couponId", "21").get("shopId"));
    }
}
