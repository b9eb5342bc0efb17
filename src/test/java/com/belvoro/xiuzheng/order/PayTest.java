/*
 * Pays orders on PayForActivity and checks the server afterwards: balance payment through the
 * password keypad, the checks made before the keypad opens, Alipay and WeChat answering unpaid,
 * and the confirmation asked before leaving. A paid order moves from "1" to "2" and the balance
 * drops by the amount; failed attempts leave both unchanged.
 */
package com.belvoro.xiuzheng.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;

import com.belvoro.xiuzheng.MyApplication;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.PayForActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderDetailsActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** O1-O3: paying an order with the balance, Alipay or WeChat, and leaving the pay screen. */
public class PayTest extends OrderTestBase {

    /**
     * Keypad button ids indexed by digit, so KEYS[c - '0'] is the key for character c.
     */
    private static final int[] KEYS = {R.id.kb_key_0, R.id.kb_key_1, R.id.kb_key_2, R.id.kb_key_3, R.id.kb_key_4,
            R.id.kb_key_5, R.id.kb_key_6, R.id.kb_key_7, R.id.kb_key_8, R.id.kb_key_9};

    /**
     * Logs in as a user of type "1" and passes the order and the amount as "indentId" and "money"
     * extras.
     */
    private static PayForActivity openPay(String userId, String orderId, String money) {
        loginAs(userId, "1");
        return open(PayForActivity.class, new Intent().putExtra("indentId", orderId).putExtra("money", money));
    }

    /** Types the password on the keypad dialog. */
    private static void typePassword(String password) {
        for (char c : password.toCharArray()) {
            // Only characters 0 to 9 map to a key; any other falls outside KEYS.
            click(latestDialog().findViewById(KEYS[c - '0']));
        }
    }

    @Test
    public void paysFromTheOrderListWithBalanceAndPassword() {
        loginAs("1", "1");
        // With this flag false, balance payment stops at a prompt to set a password, as the next
        // test shows.
        SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", true);
        OrderActivity orders = open(OrderActivity.class, new Intent().putExtra("index", 1));
        click(orderRow(orders, 1, "201806010001").findViewById(R.id.item_tv_order_confirm));
        PayForActivity pay = openNext(PayForActivity.class);
        assertEquals("余额¥1309.00", text(pay, R.id.pay_ye_yue));
        assertEquals("支付¥188.90", text(pay, R.id.shopping_pay));

        click(pay.findViewById(R.id.pay_ye));
        click(pay.findViewById(R.id.shopping_pay));
        // A wrong password leaves the order at "1" and the keypad open, so the right one is typed
        // into the same dialog.
        typePassword("654321");
        assertEquals("支付密码错误", toast());
        assertEquals("1", state("201806010001"));
        assertTrue(latestDialog().isShowing());

        typePassword("123456");
        assertEquals("恭喜，支付成功", toast());
        assertTrue(pay.isFinishing());
        assertEquals("2", state("201806010001"));
        // 1309.0 - 188.9 = 1120.1 left after paying.
        assertEquals(1120.1, server.store.balance("1"), 0.001);
        // the lists behind hear of it
        assertEquals(1, orderRows(orders, 1).size());

        // The screen started after paying carries "isPay" "0" and, opened as details, shows the
        // order awaiting shipment and paid by balance.
        Intent next = nextStarted();
        assertEquals("0", next.getStringExtra("isPay"));
        OrderDetailsActivity details = open(OrderDetailsActivity.class, next);
        assertEquals(R.mipmap.to_send_the_goods, imageRes(details, R.id.iv_orderDetails_orderState));
        assertEquals("付款方式: 余额支付", text(details, R.id.tv_orderDetails_orderPayWay));

        // back after paying: the main screen, not the pay screen
        click(details.findViewById(R.id.base_back));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("0", main.getStringExtra("numbera"));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void balanceIsCheckedBeforeTheKeypad() {
        SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", true);
        PayForActivity pay = openPay("1", "201806020002", "98.0");
        click(pay.findViewById(R.id.shopping_pay));
        assertEquals("请选择支付方式", toast());

        // 396.0 to pay, 300.0 left
        pay = openPay("4", "201806070014", "396.0");
        assertEquals("余额¥300.00", text(pay, R.id.pay_ye_yue));
        click(pay.findViewById(R.id.pay_ye));
        click(pay.findViewById(R.id.shopping_pay));
        // User 4 has 300.00 against 396.0 to pay, so the balance check refuses before any keypad.
        assertEquals("余额不足，请选择其他支付方式", toast());

        SharedPreferenceUtil.SaveData("IS_SET_PAY_PASSWORD", false);
        pay = openPay("2", "201806050011", "59.9");
        click(pay.findViewById(R.id.pay_ye));
        click(pay.findViewById(R.id.shopping_pay));
        assertEquals("请先设置支付密码", toast());
        // With the password flag false no keypad dialog opens, and neither order changes state.
        assertNull(latestDialog());
        assertEquals("1", state("201806070014"));
        assertEquals("1", state("201806050011"));

        // nothing left to pay: balance only
        pay = openPay("1", "201806020002", "0.0");
        assertTrue(((CheckBox) pay.findViewById(R.id.pay_radioButton_ye)).isChecked());
        click(pay.findViewById(R.id.pay_zfb));
        assertEquals("支付宝不可用，只能用余额支付", toast());
        click(pay.findViewById(R.id.pay_wx));
        assertEquals("微信不可用，只能用余额支付", toast());
        assertFalse(((CheckBox) pay.findViewById(R.id.pay_radioButton_zfb)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.pay_radioButton_wx)).isChecked());
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndTheOrderStaysUnpaid() throws Exception {
        PayForActivity pay = openPay("1", "201806020002", "98.0");
        click(pay.findViewById(R.id.pay_wx));
        click(pay.findViewById(R.id.shopping_pay));
        // WeChat answers on the tap itself; Alipay needs the poll below, at most 400 rounds of a 5
        // ms sleep plus settle(), about 2 s, until a second toast is counted.
        assertEquals("支付未完成", toast());

        click(pay.findViewById(R.id.pay_zfb));
        click(pay.findViewById(R.id.shopping_pay));
        // Alipay answers on its own thread
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() < 2; i++) {
            Thread.sleep(5);
            settle();
        }
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("支付未完成", toast());
        // The app still records 201806020002 as the order being paid, while its state and the
        // balance stay as before.
        assertEquals("201806020002", MyApplication.getApp().getPayOrder());
        assertFalse(pay.isFinishing());
        assertNull(nextStarted());
        assertEquals("1", state("201806020002"));
        assertEquals(1309.0, server.store.balance("1"), 0.001);
    }

    @Test
    public void leavingAsksFirstThenOpensTheOrders() {
        PayForActivity pay = openPay("1", "201806020002", "98.0");
        click(pay.findViewById(R.id.base_back));
        click(latestDialog().findViewById(R.id.dialog_confirm_cancel));
        assertFalse(pay.isFinishing());

        // the back key asks too, and stays until confirmed
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        assertFalse(pay.isFinishing());
        assertEquals("确认要放弃付款？订单会保留2小时，请尽快支付", confirm());
        assertTrue(pay.isFinishing());
        Intent next = nextStarted();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));
    }
}
