/*
 * Lets a user pay the merchant registration fee: on creation it requests the fee for the stored
 * userId, shows it and keeps it in price. Two checkbox rows act as one choice between the 支付宝
 * (Alipay) and 微信 (WeChat) options. The pay button posts price to the matching payment endpoint
 * and hands the returned data to the PayZhiFu helper. The static activity field exposes the
 * running instance between onCreate and onDestroy.
 */
package com.belvoro.xiuzheng.activity.mine.merchant;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvoro.xiuzheng.MyApplication;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.PayZhiFu;
import com.belvoro.xiuzheng.bean.ShoppingCart.WeiXinBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.ZhiFuBaoBean;
import com.belvoro.xiuzheng.bean.mine.MerchantBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 商家入驻  支付注册资金
 */
public class MerchantPayActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive, and
     * any code reading it must check for null.
     */
    public static MerchantPayActivity activity;
    @BindView(R.id.merchant_pay_price)
    TextView merchantPayPrice;
    @BindView(R.id.merchant_pay_zfb)
    LinearLayout merchantPayZfb;
    @BindView(R.id.merchant_pay_wx)
    LinearLayout merchantPayWx;

    @BindView(R.id.merchant_pay_radioButton_zfb)
    CheckBox merchantPayRadioButtonZfb;//支付宝
    @BindView(R.id.merchant_pay_radioButton_wx)
    CheckBox merchantPayRadioButtonWx;//微信
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.merchant_shopping_pay)
    TextView merchantShoppingPay;

    /**
     * Stays 0.0 until the fee response arrives, so a pay tap before then sends "0.0".
     */
    double price;//总价

    /**
     * Created with this activity when the instance is constructed, before onCreate runs; both
     * payment callbacks use it.
     */
    PayZhiFu mmPayZhiFu = new PayZhiFu(MerchantPayActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ButterKnife.bind(this);
        onClickAll();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    private void onClickAll() {
        // Tapping a whole row always selects its option and clears the other one.
        merchantPayZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                merchantPayRadioButtonZfb.setChecked(true);
                merchantPayRadioButtonWx.setChecked(false);
            }
        });
        merchantPayWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                merchantPayRadioButtonWx.setChecked(true);
                merchantPayRadioButtonZfb.setChecked(false);
            }
        });
        // The CheckBox has already toggled itself when onClick runs: if it is now checked the
        // other box is cleared, and if it is now unchecked it stays so, leaving neither option
        // selected.
        merchantPayRadioButtonZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (merchantPayRadioButtonZfb.isChecked()) {
                    merchantPayRadioButtonWx.setChecked(false);
                } else {
                    merchantPayRadioButtonZfb.setChecked(false);
                }
            }
        });
        merchantPayRadioButtonWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (merchantPayRadioButtonWx.isChecked()) {
                    merchantPayRadioButtonZfb.setChecked(false);
                } else {
                    merchantPayRadioButtonWx.setChecked(false);
                }
            }
        });
        // The amount is formatted by plain string concatenation, so 1500.0 is sent as "1500.0"
        // while the label shows ￥1500.00; with neither box checked the tap does nothing.
        merchantShoppingPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (merchantPayRadioButtonZfb.isChecked()) {
                    payZhiFuBaoMent(price+"");
                }
                if (merchantPayRadioButtonWx.isChecked()) {
                    payWeiXinMent(price+"");
                }
            }
        });

    }
    /**
     * The fee is requested for the stored userId; on a nonzero result the server's msg is shown
     * and price keeps 0.0.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        OkHttpUtils.post().url(MyUrl.merchantsenterprices).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MerchantPayActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                MerchantBean bean = new Gson().fromJson(s, MerchantBean.class);
                if (bean.getResultCode() == 0) {
                    price = bean.getData().getPrices();
                    // The #.00 pattern always prints two decimals but drops a zero integer part,
                    // so 0.5 appears as ￥.50.
                    merchantPayPrice.setText("￥"+new DecimalFormat("#.00").format(bean.getData().getPrices()));
                }else {
                    Toast.makeText(MerchantPayActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Only resultCode 0 starts the payment; any other code ends without a message.
     */
    private void payZhiFuBaoMent(String payMoney) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("total_fee", payMoney);
        OkHttpUtils.post().url(MyUrl.payZhiFuBao).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MerchantPayActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                ZhiFuBaoBean baoBean = new Gson().fromJson(s, ZhiFuBaoBean.class);
                System.out.println("zhifubao:" + s);
                if (baoBean.getResultCode() == 0) {
                    Log.d("aaaaaaaaaaaaaaaa",s);
                    mmPayZhiFu.payV2(baoBean.getData());

                    MyApplication.getApp().setPayType("2");
                }
            }
        });
    }

    /**
     * Follows the same flow as payZhiFuBaoMent against the payWeiXin endpoint, but here a reply
     * that is not valid JSON is caught and only printed.
     */
    private void payWeiXinMent(String payMoney) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("total_fee", payMoney);
        OkHttpUtils.post().url(MyUrl.payWeiXin).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(MerchantPayActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                System.out.println();
                try {
                    WeiXinBean weiXinBean = new Gson().fromJson(s, WeiXinBean.class);
                    if (weiXinBean.getResultCode() == 0) {
                        mmPayZhiFu.weChatPay(weiXinBean.getData());
                        MyApplication.getApp().setPayType("2");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_merchant_pay;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "支付注册资金";
    }
}
