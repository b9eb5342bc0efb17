/*
 * Connects CheckIdentityActivity's viewRV and viewOk fields to views in its layout and routes
 * clicks on the OK view to its OnClick method; unbind undoes both and may run once.
 */
package com.belvoro.xiuzheng.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class CheckIdentityActivity_ViewBinding implements Unbinder {
  private CheckIdentityActivity target;

  private View viewOkView;

  @UiThread
  public CheckIdentityActivity_ViewBinding(CheckIdentityActivity target) {
    // Searches for the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckIdentityActivity_ViewBinding(final CheckIdentityActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type.
    target.viewRV = Utils.findRequiredViewAsType(source, R.id.view_RV, "field 'viewRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_ok, "field 'viewOk' and method 'OnClick'");
    target.viewOk = Utils.castView(view, R.id.view_ok, "field 'viewOk'", TextView.class);
    viewOkView = view;
    // The debouncing listener drops a click that follows too soon after another, so a double tap
    // does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckIdentityActivity target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRV = null;
    target.viewOk = null;

    viewOkView.setOnClickListener(null);
    viewOkView = null;
  }
}
