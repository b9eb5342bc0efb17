/*
 * Fills the five view fields of an OrderDetailsAdapter.ViewHolder from one goods row and later
 * clears them. The constructor looks up each id under source and stores the view cast to the
 * expected class, throwing if it is absent or of another type. unbind clears its holder reference
 * before nulling the fields, so a second call throws.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class OrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the bindings as already cleared.
   */
  private OrderDetailsAdapter.ViewHolder target;

  @UiThread
  public OrderDetailsAdapter$ViewHolder_ViewBinding(OrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the id is not found.
    target.itemIvOrderDetailsCommodityPic = Utils.findRequiredViewAsType(source, R.id.item_iv_orderDetailsCommodity_pic, "field 'itemIvOrderDetailsCommodityPic'", ImageView.class);
    target.itemTvOrderDetailsCommodityName = Utils.findRequiredViewAsType(source, R.id.item_tv_orderDetailsCommodity_name, "field 'itemTvOrderDetailsCommodityName'", TextView.class);
    target.itemTvOrderDetailsCommodityPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_orderDetailsCommodity_price, "field 'itemTvOrderDetailsCommodityPrice'", TextView.class);
    target.itemTvOrderDetailsCommodityNum = Utils.findRequiredViewAsType(source, R.id.item_tv_orderDetailsCommodity_num, "field 'itemTvOrderDetailsCommodityNum'", TextView.class);
    target.itemRlayoutOrderDetailsCommodity = Utils.findRequiredViewAsType(source, R.id.item_rlayout_orderDetailsCommodity, "field 'itemRlayoutOrderDetailsCommodity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsAdapter.ViewHolder target = this.target;
    // A null target here means unbind already ran, so the call fails rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvOrderDetailsCommodityPic = null;
    target.itemTvOrderDetailsCommodityName = null;
    target.itemTvOrderDetailsCommodityPrice = null;
    target.itemTvOrderDetailsCommodityNum = null;
    target.itemRlayoutOrderDetailsCommodity = null;
  }
}
