/*
 * Links InALiUserActivity's two input fields and OK view to its layout and routes OK clicks to its
 * onClick method through a debouncing listener. unbind clears the fields and the listener, and
 * throws if called a second time.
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

public class InALiUserActivity_ViewBinding implements Unbinder {
  private InALiUserActivity target;

  private View inaliOkView;

  @UiThread
  public InALiUserActivity_ViewBinding(InALiUserActivity target) {
    // Looks the views up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InALiUserActivity_ViewBinding(final InALiUserActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw on a missing id or a view of the wrong type.
    target.inaliNumber = Utils.findRequiredViewAsType(source, R.id.inali_Number, "field 'inaliNumber'", EditText.class);
    target.inaliName = Utils.findRequiredViewAsType(source, R.id.inali_name, "field 'inaliName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.inali_ok, "field 'inaliOk' and method 'onClick'");
    target.inaliOk = Utils.castView(view, R.id.inali_ok, "field 'inaliOk'", TextView.class);
    inaliOkView = view;
    // Debouncing drops a click arriving too soon after another, so one double tap opens
    // ToALiActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InALiUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.inaliNumber = null;
    target.inaliName = null;
    target.inaliOk = null;

    inaliOkView.setOnClickListener(null);
    inaliOkView = null;
  }
}
