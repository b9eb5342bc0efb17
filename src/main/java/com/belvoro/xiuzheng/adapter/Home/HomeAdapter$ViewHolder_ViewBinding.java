/*
 * Wires the six views of a HomeAdapter row into the ViewHolder's fields when the holder is built,
 * and clears them again on unbind. It runs through ButterKnife.bind in the holder's constructor.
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

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.ViewHolder target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view is not of the
    // requested class. The description string names the field in that error.
    target.todayTextPrice = Utils.findRequiredViewAsType(source, R.id.today_text_price, "field 'todayTextPrice'", TextView.class);
    target.toadyTextZhuan = Utils.findRequiredViewAsType(source, R.id.toady_text_zhuan, "field 'toadyTextZhuan'", TextView.class);
    target.shareImgToday = Utils.findRequiredViewAsType(source, R.id.share_img_today, "field 'shareImgToday'", ImageView.class);
    target.yaoTextName = Utils.findRequiredViewAsType(source, R.id.yao_text_name, "field 'yaoTextName'", TextView.class);
    target.liebiaoToday = Utils.findRequiredViewAsType(source, R.id.liebiao_today, "field 'liebiaoToday'", LinearLayout.class);
    target.todayListImg = Utils.findRequiredViewAsType(source, R.id.today_list_img, "field 'todayListImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    // Clearing target first means any further unbind call fails instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayTextPrice = null;
    target.toadyTextZhuan = null;
    target.shareImgToday = null;
    target.yaoTextName = null;
    target.liebiaoToday = null;
    target.todayListImg = null;
  }
}
