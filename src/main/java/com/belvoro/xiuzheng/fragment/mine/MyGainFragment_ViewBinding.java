/*
 * Connects MyGainFragment's four bound fields to the views of an inflated layout and clears them
 * again. The constructor looks up each id in source, checks its type and writes the fragment's
 * package-visible field directly. unbind sets those fields to null, so callbacks that run later
 * find refreshGain null, and unbind can succeed only once per binding.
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

public class MyGainFragment_ViewBinding implements Unbinder {
    private MyGainFragment target;

    @UiThread
    public MyGainFragment_ViewBinding(MyGainFragment target, View source) {
        this.target = target;

        // Throws if the id is not found or the view has another type; the quoted field name goes
        // into the error message.
        target.tvGainMarketMoney = Utils.findRequiredViewAsType(source, R.id.tv_gain_marketMoney, "field 'tvGainMarketMoney'", TextView.class);
        target.tvGainProfitMoney = Utils.findRequiredViewAsType(source, R.id.tv_gain_profitMoney, "field 'tvGainProfitMoney'", TextView.class);
        target.rvGain = Utils.findRequiredViewAsType(source, R.id.rv_gain, "field 'rvGain'", RecyclerView.class);
        target.refreshGain = Utils.findRequiredViewAsType(source, R.id.refresh_gain, "field 'refreshGain'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGainFragment target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGainMarketMoney = null;
        target.tvGainProfitMoney = null;
        target.rvGain = null;
        target.refreshGain = null;
    }
}
