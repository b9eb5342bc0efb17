/*
 * Connects StatisticsActivity's fields to views found under a source view, and routes clicks on
 * the two date fields and the search button to the activity's OnClick. The constructor keeps each
 * clickable view so that unbind can detach its listener. unbind clears the activity's fields and
 * those listeners, and may run only once.
 */
package com.belvoro.xiuzheng.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
    private StatisticsActivity target;

    /**
     * Kept so unbind can remove the click listeners without looking the views up again.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewSearch;

    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target) {
        // Uses the window's decor view as the source, so it needs the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_statistics_startTime, "field 'tvStatisticsStartTime' and method 'OnClick'");
        target.tvStatisticsStartTime = Utils.castView(view, R.id.tv_statistics_startTime, "field 'tvStatisticsStartTime'", TextView.class);
        viewStartTime = view;
        // The debouncing listener suppresses repeat clicks that arrive in quick succession before
        // passing the view to OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statistics_endTime, "field 'tvStatisticsEndTime' and method 'OnClick'");
        target.tvStatisticsEndTime = Utils.castView(view, R.id.tv_statistics_endTime, "field 'tvStatisticsEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statistics_search, "field 'tvStatisticsSearch' and method 'OnClick'");
        target.tvStatisticsSearch = Utils.castView(view, R.id.tv_statistics_search, "field 'tvStatisticsSearch'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tlayoutStatistics = Utils.findRequiredViewAsType(source, R.id.tlayout_statistics, "field 'tlayoutStatistics'", TabLayout.class);
        target.vpStatistics = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'vpStatistics'", ViewPager.class);
        target.activityStatistics = Utils.findRequiredViewAsType(source, R.id.activity_statistics, "field 'activityStatistics'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsActivity target = this.target;
        // A second unbind throws rather than failing later on the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes the check above catch a repeated unbind.
        this.target = null;

        target.tvStatisticsStartTime = null;
        target.tvStatisticsEndTime = null;
        target.tvStatisticsSearch = null;
        target.tlayoutStatistics = null;
        target.vpStatistics = null;
        target.activityStatistics = null;

        // Detaching the listeners stops these views holding the activity through the anonymous
        // listener classes.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
