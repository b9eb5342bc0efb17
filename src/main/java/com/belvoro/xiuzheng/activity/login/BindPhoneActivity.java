/*
 * Binds a phone number to the user: the user types a number and asks for an SMS code, then submits
 * the code. The code request sends CodeType 4. On success, a thread sends 60 one-second ticks to
 * mHandler, which shows the seconds left on the code button and makes it tappable again at zero.
 * The bind request sends the stored userId, the number, the code and the "openid" intent extra. On
 * success it saves the returned userId and type, posts MineCallBack(1) on EventBus, finishes
 * LoginActivity if its static reference is set, and closes this screen.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.Context;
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
import com.belvoro.xiuzheng.bean.BindPhoneBean;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Points at this activity; used for toasts and as the tag on both requests.
     */
    Context context;
    @BindView(R.id.et_setPayPasswordVerify_tel)
    EditText etSetPayPasswordVerifyTel;
    @BindView(R.id.tv_setPayPasswordVerify_code)
    TextView tvSetPayPasswordVerifyCode;
    @BindView(R.id.et_setPayPasswordVerify_code)
    EditText etSetPayPasswordVerifyCode;
    @BindView(R.id.tv_include_button_top)
    TextView tvIncludeButtonTop;
    /**
     * Set only when the code button is tapped, so the bind request sends the number from the last
     * code request, not the field's current text.
     */
    String phone = "";
    /**
     * Stays 0 until a valid number is submitted for a code; it becomes 1 before the server
     * answers, even if that request then fails.
     */
    private int clickCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);
        // Overrides whatever text the layout gives the bottom button.
        tvIncludeButtonTop.setText("登录");
    }

    @OnClick({R.id.tv_setPayPasswordVerify_code, R.id.tv_include_button_top})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setPayPasswordVerify_code:
                /**获取验证码*/
                phone = etSetPayPasswordVerifyTel.getText().toString();
                // Invalid numbers show a toast and leave clickCode and phone's request state
                // unchanged.
                if (UtilBox.isMobileNO(phone)) {
                    clickCode = 1;
                    gainvalidatecode(phone);
                } else {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.tv_include_button_top:
                String code = etSetPayPasswordVerifyCode.getText().toString();
                // Checks run in order: first a code must have been requested, then the code field
                // must be non-empty.
                if (clickCode == 0) {
                    Toast.makeText(context, "请获取验证码", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        betiedtoaphonenumber(phone, code);
                    }
                }
                break;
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
        return "绑定手机号";
    }

    /**
     * 获取验证码
     */
    private void gainvalidatecode(String PhoneNumber) {
        HashMap<String, String> map = new HashMap<>();
        // Server fields are case-sensitive names; this request uses "PhoneNumber" while the bind
        // request uses "phoneNumber".
        map.put("PhoneNumber", PhoneNumber);
        //4：绑定手机号
        map.put("CodeType", "4");
        OkHttpUtils.post()
                .url(MyUrl.gainvalidatecode)
                .params(map)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        UtilBox.showNetError(context);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("绑定手机号" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.getResultCode() == 0) {
                            // The countdown starts only after the server accepts the request; the
                            // view takes no tap until mHandler's last message.
                            tvSetPayPasswordVerifyCode.setClickable(false);
                            new smstime().start();
                        }
                    }
                });
    }

    /**
     * 绑定手机号
     */
    private void betiedtoaphonenumber(String phoneNumber, String verificationCode) {
        HashMap<String, String> map = new HashMap<>();
        // userId comes from shared preferences, and openId from the intent that started this
        // screen.
        map.put("userId", SharedPreferenceUtil.getStringData("userId"));
        map.put("phoneNumber", phoneNumber);
        map.put("verificationCode", verificationCode);
        map.put("openId", getIntent().getStringExtra("openid"));
        OkHttpUtils.post()
                .url(MyUrl.betiedtoaphonenumber)
                .params(map)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("绑定手机号" + response);
                        BindPhoneBean bean = new Gson().fromJson(response, BindPhoneBean.class);
                        // The server's message is shown for every result, success or not.
                        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode() == 0) {
                            // The returned userId replaces the stored one, so later requests use
                            // the bound account.
                            SharedPreferenceUtil.SaveData("userId", bean.getData().getUserId());
                            SharedPreferenceUtil.SaveData("userType", bean.getData().getType());

                            EventBus.getDefault().post(new MineCallBack(1));

                            // LoginActivity.activity is a static reference; the null check covers
                            // the case where no login screen is open.
                            if (LoginActivity.activity != null) {
                                LoginActivity.activity.finish();
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Runs 60 ticks: each sleeps one second and then sends 60 - i - 1, so the first message
     * carries 59 after one second and the last carries 0 after 60 seconds. An interrupt ends the
     * loop early.
     */
    class smstime extends Thread {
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
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity; this lets handleMessage change the view while the ticks come from smstime's
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A positive arg1 shows the remaining seconds; 0, sent only by the last tick, restores
            // the label and makes the button tappable again.
            if (msg.arg1 > 0) {
                String time = msg.arg1 + "";
                tvSetPayPasswordVerifyCode.setText("剩余" + time + "秒");
            } else {
                tvSetPayPasswordVerifyCode.setText("重新验证");
                tvSetPayPasswordVerifyCode.setClickable(true);
            }
        }
    };
}
