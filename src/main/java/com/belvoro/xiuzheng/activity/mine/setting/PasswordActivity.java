/*
 * Account and security menu that opens either the login-password change screen or a
 * payment-password screen. The payment entry branches on the IS_SET_PAY_PASSWORD flag read from
 * shared preferences: when true it opens ChangePayPasswordActivity, otherwise the SMS verification
 * that must come before setting a first payment password.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

/**
 * 注释：密码
 */
public class PasswordActivity extends BaseActivity {

    /**
     * Held so the click handler can build intents without referring to the activity by its class
     * name.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_password;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "账户与安全";
    }

    @OnClick({R.id.llayout_passWord_login, R.id.llayout_passWord_pay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.llayout_passWord_login:
                startActivity(new Intent(context, ChangeLoginPasswordActivity.class));
                break;
            case R.id.llayout_passWord_pay:
                // The flag is read on each tap rather than cached, so a change saved by another
                // screen takes effect on the next tap.
                if (SharedPreferenceUtil.getBooleanData("IS_SET_PAY_PASSWORD")) {
                    startActivity(new Intent(context, ChangePayPasswordActivity.class));
                } else {
                    startActivity(new Intent(context, SetPayPasswordVerifyActivity.class));
                }
                break;
            default:
        }
    }
}
