/*
 * Shows the user's cart as a list where items can be ticked, counted up or down and given typed
 * quantities. It keeps a running total of the ticked items and sends those items to the server to
 * start an order. onCreate fires the cart request, then wires the bottom bar and the adapter. The
 * list field is shared by the adapter and every callback, so each handler edits it in place,
 * recomputes the price through handleAllCost and then calls notifyDataSetChanged. Items of type
 * "0" can't be ticked, neither singly nor through select-all.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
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

/**
 * 购物车页面
 */

public class ShoppingCartActivity extends BaseActivity implements OnShoppingCartListener {

    private String TAG = this.getClass().getSimpleName();


    @BindView(R.id.shopping_cart_rec)
    ListView shoppingCartRec;  //商品列表
    @BindView(R.id.shopping_cart_check)
    CheckBox shoppingCartCheck;//全选按钮
    @BindView(R.id.shopping_cart_price)
    TextView shoppingCartPrice;//总价格
    @BindView(R.id.shopping_cart_closing)
    TextView shoppingCartClosing; //提交订单
    @BindView(R.id.shopping_cart_bottom)
    LinearLayout shoppingCartBottom; //提交订单和全选布局
    @BindView(R.id.shopingcard_no)
    ImageView shoppingno;//为空时显示的图片


    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Rows shown by the adapter; positions passed back by its callbacks index this list, so any
     * change here needs notifyDataSetChanged before the rows update.
     */
    private List<ProductEntity> list = new ArrayList<>();//列表

    /**
     * The box's click handler flips this, setCheck and updateAllState recompute it, and only
     * updateAllState writes it back to the box.
     */
    private boolean isAllCheck = false;//全选状态


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onClicks and setAdapter, which use the bound views.
        ButterKnife.bind(this);

        // The reply handler fills list and calls shoppingCartAdapter, so it relies on the adapter
        // being created below before the reply is handled.
        initDate();//初始数据

        onClicks();


        shoppingCartAdapter = new ShoppingCartAdapter(this, list);

        shoppingCartRec.setAdapter(shoppingCartAdapter);


        // Row events (tick, plus, minus, typed count, tap) come back to the OnShoppingCartListener
        // methods of this activity.
        shoppingCartAdapter.setCarListener(this);

        shoppingCartAdapter.setOnUpdateDataListener(new OnUpdateDataListener() {
            @Override
            public void upData(int position) {
                // The removed position indexes this list, which is the one the adapter shows. An
                // empty cart swaps the bottom bar for the empty-cart image. The total drops the
                // removed item.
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


    }

    @Override
    protected void onResume() {
        super.onResume();
        String userId = SharedPreferenceUtil.getStringData("userId");
        System.out.println("userId:"+userId);
    }

    /**
     * Wires the two bottom-bar controls: submit order and select-all.
     */
    private void onClicks() {

        shoppingCartClosing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only ticked rows go into the order; with none the user gets a toast, otherwise
                // the ticked items go to initOrderData as one JSON array.
                List<ProductEntity> listChecked = new ArrayList<ProductEntity>();
                for (ProductEntity m : list) {
                    if (m.isChildCheck())
                        listChecked.add(m);
                }
                if(listChecked.size()==0){
                    Toast.makeText(ShoppingCartActivity.this,"请先选择商品在结算",Toast.LENGTH_SHORT).show();
                }else {
                    initOrderData(new Gson().toJson(listChecked));
                    Log.d(TAG, "onClick: " + new Gson().toJson(listChecked));
                }
            }
        });

