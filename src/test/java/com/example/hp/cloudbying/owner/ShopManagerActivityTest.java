package com.example.hp.cloudbying.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShopManagerActivityTest extends AppTest {
    /** Picks a picture from the album in the open photo popup and crops it: the screen uploads it. */
    static void pickPhoto(AppTest test, Activity screen) {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce).performClick();
        Intent album = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void settingsAreSaved() {
        Map<String, Object> shop = loginAs("13800000001");
        ShopManagerActivity a = Robolectric.buildActivity(ShopManagerActivity.class).setup().get();
        TextView start = a.findViewById(R.id.time);
        idleUntil(() -> "08:00".equals(start.getText().toString()));
        assertEquals("店名：便民小店", ((TextView) a.findViewById(R.id.tv_shop_name)).getText().toString());

        start.performClick();
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = hours.findViewById(R.id.time_picker);
        picker.setHour(7);
        picker.setMinute(30);
        hours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, Object> settings = server.store.find("community_shops", "shopId", "1");
        idleUntil(() -> "07:30".equals(settings.get("startTime")));

        a.findViewById(R.id.iv_shop_logo).performClick();
        int files = server.store.table("files").size();
        pickPhoto(this, a);
        idleUntilUploaded(files);
        a.findViewById(R.id.shop_name_iv_bianji).performClick();
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("便民小店二店");
        idle();
        a.findViewById(R.id.shop_tv_red_pay_off).performClick();
        idle();
        a.findViewById(R.id.shop_comminity_tv).performClick();
        idleUntil(a::isFinishing);

        assertEquals("便民小店二店", shop.get("name"));
        assertTrue(((String) shop.get("logo")).startsWith("addGoodLogo/"));
        assertEquals("0", settings.get("communityPay"));
        assertEquals("1", settings.get("communityPost"));
        assertEquals("1", settings.get("openStatus"));
    }
}
