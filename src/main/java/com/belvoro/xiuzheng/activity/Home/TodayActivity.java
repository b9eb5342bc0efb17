/*
 * Shows the today-sale page under the shared title bar, with a fixed title and a layout that holds
 * one RecyclerView.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;

/**
 * 今日特卖页面 (列表已由首页的 TodayFragment 显示)
 */
public class TodayActivity extends BaseActivity {

    @BindView(R.id.home_today_RV)
    RecyclerView homeTodayRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because the RecyclerView exists only once BaseActivity has
        // inflated activity_today.
        ButterKnife.bind(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_today;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "今日特卖";
    }
}
