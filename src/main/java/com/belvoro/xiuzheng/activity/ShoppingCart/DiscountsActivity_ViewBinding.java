/*
 * Connects DiscountsActivity's coupon list and root layout fields to their views by id. unbind
 * clears them, and a second unbind throws IllegalStateException.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class DiscountsActivity_ViewBinding implements Unbinder {
    private DiscountsActivity target;

    @UiThread
    public DiscountsActivity_ViewBinding(DiscountsActivity target) {
        // Looks the views up in the activity window's top-level view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountsActivity_ViewBinding(DiscountsActivity target, View source) {
        this.target = target;

        // Each id must be present in the layout with the given type.
        target.shoppingYhqRV = Utils.findRequiredViewAsType(source, R.id.shopping_yhq_RV, "field 'shoppingYhqRV'", RecyclerView.class);
        target.activityDiscounts = Utils.findRequiredViewAsType(source, R.id.activity_discounts, "field 'activityDiscounts'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Forgetting the activity first is what makes a repeated unbind detectable.
        this.target = null;

        target.shoppingYhqRV = null;
        target.activityDiscounts = null;
    }
}
