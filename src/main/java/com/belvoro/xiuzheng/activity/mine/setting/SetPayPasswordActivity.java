/*
 * Lets the user set a new payment password. The confirm button checks that both inputs hold the
 * same six digits, and only then does setPayPassword post the password with the stored user id to
 * the set-password endpoint. On result code 0 it records locally that a pay password exists, then
 * closes the verification screen held in SetPayPasswordVerifyActivity.activity and itself.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.os.Bundle;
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
 * 设置支付密码: 验证码通过后 (SetPayPasswordVerifyActivity, "Tag"="Set") 输入两次六位数字密码
 */
public class SetPayPasswordActivity extends BaseActivity {

    EditText etSetPayPasswordNew;
    EditText etSetPayPasswordSure;
    TextView tvSetPayPasswordConfirm;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Held for toasts and as the request tag.
        context = this;
        etSetPayPasswordNew = (EditText) findViewById(R.id.et_setPayPassword_new);
        etSetPayPasswordSure = (EditText) findViewById(R.id.et_setPayPassword_sure);
        tvSetPayPasswordConfirm = (TextView) findViewById(R.id.tv_setPayPassword_confirm);
        tvSetPayPasswordConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etSetPayPasswordNew.getText().toString();
                String sure = etSetPayPasswordSure.getText().toString();
                // Whole-string match: "654321" passes, while "65432" or "65432a" get the format
                // toast and the equality check is never reached.
                if (!password.matches("\\d{6}")) {
                    Toast.makeText(context, "请输入6位数字支付密码", Toast.LENGTH_SHORT).show();
                } else if (!password.equals(sure)) {
                    Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Reached only with two identical six-digit strings.
                    setPayPassword(password);
                }
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "设置支付密码";
    }

    /**
     * 设置: 验证码已由 /setthepaymentpassword 验证, 新密码也交给它 (修改见 ChangePayPasswordActivity)
     */
    private void setPayPassword(String payPassword) {
        // Only UserId and PayPassWord are sent, with no old password and no Type, unlike
        // ChangePayPasswordActivity's request.
        Map<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("PayPassWord", payPassword);
        OkHttpUtils.post().url(MyUrl.setthepaymentpassword).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On transport failure nothing is saved and both screens stay open.
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("设置支付密码" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    // Records under IS_SET_PAY_PASSWORD that a pay password now exists; this is
                    // written before either screen is closed.
                    SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", true);
                    // 验证码页面也关闭
                    if (SetPayPasswordVerifyActivity.activity != null) {
                        // The static field is null-checked because it may hold no verification
                        // screen; finishing that screen first means leaving this one does not
                        // return to it.
                        SetPayPasswordVerifyActivity.activity.finish();
                    }
                    finish();
                }
            }
        });
    }
}
