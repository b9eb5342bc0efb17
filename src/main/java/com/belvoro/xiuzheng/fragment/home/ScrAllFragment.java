/*
 * Shows products from the productlist endpoint for a type in a RecyclerView bound through
 * ButterKnife, and opens ShopDetaActivity for a tapped row. The type comes either from the "flag"
 * argument that newInstance stores or from setType, and initData decides which one the request
 * sends. The response callback replaces productList's contents, refreshes the adapter and reveals
 * shopNull when no rows come back.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.adapter.Home.SrcAllAdapter;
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

public class ScrAllFragment extends Fragment {

    @BindView(R.id.home_scrall_RV)
    RecyclerView homeScrallRV;
    Unbinder unbinder;
    Context context;
    SrcAllAdapter srcAllAdapter;
    /**
     * Read from the "flag" argument in onCreate. It is null when there are no arguments.
     */
    String type;
    /**
     * Set by setType. It stays null unless that method is called.
     */
    String type2;

    @BindView(R.id.shop_null)
    TextView shopNull;

    List<ProductListBean> productList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            type = bundle.getString("flag");
            Log.d("zzz3",type);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scr_all, container, false);
        context = getActivity();
        // Binding comes first because homeScrallRV is a @BindView field used on the next lines.
        unbinder = ButterKnife.bind(this, view);

        homeScrallRV.setLayoutManager(new LinearLayoutManager(context));
        srcAllAdapter = new SrcAllAdapter(context, productList);
        homeScrallRV.setAdapter(srcAllAdapter);

        srcAllAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(context, ShopDetaActivity.class);
                // The shop id comes from the row of productList at the tapped position.
                intent.putExtra("shopId", productList.get(position).getShopId());
                startActivityForResult(intent,0);
            }
        });

        // Posted after srcAllAdapter exists, because the callback notifies it.
        initData();
        return view;
    }

    /**
     * Takes effect only if called before onCreateView, where initData builds the request. For
     * example, newInstance("2") followed by setType("5") sends type "5".
     */
    public void setType(String type) {
        this.type2 = type;
    }

    /**
     * type2 from setType overrides the "flag" type, and "0" is sent when neither was given.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
		map.put("secondLevelId","");
        if(type==null){
            map.put("type","0");
        } else {
            map.put("type",type);
        }
        // A second put on the same HashMap key replaces the earlier value, which is how type2
        // wins. For example, flag "3" with setType("5") sends "5", and flag "3" alone sends "3".
        if (type2!=null){
            map.put("type",type2);
        }
        // Asks for page 1 with rows set to 100. No other page is requested.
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
                        Log.d("zzzz",response);
                        Gson gson = new Gson();
                        ProductListRootBean bean = gson.fromJson(response, ProductListRootBean.class);
                        // A nonzero result code leaves the previous rows in place.
                        if (bean.getResultCode() == 0) {
                            productList.clear();
                            productList.addAll(bean.getData().getClassifyList());
                            srcAllAdapter.notifyDataSetChanged();
                            // shopNull is only ever made visible here, never hidden again; it is
                            // null when the view was destroyed meanwhile.
                            if(productList.size() == 0 && shopNull != null){
                                shopNull.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls shopNull and homeScrallRV, and the response callback checks shopNull for
        // that null.
        unbinder.unbind();
    }

    /**
     * typeNum is stored under "flag", the key that onCreate reads into type.
     */
    public static ScrAllFragment newInstance(String typeNum) {
        Bundle bundle = new Bundle();
        bundle.putString("flag",typeNum);
        ScrAllFragment scrAllFragment = new ScrAllFragment();
        scrAllFragment.setArguments(bundle);
        return scrAllFragment;
    }

}
