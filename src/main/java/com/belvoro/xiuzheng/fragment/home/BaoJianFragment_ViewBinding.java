/*
 * Binds BaoJianFragment's RecyclerView and TwinklingRefreshLayout fields to views in a given
 * layout, and clears them again on unbind.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

public class BaoJianFragment_ViewBinding implements Unbinder {
  private BaoJianFragment target;

  @UiThread
  public BaoJianFragment_ViewBinding(BaoJianFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, naming the
    // field in its message.
    target.homeBaojianRV = Utils.findRequiredViewAsType(source, R.id.home_baojian_RV, "field 'homeBaojianRV'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh_shop, "field 'refresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoJianFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeBaojianRV = null;
    target.refresh = null;
  }
}
