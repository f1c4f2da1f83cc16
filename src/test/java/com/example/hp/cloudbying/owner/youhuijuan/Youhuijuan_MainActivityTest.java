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
        layout(a.getWindow().getDecorView());
        ListView list = a.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.youhui_gongsi) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void myCouponsUsableAndSpentAndTheCouponCentreClaims() {
        loginAs("13800000004");
        Youhuijuan_MainActivity mine = Robolectric.buildActivity(Youhuijuan_MainActivity.class).setup().get();
        idleUntil(() -> coupons(mine, R.id.list_youhui_view).size() == 1);
        View usable = coupons(mine, R.id.list_youhui_view).get(0);
        assertEquals("齐鲁食品供应链", text(usable, R.id.youhui_gongsi));
        assertEquals("满50元使用", text(usable, R.id.jiage_er));
        usable.findViewById(R.id.youhui_shiyong_zi).performClick();
        assertEquals("12", shadowOf(mine).getNextStartedActivity().getStringExtra("distributorId"));

        mine.findViewById(R.id.shixiao).performClick();
        idleUntil(() -> coupons(mine, R.id.list_youhui_view).size() == 2);
        assertEquals("泉城粮油商行", text(coupons(mine, R.id.list_youhui_view).get(0), R.id.youhui_gongsi));

        mine.findViewById(R.id.txjf_youshangjiao).performClick();
        Intent centre = shadowOf(mine).getNextStartedActivity();
        Lingjuan_jiemianActivity a = Robolectric.buildActivity(Lingjuan_jiemianActivity.class, centre).setup().get();
        idleUntil(() -> ((ListView) a.findViewById(R.id.list_zhongxin_view)).getAdapter().getCount() == 8);
        View first = coupons(a, R.id.list_zhongxin_view).get(3);
        assertEquals("济南酒水批发部", text(first, R.id.youhui_gongsi));
        assertEquals("满100元使用", text(first, R.id.jiage_er));
        assertEquals("立即领取", text(first, R.id.youhui_shiyong_zi));
        first.findViewById(R.id.lingqu_lingqu).performClick();
        idleUntil(() -> "去使用".equals(text(coupons(a, R.id.list_zhongxin_view).get(3), R.id.youhui_shiyong_zi)));
        assertEquals("4", server.store.find("shop_coupons", "couponId", "11").get("shopId"));
    }
}
