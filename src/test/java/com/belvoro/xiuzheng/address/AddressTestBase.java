package com.belvoro.xiuzheng.address;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.HttpCalls;

import java.util.ArrayList;
import java.util.List;

/** What the address screens' tests share: rows on screen and the user's addresses on the server. */
public abstract class AddressTestBase extends AppTestBase {

    /** The row views the list shows now, top first. */
    static List<View> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The views under root of the given type (with the given text, when one is given). */
    static <T extends View> List<T> find(View root, Class<T> type, String text) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && (text == null || ((TextView) root).getText().toString().equals(text))) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type, text));
            }
        }
        return found;
    }

    /** Waits until the app's calls have answered, their callbacks still queued on the main looper. */
    static void answered() throws InterruptedException {
        while (!HttpCalls.idle()) {
            Thread.sleep(5);
        }
    }

    static List<JsonObject> addresses(String userId) {
        return server.store.where("addresses", "userId", userId);
    }

    static List<String> ids(List<JsonObject> rows) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : rows) {
            ids.add(row.get("userAddreessId").getAsString());
        }
        return ids;
    }

    /** Ids of the user's default addresses on the server. */
    static List<String> defaults(String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : addresses(userId)) {
            if (a.get("userIsType").getAsInt() != 0) {
                rows.add(a);
            }
        }
        return ids(rows);
    }
}
