/*
 * Shows a paged list of discover entries for the label whose id and name arrive as intent extras.
 * initData posts the label, page and row count, then fills the activity's list in place and tells
 * the adapter to redraw. Pull-to-refresh resets page to 1 and load-more adds 1; both go through
 * initData, whose callbacks close both refresh spinners. Tapping a row opens the shop detail
 * screen. Tapping share, when logged in, first fetches product data for that row's shop to pick a
 * picture, then opens a share popup built mostly from the row's own fields.
 */
package com.belvoro.xiuzheng.activity.discover;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.adapter.discover.DiscoverList2Adapter;
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.bean.discover.DiscoverListBean;
import com.belvoro.xiuzheng.bean.home.ProductDataBean;
import com.belvoro.xiuzheng.bean.home.ProductRootBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.view.SharePopupWindow;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverListActivity extends BaseActivity {
    @BindView(R.id.discoverRv)
    RecyclerView mDiscoverRv;
    @BindView(R.id.refreshBox)
    TwinklingRefreshLayout mRefreshBox;


    /**
     * One-based page number: refresh sets it to 1, load-more adds 1, and a failed load-more steps
     * it back so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Rows asked for per request, sent as the "rows" parameter.
     */
    private int pageSize = 20;
    private List<DiscoverListBean.DataBean.DiscoverListData> list = new ArrayList<>();
    private DiscoverList2Adapter mDiscoverListAdapter;
    /**
     * Sent as the "label" request parameter; mLabel below is used as the title and is handed to
     * the adapter.
     */
    private String labelId;
    private String mLabel;

    @Override
    public int setBaseView() {
        return R.layout.activity_discover_list;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Both extras are read before the first initData so that labelId is set when the request
        // is built.
        mLabel = getIntent().getStringExtra("labelName");
        labelId = getIntent().getStringExtra("labelId");

        initData();
        setTitle(mLabel);
        initViews();

    }


    //显示数据
    private void initViews() {

        // The adapter is given list here, and the callbacks below change list in place and then
        // call notifyDataSetChanged.
        mDiscoverListAdapter = new DiscoverList2Adapter(mContext, list, mLabel);
        mDiscoverRv.setAdapter(mDiscoverListAdapter);

        mRefreshBox.setOnRefreshListener(new RefreshListenerAdapter() {
                                             @Override
                                             public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                                 super.onRefresh(refreshLayout);
                                                 //下拉刷新的操作
                                                 page = 1;
                                                 // With page back at 1 the response callback clears
                                                 // list before adding rows, so a refresh replaces
                                                 // rather than appends.
                                                 initData();
                                             }

                                             @Override
                                             public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                                 super.onLoadMore(refreshLayout);
                                                 //上拉加载更多的操作
                                                 page += 1;
                                                 // The response callback appends the next page;
                                                 // onError undoes this increment.
                                                 initData();
                                             }
                                         }
        );

        mDiscoverListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes list directly, so the row's shopId is what the detail screen
                // receives.
                startActivity(new Intent(mContext, ShopDetaActivity.class)
                        .putExtra("shopId", list.get(position).getShopId()));
            }
        });

        mDiscoverListAdapter.setOnShareClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A share tap does nothing unless UtilBox.isLogin passes; showPopupWindow checks
                // it again before sending its request.
                if (UtilBox.isLogin(mContext))

                    showPopupWindow(position);
            }
        });

        mDiscoverRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every row except adapter position 0 gets a 35-pixel top gap, so the first row
                // sits flush and later rows are spaced apart.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(0, 35, 0, 0);
                }

            }
        });

        initData();
    }

    /**
     * 分享弹框
     */
    private void showPopupWindow(final int position) {
        // Looks up product data for the tapped row's shop so the share popup can carry a picture.
        if (UtilBox.isLogin(this)) {
            Map<String, String> map = new HashMap<>();
            // Appending "" turns the row's shopId into the string the parameter map needs.
            map.put("shopId", list.get(position).getShopId()+"");
            OkHttpUtils
                    .post()
                    .url(MyUrl.productdata)
                    .params(map)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(DiscoverListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.e("商品详情", response);
                            // The response is parsed with Gson; only resultCode 0 with non-null
                            // data opens the popup, and any other result does nothing.
                            ProductRootBean bean = new Gson().fromJson(response, ProductRootBean.class);
                            if (bean.getResultCode() == 0) {
                                if (bean.getData() != null) {
                                    // The first picture entry can hold several comma-separated
                                    // URLs, and only the first is shared, e.g. "a.jpg,b.jpg" gives
                                    // "a.jpg" (none without pictures).
                                    String url = bean.getData().getShopPictureUrl().size() == 0 ? "" : bean.getData().getShopPictureUrl().get(0).getShopPicture();
                                    String[] pictures = url.split("[,]");

                                    // Only the picture comes from this response; share URL, name,
                                    // price and getEWM all come from the tapped row in list.
                                    new SharePopupWindow(mDiscoverRv, DiscoverListActivity.this, new ShareBean(list.get(position).getShareUrl(),
                                            pictures[0], list.get(position).getShopName(), list.get(position).getShopPrice(),list.get(position).getEWM()));
                                }
                            }
                        }
                    });


        }

    }

    //数据
    private void initData() {

        // Request body: label id, current page and page size, with the numbers sent as strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("label", labelId);
        params.put("page", page + "");
        params.put("rows", pageSize + "");
        OkHttpUtils
                .post()
                .url(MyUrl.GET_DISCOVER)
                .params(params)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // mRefreshBox is null-checked because the binding's unbind sets it to
                        // null; both finish calls run whichever gesture started this load.
                        if (mRefreshBox != null) {
                            mRefreshBox.finishLoadmore();
                            mRefreshBox.finishRefreshing();
                        }
                        // A failed load-more asks for the same page again next time.
                        if (page > 1) {
                            page -= 1;
                        }
                        // The failure toast text comes from the onFailure_string resource.
                        ToastUtils.showToast(mContext, getResources().getString(R.string.onFailure_string));
                    }

                    @Override
                    public void onResponse(String response) {
                        if (mRefreshBox != null) {
                            mRefreshBox.finishLoadmore();
                            mRefreshBox.finishRefreshing();
                        }
                        // Only resultCode 0 changes list; any other code leaves the list and
                        // adapter as they were.
                        DiscoverListBean discoverListBean = JSON.parseObject(response, DiscoverListBean.class);
                        if (discoverListBean.getResultCode() == 0) {
                            // Page 1 replaces everything: after three loaded pages of 20, a
                            // refresh drops all 60 rows and then adds the new first page.
                            if (page == 1) {
                                list.clear();
                            }
                            list.addAll(discoverListBean.getData().getDiscoverList());

                            // The empty toast depends on the whole list, so a load-more that adds
                            // nothing after earlier rows shows no toast.
                            if (list.size() == 0) {
                                ToastUtils.showToast(DiscoverListActivity.this, "暂无文章");
                            }
                            mDiscoverListAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }
}
