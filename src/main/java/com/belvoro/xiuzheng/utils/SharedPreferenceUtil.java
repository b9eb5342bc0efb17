/*
 * Reads and writes string and boolean values in one private preferences file, fetched from the
 * application context on every call.
 */
package com.belvoro.xiuzheng.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvoro.xiuzheng.MyApplication;

/**
 * 本地保存的用户数据 (userId, userType, IS_SET_PAY_PASSWORD ...)
 */
public class SharedPreferenceUtil {

    private static SharedPreferences preferences() {
        return MyApplication.getApp().getSharedPreferences("xiuzheng", Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        // apply() writes to disk in the background, yet a read right after in the same process
        // already sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static void SaveData(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /** 未保存时返回 "" */
    public static String getStringData(String key) {
        return preferences().getString(key, "");
    }

    /**
     * Returns false when the key was never saved, so unset and a saved false look the same.
     */
    public static boolean getBooleanData(String key) {
        return preferences().getBoolean(key, false);
    }
}
