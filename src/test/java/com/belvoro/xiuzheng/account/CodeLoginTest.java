/*
 * Drives the quick-login and password-reset screens end to end against the seeded backend. Codes
 * are read back from the server's sms records with smsCode, and each step asserts on the latest
 * toast, the saved userId and userType, and whether the screens finished.
 */
package com.belvoro.xiuzheng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.login.ForgetPassWordActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.activity.login.PhoneLoginActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import org.junit.Test;

/** Signing in with an SMS code instead of the password: quick login and the password reset. */
public class CodeLoginTest extends AppTestBase {

    /**
     * Writes straight into an EditText on the given screen; the caller still has to click to
     * submit.
     */
    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void phoneQuickLoginWithTheSmsCode() {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.login_Phone));
        PhoneLoginActivity phone = openNext(PhoneLoginActivity.class);
        // Submitting before a code was requested is refused with the get-a-code prompt.
        click(phone.findViewById(R.id.tv_include_button_top));
        assertEquals("请获取验证码", toast());
        type(phone, R.id.et_phoneLogin_tel, "13800000002");
        click(phone.findViewById(R.id.tv_phoneLogin_code));
        assertEquals("验证码已发送", toast());
        String code = smsCode("13800000002");
        // a second tap while the countdown runs asks for no new code
        tap(phone.findViewById(R.id.tv_phoneLogin_code));
        // The same last code shows the tap recorded no new SMS; tap is used because it respects
        // the disabled button, which performClick would bypass.
        assertEquals(code, smsCode("13800000002"));
        click(phone.findViewById(R.id.tv_include_button_top));
        assertEquals("请输入验证码", toast());
        // Picks a code that surely differs from the real one, so the error path is certain.
        type(phone, R.id.et_phoneLogin_code, code.equals("000000") ? "111111" : "000000");
        click(phone.findViewById(R.id.tv_include_button_top));
        assertEquals("验证码错误", toast());

        type(phone, R.id.et_phoneLogin_code, code);
        click(phone.findViewById(R.id.tv_include_button_top));
        assertEquals("登录成功", toast());
        // The phone belongs to seeded user 2, a buyer with userType 0.
        assertEquals("2", SharedPreferenceUtil.getStringData("userId"));
        assertEquals("0", SharedPreferenceUtil.getStringData("userType"));
        // A successful login closes both the quick-login screen and the LoginActivity beneath it.
        assertTrue(phone.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void quickLoginRefusesAnUnregisteredOrWrongNumber() {
        PhoneLoginActivity phone = open(PhoneLoginActivity.class);
        // Ten digits fail the format check; the next number is well formed but unknown to the seed
        // data.
        type(phone, R.id.et_phoneLogin_tel, "1380000000");
        click(phone.findViewById(R.id.tv_phoneLogin_code));
        assertEquals("请输入正确的手机号", toast());
        type(phone, R.id.et_phoneLogin_tel, "13900000009");
        click(phone.findViewById(R.id.tv_phoneLogin_code));
        assertEquals("该手机号未注册", toast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeAndSignsIn() {
        // Entering from the mine tab while logged out keeps MainActivity alive, so it can show the
        // signed-in profile afterwards.
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_heard));
        LoginActivity login = openNext(LoginActivity.class);
        click(login.findViewById(R.id.login_forgetPassword));
        ForgetPassWordActivity forget = openNext(ForgetPassWordActivity.class);
        type(forget, R.id.forget_tel, "13800000003");
        click(forget.findViewById(R.id.forget_getcode));
        assertEquals("验证码已发送", toast());
        type(forget, R.id.forget_code, smsCode("13800000003"));
        type(forget, R.id.forget_pass, "new789");
        type(forget, R.id.forget_pass2, "new789");
        click(forget.findViewById(R.id.forget_ok));

        assertEquals("密码修改成功", toast());
        // A successful reset also signs the user in, here as user 3.
        assertEquals("3", SharedPreferenceUtil.getStringData("userId"));
        assertTrue(forget.isFinishing());
        // The new password reached the server store and replaced the seeded one.
        assertEquals("new789", server.store.user("3").get("passWord").getAsString());
        assertEquals("王申请", ((TextView) main.findViewById(R.id.mine_nikeName)).getText().toString());
    }

    @Test
    public void resetChecksTheFieldsAndTheCode() {
        ForgetPassWordActivity forget = open(ForgetPassWordActivity.class);
        // Each row gives phone, code, password, repeated password and the expected toast, in the
        // order the checks fire; abcdefg has no digit, and the last row never requested a code.
        String[][] cases = {
                {"", "", "", "", "请输入手机号"},
                {"13800000003", "", "", "", "请输入验证码"},
                {"13800000003", "123456", "", "", "密码不能为空"},
                {"13800000003", "123456", "ab1", "", "请输入6~20位数字和字母组合"},
                {"13800000003", "123456", "abcdefg", "", "请输入6~20位数字和字母组合"},
                {"13800000003", "123456", "new789", "new788", "两次输入密码不一致"},
                {"13800000003", "123456", "new789", "new789", "验证码错误"},
        };
        // All four fields are rewritten in every round on the same screen, so no row leaks into
        // the next.
        for (String[] c : cases) {
            type(forget, R.id.forget_tel, c[0]);
            type(forget, R.id.forget_code, c[1]);
            type(forget, R.id.forget_pass, c[2]);
            type(forget, R.id.forget_pass2, c[3]);
            click(forget.findViewById(R.id.forget_ok));
            assertEquals(c[4], toast());
        }
        type(forget, R.id.forget_tel, "13900000009");
        click(forget.findViewById(R.id.forget_getcode));
        assertEquals("该手机号未注册", toast());
        assertFalse(forget.isFinishing());
        // None of the refused attempts changed the seeded password.
        assertEquals("abc123", server.store.user("3").get("passWord").getAsString());
    }
}
