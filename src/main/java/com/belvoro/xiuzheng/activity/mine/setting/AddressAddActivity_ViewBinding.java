/*
 * Connects AddressAddActivity's address form to its fields. The name, phone and detail EditTexts
 * and the region TextView are only looked up. tv_addressManage_deleta and the
 * llayout_addressAdd_location row are wired to the activity's OnClick, and both are kept privately
 * so unbind() can detach their listeners. The location row exists only in that private copy.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds the address form and sends clicks on the region row and the delete button to OnClick.
 */
public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View viewTvAddressManageDeleta;

  /**
   * The binding's only reference to the location row; without it unbind() could not reach the view
   * to detach its listener.
   */
  private View viewLlayoutAddressAddLocation;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.etAddressAddName = Utils.findRequiredViewAsType(source, R.id.et_addressAdd_name, "field 'etAddressAddName'", EditText.class);
    target.etAddressAddTel = Utils.findRequiredViewAsType(source, R.id.et_addressAdd_tel, "field 'etAddressAddTel'", EditText.class);
    // Bound as a field only, with no listener of its own; taps on the location row below are what
    // reach OnClick.
    target.tvAddressAddProvinceCityTown = Utils.findRequiredViewAsType(source, R.id.tv_addressAdd_province_city_town, "field 'tvAddressAddProvinceCityTown'", TextView.class);
    target.etAddressAddDetailed = Utils.findRequiredViewAsType(source, R.id.et_addressAdd_detailed, "field 'etAddressAddDetailed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addressManage_deleta, "field 'tvAddressManageDeleta' and method 'OnClick'");
    target.tvAddressManageDeleta = Utils.castView(view, R.id.tv_addressManage_deleta, "field 'tvAddressManageDeleta'", TextView.class);
    viewTvAddressManageDeleta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The description names only the method because the activity has no field for this row; no
    // castView is needed since it stays a plain View.
    view = Utils.findRequiredView(source, R.id.llayout_addressAdd_location, "method 'OnClick'");
    viewLlayoutAddressAddLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share OnClick, so the activity tells the delete view and the
        // location row apart by the view passed in.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddressAddName = null;
    target.etAddressAddTel = null;
    target.tvAddressAddProvinceCityTown = null;
    target.etAddressAddDetailed = null;
    target.tvAddressManageDeleta = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewTvAddressManageDeleta.setOnClickListener(null);
    viewTvAddressManageDeleta = null;
    viewLlayoutAddressAddLocation.setOnClickListener(null);
    viewLlayoutAddressAddLocation = null;
  }
}
