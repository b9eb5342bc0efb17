/*
 * Keeps the parent's lists and lookups, and changes one thing: notifyDataSetChanged rebuilds every
 * page instead of keeping the pages already built.
 */
package com.belvoro.xiuzheng.adapter.Home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 商品列表 (全部 + 二级分类) 的页面适配器
 */
public class ProductListAdapter extends HomeTabAdapter {

    public ProductListAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm, titles, fragments);
    }

    /**
     * 排序后 notifyDataSetChanged 时重建页面, 碎片按新的排序 (setType) 重新加载
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that each current page is gone, so it removes each one and
        // instantiates it again.
        return POSITION_NONE;
    }
}
