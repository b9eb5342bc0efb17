/*
 * Confirms an order before payment. It reads the chosen cart items from the launching intent and
 * asks the server for the order details (delivery address, item list and total). In a separate
 * request it fetches the user's coupons. The user can change the address or pick a coupon in child
 * activities, whose results are handled in onActivityResult. Pressing the order button sends the
 * items, address id, payable amount, and any cart ids and coupon id to the server; a successful
 * reply opens PayForActivity with the new order id. AddreessId, money, finalmoney and CardId are
 * the state shared by the network callbacks, the result handler and createOrder.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressChoiceActivity;
import com.belvoro.xiuzheng.adapter.ShoppingCart.ConfirmAnOrderAdapter;
import com.belvoro.xiuzheng.bean.ShoppingCart.CouponBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.CreatedOrderBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.OrderXiangBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.ProductEntity;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 确认下单页面*/
public class ConfirmAnOrderActivity extends BaseActivity {

    @BindView(R.id.notarize_sh_phone)
    TextView notarizePhone;
    @BindView(R.id.notarize_sh_person)
    TextView notarizeShPerson;
    @BindView(R.id.notarize_sh_name)
    TextView notarizeShName;
    @BindView(R.id.notarize_sh_address)
    TextView notarizeShAddress;
    @BindView(R.id.notarize_address)
    TextView notarizeAddress;
    @BindView(R.id.confirm_address)
    RelativeLayout confirmAddress;
    @BindView(R.id.shopping_confirm_RV)
    RecyclerView shoppingConfirmRV;
    @BindView(R.id.confirm_yhq)
    TextView confirmYhq;
    @BindView(R.id.confirm_discounts)
    LinearLayout confirmDiscounts;
    @BindView(R.id.confirm_price)
    TextView confirmPrice;
    @BindView(R.id.confirm_xd)
    TextView confirmXd;
    @BindView(R.id.activity_confirm_an_order)
    RelativeLayout activityConfirmAnOrder;
    ConfirmAnOrderAdapter confirmAnOrderAdapter;
    @BindView(R.id.shopping_confirm_shouhuo2)
    LinearLayout activityqingxianxuanzedizhi;
    /**
     * The same list instance is handed to the adapter in setAdapter, so initData replaces its
     * contents in place with clear and addAll rather than assigning a new list. The list also
     * drives the quantity check and the indentDetails built in createOrder.
     */
    List<OrderXiangBean.DataBean.ShopMessageBean> list = new ArrayList<>();
    @BindView(R.id.confirm_liuyan)
    EditText mEditText;
    @BindView(R.id.change_address)
    LinearLayout changeAddress;
    /**
     * money is the amount to pay after any coupon, and it is what gets sent and passed on to
     * payment. finalmoney keeps the server total before any coupon, so each newly picked coupon is
     * subtracted from the original amount.
     */
    private double money, finalmoney;
    /**
     * Comma-separated cart ids from the launching intent, e.g. "3,7"; they are sent with the order
     * only when the string is non-empty.
     */
    private String shoppingCartId = "";
    /**
     * 0 means no delivery address is known, which blocks ordering; the value comes from the order
     * details or from AddressChoiceActivity.
     */
    private int AddreessId;
    /**
     * Coupons fetched by initDate; while this is empty, the discount row shows a toast instead of
     * opening DiscountsActivity.
     */
    List<CouponBean.DataBean.DiscountCouponListBean> yhq = new ArrayList<>();
    /**
     * Id of the chosen coupon; 0 means none and keeps discountCouponID out of the order request.
     */
    private int CardId;
    Context context;
    String TAG = getClass().getSimpleName();
    /**
     * type and num come from the intent extras "type" and "sales_limit_num"; when type is 1, num
     * is the largest quantity any single item may have when ordering.
     */
    private int type;
    private int num;

    @Override
    public int setBaseView() {
        return R.layout.activity_confirm_an_order;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "确认订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;


        // Without extras, shoppingCartId stays empty and the details request is sent with an empty
        // JSON array.
        Bundle bundle = getIntent().getExtras();
        ArrayList<Map> shopParameterList = new ArrayList<>();
        if (bundle != null) {
            // This assigns the field, because the local Type named type declared below shadows the
            // name only from that line on.
            type = bundle.getInt("type", 0);
            num = bundle.getInt("sales_limit_num");
            String json = bundle.getString("json");
            BaseUtils.Log("确认订单需要参数" + json);
            Type type = new TypeToken<ArrayList<ProductEntity>>() {
            }.getType();
            ArrayList<ProductEntity> list1 = new Gson().fromJson(json, type);
            // Joins the cart ids with a trailing comma that substring then drops, e.g. ids 3 and 7
            // give "3,7," and then "3,7".
            String ListFrom = "";
            for (int i = 0; i < list1.size(); i++) {
                ListFrom += list1.get(i).getShoppingCartId() + ",";
            }
            shoppingCartId = ListFrom.substring(0, ListFrom.length() - 1);
            // Each product becomes a map of shopId and shopNumber as strings, the shape sent as
            // shopParameter in initData.
            for (int i = 0; i < list1.size(); i++) {
                Map<String, String> MChildHashMap = new HashMap<>();
                MChildHashMap.put("shopId", list1.get(i).getProductId());
                MChildHashMap.put("shopNumber", list1.get(i).getProductCount() + "");
                shopParameterList.add(MChildHashMap);
            }

        }
        // The adapter is created before the details request goes out, since that request's
        // callback calls notifyDataSetChanged on it. The coupon and details requests run
        // independently and may complete in either order.
        onClickAll();
        setAdapter();
        initDate();
        initData(new Gson().toJson(shopParameterList));
    }

