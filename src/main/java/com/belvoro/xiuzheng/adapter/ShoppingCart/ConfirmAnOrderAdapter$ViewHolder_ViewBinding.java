/*
 * Fills the six view fields of a ConfirmAnOrderAdapter.ViewHolder with views found by id under the
 * row view, and later sets them back to null. The constructor must run first. After that, unbind
 * clears the same six fields and can succeed only once, because a second call finds no target and
 * throws.
 */
package com.belvoro.xiuzheng.adapter.ShoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class ConfirmAnOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmAnOrderAdapter.ViewHolder target;

  @UiThread
  public ConfirmAnOrderAdapter$ViewHolder_ViewBinding(ConfirmAnOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message, so a layout that lacks the id, or has a view of
    // another type there, fails at bind time instead of at first use.
    target.confirmImg = Utils.findRequiredViewAsType(source, R.id.confirm_img, "field 'confirmImg'", ImageView.class);
    target.confirmNameText = Utils.findRequiredViewAsType(source, R.id.confirm_name_text, "field 'confirmNameText'", TextView.class);
    target.confirmPriceText = Utils.findRequiredViewAsType(source, R.id.confirm_price_text, "field 'confirmPriceText'", TextView.class);
    target.confirmRedText = Utils.findRequiredViewAsType(source, R.id.confirm_red_text, "field 'confirmRedText'", TextView.class);
    target.confirmNum = Utils.findRequiredViewAsType(source, R.id.confirm_num, "field 'confirmNum'", TextView.class);
    target.confirm_list_img_hotgood = Utils.findRequiredViewAsType(source, R.id.confirm_list_img_hotgood, "field 'confirm_list_img_hotgood'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmAnOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields makes any repeat call hit the null check above.
    this.target = null;

    target.confirmImg = null;
    target.confirmNameText = null;
    target.confirmPriceText = null;
    target.confirmRedText = null;
    target.confirmNum = null;
    target.confirm_list_img_hotgood = null;
  }
}
