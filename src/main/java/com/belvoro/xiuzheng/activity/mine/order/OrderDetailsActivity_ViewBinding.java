/*
 * Connects the order details layout to the fields of OrderDetailsActivity, and sends clicks on
 * three of its views to the activity's OnClick method. The two-argument constructor does all the
 * work. It looks up each view by id under a root view, casts it, and stores it in the activity.
 * The one-argument constructor only supplies the window's decor view as that root. A binding is
 * used once: create it after the layout is set, and call unbind a single time, which clears the
 * fields and removes the listeners.
 */
package com.belvoro.xiuzheng.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.xiuzheng.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It stays set until unbind, which clears it and then
     * treats null as "already unbound".
     */
    private OrderDetailsActivity target;

    /**
     * The three views that get click listeners are kept here as well as in the activity. That way
     * unbind can still reach them after the activity's fields have been nulled.
     */
    private View orderDetailsRightView;
    private View orderDetailsLeftView;
    private View orderDetailsConfirmView;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The search covers the whole window, so the activity's content view must already be set,
        // or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view has the wrong type, so it
        // never leaves a null field. The quoted text only names the field in the error message.
        target.tvOrderDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_name, "field 'tvOrderDetailsName'", TextView.class);
        target.tvOrderDetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_phone, "field 'tvOrderDetailsPhone'", TextView.class);
        target.tvOrderDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_address, "field 'tvOrderDetailsAddress'", TextView.class);
        target.tvOrderDetailsLeaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_leaveTitle, "field 'tvOrderDetailsLeaveTitle'", TextView.class);
        target.tvOrderDetailsLeave = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_leave, "field 'tvOrderDetailsLeave'", TextView.class);
        target.rvOrderDetailsCommodity = Utils.findRequiredViewAsType(source, R.id.rv_orderDetails_commodity, "field 'rvOrderDetailsCommodity'", RecyclerView.class);
        target.tvOrderDetailsAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_allPrice, "field 'tvOrderDetailsAllPrice'", TextView.class);
        target.tvOrderDetailsPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_preferentialPrice, "field 'tvOrderDetailsPreferentialPrice'", TextView.class);
        target.tvOrderDetailsOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_orderNo, "field 'tvOrderDetailsOrderNo'", TextView.class);
        target.tvOrderDetailsOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_orderStartTime, "field 'tvOrderDetailsOrderStartTime'", TextView.class);
        // This local is reused for each of the three clickable views. Each one is fetched once,
        // cast into its activity field, saved for unbind, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_orderDetails_right, "field 'tvOrderDetailsRight' and method 'OnClick'");
        target.tvOrderDetailsRight = Utils.castView(view, R.id.tv_orderDetails_right, "field 'tvOrderDetailsRight'", TextView.class);
        orderDetailsRightView = view;
        // The debouncing listener drops rapid repeated clicks. It passes the clicked view to the
        // activity's OnClick, which can tell the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_orderDetails_left, "field 'tvOrderDetailsLeft' and method 'OnClick'");
        target.tvOrderDetailsLeft = Utils.castView(view, R.id.tv_orderDetails_left, "field 'tvOrderDetailsLeft'", TextView.class);
        orderDetailsLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rlayoutOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_orderDetails_bottom, "field 'rlayoutOrderDetailsBottom'", RelativeLayout.class);
        target.activityOrderDetails = Utils.findRequiredViewAsType(source, R.id.activity_orderDetails, "field 'activityOrderDetails'", RelativeLayout.class);
        target.tvOrderDetailsActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_actualPayment, "field 'tvOrderDetailsActualPayment'", TextView.class);
        target.ivOrderDetailsOrderState = Utils.findRequiredViewAsType(source, R.id.iv_orderDetails_orderState, "field 'ivOrderDetailsOrderState'", ImageView.class);
        target.tvOrderDetailsOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_orderPayTime, "field 'tvOrderDetailsOrderPayTime'", TextView.class);
        target.tvOrderDetailsOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_orderPayWay, "field 'tvOrderDetailsOrderPayWay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_orderDetails_confirm, "field 'tvOrderDetailsConfirm' and method 'OnClick'");
        target.tvOrderDetailsConfirm = Utils.castView(view, R.id.tv_orderDetails_confirm, "field 'tvOrderDetailsConfirm'", TextView.class);
        orderDetailsConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.llayoutOrderDetailsTotalPlace = Utils.findRequiredViewAsType(source, R.id.llayout_orderDetails_totalPlace, "field 'llayoutOrderDetailsTotalPlace'", LinearLayout.class);
        target.tvOrderDetailsActualPaymentTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_actualPaymentTitle, "field 'tvOrderDetailsActualPaymentTitle'", TextView.class);
        target.tvOrderDetailsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetails_totalPrice, "field 'tvOrderDetailsTotalPrice'", TextView.class);
    }

    /**
     * Detaches the binding. It must be called once per binding and on the UI thread.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as spent before the fields are released.
        this.target = null;

        target.tvOrderDetailsName = null;
        target.tvOrderDetailsPhone = null;
        target.tvOrderDetailsAddress = null;
        target.tvOrderDetailsLeaveTitle = null;
        target.tvOrderDetailsLeave = null;
        target.rvOrderDetailsCommodity = null;
        target.tvOrderDetailsAllPrice = null;
        target.tvOrderDetailsPreferentialPrice = null;
        target.tvOrderDetailsOrderNo = null;
        target.tvOrderDetailsOrderStartTime = null;
        target.tvOrderDetailsRight = null;
        target.tvOrderDetailsLeft = null;
        target.rlayoutOrderDetailsBottom = null;
        target.activityOrderDetails = null;
        target.tvOrderDetailsActualPayment = null;
        target.ivOrderDetailsOrderState = null;
        target.tvOrderDetailsOrderPayTime = null;
        target.tvOrderDetailsOrderPayWay = null;
        target.tvOrderDetailsConfirm = null;
        target.llayoutOrderDetailsTotalPlace = null;
        target.tvOrderDetailsActualPaymentTitle = null;
        target.tvOrderDetailsTotalPrice = null;

        // The listeners capture the activity, so removing them and dropping the saved views
        // releases every reference this binding holds to it.
        orderDetailsRightView.setOnClickListener(null);
        orderDetailsRightView = null;
        orderDetailsLeftView.setOnClickListener(null);
        orderDetailsLeftView = null;
        orderDetailsConfirmView.setOnClickListener(null);
        orderDetailsConfirmView = null;
    }
}
