/*
 * Withdraws part of the user's balance to the account passed in by the launching Intent. onCreate
 * reads the account name, account number and available amount from the Intent, and shows that
 * amount. The confirm button runs withMoney, which checks the typed amount and payment password
 * against that balance and then posts them, with the stored user id, to the withdrawal endpoint.
 * The mWithdrawing flag is set before the post and cleared in both callbacks, so repeated taps
 * cannot send overlapping requests. On a zero result code the screen broadcasts
 * "with.money.finish" and closes.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.home.RootBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.PublicStaticData;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.ToastUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

/**
 * 提现到支付宝
 */

public class ToALiActivity extends BaseActivity {
    @BindView(R.id.moneyTv)
    TextView mMoneyTv;
    @BindView(R.id.toali_Number)
    EditText mToaliNumber;
    @BindView(R.id.toali_psw)
    EditText mToaliPsw;
    private String mAccountName, mAccount;
    private double mMoney;
    /** True while a withdrawal request is on its way, so a second tap sends no second one. */
    private boolean mWithdrawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mAccountName = intent.getStringExtra("accountName");
        mAccount = intent.getStringExtra("account");
        // If the caller sends no "money" extra, the balance is 0, so the check in withMoney
        // rejects every positive amount.
        mMoney = intent.getDoubleExtra("money", 0.00);
        // Shown with the shared ddf formatter after a currency sign; mMoney itself keeps full
        // precision for the comparison in withMoney.
        mMoneyTv.setText("¥" + PublicStaticData.ddf.format(mMoney));
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_to_ali;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "提现到支付宝";
    }

    /**
     * The generated ToALiActivity_ViewBinding routes clicks on the confirm button here through its
     * debouncing listener.
     */
    @OnClick(R.id.toali_ok)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toali_ok:
                withMoney();
                break;
        }
    }

    private void withMoney() {
        // Both inputs are trimmed, so input made only of whitespace counts as empty.
        String withMoneyStr = mToaliNumber.getText().toString().trim();
        String payPassword = mToaliPsw.getText().toString().trim();
        if (TextUtils.isEmpty(withMoneyStr)) {
            ToastUtils.showToast(mContext, "请输入提现金额");
            return;
        }
        double withMoney;
        try {
            withMoney = Double.parseDouble(withMoneyStr);
        } catch (NumberFormatException e) {
            // The decimal keyboard lets only "." through as a non-number: no amount.
            withMoney = 0;
        }
        // Zero, negative values and the unparsable "." all stop here; for example "0.00" parses to
        // 0 and is rejected.
        if (withMoney <= 0) {
            ToastUtils.showToast(mContext, "提现金额必须大于0");
            return;
        }
        // Only a strictly larger amount is refused: with mMoney 50, "50" passes and "50.01" is
        // rejected.
        if (withMoney > mMoney) {
            ToastUtils.showToast(mContext, "提现金额不能大于可提现金额");
            return;
        }
        if (TextUtils.isEmpty(payPassword)) {
            ToastUtils.showToast(mContext, "请输入支付密码");
            return;
        }
        // Checked after validation, so the prompts still show while a request is in flight, but no
        // second post is made.
        if (mWithdrawing) {
            return;
        }
        mWithdrawing = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferenceUtil.getStringData("userId"));
        //提现账户
        params.put("accountNumber", mAccount);
        //真实姓名
        params.put("name", mAccountName);
        // 提现金额 数字
        params.put("price", withMoneyStr);
        // 支付密码
        params.put("paymentCode", payPassword);
        OkHttpUtils.post().url(MyUrl.WITH_MONEY_ALIPAY).params(params)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Cleared on failure so the user can tap again to retry.
                mWithdrawing = false;
                ToastUtils.showToast(mContext, getResources().getString(R.string.onFailure_string));
            }

            @Override
            public void onResponse(String response) {
                mWithdrawing = false;
                RootBean rootBean = JSON.parseObject(response, RootBean.class);
                // The server's message is shown whatever the result code, so failures such as a
                // wrong password reach the user through it.
                ToastUtils.showToast(mContext, rootBean.getMsg());
                if (rootBean.getResultCode() == 0) {
                    //提现成功
                    sendBroadcast(new Intent("with.money.finish"));
                    finish();
                }
            }
        });
    }
}
