/*
 * Wires the row views of a TodayAdapter.ViewHolder to their layout ids and later releases them.
 * These views include the two hasGone overlay images and the shareBox frame. The constructor
 * stores each found view in the holder's matching field, and unbind nulls the same nine fields.
 * ButterKnife.bind in the holder's constructor is what creates this object.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class TodayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TodayAdapter.ViewHolder target;

  @UiThread
  public TodayAdapter$ViewHolder_ViewBinding(TodayAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws an error. The
    // quoted field name appears in that message.
    target.todayListImg2 = Utils.findRequiredViewAsType(source, R.id.today_list_img2, "field 'todayListImg2'", ImageView.class);
    target.hasGoneIv = Utils.findRequiredViewAsType(source, R.id.hasGoneIv, "field 'hasGoneIv'", ImageView.class);
    target.hasGoneIvBg = Utils.findRequiredViewAsType(source, R.id.hasGoneIvBg, "field 'hasGoneIvBg'", ImageView.class);
    target.todayTextName = Utils.findRequiredViewAsType(source, R.id.today_text_name, "field 'todayTextName'", TextView.class);
    target.homeTodayTextPrice = Utils.findRequiredViewAsType(source, R.id.home_today_text_price, "field 'homeTodayTextPrice'", TextView.class);
    target.homeTodayTextZhuan = Utils.findRequiredViewAsType(source, R.id.home_today_text_zhuan, "field 'homeTodayTextZhuan'", TextView.class);
    target.homeTodayImgShare = Utils.findRequiredViewAsType(source, R.id.home_today_img_share, "field 'homeTodayImgShare'", ImageView.class);
    target.liebiaoTodayLayout = Utils.findRequiredViewAsType(source, R.id.liebiao_today_layout, "field 'liebiaoTodayLayout'", LinearLayout.class);
    // shareBox is typed FrameLayout both here and in the holder. The view in today_list must
    // therefore be a FrameLayout, or this lookup throws.
    target.shareBox = Utils.findRequiredViewAsType(source, R.id.shareBox, "field 'shareBox'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the first call clears target before it nulls the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayListImg2 = null;
    target.hasGoneIv = null;
    target.hasGoneIvBg = null;
    target.todayTextName = null;
    target.homeTodayTextPrice = null;
    target.homeTodayTextZhuan = null;
    target.homeTodayImgShare = null;
    target.liebiaoTodayLayout = null;
    target.shareBox = null;
  }
}
