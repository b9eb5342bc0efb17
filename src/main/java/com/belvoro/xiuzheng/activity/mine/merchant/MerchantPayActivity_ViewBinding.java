/*
 * Fills the seven view fields of a MerchantPayActivity by looking each one up under its resource
 * id, and clears them all again on unbind. The one-argument constructor searches from the window's
 * decor view, so it only finds the views after the activity's content view has been set. The
 * two-argument constructor does the lookups against any given root. An instance can be unbound
 * only once, because unbind clears target before touching the fields.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class MerchantPayActivity_ViewBinding implements Unbinder {
  private MerchantPayActivity target;

  @UiThread
  public MerchantPayActivity_ViewBinding(MerchantPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantPayActivity_ViewBinding(MerchantPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, and the quoted field name goes into the error message. A layout lacking one of these
    // ids therefore fails here rather than later with a null field.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.merchantPayPrice = Utils.findRequiredViewAsType(source, R.id.merchant_pay_price, "field 'merchantPayPrice'", TextView.class);
    target.merchantPayRadioButtonZfb = Utils.findRequiredViewAsType(source, R.id.merchant_pay_radioButton_zfb, "field 'merchantPayRadioButtonZfb'", CheckBox.class);
    target.merchantPayZfb = Utils.findRequiredViewAsType(source, R.id.merchant_pay_zfb, "field 'merchantPayZfb'", LinearLayout.class);
    target.merchantPayRadioButtonWx = Utils.findRequiredViewAsType(source, R.id.merchant_pay_radioButton_wx, "field 'merchantPayRadioButtonWx'", CheckBox.class);
    target.merchantPayWx = Utils.findRequiredViewAsType(source, R.id.merchant_pay_wx, "field 'merchantPayWx'", LinearLayout.class);
    target.merchantShoppingPay = Utils.findRequiredViewAsType(source, R.id.merchant_shopping_pay, "field 'merchantShoppingPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView2 = null;
    target.merchantPayPrice = null;
    target.merchantPayRadioButtonZfb = null;
    target.merchantPayZfb = null;
    target.merchantPayRadioButtonWx = null;
    target.merchantPayWx = null;
    target.merchantShoppingPay = null;
  }
}
