/*
 * Drives the add-goods screen for shop 1 against the stub server. A bar code can come in by typing
 * it and pressing Enter or by a scan. A typed code opens a popup of matches whose pick fills name,
 * price and category. A scanned code fills the form without uploading a file, and an unknown code
 * shows the server's message. The helpers type a code, find the recycler inside the latest popup,
 * tap one of its items after laying it out, and search a view tree for a given view class. One
 * test saves a goods opened by id and checks no new record is made.
 */
package com.example.hp.cloudbying.owner;

import static com.example.hp.cloudbying.Steps.pickPhoto;
import static com.example.hp.cloudbying.Steps.type;
import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddGoodsActivityTest extends AppTest {
    /**
     * Logs in before the build so the session is in place when setup runs.
     */
    private AddGoodsActivity open() {
        loginAs("13800000001");
        return Robolectric.buildActivity(AddGoodsActivity.class).setup().get();
    }

    /** Types a bar code and presses Enter. */
    private void typeCode(AddGoodsActivity a, String code) {
        // Focus is set on the view and in the activity shadow, so the Enter key lands on a field
        // the activity sees as focused; only the key-down event is sent.
        EditText field = a.findViewById(R.id.add_good_scan_tv);
        field.requestFocus();
        shadowOf(a).setCurrentFocus(field);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static RecyclerView popupGrid(int grid) {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup was shown or the latest one is closed, so callers can keep
        // waiting.
        return p == null || !p.isShowing() ? null : p.getContentView().findViewById(grid);
    }

    /** Taps an item of the open popup's grid. */
    private void pickInPopup(int grid, int item) {
        // Waits until the grid exists, has an adapter and holds more items than the wanted
        // position.
        idleUntil(() -> popupGrid(grid) != null && popupGrid(grid).getAdapter() != null && popupGrid(grid).getAdapter().getItemCount() > item);
        RecyclerView rv = popupGrid(grid);
        // The popup content is not laid out on its own here; without measure and layout the
        // RecyclerView has no view holders and findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(item).itemView.performClick();
    }

    /**
     * Depth-first search that checks the view itself before its children in order and returns the
     * first match, or null if none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void aTypedCodeFillsTheFormAndTheGoodsIsAdded() {
        AddGoodsActivity a = open();
        typeCode(a, "6920202888883");
        // Position 1 is the second match in the popup.
        pickInPopup(R.id.rv_pop_selected_goods_result, 1);
        assertEquals("红牛维生素饮料250ml", text(a, R.id.add_goods_ed_catergrey));
        assertEquals("5.80", text(a, R.id.shehui_edtext_price_good_add));
        assertEquals("每日团", text(a, R.id.selecte_tv_cated));

        // Runs queued work from the pick before the category popup is opened.
        idle();
        a.findViewById(R.id.wo_fenelie_kuang_rr).performClick();
        // The category chosen here is what ends up as cateId "3", replacing the one the code
        // lookup set.
        pickInPopup(R.id.rv_add_good_rv, 1);
        assertEquals("粮油副食", text(a, R.id.selecte_tv_cated));
        idle();
        a.findViewById(R.id.shehui_add_good_iv_logo).performClick();
        int files = server.store.table("files").size();
        pickPhoto(this, a);
        // The upload is done when the files table has grown.
        idleUntil(() -> server.store.table("files").size() > files);
        type(a, R.id.shehui_edtext_price_good_add, "6.50");
        ((android.widget.CheckBox) a.findViewById(R.id.group_bying_checkbox)).setChecked(true);
        type(a, R.id.group_bying_editext_price, "5.50");
        type(a, R.id.group_bying_editext, "3");
        idle();
        a.findViewById(R.id.rr_time).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 2);
        // The end date is two days from now; it is set on the dialog's DatePicker found by type.
        find(pick.getWindow().getDecorView(), DatePicker.class).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        ((ViewGroup) find(pick.getWindow().getDecorView(), DatePicker.class).getParent()).getChildAt(3).performClick();
        // %tF prints the date as year-month-day, which the shown time must start with.
        assertTrue(text(a, R.id.group_bying_time).startsWith(String.format("%tF", end)));
        idle();
        a.findViewById(R.id.tv_upload_add_good_messages).performClick();
        idleUntil(a::isFinishing);

        Map<String, Object> g = server.store.find("community_goods", "code", "6920202888883");
        assertEquals("红牛维生素饮料250ml", g.get("goodsTitle"));
        assertEquals("6.50", g.get("sellPrice"));
        assertEquals("3", g.get("cateId"));
        assertEquals("4", g.get("codeId"));
        assertEquals("1", g.get("groupShow"));
        assertEquals("5.50", g.get("cheapPrice"));
        assertEquals("3", g.get("groupMember"));
        // groupTime is in milliseconds; a two-day choice must land more than one day (86400000 ms)
        // ahead, which leaves room for the time of day.
        assertTrue(Long.parseLong((String) g.get("groupTime")) > System.currentTimeMillis() + 86400000L);
        assertTrue(((String) g.get("goodsThumb")).startsWith("addGoodLogo/"));
        assertEquals("1", g.get("goodsAmple"));
    }

    @Test
    public void aScannedCodeFillsTheFormAndItsResultIsNoPhoto() {
        AddGoodsActivity a = open();
        int files = server.store.table("files").size();
        // The camera permission is granted so the scan button starts the scanner instead of
        // asking.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.add_good_scan_rv).performClick();
        idle();
        Intent scanner = shadowOf(a).getNextStartedActivity();
        // The code is handed back both as a broadcast and as the scanner's result; the test sends
        // both.
        a.sendBroadcast(new Intent("scan_sction_name").putExtra("ScanResult", "6901234567892"));
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("ScanResult", "6901234567892"));
        idleUntil(() -> "金龙鱼花生油5L".equals(text(a, R.id.add_goods_ed_catergrey)));
        assertEquals("粮油副食", text(a, R.id.selecte_tv_cated));
        // An unchanged file count shows the scan result is not uploaded as a picture.
        assertEquals(files, server.store.table("files").size());
    }

    @Test
    public void openedWithAGoodsItSavesThatGoods() {
        loginAs("13800000001");
        Map<String, Object> g = server.store.find("community_goods", "shopId", "1");
        // A thumb path is set so the opened goods already has a picture and none has to be chosen.
        g.put("goodsThumb", "addGoodLogo/1.jpg");
        // The table size is kept to show that saving updates the goods instead of adding one.
        int count = server.store.table("community_goods").size();
        AddGoodsActivity a = Robolectric.buildActivity(AddGoodsActivity.class, new Intent().putExtra("good_id", (String) g.get("id"))).setup().get();
        idleUntil(() -> !text(a, R.id.shehui_edtext_price_good_add).isEmpty());
        type(a, R.id.shehui_edtext_price_good_add, "9.90");
        idle();
        a.findViewById(R.id.tv_upload_add_good_messages).performClick();
        idleUntil(a::isFinishing);
        assertEquals(count, server.store.table("community_goods").size());
        assertEquals("9.90", g.get("sellPrice"));
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() {
        AddGoodsActivity a = open();
        typeCode(a, "1234567890128");
        idleUntil(() -> "没有找到该条码的商品".equals(ShadowToast.getTextOfLatestToast()));
        // The name field stays empty when the code is not found.
        assertEquals("", text(a, R.id.add_goods_ed_catergrey));
    }
}
