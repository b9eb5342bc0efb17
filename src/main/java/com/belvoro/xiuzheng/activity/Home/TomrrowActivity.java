/*
 * Shows a list of items in a RecyclerView, filled from a single POST request. The adapter and the
 * request callback share one list: the callback clears and refills it, then tells the adapter to
 * redraw. Tapping a row opens ShopDetaActivity with that row's shopId.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.Home.TomorrowAdapter;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.bean.home.TomrrowBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TomrrowActivity extends BaseActivity {

    RecyclerView homeTomorrowRV;
    /**
     * The adapter is given this same instance, so it must be changed in place and never replaced.
     */
    List<TomrrowBean> classifyList = new ArrayList<>();
    TomorrowAdapter tomorrowAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
        // The RecyclerView field has no binding annotation, so it is looked up by hand here.
        homeTomorrowRV = (RecyclerView) findViewById(R.id.home_tomorrow_RV);
        homeTomorrowRV.setLayoutManager(new LinearLayoutManager(this));
        // Rows come from classifyList, which is empty until the network response arrives.
        tomorrowAdapter = new TomorrowAdapter(this,classifyList);
        homeTomorrowRV.setAdapter(tomorrowAdapter);
            tomorrowAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intent intent = new Intent(TomrrowActivity.this,ShopDetaActivity.class);
                    // The position indexes the same list the adapter draws, so row n opens the
                    // shop at classifyList index n.
                    intent.putExtra("shopId",classifyList.get(position).getShopId());
                    startActivityForResult(intent,0);
                }
            });
    }

    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("stairId", "");
        OkHttpUtils
                .post()
                .url(MyUrl.hometomrrowlist)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast is shown, and the list keeps whatever it held
                        // before.
                        Toast.makeText(TomrrowActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The raw body is parsed into RootBean; the items are read from its
                        // classify list.
                        RootBean rootBean = new Gson().fromJson(response, RootBean.class);
                        Log.e("qqqqqq", response);
                        // Only result code 0 updates the list; any other code leaves the screen
                        // unchanged.
                        if (rootBean.getResultCode() == 0) {
                            // Clearing before adding replaces the old rows, so a repeat response
                            // does not duplicate them.
                            classifyList.clear();
                            classifyList.addAll(rootBean.getData().getClassifyList());
                            tomorrowAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_tomrrow;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "明日新品";
    }
}
