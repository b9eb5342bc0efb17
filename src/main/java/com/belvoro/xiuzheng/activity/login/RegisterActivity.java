/*
 * Registers a new account from a phone number, SMS code, password, confirmation password, an
 * identity chosen on another screen, an optional invitation code and agreement acceptance. The
 * code button checks the number and calls getCode, which starts a TimeCount on the code view when
 * the server accepts. The identity comes back through onActivityResult into identity, identityId
 * and the identity view, and the submit checks read that view. Submit runs a chain of checks that
 * stops at the first failure, then calls register. On success, register saves userId and userType,
 * posts MineCallBack(1), opens MainActivity and finishes. Both requests show a progress dialog
 * that each callback dismisses.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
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

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.register_phoneNumber)
    EditText registerPhoneNumber;
    @BindView(R.id.register_get_code)
    TextView registerGetCode;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_pass)
    EditText registerPass;
    @BindView(R.id.register_pass2)
    EditText registerPass2;
    @BindView(R.id.register_check_identity)
    TextView registerCheckIdentity;
    @BindView(R.id.register_check_agreement)
    ImageView registerCheckAgreement;
    @BindView(R.id.register_agreement)
    TextView registerAgreement;
    @BindView(R.id.register_ok)
    TextView registerOk;
    @BindView(R.id.register_recommend_code)
    EditText registerRecommendCode;
    /**
     * Both stay empty until the identity picker returns. identityId is what register sends;
     * identity is only displayed.
     */
    String identity = "";
    String identityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The image's selected state serves as the agreement flag. It starts accepted, is toggled
        // by tapping the image, and is required before submitting.
        registerCheckAgreement.setSelected(true);
    }

    @OnClick({R.id.register_get_code, R.id.register_check_identity, R.id.register_check_agreement,
            R.id.register_agreement, R.id.register_ok})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.register_get_code:
                if (TextUtils.isEmpty(registerPhoneNumber.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(registerPhoneNumber.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    getCode();
                }
                break;
            case R.id.register_check_identity:
                Intent intent = new Intent(this, CheckIdentityActivity.class);
                // Request code 0; onActivityResult does not check it, so any result carrying data
                // from this launch updates the identity.
                startActivityForResult(intent, 0);
                break;
            case R.id.register_check_agreement:

                registerCheckAgreement.setSelected(!registerCheckAgreement.isSelected());
                break;
            case R.id.register_agreement:
                startActivity(new Intent(RegisterActivity.this, AgreementActivity.class));
                break;
            // Each branch shows one toast and stops. For example, phone "123" fails isMobileNO, so
            // the code, password and identity are not examined.
            case R.id.register_ok:
                if (TextUtils.isEmpty(registerPhoneNumber.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!UtilBox.isMobileNO(registerPhoneNumber.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(registerCode.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(registerPass.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入6~20位数字和字母组合", Toast.LENGTH_SHORT).show();
                    if (!UtilBox.isPsw(registerPass.getText().toString())) {
                        Toast.makeText(RegisterActivity.this, "请输入6~20位数字和字母组合", Toast.LENGTH_SHORT).show();
                    }
                } else if (!UtilBox.isLetterDigit(registerPass.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请输入6~20位数字和字母组合", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(registerPass2.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
                } else if (registerPass2.getText().length() < 6) {
                    Toast.makeText(RegisterActivity.this, "请确认密码", Toast.LENGTH_SHORT).show();
                } else if (!registerPass.getText().toString().equals(registerPass2.getText().toString())) {
                    Toast.makeText(RegisterActivity.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                } else if (registerCheckIdentity.getText().toString().length() == 0) {
                    Toast.makeText(RegisterActivity.this, "请选择身份", Toast.LENGTH_SHORT).show();
                } else if (!registerCheckAgreement.isSelected()) {
                    Toast.makeText(RegisterActivity.this, "请阅读并同意协议", Toast.LENGTH_SHORT).show();
                } else {
                    register();
                }
                break;
        }
    }


    private void register() {
        // Every path out of the request dismisses this dialog: onError after showing the network
        // error, onResponse before parsing.
        UtilBox.showDialog(this, "注册中,请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", registerPhoneNumber.getText().toString());
        map.put("validateCode", registerCode.getText().toString());
        map.put("passWord", registerPass.getText().toString());
        map.put("type", "1");
        // The invitation code is optional and is sent even when empty.
        map.put("invitationCode", registerRecommendCode.getText().toString());
        map.put("identityId", identityId);
        OkHttpUtils.post().url(MyUrl.register).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.showNetError(RegisterActivity.this);
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                UtilBox.dismissDialog();
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                // Only resultCode 0 counts as registered; any other code just shows the server's
                // message.
                if (bean.getResultCode() == 0) {
                    SharedPreferenceUtil.SaveData("userId", bean.getData().getUserId());
                    SharedPreferenceUtil.SaveData("userType", bean.getData().getType());
                    EventBus.getDefault().post(new MineCallBack(1));
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                    finish();
                }
                // The server's message is shown whether or not registration succeeded.
                Toast.makeText(RegisterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void getCode() {
        UtilBox.showDialog(this, "获取验证码,请稍候");
        Map<String, String> map = new HashMap<>();
        map.put("phoneNumber", registerPhoneNumber.getText().toString());
        // Type 1 for registration, against 6 in PhoneLoginActivity; the keys are lower-case here.
        map.put("codeType", "1");
        OkHttpUtils.post().url(MyUrl.gainvalidatecode).params(map).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                UtilBox.dismissDialog();
                UtilBox.showNetError(RegisterActivity.this);

            }

            @Override
            public void onResponse(String response) {
                Log.e("验证码", "onResponse: " + response);
                UtilBox.dismissDialog();
                RootBean2 bean = new Gson().fromJson(response, RootBean2.class);
                if (bean.getResultCode() == 0) {
                    // Receives 60000 and 1000 together with the code view. It is created only
                    // after the server accepts the request, so a rejected number starts no
                    // countdown.
                    TimeCount time = new TimeCount(60000, 1000, registerGetCode);
                    time.start();
                }
                Toast.makeText(RegisterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as when the picker is left without setting a result, keeps the previous
        // identity.
        if (data != null) {
            // Accepts results only with code 0, the platform's RESULT_CANCELED value, so the
            // picker must return its choice with that code.
            if (resultCode == 0) {
                identity = data.getStringExtra("identity");
                identityId = data.getStringExtra("identityId");
                registerCheckIdentity.setText(identity);
            }
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_register;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "注册";
    }
}
