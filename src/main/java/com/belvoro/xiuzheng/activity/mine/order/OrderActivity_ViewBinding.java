/*
 * Assigns OrderActivity's TabLayout and ViewPager fields from the view tree and nulls them on
 * unbind; no listeners are attached, so the binding keeps no view references of its own.
 */
package com.belvoro.xiuzheng.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds OrderActivity's tab bar and pager to its fields; unbind() clears them and may run only once.
 */
public class OrderActivity_ViewBinding implements Unbinder {
    private OrderActivity target;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Searches the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tabLayout_order, "field 'tabLayoutOrder'", TabLayout.class);
        target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.viewPager_order, "field 'viewPagerOrder'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActivity target = this.target;
        // target acts as the bound flag: null means unbind() has already run, so a second call
        // fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayoutOrder = null;
        target.viewPagerOrder = null;
    }
}
