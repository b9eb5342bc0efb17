/*
 * Shows one page of products for a category in a vertical list and opens a product's detail screen
 * when a row is tapped. onCreate reads the title, flag and first-level ID from the arguments.
 * onCreateView builds the list and then calls loadProducts, which posts the IDs, the type2 value
 * and the paging values to the product-list URL and refills productList from the reply. The
 * adapter and the click handler both use productList, so it is refilled in place rather than
 * replaced. A reply with no products shows the empty-state layout and hides the list.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.adapter.Home.ProductListSecondAdapter;
import com.belvoro.xiuzheng.bean.home.ProductListBean;
import com.belvoro.xiuzheng.bean.home.ProductListRootBean;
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

public class ShopFirstFragment extends Fragment{

    Unbinder unbinder;
    /**
     * Comes from the "flag" argument and is passed to loadProducts as the second-level ID for the
     * first load.
     */
    private int flag;
    private String title;
    int type;

    RecyclerView productlistFirstRV;

    Context context;
    ProductListSecondAdapter productListSecondAdapter;
    List<ShopBean> stairList = new ArrayList<>();
    List<ProductListBean> productList = new ArrayList<>();
    /**
     * Comes from "firstId", which newInstance does not set, so it is 0 (Bundle.getInt's default)
     * unless the arguments are given that key some other way.
     */
    private int firstId;
    LinearLayout shopNullList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // With no arguments, title stays null and flag and firstId stay 0.
        if (bundle != null) {
            title = bundle.getString("content");
            flag = bundle.getInt("flag");
            firstId = bundle.getInt("firstId");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_first,container,false);
        context = getActivity();
        shopNullList = (LinearLayout) view.findViewById(R.id.shop_null_list);
        productlistFirstRV = (RecyclerView) view.findViewById(R.id.productlist_first_RV);
        productlistFirstRV.setLayoutManager(new LinearLayoutManager(context));
        productListSecondAdapter = new ProductListSecondAdapter(context,productList);
        productlistFirstRV.setAdapter(productListSecondAdapter);
        productListSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(context, ShopDetaActivity.class);
                // position indexes productList, the list handed to the adapter, which loadProducts
                // changes only through clear and addAll.
                intent.putExtra("shopId",productList.get(position).getShopId());
                startActivityForResult(intent,0);
            }
        });
        // The Unbinder is kept so that onDestroyView can release this binding.
        unbinder = ButterKnife.bind(this, view);

        // flag is sent as secondLevelId; for example, newInstance("x", 5) leads to a first request
        // with secondLevelId=5.
        loadProducts(flag);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("","");
        OkHttpUtils.post().url(MyUrl.productclass).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                RootBean bean = new Gson().fromJson(response,RootBean.class);
                if (bean.getResultCode() == 0){
                    stairList.clear();
                    stairList.addAll(bean.getData().getStairList());
                    for (int j = 0;j < stairList.size(); j++){
                        for (int i = 0; i < stairList.get(j).getSecondLevelList().size(); i++){
                            if (title.equals(stairList.get(j).getSecondLevelList().get(i).getSecondLevelTitle())){
                                loadProducts(stairList.get(j).getSecondLevelList().get(i).getSecondLevelId());
                            }
                        }
                    }
                    productListSecondAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Sent as the "type" parameter and starts as "0". setType only changes what later loadProducts
     * calls send and does not reload by itself.
     */
    String type2 = "0";
    public void loadProducts(int secondLevelId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("secondLevelId", secondLevelId + "");
        map.put("firstLevelId",   firstId + "");
        map.put("type", type2);
        // Page 1 with 100 rows: each call asks for a single page of up to 100 products and does
        // not page further.
        map.put("page", "1");
        map.put("rows", "100");
        OkHttpUtils.post().url(MyUrl.productlist).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {

                Log.e("dfasdfasd", "onResponse: " + response );
                ProductListRootBean bean = new Gson().fromJson(response, ProductListRootBean.class);
                if (bean.getResultCode() == 0) {
                    // Clearing before addAll makes each successful reply replace the rows instead
                    // of appending to them.
                    productList.clear();
                    productList.addAll(bean.getData().getClassifyList());
                    // An empty reply shows shopNullList and hides the RecyclerView.
                    if (productList.size() == 0){
                        shopNullList.setVisibility(View.VISIBLE);
                        productlistFirstRV.setVisibility(View.GONE);
                    }
                    productListSecondAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void setType(String type) {
        type2 = type;
    }

    public String getType() {
        return type2;
    }

    /**
     * contentList is stored under "content" and type under "flag", and that int becomes the first
     * request's secondLevelId.
     */
    public static ShopFirstFragment newInstance(String contentList, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("content", contentList);
        bundle.putInt("flag",type);
        ShopFirstFragment testFm = new ShopFirstFragment();
        testFm.setArguments(bundle);
        return testFm;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView. Fields filled by findViewById
        // keep their references.
        unbinder.unbind();
    }
}
