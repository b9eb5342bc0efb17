/*
 * Shows the signed-in user's team size, sales and profit totals and a list of team members,
 * fetched by POST from MyUrl.Myteam in pages of ten rows. onCreateView binds the views, registers
 * on EventBus, builds the list and refresh layout, starts the first request and then hooks up the
 * gestures. Pull-to-refresh and type 0 EventStatisticsBean events reset page to 1. Load-more
 * raises page by one. Myteam reads the shared fields page, startTime and endTime each time it
 * builds a request. A response for page 1 replaces the list and later pages append, until
 * onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.belvoro.xiuzheng.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.adapter.mine.TeamAdapter;
import com.belvoro.xiuzheng.bean.mine.EventStatisticsBean;
import com.belvoro.xiuzheng.bean.mine.TeamBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTeamFragment extends Fragment {
    @BindView(R.id.tv_team_personNum)
    TextView tvTeamPersonNum;
    @BindView(R.id.tv_team_marketMoney)
    TextView tvTeamMarketMoney;
    @BindView(R.id.tv_team_profitMoney)
    TextView tvTeamProfitMoney;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    TeamAdapter teamAdapter;
    /**
     * Shared by reference with teamAdapter, so Myteam changes it in place and then notifies the
     * adapter; assigning a new list after initView would leave the adapter showing the old one.
     */
    List<TeamBean.DataBean.UserListBean> list;
    @BindView(R.id.refresh_team)
    TwinklingRefreshLayout refreshTeam;
    Unbinder unbinder;
    /**
     * Page sent with the next request. It is raised by load-more, reset to 1 by refresh and by
     * date events, and stepped back after a failed load-more.
     */
    int page = 1;

    Context context;

    /**
     * Empty until a type 0 event arrives; both strings are sent as they are in every request.
     */
    String startTime = "";
    String endTime = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the header, footer, layout manager and adapter, as the request tag and
        // for the error message.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team,container,false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this );

        // Must run before Myteam, because the response callback fills list and notifies
        // teamAdapter, which are both created here.
        initView();

        Myteam();

        initClick();
        return view;
    }

    // Type 0 events carry a new date range for the team list
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEventBus(EventStatisticsBean callBack){
        if (callBack.getType() == 0) {
            page = 1;
            startTime = callBack.getStartTime();
            endTime = callBack.getEndTime();

            Myteam();
        }
    }

    private void initView() {
        SinaRefreshView headerView = new SinaRefreshView(context);
        LoadingView bottomView = new LoadingView(context);
        refreshTeam.setHeaderView(headerView);
        refreshTeam.setBottomView(bottomView);

        list = new ArrayList<>();
        rvTeam.setLayoutManager(new LinearLayoutManager(context));
        teamAdapter = new TeamAdapter(context, list);
        rvTeam.setNestedScrollingEnabled(false);
        rvTeam.setAdapter(teamAdapter);
    }

    private void initClick() {
        refreshTeam.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;

                Myteam();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;

                Myteam();
            }
        });
    }

    private void Myteam() {
        HashMap<String, String> map = new HashMap<>();
        // The user id is read from shared preferences on each call, and page is sent as text, for
        // example page 2 becomes "2".
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("rows", "10");
        map.put("page", page + "");

        // The request runs asynchronously, so the callbacks below run after Myteam has returned.
        OkHttpUtils.post().url(MyUrl.Myteam).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(context);
                if (refreshTeam != null) {
                    refreshTeam.finishLoadmore();
                    refreshTeam.finishRefreshing();
                }
                // a failed load-more asks for the same page next time
                if (page > 1) {
                    // Example: load-more moves page from 4 to 5, the request fails, and page goes
                    // back to 4.
                    page--;
                }
            }

            @Override
            public void onResponse(String response) {
                UtilBox.Log("我的团队" + response);

                // refreshTeam is null once the bindings are cleared: then there is no view left to
                // show the answer in. Both indicators are stopped whichever gesture started the
                // request.
                if (refreshTeam == null) {
                    return;
                }
                refreshTeam.finishLoadmore();
                refreshTeam.finishRefreshing();
                // Parses the raw JSON into TeamBean before any field is read.
                TeamBean bean = new Gson().fromJson(response, TeamBean.class);
                // Only result code 0 updates the three totals and the list; any other code leaves
                // the screen as it was, apart from the indicators being stopped.
                if (bean.getResultCode() == 0) {
                    tvTeamPersonNum.setText(bean.getData().getTotalNumber());
                    tvTeamMarketMoney.setText("¥ " + bean.getData().getSales());
                    tvTeamProfitMoney.setText("¥ " + bean.getData().getProfits());

                    // Page 1 replaces the contents and later pages append. For example, a refresh
                    // shows up to 10 members, and each load-more adds up to 10 more.
                    if (page == 1)list.clear();
                    // A null user list adds nothing; on page 1 the list has already been cleared
                    // and stays empty.
                    if (bean.getData().getUserList() != null) {
                        list.addAll(bean.getData().getUserList());
                    }
                    teamAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the null checks in the request
        // callbacks rely on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
