/*
 * Looks up the shop_introduce_text TextView in a ShopIntroduceFragment's view, assigns it to the
 * fragment's shopIntroduceText field, and nulls that field on unbind.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class ShopIntroduceFragment_ViewBinding implements Unbinder {
  private ShopIntroduceFragment target;

  @UiThread
  public ShopIntroduceFragment_ViewBinding(ShopIntroduceFragment target, View source) {
    this.target = target;

    target.shopIntroduceText = Utils.findRequiredViewAsType(source, R.id.shop_introduce_text, "field 'shopIntroduceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIntroduceFragment target = this.target;
    // Because target is cleared before the field, a repeated unbind throws instead of quietly
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopIntroduceText = null;
  }
}
