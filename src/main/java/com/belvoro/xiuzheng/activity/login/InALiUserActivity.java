/*
 * Collects an account number and the account holder's name, checks that both are non-blank, and
 * opens ToALiActivity with them and the money amount from the launching intent. It stays open
 * after that and closes when a with.money.finish broadcast arrives; the receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.utils.ToastUtils;

public class InALiUserActivity extends BaseActivity {

    @BindView(R.id.inali_Number)
    EditText inaliNumber;
    @BindView(R.id.inali_name)
    EditText inaliName;
    @BindView(R.id.inali_ok)
    TextView inaliOk;
    /**
     * Amount from the money extra, 0 if absent, passed on unchanged.
     */
    private double mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mMoney = getIntent().getDoubleExtra("money", 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("with.money.finish");
        registerReceiver(mReceiver, filter);
    }

    /**
     * Built with the instance, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action; a matching broadcast closes this screen.
            if (intent.getAction().equals("with.money.finish")) {
                finish();
            }
        }
    };

    @Override
    public int setBaseView() {
        return R.layout.activity_in_ali_user;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "输入支付宝账号";
    }

    @OnClick(R.id.inali_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inali_ok:
                //确定
                commitData();
                break;
        }
    }

    private void commitData() {
        // trim makes input of only spaces count as empty.
        String account = inaliNumber.getText().toString().trim();
        String accountName = inaliName.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(mContext, "请输入支付宝账号");
        } else if (TextUtils.isEmpty(accountName)) {
            ToastUtils.showToast(mContext, "请输入账户人姓名");
        } else {
            // This screen does not finish here; it closes later through the broadcast receiver.
            startActivity(new Intent(this, ToALiActivity.class)
                    .putExtra("account", account)
                    .putExtra("accountName", accountName)
                    .putExtra("money", mMoney));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate; without it the receiver would stay
        // registered after this activity is gone.
        unregisterReceiver(mReceiver);
    }
}
