/*
 * Connects a PaySetActivity's change-pay-password and find-pay-password rows to its one OnClick
 * handler and removes those hooks on unbind. Both rows are looked up under a root view, stored in
 * fields and given debouncing listeners that drop rapid repeat taps. Setting target to null in
 * unbind marks the binding as used up.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Sends clicks on the two pay-password rows to OnClick; the activity keeps no fields for them.
 */
public class PaySetActivity_ViewBinding implements Unbinder {
  private PaySetActivity target;

  private View viewLlayoutPaySetChange;

  private View viewLlayoutPaySetFind;

  @UiThread
  public PaySetActivity_ViewBinding(PaySetActivity target) {
    // The search runs under the window's decor view, so setContentView must have happened before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySetActivity_ViewBinding(final PaySetActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails right away when the layout has no such id, so a renamed id shows up when
    // the screen opens.
    view = Utils.findRequiredView(source, R.id.llayout_paySet_change, "method 'OnClick'");
    viewLlayoutPaySetChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_paySet_find, "method 'OnClick'");
    viewLlayoutPaySetFind = view;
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
    PaySetActivity target = this.target;
    // A repeated unbind throws here, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewLlayoutPaySetChange.setOnClickListener(null);
    viewLlayoutPaySetChange = null;
    viewLlayoutPaySetFind.setOnClickListener(null);
    viewLlayoutPaySetFind = null;
  }
}
