/*
 * Connects the five view fields of an AddressChoiseAdapter row holder to the views inside its
 * inflated item layout, and clears them again on unbind. The constructor resolves every field by
 * resource id from the row's root view. unbind drops the holder reference first and then nulls
 * each field, so a second call fails instead of passing silently.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class AddressChoiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressChoiseAdapter.ViewHolder target;

  @UiThread
  public AddressChoiseAdapter$ViewHolder_ViewBinding(AddressChoiseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // class, and the quoted field name is put into that error message.
    target.tvAddressChoiceName = Utils.findRequiredViewAsType(source, R.id.tv_addressChoice_name, "field 'tvAddressChoiceName'", TextView.class);
    target.tvAddressChoiceTel = Utils.findRequiredViewAsType(source, R.id.tv_addressChoice_tel, "field 'tvAddressChoiceTel'", TextView.class);
    target.tvAddressChoiceDefault = Utils.findRequiredViewAsType(source, R.id.tv_addressChoice_default, "field 'tvAddressChoiceDefault'", TextView.class);
    target.tvAddressChoiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_addressChoice_address, "field 'tvAddressChoiceAddress'", TextView.class);
    target.llayoutAddressMange = Utils.findRequiredViewAsType(source, R.id.llayout_addressMange, "field 'llayoutAddressMange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChoiseAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressChoiceName = null;
    target.tvAddressChoiceTel = null;
    target.tvAddressChoiceDefault = null;
    target.tvAddressChoiceAddress = null;
    target.llayoutAddressMange = null;
  }
}
