/*
 * Grows its page and title lists one tab at a time through addTab, so tabs appear in the order
 * they were added. Each title also becomes an argument of its own fragment.
 */
package com.belvoro.xiuzheng.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的页面适配器 (订单、统计): addTab 按顺序加入页面
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /** 标题也作为参数 "Tag" 交给碎片 (OrderAllFragment 按它选订单类型) */
    public void addTab(Fragment fragment, String title) {
        // A new Bundle replaces any arguments the fragment already had. The pager reads these
        // lists when asked, so tabs added after the adapter is set need notifyDataSetChanged
        // before they show.
        Bundle args = new Bundle();
        args.putString("Tag", title);
        fragment.setArguments(args);
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
