/*
 * Connects DiscoverListActivity's two fields to views found by id, by default inside the activity
 * window's decor view. unbind nulls both fields and may run only once.
 */
package com.belvoro.xiuzheng.activity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

public class DiscoverListActivity_ViewBinding implements Unbinder {
    private DiscoverListActivity target;

    @UiThread
    public DiscoverListActivity_ViewBinding(DiscoverListActivity target) {
        // Uses the activity's decor view as the root in which both ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscoverListActivity_ViewBinding(DiscoverListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when a view with this id is missing or has another type;
        // the quoted text names the field in that error.
        target.mDiscoverRv = Utils.findRequiredViewAsType(source, R.id.discoverRv, "field 'mDiscoverRv'", RecyclerView.class);
        target.mRefreshBox = Utils.findRequiredViewAsType(source, R.id.refreshBox, "field 'mRefreshBox'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverListActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDiscoverRv = null;
        target.mRefreshBox = null;
    }
}
