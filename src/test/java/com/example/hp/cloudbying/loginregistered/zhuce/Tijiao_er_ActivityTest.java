/*
 * Covers the review screen a shop sees before approval. For a refused shop the store record is
 * edited to carry a refusal with a reason, and the screen shows that reason with the saved shop
 * data. The edit button leads to the details screen, prefilled, where a new address and city are
 * submitted. The shop then goes back to status "0" and the app returns to login. A shop still
 * under review sees the waiting view and no edit button.
 */
package com.example.hp.cloudbying.loginregistered.zhuce;

import static com.example.hp.cloudbying.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.loginregistered.denglu.LoginActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class Tijiao_er_ActivityTest extends AppTest {
    @Test
    public void rejectedShopEditsAndResubmits() {
        Map<String, Object> shop = loginAs("13800000002");
        // The record is changed before any screen is built, so the screens load the refusal when
        // they open.
        shop.put("status", "-10");
        shop.put("statusTxt", "审核未通过");
        shop.put("msg", "门头照片不清晰");
        Tijiao_er_Activity t = open(Robolectric.buildActivity(MainActivity.class).setup().get(), Tijiao_er_Activity.class);
        TextView cuowu = t.findViewById(R.id.tj_fankui_cuowu);
        idleUntil(() -> cuowu.getVisibility() == View.VISIBLE);
        // The shown line joins the status text with the reason in brackets.
        assertEquals("审核未通过(原因：门头照片不清晰)", cuowu.getText().toString());
        assertEquals("待审小店", ((TextView) t.findViewById(R.id.name_zhi)).getText().toString());
        assertEquals("广东省广州市天河区", ((TextView) t.findViewById(R.id.dizhiyi_zhi)).getText().toString());
        assertEquals("李四", ((TextView) t.findViewById(R.id.tj_kaihu_xingming)).getText().toString());

        t.findViewById(R.id.tj_xiugai).performClick();
        FacadeActivity f = open(t, FacadeActivity.class);
        EditText name = f.findViewById(R.id.tj_name_zhi);
        // Waiting for the prefilled name makes sure the loaded data is in place before anything is
        // typed over it.
        idleUntil(() -> "待审小店".equals(name.getText().toString()));
        type(f, R.id.tj_dizhier_zhi, "幸福路9号");
        f.findViewById(R.id.tj_dizhiyi_zhi).performClick();
        pickCity(2, 1, 0);
        f.findViewById(R.id.denglu_dengluanniu).performClick();
        idleUntil(f::isFinishing);
        assertEquals("0", shop.get("status"));
        assertEquals("幸福路9号", shop.get("address"));
        // The account holder name is not retyped, so the prefilled value is what gets saved.
        assertEquals("李四", shop.get("trueName"));
        assertEquals("370202", shop.get("areaId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopUnderReviewWaits() {
        loginAs("13800000002");
        Tijiao_er_Activity t = Robolectric.buildActivity(Tijiao_er_Activity.class).setup().get();
        idleUntil(() -> t.findViewById(R.id.tj_dengdai).getVisibility() == View.VISIBLE);
        // The edit button is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, t.findViewById(R.id.tj_xiugai).getVisibility());
    }
}
