/*
 * Links the eight view fields of an AddressMangeAdapter row holder to its item layout. These are
 * three text lines, three clickable containers for set default, edit and delete, and the image and
 * text that show default status. The constructor fills every field by resource id from the row
 * root. unbind clears the holder reference before nulling the fields, so the views can be released
 * and a repeated unbind throws.
 */
package com.belvoro.xiuzheng.adapter.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class AddressMangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressMangeAdapter.ViewHolder target;

  @UiThread
  public AddressMangeAdapter$ViewHolder_ViewBinding(AddressMangeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and it names the field in the message.
    target.tvAddressMangeName = Utils.findRequiredViewAsType(source, R.id.tv_addressMange_name, "field 'tvAddressMangeName'", TextView.class);
    target.tvAddressMangeTel = Utils.findRequiredViewAsType(source, R.id.tv_addressMange_tel, "field 'tvAddressMangeTel'", TextView.class);
    target.tvAddressMangeAddress = Utils.findRequiredViewAsType(source, R.id.tv_addressMange_address, "field 'tvAddressMangeAddress'", TextView.class);
    target.llayoutAddressMangeSetdefault = Utils.findRequiredViewAsType(source, R.id.llayout_addressMange_setdefault, "field 'llayoutAddressMangeSetdefault'", LinearLayout.class);
    target.llayoutAddressMangeEdit = Utils.findRequiredViewAsType(source, R.id.llayout_addressMange_edit, "field 'llayoutAddressMangeEdit'", LinearLayout.class);
    target.llayoutAddressMangeDelete = Utils.findRequiredViewAsType(source, R.id.llayout_addressMange_delete, "field 'llayoutAddressMangeDelete'", LinearLayout.class);
    target.itemIvIsDefault = Utils.findRequiredViewAsType(source, R.id.item_iv_isDefault, "field 'itemIvIsDefault'", ImageView.class);
    target.itemTvIsDefault = Utils.findRequiredViewAsType(source, R.id.item_tv_isDefault, "field 'itemTvIsDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMangeAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once for this holder, so this call throws instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressMangeName = null;
    target.tvAddressMangeTel = null;
    target.tvAddressMangeAddress = null;
    target.llayoutAddressMangeSetdefault = null;
    target.llayoutAddressMangeEdit = null;
    target.llayoutAddressMangeDelete = null;
    target.itemIvIsDefault = null;
    target.itemTvIsDefault = null;
  }
}
