/*
 * Covers the confirm-order screen: the address and coupon it shows, picking another of each
 * through screens started for a result, the buyer's message, and placing the order on to the pay
 * screen. Orders are opened either with a json extra of product ids, counts and cart row ids,
 * through confirm, or by checking out from the cart tab or buying now on a product page. After
 * placing, the tests read the order the server stored last, coupon state and the user's cart.
 */
package com.belvoro.xiuzheng.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.DiscountsActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.PayForActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressChoiceActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** C6, C7: confirm the order (address, coupon, message), place it, on to the pay screen. */
public class ConfirmOrderTest extends CartTestBase {

    /**
     * Logs in with the given user id before opening, since the screen loads that user's address
     * and coupons.
     */
    static ConfirmAnOrderActivity confirm(String userId, String json) {
        loginAs(userId, "1");
        return open(ConfirmAnOrderActivity.class, new Intent().putExtra("json", json));
    }

    /** Opens the picker the screen started for a result, taps the row, hands the result back. */
    static <T extends Activity> T pick(Activity screen, Class<T> picker, int listId, int row) {
        // The screen must already have started the picker for a result; this reads that request
        // and checks its target class.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        // The picker is opened with the very intent the screen sent, so it gets whatever extras
        // the screen passed.
        T opened = open(picker, asked);
        click(rows(opened, listId).get(row));
        // The picker's result code and intent are fed back to the screen as if the picker had
        // finished, which runs the screen's result handling.
        shadowOf(screen).receiveResult(asked, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        return opened;
    }

    @Test
    public void confirmShowsTheOrderAndTakesAddressCouponAndMessage() {
        // Product 1 x2 (119.80) and product 19 x3 (147.00) make up the order.
        ConfirmAnOrderActivity order = confirm("1", "[{\"productId\":\"1\",\"productCount\":2,\"shoppingCartId\":1},"
                + "{\"productId\":\"19\",\"productCount\":3,\"shoppingCartId\":4}]");
        assertEquals("张店主", text(order, R.id.notarize_sh_name));
        assertEquals("广东省广州市天河区天河路100号 A座1201", text(order, R.id.notarize_address));
        List<View> items = rows(order, R.id.shopping_confirm_RV);
        assertEquals(2, items.size());
        assertEquals("洗衣凝珠 52颗", text(items.get(1), R.id.confirm_name_text));
        assertEquals("3", text(items.get(1), R.id.confirm_num));
        // 119.80 + 147.00 = 266.80 before any coupon.
        assertEquals("¥266.80", text(order, R.id.confirm_price));

        click(order.findViewById(R.id.change_address));
        // Address row 2 switches the consignee to 张小妹.
        pick(order, AddressChoiceActivity.class, R.id.rv_addressChoice, 2);
        assertEquals("张小妹", text(order, R.id.notarize_sh_name));
        click(order.findViewById(R.id.confirm_discounts));
        DiscountsActivity coupons = pick(order, DiscountsActivity.class, R.id.shopping_yhq_RV, 1);
        assertEquals("10.00元", text(rows(coupons, R.id.shopping_yhq_RV).get(0), R.id.card_price));
        // Coupon row 1 takes off 50.00: 266.80 - 50.00 = 216.80.
        assertEquals("-¥ 50.00", text(order, R.id.confirm_yhq));
        assertEquals("¥216.80", text(order, R.id.confirm_price));
        ((TextView) order.findViewById(R.id.confirm_liuyan)).setText("周末送货");

        click(order.findViewById(R.id.confirm_xd));
        JsonObject placed = lastOrder();
        assertEquals("张小妹", placed.get("userName").getAsString());
        assertEquals("周末送货", placed.get("buyerMessage").getAsString());
        // The stored order carries the picked address, the message and the discounted total.
        assertEquals(216.8, placed.get("sumofSalesPrice").getAsDouble(), 0);
        // The picked coupon, card 2, is marked used on the server.
        assertTrue(server.store.find("coupons", "cardId", "2").get("used").getAsBoolean());
    }

    @Test
    public void placingFromTheCartOpensPayAndEmptiesThoseRows() {
        MainActivity main = cartTab("1");
        click(cartRows(main).get(0).findViewById(R.id.shoppingCart_list_check));
        click(cartRows(main).get(1).findViewById(R.id.shoppingCart_list_check));
        click(main.findViewById(R.id.shoppingCart_closing));
        ConfirmAnOrderActivity order = openNext(ConfirmAnOrderActivity.class);
        // Rows 1 and 2 are checked: 2 x 59.90 + 1 x 49.90 = 169.70.
        assertEquals("¥169.70", text(order, R.id.confirm_price));

        click(order.findViewById(R.id.confirm_xd));
        Intent pay = nextStarted();
        assertEquals(PayForActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject placed = lastOrder();
        assertEquals(placed.get("indentId").getAsString(), pay.getStringExtra("indentId"));
        // The pay screen gets the new order's id and the total written as a double, 169.7.
        assertEquals("169.7", pay.getStringExtra("money"));
        assertEquals("1", placed.get("orderState").getAsString());
        assertTrue(order.isFinishing());
        // The ordered cart rows 1 and 2 are removed from the server; rows 3 and 4 stay.
        assertEquals("{3=1, 4=3}", carts("1").toString());
        pull(main.findViewById(R.id.refresh_shopcart), true);
        assertEquals(2, rowCount(main, R.id.shoppingCart_rec));
        // After a refresh the tab shows the two remaining rows, row 3's product first.
        assertEquals("眼影盘 十二色", text(cartRows(main).get(0), R.id.shoppingCart_list_name));
    }

    @Test
    public void withoutAddressOrCouponsTheOrderWaits() {
        int orders = server.store.table("orders").size();
        // User 3 has neither an address nor a coupon.
        ConfirmAnOrderActivity order = confirm("3", "[{\"productId\":\"8\",\"productCount\":1,\"shoppingCartId\":0}]");
        // Without an address the add-address area shows and the change-address button is hidden.
        assertEquals(View.VISIBLE, order.findViewById(R.id.shopping_confirm_shouhuo2).getVisibility());
        assertEquals(View.GONE, order.findViewById(R.id.change_address).getVisibility());
        click(order.findViewById(R.id.confirm_discounts));
        assertEquals("当前无可用优惠券", toast());
        click(order.findViewById(R.id.confirm_xd));
        assertEquals("请先选择收货地址", toast());
        assertNull(nextStarted());
        assertFalse(order.isFinishing());
        // The order count is taken before the screen opens, so equality shows placing added no
        // order.
        assertEquals(orders, server.store.table("orders").size());
    }

    @Test
    public void openedWithoutItemsAPickedAddressGetsTheServersAnswer() {
        loginAs("1", "1");
        // No json extra, so the screen opens with no products.
        ConfirmAnOrderActivity order = open(ConfirmAnOrderActivity.class);
        click(order.findViewById(R.id.shopping_confirm_shouhuo2));
        pick(order, AddressChoiceActivity.class, R.id.rv_addressChoice, 0);
        click(order.findViewById(R.id.confirm_xd));
        assertEquals("请选择商品", toast());
        // Placing is refused with a toast and the screen stays open.
        assertFalse(order.isFinishing());
    }

    @Test
    public void aCouponAboveTheTotalMakesTheOrderFree() {
        ConfirmAnOrderActivity order = confirm("1", "[{\"productId\":\"9\",\"productCount\":1,\"shoppingCartId\":0}]");
        click(order.findViewById(R.id.confirm_discounts));
        pick(order, DiscountsActivity.class, R.id.shopping_yhq_RV, 1);
        // Product 9 costs 49.90, so coupon row 1, worth 50.00 above, is shown cut to 49.90 and the
        // total drops to 0.00.
        assertEquals("-¥ 49.90", text(order, R.id.confirm_yhq));
        assertEquals("¥0.00", text(order, R.id.confirm_price));
        click(order.findViewById(R.id.confirm_xd));
        // The pay screen and the stored order both get a total of zero.
        assertEquals("0.0", nextStarted().getStringExtra("money"));
        assertEquals(0.0, lastOrder().get("sumofSalesPrice").getAsDouble(), 0);
    }

    @Test
    public void buyNowOnTheProductPageConfirmsThatProduct() {
        loginAs("1", "1");
        ShopDetaActivity product = open(ShopDetaActivity.class, new Intent().putExtra("shopId", 8));
        // Plus raises the quantity from 1 to 2 before buying.
        click(product.findViewById(R.id.buy_num_jia));
        click(product.findViewById(R.id.xiangqing_buy));
        ConfirmAnOrderActivity order = openNext(ConfirmAnOrderActivity.class);
        List<View> items = rows(order, R.id.shopping_confirm_RV);
        assertEquals(1, items.size());
        assertEquals("每日坚果 30袋", text(items.get(0), R.id.confirm_name_text));
        assertEquals("2", text(items.get(0), R.id.confirm_num));
        // Two of product 8: 2 x 129.00 = 258.00.
        assertEquals("¥258.00", text(order, R.id.confirm_price));
        click(order.findViewById(R.id.confirm_xd));
        assertEquals("258.0", nextStarted().getStringExtra("money"));
        // Buy now goes around the cart: user 1 still has its four seeded rows.
        assertEquals(4, carts("1").size());
    }
}
