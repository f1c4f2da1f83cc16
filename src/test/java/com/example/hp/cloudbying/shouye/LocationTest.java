/*
 * Checks that a location fix on the home tab picks the city the goods lists use. A fix set on the
 * stubbed LocationClient replaces the stored city id and name, and a later pull-down reloads the
 * recommend list for that city. A fix that fails shows the failure toast and keeps the earlier
 * city id.
 */
package com.example.hp.cloudbying.shouye;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.baidu.location.LocationClient;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.utils.KeyConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LocationTest extends HomeTest {
    @Test
    public void theFixNamesTheCityWhoseIdDrivesTheGoodsLists() {
        LocationClient.FIX = QINGDAO;
        View home = main(R.id.rb_main_shouye).findViewById(R.id.ll_new_shouye_b);
        until(() -> texts(home, R.id.tv_goods_name_recommend_new_b));
        // The recommend list is awaited first, so the id check runs against a home tab that has
        // already loaded.
        idleUntil(() -> "284".equals(KeyConstants.str_city_id));
        assertEquals("青岛市", KeyConstants.str_city_name);
        drag(home.findViewById(R.id.pull_refresh_scrollview), 400);
        idleUntil(() -> texts(home, R.id.tv_goods_name_recommend_new_b).equals(Arrays.asList("冻虾仁 1kg")));
    }

    @Test
    public void aFailedFixKeepsTheCity() {
        LocationClient.FIX = "0,0,,63";
        main(R.id.rb_main_shouye);
        idleUntil(() -> "定位失败请重试".equals(ShadowToast.getTextOfLatestToast()));
        // 283 is the id the home tab already held, the same id SelectCityTest gets when it picks
        // 济南市.
        assertEquals("283", KeyConstants.str_city_id);
    }
}
