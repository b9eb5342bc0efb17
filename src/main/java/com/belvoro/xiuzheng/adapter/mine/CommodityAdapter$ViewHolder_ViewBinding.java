/*
 * Connects the six view fields of a CommodityAdapter row holder to its item layout by resource id.
 * These are the clickable row container, picture, name, price, quantity and earning text. The
 * constructor resolves them all at once from the row root view. unbind clears the stored holder
 * first and then nulls every field so the views can be released, and calling unbind twice throws.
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

public class CommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommodityAdapter.ViewHolder target;

  @UiThread
  public CommodityAdapter$ViewHolder_ViewBinding(CommodityAdapter.ViewHolder target, View source) {
    this.target = target;

    // The container is looked up as a RelativeLayout. If the view with that id is of another type,
    // the lookup throws with this field name in the message.
    target.itemRlayoutOrderCommodity = Utils.findRequiredViewAsType(source, R.id.item_rlayout_orderCommodity, "field 'itemRlayoutOrderCommodity'", RelativeLayout.class);
    target.itemIvOrderCommodityPic = Utils.findRequiredViewAsType(source, R.id.item_iv_orderCommodity_pic, "field 'itemIvOrderCommodityPic'", ImageView.class);
    target.itemTvOrderCommodityName = Utils.findRequiredViewAsType(source, R.id.item_tv_orderCommodity_name, "field 'itemTvOrderCommodityName'", TextView.class);
    target.itemTvOrderCommodityPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_orderCommodity_price, "field 'itemTvOrderCommodityPrice'", TextView.class);
    target.itemTvOrderCommodityNum = Utils.findRequiredViewAsType(source, R.id.item_tv_orderCommodity_num, "field 'itemTvOrderCommodityNum'", TextView.class);
    target.itemTvOrderCommodityMakeMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_orderCommodity_makeMoney, "field 'itemTvOrderCommodityMakeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityAdapter.ViewHolder target = this.target;
    // Throws on a second unbind because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRlayoutOrderCommodity = null;
    target.itemIvOrderCommodityPic = null;
    target.itemTvOrderCommodityName = null;
    target.itemTvOrderCommodityPrice = null;
    target.itemTvOrderCommodityNum = null;
    target.itemTvOrderCommodityMakeMoney = null;
  }
}
