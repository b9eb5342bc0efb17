/*
 * Drives the registration screen against the test server and checks what it shows, what the server
 * stores and what gets saved locally. One test reaches registration from the main screen's mine
 * tab and the login screen. It then requests an SMS code, opens the agreement, picks an identity
 * and submits. Another test feeds the form one bad field at a time and reads each toast. The
 * helpers type, fill and chooseIdentity all act on the same RegisterActivity passed in, so a field
 * typed earlier stays set for every later click. A submit gets past the identity check only after
 * chooseIdentity has run.
 */
package com.belvoro.xiuzheng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.login.AgreementActivity;
import com.belvoro.xiuzheng.activity.login.CheckIdentityActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.activity.login.RegisterActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class RegisterActivityTest extends AppTestBase {

    /**
     * Sets the text straight on the EditText, with no key events; the id must name an EditText or
     * the cast throws.
     */
    private static void type(RegisterActivity register, int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /**
     * Writes all four fields every time, and an empty string clears a field, so each validation
     * case starts from exactly the values it lists.
     */
    private static void fill(RegisterActivity register, String phone, String code, String pass, String pass2) {
        type(register, R.id.register_phoneNumber, phone);
        type(register, R.id.register_code, code);
        type(register, R.id.register_pass, pass);
        type(register, R.id.register_pass2, pass2);
    }

    /** Picks the identity in row `row` on CheckIdentityActivity and hands the result back. */
    private static void chooseIdentity(RegisterActivity register, int row) {
        click(register.findViewById(R.id.register_check_identity));
        // The click is expected to start CheckIdentityActivity for a result; the recorded
        // request's intent both builds that screen and routes its answer back.
        ShadowActivity.IntentForResult request = shadowOf(register).getNextStartedActivityForResult();
        CheckIdentityActivity check = open(CheckIdentityActivity.class, request.intent);
        RecyclerView list = (RecyclerView) check.findViewById(R.id.view_RV);
        // The identity list holds exactly two rows, so row must be 0 or 1; row 1 is the one the
        // register screen labels "店主" and the server stores as identityId "2".
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(row).itemView);
        // The chosen row is marked by its item view's selected state, which is what the test
        // checks before confirming.
        assertTrue(list.findViewHolderForAdapterPosition(row).itemView.isSelected());
        click(check.findViewById(R.id.view_ok));
        assertTrue(check.isFinishing());
        // Passes the identity screen's result code and intent back by hand, with the original
        // request intent, so the register screen can match the answer to its request.
        shadowOf(register).receiveResult(request.intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
    }

    @Test
    public void registerWithCodeIdentityAndInvitationSignsInAndOpensMain() {
        // Reaches registration the way a user would: mine tab, avatar header, login screen, then
        // its register link.
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_heard));
        LoginActivity login = openNext(LoginActivity.class);
        click(login.findViewById(R.id.login_register));
        RegisterActivity register = openNext(RegisterActivity.class);

        type(register, R.id.register_phoneNumber, "13900000002");
        TextView getCode = (TextView) register.findViewById(R.id.register_get_code);
        // A successful code request shows a toast and turns the button into a disabled 60-second
        // countdown.
        click(getCode);
        assertEquals("验证码已发送", toast());
        assertEquals("剩余60秒", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        click(register.findViewById(R.id.register_agreement));
        AgreementActivity agreement = openNext(AgreementActivity.class);
        WebView web = (WebView) agreement.findViewById(R.id.agreement_webview);
        // The agreement page is loaded as data into the WebView, so its text is read from the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户服务协议"));

        chooseIdentity(register, 1);
        assertEquals("店主", ((TextView) register.findViewById(R.id.register_check_identity)).getText().toString());
        // smsCode supplies the code issued for this number, so the server's code check passes; the
        // phone is typed again because fill rewrites all four fields.
        fill(register, "13900000002", smsCode("13900000002"), "abc456", "abc456");
        // This invitation code belongs to user 1, which is why the stored user has invitedBy "1".
        type(register, R.id.register_recommend_code, "XZ100001");
        click(register.findViewById(R.id.register_ok));

        assertEquals("注册成功", toast());
        JsonObject user = server.store.find("users", "phoneNumber", "13900000002");
        // Sign-in after registering stores the server-assigned userId and a userType of "1" in
        // shared preferences.
        assertEquals(user.get("userId").getAsString(), SharedPreferenceUtil.getStringData("userId"));
        assertEquals("1", SharedPreferenceUtil.getStringData("userType"));
        assertEquals("1", user.get("invitedBy").getAsString());
        assertEquals("2", user.get("identityId").getAsString());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(register.isFinishing());
        // the mine tab below shows the new user
        assertEquals("139****0002", ((TextView) main.findViewById(R.id.mine_nikeName)).getText().toString());
    }

    @Test
    public void everyFieldIsCheckedBeforeRegistering() {
        RegisterActivity register = open(RegisterActivity.class);
        // Each row is phone, code, password, confirmation and the expected toast. Each row fixes
        // the previous row's failure, so the rows reach the checks in order. "1390000000" has ten
        // digits and fails the phone format. "abcdefg" is letters only and fails the
        // digits-and-letters rule.
        String[][] cases = {
                {"", "", "", "", "请输入手机号"},
                {"1390000000", "", "", "", "请输入正确的手机号"},
                {"13900000002", "", "", "", "请输入验证码"},
                {"13900000002", "123456", "", "", "请输入6~20位数字和字母组合"},
                {"13900000002", "123456", "abcdefg", "", "请输入6~20位数字和字母组合"},
                {"13900000002", "123456", "abc456", "", "请确认密码"},
                {"13900000002", "123456", "abc456", "abc457", "两次输入密码不一致"},
                {"13900000002", "123456", "abc456", "abc456", "请选择身份"},
        };
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3]);
            click(register.findViewById(R.id.register_ok));
            assertEquals(c[4], toast());
        }
        // With every field valid, the identity is the last client check; row 0 picks the first
        // identity.
        chooseIdentity(register, 0);
        // The agreement box starts checked, so this first click unchecks it and the submit stops
        // at "请阅读并同意协议".
        click(register.findViewById(R.id.register_check_agreement));
        click(register.findViewById(R.id.register_ok));
        assertEquals("请阅读并同意协议", toast());

        // the server's checks: a wrong code, an unknown invitation code, a registered phone
        click(register.findViewById(R.id.register_check_agreement));
        click(register.findViewById(R.id.register_ok));
        assertEquals("验证码错误", toast());
        type(register, R.id.register_recommend_code, "XZ999999");
        // The code is still wrong here, yet the server reports the unknown invitation code, so it
        // checks the invitation before the code.
        click(register.findViewById(R.id.register_ok));
        assertEquals("邀请码不存在", toast());
        type(register, R.id.register_phoneNumber, "13800000002");
        // An already registered phone is refused at the code request, before any submit.
        click(register.findViewById(R.id.register_get_code));
        assertEquals("该手机号已注册", toast());
        assertFalse(register.isFinishing());
        // An absent key reads back as an empty string, showing that no failed attempt signed
        // anyone in.
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
    }

    @Test
    public void identityScreenAsksForAChoice() {
        // Opened on its own with nothing chosen, the identity screen refuses to confirm and stays
        // open.
        CheckIdentityActivity check = open(CheckIdentityActivity.class);
        click(check.findViewById(R.id.view_ok));
        assertEquals("请选择身份", toast());
        assertFalse(check.isFinishing());
    }
}
