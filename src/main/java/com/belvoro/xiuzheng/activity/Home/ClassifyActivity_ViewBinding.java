/*
 * Copies the eight @BindView fields of ClassifyActivity from a view tree, and unbind sets the same
 * eight to null again. homeFirstClassify and allShop are not handled here, because the activity
 * finds them itself with findViewById.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Searches the activity window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing from the layout, or that has another type,
    // makes the lookup throw and names the field in the message.
    target.homeSearch = Utils.findRequiredViewAsType(source, R.id.home_search, "field 'homeSearch'", TextView.class);
    target.homeSecondClassify = Utils.findRequiredViewAsType(source, R.id.home_second_classify, "field 'homeSecondClassify'", GridView.class);
    target.activityClassify = Utils.findRequiredViewAsType(source, R.id.activity_classify, "field 'activityClassify'", LinearLayout.class);
    target.returnTop = Utils.findRequiredViewAsType(source, R.id.return_top, "field 'returnTop'", ImageView.class);
    target.yaowuText = Utils.findRequiredViewAsType(source, R.id.yaowu_text, "field 'yaowuText'", TextView.class);
    target.homeNext = Utils.findRequiredViewAsType(source, R.id.home_next, "field 'homeNext'", ImageView.class);
    target.classFragment = Utils.findRequiredViewAsType(source, R.id.class_fragment, "field 'classFragment'", FrameLayout.class);
    target.classAll = Utils.findRequiredViewAsType(source, R.id.class_all, "field 'classAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearch = null;
    target.homeSecondClassify = null;
    target.activityClassify = null;
    target.returnTop = null;
    target.yaowuText = null;
    target.homeNext = null;
    target.classFragment = null;
    target.classAll = null;
  }
}
