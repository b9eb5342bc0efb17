/*
 * Serves pages to a ViewPager from two lists the caller passes in and keeps by reference. The page
 * count comes from the fragment list alone, and each title is looked up by the same position as
 * its fragment.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页顶部分类的页面适配器: 标题和碎片按下标一一对应
 */
public class HomeTabAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public HomeTabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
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
        // The titles list must hold at least as many entries as the fragments list, or asking for
        // a tab title throws IndexOutOfBoundsException.
        return titles.get(position);
    }
}
