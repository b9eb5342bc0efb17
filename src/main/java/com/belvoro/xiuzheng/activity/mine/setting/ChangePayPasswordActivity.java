/*
 * Lets the user change the payment password. The confirm button checks the three inputs on tap,
 * and only when they pass does changePayPassword post them with the stored user id to the
 * change-password endpoint. The server's reply decides the outcome: its message is shown, and a
 * result code of 0 closes the screen.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码: 原支付密码加两次新密码 (六位数字)
 */
public class ChangePayPasswordActivity extends BaseActivity {

    EditText etChangePayPasswordOld;
    EditText etChangePayPasswordNew;
    EditText etChangePayPasswordSure;
    TextView tvChangePayPasswordConfirm;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the listener and the HTTP callbacks can build toasts and tag the request with
        // this activity.
        context = this;
        // Assumes the layout is attached once super.onCreate returns; a missing id gives null, and
        // the setOnClickListener call below then throws.
        etChangePayPasswordOld = (EditText) findViewById(R.id.et_changePayPassword_old);
        etChangePayPasswordNew = (EditText) findViewById(R.id.et_changePayPassword_new);
        etChangePayPasswordSure = (EditText) findViewById(R.id.et_changePayPassword_sure);
        tvChangePayPasswordConfirm = (TextView) findViewById(R.id.tv_changePayPassword_confirm);
        tvChangePayPasswordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = etChangePayPasswordOld.getText().toString();
                String newPassword = etChangePayPasswordNew.getText().toString();
                String sure = etChangePayPasswordSure.getText().toString();
                // The checks run in order and stop at the first failure, giving one toast per tap;
                // the old password only has to be non-empty.
                if (TextUtils.isEmpty(old)) {
                    Toast.makeText(context, "请输入原支付密码", Toast.LENGTH_SHORT).show();
                } else if (!newPassword.matches("\\d{6}")) {
                    // matches() must cover the whole string, so only exactly six digits pass:
                    // "123456" passes, while "12345", "1234567" and "12a456" each get this toast.
                    Toast.makeText(context, "请输入6位数字的新支付密码", Toast.LENGTH_SHORT).show();
                } else if (!newPassword.equals(sure)) {
                    Toast.makeText(context, "新密码与确认密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only when the new and confirm fields hold the same six-digit string,
                    // e.g. "123456" in both.
                    changePayPassword(old, newPassword);
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "修改支付密码";
    }

    /**
     * Type "2": 修改, 服务器核对原支付密码. 提示服务器的 msg, 成功后关闭
     */
    private void changePayPassword(String oldPayPassword, String payPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("OldPayPassWord", oldPayPassword);
        map.put("PayPassWord", payPassword);
        map.put("Type", "2");
        OkHttpUtils.post().url(MyUrl.changepaymentpassword).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On transport failure only a toast is shown; the inputs stay as typed, so the
                // user can tap confirm again.
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("修改支付密码" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                // Only code 0 closes the screen; any other code leaves the inputs in place after
                // the server's message is shown.
                if (bean.getResultCode() == 0) {
                    finish();
                }
            }
        });
    }
}
