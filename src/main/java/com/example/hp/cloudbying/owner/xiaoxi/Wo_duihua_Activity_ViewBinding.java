/*
 * Butter Knife binding that fills the activity's newsCustomListView from the inflated layout when
 * ButterKnife.bind runs, and clears it again on unbind.
 */
package com.example.hp.cloudbying.owner.xiaoxi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hp.cloudbying.R;
import com.example.hp.cloudbying.owner.utils.CustomListView;

public class Wo_duihua_Activity_ViewBinding<T extends Wo_duihua_Activity> implements Unbinder {
    protected T target;

    @UiThread
    public Wo_duihua_Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.newsCustomListView = Utils.findRequiredViewAsType(source, R.id.news_CustomListView, "field 'newsCustomListView'", CustomListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call finds it null and throws; each
        // binding can be cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.newsCustomListView = null;

        this.target = null;
    }
}
