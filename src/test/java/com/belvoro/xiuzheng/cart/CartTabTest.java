/*
 * Exercises the cart tab inside MainActivity against the seeded server cart: selecting and
 * totalling rows, plus, minus and typed counts that are written back to the server,
 * pull-to-refresh, delete with confirmation, and checkout rules. Each test opens the tab through
 * cartTab, which logs in and passes the extra that selects the cart tab, then acts on rows fetched
 * fresh from the list, because reloads rebind or replace row views. Server state is read through
 * carts, whose map keeps the server's row order, so its toString can be compared directly.
 */
package com.belvoro.xiuzheng.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.HttpCalls;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** C1-C4: the cart tab of MainActivity (ShoppingFragment). User 1: rows 1 (59.9 x2), 2 (sale, 49.9 x1), 3 (preheat), 4 (49.0 x3). */
public class CartTabTest extends CartTestBase {

    @Test
    public void selectingRowsKeepsTheRunningTotal() {
        MainActivity main = cartTab("1");
        List<View> rows = cartRows(main);
        assertEquals(4, rowCount(main, R.id.shoppingCart_rec));
        assertEquals("补水保湿面膜 10片装", text(rows.get(0), R.id.shoppingCart_list_name));
        assertEquals("¥59.90/", text(rows.get(0), R.id.shoppingCart_list_price));
        assertEquals("2", text(rows.get(0), R.id.shoppingCart_list_num));
        // The preheat marker is hidden on an ordinary row and shown on row 3, the preheat product.
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.shoppingCart_list_img_tm).getVisibility());
        assertEquals(View.VISIBLE, rows.get(2).findViewById(R.id.shoppingCart_list_img_tm).getVisibility());

        click(rows.get(0).findViewById(R.id.shoppingCart_list_check));
        // Only row 1 is checked: 2 x 59.90 = 119.80.
        assertEquals("¥119.80", text(main, R.id.shoppingCart_price));
        CheckBox preheat = rows.get(2).findViewById(R.id.shoppingCart_list_check);
        click(preheat);
        // The refused check leaves the box unchecked and the total unchanged.
        assertEquals("预热商品不能选择", toast());
        assertFalse(preheat.isChecked());
        assertEquals("¥119.80", text(main, R.id.shoppingCart_price));

        click(main.findViewById(R.id.shoppingCart_check_all));
        // Check-all adds rows 2 and 4 but skips preheat row 3: 119.80 + 49.90 + 147.00 = 316.70.
        assertEquals("¥316.70", text(main, R.id.shoppingCart_price));
        assertTrue(((CheckBox) cartRows(main).get(1).findViewById(R.id.shoppingCart_list_check)).isChecked());
        assertFalse(((CheckBox) cartRows(main).get(2).findViewById(R.id.shoppingCart_list_check)).isChecked());
        click(main.findViewById(R.id.shoppingCart_check_all));
        assertEquals("¥0.00", text(main, R.id.shoppingCart_price));
    }

    @Test
    public void emptyCartShowsItsImageAndPullingReloads() {
        // User 3 starts with an empty cart, so the empty image shows and the bottom bar with the
        // total is hidden.
        MainActivity main = cartTab("3");
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopingcard_no).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shoppingCart_bottom).getVisibility());

        JsonObject row = new JsonObject();
        row.addProperty("userId", "3");
        row.addProperty("shopId", 8);
        row.addProperty("shopNumber", 2);
        // A cart row for product 8 is inserted straight into the server store; only the refresh
        // below makes the tab see it.
        server.store.insert("carts", "shoppingCartId", row);
        // Pulling down (true) reloads the cart; afterwards the row appears, the empty image hides
        // and the bottom bar shows again.
        pull(main.findViewById(R.id.refresh_shopcart), true);
        assertEquals(1, rowCount(main, R.id.shoppingCart_rec));
        assertEquals("每日坚果 30袋", text(cartRows(main).get(0), R.id.shoppingCart_list_name));
        assertEquals(View.GONE, main.findViewById(R.id.shopingcard_no).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.shoppingCart_bottom).getVisibility());
    }

    @Test
    public void plusMinusAndTypingChangeTheCountOnTheServer() {
        MainActivity main = cartTab("1");
        View first = cartRows(main).get(0);
        click(first.findViewById(R.id.shoppingCart_list_check));
        click(first.findViewById(R.id.shoppingCart_list_numJa));
        // Plus updates the shown count, the total (3 x 59.90 = 179.70) and server row 1 together.
        assertEquals("3", text(first, R.id.shoppingCart_list_num));
        assertEquals("¥179.70", text(main, R.id.shoppingCart_price));
        assertEquals(3, (int) carts("1").get("1"));
        // Minus brings server row 1 back down to 2.
        click(first.findViewById(R.id.shoppingCart_list_numJn));
        assertEquals(2, (int) carts("1").get("1"));

        click(cartRows(main).get(1).findViewById(R.id.shoppingCart_list_numJn));
        // Row 2 is at 1, so minus is refused with a toast and the count stays at 1.
        assertEquals("商品数量不得少于1个", toast());
        assertEquals("1", text(cartRows(main).get(1), R.id.shoppingCart_list_num));

        ((TextView) first.findViewById(R.id.shoppingCart_list_num)).setText("5");
        // Setting the text directly stands in for typing; settle lets the change reach the server
        // before the checks.
        settle();
        assertEquals(5, (int) carts("1").get("1"));
        // Typed 5 on the still-checked row 1 gives 5 x 59.90 = 299.50.
        assertEquals("¥299.50", text(main, R.id.shoppingCart_price));
        // Only row 1 changed; rows 2, 3 and 4 keep their seeded counts.
        assertEquals("{1=5, 2=1, 3=1, 4=3}", carts("1").toString());
    }

    @Test
    public void pullingRightAfterATypedCountReloadsAndRebindsSendNoMoreEdits() {
        MainActivity main = cartTab("1");
        final List<String> edits = new ArrayList<>();
        final CountDownLatch edited = new CountDownLatch(1);
        // The interceptor holds every cart-list request until an edit has answered (at most 5
        // seconds), and records each edit request, so the test can count the edits a reload
        // triggers.
        Interceptor counter = chain -> {
            if (chain.request().urlString().endsWith("/shoppingcartlist")) {
                // the reload reads the cart once the typed count has reached the server
                try {
                    edited.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interruption while waiting is turned into a failed call rather than
                    // letting the request through early.
                    throw new IOException(e);
                }
            }
            if (chain.request().urlString().endsWith("/EditShop")) {
                synchronized (edits) {
                    edits.add(chain.request().urlString());
                }
                Response answer = chain.proceed(chain.request());
                // The latch opens only after the edit's answer is in, so the held reload reads the
                // cart after the server already stored the typed count.
                edited.countDown();
                return answer;
            }
            return chain.proceed(chain.request());
        };
        // The interceptor is added for this test only; the finally block removes it even when an
        // assertion fails.
        HttpCalls.interceptors().add(counter);
        try {
            ((TextView) cartRows(main).get(0).findViewById(R.id.shoppingCart_list_num)).setText("5");
            // The pull starts at once after the typed count; the interceptor makes the reload wait
            // for that edit.
            pull(main.findViewById(R.id.refresh_shopcart), true);
            assertEquals(5, (int) carts("1").get("1"));
            // After the reload the row rebinds to 5, the server's value, not the seeded 2.
            assertEquals("5", text(cartRows(main).get(0), R.id.shoppingCart_list_num));
            click(cartRows(main).get(0).findViewById(R.id.shoppingCart_list_check));
            assertEquals("¥299.50", text(main, R.id.shoppingCart_price));

            edits.clear();
            pull(main.findViewById(R.id.refresh_shopcart), true);
            // Whatever edits one reload triggers, the next must trigger just as many; a growing
            // count would mean rebinding rows keeps sending edits.
            int firstPull = edits.size();
            edits.clear();
            pull(main.findViewById(R.id.refresh_shopcart), true);
            assertEquals(firstPull, edits.size());
            assertEquals(4, rowCount(main, R.id.shoppingCart_rec));
            // Two more reloads leave four rows and the server cart exactly as the typed edit left
            // it.
            assertEquals("{1=5, 2=1, 3=1, 4=3}", carts("1").toString());
        } finally {
            HttpCalls.interceptors().remove(counter);
        }
    }

    @Test
    public void aCartAnswerAfterTheAppClosedIsDropped() {
        // User 2 is logged in so the click on the cart tab sends a cart request whose answer comes
        // after the app closes.
        loginAs("2", "1");
        closeBeforeTheAnswers(app -> app.findViewById(R.id.main_tab_cart).performClick());
    }

    @Test
    public void scrollingTheCartChangesNoCount() {
        MainActivity main = cartTab("1");
        ListView list = main.findViewById(R.id.shoppingCart_rec);
        // Scrolling 400 pixels down and back recycles row views; the checks after it show no count
        // was written from a reused row.
        list.scrollListBy(400);
        settle();
        list.scrollListBy(-400);
        settle();
        assertEquals("{1=2, 2=1, 3=1, 4=3}", carts("1").toString());
        assertEquals("2", text(cartRows(main).get(0), R.id.shoppingCart_list_num));
        click(cartRows(main).get(0).findViewById(R.id.shoppingCart_list_check));
        // Row 1 still counts 2 after the scroll: 2 x 59.90 = 119.80.
        assertEquals("¥119.80", text(main, R.id.shoppingCart_price));
    }

    @Test
    public void deletingAsksFirstThenRemovesTheRow() {
        // User 2 has a single cart row.
        MainActivity main = cartTab("2");
        click(cartRows(main).get(0).findViewById(R.id.shoppingCart_list_delete));
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("确认删除选中的商品？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling leaves the server cart untouched.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, carts("2").size());

        // a checked row leaves the total with it
        click(cartRows(main).get(0).findViewById(R.id.shoppingCart_list_check));
        // The only row is checked first, so its 129.00 has to leave the total on delete.
        assertEquals("¥129.00", text(main, R.id.shoppingCart_price));
        click(cartRows(main).get(0).findViewById(R.id.shoppingCart_list_delete));
        click(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", toast());
        assertEquals("¥0.00", text(main, R.id.shoppingCart_price));
        assertTrue(carts("2").isEmpty());
        // With the last row gone the list is empty, the empty image shows and the bottom bar
        // hides.
        assertEquals(0, rowCount(main, R.id.shoppingCart_rec));
        assertEquals(View.VISIBLE, main.findViewById(R.id.shopingcard_no).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shoppingCart_bottom).getVisibility());
    }

    @Test
    public void checkoutNeedsASelectionAndStockThenOpensTheConfirmPage() {
        MainActivity main = cartTab("1");
        click(main.findViewById(R.id.shoppingCart_closing));
        // With nothing checked, checkout only toasts and starts no screen.
        assertEquals("请先选择商品在结算", toast());
        assertNull(nextStarted());

        View sale = cartRows(main).get(1);
        click(sale.findViewById(R.id.shoppingCart_list_check));
        ((TextView) sale.findViewById(R.id.shoppingCart_list_num)).setText("60");
        settle();
        click(main.findViewById(R.id.shoppingCart_closing));
        assertEquals("手撕牛肉干 250g 库存不足", toast());
        assertNull(nextStarted());

        ((TextView) sale.findViewById(R.id.shoppingCart_list_num)).setText("2");
        // Back to 2, the sale row is within stock.
        settle();
        click(cartRows(main).get(0).findViewById(R.id.shoppingCart_list_check));
        click(main.findViewById(R.id.shoppingCart_closing));
        Intent confirm = nextStarted();
        assertEquals(ConfirmAnOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // Rows 1 and 2 at two each: 2 x 59.90 + 2 x 49.90 = 219.60.
        assertEquals("¥219.60", confirm.getStringExtra("money"));
        String json = confirm.getStringExtra("json");
        // The json extra lists each checked row's product id with its count: product 1 and product
        // 9, two of each.
        assertTrue(json, json.contains("\"productCount\":2,\"productId\":\"1\"") && json.contains("\"productCount\":2,\"productId\":\"9\""));
    }
}
