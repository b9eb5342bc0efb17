/*
 * Connects SetPayPasswordVerifyActivity's phone and code EditTexts to its fields and routes taps
 * on tv_include_button_top and tv_setPayPasswordVerify_code to the activity's OnClick. Both
 * clickable views are also kept privately, so unbind() can detach their listeners after nulling
 * the activity's fields. Construction must follow layout inflation, and unbind() is called once.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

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
 * Binds the phone-verification views and sends clicks on get-code and the included button to
 * OnClick.
 */
public class SetPayPasswordVerifyActivity_ViewBinding implements Unbinder {
  private SetPayPasswordVerifyActivity target;

  /**
   * Same id as in FindPayPasswordActivity_ViewBinding, but bound here to this activity's own field
   * and handler.
   */
  private View viewTvIncludeButtonTop;

  private View viewTvSetPayPasswordVerifyCode;

  @UiThread
  public SetPayPasswordVerifyActivity_ViewBinding(SetPayPasswordVerifyActivity target) {
    // The decor view is the search root, so every id below must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPasswordVerifyActivity_ViewBinding(final SetPayPasswordVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_include_button_top, "field 'tvIncludeButtonTop' and method 'OnClick'");
    target.tvIncludeButtonTop = Utils.castView(view, R.id.tv_include_button_top, "field 'tvIncludeButtonTop'", TextView.class);
    viewTvIncludeButtonTop = view;
    // Debounced: a second tap before clicks are re-enabled on the main thread is dropped, so one
    // quick double tap runs OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setPayPasswordVerify_code, "field 'tvSetPayPasswordVerifyCode' and method 'OnClick'");
    target.tvSetPayPasswordVerifyCode = Utils.castView(view, R.id.tv_setPayPasswordVerify_code, "field 'tvSetPayPasswordVerifyCode'", TextView.class);
    viewTvSetPayPasswordVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares OnClick with the button above; the activity tells the two apart by the view
        // passed in.
        target.OnClick(p0);
      }
    });
    // Plain EditText lookups with no listener, so unbind() only nulls these two fields.
    target.etSetPayPasswordVerifyTel = Utils.findRequiredViewAsType(source, R.id.et_setPayPasswordVerify_tel, "field 'etSetPayPasswordVerifyTel'", EditText.class);
    target.etSetPayPasswordVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_setPayPasswordVerify_code, "field 'etSetPayPasswordVerifyCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPayPasswordVerifyActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncludeButtonTop = null;
    target.tvSetPayPasswordVerifyCode = null;
    target.etSetPayPasswordVerifyTel = null;
    target.etSetPayPasswordVerifyCode = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewTvIncludeButtonTop.setOnClickListener(null);
    viewTvIncludeButtonTop = null;
    viewTvSetPayPasswordVerifyCode.setOnClickListener(null);
    viewTvSetPayPasswordVerifyCode = null;
  }
}
