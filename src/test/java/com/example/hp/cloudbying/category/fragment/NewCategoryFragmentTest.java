/*
 * Opens the main screen, switches to the category tab and waits until the brand list has an
 * adapter. The first category must list five brands. Tapping the fourth category must swap in four
 * others. Tapping the second brand must start the category detail screen with that brand's id in
 * brand_click.
 */
package com.example.hp.cloudbying.category.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.hp.cloudbying.AppTest;
import com.example.hp.cloudbying.MainActivity;
import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.category.CategoryDetialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.example.hp.cloudbying.Rows.row;
import static com.example.hp.cloudbying.Rows.text;

public class NewCategoryFragmentTest extends AppTest {
    @Test
    public void categoryTabShowsTheBrandsOfTheChosenCategoryAndABrandOpensItsGoods() {
        loginAs("13800000004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_category).performClick();
        // The brand list may not be in the view tree yet, and its adapter may still be unset, so
        // both are checked.
        idleUntil(() -> main.findViewById(R.id.second_big_two_rv) != null
                && ((RecyclerView) main.findViewById(R.id.second_big_two_rv)).getAdapter() != null);
        RecyclerView categories = main.findViewById(R.id.first_big_one_xrv);
        RecyclerView brands = main.findViewById(R.id.second_big_two_rv);
        assertEquals(5, brands.getAdapter().getItemCount());
        assertEquals("茅台", text(row(brands, 0), R.id.two_category_tv));

        // Position 3 is zero-based, so this is the fourth category.
        row(categories, 3).performClick();
        // The view is looked up again after the tap instead of reusing the old reference.
        brands = main.findViewById(R.id.second_big_two_rv);
        assertEquals(4, brands.getAdapter().getItemCount());
        assertEquals("金龙鱼", text(row(brands, 0), R.id.two_category_tv));

        row(brands, 1).findViewById(R.id.ll_second_item).performClick();
        // Robolectric records the started intent rather than opening the screen, so the test
        // inspects its target and extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetialActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("brand_click"));
    }
}
