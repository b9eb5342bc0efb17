/*
 * Tests password login and WeChat login against the seeded backend. The WeChat tests choose the
 * openid through the xiuzheng.wechat.uid system property: a known id signs in at once, a new one
 * leads to BindPhoneActivity, and without the property the app reports that WeChat is missing.
 * Assertions check the latest toast, the saved userId and userType, the server store, and which
 * screens finished or started.
 */
package com.belvoro.xiuzheng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.login.BindPhoneActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

public class LoginActivityTest extends AppTestBase {

    /**
     * Removes the openid after every test, so the next test, in particular
     * weChatUnavailableTellsTheUser, runs with no property set.
     */
    @After
    public void clearWeChat() {
        System.clearProperty("xiuzheng.wechat.uid");
    }

    /**
     * Fills both login fields; passing an empty string clears a field.
     */
    private static void type(LoginActivity login, String phone, String pass) {
        ((EditText) login.findViewById(R.id.login_phoneNumber)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pass)).setText(pass);
    }

    @Test
    public void passwordLoginFromTheMineTabSignsInAndReloadsIt() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        // Tapping the avatar while logged out starts LoginActivity, which openNext then opens.
        click(main.findViewById(R.id.mine_heard));
        LoginActivity login = openNext(LoginActivity.class);
        type(login, "13800000001", "abc123");
        click(login.findViewById(R.id.login_ok));

        assertEquals("登录成功", toast());
        assertEquals("1", SharedPreferenceUtil.getStringData("userId"));
        assertEquals("1", SharedPreferenceUtil.getStringData("userType"));
        assertTrue(login.isFinishing());
        // After the login screen finishes, the mine tab already shows the new user's nickname.
        assertEquals("张店主", ((TextView) main.findViewById(R.id.mine_nikeName)).getText().toString());
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnTheScreen() {
        LoginActivity login = open(LoginActivity.class);
        // Each attempt fixes the previous problem, so the toasts follow the order of the screen's
        // checks: phone, password, wrong password, unknown number.
        click(login.findViewById(R.id.login_ok));
        assertEquals("请输入手机号", toast());
        type(login, "13800000001", "");
        click(login.findViewById(R.id.login_ok));
        assertEquals("请输入密码", toast());
        type(login, "13800000001", "abc124");
        click(login.findViewById(R.id.login_ok));
        assertEquals("密码错误", toast());
        type(login, "13900000009", "abc123");
        click(login.findViewById(R.id.login_ok));
        assertEquals("该手机号未注册", toast());
        assertFalse(login.isFinishing());
        // An unset userId reads back as an empty string.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void weChatWithAKnownOpenIdLogsStraightIn() {
        // The seed data links this openid to user 1.
        System.setProperty("xiuzheng.wechat.uid", "wx-openid-0001");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.login_WX));
        assertEquals("登录成功", toast());
        assertEquals("1", SharedPreferenceUtil.getStringData("userId"));
        assertTrue(login.isFinishing());
        // No bind screen was started, because the openid was known.
        assertNull(nextStarted());
    }

    @Test
    public void weChatWithANewOpenIdBindsAPhoneAndLogsIn() {
        System.setProperty("xiuzheng.wechat.uid", "wx-openid-new");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.login_WX));
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        BindPhoneActivity bind = openNext(BindPhoneActivity.class);
        assertEquals("wx-openid-new", bind.getIntent().getStringExtra("openid"));

        // Binding is refused until a code has been requested.
        click(bind.findViewById(R.id.tv_include_button_top));
        assertEquals("请获取验证码", toast());
        ((EditText) bind.findViewById(R.id.et_setPayPasswordVerify_tel)).setText("13900000001");
        click(bind.findViewById(R.id.tv_setPayPasswordVerify_code));
        String sent = smsCode("13900000001");
        // a second tap while the countdown runs asks for no new code
        tap(bind.findViewById(R.id.tv_setPayPasswordVerify_code));
        // The same last code shows the disabled button sent nothing.
        assertEquals(sent, smsCode("13900000001"));
        EditText code = (EditText) bind.findViewById(R.id.et_setPayPasswordVerify_code);
        click(bind.findViewById(R.id.tv_include_button_top));
        assertEquals("请输入验证码", toast());
        // Chooses a wrong code that is distinct from the real one.
        code.setText("000000".equals(smsCode("13900000001")) ? "111111" : "000000");
        click(bind.findViewById(R.id.tv_include_button_top));
        assertEquals("验证码错误", toast());
        code.setText(smsCode("13900000001"));
        click(bind.findViewById(R.id.tv_include_button_top));

        assertEquals("绑定成功", toast());
        // A new user was created for the openid and the bound phone, and the app signed in as that
        // user with type 0.
        JsonObject user = server.store.find("users", "openId", "wx-openid-new");
        assertEquals("13900000001", user.get("phoneNumber").getAsString());
        assertEquals(user.get("userId").getAsString(), SharedPreferenceUtil.getStringData("userId"));
        assertEquals("0", SharedPreferenceUtil.getStringData("userType"));
        assertTrue(bind.isFinishing());
        // On success, both the bind screen and the LoginActivity beneath it close.
        assertTrue(login.isFinishing());
    }

    /**
     * The phone belongs to seeded user 2, so the openid is attached to that user instead of
     * creating a new one.
     */
    @Test
    public void weChatBindsToTheUserWhoHasThePhone() {
        System.setProperty("xiuzheng.wechat.uid", "wx-openid-new");
        click(open(LoginActivity.class).findViewById(R.id.login_WX));
        BindPhoneActivity bind = openNext(BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_setPayPasswordVerify_tel)).setText("13800000002");
        click(bind.findViewById(R.id.tv_setPayPasswordVerify_code));
        ((EditText) bind.findViewById(R.id.et_setPayPasswordVerify_code)).setText(smsCode("13800000002"));
        click(bind.findViewById(R.id.tv_include_button_top));
        assertEquals("2", SharedPreferenceUtil.getStringData("userId"));
        assertEquals("wx-openid-new", server.store.user("2").get("openId").getAsString());
    }

    @Test
    public void weChatUnavailableTellsTheUser() {
        // With no openid property, the WeChat button shows a failure toast and leaves the screen
        // open.
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.login_WX));
        assertEquals("失败：未安装微信", toast());
        assertFalse(login.isFinishing());
    }
}
