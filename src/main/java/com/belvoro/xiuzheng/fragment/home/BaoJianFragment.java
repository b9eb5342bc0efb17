/*
 * Inflates the category page, binds its list and refresh layout with ButterKnife, and releases
 * them in onDestroyView. No adapter or data is set here, so the list stays empty unless other code
 * fills it.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.xiuzheng.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 保健分类页: 可刷新的商品列表 (首页的分类页现由 FirstFragment 显示)
 */
public class BaoJianFragment extends Fragment {

    @BindView(R.id.home_baojian_RV)
    RecyclerView homeBaojianRV;
    @BindView(R.id.refresh_shop)
    TwinklingRefreshLayout refresh;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_jian, container, false);
        // The Unbinder is kept because the view can be destroyed while the fragment object lives
        // on; onDestroyView uses it to drop the view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind() on the same binder throws, so it must run once per onCreateView.
        unbinder.unbind();
    }
}
