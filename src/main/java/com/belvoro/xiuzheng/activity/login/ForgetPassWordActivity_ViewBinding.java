/*
 * Links ForgetPassWordActivity's six view fields to its layout and sends clicks on the get-code
 * and OK views to its single OnClick method, which switches on the view id. The two clickable
 * views are also kept in their own fields so unbind can detach their listeners. unbind clears
 * every field and listener and may be called once.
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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  private View forgetGetcodeView;

  private View forgetOkView;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these views fails at bind time.
    target.forgetTel = Utils.findRequiredViewAsType(source, R.id.forget_tel, "field 'forgetTel'", EditText.class);
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forgetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_getcode, "field 'forgetGetcode' and method 'OnClick'");
    target.forgetGetcode = Utils.castView(view, R.id.forget_getcode, "field 'forgetGetcode'", TextView.class);
    forgetGetcodeView = view;
    // The debouncing wrapper ignores a click that comes too soon after the previous one, which
    // keeps a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.forgetPass = Utils.findRequiredViewAsType(source, R.id.forget_pass, "field 'forgetPass'", EditText.class);
    target.forgetPass2 = Utils.findRequiredViewAsType(source, R.id.forget_pass2, "field 'forgetPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_ok, "field 'forgetOk' and method 'OnClick'");
    target.forgetOk = Utils.castView(view, R.id.forget_ok, "field 'forgetOk'", TextView.class);
    forgetOkView = view;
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
    ForgetPassWordActivity target = this.target;
    // Guards against a second unbind; the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetTel = null;
    target.forgetCode = null;
    target.forgetGetcode = null;
    target.forgetPass = null;
    target.forgetPass2 = null;
    target.forgetOk = null;

    // Removing the listeners stops a later click from reaching the released activity.
    forgetGetcodeView.setOnClickListener(null);
    forgetGetcodeView = null;
    forgetOkView.setOnClickListener(null);
    forgetOkView = null;
  }
}
