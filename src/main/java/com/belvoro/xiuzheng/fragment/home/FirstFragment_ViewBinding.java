/*
 * Connects FirstFragment.firstShopNullList to the LinearLayout with id first_shop_null_list and
 * nulls it on unbind. FirstFragment's response callback reads that null as a sign that the view is
 * gone.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  @UiThread
  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    target.firstShopNullList = Utils.findRequiredViewAsType(source, R.id.first_shop_null_list, "field 'firstShopNullList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstShopNullList = null;
  }
}
