/*
 * Connects the ten view fields of a DiscoverList2Adapter row holder to the views inside an
 * inflated row, and later releases them. The constructor looks up each view by id under the given
 * root and stores it on the holder. unbind may then be called once; after it runs, the holder's
 * fields are null and this object no longer references the holder.
 */
package com.belvoro.xiuzheng.adapter.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.view.ScrollGridView;
import com.yang.flowlayoutlibrary.FlowLayout;

public class DiscoverList2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverList2Adapter.ViewHolder target;

  @UiThread
  public DiscoverList2Adapter$ViewHolder_ViewBinding(DiscoverList2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has a different type, so the row layout must contain all ten ids.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'mTitleTv'", TextView.class);
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.classNameTv, "field 'mClassNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'mTimeTv'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.mImagesGv = Utils.findRequiredViewAsType(source, R.id.imagesGv, "field 'mImagesGv'", ScrollGridView.class);
    target.mClickNum = Utils.findRequiredViewAsType(source, R.id.clickNum, "field 'mClickNum'", TextView.class);
    target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'mShareIcon'", ImageView.class);
    target.oneImage = Utils.findRequiredViewAsType(source, R.id.oneImage, "field 'oneImage'", ImageView.class);
    target.discoverItemLl = Utils.findRequiredViewAsType(source, R.id.discoverItemLl, "field 'discoverItemLl'", LinearLayout.class);
    // The field named web is filled from the view with id web_discover, not from an id matching
    // its name.
    target.web = Utils.findRequiredViewAsType(source, R.id.web_discover, "field 'web'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverList2Adapter.ViewHolder target = this.target;
    // target is checked and cleared before the fields are nulled, so a second unbind throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mClassNameTv = null;
    target.mTimeTv = null;
    target.flowLayout = null;
    target.mImagesGv = null;
    target.mClickNum = null;
    target.mShareIcon = null;
    target.oneImage = null;
    target.discoverItemLl = null;
    target.web = null;
  }
}
