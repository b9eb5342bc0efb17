/*
 * Connects the view fields of ShopDataPreheatActivity to views in a layout and later clears them.
 * The one-argument constructor searches the activity's decor view; the two-argument constructor
 * looks up each id in the given source view and assigns the typed result to the matching field.
 * unbind releases the activity and sets the same 17 fields back to null, and it throws on a second
 * call.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.belvoro.xiuzheng.R;

public class ShopDataPreheatActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which marks the bindings as cleared.
   */
  private ShopDataPreheatActivity target;

  @UiThread
  public ShopDataPreheatActivity_ViewBinding(ShopDataPreheatActivity target) {
    // Searches the whole window, so the activity's content layout must already be set when this
    // runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataPreheatActivity_ViewBinding(ShopDataPreheatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // not found in source. It fails with a cast error when the view is not of the given class.
    target.shopdataYrRollPagerView = Utils.findRequiredViewAsType(source, R.id.shopdata_yr_rollPagerView, "field 'shopdataYrRollPagerView'", RollPagerView.class);
    target.shopdataYrText = Utils.findRequiredViewAsType(source, R.id.shopdata_yr_text, "field 'shopdataYrText'", TextView.class);
    target.shopdataNameText = Utils.findRequiredViewAsType(source, R.id.shopdata_name_text, "field 'shopdataNameText'", TextView.class);
    target.shopdataPriceText = Utils.findRequiredViewAsType(source, R.id.shopdata_price_text, "field 'shopdataPriceText'", TextView.class);
    target.shopdataRedText = Utils.findRequiredViewAsType(source, R.id.shopdata_red_text, "field 'shopdataRedText'", TextView.class);
    target.xiaoLiang = Utils.findRequiredViewAsType(source, R.id.xiao_liang, "field 'xiaoLiang'", TextView.class);
    target.shopdataXiaolText = Utils.findRequiredViewAsType(source, R.id.shopdata_xiaol_text, "field 'shopdataXiaolText'", TextView.class);
    target.shopdataNumJian = Utils.findRequiredViewAsType(source, R.id.shopdata_num_jian, "field 'shopdataNumJian'", TextView.class);
    target.shopdataNum = Utils.findRequiredViewAsType(source, R.id.shopdata_num, "field 'shopdataNum'", TextView.class);
    target.shopdataNumJia = Utils.findRequiredViewAsType(source, R.id.shopdata_num_jia, "field 'shopdataNumJia'", TextView.class);
    target.shopdataTablayout = Utils.findRequiredViewAsType(source, R.id.shopdata_tablayout, "field 'shopdataTablayout'", TabLayout.class);
    target.shopdataViewPager = Utils.findRequiredViewAsType(source, R.id.shopdata_viewPager, "field 'shopdataViewPager'", ViewPager.class);
    target.tabT = Utils.findRequiredViewAsType(source, R.id.tab_t, "field 'tabT'", LinearLayout.class);
    target.shopdataGouwuche = Utils.findRequiredViewAsType(source, R.id.shopdata_gouwuche, "field 'shopdataGouwuche'", ImageView.class);
    target.shopdataJiaru = Utils.findRequiredViewAsType(source, R.id.shopdata_jiaru, "field 'shopdataJiaru'", TextView.class);
    target.shopdataBuy = Utils.findRequiredViewAsType(source, R.id.shopdata_buy, "field 'shopdataBuy'", TextView.class);
    target.shopdataBotoom = Utils.findRequiredViewAsType(source, R.id.shopdata_botoom, "field 'shopdataBotoom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataPreheatActivity target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call is caught by the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the views; touching a bound field
    // after this throws NullPointerException.
    target.shopdataYrRollPagerView = null;
    target.shopdataYrText = null;
    target.shopdataNameText = null;
    target.shopdataPriceText = null;
    target.shopdataRedText = null;
    target.xiaoLiang = null;
    target.shopdataXiaolText = null;
    target.shopdataNumJian = null;
    target.shopdataNum = null;
    target.shopdataNumJia = null;
    target.shopdataTablayout = null;
    target.shopdataViewPager = null;
    target.tabT = null;
    target.shopdataGouwuche = null;
    target.shopdataJiaru = null;
    target.shopdataBuy = null;
    target.shopdataBotoom = null;
  }
}
