/*
 * Connects the three views of one FirstClassifyAdapter row to its ViewHolder fields when it is
 * constructed. On unbind it sets those fields back to null, so the holder stops referencing the
 * row's views. Each lookup throws if the layout lacks the id or the view has a different type.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class FirstClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstClassifyAdapter.ViewHolder target;

  @UiThread
  public FirstClassifyAdapter$ViewHolder_ViewBinding(FirstClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.firstClassifyName = Utils.findRequiredViewAsType(source, R.id.first_classify_name, "field 'firstClassifyName'", TextView.class);
    target.listItem = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'listItem'", LinearLayout.class);
    target.selectLine = Utils.findRequiredView(source, R.id.selectLine, "field 'selectLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstClassifyAdapter.ViewHolder target = this.target;
    // A second unbind call throws IllegalStateException, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstClassifyName = null;
    target.listItem = null;
    target.selectLine = null;
  }
}
