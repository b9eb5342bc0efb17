/*
 * Two-pane category browser: a RecyclerView of first-level categories beside a GridView of their
 * second-level ones, both filled by a single POST to MyUrl.productclass. stairList and
 * secondLevelList are held by the two adapters, so the code clears and refills them in place and
 * then notifies, never replacing them. Tapping a first-level row records curFirstId, sets
 * yaowuText and refills the grid. Tapping a grid cell opens AllShopActivity on that cell's tab.
 * The all_shop row opens it on its "全部" tab for the category whose title matches yaowuText.
 */
package com.belvoro.xiuzheng.activity.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.Home.FirstClassifyAdapter;
import com.belvoro.xiuzheng.adapter.Home.SecondClassifyAdapter;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.bean.home.ShopBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyActivity extends BaseActivity {
    @BindView(R.id.home_search)
    TextView homeSearch;//搜索
    /**
     * Found by findViewById in onCreate rather than bound, as is allShop.
     */
    RecyclerView homeFirstClassify;//一级分类
    @BindView(R.id.home_second_classify)
    GridView homeSecondClassify;//二级分类
    @BindView(R.id.activity_classify)
    LinearLayout activityClassify;//总布局
    /**
     * Shared with firstClassifyAdapter; row positions in the list index straight into it.
     */
    List<ShopBean> stairList = new ArrayList<>();//首页返回一级二级分类的集合
    List<ShopBean.SecondLevelListBean> secondLevelList = new ArrayList<>();//二级分类的集合
    private FirstClassifyAdapter firstClassifyAdapter;//一级分类适配器
    private SecondClassifyAdapter secondClassifyAdapter;//二级分类适配器
    RelativeLayout allShop;//全部商品
    @BindView(R.id.return_top)
    ImageView returnTop;//返回键
    @BindView(R.id.yaowu_text)
    TextView yaowuText;//药物名
    @BindView(R.id.home_next)
    ImageView homeNext;//进入商品列表
    @BindView(R.id.class_fragment)
    FrameLayout classFragment;//碎片
    @BindView(R.id.class_all)
    LinearLayout classAll;//全部
    /**
     * Stays 0 until a first-level row is tapped; a grid tap then falls back to the first entry's
     * id.
     */
    private int curFirstId;//选中的第一级id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //初始化控件
        homeFirstClassify = (RecyclerView) findViewById(R.id.home_firstClassify);
        allShop = (RelativeLayout) findViewById(R.id.all_shop);
        searchOnclick();//搜索点击
        homeFirstClassify.setLayoutManager(new LinearLayoutManager(this));
        firstClassifyAdapter = new FirstClassifyAdapter(this, stairList);
        homeFirstClassify.setAdapter(firstClassifyAdapter);
        //一级分类点击
        firstClassifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Id, header text and highlight are updated before the grid list is swapped, so a
                // later grid tap uses the matching first-level id.
                curFirstId = stairList.get(position).getStairId();
                yaowuText.setText(stairList.get(position).getStairTitle());
                firstClassifyAdapter.setSelectedPosition(position);
                firstClassifyAdapter.notifyDataSetChanged();//刷新背景色
                secondLevelList.clear();
                secondLevelList.addAll(stairList.get(position).getSecondLevelList());
                if (null != secondClassifyAdapter){
                    secondClassifyAdapter.notifyDataSetChanged();
                }
            }
        });

        // The response comes back after onCreate returns, so the grid adapter below already exists
        // when the data arrives: the response fills secondLevelList and tells the adapter.
        initData();

        // Created after initData has started the request; the response arrives later and fills
        // secondLevelList, which this adapter already holds.
        secondClassifyAdapter = new SecondClassifyAdapter(this, secondLevelList);
        homeSecondClassify.setAdapter(secondClassifyAdapter);
        secondClassifyAdapter.notifyDataSetChanged();
        //二级分类点击
        homeSecondClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Falls back to entry 0, the entry that onResponse preselects, so an untouched
                // screen opens the category whose grid is shown.
                if(curFirstId==0){
                    curFirstId=stairList.get(0).getStairId();
                }
                Intent intent = new Intent(ClassifyActivity.this, AllShopActivity.class);
                intent.putExtra("shopId", curFirstId);
                intent.putExtra("title", yaowuText.getText().toString().trim());
                // Plus one, because tab 0 in AllShopActivity is "全部"; for example, grid cell 0
                // opens tab 1, the first second-level tab.
                intent.putExtra("position", position + 1);
                startActivity(intent);

            }
        });

    }

    /**
     * 获取商品分类
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        //网络请求
        OkHttpUtils
                .post()
                .url(MyUrl.productclass)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(ClassifyActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        RootBean productClassBean = gson.fromJson(response, RootBean.class);

                        // A non-zero result code leaves both lists and adapters unchanged and
                        // shows no message.
                        if (productClassBean.getResultCode() == 0) {
                            //获取数据
                            stairList.clear();
                            stairList.addAll(productClassBean.getData().getStairList());
                            firstClassifyAdapter.notifyDataSetChanged();



                            // Preselects the first first-level entry; with none, the grid stays
                            // empty and the toast below says so.
                            if (stairList.size() > 0) {
                                secondLevelList.addAll(stairList.get(0).getSecondLevelList());
                                secondClassifyAdapter.notifyDataSetChanged();
                                yaowuText.setText(stairList.get(0).getStairTitle());
                            }
                            // Also shown when stairList is empty, since the grid list then gets
                            // nothing added.
                            if (secondLevelList.size() == 0) {
                                Toast.makeText(ClassifyActivity.this, "暂无商品", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        // Layout with the search bar, the two category panes and the all_shop row.
        return R.layout.activity_classify;
    }

    @Override
    public boolean showTitle() {
        // No title bar on this screen, so setTitleText's null is not meant to be shown.
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * 搜索、全部商品和返回点击
     */
    public void searchOnclick() {
        // The search text only opens SearchActivity; nothing typed here is passed along.
        homeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ClassifyActivity.this, SearchActivity.class));
            }
        });
        allShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Matches by the displayed title text; every entry with that title opens
                // AllShopActivity, and no "position" extra is sent, so AllShopActivity opens on
                // tab 0.
                for (int k = 0; k < stairList.size(); k++) {
                    if (yaowuText.getText().toString().equals(stairList.get(k).getStairTitle())) {
                        Intent intent = new Intent(ClassifyActivity.this, AllShopActivity.class);
                        intent.putExtra("shopId", stairList.get(k).getStairId());
                        intent.putExtra("title", stairList.get(k).getStairTitle());
                        startActivityForResult(intent, 0);
                    }
                }

            }
        });
        returnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
