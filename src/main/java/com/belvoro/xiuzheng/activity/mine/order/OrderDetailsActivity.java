/*
 * Fetches one order, named by the "orderId" intent extra, from the server and shows it, with the
 * status image, bottom bar and buttons chosen by the order's orderType (1 to 4). The left, right
 * and confirm buttons cancel, pay, confirm receipt or delete, depending on that type. After a
 * successful cancel, confirm or delete, OrderCallBack is posted on EventBus, and this activity's
 * own subscriber clears the goods list and loads the order again. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy. orderListBean is filled only when a load
 * succeeds, and the click handler reads it.
 */
package com.belvoro.xiuzheng.activity.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.PayForActivity;
import com.belvoro.xiuzheng.adapter.mine.OrderDetailsAdapter;
import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.bean.callback.OrderCallBack;
import com.belvoro.xiuzheng.bean.mine.OrderDetailsBean;
import com.belvoro.xiuzheng.popupwindow.Dialog;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.activity_orderDetails)
    RelativeLayout activityOrderDetails;
    @BindView(R.id.iv_orderDetails_orderState)
    ImageView ivOrderDetailsOrderState;
    @BindView(R.id.rv_orderDetails_commodity)
    RecyclerView rvOrderDetailsCommodity;
    @BindView(R.id.tv_orderDetails_name)
    TextView tvOrderDetailsName;
    @BindView(R.id.tv_orderDetails_phone)
    TextView tvOrderDetailsPhone;
    @BindView(R.id.tv_orderDetails_address)
    TextView tvOrderDetailsAddress;
    @BindView(R.id.tv_orderDetails_leave)
    TextView tvOrderDetailsLeave;
    @BindView(R.id.tv_orderDetails_allPrice)
    TextView tvOrderDetailsAllPrice;
    @BindView(R.id.tv_orderDetails_preferentialPrice)
    TextView tvOrderDetailsPreferentialPrice;
    @BindView(R.id.tv_orderDetails_actualPayment)
    TextView tvOrderDetailsActualPayment;
    @BindView(R.id.tv_orderDetails_orderNo)
    TextView tvOrderDetailsOrderNo;
    @BindView(R.id.tv_orderDetails_orderStartTime)
    TextView tvOrderDetailsOrderStartTime;
    @BindView(R.id.tv_orderDetails_orderPayTime)
    TextView tvOrderDetailsOrderPayTime;
    @BindView(R.id.tv_orderDetails_orderPayWay)
    TextView tvOrderDetailsOrderPayWay;
    @BindView(R.id.llayout_orderDetails_totalPlace)
    LinearLayout llayoutOrderDetailsTotalPlace;
    @BindView(R.id.tv_orderDetails_totalPrice)
    TextView tvOrderDetailsTotalPrice;
    @BindView(R.id.tv_orderDetails_confirm)
    TextView tvOrderDetailsConfirm;
    @BindView(R.id.tv_orderDetails_left)
    TextView tvOrderDetailsLeft;
    @BindView(R.id.tv_orderDetails_right)
    TextView tvOrderDetailsRight;
    @BindView(R.id.rlayout_orderDetails_bottom)
    RelativeLayout rlayoutOrderDetailsBottom;
    @BindView(R.id.tv_orderDetails_actualPaymentTitle)
    TextView tvOrderDetailsActualPaymentTitle;
    @BindView(R.id.tv_orderDetails_leaveTitle)
    TextView tvOrderDetailsLeaveTitle;
    Context context;
    /**
     * 订单商品列表适配器
     */
    OrderDetailsAdapter orderDetailsAdapter;
    /**
     * This is the same list instance handed to the adapter, so items added or cleared here show in
     * the RecyclerView once notifyDataSetChanged runs. If the field were reassigned, the adapter
     * would keep the old list.
     */
    List<OrderDetailsBean.DataBean.OrderListBean.OrderShopListBean> list;
    /**
     * Holds the order from the most recent successful load, and OnClick reads its type and
     * reference. It stays null until the first response with resultCode 0 arrives.
     */
    OrderDetailsBean.DataBean.OrderListBean orderListBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Registration lets refreshEventBus receive the OrderCallBack that this screen posts after
        // an order action.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        rvOrderDetailsCommodity.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        orderDetailsAdapter = new OrderDetailsAdapter(context, list);
        rvOrderDetailsCommodity.setAdapter(orderDetailsAdapter);
        // The request is asynchronous, so setting the click listener afterwards is fine: items
        // only appear when the response arrives.
        lineitem();
        orderDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position indexes the shared list, so the tapped row's shopId opens that
                // goods item's details page.
                startActivity(new Intent(OrderDetailsActivity.this, ShopDetaActivity.class)
                        .putExtra("shopId", list.get(position).getShopId()));
            }
        });

    }

    @OnClick({R.id.tv_orderDetails_left, R.id.tv_orderDetails_right, R.id.tv_orderDetails_confirm})
    public void OnClick(View view) {
        // The same button means different things for different types: on type 1 left cancels and
        // right pays; on type 3 confirm accepts receipt; on type 4 confirm deletes. All other
        // combinations do nothing.
        final int orderType = orderListBean.getOrderType();
        switch (view.getId()) {
            //左
            case R.id.tv_orderDetails_left:
                if (orderType == 1) {
                    new Dialog(context, "确定", "确定取消该订单?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type code "0" cancels the order. It runs only from the dialog's
                            // click listener, not when the button is pressed.
                            cancelorderform(orderListBean.getOrderReference(), "0");
                        }
                    });
                }
                break;

            //右
            case R.id.tv_orderDetails_right:
                if (orderType == 1) {
                    // The payment screen receives the order reference as "indentId" and the sale
                    // total as "money".
                    startActivity(new Intent(this, PayForActivity.class)
                            .putExtra("indentId", orderListBean.getOrderReference())
                            .putExtra("money", orderListBean.getSumofSalesPrice()));
                }
                break;

            //确认
            case R.id.tv_orderDetails_confirm:
                if (orderType == 3) {
                    new Dialog(context, "确定", "是否确认收货?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type code "1" confirms receipt. On success this page stays open and
                            // reloads through refreshEventBus.
                            cancelorderform(orderListBean.getOrderReference(), "1");
                        }
                    });

                } else if (orderType == 4) {
                    new Dialog(context, "确定", "是否删除该订单?", new Dialog.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type code "2" deletes the order; on success cancelorderform leaves
                            // for the order list.
                            cancelorderform(orderListBean.getOrderReference(), "2");
                        }
                    });
                }
                break;

        }
    }

    /**
     * 通知刷新
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEventBus(OrderCallBack orderCallBack) {
        // lineitem appends with addAll, so the old goods are cleared first; without this every
        // refresh would show each item twice. The subscriber runs on the main thread because it
        // touches the adapter and views.
        list.clear();
        orderDetailsAdapter.notifyDataSetChanged();
        lineitem();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. Without it EventBus would keep delivering
        // events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int setBaseView() {
        // 返回填充界面布局
        return R.layout.activity_order_details;
    }

    @Override
    public boolean showTitle() {
        // 设置是否显示标题
        return true;
    }

    @Override
    public String setTitleText() {
        // 设置标题内容
        return "订单详情";
    }

    @Override
    public void backListener() {
        // A non-empty "isPay" extra marks a page opened after payment. Back then goes to
        // MainActivity with "numbera" "0" instead of returning to the previous screen;
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("isPay"))) {
            Intent intent = new Intent(this, MainActivity.class).putExtra("numbera", "0");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // This uses the same rule as backListener for the hardware back key. The repeat-count
        // check makes a held key act only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("isPay"))) {
                Intent intent = new Intent(this, MainActivity.class).putExtra("numbera", "0");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                finish();
            }
            // Returning true consumes the event, so the default back handling does not also run
            // after the custom navigation.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 订单详情
     */
    private void lineitem() {
        Map<String, String> params = new HashMap<>();
        // The user id comes from shared preferences and the order id from the launching intent, so
        // the screen must be started with "orderId".
        params.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        params.put("orderId", getIntent().getStringExtra("orderId"));
        OkHttpUtils.post().url(MyUrl.lineitem)
                .params(params)
                .tag(context)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("订单详情" + response);
                // Only resultCode 0 updates the screen; any other code leaves the views and list
                // unchanged, with no message.
                OrderDetailsBean orderDetailsBean = new Gson().fromJson(response, OrderDetailsBean.class);
                if (orderDetailsBean.getResultCode() == 0) {
                    orderListBean = orderDetailsBean.getData().getOrderList();
                    int orderType = orderListBean.getOrderType();

                    // Type 1 (awaiting payment) shows the bottom bar with the amount due and hides
                    // the paid-total block, payment time and payment method. Types 2 to 4 do the
                    // reverse and put the sum in the total block instead.
                    if (orderType == 1) {
                        ivOrderDetailsOrderState.setImageResource(R.mipmap.for_the_payment);
                        rlayoutOrderDetailsBottom.setVisibility(View.VISIBLE);
                        llayoutOrderDetailsTotalPlace.setVisibility(View.GONE);
                        tvOrderDetailsOrderPayTime.setVisibility(View.GONE);
                        tvOrderDetailsOrderPayWay.setVisibility(View.GONE);
                        tvOrderDetailsActualPayment.setText("\u00A5 " + orderListBean.getSumofSalesPrice());
                    } else if (orderType == 2) {
                        ivOrderDetailsOrderState.setImageResource(R.mipmap.to_send_the_goods);
                        rlayoutOrderDetailsBottom.setVisibility(View.GONE);
                        llayoutOrderDetailsTotalPlace.setVisibility(View.VISIBLE);
                        // Type 2 (awaiting shipment) hides the confirm button, because nothing can
                        // be done to such an order from this page.
                        tvOrderDetailsConfirm.setVisibility(View.GONE);
                        tvOrderDetailsOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderDetailsOrderPayWay.setVisibility(View.VISIBLE);
                        tvOrderDetailsTotalPrice.setText("\u00A5 " + orderListBean.getSumofSalesPrice());
                    } else if (orderType == 3) {
                        ivOrderDetailsOrderState.setImageResource(R.mipmap.has_been_shipped);
                        rlayoutOrderDetailsBottom.setVisibility(View.GONE);
                        llayoutOrderDetailsTotalPlace.setVisibility(View.VISIBLE);
                        // Type 3 (shipped) shows the confirm button with its layout label, for
                        // confirming receipt.
                        tvOrderDetailsConfirm.setVisibility(View.VISIBLE);
                        tvOrderDetailsOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderDetailsOrderPayWay.setVisibility(View.VISIBLE);
                        tvOrderDetailsTotalPrice.setText("\u00A5 " + orderListBean.getSumofSalesPrice());
                    } else if (orderType == 4) {
                        ivOrderDetailsOrderState.setImageResource(R.mipmap.successful_deal);
                        rlayoutOrderDetailsBottom.setVisibility(View.GONE);
                        llayoutOrderDetailsTotalPlace.setVisibility(View.VISIBLE);
                        tvOrderDetailsConfirm.setVisibility(View.VISIBLE);
                        tvOrderDetailsOrderPayTime.setVisibility(View.VISIBLE);
                        tvOrderDetailsOrderPayWay.setVisibility(View.VISIBLE);
                        // Type 4 (completed) reuses the confirm button, relabelled 删除, and OnClick
                        // maps it to deletion.
                        tvOrderDetailsConfirm.setText("删除");

                        tvOrderDetailsTotalPrice.setText("\u00A5 " + orderListBean.getSumofSalesPrice());
                    }
                    // These fields are filled for every type, including a type outside 1 to 4,
                    // which gets no state-specific setup.
                    tvOrderDetailsName.setText(orderListBean.getUserName());
                    tvOrderDetailsPhone.setText(orderListBean.getUserTelephone());
                    tvOrderDetailsAddress.setText(orderListBean.getUserDetailedAddress());
                    String leaveMessage = orderListBean.getBuyerMessage();
                    // TextUtils.isEmpty is true for both null and "", so a missing buyer message
                    // shows as 无.
                    tvOrderDetailsLeave.setText(TextUtils.isEmpty(leaveMessage) ? "无" : leaveMessage);

                    tvOrderDetailsAllPrice.setText("\u00A5 " + orderListBean.getOrderAmount());
                    // The coupon discount is shown as a negative amount; for example a discount of
                    // 5 shows as "-¥ 5".
                    tvOrderDetailsPreferentialPrice.setText("-\u00A5 " + orderListBean.getDiscountCoupon());

                    tvOrderDetailsOrderNo.setText("订单编号: " + orderListBean.getOrderReference());
                    tvOrderDetailsOrderStartTime.setText("下单时间: " + orderListBean.getOrderTime());
                    tvOrderDetailsOrderPayTime.setText("付款时间: " + orderListBean.getTimeOfPayment());
                    tvOrderDetailsOrderPayWay.setText("付款方式: " + orderListBean.getPaymentMethod());

                    // This appends to the shared list; on the first load it is empty, and
                    // refreshEventBus clears it before later loads.
                    list.addAll(orderListBean.getOrderShopList());
                    orderDetailsAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 取消/确认收货/删除 订单
     */
    private void cancelorderform(String orderId, final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        params.put("orderId", orderId);
        // The type string is captured by the callback, which decides after success whether to
        // leave this page.
        params.put("type", type);//0代表取消 1、代表确认收货 2、代表删除订单
        OkHttpUtils.post().url(MyUrl.cancelorderform)
                .params(params)
                .tag(context)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure only a toast is shown; the order and the screen stay as
                // they were.
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("取消、确认收货、删除订单" + response);
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // Success is only resultCode 0. On any other code nothing is posted and the page
                // stays as it is, without a message.
                if (baseBean.getResultCode() == 0) {
                    // Other subscribers are told that order data changed before this screen
                    // navigates away or reloads: the order lists and this page (refreshEventBus)
                    // reload.
                    EventBus.getDefault().post(new MineCallBack(1));
                    EventBus.getDefault().post(new OrderCallBack());
                    // Cancel ("0") and delete ("2") leave the details page and open the order list
                    // on tab 1. Only confirm receipt ("1") stays here.
                    if (type.equals("2") || type.equals("0")) {
                        // The new list opens on tab 1, 待付款.
                        startActivity(new Intent(context, OrderActivity.class).putExtra("index", 1));
                        finish();
                    }
                }
            }
        });
    }


}
