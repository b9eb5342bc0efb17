/*
 * Wires the row views of a SrcAllAdapter.ViewHolder to their layout ids and later releases them.
 * The constructor finds each view in the inflated row and stores it in the matching holder field.
 * unbind nulls those same fields and can succeed only once. ButterKnife.bind in the holder's
 * constructor is what creates this object.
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

public class SrcAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SrcAllAdapter.ViewHolder target;

  @UiThread
  public SrcAllAdapter$ViewHolder_ViewBinding(SrcAllAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: it throws if the id is missing from the row or if the view is not
    // of the given class. The quoted text names the field in that error message.
    target.srcallNameText = Utils.findRequiredViewAsType(source, R.id.srcall_name_text, "field 'srcallNameText'", TextView.class);
    target.srcallPriceText = Utils.findRequiredViewAsType(source, R.id.srcall_price_text, "field 'srcallPriceText'", TextView.class);
    target.srcallRedText = Utils.findRequiredViewAsType(source, R.id.srcall_red_text, "field 'srcallRedText'", TextView.class);
    target.srcallShare = Utils.findRequiredViewAsType(source, R.id.srcall_share, "field 'srcallShare'", ImageView.class);
    target.srcallList = Utils.findRequiredViewAsType(source, R.id.srcall_list, "field 'srcallList'", LinearLayout.class);
    target.shopTemaiImg = Utils.findRequiredViewAsType(source, R.id.shop_temai_img, "field 'shopTemaiImg'", ImageView.class);
    target.productlistImg = Utils.findRequiredViewAsType(source, R.id.productlist_img, "field 'productlistImg'", ImageView.class);
    target.productlistNum = Utils.findRequiredViewAsType(source, R.id.productlist_num, "field 'productlistNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SrcAllAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null before it cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srcallNameText = null;
    target.srcallPriceText = null;
    target.srcallRedText = null;
    target.srcallShare = null;
    target.srcallList = null;
    target.shopTemaiImg = null;
    target.productlistImg = null;
    target.productlistNum = null;
  }
}
