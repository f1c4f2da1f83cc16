/*
 * Supplies the home tabs of a ViewPager. getItem builds a new fragment whenever the pager asks for
 * a page, and the titles and page count both come from the tabTitle array given at construction.
 */
package com.example.hp.cloudbying.shouye.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.example.hp.cloudbying.shouye.fragment.HotSaleFragment;
import com.example.hp.cloudbying.shouye.fragment.MiaoShaFragment;
import com.example.hp.cloudbying.shouye.fragment.NewGoodsFragment;
import com.example.hp.cloudbying.shouye.fragment.RecommnedFragment;

public class MyFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private String[] tabTitle;

    public MyFragmentStatePagerAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions 0 to 3 map to RecommnedFragment, HotSaleFragment, NewGoodsFragment and
        // MiaoShaFragment in that order, and any other position returns null.
        switch (position) {
            case 0:
                fragment = new RecommnedFragment();
                break;
            case 1:
                fragment = new HotSaleFragment();
                break;
            case 2:
                fragment = new NewGoodsFragment();
                break;
            case 3:
                fragment = new MiaoShaFragment();
                break;

        }
        return fragment;
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The order of tabTitle must match the fragment order in getItem for each tab to show the
        // right title.
        return tabTitle[position];
    }
    @Override
    public int getCount() {
        return tabTitle.length;
    }


}
