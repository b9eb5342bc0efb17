/*
 * Finds and casts each view that DiscountsActivity marks with @BindView under a source view and
 * assigns it to the matching field, then clears those fields on unbind. No click listeners are
 * attached here; the activity sets its own on the redeem row.
 */
package com.belvoro.xiuzheng.activity.mine.discounts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class DiscountsActivity_ViewBinding implements Unbinder {
    private DiscountsActivity target;

    @UiThread
    public DiscountsActivity_ViewBinding(DiscountsActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountsActivity_ViewBinding(DiscountsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class.
        target.mineYhqRV = Utils.findRequiredViewAsType(source, R.id.mine_yhq_RV, "field 'mineYhqRV'", RecyclerView.class);
        target.activityDiscounts2 = Utils.findRequiredViewAsType(source, R.id.activity_discounts2, "field 'activityDiscounts2'", LinearLayout.class);
        target.mineYhqName = Utils.findRequiredViewAsType(source, R.id.mine_yhq_name, "field 'mineYhqName'", EditText.class);
        target.mineYhqPsw = Utils.findRequiredViewAsType(source, R.id.mine_yhq_psw, "field 'mineYhqPsw'", EditText.class);
        target.mineYhqDh = Utils.findRequiredViewAsType(source, R.id.mine_yhq_dh, "field 'mineYhqDh'", LinearLayout.class);
        target.mineEdiNull = Utils.findRequiredViewAsType(source, R.id.mine_edi_null, "field 'mineEdiNull'", LinearLayout.class);
        target.mineNullList = Utils.findRequiredViewAsType(source, R.id.mine_null_list, "field 'mineNullList'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountsActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the null check above detect a repeated call.
        this.target = null;

        target.mineYhqRV = null;
        target.activityDiscounts2 = null;
        target.mineYhqName = null;
        target.mineYhqPsw = null;
        target.mineYhqDh = null;
        target.mineEdiNull = null;
        target.mineNullList = null;
    }
}
