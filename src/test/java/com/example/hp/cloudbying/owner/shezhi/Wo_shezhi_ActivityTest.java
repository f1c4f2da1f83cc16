/*
 * Robolectric tests of the owner's settings screen. The cases are clearing the cache, checking for
 * and downloading a newer app version, sending feedback with a photo, and logging out. Each test
 * logs in first and builds a fresh settings screen. The download test also plays the system's part
 * of binding DownloadService before it accepts the prompt.
 */
package com.example.hp.cloudbying.owner.shezhi;

import static com.example.hp.cloudbying.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;
import com.example.hp.cloudbying.owner.fankui.Fankui_Activity;
import com.example.hp.cloudbying.utils.ACache;
import com.example.hp.cloudbying.utils.HawkUtil;
import com.example.hp.cloudbying.utils.xiazai_guanli.service.DownloadService;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class Wo_shezhi_ActivityTest extends AppTest {
    private Map<String, Object> shop;

    @Before
    public void logIn() {
        // loginAs returns the shop's store row, and the feedback test compares against it.
        shop = loginAs("13800000001");
    }

    private Wo_shezhi_Activity settings() {
        return Robolectric.buildActivity(Wo_shezhi_Activity.class).setup().get();
    }

    @Test
    public void cacheIsCleared() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 20480 bytes shows as 20480 / 1024 = 20.00 KB.
        Files.write(cached.toPath(), new byte[20480]);
        Wo_shezhi_Activity s = settings();
        TextView size = s.findViewById(R.id.xianshi_huancun);
        assertEquals("20.00 KB", size.getText().toString());
        s.findViewById(R.id.shezhi_san).performClick();
        // After clearing, the size text reads "0 MB" and the file is gone.
        assertEquals("0 MB", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void newerVersionIsDownloaded() throws Exception {
        Wo_shezhi_Activity s = settings();
        s.findViewById(R.id.shezhi_si).performClick();
        // The version check stores the download URL in ACache only when a newer version is found.
        idleUntil(() -> ACache.get(s).getAsString("apk_url") != null);
        // the system's part: the bound DownloadService hands its binder to the screen
        Intent bind = new Intent(s, DownloadService.class).putExtra("download_url", ACache.get(s).getAsString("apk_url"));
        // The service is built with the same intent the screen binds with, so its binder matches
        // the request.
        DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
        // Robolectric hands this binder to bindService calls that use an equal intent.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, new ComponentName(s, DownloadService.class), service.onBind(bind));
        // Prepared before the download ends, since the install intent gets its file URI from the
        // FileProvider.
        freshFileProvider();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.getWindow().findViewById(R.id.tv_alert_dialog_yes).performClick();
        idleUntil(() -> "下载完成！".equals(ShadowToast.getTextOfLatestToast()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // When the download is complete, an ACTION_VIEW install intent is started.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File apk = new File(s.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cloudbying.apk");
        // The file in the app's downloads folder holds what the server served for the newer
        // version.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("stand-in apk, version 2"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void currentVersionIsNotDownloaded() {
        // Setting the category B version to "1" makes the check find nothing newer. No URL is then
        // stored.
        server.store.find("appVersions", "category", "B").put("version", "1");
        Wo_shezhi_Activity s = settings();
        s.findViewById(R.id.shezhi_si).performClick();
        idleUntil(() -> "已是最新版".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ACache.get(s).getAsString("apk_url"));
    }

    @Test
    public void feedbackIsSentWithAPhoto() throws Exception {
        Wo_shezhi_Activity s = settings();
        s.findViewById(R.id.shezhi_wu).performClick();
        Fankui_Activity f = open(s, Fankui_Activity.class);
        type(f, R.id.fankui_neirong, "希望增加夜间配送");
        type(f, R.id.fankui_xingmina_zhi, "张三");
        f.findViewById(R.id.fankui_tu_er).performClick();
        String photo = takePhoto(this, f);
        f.findViewById(R.id.denglu_dengluanniu).performClick();
        idleUntil(f::isFinishing);
        // The first feedback row. The table has no rows before this submit.
        Map<String, Object> sent = server.store.table("feedback").get(0);
        assertEquals(shop.get("id"), sent.get("shopId"));
        assertEquals("希望增加夜间配送", sent.get("content"));
        // The tel is the login mobile, not a field typed into this form.
        assertEquals("13800000001", sent.get("tel"));
        // The stored image field wraps the photo path in commas on both sides.
        assertEquals("," + photo + ",", sent.get("img"));
    }

    @Test
    public void logOutClearsTheSession() {
        // MainActivity is started before settings so the test can see that logout also finishes
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wo_shezhi_Activity s = settings();
        s.findViewById(R.id.shezhi_tuichu).performClick();
        // Logout asks for confirmation in a popup, and its confirm button does the work.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tuichu_queding).performClick();
        assertTrue(main.isFinishing());
        assertTrue(s.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertNull(HawkUtil.getInstance().getSetUserSession_intent().getSession());
        // After logout the session is cleared and login_stutic2 is set to "100".
        assertEquals("100", HawkUtil.getInstance().getlogin_stutic2());
    }
}
