/*
 * Shows a list of coupons handed in as JSON and returns the one the user taps. onCreate parses the
 * extra "json" into the list, and setAdapter shows it and registers a click listener. The listener
 * sends the tapped coupon back under "json" as a one-element JSON list with result code 1, then
 * closes the screen. ConfirmAnOrderActivity starts this screen with request code 10001 and reads
 * element 0 of that list.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.ShoppingCart.YhqAdapter;
import com.belvoro.xiuzheng.bean.ShoppingCart.CouponBean;
import com.belvoro.xiuzheng.utils.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/*优惠券*/
public class DiscountsActivity extends BaseActivity {

    @BindView(R.id.shopping_yhq_RV)
    RecyclerView shoppingYhqRV;
    Context context;
    @BindView(R.id.activity_discounts)
    LinearLayout activityDiscounts;

    /**
     * Backs the adapter; it is filled before setAdapter runs, so the list is complete when first
     * shown.
     */
    List<CouponBean.DataBean.DiscountCouponListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_discounts;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "选择优惠券";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String json = extras.getString("json");
            List<CouponBean.DataBean.DiscountCouponListBean> list1 = new Gson().fromJson(json, new TypeToken<ArrayList<CouponBean.DataBean.DiscountCouponListBean>>() {
            }.getType());
            // An empty coupon list adds nothing and leaves the screen empty.
            if (list1.size() > 0) {
                list.addAll(list1);
            }
        }
        setAdapter();
    }

    private void setAdapter() {
        shoppingYhqRV.setLayoutManager(new LinearLayoutManager(context));
        YhqAdapter yhqAdapter = new YhqAdapter(context, list);
        shoppingYhqRV.setAdapter(yhqAdapter);
        yhqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Wrapping the tapped coupon in a list keeps the JSON shape the caller sent, so
                // the caller parses it with the same list type.
                List<CouponBean.DataBean.DiscountCouponListBean> mlist = new ArrayList<>();
                mlist.add(list.get(position));
                // Result code 1 is the one the caller checks, and it must be set before finish for
                // the caller to receive it.
                setResult(1, new Intent().putExtra("json", new Gson().toJson(mlist)));
                finish();

            }
        });
    }

}
