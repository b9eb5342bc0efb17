/*
 * Connects the eleven view fields of a DiscoverListAdapter row holder to views in the inflated
 * row, and later releases them. The constructor looks each view up by id under source and assigns
 * it to the holder. unbind may be called once; it nulls every field so the holder drops its view
 * references.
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

public class DiscoverListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverListAdapter.ViewHolder target;

  @UiThread
  public DiscoverListAdapter$ViewHolder_ViewBinding(DiscoverListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the field, when the id is missing under source or the view is of
    // another type. Every one of these eleven ids must therefore exist in the row layout.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'mTitleTv'", TextView.class);
    target.mClassNameTv = Utils.findRequiredViewAsType(source, R.id.classNameTv, "field 'mClassNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'mTimeTv'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.mImagesGv = Utils.findRequiredViewAsType(source, R.id.imagesGv, "field 'mImagesGv'", ScrollGridView.class);
    target.mClickNum = Utils.findRequiredViewAsType(source, R.id.clickNum, "field 'mClickNum'", TextView.class);
    target.mShareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'mShareIcon'", ImageView.class);
    target.oneImage = Utils.findRequiredViewAsType(source, R.id.oneImage, "field 'oneImage'", ImageView.class);
    target.discoverItemLl = Utils.findRequiredViewAsType(source, R.id.discoverItemLl, "field 'discoverItemLl'", LinearLayout.class);
    // The field named web comes from the id web_discover.
    target.web = Utils.findRequiredViewAsType(source, R.id.web_discover, "field 'web'", TextView.class);
    // ll_web is the one binding this holder has beyond those of DiscoverList2Adapter's holder.
    target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // twice.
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
    target.ll_web = null;
  }
}
