/*
 * Inflates a layout holding a RecyclerView, gives it a vertical LinearLayoutManager and binds the
 * fragment with ButterKnife, releasing the binding when the view is destroyed. homeChildRV is
 * looked up directly with findViewById rather than through the binding.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvoro.xiuzheng.R;

import java.util.ArrayList;
import java.util.List;

public class ChildFragment extends Fragment {

    RecyclerView homeChildRV;


    Unbinder unbinder;
    Context context;

    List<String> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_child, container, false);
        homeChildRV = (RecyclerView) view.findViewById(R.id.home_child_RV);
        // The returned Unbinder is kept so that onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view);
        homeChildRV.setLayoutManager(new LinearLayoutManager(context));

        return view;
    }

    private void initData() {
        // Appends five labelled entries, suffixed 0 to 4, to list on each call.
        for(int i = 0; i < 5; i++){
            list.add("保健养生" + i);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
