/*
 * Binds and unbinds the activity's six view fields. The constructor looks up each view by id under
 * a root view and assigns it to the matching field. unbind nulls those same fields and clears
 * target, so the activity no longer holds the views.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Defaults the root to the window's decor view, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or names a view of another type; the
    // quoted string names the field in that error.
    target.shoppingCartRec = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rec, "field 'shoppingCartRec'", ListView.class);
    target.shoppingCartCheck = Utils.findRequiredViewAsType(source, R.id.shopping_cart_check, "field 'shoppingCartCheck'", CheckBox.class);
    target.shoppingCartPrice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_price, "field 'shoppingCartPrice'", TextView.class);
    target.shoppingCartClosing = Utils.findRequiredViewAsType(source, R.id.shopping_cart_closing, "field 'shoppingCartClosing'", TextView.class);
    target.shoppingCartBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_bottom, "field 'shoppingCartBottom'", LinearLayout.class);
    target.shoppingno = Utils.findRequiredViewAsType(source, R.id.shopingcard_no, "field 'shoppingno'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws, since the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingCartRec = null;
    target.shoppingCartCheck = null;
    target.shoppingCartPrice = null;
    target.shoppingCartClosing = null;
    target.shoppingCartBottom = null;
    target.shoppingno = null;
  }
}
