/*
 * Tests of the account screen and the two-step withdrawal: first the payout account and holder
 * name, then the amount and pay password. The account screen shows balance, income and commission,
 * plus one ListView switched between two tabs (account_xianji and account_shouji). The tests cover
 * paging and refresh by pull, the empty-state images, the checks at each withdrawal step, one
 * withdrawal per double tap, and how the balance and tabs look after returning. Helpers read a
 * TextView, take an adapter item as a ledger bean, or render a row to read its money.
 */
package com.belvoro.xiuzheng.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.login.InALiUserActivity;
import com.belvoro.xiuzheng.activity.login.MyAccountActivity;
import com.belvoro.xiuzheng.activity.login.ToALiActivity;
import com.belvoro.xiuzheng.activity.mine.setting.SetPayPasswordVerifyActivity;
import com.belvoro.xiuzheng.bean.mine.MyAccountBean;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import org.junit.Test;

/** W1 my account, W2 withdraw to Alipay. */
public class MyAccountTest extends AppTestBase {

    @Test
    public void showsBalanceIncomeCommissionAndBothLists() {
        loginAs("1", "1");
        MyAccountActivity account = open(MyAccountActivity.class);
        assertEquals("1309.00", text(account, R.id.account_useryue));
        assertEquals("2000.50", text(account, R.id.account_huo2));
        assertEquals("143.50", text(account, R.id.account_ti2));
        ListView list = (ListView) account.findViewById(R.id.accountLv);
        // The default tab lists 2 rows for this user. Tapping account_shouji switches to the 6
        // income rows.
        assertEquals(2, list.getCount());
        assertEquals("100.00", money(list, 0));

        click(account.findViewById(R.id.account_shouji));
        assertEquals(6, list.getCount());
        assertEquals("团队提成", row(list, 0).getTitle());
        // load more: page 2 is empty, page 1 stays once; refresh reloads page 1
        list.setSelection(5);
        settle();
        pull(account.findViewById(R.id.refreshBox), false);
        assertEquals(6, list.getCount());
        // Changes one stored ledger row so that a real reload can be seen. After the refresh pull,
        // the first row shows 50.00, which a kept list would not.
        server.store.where("ledger", "userId", "1").get(5).addProperty("money", 50.0);
        list.setSelection(0);
        settle();
        pull(account.findViewById(R.id.refreshBox), true);
        // Refresh replaces the list instead of adding to it, so the count is still 6.
        assertEquals(6, list.getCount());
        assertEquals("50.00", money(list, 0));

        click(account.findViewById(R.id.account_xianji));
        assertEquals(2, list.getCount());
        click(account.findViewById(R.id.account_back));
        assertTrue(account.isFinishing());
    }

    @Test
    public void emptyImageOnlyWhileTheListIsEmpty() {
        loginAs("2", "0");
        MyAccountActivity account = open(MyAccountActivity.class);
        assertEquals("500.00", text(account, R.id.account_useryue));
        // This user has no rows on the default tab, so its empty image shows in place of the list.
        assertEquals(View.VISIBLE, account.findViewById(R.id.mine_tx_img).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.accountLv).getVisibility());

