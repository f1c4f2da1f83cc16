/*
 * Backs a tabbed ViewPager with four fragment types, one per tab position. The tab count and the
 * tab labels both come from the titles array passed to the constructor.
 */
package com.example.hp.cloudbying.shouye;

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

    public MyFragmentStatePagerAdapter(FragmentManager fm,String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions 0 to 3 give RecommnedFragment, HotSaleFragment, NewGoodsFragment and
        // MiaoShaFragment in that order; any other position returns null.
        // FragmentStatePagerAdapter can call this again for a page it destroyed, and each call
        // makes a new instance.
        switch (position){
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

    @Override
    public int getCount() {
        // The count follows the titles array, so a four-element array matches the four cases in
        // getItem.
        return tabTitle.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as getItem, so title 0 labels the RecommnedFragment tab.
        return tabTitle[position];
    }
}