    private void setAdapter() {
        // Vertical scrolling is disabled on this layout manager, so the item list does not scroll
        // by itself.
        shoppingConfirmRV.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        confirmAnOrderAdapter = new ConfirmAnOrderAdapter(context, list);
        shoppingConfirmRV.setAdapter(confirmAnOrderAdapter);
    }

    private void onClickAll() {
        confirmXd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering needs a nonzero address id. When type is 1, any item whose quantity
                // exceeds num stops the order with a toast, e.g. num 2 and an item quantity of 3.
                if (AddreessId != 0) {

                    for (int i = 0; i < list.size(); i++) {
                        if (type == 1 && list.get(i).getShopNumber() > num) {
                            ToastUtils.showToast(context, "数量不足");
                            return;
                        }
                    }
                    Log.e("232322333", "type" + type);
                    Log.e("232322333", "num" + num);

                    createOrder();
                } else {
                    Toast.makeText(context, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                }
            }
        });

        confirmDiscounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With coupons loaded, the whole list goes as JSON to DiscountsActivity, and the
                // pick comes back under request code 10001.
                if (yhq.size() == 0) {
                    Toast.makeText(context, "当前无可用优惠券", Toast.LENGTH_SHORT).show();
                } else

                    startActivityForResult(new Intent(context, DiscountsActivity.class).putExtra("json", new Gson().toJson(yhq)), 10001);
            }
        });

        // The change-address row and the prompt row open the same address picker under request
        // code 10000; initData and onActivityResult keep only one of the two visible.
        changeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, AddressChoiceActivity.class), 10000);
            }
        });
        activityqingxianxuanzedizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context, AddressChoiceActivity.class), 10000);
            }
        });

    }

    /**
     * Loads the user's coupons into yhq. Clearing first keeps a repeated response from duplicating
     * entries, and a nonzero result code leaves yhq empty.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.youhuijuan).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(ConfirmAnOrderActivity.this);
            }

            @Override
            public void onResponse(String response) {
                System.out.println("response:" + response);
                try {
                    yhq.clear();
                    CouponBean reg = new Gson().fromJson(response, CouponBean.class);
                    if (reg.getResultCode() == 0) {

                        List<CouponBean.DataBean.DiscountCouponListBean> mlist = reg.getData().getDiscountCouponList();
                        yhq.addAll(mlist);
                        System.out.println("优惠券：" + yhq.size() + ":" + yhq.toString());

                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only printed, leaving yhq empty so the discount row
                    // reports no coupons.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the product parameters and fills the address block, total and item list from the
     * reply; nothing changes unless the result code is 0.
     */
    private void initData(String json) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("shopParameter", json);
        OkHttpUtils.post().url(MyUrl.confirmanorder).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(ConfirmAnOrderActivity.this);
            }

            @Override
            public void onResponse(String response) {
                System.out.println("diangdanxiangresponse:" + response);
                try {
                    OrderXiangBean reg = new Gson().fromJson(response, OrderXiangBean.class);
                    if (reg.getResultCode() == 0) {
                        list.clear();

                        // The server's address id is stored even when it is 0, so the order
                        // button's check always reflects the latest details.
                        AddreessId = reg.getData().getUserAddreessId();
                        if (reg.getData().getUserAddreessId() != 0) {
                            changeAddress.setVisibility(View.VISIBLE);
                            activityqingxianxuanzedizhi.setVisibility(View.GONE);

                            String name = reg.getData().getUserName();
                            String phone = reg.getData().getUserTelephone();
                            String province = reg.getData().getUserProvince();
                            String city = reg.getData().getUserCity();
                            String district = reg.getData().getUserDistrict();
                            String DetailedAddress = reg.getData().getUserDetailedAddress();

                            notarizeAddress.setText(province + city + district + DetailedAddress);
                            notarizeShName.setText(name);
                            notarizePhone.setText(phone);
                        } else {//判断地址ID是否为0，0则地址为空，反之不为空
                            activityqingxianxuanzedizhi.setVisibility(View.VISIBLE);
                            changeAddress.setVisibility(View.GONE);
                        }

                        // finalmoney is reset to the same total, so later coupon picks subtract
                        // from this base. The pattern "####0.00" always shows two decimals, e.g. 5
                        // gives "5.00" and 1234.5 gives "1234.50".
                        money = reg.getData().getShopRental();
                        finalmoney = money;
                        confirmPrice.setText("¥" + new DecimalFormat("####0.00").format(money));

                        List<OrderXiangBean.DataBean.ShopMessageBean> list1 = reg.getData().getShopMessage();
                        list.addAll(list1);
                        confirmAnOrderAdapter.notifyDataSetChanged();

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the order request from the current item list, address and payable amount. The item
     * maps use the keys ShopId and ShopNumber, unlike the shopId and shopNumber sent in initData.
     */
    private void createOrder() {
        List<Map<String, String>> mlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            Map<String, String> map1 = new HashMap<>();
            map1.put("ShopId", list.get(i).getShopId() + "");
            map1.put("ShopNumber", list.get(i).getShopNumber() + "");
            mlist.add(map1);

        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("indentDetails", new Gson().toJson(mlist));
        map.put("userAddreessId", AddreessId + "");
        // money already has any coupon subtracted, so this is the payable total, e.g. 30.0 after a
        // coupon of 20 on 50.00.
        map.put("rentalPrice", money + "");
        if (shoppingCartId.length() > 0) {
            map.put("shoppingCartId", shoppingCartId + "");
        }
        map.put("buyerMessage", mEditText.getText().toString());
        if (CardId > 0) {

            map.put("discountCouponID", CardId + "");
        }
        OkHttpUtils.post().url(MyUrl.generateindent).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(ConfirmAnOrderActivity.this);
            }

            @Override
            public void onResponse(String response) {
                System.out.println("diponse:" + response);
                try {
                    CreatedOrderBean reg = new Gson().fromJson(response, CreatedOrderBean.class);
                    if (reg.getResultCode() == 0) {
                        String indentId = reg.getData().getIndentId();
                        // On success, the same payable amount goes to PayForActivity with the new
                        // order id, and this screen finishes so going back does not return to it.
                        // Any other result code shows the server message.
                        startActivity(new Intent(context, PayForActivity.class).putExtra("indentId", indentId).putExtra("money", money + ""));
                        finish();
                    } else {

                        Toast.makeText(ConfirmAnOrderActivity.this, reg.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the returned intent carries extras and the result code is 1.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (requestCode == 10000 && resultCode == 1) {

                    changeAddress.setVisibility(View.VISIBLE);
                    activityqingxianxuanzedizhi.setVisibility(View.GONE);
                    String name = bundle.getString("name");
                    String phone = bundle.getString("phone");
                    String province = bundle.getString("province");
                    String city = bundle.getString("city");
                    String district = bundle.getString("district");
                    String ads = bundle.getString("ads");
                    String adsId = bundle.getString("adsId");
                    // adsId arrives as a string and must parse as an integer, or Integer.parseInt
                    // throws NumberFormatException.
                    AddreessId = Integer.parseInt(adsId);
                    notarizeShName.setText(name);
                    notarizeAddress.setText(province + city + district + ads);
                    notarizePhone.setText(phone);
                }
                if (requestCode == 10001 && resultCode == 1) {
                    String json = bundle.getString("json");
                    List<CouponBean.DataBean.DiscountCouponListBean> youhui = new Gson().fromJson(json, new TypeToken<ArrayList<CouponBean.DataBean.DiscountCouponListBean>>() {
                    }.getType());
                    // DiscountsActivity returns a one-element list, so index 0 is the chosen
                    // coupon.
                    CardId = youhui.get(0).getCardId();
                    double money1 = youhui.get(0).getCardVolumeBalance();
                    // Subtracting from finalmoney means a newly picked coupon replaces the earlier
                    // one, e.g. a total of 50.00 with a coupon balance of 20 gives 30.00 (rounded to
                    // the cent).
                    money = Math.round((finalmoney - money1) * 100) / 100.0;
                    // When the coupon covers the whole total, the amount is clamped to 0 and the
                    // discount shown is the full total. For example, 15.00 with a coupon of 20
                    // shows -¥ 15.00 and ¥0.00.
                    if (money <= 0) {
                        money = 0.0;
                        confirmYhq.setText("-¥ " + new DecimalFormat("####0.00").format(finalmoney));
                        confirmPrice.setText("¥" + new DecimalFormat("####0.00").format(money));
                    } else {
                        confirmYhq.setText("-¥ " + new DecimalFormat("####0.00").format(money1));
                        confirmPrice.setText("¥" + new DecimalFormat("####0.00").format(money));
                    }
                }
            }
        }
    }
}
