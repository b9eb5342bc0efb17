/*
 * Tests the password screens: changing the login password, setting the pay password after an SMS
 * check, changing it with the old one, and opening the pay settings screens. fill() and
 * verifyCode() type into EditTexts and tap the screen's confirm button. Each test then reads the
 * toast, the user row in server.store, and whether the screen is finishing. The pay password row
 * in PasswordActivity opens the set flow or the change screen depending on the
 * "IS_SET_PAY_PASSWORD" preference, so tests save it before tapping. User "2" starts with an empty
 * payPassword, and user "1" with one the change test accepts.
 */
package com.belvoro.xiuzheng.setting;

import static com.belvoro.xiuzheng.setting.SettingActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.login.SettingActivity;
import com.belvoro.xiuzheng.activity.mine.setting.ChangeLoginPasswordActivity;
import com.belvoro.xiuzheng.activity.mine.setting.ChangePayPasswordActivity;
import com.belvoro.xiuzheng.activity.mine.setting.FindPayPasswordActivity;
import com.belvoro.xiuzheng.activity.mine.setting.PasswordActivity;
import com.belvoro.xiuzheng.activity.mine.setting.PaySetActivity;
import com.belvoro.xiuzheng.activity.mine.setting.SetPayPasswordActivity;
import com.belvoro.xiuzheng.activity.mine.setting.SetPayPasswordVerifyActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import org.junit.Test;

public class PasswordActivityTest extends AppTestBase {

    @Test
    public void loginPasswordIsChangedFromAccountsAndSecurity() {
        loginAs("1", "1");
        click(open(SettingActivity.class).findViewById(R.id.setting_accounts));
        click(openNext(PasswordActivity.class).findViewById(R.id.llayout_passWord_login));
        ChangeLoginPasswordActivity change = openNext(ChangeLoginPasswordActivity.class);
        // Fields are old, new and confirm; success stores the new password on the user row and
        // closes the screen.
        fill(change, "abc123", "xyz789", "xyz789");
        assertEquals("密码修改成功", toast());
        assertEquals("xyz789", server.store.user("1").get("passWord").getAsString());
        assertTrue(change.isFinishing());
    }

