/*
 * Wires the views of one search result row into a SearchAdapter.ViewHolder, and later releases
 * them. The constructor looks up each required child of the row view by id and assigns it to the
 * matching holder field. unbind can run once and nulls those fields again.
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

public class SearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null until the first unbind, and null afterwards signals
   * that the bindings are already cleared.
   */
  private SearchAdapter.ViewHolder target;

  @UiThread
  public SearchAdapter$ViewHolder_ViewBinding(SearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // class. The quoted field name only feeds that error message.
    target.seachType = Utils.findRequiredViewAsType(source, R.id.seach_type, "field 'seachType'", ImageView.class);
    target.homeSearchImg = Utils.findRequiredViewAsType(source, R.id.home_search_img, "field 'homeSearchImg'", ImageView.class);
    target.searchNameText = Utils.findRequiredViewAsType(source, R.id.search_name_text, "field 'searchNameText'", TextView.class);
    target.searchPriceText = Utils.findRequiredViewAsType(source, R.id.search_price_text, "field 'searchPriceText'", TextView.class);
    target.searchRedText = Utils.findRequiredViewAsType(source, R.id.search_red_text, "field 'searchRedText'", TextView.class);
    target.searchShopSaleAmount = Utils.findRequiredViewAsType(source, R.id.search_shop_saleAmount, "field 'searchShopSaleAmount'", TextView.class);
    target.searchShare = Utils.findRequiredViewAsType(source, R.id.search_share, "field 'searchShare'", ImageView.class);
    target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the holder stops referencing the row's views.
    target.seachType = null;
    target.homeSearchImg = null;
    target.searchNameText = null;
    target.searchPriceText = null;
    target.searchRedText = null;
    target.searchShopSaleAmount = null;
    target.searchShare = null;
    target.searchList = null;
  }
}
