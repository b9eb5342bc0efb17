/*
 * Logs a user in with a phone number and an SMS code. Tapping the code view checks the number,
 * stores it in phone, sets clickCode and posts a code request. If that request succeeds, a smstime
 * thread sends mHandler one message per second, and mHandler updates the view's text on the main
 * thread. Tapping the login button needs clickCode set and a non-empty code, then posts the stored
 * phone and the code to the thirdparty URL. A successful reply saves userId and userType, posts
 * MineCallBack(1) and closes this screen and any open LoginActivity.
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
import com.belvoro.xiuzheng.bean.RootBean2;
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
import java.util.Map;

public class PhoneLoginActivity extends BaseActivity {

    Context context;
    @BindView(R.id.et_phoneLogin_tel)
    EditText etPhoneLoginTel;
    @BindView(R.id.tv_phoneLogin_code)
    TextView tvPhoneLoginCode;
    @BindView(R.id.et_phoneLogin_code)
    EditText etPhoneLoginCode;
    @BindView(R.id.tv_include_button_top)
    TextView tvIncludeButtonTop;
    /**
     * Holds the number captured when a code was requested, so login sends that number even if the
     * field is edited afterwards.
     */
    String phone = "";
    /**
     * Stays 0 until a valid number has been submitted for a code. It is set to 1 before the
     * request is sent, so login is unlocked even if that request later fails.
     */
    private int clickCode = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous callbacks below can show toasts and tag requests with this
        // activity.
        this.context = this;
        // Must run before any bound view is used; until then tvIncludeButtonTop and the other
        // fields are null.
        ButterKnife.bind(this);

        tvIncludeButtonTop.setText("登录");


    }

    @OnClick({R.id.tv_phoneLogin_code, R.id.tv_include_button_top})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phoneLogin_code:
                phone = etPhoneLoginTel.getText().toString();
                if (UtilBox.isMobileNO(phone)) {
                    clickCode = 1;
                    gainvalidatecode(phone);
                } else
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_include_button_top:
                String code = etPhoneLoginCode.getText().toString();
                // Checks run in order and only the first failure is reported. For example, with no
                // code requested and an empty code field, only the "get code" toast appears.
                if (clickCode == 0) {
                    Toast.makeText(context, "请获取验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(code)) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else
                    thirdparty(phone, code);
                break;


        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_phone_login;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "手机快捷登录";
    }


    /**
     * 获取验证码
     */
    private void gainvalidatecode(final String PhoneNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("PhoneNumber", PhoneNumber);
        // Keys here are capitalised and the type is 6, while RegisterActivity sends lower-case
        // keys and type 1 to the same URL.
        map.put("CodeType", "6");
        OkHttpUtils.post().url(MyUrl.gainvalidatecode).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(context);
            }

            @Override
            public void onResponse(String response) {
                BaseUtils.Log("获取验证码" + response);
                // A body that is not valid JSON makes Gson throw here, inside the callback, before
                // any toast is shown.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    // no new code until the countdown's last message makes the view clickable again
                    tvPhoneLoginCode.setClickable(false);
                    // Each successful request starts a new countdown thread.
                    new smstime().start();
                }
            }
        });
    }

    private void thirdparty(String phoneNumber, String verificationCode) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("phoneNumber", phoneNumber);
        map.put("verificationCode", verificationCode);
        OkHttpUtils.post().url(MyUrl.thirdparty).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response) {


                BaseUtils.Log("手机号快捷登录" + response);
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    // Saved under the same keys that RegisterActivity writes and SettingActivity
                    // clears on logout.
                    SharedPreferenceUtil.SaveData("userId", bean.getData().getUserId());
                    SharedPreferenceUtil.SaveData("userType", bean.getData().getType());
                    EventBus.getDefault().post(new MineCallBack(1));
                    // LoginActivity keeps a static reference to itself; finishing it too means
                    // Back does not return to the login screen.
                    if (LoginActivity.activity != null)
                        LoginActivity.activity.finish();
                    finish();
                }
            }
        });
    }

    /**
     * Counts down on a background thread because sleep would block the UI. After the first second
     * it sends 59, then 58, and after the sixtieth second it sends 0, which ends the countdown in
     * mHandler. An interrupt stops the loop early.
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
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any positive value shows the seconds left; 0 restores the label and re-enables the
            // view.
            if (msg.arg1 > 0) {
                String time = msg.arg1 + "";
                tvPhoneLoginCode.setText("剩余" + time + "秒");
            } else {
                tvPhoneLoginCode.setText("重新验证");
                tvPhoneLoginCode.setClickable(true);
            }

        }
    };
}
