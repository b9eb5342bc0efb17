/*
 * Lets the signed-in user page through, add, edit, delete and set the default delivery address.
 * Loading works as in AddressChoiceActivity: pull-down or refreshData resets page to 1 and
 * refetches, and pull-up appends the next page of 10. Row buttons either open AddressAddActivity
 * (with the tapped DataBean as the "Location" extra for edit) or call deletelocation.
 * deletelocation posts to one endpoint and, on success, patches list in place and then asks a live
 * AddressChoiceActivity to reload. The static activity field is set in onCreate and cleared in
 * onDestroy.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.mine.AddressMangeAdapter;
import com.belvoro.xiuzheng.bean.BaseBean;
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

public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.rv_addressManage)
    RecyclerView rvAddressManage;
    @BindView(R.id.tv_addressManage_add)
    TextView tvAddressManageAdd;
    @BindView(R.id.iv_addressManage_noData)
    LinearLayout ivAddressManageNoData;
    @BindView(R.id.refreshManageAddress)
    TwinklingRefreshLayout refreshManageAddress;
    /**
     * This activity, used as the Context for views and the adapter and as the request tag.
     */
    Context context;
    AddressMangeAdapter addressMangeAdapter;
    /**
     * Rows backing addressMangeAdapter. Loads append to it, refresh clears it, and deletelocation
     * edits it in place; each change is followed by notifyDataSetChanged.
     */
    List<TakelocationListBean.DataBean> list;
    /**
     * Null whenever no instance is between onCreate and onDestroy.
     */
    public static AddressManageActivity activity;
    /**
     * 1-based number of the last page requested. Load-more raises it first, and a failed load-more
     * lowers it back.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity=this;
        ButterKnife.bind(this);

        SinaRefreshView sinaRefreshView = new SinaRefreshView(context);
        LoadingView loadingView = new LoadingView(context);
        refreshManageAddress.setHeaderView(sinaRefreshView);
        refreshManageAddress.setBottomView(loadingView);

        rvAddressManage.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        addressMangeAdapter = new AddressMangeAdapter(context, list);
        rvAddressManage.setAdapter(addressMangeAdapter);
        takelocationlist(page);

        addressMangeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row has three tappable views, and the id of the tapped one picks the action.
                // Any other id does nothing.
                switch (view.getId()) {
                    case R.id.llayout_addressMange_setdefault://设为默认
                        // Type "1" sets the default. The row is passed so the success handler can
                        // flag exactly this entry.
                        deletelocation(list.get(position).getUserAddreessId() + "", "1", list.get(position));
                        break;
                    case R.id.llayout_addressMange_edit://编辑
                        // The DataBean goes as an Intent extra, so its type must be Serializable
                        // or Parcelable for this putExtra overload to apply.
                        startActivity(new Intent(context, AddressAddActivity.class).putExtra(
                                "Location", list.get(position)));
                        break;
                    case R.id.llayout_addressMange_delete://删除
                        // "0" deletes. The row itself is handed on, since list may have changed
                        // by the time the response arrives.
                        deletelocation(list.get(position).getUserAddreessId() + "", "0", list.get(position));
                        break;
                }
            }
        });

        refreshManageAddress.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The adapter is told list is empty before the reload, so no stale rows stay drawn
                // while page 1 is fetched.
                page = 1;
                list.clear();
                addressMangeAdapter.notifyDataSetChanged();
                takelocationlist(page);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Example: with page 1 shown, pulling up sets page to 2 and appends the rows of
                // page 2.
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

    @OnClick(R.id.tv_addressManage_add)
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addressManage_add:
                // Opens the add screen with no extras, unlike edit. Nothing here reloads list when
                // it returns, but refreshData is public for that.
                startActivity(new Intent(context, AddressAddActivity.class));
                break;
        }
    }

    /**
     * The same reset as pull-down, callable from another screen through the static activity field.
     */
    public void refreshData() {
        page = 1;
        list.clear();
        addressMangeAdapter.notifyDataSetChanged();
        takelocationlist(page);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_address_manage;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "收货地址管理";
    }

    private void takelocationlist(int page) {

        HashMap<String, String> map = new HashMap<>();
        // The body carries the stored user id, the page number and a fixed page size of 10.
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
                        // Both finish calls run, so whichever indicator started this request
                        // stops.
                        if (refreshManageAddress != null) {
                            refreshManageAddress.finishRefreshing();
                            refreshManageAddress.finishLoadmore();
                        }
                        // a failed load-more asks for the same page next time
                        if (page > 1) {
                            AddressManageActivity.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("收货地址列表" + response);
                        TakelocationListBean bean = new Gson().fromJson(response, TakelocationListBean.class);
                        // Unlike AddressChoiceActivity, the indicators are stopped before the
                        // resultCode check, so they stop on any parsed response.
                        if (refreshManageAddress != null) {
                            refreshManageAddress.finishRefreshing();
                            refreshManageAddress.finishLoadmore();
                        }
                        // Only resultCode 0 changes the list or the empty view.
                        if (bean.getResultCode() == 0) {
                            list.addAll(bean.getData());
                            // This is tested after the append, so the empty view shows only when
                            // no loaded page had rows.
                            if (list.size() == 0) {
                                ivAddressManageNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivAddressManageNoData.setVisibility(View.GONE);
                            }
                            addressMangeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * 删除或设为默认后刷新列表
     * @param UserAddreessId 收货地址id
     * @param UserAddreessType 操作类型 1:设为默认；0:删除；
     */
    private void deletelocation(String UserAddreessId, final String UserAddreessType, final TakelocationListBean.DataBean address) {

        // One endpoint performs both actions, chosen by UserAddreessType. On success the list is
        // patched locally from the tapped row rather than refetched.
        HashMap<String, String> map = new HashMap<>();
        // UserAddreessType is "1" or "0" from the row buttons; the same id field names the target
        // address.
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("UserAddreessId", UserAddreessId);
        map.put("UserAddreessType", UserAddreessType);

        OkHttpUtils
                .post()
                .url(MyUrl.deletelocation)
                .params(map)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure list stays as it was, so the row the user tapped is still
                        // shown.
                        UtilBox.showNetError(context);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("删除/设为默认" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getResultCode() == 0) {
                            if (UserAddreessType.equals("1")) {
                                // Example: rows A (default), B and C; setting C clears the flag of
                                // all three, then sets C's to 1, so C is the only listed default.
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setUserIsType(0);
                                }
                                address.setUserIsType(1);
                            } else {
                                // Removes the tapped row wherever it is now (a row no longer
                                // listed, after a refresh, is left to that refresh).
                                list.remove(address);
                            }
                            // This runs before the empty-view check below, so a removed last row
                            // disappears and the empty view appears together.
                            addressMangeAdapter.notifyDataSetChanged();
                            // The choice screen holds its own list from the server, so it is told
                            // to refetch from page 1. It is skipped when no choice screen is
                            // alive.
                            if (AddressChoiceActivity.activity!=null){
                                AddressChoiceActivity.activity.refreshData();
                            }
                            // For example, deleting the only remaining row leaves list empty and
                            // shows the empty view.
                            if (list.size() == 0) {
                                ivAddressManageNoData.setVisibility(View.VISIBLE);
                            } else {
                                ivAddressManageNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

}
