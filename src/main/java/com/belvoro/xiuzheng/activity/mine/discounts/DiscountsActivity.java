/*
 * Lists the user's discount coupons and lets the user redeem a new one by card number and
 * password. onCreate wires an empty list into DiscountsAdapter, then loadCoupons posts the stored
 * userId and refills that list from the parsed DiscountBean. The redeem row checks that both
 * fields are filled before redeemCoupon posts them. A successful redemption reloads the list and
 * clears the fields. Both requests are tagged with this activity.
 */
package com.belvoro.xiuzheng.activity.mine.discounts;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.adapter.mine.DiscountsAdapter;
import com.belvoro.xiuzheng.bean.mine.DiscountBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠券
 */
public class DiscountsActivity extends BaseActivity {

    @BindView(R.id.mine_yhq_RV)
    RecyclerView mineYhqRV;
    @BindView(R.id.activity_discounts2)
    LinearLayout activityDiscounts2;
    @BindView(R.id.mine_yhq_name)
    EditText mineYhqName;
    @BindView(R.id.mine_yhq_psw)
    EditText mineYhqPsw;
    @BindView(R.id.mine_yhq_dh)
    LinearLayout mineYhqDh;
    @BindView(R.id.mine_edi_null)
    LinearLayout mineEdiNull;
    @BindView(R.id.mine_null_list)
    ImageView mineNullList;
    /**
     * The same list instance is held by the adapter, so it is cleared and refilled in place;
     * replacing it would leave the adapter showing the old list.
     */
    private List<DiscountBean.discountCouponListBean> discountCouponList;
    DiscountsAdapter discountsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        discountCouponList = new ArrayList<>();
        mineYhqRV.setLayoutManager(new LinearLayoutManager(DiscountsActivity.this));
        discountsAdapter = new DiscountsAdapter(this, discountCouponList);
        mineYhqRV.setAdapter(discountsAdapter);
        loadCoupons();
        mineYhqDh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order, so only the first empty field is reported.
                if (TextUtils.isEmpty(mineYhqName.getText().toString())){
                    Toast.makeText(DiscountsActivity.this, "卡号不能为空", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(mineYhqPsw.getText().toString())){
                    Toast.makeText(DiscountsActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                }else {
                    redeemCoupon();
                }
            }
        });
    }

    private void redeemCoupon() {
        Map<String,String > map=new HashMap<>();
        map.put("userId",SharedPreferenceUtil.getStringData("userId"));
        map.put("cardNumber",mineYhqName.getText().toString());
        map.put("passWord",mineYhqPsw.getText().toString());
        // Tagging with the activity lets OkHttpUtils cancel these requests together by that tag.
        OkHttpUtils.post().url(MyUrl.discountcouponconversion).params(map).tag(DiscountsActivity.this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(DiscountsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Both endpoints' replies are parsed into DiscountBean, and resultCode and msg
                // drive the outcome.
                DiscountBean bean=new Gson().fromJson(response,DiscountBean.class);
                if (bean.getResultCode()==0){
                    // Only this exact message triggers the reload and clears the fields. Any other
                    // message with code 0 is only shown as a toast, leaving the inputs in place.
                    if (bean.getMsg().equals("兑换成功")){
                        loadCoupons();
                        mineYhqName.setText("");
                        mineYhqPsw.setText("");
                    }
                    // The server's message is shown whatever the result code.
                    Toast.makeText(DiscountsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(DiscountsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void loadCoupons() {
        Map<String,String> map=new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.discountcoupon).params(map).tag(DiscountsActivity.this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(DiscountsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                DiscountBean bean=new Gson().fromJson(response,DiscountBean.class);
                // A non-zero result code leaves the current list as it was and shows no message.
                if (bean.getResultCode()==0){
                    discountCouponList.clear();
                    discountCouponList.addAll(bean.getData().getDiscountCouponList());
                    // When the list is empty, the placeholder image is shown, else hidden.
                    if (discountCouponList.size()==0){
                        mineNullList.setVisibility(View.VISIBLE);
                    }else {
                        mineNullList.setVisibility(View.GONE);
                    }
                    // Notify only after the list has been refilled, so the adapter redraws from
                    // the new contents.
                    discountsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_discounts2;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "优惠券";
    }
}
