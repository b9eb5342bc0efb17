/*
 * Wires the views of one product row into a ProductListSecondAdapter.ViewHolder, and later
 * releases them. The constructor finds each required child of the row view by id and stores it in
 * the matching holder field. unbind reverses this once by nulling the same fields.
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

public class ProductListSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind, and null
   * after that marks the bindings as cleared.
   */
  private ProductListSecondAdapter.ViewHolder target;

  @UiThread
  public ProductListSecondAdapter$ViewHolder_ViewBinding(ProductListSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the row or the view
    // is not of the given class. The quoted field name is used in that error message.
    target.homeSecondImg = Utils.findRequiredViewAsType(source, R.id.home_second_img, "field 'homeSecondImg'", ImageView.class);
    target.baojianNameText = Utils.findRequiredViewAsType(source, R.id.baojian_name_text, "field 'baojianNameText'", TextView.class);
    target.baojianPriceText = Utils.findRequiredViewAsType(source, R.id.baojian_price_text, "field 'baojianPriceText'", TextView.class);
    target.baojianRedText = Utils.findRequiredViewAsType(source, R.id.baojian_red_text, "field 'baojianRedText'", TextView.class);
    target.baojianShare = Utils.findRequiredViewAsType(source, R.id.baojian_share, "field 'baojianShare'", ImageView.class);
    target.baojianList = Utils.findRequiredViewAsType(source, R.id.baojian_list, "field 'baojianList'", LinearLayout.class);
    target.productNum = Utils.findRequiredViewAsType(source, R.id.product_num, "field 'productNum'", TextView.class);
    target.shop_type_img3 = Utils.findRequiredViewAsType(source, R.id.shop_type_img3, "field 'shop_type_img3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListSecondAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the holder no longer keeps the row's views reachable through
    // these references.
    target.homeSecondImg = null;
    target.baojianNameText = null;
    target.baojianPriceText = null;
    target.baojianRedText = null;
    target.baojianShare = null;
    target.baojianList = null;
    target.productNum = null;
    target.shop_type_img3 = null;
  }
}
