/*
 * Inflates the specification page and binds its one TextView; nothing here sets the text, and the
 * binding is released when the view is destroyed.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.xiuzheng.R;

/**
 * 预热商品详情的 "规格参数" 页
 */
public class SpecificationFragment extends Fragment {

    @BindView(R.id.specification_text)
    TextView specificationText;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specification, container, false);
        // Bound again on each onCreateView, so every new view gets a fresh Unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, specificationText is null until the view is recreated.
        unbinder.unbind();
    }
}
