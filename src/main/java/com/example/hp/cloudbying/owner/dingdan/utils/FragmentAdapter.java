package com.example.hp.cloudbying.owner.dingdan.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.example.hp.cloudbying.MainAdapter;

import java.util.ArrayList;

/**
 * Pages over a fixed list of fragments, one page per fragment in list order.
 */
public class FragmentAdapter extends MainAdapter {
    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm, fragments);
    }
}
