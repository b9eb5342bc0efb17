/*
 * Static helpers used across screens: a single progress dialog held in a static field, a login
 * check that opens LoginActivity, regex and checksum validators for phone, password and ID card
 * input, date conversion with Locale.CHINA, and a TabLayout spacing tweak. showDialog closes the
 * previous dialog before creating a new one, so one field tracks whatever is shown.
 */
package com.belvoro.xiuzheng.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.login.LoginActivity;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用工具: 登录判断、提示、格式校验、日期转换
 */
public class UtilBox {

    private static ProgressDialog dialog;

    /** 网络请求失败的提示 */
    public static void showNetError(Context context) {
        Toast.makeText(context, R.string.onFailure_string, Toast.LENGTH_SHORT).show();
    }

    public static void Log(String msg) {
        BaseUtils.Log(msg);
    }

    public static void showDialog(Context context, String message) {
        dismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.show();
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog had already closed, so a second dismissDialog does nothing.
        dialog = null;
    }

    /** 已登录返回 true, 未登录时打开登录页面 */
    public static boolean isLogin(Context context) {
        // An empty or missing userId means logged out, and on false the login screen has already
        // been started.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId"))) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /** 11 位手机号 */
    public static boolean isMobileNO(String mobiles) {
        // matches() covers the whole string: a 1, a digit from 3 to 9, then nine more digits, so
        // 10 digits fail.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    /** 6~20 位数字和字母组合 */
    public static boolean isLetterDigit(String str) {
        // The two lookaheads require at least one digit and one letter, so abcdefg and 123456 fail
        // while new789 passes.
        return str != null && str.matches("(?=.*\\d)(?=.*[a-zA-Z])[0-9a-zA-Z]{6,20}");
    }

    /** 6~20 位数字或字母 */
    public static boolean isPsw(String str) {
        return str != null && str.matches("[0-9a-zA-Z]{6,20}");
    }

    /** 18 位身份证号: 出生日期和校验位 */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing returns null for impossible dates such as month 13 instead of rolling
        // them over.
        format.setLenient(false);
        Date birthday = format.parse(idCard.substring(6, 14), new ParsePosition(0));
        if (birthday == null || birthday.after(new Date())) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // The weighted sum of the first 17 digits, taken mod 11, indexes the check string and is
        // compared case-insensitively; for example a sum of 24 gives 2, so the last character must
        // be X.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /** "yyyy-MM-dd" 转为毫秒 */
    public static long getTime(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // 0 is also the epoch, so a failed parse looks the same as that date.
            return 0;
        }
    }

    public static String getDataStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** 设置 TabLayout 每个标签左右的间距, 让指示线变短 */
    public static void setTabLayoutIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip = (LinearLayout) tabs.getChildAt(0);
        // For example 10 dip at density 2 gives 20 px; the cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            // Width 0 with weight 1 splits the strip equally among the tabs, and the margins then
            // narrow each tab and with it the indicator.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
        }
    }
}
