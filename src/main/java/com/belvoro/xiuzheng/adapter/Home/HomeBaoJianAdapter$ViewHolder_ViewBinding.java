/*
 * Binds the eight views of a HomeBaoJianAdapter product row, including the sale-state badge image,
 * to the ViewHolder's fields when the holder is constructed. On unbind it sets those fields to
 * null, so the holder no longer references the row's views.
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

public class HomeBaoJianAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeBaoJianAdapter.ViewHolder target;

  @UiThread
  public HomeBaoJianAdapter$ViewHolder_ViewBinding(HomeBaoJianAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These lookups are required. A missing id or a view of another class throws at bind time,
    // with the quoted field name in the message, so the layout and the holder must be changed
    // together.
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.homeSecondImg = Utils.findRequiredViewAsType(source, R.id.home_second_img, "field 'homeSecondImg'", ImageView.class);
    target.baojianNameText = Utils.findRequiredViewAsType(source, R.id.baojian_name_text, "field 'baojianNameText'", TextView.class);
    target.baojianPriceText = Utils.findRequiredViewAsType(source, R.id.baojian_price_text, "field 'baojianPriceText'", TextView.class);
    target.baojianRedText = Utils.findRequiredViewAsType(source, R.id.baojian_red_text, "field 'baojianRedText'", TextView.class);
    target.baojianShare = Utils.findRequiredViewAsType(source, R.id.baojian_share, "field 'baojianShare'", ImageView.class);
    target.baojianList = Utils.findRequiredViewAsType(source, R.id.baojian_list, "field 'baojianList'", LinearLayout.class);
    // shop_type_img3 keeps its underscore name because the assignment must match the ViewHolder
    // field exactly.
    target.shop_type_img3 = Utils.findRequiredViewAsType(source, R.id.shop_type_img3, "field 'shop_type_img3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBaoJianAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check and throws
    // IllegalStateException.
    this.target = null;

    target.productNum = null;
    target.homeSecondImg = null;
    target.baojianNameText = null;
    target.baojianPriceText = null;
    target.baojianRedText = null;
    target.baojianShare = null;
    target.baojianList = null;
    target.shop_type_img3 = null;
  }
}
