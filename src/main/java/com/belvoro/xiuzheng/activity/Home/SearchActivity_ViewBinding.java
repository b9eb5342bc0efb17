/*
 * Holds the target between the constructor and unbind, and the target field also shows whether the
 * binding is still active.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Binds SearchActivity's views to its fields; unbind() clears them and may run only once.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view has another type, and the quoted text names the field in that message.
        target.searchReturn = Utils.findRequiredViewAsType(source, R.id.search_return, "field 'searchReturn'", ImageView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
        target.searchNo = Utils.findRequiredViewAsType(source, R.id.search_no, "field 'searchNo'", TextView.class);
        target.searchRV = Utils.findRequiredViewAsType(source, R.id.search_RV, "field 'searchRV'", RecyclerView.class);
        target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
        target.searchNull = Utils.findRequiredViewAsType(source, R.id.search_null, "field 'searchNull'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // A null target means unbind already ran. Reading it into a local first lets the fields be
        // cleared after the instance field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchReturn = null;
        target.searchET = null;
        target.searchNo = null;
        target.searchRV = null;
        target.activitySearch = null;
        target.searchNull = null;
    }
}
