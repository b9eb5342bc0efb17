/*
 * Assigns the return image, submit image and submit text of a SubmitActivity from the given root
 * view by resource id, and clears them on unbind. With one argument the root is the window's decor
 * view, so that constructor must be called after the content view is set. A missing id or a view
 * of the wrong class makes the lookup throw, naming the field.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class SubmitActivity_ViewBinding implements Unbinder {
  private SubmitActivity target;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target, View source) {
    this.target = target;

    target.merchantReturn = Utils.findRequiredViewAsType(source, R.id.merchant_return, "field 'merchantReturn'", ImageView.class);
    target.merchantSubmitImg = Utils.findRequiredViewAsType(source, R.id.merchant_submit_img, "field 'merchantSubmitImg'", ImageView.class);
    target.merchantSubmitText = Utils.findRequiredViewAsType(source, R.id.merchant_submit_text, "field 'merchantSubmitText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantReturn = null;
    target.merchantSubmitImg = null;
    target.merchantSubmitText = null;
  }
}
