/*
 * Links the three text fields of a GainAdapter row holder, which are time, order amount and gain
 * amount, to its item layout by resource id. It throws if any of these views is missing or of the
 * wrong type. unbind forgets the holder before nulling the fields, so a second call throws.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class GainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GainAdapter.ViewHolder target;

  @UiThread
  public GainAdapter$ViewHolder_ViewBinding(GainAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemGainTime = Utils.findRequiredViewAsType(source, R.id.item_gain_time, "field 'itemGainTime'", TextView.class);
    target.itemGainOrderMoney = Utils.findRequiredViewAsType(source, R.id.item_gain_orderMoney, "field 'itemGainOrderMoney'", TextView.class);
    target.itemGainGainMoney = Utils.findRequiredViewAsType(source, R.id.item_gain_gainMoney, "field 'itemGainGainMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GainAdapter.ViewHolder target = this.target;
    // Null here means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemGainTime = null;
    target.itemGainOrderMoney = null;
    target.itemGainGainMoney = null;
  }
}
