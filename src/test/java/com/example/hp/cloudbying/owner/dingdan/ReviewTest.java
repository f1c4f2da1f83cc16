/*
 * Robolectric test of writing a review for a received order: choose a rating, type text, attach
 * two photos and submit. The order id reaches Daiping_pingjiaActivity only through ACache, as the
 * to-review tab puts it there. The test checks the finishing toast, the saved evaluation row and
 * the order's new status.
 */
package com.example.hp.cloudbying.owner.dingdan;

import static org.junit.Assert.assertEquals;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.Steps;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class ReviewTest extends AppTest {

    @Test
    public void reviewWithTwoPhotosFinishesTheOrder() throws Exception {
        loginAs("13800000001");
        // opened as the to-review tab opens it
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The review screen reads which order to review from ACache key pingjia_ID. It has to be
        // set before the build.
        cache.put("pingjia_ID", "5");
        cache.put("pingjia_url", "");
        Daiping_pingjiaActivity a = Robolectric.buildActivity(Daiping_pingjiaActivity.class).setup().get();
        a.findViewById(R.id.pingjia_haoping).performClick();
        // The review text is saved into the evaluation's msg field.
        Steps.type(a, R.id.pingjia_zhi, "送货快，包装好");
        a.findViewById(R.id.pinfjia_paizhao).performClick();
        // takePhoto returns the path the screen received. It is compared below with what the
        // server stored.
        String first = Steps.takePhoto(this, a);
        a.findViewById(R.id.pinfjia_paizhaoer).performClick();
        String second = Steps.takePhoto(this, a);
        a.findViewById(R.id.txjf_youshangjiao).performClick();
        // The activity finishes only after the submit answer arrives, so the toast and the store
        // are checked after that.
        idleUntil(a::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> review = server.store.find("evaluations", "orderId", "5");
        assertEquals("1", review.get("eval"));
        assertEquals("送货快，包装好", review.get("msg"));
        // The image paths are joined with a comma in the order they were taken: the first slot,
        // then the second.
        assertEquals(first + "," + second, review.get("imgs"));
        // Status 50 follows a successful review of order 5.
        assertEquals("50", server.store.find("orders", "id", "5").get("status"));
    }
}
