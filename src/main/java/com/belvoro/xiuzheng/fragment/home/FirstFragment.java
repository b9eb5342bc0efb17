/*
 * Lists the products of one top-level class, whose id arrives as the "classId" argument set by
 * newInstance. onCreateView builds the RecyclerView with a HomeBaoJianAdapter over productList,
 * wires item taps to ShopDetaActivity, binds firstShopNullList through ButterKnife and then posts
 * loadProducts. The response callback swaps productList's contents and toggles between the list
 * and the empty layout. It checks firstShopNullList for null, which
 * FirstFragment_ViewBinding.unbind sets when the view goes away.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.adapter.Home.HomeBaoJianAdapter;
import com.belvoro.xiuzheng.bean.home.ProductListBean;
import com.belvoro.xiuzheng.bean.home.ProductListRootBean;
import com.belvoro.xiuzheng.bean.home.ShopBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirstFragment extends Fragment {


    RecyclerView homeFirstRV;

    /**
     * Bound by FirstFragment_ViewBinding. It is null before bind and again after unbind.
     */
    @BindView(R.id.first_shop_null_list)
    LinearLayout firstShopNullList;


    Unbinder unbinder;
    Context context;
    HomeBaoJianAdapter homeBaoJianAdapter;
    private String title;
    private int flag;

    List<ShopBean> stairList = new ArrayList<>();
    List<ShopBean.SecondLevelListBean> secondLevelList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Backs both the adapter and the tap handler. Each successful response replaces its contents
     * rather than appending to them.
     */
    List<ProductListBean> productList=new ArrayList<>();
    List<String> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        homeFirstRV = (RecyclerView) view.findViewById(R.id.home_first_RV);
        homeFirstRV.setLayoutManager(new LinearLayoutManager(context));

        homeBaoJianAdapter = new HomeBaoJianAdapter(context, productList);
        homeFirstRV.setAdapter(homeBaoJianAdapter);

        homeBaoJianAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.e("ddddddddd",""+productList.get(position).getShopId());
                Intent intent = new Intent(context, ShopDetaActivity.class);
                // The shop id comes from the row of productList at the tapped position.
                intent.putExtra("shopId", productList.get(position).getShopId());
                startActivityForResult(intent,0);
            }
        });

        // Binding must come before loadProducts, because the callback relies on firstShopNullList
        // being non-null to tell that the view is still alive.
        unbinder = ButterKnife.bind(this, view);
        Log.d("dddd2", "" + fragmentList.size());
        // Needs the arguments from newInstance. Without them, getArguments() returns null and this
        // line throws.
        loadProducts(getArguments().getString("classId"));
        return view;

    }


    private void initData() {

    }

    private void loadProducts(String stairId) {

        Map<String, String> map = new ArrayMap<>();
        Log.e("55555555", SharedPreferenceUtil.getStringData("userType"));
        // Sends the userId stored through SharedPreferenceUtil together with the class id as
        // stairId.
        map.put("userId",SharedPreferenceUtil.getStringData("userId"));
        map.put("stairId", stairId);
        // Asks for page 1 with rows set to 100. No other page is requested.
        map.put("page", "1");
        map.put("rows", "100");

        OkHttpUtils.post()
                .url(MyUrl.hometomrrowlist)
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
                        // The view was destroyed meanwhile (the bound view is null); the next view
                        // loads again.
                        if (firstShopNullList == null) {
                            return;
                        }
                        Log.e("caasdfasdf", "onResponse: "+response );
                        Gson gson = new Gson();
                        ProductListRootBean bean = gson.fromJson(response, ProductListRootBean.class);
                        // A nonzero result code leaves the rows and both visibilities untouched.
                        if (bean.getResultCode() == 0) {
                            productList.clear();
                            productList.addAll(bean.getData().getClassifyList());
                            // After a successful response exactly one of the two views is visible.
                            // Zero rows shows firstShopNullList, and any rows show homeFirstRV.
                            if (productList.size() == 0) {
                                homeFirstRV.setVisibility(View.GONE);
                                firstShopNullList.setVisibility(View.VISIBLE);
                            } else {
                                homeFirstRV.setVisibility(View.VISIBLE);
                                firstShopNullList.setVisibility(View.GONE);
                            }
                            // Called after the visibility switch in both branches, so the adapter
                            // redraws with the new rows either way.
                            homeBaoJianAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * The id is stored under "classId", the key that onCreateView reads.
     */
    public static FirstFragment newInstance(String classId) {
        Bundle args = new Bundle();
        args.putString("classId",classId);
        FirstFragment testFm = new FirstFragment();
        testFm.setArguments(args);
        return testFm;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls firstShopNullList, which a late response callback then sees before it returns
        // early.
        unbinder.unbind();
    }
}
