package com.belvoro.xiuzheng.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.mine.order.OrderActivity;
import com.belvoro.xiuzheng.adapter.TabFragmentAdapter;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** What the order screens' tests share: rows on screen, the confirm dialog and the server's orders. */
public abstract class OrderTestBase extends AppTestBase {

    /** The row views the list shows now, top first. */
    static List<View> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** The order rows of one tab of the order list. */
    static List<View> orderRows(OrderActivity screen, int tab) {
        return rows(page(screen, tab).findViewById(R.id.rv_order));
    }

    static View page(OrderActivity screen, int tab) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager_order);
        return ((TabFragmentAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /** The order row whose number is orderId. */
    static View orderRow(OrderActivity screen, int tab, String orderId) {
        for (View row : orderRows(screen, tab)) {
            if (text(row, R.id.item_tv_order_store_name).equals("订单号: " + orderId)) {
                return row;
            }
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static int imageRes(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Checks the confirm dialog's message and presses its confirm button. */
    static String confirm() {
        String message = text(latestDialog().getWindow().getDecorView(), R.id.dialog_confirm_message);
        click(latestDialog().findViewById(R.id.dialog_confirm_ok));
        return message;
    }

    /** The order on the server, its state ("" when it is gone). */
    static String state(String orderId) {
        JsonObject order = server.store.find("orders", "indentId", orderId);
        return order == null ? "" : order.get("orderState").getAsString();
    }
}
