/*
 * Runs the login screen, with password login and third-party login. The password path checks both
 * fields and posts them to MyUrl.login. If resultCode is 0, it saves userId and userType through
 * SharedPreferenceUtil, posts MineCallBack(1) on the default EventBus and closes the screen. The
 * WEIXIN path asks mUMShareAPI for platform info, and authListener passes the returned uid to
 * thirdparty. If the server answers userId "0", thirdparty opens BindPhoneActivity. Otherwise it
 * saves the same preferences and closes, like the password path. onCreate configures mUMShareAPI,
 * and onActivityResult forwards results to UMShareAPI, which the share library needs to deliver
 * its callbacks.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.belvoro.xiuzheng.utils.UtilBox;
import com.squareup.okhttp.Request;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_phoneNumber)
    EditText loginPhoneNumber;
    @BindView(R.id.login_pass)
    EditText loginPass;
    @BindView(R.id.login_ok)
    TextView loginOk;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_forgetPassword)
    TextView loginForgetPassword;
    @BindView(R.id.login_WX)
    TextView loginWX;
    @BindView(R.id.login_Phone)
    TextView loginPhone;
    Context context;
    /**
     * Holds the live instance: set in onCreate, cleared in onDestroy, null when no login screen
     * exists; thirdparty reads it to finish that instance.
     */
    public static LoginActivity activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        ButterKnife.bind(this);

        // Requiring authorisation on getPlatformInfo means loginWX always goes through a platform
        // authorisation step before authListener receives user data.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mUMShareAPI = UMShareAPI.get(getApplicationContext());
        mUMShareAPI.setShareConfig(config);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference keeps a destroyed activity from staying reachable through
        // the class.
        activity = null;
    }

    /**
     * One handler serves all five buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.login_ok, R.id.login_register, R.id.login_forgetPassword,R.id.login_WX,R.id.login_Phone})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_ok:
                // The checks run in order, so an empty phone number stops before the password is
                // looked at. Whitespace-only text counts as filled, because TextUtils.isEmpty only
                // tests for null or zero length.
                if (TextUtils.isEmpty(loginPhoneNumber.getText().toString())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    if (TextUtils.isEmpty(loginPass.getText().toString())) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        login();
                    }
                }
                break;
            case R.id.login_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_forgetPassword:
                startActivity(new Intent(this, ForgetPassWordActivity.class));
                break;
            case  R.id.login_WX:
                // The prompt appears at once because loginWX returns immediately and the result
                // arrives later through authListener.
                Toast.makeText(context, "请稍后", Toast.LENGTH_SHORT).show();
                loginWX();
                break;
            case  R.id.login_Phone:
                startActivity(new Intent(this, PhoneLoginActivity.class));
                break;
        }

    }

    //手机号登陆
    private void login() {
        // The typed text is sent unchanged under the keys phoneNumber and passWord.
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", loginPhoneNumber.getText().toString());
        map.put("passWord", loginPass.getText().toString());
        OkHttpUtils.post().url(MyUrl.login).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On a network failure only an error message is shown, and the screen stays open
                // for another try.
                UtilBox.showNetError(LoginActivity.this);
            }

            @Override
            public void onResponse(String response) {
                // The server's msg is shown whether or not login succeeded; only resultCode 0
                // leads to saving and closing.
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if (bean.getResultCode() == 0) {
                    // The preferences are written before the event is posted, so MineCallBack
                    // subscribers that read userId and userType see the new values.
                    SharedPreferenceUtil.SaveData("userId",bean.getData().getUserId());
                    SharedPreferenceUtil.SaveData("userType", bean.getData().getType());
                    Log.e("ssssss", SharedPreferenceUtil.getStringData("userId"));
                    Log.e("ssssss2", SharedPreferenceUtil.getStringData("userType"));
                    EventBus.getDefault().post(new MineCallBack(1));
                    finish();
                }
            }
        });
    }


    //***********微信登陆 开始
    @Override
    public int setBaseView() {
        return R.layout.activity_login;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "登录";
    }

    /**
     * Declared here but assigned in onCreate, before any button can trigger loginWX.
     */
    private UMShareAPI mUMShareAPI;

    private void loginWX() {
        mUMShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    //获取openId
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("微信登录", "onComplete: "+"1" );
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e("微信登录", "onComplete: "+data.get("uid") );
            // If data holds no "uid" key, Map.get returns null and thirdparty sends a null openId.
            thirdparty(data.get("uid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(mContext, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * 第三方登录判断有没有这个账户
     * @param openId
     */
    private void thirdparty(final String openId){
        HashMap<String, String> map = new HashMap<>();
        // Type "2" is sent with every third-party lookup from this screen.
        map.put("type", "2");
        map.put("openId", openId);
        Log.e("微信登录", "thirdparty: "+openId );
        OkHttpUtils.post().url(MyUrl.thirdparty).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e("微信登录", "onResponse: "+response );
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                // Within a successful answer, userId "0" means no account exists for this openId.
                // The user then goes to BindPhoneActivity with the openid extra, and this screen
                // stays open behind it.
                if (bean.getResultCode() == 0) {
                    String UserId = bean.getData().getUserId();
                    if ("0".equals(UserId)) {
                        startActivity(new Intent(context, BindPhoneActivity.class).putExtra("openid", openId));
                    }else {
                        SharedPreferenceUtil.SaveData("userId",bean.getData().getUserId());
                        SharedPreferenceUtil.SaveData("userType", bean.getData().getType());

                        EventBus.getDefault().post(new MineCallBack(1));
                        // Finishes whatever instance the static field holds, then this instance as
                        // well.
                        if (activity != null){
                            activity.finish();
                        }
                        finish();
                    }
                }
            }
        });
    }


    //***********微信登陆 结束


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the share library, which completes the platform
        // authorisation started by getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
