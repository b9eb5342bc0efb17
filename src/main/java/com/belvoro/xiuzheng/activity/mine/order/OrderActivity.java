/*
 * Shows the user's orders as five swipeable tabs (全部, 待付款, 待发货, 待收货, 已完成), each backed by its own
 * OrderAllFragment in a ViewPager whose tab strip is a TabLayout. The caller picks the tab that
 * opens first through the "index" extra.
 */
package com.belvoro.xiuzheng.activity.mine.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.TabFragmentAdapter;
import com.belvoro.xiuzheng.fragment.mine.OrderAllFragment;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.tabLayout_order)
    TabLayout tabLayoutOrder;
    @BindView(R.id.viewPager_order)
    ViewPager viewPagerOrder;
    /**
     * 订单适配器
     */
    TabFragmentAdapter tabFragmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Tab positions follow the order of the addTab calls, 0 for 全部 up to 4 for 已完成, and the
        // "index" extra indexes into that order.
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        tabFragmentAdapter.addTab(new OrderAllFragment(), "全部");
        tabFragmentAdapter.addTab(new OrderAllFragment(), "待付款");
        tabFragmentAdapter.addTab(new OrderAllFragment(), "待发货");
        tabFragmentAdapter.addTab(new OrderAllFragment(), "待收货");
        tabFragmentAdapter.addTab(new OrderAllFragment(), "已完成");

        viewPagerOrder.setAdapter(tabFragmentAdapter);
        // A missing "index" opens tab 0; OrderDetailsActivity passes index 1 after a cancel or
        // delete, so the list opens on 待付款.
        viewPagerOrder.setCurrentItem(getIntent().getIntExtra("index", 0));
        tabLayoutOrder.setupWithViewPager(viewPagerOrder);
    }


    @Override
    public int setBaseView() {
        // 返回填充界面布局
        return R.layout.activity_order;
    }

    @Override
    public boolean showTitle() {
        // 设置是否显示标题
        return true;
    }

    @Override
    public String setTitleText() {
        // 设置标题内容
        return "我的订单";
    }


}
