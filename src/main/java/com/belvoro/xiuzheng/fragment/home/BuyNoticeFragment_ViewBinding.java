/*
 * Sets BuyNoticeFragment's buyNoticeText field to the TextView with id buy_notice_text, and nulls
 * it on unbind.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class BuyNoticeFragment_ViewBinding implements Unbinder {
  private BuyNoticeFragment target;

  @UiThread
  public BuyNoticeFragment_ViewBinding(BuyNoticeFragment target, View source) {
    this.target = target;

    target.buyNoticeText = Utils.findRequiredViewAsType(source, R.id.buy_notice_text, "field 'buyNoticeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyNoticeFragment target = this.target;
    // target doubles as the bound flag. It is null after the first unbind, so calling unbind again
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyNoticeText = null;
  }
}
