/*
 * Fills LoginActivity's two input fields and five text-button fields from its layout, and routes
 * all five buttons to the one OnClick method. That method receives the clicked view and must tell
 * the buttons apart by id. Each button is also held in a field of this binding, because unbind
 * nulls the activity's fields before it removes the listeners.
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
 * Binds the two inputs and sends clicks on the five buttons to OnClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Holds the confirm button for unbind, and the four fields below follow the same pattern.
   */
  private View viewLoginOk;

  private View viewLoginRegister;

  private View viewLoginForgetPassword;

  private View viewLoginWX;

  private View viewLoginPhone;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window from its decor view, so the activity must have set its layout
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw IllegalStateException, with the
    // field named in the message.
    target.loginPhoneNumber = Utils.findRequiredViewAsType(source, R.id.login_phoneNumber, "field 'loginPhoneNumber'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_ok, "field 'loginOk' and method 'OnClick'");
    target.loginOk = Utils.castView(view, R.id.login_ok, "field 'loginOk'", TextView.class);
    viewLoginOk = view;
    // Each button gets its own DebouncingOnClickListener, and all of them call target.OnClick with
    // the clicked view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'OnClick'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    viewLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgetPassword, "field 'loginForgetPassword' and method 'OnClick'");
    target.loginForgetPassword = Utils.castView(view, R.id.login_forgetPassword, "field 'loginForgetPassword'", TextView.class);
    viewLoginForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_WX, "field 'loginWX' and method 'OnClick'");
    target.loginWX = Utils.castView(view, R.id.login_WX, "field 'loginWX'", TextView.class);
    viewLoginWX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_Phone, "field 'loginPhone' and method 'OnClick'");
    target.loginPhone = Utils.castView(view, R.id.login_Phone, "field 'loginPhone'", TextView.class);
    viewLoginPhone = view;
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
    LoginActivity target = this.target;
    // A null target means an earlier unbind cleared everything, so this throws rather than
    // touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, because they read as null.
    target.loginPhoneNumber = null;
    target.loginPass = null;
    target.loginOk = null;
    target.loginRegister = null;
    target.loginForgetPassword = null;
    target.loginWX = null;
    target.loginPhone = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewLoginOk.setOnClickListener(null);
    viewLoginOk = null;
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewLoginForgetPassword.setOnClickListener(null);
    viewLoginForgetPassword = null;
    viewLoginWX.setOnClickListener(null);
    viewLoginWX = null;
    // All five listeners are removed, so later taps on these views call nothing.
    viewLoginPhone.setOnClickListener(null);
    viewLoginPhone = null;
  }
}