    @Test
    public void loginPasswordChecks() {
        loginAs("1", "1");
        ChangeLoginPasswordActivity change = open(ChangeLoginPasswordActivity.class);
        // Each submit hits one check in turn: a mismatched confirm, a digits-only new password,
        // then a wrong old password; none changes the stored password, and the screen stays open.
        fill(change, "abc123", "xyz789", "xyz788");
        assertEquals("新密码与确认密码不一致", toast());
        fill(change, "abc123", "123456", "123456");
        assertEquals("请输入6-20位数字和字母组合的新密码", toast());
        fill(change, "abc124", "xyz789", "xyz789");
        assertEquals("原密码错误", toast());
        assertEquals("abc123", server.store.user("1").get("passWord").getAsString());
        assertFalse(change.isFinishing());
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCode() {
        loginAs("2", "0");
        // Saving false makes the pay password row open the SMS verify screen; the change test
        // saves true to get ChangePayPasswordActivity.
        SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", false);
        click(open(PasswordActivity.class).findViewById(R.id.llayout_passWord_pay));
        SetPayPasswordVerifyActivity verify = openNext(SetPayPasswordVerifyActivity.class);
        // A null code means typing the code the fake server issued for this phone.
        verifyCode(verify, "13800000002", null);
        SetPayPasswordActivity set = openNext(SetPayPasswordActivity.class);
        // The set screen is told by the "Tag" extra "Set".
        assertEquals("Set", set.getIntent().getStringExtra("Tag"));
        type(set, R.id.et_setPayPassword_new, "246810");
        type(set, R.id.et_setPayPassword_sure, "246811");
        click(set.findViewById(R.id.tv_setPayPassword_confirm));
        assertEquals("两次输入的密码不一致", toast());
        type(set, R.id.et_setPayPassword_sure, "246810");
        click(set.findViewById(R.id.tv_setPayPassword_confirm));
        assertEquals("支付密码设置成功", toast());
        assertEquals("246810", server.store.user("2").get("payPassword").getAsString());
        assertTrue(SharedPreferenceUtil.getBooleanData("IS_SET_PAY_PASSWORD"));
        assertTrue(set.isFinishing());
        // Success closes both the set screen and the verify screen under it.
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aWrongCodeOrAnotherPhoneSetsNothing() {
        loginAs("2", "0");
        SetPayPasswordVerifyActivity verify = open(SetPayPasswordVerifyActivity.class);
        // Tapping the next button before asking for a code only shows a prompt.
        click(verify.findViewById(R.id.tv_include_button_top));
        assertEquals("请获取验证码", toast());
        verifyCode(verify, "13800000002", "000000");
        assertEquals("验证码错误", toast());
        // Even the correct code for another user's phone is refused, because the phone must be the
        // one bound to this account.
        verifyCode(verify, "13800000001", null);
        assertEquals("请输入本账号绑定的手机号", toast());
        assertNull(nextStarted());
        // Every refusal above leaves user 2's payPassword empty.
        assertEquals("", server.store.user("2").get("payPassword").getAsString());
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() {
        loginAs("1", "1");
        SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", true);
        click(open(PasswordActivity.class).findViewById(R.id.llayout_passWord_pay));
        ChangePayPasswordActivity change = openNext(ChangePayPasswordActivity.class);
        // A wrong old pay password is tried first, then the right one, 123456, which succeeds.
        type(change, R.id.et_changePayPassword_old, "111111");
        type(change, R.id.et_changePayPassword_new, "135790");
        type(change, R.id.et_changePayPassword_sure, "135790");
        click(change.findViewById(R.id.tv_changePayPassword_confirm));
        assertEquals("原支付密码错误", toast());
        type(change, R.id.et_changePayPassword_old, "123456");
        click(change.findViewById(R.id.tv_changePayPassword_confirm));
        assertEquals("支付密码修改成功", toast());
        assertEquals("135790", server.store.user("1").get("payPassword").getAsString());
        assertTrue(change.isFinishing());
    }

    @Test
    public void paySetAndFindPayPasswordOpen() {
        loginAs("1", "1");
        PaySetActivity paySet = open(PaySetActivity.class);
        click(paySet.findViewById(R.id.llayout_paySet_change));
        openNext(ChangePayPasswordActivity.class);
        click(paySet.findViewById(R.id.llayout_paySet_find));
        FindPayPasswordActivity find = openNext(FindPayPasswordActivity.class);
        // FindPayPasswordActivity uses the same include button label and the same missing-code
        // check as the verify screen.
        assertEquals("下一步", text(find.findViewById(R.id.tv_include_button_top)));
        click(find.findViewById(R.id.tv_include_button_top));
        assertEquals("请获取验证码", toast());
    }

    /** Asks for a code for the phone, enters it (or the given wrong one) and taps 下一步. */
    private static void verifyCode(SetPayPasswordVerifyActivity verify, String phone, String code) {
        // The code is requested before smsCode(phone) reads it back, so the two steps must stay in
        // this order.
        type(verify, R.id.et_setPayPasswordVerify_tel, phone);
        click(verify.findViewById(R.id.tv_setPayPasswordVerify_code));
        type(verify, R.id.et_setPayPasswordVerify_code, code == null ? smsCode(phone) : code);
        click(verify.findViewById(R.id.tv_include_button_top));
    }

    private static void fill(ChangeLoginPasswordActivity change, String old, String newPassword, String sure) {
        type(change, R.id.et_changeLoginPassword_old, old);
        type(change, R.id.et_changeLoginPassword_new, newPassword);
        type(change, R.id.et_changeLoginPassword_sure, sure);
        click(change.findViewById(R.id.tv_changeLoginPassword_confirm));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
