/*
 * Binds each view field of an OrderAdapter.ViewHolder to its view in one order row, and later
 * clears those fields. The constructor looks up each id under the source view with
 * Utils.findRequiredViewAsType, which throws if the view is absent or of another class, and stores
 * the cast view in the holder's package-visible field. unbind drops its holder reference first and
 * then nulls every field, so a second unbind call fails.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from source; each
    // lookup is independent, so their order does not matter.
    target.itemLlayoutOrder = Utils.findRequiredViewAsType(source, R.id.item_llayout_order, "field 'itemLlayoutOrder'", LinearLayout.class);
    target.itemTvOrderStoreName = Utils.findRequiredViewAsType(source, R.id.item_tv_order_store_name, "field 'itemTvOrderStoreName'", TextView.class);
    target.itemTvOrderState = Utils.findRequiredViewAsType(source, R.id.item_tv_order_state, "field 'itemTvOrderState'", TextView.class);
    target.itemLlayoutOrderStore = Utils.findRequiredViewAsType(source, R.id.item_llayout_order_store, "field 'itemLlayoutOrderStore'", LinearLayout.class);
    target.itemRvOrderCommodity = Utils.findRequiredViewAsType(source, R.id.item_rv_order_commodity, "field 'itemRvOrderCommodity'", RecyclerView.class);
    target.itemTvOrderCoundAndtotal = Utils.findRequiredViewAsType(source, R.id.item_tv_order_coundAndtotal, "field 'itemTvOrderCoundAndtotal'", TextView.class);
    target.itemRlayoutOrderCount = Utils.findRequiredViewAsType(source, R.id.item_rlayout_order_count, "field 'itemRlayoutOrderCount'", RelativeLayout.class);
    target.itemTvOrderConfirm = Utils.findRequiredViewAsType(source, R.id.item_tv_order_confirm, "field 'itemTvOrderConfirm'", TextView.class);
    target.itemTvOrderCancel = Utils.findRequiredViewAsType(source, R.id.item_tv_order_cancel, "field 'itemTvOrderCancel'", TextView.class);
    target.itemRlayoutOrderButton = Utils.findRequiredViewAsType(source, R.id.item_rlayout_order_button, "field 'itemRlayoutOrderButton'", RelativeLayout.class);
    target.lineBox = Utils.findRequiredViewAsType(source, R.id.lineBox, "field 'lineBox'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Reading target into a local before clearing lets the fields below still be nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later unbind stops at the check above
    // instead of touching the holder again.
    this.target = null;

    target.itemLlayoutOrder = null;
    target.itemTvOrderStoreName = null;
    target.itemTvOrderState = null;
    target.itemLlayoutOrderStore = null;
    target.itemRvOrderCommodity = null;
    target.itemTvOrderCoundAndtotal = null;
    target.itemRlayoutOrderCount = null;
    target.itemTvOrderConfirm = null;
    target.itemTvOrderCancel = null;
    target.itemRlayoutOrderButton = null;
    target.lineBox = null;
  }
}
