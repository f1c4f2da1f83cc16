/*
 * Checks how the city chosen on the select-city screens sets the city id that the goods tab lists
 * by. The first part types a name and searches on the search screen. The second part picks from
 * the hot list and the located city. Cities not yet open show a toast, and the screens stay open.
 * After each choice, the list is reloaded through the first sub-tab, and the rows show which
 * city's goods were fetched.
 */
package com.example.hp.cloudbying.shouye;

import static com.example.hp.cloudbying.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.shouye.activity.CitiesSreachActitiy;
import com.example.hp.cloudbying.shouye.activity.SelectCityActivity;
import com.example.hp.cloudbying.utils.KeyConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class SelectCityTest extends HomeTest {
    @Test
    public void aChosenCityDrivesTheGoodsLists() {
        MainActivity main = main(R.id.rb_main_xuangou);
        View tab = main.findViewById(R.id.shouye_layout_xml);
        // The tab's first list must have loaded before the city is changed, so later row checks
        // compare against a settled list.
        until(() -> texts(tab, R.id.tv_goods_name_recommend_new_b));

        // a typed name is searched on its own screen; a city not yet open says so, yet its id is kept
        tab.findViewById(R.id.local_city_tv).performClick();
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, started(main)).setup().get();
        EditText name = city.findViewById(R.id.ev_city_name_search);
        name.setText("青");
        // 4 is EditorInfo.IME_ACTION_SEND; the editor action starts the search screen and carries
        // the typed text as keyword.
        name.onEditorAction(4);
        Intent search = started(city);
        assertEquals("青", search.getStringExtra("keyword"));
        CitiesSreachActitiy found = Robolectric.buildActivity(CitiesSreachActitiy.class, search).setup().get();
        View list = found.getWindow().getDecorView();
        assertEquals(Arrays.asList("青岛市"), until(() -> texts(list, R.id.tv_hot_search_item)));
        views(list, R.id.tv_hot_search_item).get(0).performClick();
        assertEquals("尚未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        assertFalse(found.isFinishing());
        tab.findViewById(R.id.shueye_tv_1).performClick();
        // The reloaded rows are 青岛市's goods, which shows its id was stored even though the toast
        // said it is not open.
        idleUntil(() -> texts(tab, R.id.tv_goods_name_recommend_new_b).equals(Arrays.asList("冻虾仁 1kg")));

        // the hot cities and the located one; one not yet open leaves the city, 济南市 is taken and closes the screen
        frames();
        tab.findViewById(R.id.local_city_tv).performClick();
        city = Robolectric.buildActivity(SelectCityActivity.class, started(main)).setup().get();
        View screen = city.getWindow().getDecorView();
        // The hot cities come in this fixed order, so the indexes used below are 2 for 北京市 and 0
        // for 济南市.
        assertEquals(Arrays.asList("济南市", "青岛市", "北京市", "上海市"), until(() -> texts(screen, R.id.tv_hot_search_item)));
        idleUntil(() -> "济南市".equals(text(screen, R.id.locoted_city_tv)));
        // The id is saved here so the next step can show that an unopened city leaves it as it
        // was.
        String id = KeyConstants.str_city_id;
        views(screen, R.id.tv_hot_search_item).get(2).performClick();
        assertEquals("尚未开通，敬请期待", ShadowToast.getTextOfLatestToast());
        assertEquals(id, KeyConstants.str_city_id);
        assertFalse(city.isFinishing());
        views(screen, R.id.tv_hot_search_item).get(0).performClick();
        assertTrue(city.isFinishing());
        // Choosing 济南市 stores id 283 and closes the screen; the next reload then returns to five
        // rows.
        assertEquals("283", KeyConstants.str_city_id);
        tab.findViewById(R.id.shueye_tv_1).performClick();
        idleUntil(() -> texts(tab, R.id.tv_goods_name_recommend_new_b).size() == 5);
    }
}
