/*
 * Robolectric test of moving from the category grid to a sub category. It waits for four top
 * categories, lays out the grid so its first card exists, and clicks it. It then checks the intent
 * extras and the two sub-category tabs, and waits until the "11" page's product list has items.
 */
package com.velnolia.gogiagroceryking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnolia.gogiagroceryking.view.activity.CategoriesActivity;
import com.velnolia.gogiagroceryking.view.activity.SubCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The grid of top categories leads to a sub-category's tabs and their products. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest extends ShopTest {

    @Test
    public void categoryOpensTabsWithProducts() {
        CategoriesActivity activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_cats);
        // The adapter fills asynchronously, so the test waits for all four categories.
        idleUntil(() -> grid.getAdapter().getItemCount() == 4);
        // Without measure and layout the RecyclerView creates no children, and getChildAt(0) would
        // be null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).findViewById(R.id.rl_card_bg).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The first card carries category id "1" and its name as extras.
        assertEquals("1", intent.getStringExtra("CAT_ID"));
        assertEquals("Fruits & Vegetables", intent.getStringExtra("CAT_TYPE"));

        SubCategoryActivity sub = Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
        TabLayout tabs = sub.findViewById(R.id.tabs);
        idleUntil(() -> tabs.getTabCount() == 2);
        assertEquals("Fresh Fruits", tabs.getTabAt(0).getText().toString());
        assertEquals("Fresh Vegetables", tabs.getTabAt(1).getText().toString());
        // The pager creates its fragments lazily. Returning false keeps waiting until the page for
        // sub category "11" has a view and its list is non-empty.
        idleUntil(() -> {
            for (Fragment f : sub.getSupportFragmentManager().getFragments()) {
                if ("11".equals(f.getArguments().getString("CAT_ID")) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.rv_sub_cat);
                    return list.getAdapter().getItemCount() > 0;
                }
            }
            return false;
        });
    }
}
