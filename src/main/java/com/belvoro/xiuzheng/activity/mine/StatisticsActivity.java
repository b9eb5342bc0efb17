/*
 * Statistics screen with two tabs, team and gain, and a start and end date range. Pressing search
 * posts an EventStatisticsBean on the default EventBus carrying the current tab index and both
 * dates, for any subscriber to act on. One TimePickerView serves both date fields: the TextView
 * passed to show() comes back in the selection callback, which writes the picked date into it. A
 * page-change listener keeps the tab index current.
 */
package com.belvoro.xiuzheng.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.toolsfinal.DateUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.TabFragmentAdapter;
import com.belvoro.xiuzheng.bean.mine.EventStatisticsBean;
import com.belvoro.xiuzheng.fragment.mine.MyGainFragment;
import com.belvoro.xiuzheng.fragment.mine.MyTeamFragment;
import com.belvoro.xiuzheng.utils.UtilBox;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

/**
 * 统计报表
 */
public class StatisticsActivity extends BaseActivity {

    Context context;
    @BindView(R.id.tv_statistics_startTime)
    TextView tvStatisticsStartTime;
    @BindView(R.id.tv_statistics_endTime)
    TextView tvStatisticsEndTime;
    @BindView(R.id.tv_statistics_search)
    TextView tvStatisticsSearch;
    @BindView(R.id.tlayout_statistics)
    TabLayout tlayoutStatistics;
    @BindView(R.id.vp_statistics)
    ViewPager vpStatistics;
    /**
     * Built once in initTimePicker and shared by both date fields.
     */
    private TimePickerView pvTime;
    @BindView(R.id.activity_statistics)
    LinearLayout activityStatistics;
    /**
     * Index of the current page: 0 for the first tab "我的团队", 1 for "我的赚取". Starts at 0 to match
     * the first page shown.
     */
    private int type=0;
    //TabLayout用
    TabFragmentAdapter tabFragmentAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        ButterKnife.bind(this);
        initView();
        // The picker is built after the views, and the null checks in OnClick cover a click that
        // arrives before it exists.
        initTimePicker();
    }
    @OnClick({R.id.tv_statistics_startTime, R.id.tv_statistics_endTime,R.id.tv_statistics_search})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_statistics_startTime:
                if (pvTime != null) {
                    pvTime.show(tvStatisticsStartTime);
                }
                break;
            case R.id.tv_statistics_endTime:
                if (pvTime != null) {
                    pvTime.show(tvStatisticsEndTime);
                }
                break;
            case R.id.tv_statistics_search:
                // Both fields stay empty until a date is picked, so these checks require both
                // dates before anything is posted.
                String startTime=tvStatisticsStartTime.getText().toString();
                String endTime=tvStatisticsEndTime.getText().toString();
                // The checks run in order, so only the first missing date is reported.
                if (TextUtils.isEmpty(startTime)){
                    Toast.makeText(context,"请选择开始时间",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(endTime)){
                    Toast.makeText(context,"请选择结束时间",Toast.LENGTH_SHORT).show();
                }else {
                    // For example, with the second tab selected type is 1, and both strings are in
                    // the yyyy-MM-dd form written by the picker callback.
                    EventBus.getDefault().post(new EventStatisticsBean(type,startTime, endTime));
                }
                break;
        }
    }
    private void initView() {
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter.addTab(new MyTeamFragment(), "我的团队");
        tabFragmentAdapter.addTab(new MyGainFragment(), "我的赚取");
        // Deferred with post so the indicator is adjusted once the TabLayout is attached and its
        // tabs have been laid out.
        tlayoutStatistics.post(new Runnable() {
            @Override
            public void run() {
                UtilBox.setTabLayoutIndicator(tlayoutStatistics, 45, 45);
            }
        });
        vpStatistics.setAdapter(tabFragmentAdapter);
        // setupWithViewPager takes tab titles from the adapter, so it must follow setAdapter.
        tlayoutStatistics.setupWithViewPager(vpStatistics);
        vpStatistics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page index matters here; the scroll callbacks are left empty.
                type=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_statistics;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "统计报表";
    }

    /**
     * 初始化选择时间
     */
    private void initTimePicker() {
        //时间选择器
        //设置系统时间
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //起始时间
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //结束时间
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() { //选中事件回调
            @Override
            public void onTimeSelect(Date date, View v) {
                // The cast holds because show() is only ever called with the two date TextViews.
                TextView btn = (TextView) v;
                btn.setText(DateUtils.format(date,"yyyy-MM-dd"));
            }
        })
                /*年月日时分秒 的显示与否，不设置则默认全部显示*/
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xff444444)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0x00FFFFFF)
                .setDecorView(null)
                .setSubmitColor(0xffff0000)
                .setCancelColor(0xff000000)
                .build();
    }
}
