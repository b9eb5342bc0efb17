/*
 * Connects three views of the order screen to fields of the fragment at construction: the
 * RecyclerView, its TwinklingRefreshLayout and an ImageView, each found by id in the given view.
 */
package com.belvoro.xiuzheng.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

/**
 * Binds the order list, its refresh layout and the empty image from the inflated layout; unbind()
 * clears them and may run only once.
 */
public class OrderAllFragment_ViewBinding implements Unbinder {
    private OrderAllFragment target;

    @UiThread
    public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has a different
        // type, so the three ids and types here must match the layout.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.refreshOrder = Utils.findRequiredViewAsType(source, R.id.refresh_order, "field 'refreshOrder'", TwinklingRefreshLayout.class);
        target.orderNull = Utils.findRequiredViewAsType(source, R.id.order_null, "field 'orderNull'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind() fail the check above instead of
        // clearing again.
        this.target = null;

        // After this, fragment code touching rvOrder, refreshOrder or orderNull gets null, so
        // callbacks that outlive the view must check first.
        target.rvOrder = null;
        target.refreshOrder = null;
        target.orderNull = null;
    }
}
