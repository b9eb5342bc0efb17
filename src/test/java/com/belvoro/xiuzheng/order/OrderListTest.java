/*
 * Exercises the order list, a ViewPager of tab pages that each hold a RecyclerView with pull to
 * refresh. It checks the tab titles and the tab chosen by the "index" extra, row text and buttons
 * by order state, counts per tab, paging by ten, the empty view, failed pulls, and cancel, confirm
 * receipt and delete from a row. selectTab runs before reading a tab not yet shown.
 */
package com.belvoro.xiuzheng.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.mine.order.OrderActivity;
import com.belvoro.xiuzheng.activity.mine.order.OrderDetailsActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** O4, O5: the order list's tabs, paging and empty state, and the actions on its rows. */
public class OrderListTest extends OrderTestBase {

    /**
     * Selects the tab, then advances the main looper in 50 steps of 20 ms, about 1 s, calling
     * computeScroll after each so the pager's scroll completes before settle().
     */
    private static void selectTab(OrderActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tabLayout_order)).getTabAt(tab).select();
        // the pager scrolls over frame by frame (drawing calls computeScroll)
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager_order);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
        settle();
    }

    @Test
    public void tabsListByStateWithTheirButtons() {
        loginAs("1", "1");
        // An "index" extra of 1 opens the list on the unpaid tab.
        OrderActivity orders = open(OrderActivity.class, new Intent().putExtra("index", 1));
        TabLayout tabs = (TabLayout) orders.findViewById(R.id.tabLayout_order);
        assertEquals(1, tabs.getSelectedTabPosition());
        String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        List<View> unpaid = orderRows(orders, 1);
        assertEquals(2, unpaid.size());
        assertEquals("订单号: 201806020002", text(unpaid.get(0), R.id.item_tv_order_store_name));
        assertEquals("共1件商品  合计: ¥98.0", text(unpaid.get(0), R.id.item_tv_order_coundAndtotal));
        assertEquals("洗衣凝珠 52颗", text(unpaid.get(0), R.id.item_tv_orderCommodity_name));
        assertEquals("/赚10.0", text(unpaid.get(0), R.id.item_tv_orderCommodity_makeMoney));

        // each state its text and buttons
        String[][] rows = {{"201806020002", "待付款", "付款"}, {"201805200003", "待发货", null},
                {"201805100004", "待收货", "确认收货"}, {"201804200006", "已完成", "删除"}};
        // Each row on the all tab shows its state label; the confirm text is read only while the
        // button bar is visible, null standing for a hidden bar, and cancel shows only on unpaid
        // rows.
        for (String[] row : rows) {
            View view = orderRow(orders, 0, row[0]);
            assertEquals(row[1], text(view, R.id.item_tv_order_state));
            boolean buttons = view.findViewById(R.id.item_rlayout_order_button).getVisibility() == View.VISIBLE;
            assertEquals(row[2], buttons ? text(view, R.id.item_tv_order_confirm) : null);
            assertEquals(row[1].equals("待付款"), buttons && view.findViewById(R.id.item_tv_order_cancel).getVisibility() == View.VISIBLE);
        }
        // Expected rows per tab, indexed like titles; the loop checks tabs 2 to 4, and every row
        // on a state tab carries that tab's label.
        int[] counts = {12, 2, 1, 2, 7};
        for (int tab = 2; tab <= 4; tab++) {
            selectTab(orders, tab);
            assertEquals(counts[tab], orderRows(orders, tab).size());
            for (View row : orderRows(orders, tab)) {
                assertEquals(titles[tab], text(row, R.id.item_tv_order_state));
            }
        }

        // a goods row opens its order's details
        click(orderRows(orders, 4).get(0).findViewById(R.id.item_rlayout_orderCommodity));
        assertEquals("201804200006", openNext(OrderDetailsActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void loadsMoreRefreshesAndShowsEmpty() {
        loginAs("1", "1");
        OrderActivity orders = open(OrderActivity.class);
        RecyclerView list = (RecyclerView) page(orders, 0).findViewById(R.id.rv_order);
        View refresh = page(orders, 0).findViewById(R.id.refresh_order);
        assertEquals(10, list.getAdapter().getItemCount());
        // rows() is called here for its measure and layout of the list; its result is unused.
        rows(list);
        // pull(refresh, false) brings the next page, 10 + 2 = 12; pull(refresh, true) reloads from
        // the first page, back to 10.
        pull(refresh, false);
        assertEquals(12, list.getAdapter().getItemCount());
        pull(refresh, true);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page(orders, 0).findViewById(R.id.order_null).getVisibility());

        // a tab whose view was let go starts again from the first page
        rows(list);
        pull(refresh, false);
        assertEquals(12, list.getAdapter().getItemCount());
        selectTab(orders, 4);
        selectTab(orders, 0);
        assertEquals(10, orderRows(orders, 0).size());

        loginAs("2", "0");
        orders = open(OrderActivity.class, new Intent().putExtra("index", 2));
        assertEquals(View.VISIBLE, page(orders, 2).findViewById(R.id.order_null).getVisibility());
    }

    @Test
    public void failedPullsEndTheirSpinnerKeepThePageAndLeaveNoStaleRows() {
        loginAs("1", "1");
        OrderActivity orders = open(OrderActivity.class);
        RecyclerView list = (RecyclerView) page(orders, 0).findViewById(R.id.rv_order);
        View refresh = page(orders, 0).findViewById(R.id.refresh_order);
        rows(list);
        failCalls("/buyorderlist");
        // A load-more with the order call failing; once restored, the next load-more still reaches
        // 12, so the failed attempt neither skipped nor repeated a page.
        pull(refresh, false);
        restoreCalls("/buyorderlist");
        rows(list);
        pull(refresh, false);
        assertEquals(12, list.getAdapter().getItemCount());

        // the emptied list is gone from the screen by the next frames, so no tap reads it
        failCalls("/buyorderlist");
        pull(refresh, true);
        // 100 ms of looper time lets the failed refresh clear the list on screen, so no child
        // views remain to be tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list.getChildCount());
        restoreCalls("/buyorderlist");
        pull(refresh, true);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void cancelConfirmReceiptAndDeleteFromTheList() {
        loginAs("1", "1");
        OrderActivity orders = open(OrderActivity.class);
        // Stock of product 19 before cancelling; cancelling order 201806020002 raises it by 2.
        int stock = server.store.product("19").get("stock").getAsInt();
        click(orderRow(orders, 0, "201806020002").findViewById(R.id.item_tv_order_cancel));
        assertEquals("确定取消该订单?", confirm());
        assertEquals("0", state("201806020002"));
        assertEquals(stock + 2, server.store.product("19").get("stock").getAsInt());
        assertNull(orderRow(orders, 0, "201806020002"));
        // The unpaid tab also drops from 2 rows to 1.
        assertEquals(1, orderRows(orders, 1).size());

        click(orderRow(orders, 0, "201805100004").findViewById(R.id.item_tv_order_confirm));
        assertEquals("是否确认收货?", confirm());
        assertEquals("4", state("201805100004"));
        // After confirmed receipt the row stays on the all tab, labelled finished.
        assertEquals("已完成", text(orderRow(orders, 0, "201805100004"), R.id.item_tv_order_state));

        click(orderRow(orders, 0, "201804200006").findViewById(R.id.item_tv_order_confirm));
        assertEquals("是否删除该订单?", confirm());
        assertEquals("", state("201804200006"));
        // Deleting clears the order's server state and removes its row.
        assertNull(orderRow(orders, 0, "201804200006"));
    }
}
