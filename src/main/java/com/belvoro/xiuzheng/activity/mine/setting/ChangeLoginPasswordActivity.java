/*
 * Lets the user change the login password. The confirm button checks the three fields in order
 * and, if all pass, posts the user id with the old and new password to the updatepassword
 * endpoint. The server's msg is shown as a toast for every parsed response, and the screen closes
 * only when resultCode is 0.
 */
package com.belvoro.xiuzheng.activity.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class ChangeLoginPasswordActivity extends BaseActivity {

    @BindView(R.id.et_changeLoginPassword_old)
    EditText etChangeLoginPasswordOld;
    @BindView(R.id.et_changeLoginPassword_new)
    EditText etChangeLoginPasswordNew;
    @BindView(R.id.et_changeLoginPassword_sure)
    EditText etChangeLoginPasswordSure;
    @BindView(R.id.tv_changeLoginPassword_confirm)
    TextView tvChangeLoginPasswordConfirm;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_change_login_password;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "修改登录密码";
    }

    /**
     *
     * @param originalPassword  　原密码
     * @param newPassword  		　新密码
     */
    private void updatepassword(String originalPassword,String newPassword) {

        // UserId comes from shared preferences. A network failure only shows a toast, leaving the
        // fields filled so the user can tap confirm again.
        HashMap<String, String> map = new HashMap<>();
        map.put("UserId", SharedPreferenceUtil.getStringData("userId"));
        map.put("originalPassword", originalPassword);
        map.put("newPassword", newPassword);

        OkHttpUtils
                .post()
                .url(MyUrl.updatepassword)
                .params(map)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context,"网络连接失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseUtils.Log("修改登录密码" + response);
                        BaseBean bean=new Gson().fromJson(response,BaseBean.class);
                        // The toast shows before the resultCode check, so a non-zero result still
                        // displays the server's message while the screen stays open.
                        Toast.makeText(context,bean.getMsg(),Toast.LENGTH_SHORT).show();
                        if (bean.getResultCode()==0){
                            finish();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_changeLoginPassword_confirm)
    public void onViewClicked() {
        String old=etChangeLoginPasswordOld.getText().toString();
        String newPassword=etChangeLoginPasswordNew.getText().toString();
        String sure=etChangeLoginPasswordSure.getText().toString();
        // The checks run in order, and only the first failing one shows a toast. For example, old
        // "abc", new "abc123" and confirm "abc124" stop at the mismatch check, and nothing is
        // sent.
        if (TextUtils.isEmpty(old)){
            Toast.makeText(context,"请输入原密码",Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(newPassword)){
            Toast.makeText(context,"请输入6-20位数字和字母组合的新密码",Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(sure)){
            Toast.makeText(context,"请输入确认密码",Toast.LENGTH_SHORT).show();
        }else if (!newPassword.equals(sure)){
            Toast.makeText(context,"新密码与确认密码不一致",Toast.LENGTH_SHORT).show();
        }else if (!UtilBox.isLetterDigit(newPassword)){
            Toast.makeText(context,"请输入6-20位数字和字母组合的新密码",Toast.LENGTH_SHORT).show();
        }else {
            // Only the old and new strings are sent. The confirm field is used only for the match
            // check above.
            updatepassword(old,newPassword);
        }
    }
}
