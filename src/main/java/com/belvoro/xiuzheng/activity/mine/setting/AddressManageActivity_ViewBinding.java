/*
 * Butter Knife binding for AddressManageActivity. It finds the four views in the given root,
 * stores them in the activity's fields, and routes the add button's clicks to target.OnClick
 * through a DebouncingOnClickListener. The add button view is kept in its own field because unbind
 * must detach that listener after nulling the target's fields. Calling unbind on an already
 * cleared binding throws IllegalStateException.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

public class AddressManageActivity_ViewBinding implements Unbinder {
  private AddressManageActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewTvAddressManageAdd;

  @UiThread
  public AddressManageActivity_ViewBinding(AddressManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
    this.target = target;

    target.rvAddressManage = Utils.findRequiredViewAsType(source, R.id.rv_addressManage, "field 'rvAddressManage'", RecyclerView.class);
    View view;
    // findRequiredView plus castView is used, not findRequiredViewAsType, because this view is
    // both a field and a click source. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_addressManage_add, "field 'tvAddressManageAdd' and method 'OnClick'");
    target.tvAddressManageAdd = Utils.castView(view, R.id.tv_addressManage_add, "field 'tvAddressManageAdd'", TextView.class);
    viewTvAddressManageAdd = view;
    // DebouncingOnClickListener passes one click and ignores further clicks until its re-enable
    // runs on the next main-loop pass, so a fast double tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ivAddressManageNoData = Utils.findRequiredViewAsType(source, R.id.iv_addressManage_noData, "field 'ivAddressManageNoData'", LinearLayout.class);
    target.refreshManageAddress = Utils.findRequiredViewAsType(source, R.id.refreshManageAddress, "field 'refreshManageAddress'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressManage = null;
    target.tvAddressManageAdd = null;
    target.ivAddressManageNoData = null;
    target.refreshManageAddress = null;

    // Removing the listener drops the reference it holds to the activity.
    viewTvAddressManageAdd.setOnClickListener(null);
    viewTvAddressManageAdd = null;
  }
}
