/*
 * Fills the six view fields of a YhqAdapter.ViewHolder from the row view by id, and unbind sets
 * them back to null. The constructor must run first. unbind works only once, because it clears the
 * target and throws if called again.
 */
package com.belvoro.xiuzheng.adapter.ShoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class YhqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YhqAdapter.ViewHolder target;

  @UiThread
  public YhqAdapter$ViewHolder_ViewBinding(YhqAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing id or a view of the wrong type fails here with
    // that name instead of at first use.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.yhq_ll, "field 'mLayout'", LinearLayout.class);
    target.shoppingCartYhqCheck = Utils.findRequiredViewAsType(source, R.id.shoppingCart_yhq_check, "field 'shoppingCartYhqCheck'", CheckBox.class);
    target.yhqCardNum = Utils.findRequiredViewAsType(source, R.id.yhq_cardNum, "field 'yhqCardNum'", TextView.class);
    target.cardPrice = Utils.findRequiredViewAsType(source, R.id.card_price, "field 'cardPrice'", TextView.class);
    target.yhqTimes = Utils.findRequiredViewAsType(source, R.id.yhq_times, "field 'yhqTimes'", TextView.class);
    target.yhqPrice = Utils.findRequiredViewAsType(source, R.id.yhq_price, "field 'yhqPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhqAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail on the check above.
    this.target = null;

    target.mLayout = null;
    target.shoppingCartYhqCheck = null;
    target.yhqCardNum = null;
    target.cardPrice = null;
    target.yhqTimes = null;
    target.yhqPrice = null;
  }
}
