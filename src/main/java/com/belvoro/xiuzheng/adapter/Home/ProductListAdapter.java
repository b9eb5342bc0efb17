package com.belvoro.xiuzheng.adapter.Home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品列表 (全部 + 二级分类) 的页面适配器: 标题和碎片按下标一一对应
 */
public class ProductListAdapter extends FragmentPagerAdapter {

    private List<String> titles;
    private List<Fragment> fragments;

    public ProductListAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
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
        return titles.get(position);
    }

    /**
     * 排序后 notifyDataSetChanged 时重建页面, 碎片按新的排序 (setType) 重新加载
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
