/*
 * Connects PayForActivity's eight annotated view fields to views from its layout and disconnects
 * them again. The constructor looks up each id as a required view of the expected type, so a
 * missing or mistyped view fails at binding time rather than at first use. unbind nulls every
 * field and may run only once.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class PayForActivity_ViewBinding implements Unbinder {
    private PayForActivity target;

    @UiThread
    public PayForActivity_ViewBinding(PayForActivity target) {
        // With no source view given, lookups search the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayForActivity_ViewBinding(PayForActivity target, View source) {
        this.target = target;

        target.PayYuE = Utils.findRequiredViewAsType(source, R.id.pay_ye_yue, "field 'PayYuE'", TextView.class);
        target.shoppingPay = Utils.findRequiredViewAsType(source, R.id.shopping_pay, "field 'shoppingPay'", TextView.class);
        target.payRadioButtonZfb = Utils.findRequiredViewAsType(source, R.id.pay_radioButton_zfb, "field 'payRadioButtonZfb'", CheckBox.class);
        target.payRadioButtonWx = Utils.findRequiredViewAsType(source, R.id.pay_radioButton_wx, "field 'payRadioButtonWx'", CheckBox.class);
        target.payRadioButtonYe = Utils.findRequiredViewAsType(source, R.id.pay_radioButton_ye, "field 'payRadioButtonYe'", CheckBox.class);
        target.payZfb = Utils.findRequiredViewAsType(source, R.id.pay_zfb, "field 'payZfb'", LinearLayout.class);
        target.payYe = Utils.findRequiredViewAsType(source, R.id.pay_ye, "field 'payYe'", LinearLayout.class);
        target.payWx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'payWx'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayForActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.PayYuE = null;
        target.shoppingPay = null;
        target.payRadioButtonZfb = null;
        target.payRadioButtonWx = null;
        target.payRadioButtonYe = null;
        target.payZfb = null;
        target.payYe = null;
        target.payWx = null;
    }
}
