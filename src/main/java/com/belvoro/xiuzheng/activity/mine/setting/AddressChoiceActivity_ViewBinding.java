/*
 * Butter Knife view binding for AddressChoiceActivity. The constructor finds the three views by id
 * in the given root and stores them in the activity's fields, failing if one is missing or of the
 * wrong type. unbind nulls those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

public class AddressChoiceActivity_ViewBinding implements Unbinder {
  private AddressChoiceActivity target;

  @UiThread
  public AddressChoiceActivity_ViewBinding(AddressChoiceActivity target) {
    // The decor view is the whole window, so the ids must already be in the content view when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChoiceActivity_ViewBinding(AddressChoiceActivity target, View source) {
    this.target = target;

    target.rvAddressChoice = Utils.findRequiredViewAsType(source, R.id.rv_addressChoice, "field 'rvAddressChoice'", RecyclerView.class);
    target.ivAddressChoice = Utils.findRequiredViewAsType(source, R.id.iv_addressChoice, "field 'ivAddressChoice'", LinearLayout.class);
    target.refreshChoiceAddress = Utils.findRequiredViewAsType(source, R.id.refresh_choiceAddress, "field 'refreshChoiceAddress'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressChoice = null;
    target.ivAddressChoice = null;
    target.refreshChoiceAddress = null;
  }
}
