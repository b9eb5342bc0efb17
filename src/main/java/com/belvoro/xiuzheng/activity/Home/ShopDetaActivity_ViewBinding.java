/*
 * Connects the product-detail screen's views to fields on ShopDetaActivity, and wires three
 * clickable views to its onViewClicked method. The constructor looks up each view by id under a
 * root view, checks its type, and stores it on the activity. Each clickable view gets a debouncing
 * listener that passes the clicked view to onViewClicked, so the activity must tell the three
 * apart by id. unbind reverses this once: it nulls every field and detaches the listeners.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.belvoro.xiuzheng.R;

public class ShopDetaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  private ShopDetaActivity target;

  /**
   * The shop_lin1 view has no field on the activity, so it is kept here only so unbind can remove
   * its click listener; the same goes for the next two fields.
   */
  private View viewShopLin1;

  private View viewShopLin2;

  private View viewShopLin3;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public ShopDetaActivity_ViewBinding(ShopDetaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetaActivity_ViewBinding(final ShopDetaActivity target, View source) {
    // Stored first so unbind can later find the activity whose fields it must clear.
    this.target = target;

    // One local is reused for each clickable view before it is saved in its own field.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted text names the field in that error.
    target.xiangqingRollPagerView = Utils.findRequiredViewAsType(source, R.id.xiangqing_rollPagerView, "field 'xiangqingRollPagerView'", RollPagerView.class);
    target.shangpinText = Utils.findRequiredViewAsType(source, R.id.shangpin_text, "field 'shangpinText'", TextView.class);
    target.xiangqingPriceText = Utils.findRequiredViewAsType(source, R.id.xiangqing_price_text, "field 'xiangqingPriceText'", TextView.class);
    target.xiangqingRedText = Utils.findRequiredViewAsType(source, R.id.xiangqing_red_text, "field 'xiangqingRedText'", TextView.class);
    target.xiaoliang = Utils.findRequiredViewAsType(source, R.id.xiaoliang, "field 'xiaoliang'", TextView.class);
    target.xiaoliangText = Utils.findRequiredViewAsType(source, R.id.xiaoliang_text, "field 'xiaoliangText'", TextView.class);
    target.buyNumJian = Utils.findRequiredViewAsType(source, R.id.buy_num_jian, "field 'buyNumJian'", TextView.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
    target.buyNumJia = Utils.findRequiredViewAsType(source, R.id.buy_num_jia, "field 'buyNumJia'", TextView.class);
    target.xiangqingGouwuche = Utils.findRequiredViewAsType(source, R.id.xiangqing_gouwuche, "field 'xiangqingGouwuche'", ImageView.class);
    target.xiangqingJiaru = Utils.findRequiredViewAsType(source, R.id.xiangqing_jiaru, "field 'xiangqingJiaru'", TextView.class);
    target.xiangqingBuy = Utils.findRequiredViewAsType(source, R.id.xiangqing_buy, "field 'xiangqingBuy'", TextView.class);
    target.xiangqingBotoom = Utils.findRequiredViewAsType(source, R.id.xiangqing_botoom, "field 'xiangqingBotoom'", LinearLayout.class);
    target.activityShopDeta = Utils.findRequiredViewAsType(source, R.id.activity_shop_deta, "field 'activityShopDeta'", RelativeLayout.class);
    target.shopdataNull = Utils.findRequiredViewAsType(source, R.id.shopdata_null, "field 'shopdataNull'", TextView.class);
    target.shopdataAll = Utils.findRequiredViewAsType(source, R.id.shopdata_all, "field 'shopdataAll'", NestedScrollView.class);
    target.shopdataYrText = Utils.findRequiredViewAsType(source, R.id.shopdata_yr_text, "field 'shopdataYrText'", TextView.class);
    target.shopYre = Utils.findRequiredViewAsType(source, R.id.shop_yre, "field 'shopYre'", LinearLayout.class);
    target.ll_sales_limit = Utils.findRequiredViewAsType(source, R.id.ll_sales_limit, "field 'll_sales_limit'", LinearLayout.class);
    target.sales_limit_num = Utils.findRequiredViewAsType(source, R.id.sales_limit_num, "field 'sales_limit_num'", TextView.class);
    target.ll_xsqg = Utils.findRequiredViewAsType(source, R.id.ll_xsqg, "field 'll_xsqg'", LinearLayout.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    // These three are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.mShopLin1V = Utils.findRequiredView(source, R.id.shop_lin1_v, "field 'mShopLin1V'");
    target.mShopLin2V = Utils.findRequiredView(source, R.id.shop_lin2_v, "field 'mShopLin2V'");
    target.mShopLin3V = Utils.findRequiredView(source, R.id.shop_lin3_v, "field 'mShopLin3V'");
    target.mShopFram = Utils.findRequiredViewAsType(source, R.id.shop_fram, "field 'mShopFram'", FrameLayout.class);
    target.mShopLin1Tv = Utils.findRequiredViewAsType(source, R.id.shop_lin1_tv, "field 'mShopLin1Tv'", TextView.class);
    target.mShopLin2Tv = Utils.findRequiredViewAsType(source, R.id.shop_lin2_tv, "field 'mShopLin2Tv'", TextView.class);
    target.mShopLin3Tv = Utils.findRequiredViewAsType(source, R.id.shop_lin3_tv, "field 'mShopLin3Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_lin1, "method 'onViewClicked'");
    viewShopLin1 = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; shop_lin1, shop_lin2 and shop_lin3 all end in
        // this one method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_lin2, "method 'onViewClicked'");
    viewShopLin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_lin3, "method 'onViewClicked'");
    viewShopLin3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    ShopDetaActivity target = this.target;
    // A second unbind call fails here rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree, so nothing bound stays
    // reachable through it.
    target.xiangqingRollPagerView = null;
    target.shangpinText = null;
    target.xiangqingPriceText = null;
    target.xiangqingRedText = null;
    target.xiaoliang = null;
    target.xiaoliangText = null;
    target.buyNumJian = null;
    target.buyNum = null;
    target.buyNumJia = null;
    target.xiangqingGouwuche = null;
    target.xiangqingJiaru = null;
    target.xiangqingBuy = null;
    target.xiangqingBotoom = null;
    target.activityShopDeta = null;
    target.shopdataNull = null;
    target.shopdataAll = null;
    target.shopdataYrText = null;
    target.shopYre = null;
    target.ll_sales_limit = null;
    target.sales_limit_num = null;
    target.ll_xsqg = null;
    target.tv_hour = null;
    target.mShopLin1V = null;
    target.mShopLin2V = null;
    target.mShopLin3V = null;
    target.mShopFram = null;
    target.mShopLin1Tv = null;
    target.mShopLin2Tv = null;
    target.mShopLin3Tv = null;

    // Listeners are detached before the saved views are dropped, because each listener holds a
    // reference to the activity.
    viewShopLin1.setOnClickListener(null);
    viewShopLin1 = null;
    viewShopLin2.setOnClickListener(null);
    viewShopLin2 = null;
    viewShopLin3.setOnClickListener(null);
    viewShopLin3 = null;
  }
}
