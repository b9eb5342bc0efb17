/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
 * Signing in through WeChat is the platform's side and is not rebuilt: getPlatformInfo answers
 * on the main thread with the account this machine names in the system property
 * xiuzheng.wechat.uid ({"uid": value}), and with onError when it names none (as on a phone
 * without WeChat).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code of getPlatformInfo, as the listener gets it. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String uid = System.getProperty("xiuzheng.wechat.uid");
                if (uid == null || uid.isEmpty()) {
                    listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("未安装微信"));
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("uid", uid);
                    listener.onComplete(platform, ACTION_GET_PROFILE, data);
                }
            }
        });
    }

    /** No platform screen is opened, so none returns a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
