/*
 * Wires a PasswordActivity's login-password row and pay-password row to its single OnClick method,
 * then undoes that on unbind. The views are found under a root view, kept in fields and given
 * debouncing listeners, so repeated quick taps yield one call. unbind clears target first, and
 * that is what marks the binding as spent.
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
 * Sends clicks on the two password rows to OnClick; the activity keeps no fields for them.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewLlayoutPassWordLogin;

  private View viewLlayoutPassWordPay;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the rows are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks this id, rather than leaving a null view
    // to break later.
    view = Utils.findRequiredView(source, R.id.llayout_passWord_login, "method 'OnClick'");
    viewLlayoutPassWordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_passWord_pay, "method 'OnClick'");
    viewLlayoutPassWordPay = view;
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
    PasswordActivity target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewLlayoutPassWordLogin.setOnClickListener(null);
    viewLlayoutPassWordLogin = null;
    viewLlayoutPassWordPay.setOnClickListener(null);
    viewLlayoutPassWordPay = null;
  }
}
