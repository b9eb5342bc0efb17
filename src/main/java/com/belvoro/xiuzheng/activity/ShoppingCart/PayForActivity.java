/*
 * Runs the checkout screen for one order: the order id and amount arrive as intent extras, the
 * user's balance is fetched on start, and the user picks Alipay, WeChat or balance before tapping
 * the pay button. Row taps and checkbox taps keep at most one of the three checkboxes checked, and
 * the pay handler reads those checkboxes, not the type field, to choose a flow. Alipay and WeChat
 * post the order to the server, pass the returned data to mPayZhiFu and record the order in the
 * application object. Balance payment checks the fetched balance and a stored password flag,
 * collects a password in a keyboard dialog and posts it, then notifies other screens over EventBus
 * and opens the order details. Backing out asks for confirmation and goes to the order list.
 */
package com.belvoro.xiuzheng.activity.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belvoro.xiuzheng.MyApplication;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderDetailsActivity;
import com.belvoro.xiuzheng.bean.ShoppingCart.WeiXinBean;
import com.belvoro.xiuzheng.bean.ShoppingCart.YuEZhiFu;
import com.belvoro.xiuzheng.bean.ShoppingCart.ZhiFuBaoBean;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.bean.callback.OrderCallBack;
import com.belvoro.xiuzheng.bean.mine.MyAccountBean;
import com.belvoro.xiuzheng.popupwindow.Dialog;
import com.belvoro.xiuzheng.utils.DialogWidget;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.PublicStaticData;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.belvoro.xiuzheng.view.KeyboardView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PayForActivity extends BaseActivity {

    @BindView(R.id.pay_ye_yue)
    TextView PayYuE;
    @BindView(R.id.shopping_pay)
    TextView shoppingPay;
    @BindView(R.id.pay_radioButton_zfb)
    CheckBox payRadioButtonZfb;
    @BindView(R.id.pay_radioButton_wx)
    CheckBox payRadioButtonWx;
    @BindView(R.id.pay_radioButton_ye)
    CheckBox payRadioButtonYe;
    @BindView(R.id.pay_zfb)
    LinearLayout payZfb;
    @BindView(R.id.pay_ye)
    LinearLayout payYe;
    @BindView(R.id.pay_wx)
    LinearLayout payWx;

    /**
     * Row taps set "1" for Alipay, "2" for WeChat and "3" for balance; "-1" means no row has been
     * tapped yet.
     */
    private String type = "-1";//当前CheckBox的标记值
    String indentId;//订单号
    String money;//支付金额
    /**
     * Holds the password from the last confirmed keyboard entry, sent with the balance payment
     * request.
     */
    String payPassword = "";
    /**
     * A new dialog is built on each balance-pay attempt, so cancel always dismisses the current
     * one.
     */
    private DialogWidget mDialogWidget;
    /**
     * Stays 0 until the account request in initData succeeds, so a balance payment attempted
     * before then is treated as insufficient for any positive amount.
     */
    double yuE;//当前用户的余额


    /**
     * Built once at field initialisation with this activity, and reused by both the Alipay and
     * WeChat flows.
     */
    PayZhiFu mPayZhiFu = new PayZhiFu(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            indentId = b.getString("indentId");
            money = b.getString("money");
            // Shows the amount with exactly two decimals, e.g. money "12.5" displays as "支付¥12.50"
            // and "3" as "支付¥3.00".
            shoppingPay.setText("支付" + "¥" + new DecimalFormat("####0.00").format(Double.parseDouble(money)));
        }

        // This is an exact string match, so only the literal "0.0" forces balance payment; the row
        // handlers below use the same test to refuse Alipay and WeChat.
        if ("0.0".equals(money)) {
            payRadioButtonZfb.setChecked(false);
            payRadioButtonWx.setChecked(false);
            payRadioButtonYe.setChecked(true);
        }

        initData();
        onClickAll();
        // Runs after the zero-amount preselect; it unchecks only the Alipay box, so a preselected
        // balance box stays checked.
        radioChecked();
    }

    private void radioChecked() {
        // Row clicks behave like radio buttons and also set type; on a zero-amount order the
        // Alipay and WeChat rows only show a toast and change nothing.
        payRadioButtonZfb.setChecked(false);
        payZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0.0".equals(money)) {
                    Toast.makeText(PayForActivity.this, "支付宝不可用，只能用余额支付", Toast.LENGTH_SHORT).show();
                } else {
                    payRadioButtonZfb.setChecked(true);
                    payRadioButtonWx.setChecked(false);
                    payRadioButtonYe.setChecked(false);
                    type = "1";
                }
            }
        });
        payWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0.0".equals(money)) {
                    Toast.makeText(PayForActivity.this, "微信不可用，只能用余额支付", Toast.LENGTH_SHORT).show();
                } else {
                    payRadioButtonWx.setChecked(true);
                    payRadioButtonZfb.setChecked(false);
                    payRadioButtonYe.setChecked(false);
                    type = "2";
                }
            }
        });
        payYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payRadioButtonYe.setChecked(true);
                payRadioButtonZfb.setChecked(false);
                payRadioButtonWx.setChecked(false);
                type = "3";
            }
        });
        // Direct checkbox taps toggle the box first; if it ends up checked the other two are
        // cleared, otherwise it stays unchecked. Unlike the row handlers, these do not test the
        // amount or update type.
        payRadioButtonZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payRadioButtonZfb.isChecked()) {
                    payRadioButtonWx.setChecked(false);
                    payRadioButtonYe.setChecked(false);
                } else {
                    payRadioButtonZfb.setChecked(false);
                }
            }
        });
        payRadioButtonWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payRadioButtonWx.isChecked()) {
                    payRadioButtonZfb.setChecked(false);
                    payRadioButtonYe.setChecked(false);
                } else {
                    payRadioButtonWx.setChecked(false);
                }
            }
        });
        payRadioButtonYe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payRadioButtonYe.isChecked()) {
                    payRadioButtonZfb.setChecked(false);
                    payRadioButtonWx.setChecked(false);
                } else {
                    payRadioButtonYe.setChecked(false);
                }
            }
        });
    }

    private void onClickAll() {
        shoppingPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast does not return, but with nothing checked none of the branches below
                // run either.
                if (!payRadioButtonYe.isChecked() && !payRadioButtonZfb.isChecked() && !payRadioButtonWx.isChecked()) {
                    Toast.makeText(PayForActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                }
                if (payRadioButtonYe.isChecked()) {//余额支付
                    // Positive means the order costs more than the balance, e.g. money "30.00"
                    // with yuE 25.5 gives 4.5 and is rejected; an exact match gives 0 and
                    // proceeds.
                    double aDouble = Double.parseDouble(money) - yuE;
                    if (aDouble > 0) {
                        Toast.makeText(PayForActivity.this, "余额不足，请选择其他支付方式", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // A balance payment needs a password set beforehand, which the app records
                        // as a boolean in shared preferences.
                        if (!SharedPreferenceUtil.getBooleanData("IS_SET_PAY_PASSWORD")) {
                            Toast.makeText(PayForActivity.this, "请先设置支付密码", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The dialog hosts the password keyboard; the payment request is sent only
                        // when the keyboard confirms.
                        mDialogWidget = new DialogWidget(PayForActivity.this, getDecorViewDialog());
                        mDialogWidget.show();

                    }

                }
                if (payRadioButtonZfb.isChecked()) {//支付宝支付
                    payZhiFuBaoMent(indentId, money);
                }
                if (payRadioButtonWx.isChecked()) {//微信支付
                    payWeiXinMent(indentId, money);
                }
            }
        });
    }

    /**
     * 余额支付时输入支付密码的键盘视图
     */
    private View getDecorViewDialog() {

        // The listener reads mDialogWidget only when a button is pressed, by which time the
        // constructor above has returned and the field is assigned.
        return KeyboardView.getInstance(this, new KeyboardView.OnPayListener() {
            @Override
            public void onSurePay(String password) {
                payPassword = password;
                payYuEMent(indentId, money, payPassword);

            }

            @Override
            public void onCancelPay() {
                mDialogWidget.dismiss();
            }

        }).getView();
    }

    /**
     * Layout, title visibility and title text are supplied to BaseActivity through these hooks.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_pay_for;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "支付";
    }

    private void payZhiFuBaoMent(final String orderCode, final String payMoney) {
        Map<String, String> map = new HashMap<>();
        // All three payment requests send the same user id, order code and amount keys; only the
        // balance request adds the password.
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("out_trade_no", orderCode);
        map.put("total_fee", payMoney);
        OkHttpUtils.post().url(MyUrl.payZhiFuBao)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("支付宝" + response);
                        System.out.println("payzhifubaoresponse:" + response);
                        try {
                            ZhiFuBaoBean bean = new Gson().fromJson(response, ZhiFuBaoBean.class);
                            // A resultCode of 0 means the server returned payment data; any other
                            // code is ignored without feedback.
                            if (bean.getResultCode() == 0) {
                                mPayZhiFu.payV2(bean.getData());
                                // The pay type and order code are stored on the application object
                                // so they remain available after this activity hands control to
                                // mPayZhiFu.
                                MyApplication.getApp().setPayType("1");
                                MyApplication.getApp().setPayOrder(orderCode);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void payWeiXinMent(final String orderCode, final String payMoney) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("out_trade_no", orderCode);
        map.put("total_fee", payMoney);
        OkHttpUtils.post().url(MyUrl.payWeiXin)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.Log("微信支付" + response);
                        System.out.println("payweixinresponse:" + response);
                        try {
                            WeiXinBean bean = new Gson().fromJson(response, WeiXinBean.class);
                            if (bean.getResultCode() == 0) {
                                mPayZhiFu.weChatPay(bean.getData());
                                // Same bookkeeping as the Alipay branch, including pay type "1".
                                MyApplication.getApp().setPayType("1");
                                MyApplication.getApp().setPayOrder(orderCode);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void payYuEMent(final String orderCode, final String payMoney, String payPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("out_trade_no", orderCode);
        map.put("total_fee", payMoney);
        map.put("payPassword", payPassword);
        OkHttpUtils.post().url(MyUrl.payYuE)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        System.out.println("payyueresponse:" + response);
                        YuEZhiFu bean = new Gson().fromJson(response, YuEZhiFu.class);
                        // Code 0 is success and code 1 carries a server message such as a wrong
                        // password; other codes do nothing.
                        if (bean.getResultCode() == 0) {
                            // These events let screens that show the balance and the order list
                            // refresh without being restarted.
                            EventBus.getDefault().post(new MineCallBack(1));
                            EventBus.getDefault().post(new OrderCallBack());
                            Toast.makeText(PayForActivity.this, "恭喜，支付成功", Toast.LENGTH_SHORT).show();
                            // The details screen is opened with isPay "0", and this activity is
                            // finished so back does not return to checkout.
                            startActivity(new Intent(PayForActivity.this, OrderDetailsActivity.class).putExtra("orderId", orderCode)
                                    .putExtra("isPay", "0"));
                            finish();
                        } else if (bean.getResultCode() == 1) {
                            Toast.makeText(PayForActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void initData() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        // Asks for one record from the first page because only the current balance from the
        // response is used.
        params.put("type", "0");
        params.put("page", "1");
        params.put("rows", "1");

        OkHttpUtils.post().url(MyUrl.MY_ACCOUNT).params(params).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(PayForActivity.this.mContext, PayForActivity.this.getResources().getString(R.string.onFailure_string));
            }

            @Override
            public void onResponse(String response) {
                MyAccountBean mMyAccountBean = JSON.parseObject(response, MyAccountBean.class);
                if (mMyAccountBean.getResultCode() == 0) {
                    PayYuE.setText("余额" + "¥" + PublicStaticData.ddf.format(mMyAccountBean.getData().getCurrentBalance()));

                    // The balance is formatted with the same pattern as the label and parsed back,
                    // so the sufficiency check compares against the number the user sees.
                    yuE = Double.parseDouble(PublicStaticData.ddf.format(mMyAccountBean.getData().getCurrentBalance()));
                }
            }
        });
    }


    @Override
    public void backListener() {
        // The keyboard is hidden before the confirmation dialog appears; confirming opens the
        // order list at tab 0 and closes checkout.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        new Dialog(this, "确定", "确认要放弃付款？订单会保留2小时，请尽快支付", new Dialog.setOnDialogClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PayForActivity.this, OrderActivity.class).putExtra("index", 0));
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity stays open until the dialog is
        // confirmed; other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            new Dialog(this, "确定", "确认要放弃付款？订单会保留2小时，请尽快支付", new Dialog.setOnDialogClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(PayForActivity.this, OrderActivity.class).putExtra("index", 0));
                    finish();
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
