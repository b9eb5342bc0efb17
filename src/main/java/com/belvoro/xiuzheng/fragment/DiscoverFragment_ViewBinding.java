/*
 * Binds the discover screen's views: the constructor looks up the list and its refresh layout by
 * id in the given view and stores them on the fragment, and unbind() later sets those fields and
 * its own target to null.
 */
package com.belvoro.xiuzheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

/**
 * Binds the discover list and its refresh layout from the fragment's inflated view.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here at bind time rather than later at first use.
    target.discoverRv = Utils.findRequiredViewAsType(source, R.id.discoverRv, "field 'discoverRv'", RecyclerView.class);
    target.refreshBox = Utils.findRequiredViewAsType(source, R.id.refreshBox, "field 'refreshBox'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a second unbind() hit the check above.
    this.target = null;

    target.discoverRv = null;
    target.refreshBox = null;
  }
}
