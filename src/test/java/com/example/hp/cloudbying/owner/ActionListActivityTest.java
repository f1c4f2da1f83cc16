/*
 * Adds, edits and cancels a shop activity through the activity list and its editor. open builds
 * the editor from the intent the list just started; submit fills title and content, taps the given
 * button and waits for the editor to close. rows and title read the list through its adapter. Each
 * step is checked against the stub store's shop_messages table, and the list is refreshed by
 * pausing and resuming its controller.
 */
package com.example.hp.cloudbying.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ActionListActivityTest extends AppTest {
    private AddActionActivity open(ActionListActivity list) {
        // Robolectric hands each recorded intent out once, so every call needs a fresh start from
        // the list.
        Intent next = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AddActionActivity.class, next).setup().get();
    }

    private void submit(AddActionActivity a, int button, String title, String content) {
        ((EditText) a.findViewById(R.id.action_editext_title)).setText(title);
        ((EditText) a.findViewById(R.id.action_editext_content)).setText(content);
        a.findViewById(button).performClick();
        idleUntil(a::isFinishing);
    }

    /** Data rows of the list (it has one header row). */
    private ListAdapter rows(ActionListActivity a) {
        // With a header added, ListView returns a wrapping adapter whose count includes the
        // header, so a count of 3 is the header plus two entries.
        return ((android.widget.ListView) a.findViewById(R.id.custom_action)).getAdapter();
    }

    private String title(ActionListActivity a, int row) {
        // Position row + 1 skips the header; passing null views makes the adapter build a fresh
        // row to read.
        return ((TextView) rows(a).getView(row + 1, null, null).findViewById(R.id.xiaoxi_xinwenbiaoti)).getText().toString();
    }

    @Test
    public void addEditAndDeleteAShopActivity() {
        loginAs("13800000001");
        ActivityController<ActionListActivity> c = Robolectric.buildActivity(ActionListActivity.class).setup();
        ActionListActivity list = c.get();
        // The adapter is null until the first load, hence the null check before the count.
        idleUntil(() -> rows(list) != null && rows(list).getCount() == 3);
        assertEquals("周末水果特价", title(list, 0));

        list.findViewById(R.id.shehui_fenxiang).performClick();
        AddActionActivity add = open(list);
        assertEquals("添加活动", ((TextView) add.findViewById(R.id.shehui_biaoti)).getText().toString());
        submit(add, R.id.tv_action_commite, "新品上架", "本周新到进口车厘子");
        Map<String, Object> m = server.store.find("shop_messages", "title", "新品上架");
        assertEquals("1", m.get("shopId"));

        // Pausing and resuming is what makes the list fetch again; the wait then expects four rows
        // with the new entry first.
        c.pause().resume();
        idleUntil(() -> rows(list).getCount() == 4 && "新品上架".equals(title(list, 0)));
        // Adapter position 1 is the first entry, the one just added.
        rows(list).getView(1, null, null).findViewById(R.id.activities_editext_iv).performClick();
        AddActionActivity edit = open(list);
        assertEquals("新品上架", ((EditText) edit.findViewById(R.id.action_editext_title)).getText().toString());
        submit(edit, R.id.tv_action_commite, "新品上架啦", "本周新到进口车厘子，限时九折");
        // m is the stored record, so the edit shows in it directly.
        assertEquals("本周新到进口车厘子，限时九折", m.get("content"));

        rows(list).getView(1, null, null).findViewById(R.id.activities_editext_iv).performClick();
        // The same texts are sent with the other button, which cancels the entry instead of saving
        // it.
        submit(open(list), R.id.shehui_youshangjiao, "新品上架啦", "本周新到进口车厘子，限时九折");
        assertNull(server.store.find("shop_messages", "title", "新品上架啦"));
        assertEquals("活动已取消成功！", ShadowToast.getTextOfLatestToast());
        // Only the entry added here is gone; the seeded record with id "1" stays.
        assertTrue(server.store.find("shop_messages", "id", "1") != null);
    }
}
