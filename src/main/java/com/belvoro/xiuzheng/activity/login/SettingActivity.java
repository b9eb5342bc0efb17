/*
 * Settings screen that opens the user-info, password, address and about screens, reports whether a
 * different app version exists, and logs the user out. onCreate calls versionupdating, which
 * stores the server reply in bean and labels the version row. Tapping the version row reuses that
 * stored reply rather than asking again, and offers a download through UploadApk when isUpdate is
 * true. Logout, after a confirmation dialog, blanks the stored user keys, posts MineCallBack(2)
 * and returns to MainActivity.
 */
package com.belvoro.xiuzheng.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.BaseActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressManageActivity;
import com.belvoro.xiuzheng.activity.mine.setting.PasswordActivity;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.bean.mine.VersionBean;
import com.belvoro.xiuzheng.popupwindow.Dialog;
import com.belvoro.xiuzheng.utils.BaseUtils;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.belvoro.xiuzheng.utils.UploadApk;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_user_info)
    TextView settingUserInfo;
    @BindView(R.id.setting_accounts)
    TextView settingAccounts;
    @BindView(R.id.setting_ads)
    TextView settingAds;
    @BindView(R.id.setting_about_us)
    TextView settingAboutUs;
    @BindView(R.id.setting_version_number)
    TextView settingVersionNumber;
    @BindView(R.id.setting_ok)
    TextView settingOk;
    private long exitTime = 0;
    Context context;
    /**
     * Null until the version reply arrives; written by the response callback and read by the
     * version-row click.
     */
    VersionBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ButterKnife.bind(this);
        versionupdating();
    }

    @OnClick({R.id.setting_user_info, R.id.setting_accounts, R.id.setting_ads, R.id.setting_about_us,
            R.id.setting_version_number, R.id.setting_ok})

    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.setting_user_info:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;

            case R.id.setting_accounts:
                startActivity(new Intent(context, PasswordActivity.class));
                break;

            case R.id.setting_ads:
                startActivity(new Intent(context, AddressManageActivity.class));
                break;
            case R.id.setting_about_us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;

            case R.id.setting_version_number:
                // A tap before the reply arrives, or after a network error, does nothing.
                if (bean != null) {
                    if (bean.getResultCode() == 0) {
                        if (isUpdate(bean.getData().getName())) {
                            // The download address is built by appending the reply's relative url
                            // to MyUrl.baseImg.
                            UploadApk uploadApk = new UploadApk(this, MyUrl.baseImg + bean.getData().getUrl());
                            uploadApk.showNoticeDialog();
                        }
                    }
                }
                break;
            case R.id.setting_ok:
                // Nothing is cleared unless the dialog's confirm listener runs; dismissing the
                // dialog keeps the user logged in.
                new Dialog(context, "确定", "是否确认退出登录", new Dialog.setOnDialogClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keys are overwritten with empty strings, not removed, matching the
                        // keys the login and register screens write.
                        SharedPreferenceUtil.SaveData("userId", "");
                        SharedPreferenceUtil.SaveData("userType", "");
                        SharedPreferenceUtil.SaveData("shopRz", "");
                        EventBus.getDefault().post(new MineCallBack(2));
                        startActivity(new Intent(context, MainActivity.class));
                        finish();
                    }
                });

                break;
        }
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "设置";
    }

    /**
     * 版本更新
     */
    private void versionupdating() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.post().url(MyUrl.versionupdating).params(map).tag(context).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response) {

                BaseUtils.Log("版本更新" + response);

                // Stored before resultCode is checked, so the click handler also sees failed
                // replies and must check resultCode itself.
                bean = new Gson().fromJson(response, VersionBean.class);
                if (bean.getResultCode() == 0) {
                    if (isUpdate(bean.getData().getName())) {
                        settingVersionNumber.setText("发现新版本");
                    } else {
                        settingVersionNumber.setText("当前已是最新版本");
                    }
                }
            }
        });


    }

    /**
     * Any difference between the installed version name and versionName counts as an update, not
     * only a higher one: local "1.2" against server "1.1" returns true. If the package lookup
     * throws, the local name stays empty, and a null versionName also returns true.
     */
    protected boolean isUpdate(String versionName) {
        boolean isupdate = false;
        String localVersionName = "";
        try {
            PackageInfo info = this.getPackageManager().getPackageInfo("com.belvoro.xiuzheng", 0);
            localVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        /*
         * 在此判断是否需要更新
         */
        if (!localVersionName.equals(versionName))
            isupdate = true;
        return isupdate;
    }
}
