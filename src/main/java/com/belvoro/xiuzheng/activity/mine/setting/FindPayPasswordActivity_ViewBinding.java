/*
 * Connects FindPayPasswordActivity's views to its fields and routes taps on tv_include_button_top
 * and tv_findPayPassword_code to the activity's OnClick. The phone TextView and code EditText are
 * only looked up. The two clickable views are also kept privately, so unbind() can still detach
 * their listeners after the activity's fields are nulled.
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
 * Binds the phone and code views and sends clicks on get-code and the included button to
 * OnClick.
 */
public class FindPayPasswordActivity_ViewBinding implements Unbinder {
  private FindPayPasswordActivity target;

  private View viewTvIncludeButtonTop;

  private View viewTvFindPayPasswordCode;

  @UiThread
  public FindPayPasswordActivity_ViewBinding(FindPayPasswordActivity target) {
    // Searches the window's decor view, so it must run after the content view is set, or
    // findRequiredView throws on the first id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPayPasswordActivity_ViewBinding(final FindPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    // SetPayPasswordVerifyActivity's binding requires the same tv_include_button_top id, also as a
    // clickable TextView.
    view = Utils.findRequiredView(source, R.id.tv_include_button_top, "field 'tvIncludeButtonTop' and method 'OnClick'");
    target.tvIncludeButtonTop = Utils.castView(view, R.id.tv_include_button_top, "field 'tvIncludeButtonTop'", TextView.class);
    viewTvIncludeButtonTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same OnClick with the tapped view, so the activity separates the
        // button from the get-code view by id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findPayPassword_code, "field 'tvFindPayPasswordCode' and method 'OnClick'");
    target.tvFindPayPasswordCode = Utils.castView(view, R.id.tv_findPayPassword_code, "field 'tvFindPayPasswordCode'", TextView.class);
    viewTvFindPayPasswordCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain lookups with no listener, so unbind() only nulls these two fields.
    target.tvFindPayPasswordTel = Utils.findRequiredViewAsType(source, R.id.tv_findPayPassword_tel, "field 'tvFindPayPasswordTel'", TextView.class);
    target.etFindPayPasswordCode = Utils.findRequiredViewAsType(source, R.id.et_findPayPassword_code, "field 'etFindPayPasswordCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPayPasswordActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncludeButtonTop = null;
    target.tvFindPayPasswordCode = null;
    target.tvFindPayPasswordTel = null;
    target.etFindPayPasswordCode = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewTvIncludeButtonTop.setOnClickListener(null);
    viewTvIncludeButtonTop = null;
    viewTvFindPayPasswordCode.setOnClickListener(null);
    viewTvFindPayPasswordCode = null;
  }
}
