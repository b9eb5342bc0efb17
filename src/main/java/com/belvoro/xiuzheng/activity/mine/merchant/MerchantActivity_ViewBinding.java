/*
 * Binds MerchantActivity's seven @BindView fields by looking up each id in a source view and
 * casting it to the declared type, and clears them again on unbind. The one-argument constructor
 * uses the activity window's decor view as the source. unbind may run only once, after which the
 * binding holds no reference to the activity.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class MerchantActivity_ViewBinding implements Unbinder {
    private MerchantActivity target;

    @UiThread
    public MerchantActivity_ViewBinding(MerchantActivity target) {
        // The lookups happen immediately, so the activity's layout must already be in its window
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from the source view or the view has
        // another type, and the quoted field name goes into that error message.
        target.mineMerchantPersion = Utils.findRequiredViewAsType(source, R.id.mine_merchant_persion, "field 'mineMerchantPersion'", EditText.class);
        target.mineMerchantPhone = Utils.findRequiredViewAsType(source, R.id.mine_merchant_phone, "field 'mineMerchantPhone'", EditText.class);
        target.mineMerchantPnum = Utils.findRequiredViewAsType(source, R.id.mine_merchant_pnum, "field 'mineMerchantPnum'", EditText.class);
        target.mineAddressAddLocation = Utils.findRequiredViewAsType(source, R.id.mine_addressAdd_location, "field 'mineAddressAddLocation'", LinearLayout.class);
        target.mineMerchantOk = Utils.findRequiredViewAsType(source, R.id.mine_merchant_ok, "field 'mineMerchantOk'", Button.class);
        target.mineTvAddressAddProvinceCityTown = Utils.findRequiredViewAsType(source, R.id.mine_tv_addressAdd_province_city_town, "field 'mineTvAddressAddProvinceCityTown'", TextView.class);
        target.mineLlAddress = Utils.findRequiredViewAsType(source, R.id.mine_ll_address, "field 'mineLlAddress'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        MerchantActivity target = this.target;
        // A second unbind throws instead of doing nothing; target is cleared before the fields, so
        // the binding drops its activity reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineMerchantPersion = null;
        target.mineMerchantPhone = null;
        target.mineMerchantPnum = null;
        target.mineAddressAddLocation = null;
        target.mineMerchantOk = null;
        target.mineTvAddressAddProvinceCityTown = null;
        target.mineLlAddress = null;

    }
}
