/*
 * Puts the agreement_webview view into AgreementActivity's field on construction and removes it in
 * unbind, which may run only once.
 */
package com.belvoro.xiuzheng.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds the WebView that shows the user service agreement.
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id or the view is not a
    // WebView.
    target.agreement_webview = Utils.findRequiredViewAsType(source, R.id.agreement_webview, "field 'agreement_webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared for any later unbind call.
    this.target = null;

    target.agreement_webview = null;
  }
}
