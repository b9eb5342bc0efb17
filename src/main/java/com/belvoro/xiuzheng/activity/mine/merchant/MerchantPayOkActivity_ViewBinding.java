/*
 * Looks up the three views of a MerchantPayOkActivity by resource id and stores them in its
 * fields, then sets those fields to null on unbind. The single-argument constructor roots the
 * search at the window's decor view, so the activity's content must already be set. Each lookup is
 * required and throws when an id is missing or its view has the wrong type.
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

public class MerchantPayOkActivity_ViewBinding implements Unbinder {
  private MerchantPayOkActivity target;

  @UiThread
  public MerchantPayOkActivity_ViewBinding(MerchantPayOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantPayOkActivity_ViewBinding(MerchantPayOkActivity target, View source) {
    this.target = target;

    target.merchantReturnPayOk = Utils.findRequiredViewAsType(source, R.id.merchant_return_pay_ok, "field 'merchantReturnPayOk'", ImageView.class);
    target.merchantSubmitImgPayOk = Utils.findRequiredViewAsType(source, R.id.merchant_submit_img_pay_ok, "field 'merchantSubmitImgPayOk'", ImageView.class);
    target.merchantSubmitTextPayOk = Utils.findRequiredViewAsType(source, R.id.merchant_submit_text_pay_ok, "field 'merchantSubmitTextPayOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantPayOkActivity target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantReturnPayOk = null;
    target.merchantSubmitImgPayOk = null;
    target.merchantSubmitTextPayOk = null;
  }
}
