/*
 * Drives the merchant screens against the test server: the application form reached from the mine
 * tab, its field checks and the server's refusal, the routing of the mine tab's merchant row by
 * each user's stored state, the state screens, and the entry-fee screen with unpaid and paid
 * answers. The helpers at the bottom fill the form, turn the region picker's wheels, poll for a
 * pay answer and read the submit button's colour; ShareTest also calls mineTab, type and text.
 */
package com.belvoro.xiuzheng.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.MerchantActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.MerchantPayActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.MerchantPayOkActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.SubmitActivity;
import com.belvoro.xiuzheng.activity.mine.merchant.SubmitOkActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MerchantTest extends AppTestBase {

    /**
     * Submit button backgrounds as read by colour(): BLUE once every field is filled, GRAY
     * otherwise.
     */
    private static final int BLUE = 0xff1e88e5;
    private static final int GRAY = 0xffbbbbbb;

    // M1: the form from the mine tab; the button turns blue when all four are filled
    @Test
    public void applicationFromTheMineTabAwaitsReview() {
        MainActivity main = mineTab("1", "1");
        click(main.findViewById(R.id.mine_merchant));
        MerchantActivity form = openNext(MerchantActivity.class);
        Button ok = form.findViewById(R.id.mine_merchant_ok);
        // The colour follows the fields as they change, not only on submit: gray at first, blue
        // after the fourth field, gray again when the linkman is cleared, blue once it is typed
        // back.
        assertEquals(GRAY, colour(ok));
        type(form, R.id.mine_merchant_phone, "13912345678");
        type(form, R.id.mine_merchant_pnum, "110105199003071239");
        type(form, R.id.mine_merchant_persion, "李四");
        // Wheel values 1, 1, 2 give the province, city and district that the region line shows
        // next.
        pickRegion(form, 1, 1, 2);
        assertEquals("浙江省宁波市鄞州区", text(form, R.id.mine_tv_addressAdd_province_city_town));
        assertEquals(BLUE, colour(ok));
        type(form, R.id.mine_merchant_persion, "");
        assertEquals(GRAY, colour(ok));
        type(form, R.id.mine_merchant_persion, "李四");
        assertEquals(BLUE, colour(ok));

        // A valid submit finishes the form, opens SubmitActivity, sets user 1's isEnter to "1" and
        // stores an application row with the chosen region and linkman.
        click(ok);
        assertTrue(form.isFinishing());
        openNext(SubmitActivity.class);
        assertEquals("1", server.store.user("1").get("isEnter").getAsString());
        List<JsonObject> applications = server.store.where("merchantApplications", "userId", "1");
        assertEquals("浙江省宁波市鄞州区", applications.get(0).get("region").getAsString());
        assertEquals("李四", applications.get(0).get("linkman").getAsString());

        // With isEnter now "1" the same row skips the form and starts SubmitActivity.
        click(main.findViewById(R.id.mine_merchant));
        assertEquals(SubmitActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // M1: each check in turn, nothing sent until all pass; a refusal by the server
    @Test
    public void formChecksAndServerRefusal() {
        // Each tap shows the message of the first check that fails, in the order phone, phone
        // format, ID number, ID format, region, linkman.
        loginAs("3", "1");
        MerchantActivity form = open(MerchantActivity.class);
        View ok = form.findViewById(R.id.mine_merchant_ok);
        click(ok);
        assertEquals("请输入手机号", toast());
        type(form, R.id.mine_merchant_phone, "12912345678");
        click(ok);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.mine_merchant_phone, "13912345678");
        click(ok);
        assertEquals("请输入身份证号", toast());
        type(form, R.id.mine_merchant_pnum, "110105199003071238");
        click(ok);
        assertEquals("请输入正确身份证号", toast());
        type(form, R.id.mine_merchant_pnum, "440305198510104560");
        click(ok);
        assertEquals("请输入地址", toast());
        pickRegion(form, 0, 0, 0);
        click(ok);
        assertEquals("请输入联系人", toast());
        // Still 4 application rows: none of the failed checks reached the server.
        assertEquals(4, server.store.rows("merchantApplications").size());

        // user 3 has applied already: the server refuses
        type(form, R.id.mine_merchant_persion, "王申请");
        click(ok);
        assertEquals("提交失败", toast());
        // After the refusal the form stays open and the server adds no row.
        assertFalse(form.isFinishing());
        assertEquals(4, server.store.rows("merchantApplications").size());
    }

    // M2: the merchant row opens the screen of the user's state
    @Test
    public void mineTabRoutesByMerchantState() {
        // User id paired with the activity the merchant row must start for that user; one main
        // screen is reused and only the logged-in user changes between taps.
        String[][] expected = {
                {"3", SubmitActivity.class.getName()},
                {"4", SubmitOkActivity.class.getName()},
                {"5", MerchantPayOkActivity.class.getName()},
                {"6", MerchantActivity.class.getName()}};
        MainActivity main = mineTab("3", "1");
        for (String[] state : expected) {
            // the row asks the server for the stored user's state on every tap
            loginAs(state[0], "1");
            click(main.findViewById(R.id.mine_merchant));
            assertEquals(state[1], nextStarted().getComponent().getClassName());
        }
        // The toast read after the loop follows user 6's tap, which routes back to the form.
        assertEquals("申请被拒绝，请重新提交", toast());
    }

    // M2: the state screens
    @Test
    public void stateScreens() {
        loginAs("3", "1");
        SubmitActivity submitted = open(SubmitActivity.class);
        click(submitted.findViewById(R.id.merchant_submit_text));
        assertEquals("提交成功，等待审核", toast());
        click(submitted.findViewById(R.id.merchant_return));
        assertTrue(submitted.isFinishing());

        SubmitOkActivity approved = open(SubmitOkActivity.class);
        click(approved.findViewById(R.id.merchant_pay_text));
        assertTrue(approved.isFinishing());
        openNext(MerchantPayActivity.class);
    }

    // M3: the fee from the server; Alipay and WeChat answer unpaid, nothing changes
    @Test
    public void feeLeftUnpaidChangesNothing() {
        loginAs("4", "1");
        MerchantPayActivity pay = open(MerchantPayActivity.class);
        assertEquals("￥198.00", text(pay, R.id.merchant_pay_price));
        click(pay.findViewById(R.id.merchant_pay_zfb));
        payAndWait(pay);
        assertEquals("支付未完成", toast());

        click(pay.findViewById(R.id.merchant_pay_wx));
        // Choosing WeChat unchecks the Alipay box.
        assertFalse(((CheckBox) pay.findViewById(R.id.merchant_pay_radioButton_zfb)).isChecked());
        payAndWait(pay);
        assertEquals("支付未完成", toast());
        assertFalse(pay.isFinishing());
        // Unpaid answers neither finish the screen nor start another, and user 4's isEnter stays
        // "2".
        assertNull(nextStarted());
        assertEquals("2", server.store.user("4").get("isEnter").getAsString());
    }

    // M3: a paid answer (set by this test alone) opens the merchant-active screen
    @Test
    public void paidFeeOpensMerchantActive() throws Exception {
        // The static payErrCode is written through reflection; set to 0, the WeChat payment below
        // answers paid.
        Field answer = WXAPIFactory.class.getDeclaredField("payErrCode");
        answer.setAccessible(true);
        answer.setInt(null, 0);
        try {
            loginAs("4", "1");
            MerchantPayActivity pay = open(MerchantPayActivity.class);
            click(pay.findViewById(R.id.merchant_pay_radioButton_wx));
            click(pay.findViewById(R.id.merchant_shopping_pay));
            assertEquals("恭喜，支付成功", toast());
            assertTrue(pay.isFinishing());
            openNext(MerchantPayOkActivity.class);
        } finally {
            // Written back in finally so a failing assertion cannot leave the paid answer in place
            // for tests that expect unpaid.
            answer.setInt(null, -2);
        }
    }

    /** Main screen of a logged-in user on the mine tab, its profile loaded. */
    static MainActivity mineTab(String userId, String userType) {
        loginAs(userId, userType);
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        // Drains nextStarted() until it returns null, so later checks see only intents started
        // after the profile loaded.
        while (nextStarted() != null) {
        }
        return main;
    }

    /** Turns the picker's three wheels and taps 确定. */
    private static void pickRegion(Activity form, int... values) {
        click(form.findViewById(R.id.mine_addressAdd_location));
        Dialog picker = latestDialog();
        List<View> views = new ArrayList<>();
        // Views are gathered depth-first, so the NumberPickers take values in tree order; a call
        // needs one value per picker, or values[wheel++] runs past the array.
        collect(picker.getWindow().getDecorView(), views);
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(values[wheel++]);
            }
        }
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals("确定")) {
                click(view);
            }
        }
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps pay and waits for the pay service's answer (Alipay answers from its own thread). */
    private static void payAndWait(Activity pay) {
        // Polls until the toast count grows past this, at most 250 rounds of settle() plus a 20 ms
        // sleep, about 5 s, and returns quietly if no toast comes, leaving the outcome to the
        // caller's toast check.
        int shown = ShadowToast.shownToastCount();
        click(pay.findViewById(R.id.merchant_shopping_pay));
        for (int i = 0; i < 250 && ShadowToast.shownToastCount() == shown; i++) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the default colour of the background GradientDrawable's colour list, the value
     * compared with BLUE and GRAY.
     */
    private static int colour(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }
}
