/*
 * Connects a YesterdayAdapter.ViewHolder's widget fields to the views of one inflated yesterday
 * row and then releases them. The constructor resolves each id in the row view, checks it against
 * the field's widget type and assigns it. unbind first forgets the holder and then nulls every
 * field, so a binding can be released only once.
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

public class YesterdayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YesterdayAdapter.ViewHolder target;

  @UiThread
  public YesterdayAdapter$ViewHolder_ViewBinding(YesterdayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent from the row
    // layout or has a different widget type.
    target.yesterdayListImg2 = Utils.findRequiredViewAsType(source, R.id.yesterday_list_img2, "field 'yesterdayListImg2'", ImageView.class);
    target.yesterdayTextName = Utils.findRequiredViewAsType(source, R.id.yesterday_text_name, "field 'yesterdayTextName'", TextView.class);
    target.homeYesterdayTextPrice = Utils.findRequiredViewAsType(source, R.id.home_yesterday_text_price, "field 'homeYesterdayTextPrice'", TextView.class);
    target.homeYesterdayTextZhuan = Utils.findRequiredViewAsType(source, R.id.home_yesterday_text_zhuan, "field 'homeYesterdayTextZhuan'", TextView.class);
    target.homeYesterdayImgShare = Utils.findRequiredViewAsType(source, R.id.home_yesterday_img_share, "field 'homeYesterdayImgShare'", ImageView.class);
    target.liebiaoYesterdayLayout = Utils.findRequiredViewAsType(source, R.id.liebiao_yesterday_layout, "field 'liebiaoYesterdayLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YesterdayAdapter.ViewHolder target = this.target;
    // Calling unbind again after a successful unbind throws, because target was cleared the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields keeps a repeated call from touching the holder
    // again.
    this.target = null;

    target.yesterdayListImg2 = null;
    target.yesterdayTextName = null;
    target.homeYesterdayTextPrice = null;
    target.homeYesterdayTextZhuan = null;
    target.homeYesterdayImgShare = null;
    target.liebiaoYesterdayLayout = null;
  }
}
