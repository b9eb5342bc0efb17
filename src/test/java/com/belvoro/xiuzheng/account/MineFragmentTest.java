/*
 * Tests the mine tab of MainActivity for logged-in and logged-out users. Each test logs in by
 * writing userId and userType with loginAs, opens the tab through mineTab, and lets settle() wait
 * for the profile request. It then checks the views, the saved preferences, and the activity each
 * entry starts, read one at a time with openNext and nextStarted.
 */
package com.belvoro.xiuzheng.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.activity.login.MyAccountActivity;
import com.belvoro.xiuzheng.activity.login.SettingActivity;
import com.belvoro.xiuzheng.activity.login.UserInfoActivity;
import com.belvoro.xiuzheng.activity.mine.ShareActivity;
import com.belvoro.xiuzheng.activity.mine.StatisticsActivity;
import com.belvoro.xiuzheng.activity.mine.discounts.DiscountsActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import org.junit.Test;

public class MineFragmentTest extends AppTestBase {

    /**
     * Returns MainActivity with the mine tab selected and its requests answered.
     */
    private static MainActivity mineTab() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedInShowsTheProfileFromPersonalCenter() {
        // Login is set up through preferences alone; the tab loads the profile itself.
        loginAs("1", "1");
        MainActivity main = mineTab();
        assertEquals("张店主", text(main, R.id.mine_nikeName));
        // the avatar from the server, cut round
        assertTrue(((ImageView) main.findViewById(R.id.mine_heard)).getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals("XZ100001", text(main, R.id.mine_shop_number));
        // The shop date row, hidden for buyers, shows for this user.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_shopDate_Lv).getVisibility());
        // user 1's real orders: 2 unpaid, 1 to ship, 2 to receive, 7 done
        assertEquals("2", text(main, R.id.mine_payment_number));
        assertEquals("1", text(main, R.id.mine_pending_number));
        assertEquals("2", text(main, R.id.mine_received_nubmer));
        assertEquals("7", text(main, R.id.mine_completed_number));
        // The profile answer also stores whether a pay password is set.
        assertTrue(SharedPreferenceUtil.getBooleanData("IS_SET_PAY_PASSWORD"));

        // Copy puts the shop number on the system clipboard and confirms it with a toast.
        click(main.findViewById(R.id.mine_copy));
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XZ100001", clip.getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void shareWaitsForTheProfileAndALateProfileIsDropped() {
        loginAs("1", "1");
        // With the profile request failing, tapping share starts no screen.
        failCalls("/personalcenter");
        MainActivity main = mineTab();
        click(main.findViewById(R.id.mine_share));
        assertNull(nextStarted());

        restoreCalls("/personalcenter");
        // The tab is tapped again so that a profile request is in flight when the app is
        // destroyed; any crash from the late answer fails the test.
        closeBeforeTheAnswers(app -> app.findViewById(R.id.main_tab_mine).performClick());
    }

    @Test
    public void anActiveMerchantBecomesUserType3() {
        loginAs("5", "1");
        // After the profile loads, the stored type 1 is replaced by 3 for this seeded user.
        assertEquals("钱商家", text(mineTab(), R.id.mine_nikeName));
        assertEquals("3", SharedPreferenceUtil.getStringData("userType"));
    }

    @Test
    public void everyMenuEntryOpensItsScreen() {
        loginAs("1", "1");
        MainActivity main = mineTab();
        // The order entries, in display order; each passes its position as the index extra, from 0
        // for all orders to 4 for completed.
        int[] orders = {R.id.mine_all_order, R.id.mine_payment, R.id.mine_pending, R.id.mine_received, R.id.mine_completed};
        for (int i = 0; i < orders.length; i++) {
            click(main.findViewById(orders[i]));
            assertEquals(i, openNext(OrderActivity.class).getIntent().getIntExtra("index", -1));
        }
        click(main.findViewById(R.id.mine_account));
        openNext(MyAccountActivity.class);
        click(main.findViewById(R.id.mine_statistics));
        openNext(StatisticsActivity.class);
        click(main.findViewById(R.id.mine_coupons));
        openNext(DiscountsActivity.class);
        click(main.findViewById(R.id.mine_share));
        Intent share = openNext(ShareActivity.class).getIntent();
        // Share receives the shop number as bm and a QR image URL for user 1 as fen.
        assertEquals("XZ100001", share.getStringExtra("bm"));
        assertTrue(share.getStringExtra("fen").endsWith("/qrcode/user_1.png"));
        click(main.findViewById(R.id.mine_setting));
        openNext(SettingActivity.class);
        click(main.findViewById(R.id.mine_heard));
        openNext(UserInfoActivity.class);
    }

    @Test
    public void loggedOutShowsPleaseLoginAndEveryEntryAsksToLogIn() {
        MainActivity main = mineTab();
        assertEquals("请登录", text(main, R.id.mine_nikeName));
        assertEquals(View.GONE, main.findViewById(R.id.mine_payment_number).getVisibility());
        // Every entry that needs a user starts LoginActivity through the login check.
        int[] entries = {R.id.mine_heard, R.id.mine_account, R.id.mine_all_order, R.id.mine_share, R.id.mine_merchant, R.id.mine_setting};
        for (int id : entries) {
            click(main.findViewById(id));
            openNext(LoginActivity.class);
            // Exactly one screen was started per tap.
            assertNull(nextStarted());
        }
    }

    @Test
    public void buyerWithoutPayPasswordAndLogOutLook() {
        loginAs("2", "0");
        MainActivity main = mineTab();
        assertEquals("李小买", text(main, R.id.mine_nikeName));
        // Type 0 hides the shop date row and the pending count.
        assertEquals(View.GONE, main.findViewById(R.id.mine_shopDate_Lv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mine_pending_number).getVisibility());
        assertFalse(SharedPreferenceUtil.getBooleanData("IS_SET_PAY_PASSWORD"));

        // log out from the settings screen: MineCallBack(2) gives the logged-out look
        click(main.findViewById(R.id.mine_setting));
        SettingActivity setting = openNext(SettingActivity.class);
        click(setting.findViewById(R.id.setting_ok));
        // Confirms the logout dialog that the settings screen opened.
        click(latestDialog().findViewById(R.id.dialog_confirm_ok));
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        // The mine tab that was already open switches to the logged-out look without being
        // reopened.
        assertEquals("请登录", text(main, R.id.mine_nikeName));
        // The avatar no longer shows the round server image.
        assertFalse(((ImageView) main.findViewById(R.id.mine_heard)).getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals(View.GONE, main.findViewById(R.id.mine_payment_number).getVisibility());
    }
}
