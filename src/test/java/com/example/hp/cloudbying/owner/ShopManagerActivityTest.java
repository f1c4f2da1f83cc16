/*
 * Walks the shop settings screen. It waits for the stored opening time, changes it through a time
 * picker dialog, uploads a new logo, renames the shop, presses one payment toggle and submits. The
 * shop map from loginAs and the community_shops settings row are the store's own maps, so the
 * final assertions read what the screen's requests wrote into them.
 */
package com.example.hp.cloudbying.owner;

import static com.example.hp.cloudbying.Steps.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ShopManagerActivityTest extends AppTest {
    /** Picks a picture from the album in the open photo popup and crops it: the screen uploads it. */
    @Test
    public void settingsAreSaved() {
        Map<String, Object> shop = loginAs("13800000001");
        ShopManagerActivity a = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
        TextView start = a.findViewById(R.id.time);
        // 08:00 is the stored start time, so seeing it shows that the settings have loaded.
        idleUntil(() -> "08:00".equals(start.getText().toString()));
        assertEquals("店名：便民小店", ((TextView) a.findViewById(R.id.tv_shop_name)).getText().toString());

        start.performClick();
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = hours.findViewById(R.id.time_picker);
        picker.setHour(7);
        picker.setMinute(30);
        // Confirming the dialog saves the new time at once, before the screen is submitted.
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, Object> settings = server.store.find("community_shops", "shopId", "1");
        idleUntil(() -> "07:30".equals(settings.get("startTime")));

        a.findViewById(R.id.iv_shop_logo).performClick();
        // The file count before picking, so an upload shows up as growth.
        int files = server.store.table("files").size();
        pickPhoto(this, a);
        idleUntil(() -> server.store.table("files").size() > files);
        // The edit icon is pressed before typing into et_shop_name.
        a.findViewById(R.id.shop_name_iv_bianji).performClick();
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("便民小店二店");
        idle();
        // The only toggle pressed; the asserts below expect communityPay "0" while communityPost
        // and openStatus are "1".
        a.findViewById(R.id.shop_tv_red_pay_off).performClick();
        idle();
        a.findViewById(R.id.shop_comminity_tv).performClick();
        // Submitting ends the screen, so finishing marks the point at which the saves have
        // completed.
        idleUntil(a::isFinishing);

        assertEquals("便民小店二店", shop.get("name"));
        assertTrue(((String) shop.get("logo")).startsWith("addGoodLogo/"));
        assertEquals("0", settings.get("communityPay"));
        assertEquals("1", settings.get("communityPost"));
        assertEquals("1", settings.get("openStatus"));
    }
}
