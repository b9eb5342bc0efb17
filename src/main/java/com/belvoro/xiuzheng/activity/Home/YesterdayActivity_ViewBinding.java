/*
 * Binds YesterdayActivity's RecyclerView field by id, with a type check, and unbind clears it.
 * Binding again after unbind needs a new instance, since a second unbind throws.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class YesterdayActivity_ViewBinding implements Unbinder {
  private YesterdayActivity target;

  @UiThread
  public YesterdayActivity_ViewBinding(YesterdayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YesterdayActivity_ViewBinding(YesterdayActivity target, View source) {
    this.target = target;

    // Throws if home_yesterday_RV is missing or not a RecyclerView.
    target.homeYesterdayRV = Utils.findRequiredViewAsType(source, R.id.home_yesterday_RV, "field 'homeYesterdayRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesterdayActivity target = this.target;
    // Throws on repeat calls, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeYesterdayRV = null;
  }
}
