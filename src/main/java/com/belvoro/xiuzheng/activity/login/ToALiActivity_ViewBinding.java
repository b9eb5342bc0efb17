/*
 * Generated ButterKnife binding for ToALiActivity, created when that activity calls
 * ButterKnife.bind(this). The constructor looks up the amount label and the two input fields by id
 * and stores them in the activity's fields; it throws if any view is missing or has the wrong
 * type. It also sends clicks on the confirm button to target.onClick through a debouncing
 * listener. unbind nulls those fields, removes the listener, and may run only once.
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

public class ToALiActivity_ViewBinding implements Unbinder {
  private ToALiActivity target;

  private View toaliOkView;

  @UiThread
  public ToALiActivity_ViewBinding(ToALiActivity target) {
    // The window's decor view serves as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToALiActivity_ViewBinding(final ToALiActivity target, View source) {
    this.target = target;

    View view;
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'mMoneyTv'", TextView.class);
    target.mToaliNumber = Utils.findRequiredViewAsType(source, R.id.toali_Number, "field 'mToaliNumber'", EditText.class);
    target.mToaliPsw = Utils.findRequiredViewAsType(source, R.id.toali_psw, "field 'mToaliPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toali_ok, "method 'onClick'");
    toaliOkView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which stops double taps from reaching onClick twice.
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
    ToALiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyTv = null;
    target.mToaliNumber = null;
    target.mToaliPsw = null;

    toaliOkView.setOnClickListener(null);
    toaliOkView = null;
  }
}
