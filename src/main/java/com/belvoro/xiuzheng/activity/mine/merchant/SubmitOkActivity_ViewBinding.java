/*
 * Binds five views of a SubmitOkActivity, including its root LinearLayout, by resource id, and
 * sets them back to null on unbind. The single-argument constructor searches from the window's
 * decor view and delegates to the two-argument one, which does the lookups. Every lookup is
 * required, so construction throws if the layout lacks any of these ids or holds a view of another
 * class under one.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class SubmitOkActivity_ViewBinding implements Unbinder {
  private SubmitOkActivity target;

  @UiThread
  public SubmitOkActivity_ViewBinding(SubmitOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOkActivity_ViewBinding(SubmitOkActivity target, View source) {
    this.target = target;

    target.merchantReturnOk = Utils.findRequiredViewAsType(source, R.id.merchant_return_ok, "field 'merchantReturnOk'", ImageView.class);
    target.merchantSubmitImgOk = Utils.findRequiredViewAsType(source, R.id.merchant_submit_img_ok, "field 'merchantSubmitImgOk'", ImageView.class);
    target.merchantSubmitTextOk = Utils.findRequiredViewAsType(source, R.id.merchant_submit_text_ok, "field 'merchantSubmitTextOk'", TextView.class);
    target.merchantPayText = Utils.findRequiredViewAsType(source, R.id.merchant_pay_text, "field 'merchantPayText'", TextView.class);
    target.activitySubmitOk = Utils.findRequiredViewAsType(source, R.id.activity_submit_ok, "field 'activitySubmitOk'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this instance single-use. Any later unbind call hits the null
    // check above and throws.
    this.target = null;

    target.merchantReturnOk = null;
    target.merchantSubmitImgOk = null;
    target.merchantSubmitTextOk = null;
    target.merchantPayText = null;
    target.activitySubmitOk = null;
  }
}
