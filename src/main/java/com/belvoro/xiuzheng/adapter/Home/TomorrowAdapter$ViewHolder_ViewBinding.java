/*
 * Connects a TomorrowAdapter.ViewHolder's widget fields to the views inside one inflated row and
 * later releases them. The constructor looks up each id in the row view, casts the result to the
 * field's widget type and stores it on the holder. unbind drops its own reference to the holder
 * first and then nulls every field, so each binding can be unbound only once.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class TomorrowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TomorrowAdapter.ViewHolder target;

  @UiThread
  public TomorrowAdapter$ViewHolder_ViewBinding(TomorrowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an exception whose
    // message names the field given in the description string.
    target.tomorrowNameText = Utils.findRequiredViewAsType(source, R.id.tomorrow_name_text, "field 'tomorrowNameText'", TextView.class);
    target.tomrrowPriceText = Utils.findRequiredViewAsType(source, R.id.tomrrow_price_text, "field 'tomrrowPriceText'", TextView.class);
    target.tomorrowRedText = Utils.findRequiredViewAsType(source, R.id.tomorrow_red_text, "field 'tomorrowRedText'", TextView.class);
    target.tomorrowShare = Utils.findRequiredViewAsType(source, R.id.tomorrow_share, "field 'tomorrowShare'", ImageView.class);
    target.tomorrowList = Utils.findRequiredViewAsType(source, R.id.tomorrow_list, "field 'tomorrowList'", LinearLayout.class);
    target.homeTomrrowImg = Utils.findRequiredViewAsType(source, R.id.home_tomrrow_img, "field 'homeTomrrowImg'", ImageView.class);
    target.shopSaleAmount = Utils.findRequiredViewAsType(source, R.id.shop_saleAmount, "field 'shopSaleAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TomorrowAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means that a later unbind call fails even if
    // nulling the fields is interrupted.
    this.target = null;

    target.tomorrowNameText = null;
    target.tomrrowPriceText = null;
    target.tomorrowRedText = null;
    target.tomorrowShare = null;
    target.tomorrowList = null;
    target.homeTomrrowImg = null;
    target.shopSaleAmount = null;
  }
}