        click(account.findViewById(R.id.account_shouji));
        // The income tab has rows, so the list shows and both empty images are hidden.
        assertEquals(View.VISIBLE, account.findViewById(R.id.accountLv).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.mine_sy_img).getVisibility());
        assertEquals(View.GONE, account.findViewById(R.id.mine_tx_img).getVisibility());
    }

    @Test
    public void withdrawFromTheMineTabLowersTheBalance() {
        loginAs("1", "1");
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.mine_account));
        MyAccountActivity account = openNext(MyAccountActivity.class);
        click(account.findViewById(R.id.account_shouji));

        click(account.findViewById(R.id.account_tixian));
        InALiUserActivity inAli = openNext(InALiUserActivity.class);
        ((TextView) inAli.findViewById(R.id.inali_Number)).setText(" zhang@example.com ");
        ((TextView) inAli.findViewById(R.id.inali_name)).setText("张店主");
        click(inAli.findViewById(R.id.inali_ok));
        ToALiActivity toAli = openNext(ToALiActivity.class);
        // The balance is carried to the amount screen with the ¥ sign and two decimals.
        assertEquals("¥1309.00", text(toAli, R.id.moneyTv));
        ((TextView) toAli.findViewById(R.id.toali_Number)).setText("100.5");
        ((TextView) toAli.findViewById(R.id.toali_psw)).setText("123456");
        click(toAli.findViewById(R.id.toali_ok));

        assertEquals("提现申请已提交", toast());
        // 1309 minus the 100.5 withdrawn leaves 1208.5 on the server.
        assertEquals(1208.5, server.store.balance("1"), 0.001);
        assertTrue(toAli.isFinishing());
        assertTrue(inAli.isFinishing());
        // Both withdrawal screens finish, while the account screen stays open and reloads its
        // balance and lists.
        assertFalse(account.isFinishing());
        assertEquals("1208.50", text(account, R.id.account_useryue));
        // the 收益 tab stays on the incomes after the reload
        ListView list = (ListView) account.findViewById(R.id.accountLv);
        assertEquals(6, list.getCount());
        assertEquals("团队提成", row(list, 0).getTitle());
        click(account.findViewById(R.id.account_xianji));
        // The 2 earlier rows plus the new withdrawal give 3, with the withdrawal first.
        assertEquals(3, list.getCount());
        assertEquals("提现到支付宝 zhang@example.com", row(list, 0).getTitle());
    }

    @Test
    public void withdrawWithoutPayPasswordGoesToSetOne() {
        loginAs("2", "0");
        MyAccountActivity account = open(MyAccountActivity.class);
        click(account.findViewById(R.id.account_tixian));
        // This user has no pay password, so the tap starts the set-pay-password screen instead of
        // the withdrawal.
        assertEquals(SetPayPasswordVerifyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withdrawChecksTheInputThePayPasswordAndTheBalance() {
        loginAs("1", "1");
        // Opened directly, with the balance passed in the money extra, to test the field checks on
        // their own.
        InALiUserActivity inAli = open(InALiUserActivity.class, new Intent().putExtra("money", 1309.0));
        click(inAli.findViewById(R.id.inali_ok));
        assertEquals("请输入支付宝账号", toast());
        ((TextView) inAli.findViewById(R.id.inali_Number)).setText("zhang@example.com");
        click(inAli.findViewById(R.id.inali_ok));
        assertEquals("请输入账户人姓名", toast());

        // a balance shown before a payment: the server has 1309 - 1300
        ToALiActivity toAli = open(ToALiActivity.class, new Intent().putExtra("account", "zhang@example.com")
                .putExtra("accountName", "张店主").putExtra("money", 2609.0));
        // Each row holds an amount, a password and the expected toast, in the order the screen
        // checks them. "." fails to parse and counts as not above 0. 1309.01 is below the 2609
        // shown, so it passes the local limit, but it is above the 1309 the server holds.
        String[][] tries = {{"", "", "请输入提现金额"}, {"0", "", "提现金额必须大于0"}, {".", "", "提现金额必须大于0"},
                {"2609.01", "", "提现金额不能大于可提现金额"}, {"10", "", "请输入支付密码"},
                {"10", "654321", "支付密码错误"}, {"1309.01", "123456", "余额不足"}};
        for (String[] t : tries) {
            ((TextView) toAli.findViewById(R.id.toali_Number)).setText(t[0]);
            ((TextView) toAli.findViewById(R.id.toali_psw)).setText(t[1]);
            click(toAli.findViewById(R.id.toali_ok));
            assertEquals(t[2], toast());
        }
        assertFalse(toAli.isFinishing());
        assertFalse(inAli.isFinishing());
        // None of the refused tries touched the balance.
        assertEquals(1309.0, server.store.balance("1"), 0.001);

        // tapped again (a frame later) while the withdrawal is on its way: one withdrawal
        ((TextView) toAli.findViewById(R.id.toali_Number)).setText("100");
        ((TextView) toAli.findViewById(R.id.toali_psw)).setText("123456");
        // The first tap starts the request, and one main-looper task runs before the second tap,
        // so that tap lands while the first is still pending. Only 100 is taken: 1309 - 100 =
        // 1209.
        toAli.findViewById(R.id.toali_ok).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        toAli.findViewById(R.id.toali_ok).performClick();
        settle();
        assertEquals(1209.0, server.store.balance("1"), 0.001);
        assertTrue(toAli.isFinishing());
    }

    @Test
    public void withdrawWaitsForTheAccountAnswer() {
        loginAs("1", "1");
        // The pay-password flag is set locally so the tap is not sent to the set-password screen.
        // The /myaccount call is made to fail, so the screen never receives the balance.
        SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", true);
        failCalls("/myaccount");
        MyAccountActivity account = open(MyAccountActivity.class);
        click(account.findViewById(R.id.account_tixian));
        // With no account answer yet, the tap starts no screen.
        assertNull(nextStarted());

        restoreCalls("/myaccount");
        // The refresh pull loads the account again. The next tap then passes the loaded 1309 in
        // the money extra.
        pull(account.findViewById(R.id.refreshBox), true);
        click(account.findViewById(R.id.account_tixian));
        assertEquals(1309.0, openNext(InALiUserActivity.class).getIntent().getDoubleExtra("money", 0), 0.001);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static MyAccountBean.DataBean.FinancialDetailsBean row(ListView list, int i) {
        // The adapter's items are the ledger beans themselves, so their fields can be checked
        // without reading views.
        return (MyAccountBean.DataBean.FinancialDetailsBean) list.getAdapter().getItem(i);
    }

    private static String money(ListView list, int i) {
        // Renders the row fresh, with no recycled view, so any position can be read whether or not
        // it is on screen.
        View view = list.getAdapter().getView(i, null, list);
        return ((TextView) view.findViewById(R.id.item_account_money)).getText().toString();
    }
}
