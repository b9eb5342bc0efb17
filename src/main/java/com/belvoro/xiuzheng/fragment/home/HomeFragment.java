/*
 * Builds the home screen's tabs from the server's first-level class list. onCreateView finds the
 * TabLayout and ViewPager, wires the class icon to ClassifyActivity and posts the homelist
 * request. On result code 0, the response fills firstClassList, and setupTabs makes one title and
 * one page per class after a leading TodayFragment page. The pages are held by a HomeTabAdapter on
 * the child fragment manager, and the TabLayout takes its tabs from the ViewPager.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ClassifyActivity;
import com.belvoro.xiuzheng.adapter.Home.HomeTabAdapter;
import com.belvoro.xiuzheng.bean.home.HomeListBean;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends Fragment{

    Context context;
    private int Sz;
    private TabLayout tabLayout;
    private ViewPager home_viewPager;
    HomeTabAdapter homeTabAdapter;
    TodayFragment todayFragment;
    List<String> list = new ArrayList<>();
    List<Fragment> fragmentList;
    /**
     * Holds the classes of the last successful response. It is cleared before each refill, so its
     * size equals the count the server sent.
     */
    List<HomeListBean> firstClassList = new ArrayList<>();
    ImageView class_goods;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_home, null);
        context = getActivity();

        fragmentList = new ArrayList<>();
        tabLayout = (TabLayout) thisView.findViewById(R.id.home_tablayout);
        home_viewPager = (ViewPager) thisView.findViewById(R.id.home_viewPager);


        imgOnclick(thisView);

        // The request starts before todayFragment is assigned. setupTabs only uses it in the response
        // callback, so it must be set by then.
        initData();

        todayFragment = new TodayFragment();

        return thisView;
    }


    private void initData() {
        Log.e("dddd",":"+SharedPreferenceUtil.getStringData("usrType"));
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post()
                .url(MyUrl.homelist)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        RootBean bean = gson.fromJson(response, RootBean.class);
                        // With a nonzero result code, setupTabs is skipped and no tabs are built
                        // from this response.
                        if (bean.getResultCode() == 0) {
                            firstClassList.clear();
                            firstClassList.addAll(bean.getData().getFirstClassList());
                            setupTabs(firstClassList.size());
                            Log.d("sss3",""+firstClassList.size());
                        }


                    }
                });


    }


    /**
     * At its only call, classCount equals firstClassList.size(), so both loops run the same number
     * of times.
     */
    private void setupTabs(int classCount) {
        // Titles start afresh like fragmentList, which onCreateView makes new for each view.
        list.clear();
        list.add("今日特卖");
        for (int i = 0; i<classCount; i++) {
            list.add(firstClassList.get(i).getTitle());
        }
        // Today's page comes first to line up with the first title. For example, 3 classes give 4
        // titles and 4 pages, with title i+1 and page i+1 both belonging to class i.
        fragmentList.add(todayFragment);
        for (int j = 0; j < firstClassList.size(); j++) {
            // Each class page receives the class's titleId as text, which FirstFragment sends as
            // stairId.
            FirstFragment testFm = FirstFragment.newInstance(""+ firstClassList.get(j).getTitleId());
            fragmentList.add(testFm);
        }


        Log.d("sss6",""+fragmentList.size());
        // Using the child fragment manager ties the pages to this fragment rather than to the
        // activity.
        homeTabAdapter = new HomeTabAdapter(getChildFragmentManager(), list, fragmentList);
        home_viewPager.setAdapter(homeTabAdapter);
        // The tabs are taken from the pager adapter that was set just above.
        tabLayout.setupWithViewPager(home_viewPager);
    }
    //  分类点击事件
    private void imgOnclick(View view) {
        class_goods = (ImageView) view.findViewById(R.id.class_goods);
        class_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ClassifyActivity on each tap of the class icon.
                startActivity(new Intent(context, ClassifyActivity.class));
            }
        });
    }


}
