/*
 * Screen for recovering the payment password by SMS code, for the phone number shown in a text
 * view. Tapping the code button posts a code request; a result code of 0 starts a 60-second
 * smstime thread whose messages mHandler turns into a countdown on the button, re-enabling it at
 * zero. Tapping Next first checks that a code was requested and typed, then hands the code to
 * setpaymentcode. The static activity field points at the live instance between onCreate and
 * onDestroy.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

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
 * 注释：找回支付密码
 */
public class FindPayPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_include_button_top)
    TextView tvIncludeButtonTop;
    @BindView(R.id.tv_findPayPassword_code)
    TextView tvFindPayPasswordCode;
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive.
     */
    public static FindPayPasswordActivity activity;
    @BindView(R.id.tv_findPayPassword_tel)
    TextView tvFindPayPasswordTel;
    @BindView(R.id.et_findPayPassword_code)
    EditText etFindPayPasswordCode;
    Context context;
    /**
     * 0 until the code button has been tapped, 1 after; Next refuses to proceed while it is 0.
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
    @OnClick({R.id.tv_findPayPassword_code, R.id.tv_include_button_top})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_findPayPassword_code:
                // Set before the phone check, so it becomes 1 even when the phone text is empty
                // and no request is sent.
                clickCode = 1;
                String phone = tvFindPayPasswordTel.getText().toString();
                if (!TextUtils.isEmpty(phone)) {
                    gainvalidatecode(tvFindPayPasswordTel.getText().toString());
                }
                break;
            case R.id.tv_include_button_top:
                String code = etFindPayPasswordCode.getText().toString();
                // The order of checks decides the message: with no code requested the prompt to
                // get a code wins, even if a code was typed.
                if (clickCode == 0) {
                    Toast.makeText(context, "请获取验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    setpaymentcode(code);
                }
                break;
            default:
        }
    }
    @Override
    public int setBaseView() {
        return R.layout.activity_find_pay_password;
    }
    @Override
    public boolean showTitle() {
        return true;
    }
    @Override
    public String setTitleText() {
        return "支付设置";
    }
    /**
     * CodeType "5" is sent with the phone number to MyUrl.gainvalidatecode; the tag ties the
     * request to this activity's context.
     */
    private void gainvalidatecode(String PhoneNumber) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("PhoneNumber", PhoneNumber);
        map.put("CodeType", "5");
        OkHttpUtils.post().url(MyUrl.gainvalidatecode).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Any network or HTTP failure only shows the shared network error message; the
                // button stays clickable and no countdown starts.
                UtilBox.showNetError(context);
            }
            @Override
            public void onResponse(String response) {
                BaseUtils.Log("找回支付密码" + response);
                // The server message is shown on success and on failure. The countdown starts only
                // when the result code is 0, and the button takes no tap until it ends.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    tvFindPayPasswordCode.setClickable(false);
                    new smstime().start();
                }

            }
        });
    }

    private void setpaymentcode(String ValidateCode) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserId",SharedPreferenceUtil.getStringData("userId"));
        map.put("PayPassWord","");
        map.put("Type","3");
        map.put("ValidateCode",ValidateCode);
    }


    /**
     * Created on the main thread along with the activity, so its messages are handled there and
     * may touch views. arg1 carries seconds left: any positive value shows "剩余N秒", and 0 restores
     * the retry text and clickability.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 > 0) {
                String time = msg.arg1 + "";
                tvFindPayPasswordCode.setText("剩余" + time + "秒");
            } else {
                tvFindPayPasswordCode.setText("重新验证");
                tvFindPayPasswordCode.setClickable(true);
            }
        }
    };

    /**
     * Sends one message per second for 60 seconds. For i = 0 arg1 is 59, one second after start;
     * for i = 59 it is 0, after 60 seconds, which ends the countdown.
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


}
