/*
 * Connects MyTeamFragment's five bound fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in source, checks its type and writes the fragment's
 * package-visible field directly. unbind sets those fields to null, so callbacks that run later
 * find refreshTeam null, and unbind can succeed only once per binding.
 */
package com.belvoro.xiuzheng.fragment.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

public class MyTeamFragment_ViewBinding implements Unbinder {
    private MyTeamFragment target;

    @UiThread
    public MyTeamFragment_ViewBinding(MyTeamFragment target, View source) {
        this.target = target;

        // Throws if the id is not found or the view has another type; the quoted field name goes
        // into the error message.
        target.tvTeamPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_team_personNum, "field 'tvTeamPersonNum'", TextView.class);
        target.tvTeamMarketMoney = Utils.findRequiredViewAsType(source, R.id.tv_team_marketMoney, "field 'tvTeamMarketMoney'", TextView.class);
        target.tvTeamProfitMoney = Utils.findRequiredViewAsType(source, R.id.tv_team_profitMoney, "field 'tvTeamProfitMoney'", TextView.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        target.refreshTeam = Utils.findRequiredViewAsType(source, R.id.refresh_team, "field 'refreshTeam'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTeamFragment target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so the binding keeps no reference to the fragment
        // afterwards.
        this.target = null;

        target.tvTeamPersonNum = null;
        target.tvTeamMarketMoney = null;
        target.tvTeamProfitMoney = null;
        target.rvTeam = null;
        target.refreshTeam = null;
    }
}
