package com.belvoro.xiuzheng.cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** What the cart and order tests share: the cart tab, rows on screen and the server's cart. */
public abstract class CartTestBase extends AppTestBase {

    /** MainActivity opened on the cart tab ("numbera" "3", as the product page does). */
    static MainActivity cartTab(String userId) {
        loginAs(userId, "1");
        return open(MainActivity.class, new Intent().putExtra("numbera", "3"));
    }

    /** The rows the list shows now (ListView or RecyclerView), top first. */
    static List<View> rows(Activity screen, int listId) {
        ViewGroup list = screen.findViewById(listId);
        if (list instanceof RecyclerView) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 8000);
        }
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static List<View> cartRows(Activity screen) {
        return rows(screen, R.id.shoppingCart_rec);
    }

    static int rowCount(Activity screen, int listId) {
        return ((ListView) screen.findViewById(listId)).getAdapter().getCount();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The user's cart on the server: row id -> count. */
    static Map<String, Integer> carts(String userId) {
        Map<String, Integer> rows = new LinkedHashMap<>();
        for (JsonObject row : server.store.where("carts", "userId", userId)) {
            rows.put(row.get("shoppingCartId").getAsString(), row.get("shopNumber").getAsInt());
        }
        return rows;
    }

    /** The order the server made last. */
    static JsonObject lastOrder() {
        return server.store.table("orders").get(server.store.table("orders").size() - 1).getAsJsonObject();
    }
}