        //全选监听
        shoppingCartCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the stored flag rather than reading the box, e.g. false becomes true and
                // every item not of type "0" is ticked.
                isAllCheck = !isAllCheck;
                setAllCheck(isAllCheck);
            }
        });
    }

    /**
     * Posts the stored userId to the cart-list URL and rebuilds list from the reply.
     */
    private void initDate() {

        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        Log.d(TAG, "initDate:"+SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils
                .post()
                .url(MyUrl.shoppingcartlist)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(ShoppingCartActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {

                        // Cleared before parsing, so the list holds only this reply's items; a
                        // nonzero result code or a JsonSyntaxException leaves it empty.
                        list.clear();
                        System.out.println("response:"+response);
                        try {
                            ShopingBean bean = new Gson().fromJson(response, ShopingBean.class);
                            if (bean.getResultCode() == 0) {

                                List<ShopingBean.DataBean.ShopCartListBean> mlist = bean.getData().getShopCartList();
                                if (mlist.size()>0){

                                    for(int i=0;i<mlist.size();i++){

                                        // Maps each server entry to a ProductEntity; shopId is
                                        // kept as a String here and parsed back to an int in
                                        // itemOnClick.
                                        ProductEntity bean1 = new ProductEntity();
                                        bean1.setEarnTheAmount(mlist.get(i).getEarnTheAmount());
                                        bean1.setProductId(mlist.get(i).getShopId()+"");
                                        bean1.setProductCount(mlist.get(i).getShopNumber());
                                        bean1.setProductImage(mlist.get(i).getShopPictureUrl());
                                        bean1.setShoppingCartId(mlist.get(i).getShoppingCartId());
                                        bean1.setProductPrice(mlist.get(i).getShopPrice());
                                        bean1.setProductName(mlist.get(i).getShopTitle());
                                        bean1.setType(mlist.get(i).getType());
                                        list.add(bean1);
                                    }
                                }
                                // An empty cart shows the empty image and hides the bottom bar;
                                // otherwise the reverse.
                                if (list.size()==0){

                                    shoppingno.setVisibility(View.VISIBLE);
                                    shoppingCartBottom.setVisibility(View.GONE);

                                }else {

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

    @Override
    public int setBaseView() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "购物车";
    }

    @Override
    public void childCheck(int Position,View v) {
       // Type "0" items get a toast, and their row box is forced unchecked and made unclickable.
       // Any other item has its flag flipped, then the total, the rows and the select-all box are
       // brought up to date in that order.
       if(list.get(Position).getType().equals("0")){

           Toast.makeText(this,"预热商品不能选择",Toast.LENGTH_SHORT).show();
           ((CheckBox)v.findViewById(R.id.shoppingCart_list_check)).setChecked(false);
           ((CheckBox)v.findViewById(R.id.shoppingCart_list_check)).setClickable(false);
       }else{

           //改变选择装状态
           setCheck(Position, !list.get(Position).isChildCheck());
           //处理总价格
           handleAllCost();
           //通知更改视图
           shoppingCartAdapter.notifyDataSetChanged();
           //更新全选状态
           updateAllState();

       }

    }

    @Override
    public void childAdd(int Position) {
        // No upper bound and no server call; e.g. a ticked item at 12.5 going from 2 to 3 moves
        // the total from ￥25.00 to ￥37.50.
        list.get(Position).setProductCount(list.get(Position).getProductCount() + 1);

        //处理总价格
        handleAllCost();

        //通知更改视图
        shoppingCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void childSub(int Position) {

        // Count never drops below 1: at 1 only the toast shows and nothing else changes.
        if (list.get(Position).getProductCount() <= 1) {
            Toast.makeText(ShoppingCartActivity.this, "商品数量不得少于1个", Toast.LENGTH_SHORT).show();
        } else {
            list.get(Position).setProductCount(list.get(Position).getProductCount() - 1);

            //处理总价格
            handleAllCost();

            //通知更改视图
            shoppingCartAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void editAddTextChanged(int Position, Editable s) {

        // Non-empty text is sent to the server with the item's shoppingCartId as the ShopId
        // parameter and is also applied locally at once. Empty text resets the local count to 1
        // without a server call. The adapter isn't notified here, so only the total text is
        // refreshed while typing.
        if(s.toString()!=null&&!"".equals(s.toString())) {
            editShopCard(""+(list.get(Position).getShoppingCartId()),s.toString(),Position);


            list.get(Position).setProductCount(Integer.parseInt(s.toString()));
        }else{
            list.get(Position).setProductCount(1);

        }

        //处理总价格
        handleAllCost();

    }

    @Override
    public void itemOnClick(int position, View v) {
        // productId holds the server's shopId as a String, so it is parsed back to the int that
        // ShopDetaActivity receives as "shopId".
        startActivity(new Intent(this, ShopDetaActivity.class).putExtra("shopId",Integer.parseInt(list.get(position).getProductId())));
    }

    /**
     * 设置子选择框的选择状态
     *
     * @param childPosition 子item位置
     * @param check         当前选择状态
     */
    private void setCheck(int childPosition, boolean check) {

        //改变选择装状态
        list.get(childPosition).setChildCheck(check);

        //判断是否全选中
        int len = list.size();
        // Any unchecked item leaves this false; type "0" items, which can never be checked, don't
        // count.
        isAllCheck = true;
        for (int i = 0; i < len; i++) {


            // E.g. items [ticked, unticked type "0"] give true, while [ticked, unticked type "1"]
            // give false.
            if (!list.get(i).isChildCheck() && !"0".equals(list.get(i).getType())) {
                isAllCheck = false;
            }
        }
    }

    /**
     * 设置所有子选择框的选择状态
     *
     * @param check 当前选择状态
     */
    private void setAllCheck(boolean check) {

        // Each setCheck call rescans the whole list to recompute isAllCheck, so the last call
        // leaves it reflecting the full list. Type "0" items are skipped and stay unticked.
        int childLen = list.size();
        for (int i = 0; i < childLen; i++) {
            if(!"0".equals(list.get(i).getType())){

                //更改子选择状态
                setCheck(i, check);
            }
        }

        //处理总价格
        handleAllCost();

        //通知更改视图
        shoppingCartAdapter.notifyDataSetChanged();
    }

    /**
     * 更新全选状态
     */
    private void updateAllState() {
        // Unlike setCheck, this counts every item, type "0" included, so a cart holding an
        // unticked type "0" item leaves the box unchecked.
        isAllCheck = true;
        for (ProductEntity m : list) {
            if (!m.isChildCheck())
                isAllCheck = false;
        }

        //更改全选按钮
        shoppingCartCheck.setChecked(isAllCheck);
    }

    /**
     * 处理总共费用
     */
    private void handleAllCost() {
        // Sums price times count over ticked items only, as a float shown to two decimals after ￥;
        // e.g. 9.9×2 plus 5×1 shows ￥24.80.
        float allCost = 0;
        for (ProductEntity m : list) {

            if (m.isChildCheck()) {

                allCost += (m.getProductPrice() * m.getProductCount());
            }
        }

        shoppingCartPrice.setText("￥" + String.format("%.2f", allCost));
        // INVISIBLE keeps the bar's space; upData then sets it to GONE for an empty cart.
        if (list.isEmpty()) {
            shoppingCartBottom.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posts userId and the ticked items' JSON to the confirm-order URL. On result code 0 it opens
     * ConfirmAnOrderActivity with the same JSON as "json" and the displayed total as "money";
     * otherwise it toasts the server message.
     */
    private void initOrderData(final String json) {
        Map<String, String> map =new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("shopParameter", json);
        OkHttpUtils.post()
                .url(MyUrl.confirmanorder)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        UtilBox.showNetError(ShoppingCartActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println("diangdanxiangresponse:"+response);
                        try {
                            OrderXiangBean bean = new Gson().fromJson(response,OrderXiangBean.class);
                            if(bean.getResultCode() == 0){
                                Intent intent = new Intent(ShoppingCartActivity.this, ConfirmAnOrderActivity.class);
                                Bundle bund = new Bundle();
                                bund.putString("json", json);
                                // Passes the text shown on screen, e.g. "￥24.80", not a number,
                                // and reads it when the reply arrives, so it matches the total at
                                // that moment.
                                bund.putString("money", shoppingCartPrice.getText().toString());
                                intent.putExtras(bund);
                                startActivity(intent);
                            }else {
                                Toast.makeText(ShoppingCartActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Posts the new quantity for one cart entry. Errors are dropped silently, and on any reply the
     * body isn't examined: the count at position is simply set to number again.
     */
    public void editShopCard(String shopId,final  String number, final int position){

        Map<String, String> map = new HashMap<>();

        map.put("number", number);

        map.put("ShopId", shopId);
        OkHttpUtils
                .post()
                .url(MyUrl.editShopcard)
                .tag(this)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {


                        list.get(position).setProductCount(Integer.parseInt(number));

                    }
                });

    }
}
