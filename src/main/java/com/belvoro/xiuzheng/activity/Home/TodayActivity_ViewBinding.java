/*
 * Binds the one RecyclerView field of TodayActivity by id, with a type check. unbind clears that
 * field and may run only once.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class TodayActivity_ViewBinding implements Unbinder {
  private TodayActivity target;

  @UiThread
  public TodayActivity_ViewBinding(TodayActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayActivity_ViewBinding(TodayActivity target, View source) {
    this.target = target;

    target.homeTodayRV = Utils.findRequiredViewAsType(source, R.id.home_today_RV, "field 'homeTodayRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayActivity target = this.target;
    // A second call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTodayRV = null;
  }
}
