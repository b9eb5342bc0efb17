/*
 * Tests of the coupon list and card redemption. In one test a user with no coupons redeems a card
 * into an empty list; in the other a user sees only usable coupons and then meets each refusal
 * message in turn. redeem fills the card and password fields and taps the redeem button. Results
 * are read from the toast, the adapter count and the coupon's userId in the server store, which is
 * empty while no user owns the coupon.
 */
package com.belvoro.xiuzheng.wallet;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.mine.discounts.DiscountsActivity;

import org.junit.Test;

/** W4 my coupons: the list and redeeming a card. */
public class DiscountsTest extends AppTestBase {

    @Test
    public void redeemACardIntoAnEmptyList() {
        loginAs("3", "1");
        DiscountsActivity screen = open(DiscountsActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mine_yhq_RV);
        assertEquals(0, list.getAdapter().getItemCount());
        // With no rows, the empty-list view shows. After the successful redeem below it must be
        // gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mine_null_list).getVisibility());

        redeem(screen, "XZ20189001", "888888");
        assertEquals("兑换成功", toast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("无门槛20元", text(list.getChildAt(0), R.id.item_discounts_faceValue));
        assertEquals("20.00元", text(list.getChildAt(0), R.id.item_discounts_balance));
        assertEquals(View.GONE, screen.findViewById(R.id.mine_null_list).getVisibility());
        // After a successful redeem the card field is cleared. It is read through the container
        // view with the row-level helper.
        assertEquals("", text(screen.findViewById(R.id.activity_discounts2), R.id.mine_yhq_name));
        assertEquals("3", server.store.find("coupons", "cardNumber", "XZ20189001").get("userId").getAsString());
    }

    @Test
    public void onlyUsableCouponsAndRefusedCards() {
        loginAs("1", "1");
        DiscountsActivity screen = open(DiscountsActivity.class);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.mine_yhq_RV);
        // used and expired coupons are left out
        assertEquals(2, list.getAdapter().getItemCount());

        // Each row holds a card, a password and the expected toast. Order matters: the fifth try
        // redeems XZ20189002, so the sixth is refused as already redeemed. The empty-field checks
        // fire before any server check.
        String[][] tries = {{"", "888888", "卡号不能为空"}, {"XZ20189001", "", "密码不能为空"},
                {"XZ20189001", "666666", "卡号或密码错误"}, {"XZ20179003", "123456", "该优惠券已过期"},
                {"XZ20189002", "666666", "兑换成功"}, {"XZ20189002", "666666", "该优惠券已被兑换"}};
        for (String[] t : tries) {
            redeem(screen, t[0], t[1]);
            assertEquals(t[2], toast());
        }
        // The two usable coupons plus the one successful redemption give 3.
        assertEquals(3, list.getAdapter().getItemCount());
        // A wrong password and an expired card leave both coupons unowned.
        assertEquals("", server.store.find("coupons", "cardNumber", "XZ20189001").get("userId").getAsString());
        assertEquals("", server.store.find("coupons", "cardNumber", "XZ20179003").get("userId").getAsString());
    }

    private static void redeem(DiscountsActivity screen, String card, String password) {
        ((TextView) screen.findViewById(R.id.mine_yhq_name)).setText(card);
        ((TextView) screen.findViewById(R.id.mine_yhq_psw)).setText(password);
        click(screen.findViewById(R.id.mine_yhq_dh));
    }

    /**
     * Finds the id inside the given view, such as one list row, rather than across the whole
     * screen.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
