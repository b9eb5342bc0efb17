/*
 * Copies AllShopActivity's two @BindView fields, tabBox and allShopPopView, from a view tree.
 * unbind clears both fields again.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class AllShopActivity_ViewBinding implements Unbinder {
  private AllShopActivity target;

  @UiThread
  public AllShopActivity_ViewBinding(AllShopActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllShopActivity_ViewBinding(AllShopActivity target, View source) {
    this.target = target;

    target.tabBox = Utils.findRequiredViewAsType(source, R.id.home_first_class_tablayout, "field 'tabBox'", TabLayout.class);
    target.allShopPopView = Utils.findRequiredView(source, R.id.all_shop_popView, "field 'allShopPopView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllShopActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBox = null;
    target.allShopPopView = null;
  }
}
