/*
 * Drives the stand-alone cart activity, the empty-cart activity and the address-choice placeholder
 * through clicks, then checks on-screen texts, toasts, the intents they start and the server's
 * cart store. Totals on these screens use the fullwidth ￥ sign, where the cart tab uses ¥.
 */
package com.belvoro.xiuzheng.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.AllShopActivity;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ShoppingAddressActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ShoppingCartActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ShoppingCartNullActivity;

import org.junit.Test;

import java.util.List;

/** C5: the stand-alone cart screen, the empty-cart screen and the address placeholder. */
public class CartScreensTest extends CartTestBase {

    @Test
    public void cartScreenSelectsCountsAndChecksOut() {
        // User 1's cart is seeded as row 1 (59.90 x2), row 2 (sale, 49.90 x1), row 3 (preheat) and
        // row 4 (49.00 x3); every total below is traced from these.
        loginAs("1", "1");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        assertEquals("购物车", text(cart, R.id.base_title));
        assertEquals(4, rowCount(cart, R.id.shopping_cart_rec));
        List<View> rows = rows(cart, R.id.shopping_cart_rec);
        click(rows.get(0).findViewById(R.id.shoppingCart_list_check));
        // Plus on the checked first row raises its count from 2 to 3, so the total becomes 3 x
        // 59.90 = 179.70 and server row 1 now holds 3.
        click(rows.get(0).findViewById(R.id.shoppingCart_list_numJa));
        assertEquals("￥179.70", text(cart, R.id.shopping_cart_price));
        assertEquals(3, (int) carts("1").get("1"));
        // The third row is the preheat product: checking it is refused with a toast and leaves the
        // total alone.
        click(rows.get(2).findViewById(R.id.shoppingCart_list_check));
        assertEquals("预热商品不能选择", toast());
        click(cart.findViewById(R.id.shopping_cart_check));
        // Select-all takes every row except the preheat one: 179.70 + 49.90 + 3 x 49.00 = 376.60.
        assertEquals("￥376.60", text(cart, R.id.shopping_cart_price));
        click(cart.findViewById(R.id.shopping_cart_check));
        assertEquals("￥0.00", text(cart, R.id.shopping_cart_price));
        // A third click selects all again, so the checkout below carries 376.60.
        click(cart.findViewById(R.id.shopping_cart_check));

        click(cart.findViewById(R.id.shopping_cart_closing));
        Intent confirm = nextStarted();
        assertEquals(ConfirmAnOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("￥376.60", confirm.getStringExtra("money"));
        // Tapping the body of the second (sale) row opens that product's page, which is product 9.
        click(rows.get(1).findViewById(R.id.shoppingCart_list));
        Intent product = nextStarted();
        assertEquals(ShopDetaActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(9, product.getIntExtra("shopId", 0));
    }

    @Test
    public void deletingACheckedRowTakesItOutOfTheTotal() {
        // User 2's cart has a single row worth 129.00.
        loginAs("2", "1");
        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        click(rows(cart, R.id.shopping_cart_rec).get(0).findViewById(R.id.shoppingCart_list_check));
        assertEquals("￥129.00", text(cart, R.id.shopping_cart_price));
        click(rows(cart, R.id.shopping_cart_rec).get(0).findViewById(R.id.shoppingCart_list_delete));
        // Confirming the delete removes the checked row, so its 129.00 leaves the total and 0.00
        // remains.
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("￥0.00", text(cart, R.id.shopping_cart_price));
    }

    @Test
    public void emptyCartScreenGoesShoppingAndAddressScreenOnlyTells() {
        // No login is done first; the empty-cart screen opens regardless.
        ShoppingCartNullActivity empty = open(ShoppingCartNullActivity.class);
        assertEquals("购物车", text(empty, R.id.base_title));
        click(empty.findViewById(R.id.shoppingCart_goLook));
        assertEquals(AllShopActivity.class.getName(), nextStarted().getComponent().getClassName());

        ShoppingAddressActivity address = open(ShoppingAddressActivity.class);
        assertEquals("选择收货地址", text(address, R.id.base_title));
        assertEquals("管理", text(address, R.id.base_more_text));
        // The "管理" action only toasts, and the null from nextStarted shows no screen was started.
        click(address.findViewById(R.id.base_more_text));
        assertEquals("去选择收货地址", toast());
        assertNull(nextStarted());
    }
}
