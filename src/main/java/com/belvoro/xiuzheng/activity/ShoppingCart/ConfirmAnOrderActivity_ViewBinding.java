/*
 * Connects ConfirmAnOrderActivity's view fields to the views of its layout and clears them again.
 * The one-argument constructor looks the views up in the activity window's decor view, and the
 * two-argument one in any root view it is given. Each field is set by id and cast to its declared
 * type. unbind nulls every field and forgets the activity, so the fields must not be used
 * afterwards, and a second unbind is an error.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class ConfirmAnOrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ConfirmAnOrderActivity target;

    @UiThread
    public ConfirmAnOrderActivity_ViewBinding(ConfirmAnOrderActivity target) {
        // Lookups start from the window's top-level view, so they find views only once the layout
        // has been attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmAnOrderActivity_ViewBinding(ConfirmAnOrderActivity target, View source) {
        this.target = target;

        // Each required lookup expects a view with this id and type in the source tree; the quoted
        // field name appears in the error raised when it is missing.
        target.notarizePhone = Utils.findRequiredViewAsType(source, R.id.notarize_sh_phone, "field 'notarizePhone'", TextView.class);
        target.notarizeShPerson = Utils.findRequiredViewAsType(source, R.id.notarize_sh_person, "field 'notarizeShPerson'", TextView.class);
        target.notarizeShName = Utils.findRequiredViewAsType(source, R.id.notarize_sh_name, "field 'notarizeShName'", TextView.class);
        target.notarizeShAddress = Utils.findRequiredViewAsType(source, R.id.notarize_sh_address, "field 'notarizeShAddress'", TextView.class);
        target.notarizeAddress = Utils.findRequiredViewAsType(source, R.id.notarize_address, "field 'notarizeAddress'", TextView.class);
        target.confirmAddress = Utils.findRequiredViewAsType(source, R.id.confirm_address, "field 'confirmAddress'", RelativeLayout.class);
        target.shoppingConfirmRV = Utils.findRequiredViewAsType(source, R.id.shopping_confirm_RV, "field 'shoppingConfirmRV'", RecyclerView.class);
        target.confirmYhq = Utils.findRequiredViewAsType(source, R.id.confirm_yhq, "field 'confirmYhq'", TextView.class);
        target.confirmDiscounts = Utils.findRequiredViewAsType(source, R.id.confirm_discounts, "field 'confirmDiscounts'", LinearLayout.class);
        target.confirmPrice = Utils.findRequiredViewAsType(source, R.id.confirm_price, "field 'confirmPrice'", TextView.class);
        target.confirmXd = Utils.findRequiredViewAsType(source, R.id.confirm_xd, "field 'confirmXd'", TextView.class);
        target.activityConfirmAnOrder = Utils.findRequiredViewAsType(source, R.id.activity_confirm_an_order, "field 'activityConfirmAnOrder'", RelativeLayout.class);
        target.activityqingxianxuanzedizhi = Utils.findRequiredViewAsType(source, R.id.shopping_confirm_shouhuo2, "field 'activityqingxianxuanzedizhi'", LinearLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.confirm_liuyan, "field 'mEditText'", EditText.class);
        target.changeAddress = Utils.findRequiredViewAsType(source, R.id.change_address, "field 'changeAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before clearing the views makes a second
        // call fail with IllegalStateException instead of clearing twice.
        ConfirmAnOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the activity's references to its views; every bound field reads null from here
        // on.
        target.notarizePhone = null;
        target.notarizeShPerson = null;
        target.notarizeShName = null;
        target.notarizeShAddress = null;
        target.notarizeAddress = null;
        target.confirmAddress = null;
        target.shoppingConfirmRV = null;
        target.confirmYhq = null;
        target.confirmDiscounts = null;
        target.confirmPrice = null;
        target.confirmXd = null;
        target.activityConfirmAnOrder = null;
        target.activityqingxianxuanzedizhi = null;
        target.mEditText = null;
        target.changeAddress = null;
    }
}
