/*
 * Verifies the user's phone by SMS before a first payment password is set. The phone number is
 * checked with UtilBox.isMobileNO and saved in phone; a code request answered with result code 0
 * starts the smstime thread, which drives a 60-second countdown on the code button through
 * mHandler. Tapping Next sends the saved phone, the typed code and the stored userId to
 * MyUrl.setthepaymentpassword, and on result code 0 opens SetPayPasswordActivity with Tag "Set".
 * The static activity field refers to the live instance between onCreate and onDestroy.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.belvoro.xiuzheng.bean.BaseBean;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 注释：设置支付密码验证
 */
public class SetPayPasswordVerifyActivity extends BaseActivity {

    @BindView(R.id.tv_include_button_top)
    TextView tvIncludeButtonTop;
    @BindView(R.id.tv_setPayPasswordVerify_code)
    TextView tvSetPayPasswordVerifyCode;
    /**
     * Non-null only between onCreate and onDestroy of the current instance.
     */
    public static SetPayPasswordVerifyActivity activity;
    @BindView(R.id.et_setPayPasswordVerify_tel)
    EditText etSetPayPasswordVerifyTel;
    @BindView(R.id.et_setPayPasswordVerify_code)
    EditText etSetPayPasswordVerifyCode;
    Context context;
    /**
     * Saved when a code is requested, so Next sends the number the code was sent to even if the
     * input was edited afterwards.
     */
    String phone = "";
    /**
     * Becomes 1 only after the number passes isMobileNO and the request is sent; an invalid number
     * leaves it at 0.
     */
    private int clickCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        ButterKnife.bind(this);
        tvIncludeButtonTop.setText("下一步");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @OnClick({R.id.tv_setPayPasswordVerify_code, R.id.tv_include_button_top})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setPayPasswordVerify_code:
                phone = etSetPayPasswordVerifyTel.getText().toString();
                if (UtilBox.isMobileNO(phone)) {
                    clickCode = 1;
                    gainvalidatecode(phone);
                } else {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_include_button_top:
                String code = etSetPayPasswordVerifyCode.getText().toString();
                // With no code requested, "请获取验证码" is shown even if a code was typed, because this
                // check runs first.
                if (clickCode == 0) {
                    Toast.makeText(context, "请获取验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    setthepaymentpassword(phone, code);
                }
                break;
            default:
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_set_pay_password_verify;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "支付设置";
    }

    //获取验证码
    private void gainvalidatecode(String PhoneNumber) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PhoneNumber", PhoneNumber);
        // CodeType "5" is sent with the phone number to MyUrl.gainvalidatecode.
        map.put("CodeType", "5");
        OkHttpUtils.post().url(MyUrl.gainvalidatecode).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(context);
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("设置支付密码" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // Result code 0 starts the countdown with no toast; 1 shows the server message;
                // any other code does nothing visible.
                if (bean.getResultCode() == 0) {
                    new smstime().start();
                } else if (bean.getResultCode() == 1) {
                    Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //设置验证验证码
    private void setthepaymentpassword(String phoneNumber, String verificationCode) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("phoneNumber", phoneNumber);
        map.put("verificationCode", verificationCode);
        OkHttpUtils.post().url(MyUrl.setthepaymentpassword).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures show a fixed toast here, rather than the UtilBox.showNetError used for
                // the code request.
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("验证验证码" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                // Only result code 0 moves on; the extra Tag "Set" is passed to
                // SetPayPasswordActivity and this screen stays on the back stack.
                if (bean.getResultCode() == 0) {
                    startActivity(new Intent(context, SetPayPasswordActivity.class)
                            .putExtra("Tag", "Set"));
                } else {
                    Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One message per second for 60 seconds, with arg1 counting down: 59 after the first second, 0
     * after the sixtieth.
     */
    class smstime extends Thread {
        @Override
        public void run() {
            super.run();
            for (int i = 0; i < 60; i++) {
                try {
                    sleep(1000);
                    Message message = new Message();
                    message.arg1 = 60 - i - 1;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }
    }

    /**
     * Built on the main thread with the activity, so it updates views there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 > 0) {
                String time = msg.arg1 + "";
                // The button is disabled on each tick, so it stays clickable for the first second
                // after the request succeeds, until the first message arrives.
                tvSetPayPasswordVerifyCode.setClickable(false);
                tvSetPayPasswordVerifyCode.setText("剩余" + time + "秒");
            } else {
                // arg1 of 0 arrives only on the last tick, 60 seconds after start, and restores
                // the retry text and clickability.
                tvSetPayPasswordVerifyCode.setText("重新验证");
                tvSetPayPasswordVerifyCode.setClickable(true);
            }
        }
    };
}
