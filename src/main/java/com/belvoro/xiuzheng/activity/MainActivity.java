/*
 * Keeps one fragment per tab, created the first time the tab is chosen and after that only hidden
 * or shown, so a tab's fragment lives as long as the activity. current records the tab being shown
 * and starts at -1 for none. Every switch goes through showTab.
 */
package com.belvoro.xiuzheng.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.fragment.DiscoverFragment;
import com.belvoro.xiuzheng.fragment.MineFragment;
import com.belvoro.xiuzheng.fragment.ShoppingFragment;
import com.belvoro.xiuzheng.fragment.home.HomeFragment;

/**
 * 主页面: 首页、发现、购物车、我的 四个标签, 切换时隐藏和显示各自的 Fragment
 * (Fragment 在 onHiddenChanged 中刷新). 启动时的 String 参数 "numbera" 选择标签: "3" 购物车, 其它为首页.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int TAB_HOME = 0;
    private static final int TAB_CART = 2;
    private final int[] tabIds = {R.id.main_tab_home, R.id.main_tab_discover, R.id.main_tab_cart, R.id.main_tab_mine};
    /**
     * Indexed like tabIds, and an entry stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[tabIds.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        showTab("3".equals(getIntent().getStringExtra("numbera")) ? TAB_CART : TAB_HOME);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            // The tab ids differ, so at most one index matches the clicked view.
            if (tabIds[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so no transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // current is -1 on the first call, when there is nothing to hide.
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabIds.length; i++) {
            // Marks only the chosen tab as selected. For example, after index 2 is chosen the cart
            // tab is selected and the other three are not.
            findViewById(tabIds[i]).setSelected(i == index);
        }
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragment();
            case 1:
                return new DiscoverFragment();
            case TAB_CART:
                return new ShoppingFragment();
            // Index 3, the last tab, falls here.
            default:
                return new MineFragment();
        }
    }
}
