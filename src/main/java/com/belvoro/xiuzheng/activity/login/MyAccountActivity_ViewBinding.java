/*
 * Binds MyAccountActivity's views. The constructor finds each view id in source, casts it to the
 * field's type and stores it in the target's field. It wires four clickable views to
 * target.onClick through DebouncingOnClickListener. It keeps those four views so unbind can detach
 * their listeners. unbind nulls every bound field and listener and may run only once; a second
 * call throws IllegalStateException.
 */
package com.belvoro.xiuzheng.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belvoro.xiuzheng.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private MyAccountActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewAccountBack;
    private View viewAccountTixian;
    private View viewAccountXianji;
    private View viewAccountShouji;

    @UiThread
    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // Uses the window's decor view as the search root. The layout must already be set on the
        // window, or each required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.account_back, "field 'accountBack' and method 'onClick'");
        target.accountBack = Utils.castView(view, R.id.account_back, "field 'accountBack'", ImageView.class);
        viewAccountBack = view;
        // The debouncing listener suppresses rapid repeated clicks before forwarding the view to
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_tixian, "field 'accountTixian' and method 'onClick'");
        target.accountTixian = Utils.castView(view, R.id.account_tixian, "field 'accountTixian'", TextView.class);
        viewAccountTixian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handlers are found and cast in a single step.
        target.accountUseryue = Utils.findRequiredViewAsType(source, R.id.account_useryue, "field 'accountUseryue'", TextView.class);
        target.accountHuo = Utils.findRequiredViewAsType(source, R.id.account_huo2, "field 'accountHuo'", TextView.class);
        target.accountShoudown = Utils.findRequiredViewAsType(source, R.id.account_shoudown, "field 'accountShoudown'", TextView.class);
        target.accountTidown = Utils.findRequiredViewAsType(source, R.id.account_tidown, "field 'accountTidown'", TextView.class);
        target.accountTi = Utils.findRequiredViewAsType(source, R.id.account_ti2, "field 'accountTi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_xianji, "field 'accountXianji' and method 'onClick'");
        target.accountXianji = Utils.castView(view, R.id.account_xianji, "field 'accountXianji'", TextView.class);
        viewAccountXianji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_shouji, "field 'accountShouji' and method 'onClick'");
        target.accountShouji = Utils.castView(view, R.id.account_shouji, "field 'accountShouji'", TextView.class);
        viewAccountShouji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.accountLv = Utils.findRequiredViewAsType(source, R.id.accountLv, "field 'accountLv'", ListView.class);
        target.refreshBox = Utils.findRequiredViewAsType(source, R.id.refreshBox, "field 'refreshBox'", TwinklingRefreshLayout.class);
        target.mineSyImg = Utils.findRequiredViewAsType(source, R.id.mine_sy_img, "field 'mineSyImg'", ImageView.class);
        target.mineTxImg = Utils.findRequiredViewAsType(source, R.id.mine_tx_img, "field 'mineTxImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountActivity target = this.target;
        // Guards against a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.accountBack = null;
        target.accountTixian = null;
        target.accountUseryue = null;
        target.accountHuo = null;
        target.accountShoudown = null;
        target.accountTidown = null;
        target.accountTi = null;
        target.accountXianji = null;
        target.accountShouji = null;
        target.accountLv = null;
        target.refreshBox = null;
        target.mineSyImg = null;
        target.mineTxImg = null;

        // The anonymous listeners capture target, so removing them keeps the views from holding
        // the activity after unbinding.
        viewAccountBack.setOnClickListener(null);
        viewAccountBack = null;
        viewAccountTixian.setOnClickListener(null);
        viewAccountTixian = null;
        viewAccountXianji.setOnClickListener(null);
        viewAccountXianji = null;
        viewAccountShouji.setOnClickListener(null);
        viewAccountShouji = null;
    }
}
