/*
 * Base fragment that keeps its host activity as a Context for subclasses, a default page size of
 * ten, and an overridable key hook.
 */
package com.example.hp.cloudbying.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

public class BaseFragment extends Fragment {

    protected Context context;

    protected int defaultPageSize = 10;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context stays null until onCreate runs.
        context = getActivity();
    }

    /**
     * Returning false reports the key as not handled; subclasses override to consume it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
