/*
 * Fills PhoneLoginActivity's four view fields when constructed and empties them in unbind, which
 * may be called only once. The two clickable views are held here as well, because unbind clears
 * the activity's fields first and still needs these views to detach their listeners.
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
 * Binds the phone and code inputs and sends clicks on get-code and the included button to
 * OnClick.
 */
public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View viewTvPhoneLoginCode;

  private View viewTvIncludeButtonTop;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhoneLoginTel = Utils.findRequiredViewAsType(source, R.id.et_phoneLogin_tel, "field 'etPhoneLoginTel'", EditText.class);
    // Uses the untyped lookup because the plain view is needed for the listener and the unbind
    // field, and castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_phoneLogin_code, "field 'tvPhoneLoginCode' and method 'OnClick'");
    target.tvPhoneLoginCode = Utils.castView(view, R.id.tv_phoneLogin_code, "field 'tvPhoneLoginCode'", TextView.class);
    viewTvPhoneLoginCode = view;
    // Debounced taps reach OnClick with the tapped view, so OnClick tells the two buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.etPhoneLoginCode = Utils.findRequiredViewAsType(source, R.id.et_phoneLogin_code, "field 'etPhoneLoginCode'", EditText.class);
    // tv_include_button_top is the same id that BindPhoneActivity's binding uses, so both screens
    // share that button's id.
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
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws IllegalStateException.
    this.target = null;

    target.etPhoneLoginTel = null;
    target.tvPhoneLoginCode = null;
    target.etPhoneLoginCode = null;
    target.tvIncludeButtonTop = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewTvPhoneLoginCode.setOnClickListener(null);
    viewTvPhoneLoginCode = null;
    viewTvIncludeButtonTop.setOnClickListener(null);
    viewTvIncludeButtonTop = null;
  }
}
