/*
 * Wires BindPhoneActivity to a phone-and-code layout. Two inputs are stored as fields, and the
 * code button and the included button are stored and also routed to the activity's OnClick. The
 * clickable views are kept in this binding as well, so unbind can detach their listeners after the
 * activity's fields are cleared.
 */
package com.belvoro.xiuzheng.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds the shared phone-verification layout and sends clicks on get-code and the included
 * button to OnClick.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept apart from the activity's field, which unbind sets to null before removing the listener.
   */
  private View viewTvSetPayPasswordVerifyCode;

  private View viewTvIncludeButtonTop;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etSetPayPasswordVerifyTel = Utils.findRequiredViewAsType(source, R.id.et_setPayPasswordVerify_tel, "field 'etSetPayPasswordVerifyTel'", EditText.class);
    // findRequiredView checks only that the view exists, and castView then checks its type. This
    // way the same view can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_setPayPasswordVerify_code, "field 'tvSetPayPasswordVerifyCode' and method 'OnClick'");
    target.tvSetPayPasswordVerifyCode = Utils.castView(view, R.id.tv_setPayPasswordVerify_code, "field 'tvSetPayPasswordVerifyCode'", TextView.class);
    viewTvSetPayPasswordVerifyCode = view;
    // DebouncingOnClickListener drops taps that come in quick succession, then passes the view to
    // OnClick, where the id tells the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etSetPayPasswordVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_setPayPasswordVerify_code, "field 'etSetPayPasswordVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_include_button_top, "field 'tvIncludeButtonTop' and method 'OnClick'");
    target.tvIncludeButtonTop = Utils.castView(view, R.id.tv_include_button_top, "field 'tvIncludeButtonTop'", TextView.class);
    viewTvIncludeButtonTop = view;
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
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled first, so a second unbind throws before touching the views.
    this.target = null;

    target.etSetPayPasswordVerifyTel = null;
    target.tvSetPayPasswordVerifyCode = null;
    target.etSetPayPasswordVerifyCode = null;
    target.tvIncludeButtonTop = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewTvSetPayPasswordVerifyCode.setOnClickListener(null);
    viewTvSetPayPasswordVerifyCode = null;
    viewTvIncludeButtonTop.setOnClickListener(null);
    viewTvIncludeButtonTop = null;
  }
}
