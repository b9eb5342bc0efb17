/*
 * Shows one page of items in a RecyclerView, bound through YesterdayActivity_ViewBinding and
 * filled by a POST request. The callback writes into the list the adapter was built with, then
 * calls notifyDataSetChanged. Tapping a row opens ShopDetaActivity with that item's shopId. Paging
 * is fixed at page 1 with 20 rows, since nothing here changes page or rows.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.Home.YesterdayAdapter;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.bean.home.TodayBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YesterdayActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call and after unbind.
     */
    @BindView(R.id.home_yesterday_RV)
    RecyclerView homeYesterdayRV;
    List<String> list;
    YesterdayAdapter yesterdayAdapter;
    /**
     * The list shared with yesterdayAdapter; it is only cleared and refilled in place, so the
     * adapter keeps seeing the live data.
     */
    List<TodayBean> specialtyTodayList = new ArrayList<>();

    /**
     * Sent as the page parameter; stays 1 because nothing in this class changes it.
     */
    private int page = 1;
    private int rows = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before homeYesterdayRV is used below, or the field is still null.
        ButterKnife.bind(this);
        initData();
        homeYesterdayRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and shows rows only after the response fills the list.
        yesterdayAdapter = new YesterdayAdapter(this,specialtyTodayList);
        homeYesterdayRV.setAdapter(yesterdayAdapter);
        yesterdayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(YesterdayActivity.this,ShopDetaActivity.class);
                // The position indexes the list the adapter draws, so it picks the matching item's
                // shopId.
                intent.putExtra("shopId",specialtyTodayList.get(position).getShopId());
                startActivityForResult(intent,0);
            }
        });
    }

    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", "0");
        // Concatenating with an empty string turns the int into text, so page 1 is sent as "1" and
        // rows 20 as "20".
        map.put("page", page + "");
        map.put("rows", rows + "");
        OkHttpUtils
                .post()
                .url(MyUrl.homeylist)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the list is left as it was and only a toast is shown.
                        Toast.makeText(YesterdayActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("dadfasdfsa", "onResponse: " + response);
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        // Only result code 0 replaces the list; items are read from the
                        // specialty-today list of the response.
                        if (rootBean.getResultCode() == 0) {
                            // Clearing first keeps a repeat response from adding duplicate rows.
                            specialtyTodayList.clear();
                            specialtyTodayList.addAll(rootBean.getData().getSpecialtyTodayList());
                            Log.e("ccc", specialtyTodayList.size() + "");
                            yesterdayAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_yesterday;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "昨日优选";
    }
}
