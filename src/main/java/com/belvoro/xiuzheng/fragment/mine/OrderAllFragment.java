/*
 * Shows one tab of the user's orders, filtered by a status code derived from the "Tag" argument,
 * and lets the user act on each order. onCreateView wires the pull-to-refresh layout, the adapter
 * over the shared list field and the item-click handler, then loads page 1 through buyorderlist,
 * which appends each reply to that list. Refresh, load-more and EventBus OrderCallBack events all
 * reuse buyorderlist, with the page field tracking the last page requested. Cancel,
 * confirm-receipt and delete go through cancelorderform, whose success posts OrderCallBack so
 * every registered instance clears its list and reloads.
 */
package com.belvoro.xiuzheng.fragment.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.ShoppingCart.PayForActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderDetailsActivity;
import com.belvoro.xiuzheng.adapter.mine.OrderAdapter;
import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.bean.callback.OrderCallBack;
import com.belvoro.xiuzheng.bean.mine.OrderClassListBean;
import com.belvoro.xiuzheng.popupwindow.Dialog;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.DialogWidget;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.OnItemClickListener;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.view.KeyboardView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderAllFragment extends Fragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; unbinding clears the
     * bound view fields, which is why the network callbacks null-check refreshOrder and orderNull.
     */
    Unbinder unbinder;
    @BindView(R.id.refresh_order)
    TwinklingRefreshLayout refreshOrder;
    @BindView(R.id.order_null)
    ImageView orderNull;
    private DialogWidget mDialogWidget;


    Context context;
    /**
     * Backing list shared with orderAdapter; replies are only ever appended to it, so every reload
     * must clear it first or rows would repeat.
     */
    List<OrderClassListBean.DataBean.OrderListBean> list;
    OrderAdapter orderAdapter;
    /**
     * Last page requested from the server, 1-based, with 10 rows per page.
     */
    int page = 1;
    /**
     * OrderType is the status code sent to the server, "0" to "4", derived from Tag once per
     * created view.
     */
    String OrderType,Tag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building views, toasts and intents and as the request tag.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView so each view lifetime holds one registration
        // for refreshEventBus.
        EventBus.getDefault().register(this);
        // The arguments must carry a "Tag" string, since a missing bundle or key throws here; each
        // of the five known labels maps to a code, and any other label leaves OrderType null.
        Tag = getArguments().getString("Tag");
        if (Tag.equals("全部")) {
            OrderType = "0";
        } else if (Tag.equals("待付款")) {

            OrderType = "1";
        } else if (Tag.equals("待发货")) {

            OrderType = "2";
        } else if (Tag.equals("待收货")) {

            OrderType = "3";
        } else if (Tag.equals("已完成")) {
            OrderType = "4";
        }
        SinaRefreshView sinaRefreshView = new SinaRefreshView(context);
        LoadingView loadingView = new LoadingView(context);
        refreshOrder.setHeaderView(sinaRefreshView);
        refreshOrder.setBottomView(loadingView);
        rvOrder.setLayoutManager(new LinearLayoutManager(context));
        // The list is created before the adapter so both refer to the same instance.
        list = new ArrayList<>();
        orderAdapter = new OrderAdapter(context, list);
        rvOrder.setAdapter(orderAdapter);
        page = 1;
        buyorderlist(OrderType, page);
        refreshOrder.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list first, so the reply replaces the
                // old rows instead of being appended after them.
                page = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                buyorderlist(OrderType, page);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more advances the page before the request, e.g. from 1 to 2; the error path
                // in buyorderlist moves it back if the request fails.
                page++;
                buyorderlist(OrderType, page);
            }

        });
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The item's own status, not the tab's OrderType, decides what each button does,
                // so a tab with code "0" still gets per-order actions.
                int orderType = list.get(position).getOrderType();
                switch (v.getId()) {
                    // Both the commodity row and the outer item open the detail screen for this
                    // order id.
                    case R.id.item_rlayout_orderCommodity:
                    case R.id.item_llayout_order:
                        startActivity(new Intent(context, OrderDetailsActivity.class).putExtra("orderId", list.get(position).getOrderId()));
                        break;
                    case R.id.item_tv_order_cancel:
                        // Cancel only acts on status 1 and sends type "0"; on other statuses the
                        // tap does nothing.
                        if (orderType == 1) {
                            new Dialog(context, "确定", "确定取消该订单?", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancelorderform(list.get(position).getOrderId(), "0");
                                }
                            });
                        }
                        break;
                    case R.id.item_tv_order_confirm:
                        // Status 1 opens payment with the id and order total, status 3 confirms
                        // receipt with type "1", status 4 deletes with type "2", and status 2 has
                        // no action.
                        if (orderType == 1) {
                            startActivity(new Intent(getActivity(), PayForActivity.class)
                                    .putExtra("indentId", list.get(position).getOrderId())
                                    .putExtra("money", list.get(position).getOrderRental()));

                        } else if (orderType == 2) {
                            // 待发货：无操作
                        } else if (orderType == 3) {
                            new Dialog(context, "确定", "是否确认收货?", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancelorderform(list.get(position).getOrderId(), "1");
                                }
                            });

                        } else if (orderType == 4) {
                            new Dialog(context, "确定", "是否删除该订单?", new Dialog.setOnDialogClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancelorderform(list.get(position).getOrderId(), "2");
                                }
                            });

                        }


                        break;
                }
            }
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshEventBus(OrderCallBack callBack) {
        list.clear();
        orderAdapter.notifyDataSetChanged();
        page = 1;

        buyorderlist(OrderType, page);
    }

    private View getDecorViewDialog() {
        return KeyboardView.getInstance(context, new KeyboardView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                Toast.makeText(context, "password", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelPay() {
            }
        }).getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //            订单列表
    private void buyorderlist(String orderType, int page) {
        // Request parameters are the stored user id, the status code, the page and a fixed page
        // size of 10.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("orderType", orderType);
        map.put("page", page + "");
        map.put("rows", 10 + "");
        OkHttpUtils.post()
                .url(MyUrl.buyorderlist)
                .params(map)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                        // ButterKnife clears bound fields on unbind, so a reply arriving after
                        // onDestroyView finds refreshOrder null and skips stopping the animations.
                        if (refreshOrder != null) {
                            refreshOrder.finishRefreshing();
                            refreshOrder.finishLoadmore();
                        }
                        // a failed load-more asks for the same page next time
                        if (page > 1) {
                            // The check reads the parameter of the failed request while the
                            // decrement hits the field; a failed page 2 sets the field back to 1.
                            OrderAllFragment.this.page--;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("订单列表" + response);
                        OrderClassListBean bean = new Gson().fromJson(response, OrderClassListBean.class);
                        // Animations stop before resultCode is checked, so they end on any parsed
                        // reply.
                        if (refreshOrder != null) {
                            refreshOrder.finishRefreshing();
                            refreshOrder.finishLoadmore();
                        }
                        // Only resultCode 0 changes the list; the empty image tracks the whole
                        // list, so an empty page 3 after 20 rows keeps it hidden.
                        if (bean.getResultCode() == 0) {
                            list.addAll(bean.getData().getOrderList());
                            orderAdapter.notifyDataSetChanged();
                            if (orderNull != null) {
                                if (list.size() == 0) {
                                    orderNull.setVisibility(View.VISIBLE);
                                } else {
                                    orderNull.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    //    取消、确认收货、删除订单
    private void cancelorderform(String orderId, String type) {
        Log.e("aaaaaaaaaaaaa", orderId);
        // The type value follows the call sites: "0" cancels, "1" confirms receipt, "2" deletes.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("orderId", orderId);
        map.put("type", type);
        OkHttpUtils.post()
                .url(MyUrl.cancelorderform)
                .params(map)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network error only shows a toast; the list is not reloaded.
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("取消、确认收货、删除订单" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        // On resultCode 0 it posts MineCallBack(1) and OrderCallBack, which
                        // reaches refreshEventBus and reloads this list; other codes change
                        // nothing.
                        if (bean.getResultCode() == 0) {
                            EventBus.getDefault().post(new MineCallBack(1));
                            EventBus.getDefault().post(new OrderCallBack());
                        }
                    }
                });
    }

}
