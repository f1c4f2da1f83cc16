/*
 * Robolectric test of the address book opened from the owner's menu. It covers adding an address
 * with a picked region, editing it, making it the default and deleting another address. Form
 * screens are built from the intents the list queues. The list reloads when its controller is
 * restarted, and every step is checked against the fake server's addresses table.
 */
package com.example.hp.cloudbying.owner.dizhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.Steps;
import com.example.hp.cloudbying.utils.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class AddressTest extends AppTest {

    @Test
    public void addEditSetDefaultAndDelete() {
        loginAs("13800000001");
        // opened from the 我的 tab's menu
        ACache.get(RuntimeEnvironment.getApplication()).put("panduan_laichu", "1");
        ActivityController<Dizhi_MainActivity> c = Robolectric.buildActivity(Dizhi_MainActivity.class).setup();
        Dizhi_MainActivity a = c.get();
        ListView list = a.findViewById(R.id.list_dizhi_view);
        // Three rows at the start, and four after one address is added.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);

        a.findViewById(R.id.dizhi_tijiao).performClick();
        Dizhi_xiangqingActivity add = Robolectric.buildActivity(Dizhi_xiangqingActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        Steps.type(add, R.id.dizhi_mingzi_zhi, "李四");
        Steps.type(add, R.id.dizhi_shoujihao_zhi, "13900000009");
        Steps.type(add, R.id.dizhi_dizhi_zhi, "深南大道2号");
        add.findViewById(R.id.dizhi_shengshiqu).performClick();
        // pickCity picks the province, city and district in the region picker, and they fill the
        // region field.
        Steps.pickCity(1, 1, 1);
        assertEquals("广东省深圳市南山区", ((TextView) add.findViewById(R.id.dizhi_shengshiqu)).getText().toString());
        add.findViewById(R.id.dizhi_anniu).performClick();
        idleUntil(add::isFinishing);
        Map<String, Object> made = server.store.find("addresses", "name", "李四");
        assertEquals("440300", made.get("cityId"));
        // A newly added address is not the default.
        assertEquals("0", made.get("isDefault"));

        // The list reloads on restart, which shows the new address.
        c.pause().stop().restart();
        idleUntil(() -> list.getAdapter().getCount() == 4);
        // Index 3 is the new last row. This detached view is also used further down for the
        // default click.
        View row = list.getAdapter().getView(3, null, list);
        row.findViewById(R.id.dizhi_bianji).performClick();
        Dizhi_xiangqingActivity edit = Robolectric.buildActivity(Dizhi_xiangqingActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("李四", ((TextView) edit.findViewById(R.id.dizhi_mingzi_zhi)).getText().toString());
        Steps.type(edit, R.id.dizhi_mingzi_zhi, "王五");
        edit.findViewById(R.id.dizhi_anniu).performClick();
        idleUntil(edit::isFinishing);
        // made is the same map object the store holds, so the edit shows up in it without a new
        // lookup.
        assertEquals("王五", made.get("name"));

        row.findViewById(R.id.dizhi_weiyi_tu).performClick();
        // The default flag moves: the new address becomes "1" and address 1 drops to "0", which
        // leaves one default.
        idleUntil(() -> "1".equals(made.get("isDefault")));
        assertEquals("0", server.store.find("addresses", "id", "1").get("isDefault"));
        // Index 1 is address 1. After the delete answer arrives, the list is back to three rows.
        list.getAdapter().getView(1, null, list).findViewById(R.id.dizhi_shanchu).performClick();
        idleUntil(() -> list.getAdapter().getCount() == 3);
        assertNull(server.store.find("addresses", "id", "1"));
    }
}
