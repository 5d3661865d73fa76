/*
 * Feeds a fragment pager with one product-list page per sub category, using the category name as
 * the tab title. Pages exist only after setDataList provides the list, which also makes the pager
 * recount.
 */
package com.velnolia.gogiagroceryking.view.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velnolia.gogiagroceryking.controller.utils.AppConstants;
import com.velnolia.gogiagroceryking.model.api_models.category_response.Topcategory;
import com.velnolia.gogiagroceryking.view.activity.SubCategoryActivity;
import com.velnolia.gogiagroceryking.view.fragments.SubProductListFragment;

import java.util.List;

/**
 * One product-list page per sub category, titled with its name.
 */
public class SubCatItemsPagerAdapter extends FragmentStatePagerAdapter {
    private SubCategoryActivity subCategoryActivity;
    /**
     * Null until setDataList is called. getCount reports 0 meanwhile, so getItem and getPageTitle
     * are not asked for any position.
     */
    private List<Topcategory> topcategoryList;

    public SubCatItemsPagerAdapter(FragmentManager fm, SubCategoryActivity subCategoryActivity) {
        super(fm);
        this.subCategoryActivity = subCategoryActivity;
    }

    public void setDataList(List<Topcategory> topcategoryList) {
        this.topcategoryList = topcategoryList;
        // Tells the pager the page count and titles changed, so it rebuilds its pages.
        notifyDataSetChanged();
    }

    /**
     * The page gets the activity so its cart changes can refresh the activity's badge.
     */
    @Override
    public Fragment getItem(int position) {
        SubProductListFragment fragment = new SubProductListFragment(subCategoryActivity);
        Bundle bundle = new Bundle();
        // The page learns which sub category to list only through this argument.
        bundle.putString(AppConstants.Cat_ID, topcategoryList.get(position).getCatid());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return topcategoryList != null ? topcategoryList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return topcategoryList.get(position).getCategoryname();
    }
}
