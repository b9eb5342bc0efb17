/*
 * Binds a ScrAllFragment's RecyclerView and empty-state TextView from its root view by ID, and
 * nulls both fields again on unbind. ButterKnife's findRequiredViewAsType throws if either view is
 * missing or has the wrong type, so the layout must contain both IDs.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class ScrAllFragment_ViewBinding implements Unbinder {
  private ScrAllFragment target;

  @UiThread
  public ScrAllFragment_ViewBinding(ScrAllFragment target, View source) {
    this.target = target;

    target.homeScrallRV = Utils.findRequiredViewAsType(source, R.id.home_scrall_RV, "field 'homeScrallRV'", RecyclerView.class);
    target.shopNull = Utils.findRequiredViewAsType(source, R.id.shop_null, "field 'shopNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrAllFragment target = this.target;
    // unbind can run only once: the stored target is cleared before the fields, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeScrallRV = null;
    target.shopNull = null;
  }
}
