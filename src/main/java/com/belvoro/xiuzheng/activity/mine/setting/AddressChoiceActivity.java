/*
 * Shows the signed-in user's saved delivery addresses in a paged, pull-to-refresh list and returns
 * the tapped one to the caller. onCreate builds the list, adapter and refresh layout, then loads
 * page 1. Pull-down and refreshData both reset page to 1 and empty list before reloading, while
 * pull-up bumps page and appends the next page. Picking a row calls setResult with code 1 and the
 * address fields as extras, then finishes. The static activity field lets AddressManageActivity
 * reach a live instance and call refreshData after it deletes or re-defaults an address.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.mine.AddressChoiseAdapter;
import com.belvoro.xiuzheng.bean.mine.TakelocationListBean;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressChoiceActivity extends BaseActivity {

    @BindView(R.id.rv_addressChoice)
    RecyclerView rvAddressChoice;
    @BindView(R.id.iv_addressChoice)
    LinearLayout ivAddressChoice;
    @BindView(R.id.refresh_choiceAddress)
    TwinklingRefreshLayout refreshChoiceAddress;
    /**
     * This activity, used as the Context for the refresh views and adapter and as the tag on each
     * request.
     */
    Context context;
    AddressChoiseAdapter addressChoiseAdapter;
    /**
     * Rows backing addressChoiseAdapter. They are filled only by takelocationlist responses and
     * emptied on refresh, and each change is followed by notifyDataSetChanged.
     */
    List<TakelocationListBean.DataBean> list;
    /**
     * 1-based number of the last page requested. Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    int page = 1;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive;
     * callers must check it before use.
     */
    public static AddressChoiceActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity=this;
        context = this;
        // Must run before any @BindView field is touched below, or those fields are still null.
        ButterKnife.bind(this);
        setMoreText("管理");

        SinaRefreshView sinaRefreshView = new SinaRefreshView(context);
        LoadingView loadingView = new LoadingView(context);
        refreshChoiceAddress.setHeaderView(sinaRefreshView);
        refreshChoiceAddress.setBottomView(loadingView);

        rvAddressChoice.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        addressChoiseAdapter = new AddressChoiseAdapter(context, list);
        rvAddressChoice.setAdapter(addressChoiseAdapter);
        takelocationlist(page);

        addressChoiseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only a tap on the llayout_addressMange view in a row picks it. Other view ids
                // fall through and do nothing.
                switch (view.getId()) {
                    case R.id.llayout_addressMange:
                        // The id is turned into a String so it travels as a string extra, e.g. id
                        // 42 becomes "42".
                        String adsId=list.get(position).getUserAddreessId()+"";
                        Intent intent=new Intent().
                                putExtra("name",list.get(position).getUserName()).
                                putExtra("phone",list.get(position).getUserTelephone()).
                                putExtra("province",list.get(position).getUserProvince()).
                                putExtra("city",list.get(position).getUserCity()).
                                putExtra("district",list.get(position).getUserDistrict()).
                                putExtra("ads",list.get(position).getUserDetailedAddress()).
                                putExtra("adsId",adsId);
                        // The caller must test for result code 1, not RESULT_OK (-1).
                        setResult(1,intent);
                        finish();
                        break;
                }
            }
        });

        refreshChoiceAddress.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The adapter is notified right after list.clear() so it never draws rows list no
                // longer holds while page 1 is in flight.
                page = 1;
                list.clear();
                addressChoiseAdapter.notifyDataSetChanged();
                takelocationlist(page);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, pulling up sets page to 2 and requests page 2
                // with rows 10, whose items are appended after the first ones.
                page++;
                takelocationlist(page);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity=null;
    }

    @Override
    public void moretextListener() {
        // Opens the manage screen without asking for a result. Changes made there come back
        // through the static activity field and refreshData instead.
        startActivity(new Intent(context, AddressManageActivity.class));
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_address_choice;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "选择收货地址";
    }

    /**
     * The same reset-and-reload as pull-down, callable from another screen. It does not start the
     * refresh header itself.
     */
    public void refreshData() {
        page = 1;
        list.clear();
        addressChoiseAdapter.notifyDataSetChanged();
        takelocationlist(page);
    }

    /**
     * Fetches one page of the user's addresses and appends it to list. The parameter shadows the
     * page field, which only a failed load-more changes here (back to the page before).
     */
    private void takelocationlist(int page) {

        // The body carries the stored user id, the page number and a fixed page size of 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("page", page + "");
        map.put("rows", "10");

        OkHttpUtils
                .post()
                .url(MyUrl.takelocationlist)
                .params(map)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(context);
                        // Both finish calls run, so whichever of pull-down or pull-up started this
                        // request stops its indicator.
                        if (refreshChoiceAddress != null) {
                            refreshChoiceAddress.finishRefreshing();
                            refreshChoiceAddress.finishLoadmore();
                        }
                        // a failed load-more asks for the same page next time
                        if (page > 1) {
                            AddressChoiceActivity.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("收货地址列表" + response);
                        TakelocationListBean bean = new Gson().fromJson(response, TakelocationListBean.class);
                        // A resultCode other than 0 leaves list, the empty view and the refresh
                        // indicators as they are.
                        if (bean.getResultCode() == 0) {
                            list.addAll(bean.getData());
                            // This is checked after the append, so the empty view shows only when
                            // no loaded page had rows. For example, an empty page 1 shows it, but
                            // an empty page 2 after 10 rows keeps it hidden.
                            if (list.size() == 0) {
                                ivAddressChoice.setVisibility(View.VISIBLE);
                            } else {
                                ivAddressChoice.setVisibility(View.GONE);
                            }
                            addressChoiseAdapter.notifyDataSetChanged();
                            if (refreshChoiceAddress != null) {
                                refreshChoiceAddress.finishRefreshing();
                                refreshChoiceAddress.finishLoadmore();
                            }
                        }
                    }
                });
    }

}
