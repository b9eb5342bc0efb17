/*
 * Connects ShoppingFragment's annotated view fields to views in the inflated layout and later
 * clears them. The constructor looks each id up in source, and findRequiredViewAsType throws when
 * a view is missing or of another type. unbind nulls the same fields, which is how the fragment's
 * late network callbacks detect a destroyed view through their null checks.
 */
package com.belvoro.xiuzheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already released.
   */
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    target.shoppingTitle = Utils.findRequiredViewAsType(source, R.id.shopping_title, "field 'shoppingTitle'", RelativeLayout.class);
    target.shoppingCartRec = Utils.findRequiredViewAsType(source, R.id.shoppingCart_rec, "field 'shoppingCartRec'", ListView.class);
    target.shoppingCartCheckAll = Utils.findRequiredViewAsType(source, R.id.shoppingCart_check_all, "field 'shoppingCartCheckAll'", CheckBox.class);
    target.shoppingCartPrice = Utils.findRequiredViewAsType(source, R.id.shoppingCart_price, "field 'shoppingCartPrice'", TextView.class);
    target.shoppingCartClosing = Utils.findRequiredViewAsType(source, R.id.shoppingCart_closing, "field 'shoppingCartClosing'", TextView.class);
    target.shoppingCartBottom = Utils.findRequiredViewAsType(source, R.id.shoppingCart_bottom, "field 'shoppingCartBottom'", LinearLayout.class);
    target.shoppingno = Utils.findRequiredViewAsType(source, R.id.shopingcard_no, "field 'shoppingno'", ImageView.class);
    target.mTwinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_shopcart, "field 'mTwinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, including the refresh layout and price view
    // that the fragment's callbacks test for null.
    target.shoppingTitle = null;
    target.shoppingCartRec = null;
    target.shoppingCartCheckAll = null;
    target.shoppingCartPrice = null;
    target.shoppingCartClosing = null;
    target.shoppingCartBottom = null;
    target.shoppingno = null;
    target.mTwinklingRefreshLayout = null;
  }
}
