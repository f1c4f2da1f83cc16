/*
 * Checks the goods search screen. Hot keywords load from the server, and tapping one opens the
 * category results and adds the keyword to the history. Clearing the history empties it and hides
 * its label. Switching to supplier search with the enter key lists matching suppliers, whose rows
 * open their shop.
 */
package com.example.hp.cloudbying.shouye.activity;

import static com.example.hp.cloudbying.Rows.layout;
import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.CategoryDetialActivity;
import com.example.hp.cloudbying.utils.KeyConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectGoodsActivityTest extends AppTest {
    @Test
    public void searchShowsHotKeywordsKeepsAndClearsHistoryAndFindsSuppliers() {
        loginAs("13800000004");
        SelectGoodsActivity a = Robolectric.buildActivity(SelectGoodsActivity.class).setup().get();
        ViewGroup hot = a.findViewById(R.id.sousuo_resou);
        // The server supplies four hot keywords; the one at index 2 is 坚果.
        idleUntil(() -> hot.getChildCount() == 4);
        ((TextView) hot.getChildAt(2)).performClick();
        Intent goods = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryDetialActivity.class.getName(), goods.getComponent().getClassName());
        // The tapped keyword is handed on through KeyConstants.keyword and also becomes the first
        // history entry.
        assertEquals("坚果", KeyConstants.keyword);
        ViewGroup history = a.findViewById(R.id.sousuo_lishi);
        assertEquals("坚果", ((TextView) history.getChildAt(0)).getText().toString());

        a.findViewById(R.id.iv_delete_hostory_keyword_goods).performClick();
        assertEquals(0, history.getChildCount());
        // With the history cleared, its label is hidden as well.
        assertEquals(View.GONE, a.findViewById(R.id.sousuo_lishi_zi).getVisibility());
        idle();

        // This toggle switches the search from goods to suppliers.
        a.findViewById(R.id.tv_good_or_dis).performClick();
        EditText key = a.findViewById(R.id.ev_context_goods);
        key.setText("泉城");
        // Focus is set on the field, so the enter key event is dispatched from the focused view.
        shadowOf(a).setCurrentFocus(key);
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView suppliers = a.findViewById(R.id.srv_gognhuoshang_list);
        // The supplier search for 泉城 returns a list of two items.
        idleUntil(() -> suppliers.getAdapter().getItemCount() == 2);
        layout(a.getWindow().getDecorView());
        assertEquals("泉城粮油商行", text(row(suppliers, 1), R.id.tv_gognhuoshang_name));
        row(suppliers, 1).performClick();
        assertEquals("23", shadowOf(a).getNextStartedActivity().getStringExtra("distributorId"));
        // The supplier search also puts its word at the front of the history.
        assertEquals("泉城", ((TextView) history.getChildAt(0)).getText().toString());
        idle();
    }
}
