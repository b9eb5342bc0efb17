/*
 * Shows a paged list of discover entries from the server in a pull-to-refresh RecyclerView, and
 * lets the user open a shop's detail screen or share an entry. The list field is never reassigned:
 * initData clears or appends to it in place and then notifies the adapter built over it in
 * onCreateView. A pull-down resets page to 1, while load-more raises page before the request and
 * initData lowers it again if the request fails. Item clicks open the detail activity and then
 * report the click through addClickNum. Share clicks from a logged-in user first fetch the shop's
 * product data to get a picture for the share popup.
 */
package com.belvoro.xiuzheng.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.adapter.discover.DiscoverListAdapter;
import com.belvoro.xiuzheng.bean.BaseBean;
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

public class DiscoverFragment extends Fragment {

    @BindView(R.id.discoverRv)
    RecyclerView discoverRv;
    @BindView(R.id.refreshBox)
    TwinklingRefreshLayout refreshBox;
    private View mThisView;
    private Context context;
    private Unbinder unbinder;
    private DiscoverListAdapter mDiscoverListAdapter;
    private SharePopupWindow mPopWindow;

    /**
     * page is the 1-based page number sent as "page", and pageSize is sent as "rows"; after two
     * load-mores the request carries page 3 and rows 20.
     */
    private int page = 1, pageSize = 20;

    /**
     * Backing data for the adapter; the positions passed to the adapter's click callbacks index
     * straight into this list.
     */
    private List<DiscoverListBean.DataBean.DiscoverListData> list = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from attach and used for intents, toasts and requests; nothing clears it on detach,
        // so late callbacks still have a context.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mThisView = inflater.inflate(R.layout.fragment_discover, container, false);
        unbinder = ButterKnife.bind(this, mThisView);
        mDiscoverListAdapter = new DiscoverListAdapter(context, list, "kkkkk");
        discoverRv.setAdapter(mDiscoverListAdapter);

        refreshBox.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before the request, so a pull-down always asks for the first page; the old
                // rows are cleared only once that page arrives, so they stay visible if it fails.
                page = 1;
                initData(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request; if it fails, onError lowers it again, so a failed
                // page 3 leaves page at 2 and the next load-more asks for 3 once more.
                page++;

                initData(false);
            }
        });

        mDiscoverListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The detail screen receives only the shopId; the click report is sent after the
                // activity is started and does not wait for it.
                startActivity(new Intent(context, ShopDetaActivity.class).putExtra("shopId", list.get(position).getShopId()));
                addClickNum(position);
            }
        });
        mDiscoverListAdapter.setOnShareClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Logged-out users get no reaction here; showPopupWindow checks login again before
                // it makes its request.
                if (UtilBox.isLogin(context)) {
                    showPopupWindow(position);
                }
            }
        });
        discoverRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the one at adapter position 0 gets a 35-pixel top gap, so the
                // first row sits flush with the top and the rest are spaced apart.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.set(0, 35, 0, 0);
                }
            }
        });

        // First load at view creation: page is still 1 and the list is cleared when the reply
        // arrives.
        initData(true);

        return mThisView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Looks up the product data of the entry's shop only to get an image, then builds the share
     * data from the list row (share URL, name, price, getEWM value) plus that image. The position
     * is read again when the reply arrives, so it indexes whatever the list holds at that moment.
     */
    private void showPopupWindow(int position) {
        if (UtilBox.isLogin(context)) {
            Map<String, String> map = new HashMap<>();
            map.put("shopId", list.get(position).getShopId() + "");
            OkHttpUtils.post().url(MyUrl.productdata)
                    .params(map)
                    .tag(this)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {

                    Log.e("商品详情", response);
                    ProductRootBean bean = new Gson().fromJson(response, ProductRootBean.class);
                    // Any resultCode other than 0, or a reply without data, leaves the popup
                    // unchanged and shows nothing.
                    if (bean.getResultCode() == 0) {
                        if (bean.getData() != null) {
                            // The first picture entry may hold several comma-separated URLs. Only
                            // the first becomes the share image, e.g. "a.jpg,b.jpg" gives "a.jpg"
                            // (none without pictures).
                            String[] str = bean.getData().getShopPictureUrl().size() == 0 ? new String[]{""} : bean.getData().getShopPictureUrl().get(0).getShopPicture().split("[,]");
                            // Each successful reply replaces mPopWindow with a new popup anchored
                            // on the fragment's root view; no show call is made here.
                            mPopWindow = new SharePopupWindow(mThisView, context, new ShareBean(
                                    list.get(position).getShareUrl(), str[0], list.get(position).getShopName(), list.get(position).getShopPrice(), list.get(position).getEWM()
                            ));

                        }
                    }
                }
            });
        }

    }

    /**
     * Posts an empty label together with page and rows. isClear decides whether a successful reply
     * replaces the list or extends it, and whether a failure rolls page back.
     */
    private void initData(final boolean isClear) {
        HashMap<String, String> params = new HashMap<>();
        params.put("label", "");
        params.put("page", page + "");
        params.put("rows", "" + pageSize);
        OkHttpUtils.post().url(MyUrl.GET_DISCOVER)
                .params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

                // Both finish calls run whichever gesture started the load. refreshBox is null
                // once the view has been unbound, so a reply that arrives after onDestroyView
                // skips them.
                if (refreshBox != null) {
                    refreshBox.finishLoadmore();
                    refreshBox.finishRefreshing();
                }
                // A failed load-more asks for the same page again next time.
                if (!isClear) {
                    page--;
                }

                // context, not getResources(): the fragment may be detached by now.
                ToastUtils.showToast(context, context.getResources().getString(R.string.onFailure_string));
            }

            @Override
            public void onResponse(String response) {


                if (refreshBox != null) {
                    refreshBox.finishLoadmore();
                    refreshBox.finishRefreshing();
                }

                Log.e("dawdsadas", "onResponse: " + response);
                DiscoverListBean discoverListBean = JSON.parseObject(response, DiscoverListBean.class);
                if (discoverListBean.getResultCode() == 0) {

                    // isClear is true for the first load and for pull-downs, which replace the
                    // list, and false for load-more, which appends. For example, 20 rows plus a
                    // 20-row page 2 gives 40.
                    if (isClear) {
                        list.clear();
                    }
                    list.addAll(discoverListBean.getData().getDiscoverList());

                    // The whole list is redrawn, since the load may both clear rows and add new
                    // ones.
                    mDiscoverListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reports one click on the entry by its Id; failures are ignored, so the displayed count
     * changes only when the server confirms.
     */
    private void addClickNum(final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", "" + list.get(position).getId() + "");
        OkHttpUtils.post().url(MyUrl.ADD_CLICK_NUM).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if (baseBean.getResultCode() == 0) {
                    // On success the row's count goes up by one and only the clicked row is rebound.
                    list.get(position).setHits(list.get(position).getHits() + 1);
                    mDiscoverListAdapter.notifyItemChanged(position);
                }

            }
        });
    }

    /**
     * Unbinding sets the bound views to null, which the refreshBox null checks in initData's
     * callbacks depend on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
