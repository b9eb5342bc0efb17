/*
 * Shows the user's account screen: current balance, two further amounts, and a paged list of
 * financial records filtered by type "0" or "1". initData does every load. It posts userId, type,
 * page and rows to MyUrl.MY_ACCOUNT, refreshes the amounts, then either replaces or appends the
 * list. Pull-to-refresh, the two tab buttons and the "with.money.finish" broadcast all set page to
 * 1 and reload, while load-more increments page and appends. page, type and list are shared by
 * these callers, and initData reads page at call time, so page must be set first. The tixian
 * button relies on the balance from the last successful load.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.mine.setting.SetPayPasswordVerifyActivity;
import com.belvoro.xiuzheng.adapter.mine.MyAccountAdapter;
import com.belvoro.xiuzheng.bean.mine.MyAccountBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.PublicStaticData;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的账户
 */

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.account_back)
    ImageView accountBack;
    @BindView(R.id.account_tixian)
    TextView accountTixian;
    @BindView(R.id.account_useryue)
    TextView accountUseryue;
    @BindView(R.id.account_huo2)
    TextView accountHuo;
    @BindView(R.id.account_shoudown)
    TextView accountShoudown;
    @BindView(R.id.account_tidown)
    TextView accountTidown;
    @BindView(R.id.account_ti2)
    TextView accountTi;
    @BindView(R.id.account_xianji)
    TextView accountXianji;
    @BindView(R.id.account_shouji)
    TextView accountShouji;
    @BindView(R.id.accountLv)
    ListView accountLv;
    @BindView(R.id.refreshBox)
    TwinklingRefreshLayout refreshBox;
    @BindView(R.id.mine_sy_img)
    ImageView mineSyImg;
    @BindView(R.id.mine_tx_img)
    ImageView mineTxImg;

    /**
     * The adapter wraps the same list object, so loads change list in place and call
     * notifyDataSetChanged rather than swapping in a new list.
     */
    private MyAccountAdapter adapter;
    private MyAccountBean mMyAccountBean;
    /**
     * page is 1-based; rows fixes each request at 20 records.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Starts on type "0", the tab that account_xianji selects; the string is sent to the server
     * as-is.
     */
    private String type = "0";
    private List<MyAccountBean.DataBean.FinancialDetailsBean> list = new ArrayList<>();

    /**
     * Registered in onCreate and unregistered in onDestroy. On "with.money.finish" it reloads the
     * first page for the currently selected type.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //处理intent信息
            if (intent.getAction().equals("with.money.finish")) {
                page = 1;
                initData(true, type);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // This registration must stay paired with unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("with.money.finish");
        registerReceiver(mReceiver, filter);

        // The adapter is attached before the first load, so the first response can notify it.
        adapter = new MyAccountAdapter(mContext, list);
        accountLv.setAdapter(adapter);

        initData(true, type);

        refreshBox.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // page is reset before initData because initData reads the field when it builds
                // the request.
                page = 1;
                initData(true, type);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each load-more asks for the next page and keeps the earlier rows: after a
                // refresh, two load-mores request pages 2 and 3, holding up to 60 rows.
                page++;
                initData(false, type);
            }
        });
    }

    /**
     * isClear picks replace or append. The type parameter shadows the field, so the response is
     * handled with the type captured when the call was made, even if a tab is switched meanwhile.
     * Example: page 3 with rows 20 sends "3" and "20".
     */
    private void initData(final boolean isClear, final String type) {
        // Both callbacks dismiss this dialog, whatever the outcome.
        UtilBox.showDialog(mContext, "加载中");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        params.put("type", type);
        params.put("page", page + "");
        params.put("rows", rows + "");
        OkHttpUtils.post().url(MyUrl.MY_ACCOUNT)
                .params(params)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("cai", "账户记录：" + e);
                UtilBox.dismissDialog();
                // Both finish calls are made whichever gesture started the load, so whichever
                // indicator is running stops.
                if (refreshBox != null) {
                    refreshBox.finishRefreshing();
                    refreshBox.finishLoadmore();
                }
                ToastUtils.showToast(mContext, getResources().getString(R.string.onFailure_string));
            }

            @Override
            public void onResponse(String response) {
                Log.e("我的账户", "onResponse: " + response);
                UtilBox.dismissDialog();
                if (refreshBox != null) {
                    refreshBox.finishRefreshing();
                    refreshBox.finishLoadmore();
                }
                // When resultCode is not 0, only the server's msg is shown; the amounts and list
                // keep their previous contents.
                mMyAccountBean = JSON.parseObject(response, MyAccountBean.class);
                if (mMyAccountBean.getResultCode() == 0) {
                    //当前余额
                    accountUseryue.setText(PublicStaticData.ddf.format(mMyAccountBean.getData().getCurrentBalance()));
                    //获得货款
                    accountHuo.setText(PublicStaticData.ddf.format(mMyAccountBean.getData().getEarnMoney()));
                    //收益提成
                    if (PublicStaticData.ddf.format(mMyAccountBean.getData().getRevenueRoyalty()) == null) {
                        accountTi.setText("0.00");
                    } else {
                        accountTi.setText(PublicStaticData.ddf.format(mMyAccountBean.getData().getRevenueRoyalty()));
                    }
                    // On a first-page load the old rows are dropped; on load-more the new page
                    // goes after the existing rows.
                    if (isClear) {
                        list.clear();
                    }
                    list.addAll(mMyAccountBean.getData().getFinancialDetails());
                    adapter.notifyDataSetChanged();
                    // The empty state depends on type: with no rows, type "0" shows mineTxImg and
                    // type "1" shows mineSyImg, and the list is hidden. With rows, the list is
                    // shown and only that type's image is hidden.
                    if (type.equals("0")) {
                        if (list.size() == 0) {
                            accountLv.setVisibility(View.GONE);
                            mineTxImg.setVisibility(View.VISIBLE);
                            mineSyImg.setVisibility(View.GONE);
                        } else {
                            accountLv.setVisibility(View.VISIBLE);
                            mineTxImg.setVisibility(View.GONE);
                        }
                    }
                    if (type.equals("1")) {
                        if (list.size() == 0) {
                            accountLv.setVisibility(View.GONE);
                            mineSyImg.setVisibility(View.VISIBLE);
                            mineTxImg.setVisibility(View.GONE);
                        } else {
                            accountLv.setVisibility(View.VISIBLE);
                            mineSyImg.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Toast.makeText(MyAccountActivity.this, mMyAccountBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_my_account;
    }

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick({R.id.account_back, R.id.account_tixian, R.id.account_xianji, R.id.account_shouji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_back:
                finish();
                break;
            case R.id.account_tixian:
                // no balance to withdraw until an account answer has arrived
                if (mMyAccountBean == null || mMyAccountBean.getData() == null) {
                    break;
                }
                // The IS_SET_PAY_PASSWORD preference decides the next screen. If it is set,
                // InALiUserActivity opens with the current balance as the money extra; otherwise
                // SetPayPasswordVerifyActivity opens.
                if (SharedPreferenceUtil.getBooleanData("IS_SET_PAY_PASSWORD")) {
                    startActivity(new Intent(this, InALiUserActivity.class).putExtra("money", mMyAccountBean.getData().getCurrentBalance()));
                } else {
                    startActivity(new Intent(this, SetPayPasswordVerifyActivity.class));
                }
                break;
            case R.id.account_xianji://点类型是0
                // type is changed before loading, so this load and later refresh or load-more
                // requests use the new filter. The empty image is updated from the current list at
                // once, the tab colours switch, and the list is replaced when the response
                // arrives.
                type = "0";
                if (list.size() == 0) {
                    accountLv.setVisibility(View.GONE);
                    mineTxImg.setVisibility(View.VISIBLE);
                    mineSyImg.setVisibility(View.GONE);
                }
                accountXianji.setTextColor(Color.parseColor("#e8102a"));
                accountTidown.setBackgroundColor(Color.parseColor("#e8102a"));
                accountShoudown.setBackgroundColor(Color.parseColor("#00000000"));
                accountShouji.setTextColor(Color.parseColor("#333333"));
                page = 1;
                initData(true, type);
                break;
            case R.id.account_shouji://收益1
                // Mirrors the other tab for type "1": it swaps which image and which underline are
                // highlighted, then reloads from page 1.
                type = "1";
                if (list.size() == 0) {
                    accountLv.setVisibility(View.GONE);
                    mineSyImg.setVisibility(View.VISIBLE);
                    mineTxImg.setVisibility(View.GONE);
                }
                accountXianji.setTextColor(Color.parseColor("#333333"));
                accountTidown.setBackgroundColor(Color.parseColor("#00000000"));
                accountShoudown.setBackgroundColor(Color.parseColor("#e8102a"));
                accountShouji.setTextColor(Color.parseColor("#e8102a"));
                page = 1;
                initData(true, type);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
    }

}
