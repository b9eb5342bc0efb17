/*
 * Opens OrderDetailsActivity for orders in each state and checks the state image, address, goods
 * rows, prices, times and which buttons appear. It then confirms receipt, deletes and cancels from
 * the details screen and checks the server's order state, "4" after receipt, "0" after cancel and
 * gone after delete, as well as the rows of an order list left open behind it.
 */
package com.belvoro.xiuzheng.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.PayForActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderDetailsActivity;

import org.junit.Test;

import java.util.List;

/** O5, O6: an order's details by its state, and cancel, pay, confirm receipt and delete from there. */
public class OrderDetailsTest extends OrderTestBase {

    /**
     * The details screen looks its order up by the "orderId" extra.
     */
    private static OrderDetailsActivity details(String orderId) {
        return open(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId));
    }

    /**
     * Goods rows laid out in the details screen's commodity list, top first.
     */
    private static List<View> goods(OrderDetailsActivity screen) {
        return rows(screen.findViewById(R.id.rv_orderDetails_commodity));
    }

    @Test
    public void showsTheOrderAndTheButtonsOfItsState() {
        loginAs("1", "1");
        OrderDetailsActivity unpaid = details("201806010001");
        // Unpaid order: the bottom bar with pay and cancel is shown, with no payment time and no
        // confirm button.
        assertEquals(R.mipmap.for_the_payment, imageRes(unpaid, R.id.iv_orderDetails_orderState));
        assertEquals("张店主", text(unpaid, R.id.tv_orderDetails_name));
        assertEquals("13800000001", text(unpaid, R.id.tv_orderDetails_phone));
        assertEquals("广东省广州市天河区天河路100号 A座1201", text(unpaid, R.id.tv_orderDetails_address));
        assertEquals("请尽快发货", text(unpaid, R.id.tv_orderDetails_leave));
        assertEquals(2, goods(unpaid).size());
        assertEquals("每日坚果 30袋", text(goods(unpaid).get(1), R.id.item_tv_orderDetailsCommodity_name));
        assertEquals("¥ 129.0", text(goods(unpaid).get(1), R.id.item_tv_orderDetailsCommodity_price));
        assertEquals("¥ 188.9", text(unpaid, R.id.tv_orderDetails_allPrice));
        assertEquals("-¥ 0.0", text(unpaid, R.id.tv_orderDetails_preferentialPrice));
        assertEquals("¥ 188.9", text(unpaid, R.id.tv_orderDetails_actualPayment));
        assertEquals("订单编号: 201806010001", text(unpaid, R.id.tv_orderDetails_orderNo));
        assertEquals("下单时间: 2018-06-01 10:00:00", text(unpaid, R.id.tv_orderDetails_orderStartTime));
        assertEquals(View.VISIBLE, shown(unpaid, R.id.rlayout_orderDetails_bottom));
        assertEquals(View.GONE, shown(unpaid, R.id.tv_orderDetails_orderPayTime));
        assertEquals(View.GONE, shown(unpaid, R.id.tv_orderDetails_confirm));

        // a goods row opens its product
        click(goods(unpaid).get(1).findViewById(R.id.item_rlayout_orderDetailsCommodity));
        // The second goods row passes product id 8 to the product screen as "shopId".
        assertEquals(8, openNext(ShopDetaActivity.class).getIntent().getIntExtra("shopId", 0));
        // pay hands the order on as text
        click(unpaid.findViewById(R.id.tv_orderDetails_right));
        PayForActivity pay = openNext(PayForActivity.class);
        assertEquals("201806010001", pay.getIntent().getStringExtra("indentId"));
        // The order id travels as the string extra "indentId", and the pay screen shows the amount
        // with two decimals, 188.9 becoming 188.90.
        assertEquals("支付¥188.90", text(pay, R.id.shopping_pay));

        // Order awaiting shipment: an empty message shows as 无, the 10.0 discount and the pay time
        // and method appear, and the bottom bar and confirm button are hidden.
        OrderDetailsActivity toShip = details("201805200003");
        assertEquals(R.mipmap.to_send_the_goods, imageRes(toShip, R.id.iv_orderDetails_orderState));
        assertEquals("无", text(toShip, R.id.tv_orderDetails_leave));
        assertEquals("-¥ 10.0", text(toShip, R.id.tv_orderDetails_preferentialPrice));
        assertEquals("¥ 188.0", text(toShip, R.id.tv_orderDetails_totalPrice));
        assertEquals("付款时间: 2018-05-20 09:05:00", text(toShip, R.id.tv_orderDetails_orderPayTime));
        assertEquals("付款方式: 余额支付", text(toShip, R.id.tv_orderDetails_orderPayWay));
        assertEquals(View.GONE, shown(toShip, R.id.rlayout_orderDetails_bottom));
        assertEquals(View.GONE, shown(toShip, R.id.tv_orderDetails_confirm));

        // Shipped order: only the confirm button, labelled for receipt.
        OrderDetailsActivity toReceive = details("201805100004");
        assertEquals(R.mipmap.has_been_shipped, imageRes(toReceive, R.id.iv_orderDetails_orderState));
        assertEquals("确认收货", text(toReceive, R.id.tv_orderDetails_confirm));
        assertEquals(View.VISIBLE, shown(toReceive, R.id.tv_orderDetails_confirm));

        // Finished order: the same button reads 删除 and the bottom bar stays hidden.
        OrderDetailsActivity done = details("201804200006");
        assertEquals(R.mipmap.successful_deal, imageRes(done, R.id.iv_orderDetails_orderState));
        assertEquals("删除", text(done, R.id.tv_orderDetails_confirm));
        assertEquals(View.GONE, shown(done, R.id.rlayout_orderDetails_bottom));
    }

    @Test
    public void confirmReceiptDeleteAndCancelFromTheDetails() {
        loginAs("1", "1");
        OrderActivity orders = open(OrderActivity.class);
        // Opening the details from the list keeps that OrderActivity alive, so its rows can be
        // read after acting on the details.
        click(orderRow(orders, 0, "201805100004").findViewById(R.id.item_llayout_order));
        OrderDetailsActivity screen = openNext(OrderDetailsActivity.class);
        // Confirming receipt sets state "4" and redraws this screen in place as finished, keeping
        // its goods rows.
        click(screen.findViewById(R.id.tv_orderDetails_confirm));
        assertEquals("是否确认收货?", confirm());
        assertEquals("4", state("201805100004"));
        assertEquals(R.mipmap.successful_deal, imageRes(screen, R.id.iv_orderDetails_orderState));
        assertEquals("删除", text(screen, R.id.tv_orderDetails_confirm));
        assertEquals(2, goods(screen).size());
        // the list behind shows it done
        assertEquals("已完成", text(orderRow(orders, 0, "201805100004"), R.id.item_tv_order_state));

        // Delete removes the order from the server, closes the details, starts a screen with
        // "index" 1 and drops the row from the list behind.
        click(screen.findViewById(R.id.tv_orderDetails_confirm));
        assertEquals("是否删除该订单?", confirm());
        assertEquals("", state("201805100004"));
        assertTrue(screen.isFinishing());
        assertEquals(1, nextStarted().getIntExtra("index", -1));
        assertNull(orderRow(orders, 0, "201805100004"));

        // An unpaid order opened directly: its left button cancels, setting state "0", closing the
        // screen, starting OrderActivity and removing the row from the earlier list.
        screen = details("201806020002");
        click(screen.findViewById(R.id.tv_orderDetails_left));
        assertEquals("确定取消该订单?", confirm());
        assertEquals("0", state("201806020002"));
        assertTrue(screen.isFinishing());
        assertEquals(OrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(orderRow(orders, 0, "201806020002"));
    }
}
