/*
 * Payment settings menu with two entries: changing the payment password and recovering it through
 * FindPayPasswordActivity. Each tap starts the chosen screen on top of this one without finishing
 * it.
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

/**
 * 注释：支付设置
 */
public class PaySetActivity extends BaseActivity {

    /**
     * Assigned in onCreate, before ButterKnife.bind wires the click handler, so it is set by the
     * time any tap arrives.
     */
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);
    }

    /**
     * Both ids are bound to this one method, which tells them apart by getId.
     */
    @OnClick({R.id.llayout_paySet_change, R.id.llayout_paySet_find})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.llayout_paySet_change:
                startActivity(new Intent(context, ChangePayPasswordActivity.class));
                break;
            case R.id.llayout_paySet_find:
                startActivity(new Intent(context, FindPayPasswordActivity.class));
                break;
            default:
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_pay_set;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "支付设置";
    }
}
