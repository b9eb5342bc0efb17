/*
 * Connects an item view to the view fields of HomewProductFirstAdapter.ViewHolder and later clears
 * them. ButterKnife.bind in the holder's constructor reaches this class through the holder's
 * binary class name plus "_ViewBinding". The constructor fills every field by id, and unbind
 * releases them.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class HomewProductFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
	private HomewProductFirstAdapter.ViewHolder target;

	@UiThread
	public HomewProductFirstAdapter$ViewHolder_ViewBinding(HomewProductFirstAdapter.ViewHolder target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from source or the view is not of the
		// given class, and the message names the field. A layout lacking any of these eight ids
		// therefore fails at bind time.
		target.tomorrowNameText = Utils.findRequiredViewAsType(source, R.id.tomorrow_name_text, "field 'tomorrowNameText'", TextView.class);
		target.tomrrowPriceText = Utils.findRequiredViewAsType(source, R.id.tomrrow_price_text, "field 'tomrrowPriceText'", TextView.class);
		target.tomorrowRedText = Utils.findRequiredViewAsType(source, R.id.tomorrow_red_text, "field 'tomorrowRedText'", TextView.class);
		target.tomorrowShare = Utils.findRequiredViewAsType(source, R.id.tomorrow_share, "field 'tomorrowShare'", ImageView.class);
		target.shop_type_img2 = Utils.findRequiredViewAsType(source, R.id.shop_type_img2, "field 'shop_type_img2'", ImageView.class);
		target.tomorrowList = Utils.findRequiredViewAsType(source, R.id.tomorrow_list, "field 'tomorrowList'", LinearLayout.class);
		target.homeTomrrowImg = Utils.findRequiredViewAsType(source, R.id.home_tomrrow_img, "field 'homeTomrrowImg'", ImageView.class);
		target.shopSaleAmount = Utils.findRequiredViewAsType(source, R.id.shop_saleAmount, "field 'shopSaleAmount'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomewProductFirstAdapter.ViewHolder target = this.target;
		// The target is nulled before the fields are cleared, so a second unbind call hits this
		// check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tomorrowNameText = null;
		target.tomrrowPriceText = null;
		target.tomorrowRedText = null;
		target.tomorrowShare = null;
		target.shop_type_img2 = null;
		target.tomorrowList = null;
		target.homeTomrrowImg = null;
		target.shopSaleAmount = null;
	}
}
