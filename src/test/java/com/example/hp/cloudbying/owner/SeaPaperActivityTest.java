/*
 * Checks the poster screen: the poster image loads, the share items depend on whether a package
 * with a given name is installed, and the save item writes one image file. menu opens the popup
 * from txjf_youshangjiao and clicks one of its items, fetching the newest popup from the
 * application shadow each time.
 */
package com.example.hp.cloudbying.owner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.ImageView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SeaPaperActivityTest extends AppTest {
    private void menu(SeaPaperActivity a, int item) {
        a.findViewById(R.id.txjf_youshangjiao).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
    }

    @Test
    public void posterIsShownSharedAndSaved() {
        loginAs("13800000001");
        SeaPaperActivity a = Robolectric.buildActivity(SeaPaperActivity.class).setup().get();
        ImageView poster = a.findViewById(R.id.sea_paper_enjoy_iv_111);
        // The poster arrives through queued work; its drawable is null until then.
        idleUntil(() -> poster.getDrawable() != null);

        menu(a, R.id.ys_yi_er_enjoy);
        // No package by that name is installed yet, so sharing reports an error toast.
        assertEquals("失败了2008 没有安装应用", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager lets the share items find it.
        shadowOf(a.getPackageManager()).installPackage(wechat);
        // Cleared so the next assertion sees only toasts raised by the second share.
        ShadowToast.reset();
        idle();
        menu(a, R.id.ys_yi_er_enjoy_four);
        assertEquals(0, ShadowToast.shownToastCount());

        menu(a, R.id.guanzhu_xianshi_bocun_enjoy);
        idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // The public pictures directory holds only this test's save, so exactly one non-empty file
        // is expected.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
