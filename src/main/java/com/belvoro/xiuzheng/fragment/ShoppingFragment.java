/*
 * Shows the user's shopping cart as a list with per-item checkboxes, quantity buttons, a
 * select-all box, a running total and a checkout button. initDate posts the stored user id and
 * rebuilds the shared list from the reply, then swaps the empty image and the bottom bar;
 * onCreateView, pull-to-refresh and show/hide all call it. The adapter reports taps, quantity
 * changes and removals through two listener objects, and each handler edits the list, recomputes
 * the total with handleAllCost and notifies the adapter. Checkout turns the checked entries into
 * JSON, posts them, and on result code 0 opens the order confirmation screen with that JSON and
 * the shown total.
 */
package com.belvoro.xiuzheng.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.adapter.ShoppingCart.ShoppingCartAdapter;
import com.belvoro.xiuzheng.bean.ShoppingCart.OrderXiangBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.ProductEntity;
import com.belvoro.xiuzheng.bean.ShoppingCart.ShopingBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.utils.shoppingcart.OnShoppingCartListener;
import com.belvoro.xiuzheng.utils.shoppingcart.OnUpdateDataListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//购物车
public class ShoppingFragment extends Fragment {
    @BindView(R.id.shopping_title)
    RelativeLayout shoppingTitle;
    /**
     * Kept so onDestroyView can release the views bound in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.shoppingCart_rec)
    ListView shoppingCartRec;
    /**
     * Set to the host activity in onCreateView and used for toasts, the adapter and intents.
     */
    Context context;
    @BindView(R.id.shoppingCart_check_all)
    CheckBox shoppingCartCheckAll;
    @BindView(R.id.shoppingCart_price)
    TextView shoppingCartPrice;
    @BindView(R.id.shoppingCart_closing)
    TextView shoppingCartClosing;
    @BindView(R.id.shoppingCart_bottom)
    LinearLayout shoppingCartBottom;
    /**
     * Select-all state. The select-all click flips it, setCheck and updateAllState recompute it
     * from the entries, and refresh, resume and show/hide reset it to false.
     */
    private boolean isAllCheck;
    OnShoppingCartListener onShoppingCartListener;
    /**
     * The adapter holds this same instance, so it is only changed in place (clear, add, remove)
     * and never reassigned; positions passed to the listener callbacks index into it.
     */
    private List<ProductEntity> list = new ArrayList<>();
    private ShoppingCartAdapter shoppingCartAdapter;
    @BindView(R.id.shopingcard_no)
    ImageView shoppingno;
    private String userId;
    private String TAG = getClass().getSimpleName();
    @BindView(R.id.refresh_shopcart)
    TwinklingRefreshLayout mTwinklingRefreshLayout;
    ShoppingFragment mShoppingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_shopping, null);
        this.context = getActivity();
        unbinder = ButterKnife.bind(this, thisView);
        // The load starts before the adapter below is created, and the reply handler uses that
        // adapter, so it depends on the reply arriving after this method returns.
        initDate();
        onClicks();
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
        LoadingView loadingView = new LoadingView(getActivity());
        mTwinklingRefreshLayout.setHeaderView(sinaRefreshView);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The reload creates new, unchecked entries, so the selection, select-all flag and
                // total are cleared first to match, and the list is told at once.
                list.clear();
                shoppingCartAdapter.notifyDataSetChanged();
                isAllCheck = false;
                shoppingCartCheckAll.setChecked(false);
                shoppingCartPrice.setText("0.00");
                initDate();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // No paging exists; load-more only stops both animations, guarded because the
                // views are null after unbinding.
                if (mTwinklingRefreshLayout != null) {
                    mTwinklingRefreshLayout.finishRefreshing();
                    mTwinklingRefreshLayout.finishLoadmore();
                }
            }
        });
        onShoppingCartListener = new OnShoppingCartListener() {

            @Override
            public void childCheck(int Position, View v) {
                // Entries of type "0" cannot be selected: the row's checkbox is forced off and
                // made unclickable, and the entry's check flag is not touched.
                if (list.get(Position).getType().equals("0")) {
                    Toast.makeText(context, "预热商品不能选择", Toast.LENGTH_SHORT).show();
                    ((CheckBox) v.findViewById(R.id.shoppingCart_list_check)).setChecked(false);
                    ((CheckBox) v.findViewById(R.id.shoppingCart_list_check)).setClickable(false);
                } else {
                    // setCheck recomputes isAllCheck, but updateAllState then recomputes it over
                    // every entry, type "0" included, and its value is what the select-all box
                    // shows.
                    setCheck(Position, !list.get(Position).isChildCheck());
                    handleAllCost();
                    shoppingCartAdapter.notifyDataSetChanged();
                    updateAllState();
                }
            }

            @Override
            public void childAdd(int Position) {
                // The increment is only local; unlike typed edits, no request is sent to the
                // server.
                list.get(Position).setProductCount(list.get(Position).getProductCount() + 1);
                handleAllCost();
                shoppingCartAdapter.notifyDataSetChanged();
            }

            @Override
            public void childSub(int Position) {
                // The minus button never takes a count below 1; at a count of 1 a tap only shows a
                // toast.
                if (list.get(Position).getProductCount() <= 1) {
                    Toast.makeText(context, "商品数量不得少于1个", Toast.LENGTH_SHORT).show();
                } else {
                    list.get(Position).setProductCount(list.get(Position).getProductCount() - 1);
                    handleAllCost();
                    shoppingCartAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void editAddTextChanged(int Position, Editable s) {
                // Empty input resets the count to 1 locally, with no request. Other input goes to
                // the server, and the count and total change when the reply arrives.
                if (s.toString() == null || "".equals(s.toString())) {
                    list.get(Position).setProductCount(1);
                } else {
                    if (list.size() > 0)
                        editShopCard(list.get(Position).getShoppingCartId() + "", s.toString(), Position);
                }
                // Runs at once, so after a non-empty edit the total still uses the old count until
                // the reply's callback recomputes it.
                handleAllCost();
            }

            @Override
            public void itemOnClick(int position, View v) {
                // initDate stored the id as a string (shopId 42 becomes "42"), so it is parsed
                // back to the int 42 for the "shopId" extra.
                startActivity(new Intent(getActivity(), ShopDetaActivity.class).putExtra("shopId", Integer.parseInt(list.get(position).getProductId())));
            }
        };
        // The adapter gets the same list object, which is why the handlers above only mutate it
        // and notify.
        shoppingCartAdapter = new ShoppingCartAdapter(context, list);
        shoppingCartRec.setAdapter(shoppingCartAdapter);
        shoppingCartRec.setDividerHeight(0);
        shoppingCartAdapter.setCarListener(onShoppingCartListener);
        shoppingCartAdapter.setOnUpdateDataListener(new OnUpdateDataListener() {
            @Override
            public void upData(int position) {
                // After removal, the total drops the item, and the empty image and bottom bar are
                // swapped the same way initDate does it.
                list.remove(position);
                handleAllCost();
                if (list.size() == 0) {
                    shoppingno.setVisibility(View.VISIBLE);
                    shoppingCartBottom.setVisibility(View.GONE);
                } else {
                    shoppingno.setVisibility(View.GONE);
                    shoppingCartBottom.setVisibility(View.VISIBLE);
                }
                shoppingCartAdapter.notifyDataSetChanged();
            }
        });
        return thisView;
    }

    private void onClicks() {
        shoppingCartClosing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects checked entries in list order; type "0" entries never appear, since
                // their flag is always set false by setCheck.
                List<ProductEntity> listChecked = new ArrayList<>();
                for (ProductEntity m : list) {
                    if (m.isChildCheck()) {
                        listChecked.add(m);
                    }
                }
                // With nothing checked only a toast is shown and no request is made.
                if (listChecked.size() == 0) {
                    Toast.makeText(context, "请先选择商品在结算", Toast.LENGTH_SHORT).show();
                } else {
                    // Gson builds the shopParameter payload from ProductEntity's fields, so
                    // changing that class changes what the server receives.
                    initOrderData(new Gson().toJson(listChecked));
                    Log.d(TAG, "onClick: " + new Gson().toJson(listChecked));
                }
            }
        });
        shoppingCartCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipped before applying: from false, every entry not of type "0" is checked and
                // the total is recomputed; setCheck then recomputes isAllCheck from the result.
                isAllCheck = !isAllCheck;
                setAllCheck(isAllCheck);
            }
        });
    }


    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The user id always comes from shared preferences at call time.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        Log.d(TAG, "initDate:" + SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.shoppingcartlist).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (mTwinklingRefreshLayout == null) {
                    return;
                }
                // A failed request shows the empty image, the same as an empty cart, while the
                // list keeps its entries.
                shoppingCartBottom.setVisibility(View.GONE);
                shoppingno.setVisibility(View.VISIBLE);
                mTwinklingRefreshLayout.finishRefreshing();
                mTwinklingRefreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(String response) {
                // Spinners are stopped before parsing, so a malformed reply still ends the
                // refresh. A reply after the view was destroyed is dropped.
                if (mTwinklingRefreshLayout == null) {
                    return;
                }
                mTwinklingRefreshLayout.finishRefreshing();
                mTwinklingRefreshLayout.finishLoadmore();
                // Cleared on every reply, so repeated loads from refresh and show/hide do not
                // duplicate entries; the list is told at once, whatever the reply holds.
                list.clear();
                shoppingCartAdapter.notifyDataSetChanged();
                System.out.println("response:" + response);
                try {
                    ShopingBean bean = new Gson().fromJson(response, ShopingBean.class);
                    // On a nonzero result code the list stays empty and the empty image and bottom
                    // bar keep whatever visibility they had.
                    if (bean.getResultCode() == 0) {
                        List<ShopingBean.DataBean.ShopCartListBean> mlist = bean.getData().getShopCartList();
                        if (mlist.size() > 0) {
                            // Each server row is copied into a new ProductEntity; shopId becomes a
                            // string here and is parsed back to an int when an item is tapped.
                            for (int i = 0; i < mlist.size(); i++) {
                                ProductEntity bean1 = new ProductEntity();
                                bean1.setEarnTheAmount(mlist.get(i).getEarnTheAmount());
                                bean1.setProductId(mlist.get(i).getShopId() + "");
                                bean1.setProductCount(mlist.get(i).getShopNumber());
                                bean1.setProductImage(mlist.get(i).getShopPictureUrl());
                                bean1.setShoppingCartId(mlist.get(i).getShoppingCartId());
                                bean1.setProductPrice(mlist.get(i).getShopPrice());
                                bean1.setProductName(mlist.get(i).getShopTitle());
                                bean1.setType(mlist.get(i).getType());
                                list.add(bean1);
                            }
                        }
                        if (list.size() == 0) {
                            shoppingno.setVisibility(View.VISIBLE);
                            shoppingCartBottom.setVisibility(View.GONE);
                        } else {
                            shoppingno.setVisibility(View.GONE);
                            shoppingCartBottom.setVisibility(View.VISIBLE);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * 布局页面可见时调用该方法
     */
    @Override
    public void onResume() {
        super.onResume();
        // Unchecks every entry and shows the total for nothing selected, e.g. "¥0.00". With an
        // empty list setCheck never runs and isAllCheck would keep its old value, so it is reset
        // here.
        setAllCheck(false);
        isAllCheck = false;
        shoppingCartCheckAll.setChecked(false);
    }

    /**
     * 显示或隐藏切换时调用该方法，重新加载购物车
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is not checked, so the cart reloads both when the fragment is hidden and
        // when it is shown.
        initDate();
        isAllCheck = false;
        shoppingCartCheckAll.setChecked(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are nulled after this. Late network callbacks check a bound view for null and
        // then stop.
        unbinder.unbind();
    }

    /**
     * Sets one flag, then rescans: isAllCheck is true when every entry that is not type "0" is
     * checked. With types "1","0","1" and the first and third checked it is true; an empty list
     * also gives true.
     */
    private void setCheck(int childPosition, boolean check) {
        list.get(childPosition).setChildCheck(check);
        int len = list.size();
        isAllCheck = true;
        for (int i = 0; i < len; i++) {
            if (!list.get(i).isChildCheck() && !list.get(i).getType().equals("0")) {
                isAllCheck = false;
            }
        }
    }

    /**
     * Type "0" entries are always forced off whatever check is. Each setCheck call rescans the
     * list, so isAllCheck ends up matching the final state.
     */
    private void setAllCheck(boolean check) {
        int childLen = list.size();
        for (int i = 0; i < childLen; i++) {
            if ("0".equals(list.get(i).getType())) {
                setCheck(i, false);
            } else {
                setCheck(i, check);
            }
        }
        handleAllCost();
        shoppingCartAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike setCheck, type "0" entries are not skipped, so any of them in the list keeps the
     * select-all box unchecked.
     */
    private void updateAllState() {
        isAllCheck = true;
        for (ProductEntity m : list) {
            if (!m.isChildCheck())
                isAllCheck = false;
        }
        shoppingCartCheckAll.setChecked(isAllCheck);
    }

    /**
     * Sums price times count over checked entries only. Example: 12.5 × 2 checked plus 3 × 1
     * checked gives 28, shown as "¥28.00".
     */
    private void handleAllCost() {
        float allCost = 0;
        for (ProductEntity m : list) {
            if (m.isChildCheck())
                allCost += m.getProductPrice() * m.getProductCount();
        }
        shoppingCartPrice.setText("¥" + String.format("%.2f", allCost));
    }

    /**
     * On success the screen gets the same JSON that was sent and the total view's current text,
     * currency sign included, as "money".
     */
    private void initOrderData(final String json) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("shopParameter", json);
        OkHttpUtils.post().url(MyUrl.confirmanorder).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(getActivity());
            }

            @Override
            public void onResponse(String response) {
                // A reply after the view was destroyed is ignored, since the total view it reads
                // is null then.
                if (shoppingCartPrice == null) {
                    return;
                }
                System.out.println("diangdanxiangresponse:" + response);
                try {
                    OrderXiangBean bean = new Gson().fromJson(response, OrderXiangBean.class);
                    if (bean.getResultCode() == 0) {
                        Intent intent = new Intent(context, ConfirmAnOrderActivity.class);
                        Bundle bund = new Bundle();
                        bund.putString("json", json);
                        bund.putString("money", shoppingCartPrice.getText().toString());
                        intent.putExtras(bund);
                        startActivity(intent);
                    } else {
                        // Any other result code only shows the server's message; no screen is
                        // opened.
                        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 修改购物车商品数量
     *
     * @param position 位置
     */
    public void editShopCard(String shopId, final String number, final int position) {
        // The entry is captured now rather than looked up by position in the reply, because by
        // then that position may hold a different entry.
        final ProductEntity item = list.get(position);
        Map<String, String> map = new HashMap<String, String>();
        map.put("number", number);
        map.put("ShopId", shopId);
        OkHttpUtils.post().url(MyUrl.editShopcard).tag(this).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // The reply body is not inspected. Any response applies the typed number to the
                // item it was sent for, which a refresh may have taken out of the list meanwhile.
                item.setProductCount(Integer.parseInt(number));
                // The count is still stored when the view is gone, but the total is only redrawn
                // while the price view is bound.
                if (shoppingCartPrice != null) {
                    handleAllCost();
                }
            }
        });
    }

}
