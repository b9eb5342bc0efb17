/*
 * Connects a MineFragment to the views in its inflated layout and later disconnects them. The
 * constructor looks up each required view by id and writes it into the matching field of the
 * fragment. For thirteen clickable views it also installs a debouncing click listener that
 * forwards to the fragment's single OnClick method. Those clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners. unbind may run only once;
 * afterwards the fragment's view fields are null again.
 */
package com.belvoro.xiuzheng.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

/**
 * Callers need only one operation after construction: unbind, from the Unbinder interface.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private MineFragment target;
    /**
     * Holds a clickable view only so unbind can remove its listener. Each of these fields is set
     * once in the constructor and read once in unbind.
     */
    private View viewMineSetting;
    private View viewMineHeard;
    private View viewMineCopy;
    private View viewMineAllOrder;
    private View viewMinePayment;
    private View viewMinePending;
    private View viewMineReceived;
    private View viewMineCompleted;
    private View viewMineAccount;
    private View viewMineCoupons;
    private View viewMineShare;
    private View viewMineMerchant;
    /**
     * viewMineStatistics has no matching field on the fragment, so its click listener is its only
     * tie to the target.
     */
    private View viewMineStatistics;

    /**
     * Every lookup is required. If the layout lacks one of these ids, or a view has a different
     * type, Utils throws IllegalStateException naming the field or method given in the string
     * argument. Bindings after the failing one are then never made.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // A view with both a field and a click handler is found once as a plain View and then
        // cast. The same reference feeds the fragment field, the field here and
        // setOnClickListener.
        view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'OnClick'");
        target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", ImageView.class);
        viewMineSetting = view;
        // DebouncingOnClickListener ignores clicks that follow an accepted one until the main
        // thread runs its next posted task. A quick double tap therefore reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen listeners call the same target.OnClick and pass the clicked view.
                // That argument is the only thing telling OnClick which control was pressed.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_heard, "field 'mineHeard' and method 'OnClick'");
        target.mineHeard = Utils.castView(view, R.id.mine_heard, "field 'mineHeard'", ImageView.class);
        viewMineHeard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // findRequiredViewAsType finds and casts in one step for views that only display data. No
        // copy is kept here because these views have no listener to remove.
        target.mineNikeName = Utils.findRequiredViewAsType(source, R.id.mine_nikeName, "field 'mineNikeName'", TextView.class);
        target.mineShopNumber = Utils.findRequiredViewAsType(source, R.id.mine_shop_number, "field 'mineShopNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_copy, "field 'mineCopy' and method 'OnClick'");
        target.mineCopy = Utils.castView(view, R.id.mine_copy, "field 'mineCopy'", TextView.class);
        viewMineCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mineShopDateLv = Utils.findRequiredViewAsType(source, R.id.mine_shopDate_Lv, "field 'mineShopDateLv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_all_order, "field 'mineAllOrder' and method 'OnClick'");
        target.mineAllOrder = Utils.castView(view, R.id.mine_all_order, "field 'mineAllOrder'", TextView.class);
        viewMineAllOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.minePaymentNumber = Utils.findRequiredViewAsType(source, R.id.mine_payment_number, "field 'minePaymentNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_payment, "field 'minePayment' and method 'OnClick'");
        target.minePayment = Utils.castView(view, R.id.mine_payment, "field 'minePayment'", TextView.class);
        viewMinePayment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.minePendingNumber = Utils.findRequiredViewAsType(source, R.id.mine_pending_number, "field 'minePendingNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_pending, "field 'minePending' and method 'OnClick'");
        target.minePending = Utils.castView(view, R.id.mine_pending, "field 'minePending'", TextView.class);
        viewMinePending = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mineReceivedNubmer = Utils.findRequiredViewAsType(source, R.id.mine_received_nubmer, "field 'mineReceivedNubmer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_received, "field 'mineReceived' and method 'OnClick'");
        target.mineReceived = Utils.castView(view, R.id.mine_received, "field 'mineReceived'", TextView.class);
        viewMineReceived = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mineCompletedNumber = Utils.findRequiredViewAsType(source, R.id.mine_completed_number, "field 'mineCompletedNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_completed, "field 'mineCompleted' and method 'OnClick'");
        target.mineCompleted = Utils.castView(view, R.id.mine_completed, "field 'mineCompleted'", TextView.class);
        viewMineCompleted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_account, "field 'mineAccount' and method 'OnClick'");
        target.mineAccount = Utils.castView(view, R.id.mine_account, "field 'mineAccount'", TextView.class);
        viewMineAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_coupons, "field 'mineCoupons' and method 'OnClick'");
        target.mineCoupons = Utils.castView(view, R.id.mine_coupons, "field 'mineCoupons'", TextView.class);
        viewMineCoupons = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_share, "field 'mineShare' and method 'OnClick'");
        target.mineShare = Utils.castView(view, R.id.mine_share, "field 'mineShare'", TextView.class);
        viewMineShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_merchant, "field 'mineMerchant' and method 'OnClick'");
        target.mineMerchant = Utils.castView(view, R.id.mine_merchant, "field 'mineMerchant'", TextView.class);
        viewMineMerchant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // mine_statistics is bound only for its click. The plain View is kept without a cast, and
        // no fragment field is written.
        view = Utils.findRequiredView(source, R.id.mine_statistics, "method 'OnClick'");
        viewMineStatistics = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a later call sees null and throws instead of
        // releasing twice.
        this.target = null;

        // Nulling the fragment's fields drops its references to views of the layout being
        // discarded.
        target.mineSetting = null;
        target.mineHeard = null;
        target.mineNikeName = null;
        target.mineShopNumber = null;
        target.mineCopy = null;
        target.mineShopDateLv = null;
        target.mineAllOrder = null;
        target.minePaymentNumber = null;
        target.minePayment = null;
        target.minePendingNumber = null;
        target.minePending = null;
        target.mineReceivedNubmer = null;
        target.mineReceived = null;
        target.mineCompletedNumber = null;
        target.mineCompleted = null;
        target.mineAccount = null;
        target.mineCoupons = null;
        target.mineShare = null;
        target.mineMerchant = null;

        // Removing each listener breaks the link from the view to its anonymous listener, which
        // captured the target. The stored field is then cleared as well.
        viewMineSetting.setOnClickListener(null);
        viewMineSetting = null;
        viewMineHeard.setOnClickListener(null);
        viewMineHeard = null;
        viewMineCopy.setOnClickListener(null);
        viewMineCopy = null;
        viewMineAllOrder.setOnClickListener(null);
        viewMineAllOrder = null;
        viewMinePayment.setOnClickListener(null);
        viewMinePayment = null;
        viewMinePending.setOnClickListener(null);
        viewMinePending = null;
        viewMineReceived.setOnClickListener(null);
        viewMineReceived = null;
        viewMineCompleted.setOnClickListener(null);
        viewMineCompleted = null;
        viewMineAccount.setOnClickListener(null);
        viewMineAccount = null;
        viewMineCoupons.setOnClickListener(null);
        viewMineCoupons = null;
        viewMineShare.setOnClickListener(null);
        viewMineShare = null;
        viewMineMerchant.setOnClickListener(null);
        viewMineMerchant = null;
        // The statistics view is released the same way, although it had no fragment field to null
        // above.
        viewMineStatistics.setOnClickListener(null);
        viewMineStatistics = null;
    }
}
