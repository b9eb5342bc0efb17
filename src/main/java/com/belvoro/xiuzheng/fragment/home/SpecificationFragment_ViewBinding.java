/*
 * Looks up the specification_text TextView in a SpecificationFragment's view, assigns it to the
 * fragment's specificationText field, and nulls that field on unbind.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class SpecificationFragment_ViewBinding implements Unbinder {
  private SpecificationFragment target;

  @UiThread
  public SpecificationFragment_ViewBinding(SpecificationFragment target, View source) {
    this.target = target;

    target.specificationText = Utils.findRequiredViewAsType(source, R.id.specification_text, "field 'specificationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecificationFragment target = this.target;
    // Because target is cleared before the field, a repeated unbind throws instead of quietly
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specificationText = null;
  }
}
