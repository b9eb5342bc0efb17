/*
 * Resets a forgotten password by phone in two steps. The get-code button checks the number and
 * posts it with codeType 2 to gainvalidatecode; a success starts a 60-second countdown given the
 * code button. The OK button runs a chain of field checks and, if all pass, posts phone, code and
 * new password with type 2 to the register URL; on success the returned user id and type are
 * stored, MineCallBack(1) goes out on EventBus and the screen closes. Each request shows a
 * progress dialog that both callbacks dismiss, and the server's msg is toasted whatever the result
 * code.
 */
package com.belvoro.xiuzheng.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.bean.RootBean2;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.TimeCount;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 忘记密码
 */
public class ForgetPassWordActivity extends BaseActivity {

    /**
     * Phone number, read by both requests.
     */
    @BindView(R.id.forget_tel)
    EditText forgetTel;
    @BindView(R.id.forget_code)
    EditText forgetCode;
    /**
     * Get-code button, also passed to TimeCount once the server accepts a code request.
     */
    @BindView(R.id.forget_getcode)
    TextView forgetGetcode;
    @BindView(R.id.forget_pass)
    EditText forgetPass;
    @BindView(R.id.forget_pass2)
    EditText forgetPass2;
    @BindView(R.id.forget_ok)
    TextView forgetOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_forgetpass;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "忘记密码";
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.forget_getcode, R.id.forget_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.forget_getcode:
                // The empty check comes first so a blank number gets its own message instead of
                // the format message.
                if (TextUtils.isEmpty(forgetTel.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(forgetTel.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    getCode();//获取验证码
                }
                break;
            case R.id.forget_ok:
                // Checks run in order and stop at the first failure with one toast; e.g. with a
                // valid phone and a code entered, password "ab12c" (5 characters) stops at the
                // length check before the letter-digit check is reached.
                if (TextUtils.isEmpty(forgetTel.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(forgetTel.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(forgetCode.getText().toString())) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(forgetPass.getText().toString())) {
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(forgetPass.getText().toString()) && forgetPass.getText().length() < 6) {
                    Toast.makeText(this, "请输入6~20位数字和字母组合", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isLetterDigit(forgetPass.getText().toString())) {
                    Toast.makeText(this, "请输入6~20位数字和字母组合", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(forgetPass2.getText().toString()) || forgetPass2.getText().length() < 6) {
                    Toast.makeText(this, "请输入6~20位数字和字母组合", Toast.LENGTH_SHORT).show();
                } else if (!forgetPass.getText().toString().equals(forgetPass2.getText().toString())) {
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    commite(); //在这里提交(提交：Post方式)
                }
                break;
        }
    }

    /**
     * 提交数据
     */
    private void commite() {
        // The dialog stays up until one of the two callbacks dismisses it.
        UtilBox.showDialog(this, "提交中,请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", forgetTel.getText().toString());
        map.put("validateCode", forgetCode.getText().toString());
        map.put("passWord", forgetPass.getText().toString());
        map.put("type","2");
        // Posted to the register URL with type 2 and tagged with this activity.
        OkHttpUtils.post()
                .url(MyUrl.register)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(ForgetPassWordActivity.this);
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        if (bean.getResultCode() == 0) {
                            // On success the returned userId and userType are saved, the mine tab
                            // reloads and the screen closes.
                            SharedPreferenceUtil.SaveData("userId",bean.getData().getUserId());
                            SharedPreferenceUtil.SaveData("userType",bean.getData().getType());
                            EventBus.getDefault().post(new MineCallBack(1));
                            finish();
                        }
                        // Shown for success and failure codes alike, so the user always sees the
                        // server's message.
                        Toast.makeText(ForgetPassWordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getCode() {
        UtilBox.showDialog(this, "获取验证码,请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", forgetTel.getText().toString());
        // The value 2 here matches the type sent with the reset in commite.
        map.put("codeType", "2");
        OkHttpUtils.post()
                .url(MyUrl.gainvalidatecode)
                .params(map)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.dismissDialog();
                        UtilBox.showNetError(ForgetPassWordActivity.this);
                    }

                    @Override
                    public void onResponse(String response) {
                        UtilBox.dismissDialog();
                        RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                        if (bean.getResultCode() == 0) {
                            // 1000L * 60 = 60000 ms in total, ticking every 1000 ms, i.e. 60
                            // ticks, started only after the server returns code 0.
                            TimeCount timeCount = new TimeCount(1000L * 60, 1000L, forgetGetcode);
                            timeCount.start();
                        }
                        Toast.makeText(ForgetPassWordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
