/*
 * Shows a product list fetched from the productlist endpoint in a RecyclerView and opens
 * ShopDetaActivity for a tapped row. newInstance puts a first-level id and an int type into the
 * arguments, and onCreate reads them back. onCreateView builds the list, adapter and click
 * listener, and initData posts the request. The response replaces productList's contents and
 * refreshes the adapter. The string type2, which is "0" unless setType changed it, is what the
 * request sends as type.
 */
package com.belvoro.xiuzheng.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.belvoro.xiuzheng.adapter.Home.HomewProductFirstAdapter;
import com.belvoro.xiuzheng.bean.home.ProductListBean;
import com.belvoro.xiuzheng.bean.home.ProductListRootBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllShopFragment extends Fragment {


    RecyclerView productlistFirstAllRV;
    LinearLayout productNull;
    Unbinder unbinder;
    Context context;
    HomewProductFirstAdapter adapter;
    int type;
    String firstId;
    /**
     * Sent as the request's type. setType only affects a request if it is called before
     * onCreateView, because initData runs there.
     */
    String type2 = "0";


    /**
     * Filled only by the response callback. It is cleared before each refill, so a repeated load
     * does not duplicate rows.
     */
    List<ProductListBean> productList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, as when the fragment was not made by newInstance, firstId stays null
        // and type stays 0.
        if (bundle!=null){
            firstId = bundle.getString("content");
            type=bundle.getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_all_shop, container, false);
        context = getActivity();
        productlistFirstAllRV = (RecyclerView) thisView.findViewById(R.id.productlist_first_all_RV);
        productNull = (LinearLayout) thisView.findViewById(R.id.shop_product_first_list);
        productlistFirstAllRV.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HomewProductFirstAdapter(context, productList);
        productlistFirstAllRV.setAdapter(adapter);
        // Must run after adapter and productNull are assigned, because the response callback
        // updates both.
        initData();

        unbinder = ButterKnife.bind(this, thisView);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(context, ShopDetaActivity.class);
                // The shop id is taken from the row of productList at the tapped position, and the
                // activity is started with request code 0.
                intent.putExtra("shopId", productList.get(position).getShopId());
                startActivityForResult(intent,0);
            }
        });
        return thisView;
    }

    public void setType(String type) {
        this.type2 = type;
    }
    public String getType() {
        return type2;
    }
    private void initData(){
        Map<String, String> map = new HashMap<>();
        // String concatenation turns a null firstId into the text "null", so this key is always
        // present in the request.
        map.put("firstLevelId",""+firstId);
        map.put("secondLevelId","");
        map.put("type",type2);
        // Asks for page 1 with rows set to 100. No other page is requested here.
        map.put("page", "1");
        map.put("rows", "100");
        OkHttpUtils.post()
                .url(MyUrl.productlist)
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
                        Log.e("zzzz",response);
                        Gson gson = new Gson();
                        ProductListRootBean bean = gson.fromJson(response, ProductListRootBean.class);
                        // Only a result code of 0 touches the list. Any other code leaves the
                        // previous rows and the empty layout as they were.
                        if (bean.getResultCode() == 0) {
                            productList.clear();
                            productList.addAll(bean.getData().getClassifyList());
                            adapter.notifyDataSetChanged();
                            // An empty result shows the productNull layout. A non-empty one leaves
                            // its visibility unchanged.
                            if(productList.size() == 0){
                                productNull.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * The keys "content" and "type" must match the ones read in onCreate.
     */
    public static AllShopFragment newInstance(String firstId, int type) {
        Bundle args = new Bundle();
        args.putString("content",firstId);
        args.putInt("type",type);
        AllShopFragment testFm = new AllShopFragment();
        testFm.setArguments(args);
        return testFm;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
    }
}
