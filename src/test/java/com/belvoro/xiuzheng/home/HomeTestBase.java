/*
 * Static helpers the home tests share for reading what a screen shows and checking what it starts.
 * The row helpers cast the list to ViewGroup and read its laid-out children, so they see only the
 * rows attached on screen, not every adapter item. page reaches a fragment's view through a
 * FragmentPagerAdapter. popup reads the latest popup window Robolectric recorded, and the
 * assertOpens helpers read the next started intent.
 */
package com.belvoro.xiuzheng.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the home area's screens show: the rows of a list, the page of a pager, the open popup. */
abstract class HomeTestBase extends AppTestBase {

    /** The text of view textId in each row a list (or grid) shows on screen, trimmed. */
    static List<String> shown(View list, int textId) {
        List<String> texts = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every shown row must contain a TextView with textId. A row without one ends in a
            // NullPointerException.
            texts.add(((TextView) group.getChildAt(i).findViewById(textId)).getText().toString().trim());
        }
        return texts;
    }

    static List<String> firstThree(View list, int textId) {
        // If fewer than three rows are on screen, subList throws IndexOutOfBoundsException.
        return shown(list, textId).subList(0, 3);
    }

    static View row(View list, int index, int id) {
        // index counts laid-out children on screen, not adapter positions.
        return ((ViewGroup) list).getChildAt(index).findViewById(id);
    }

    /** The view of page i of a fragment pager. */
    static View page(View pager, int i) {
        android.support.v4.app.FragmentPagerAdapter adapter =
                (android.support.v4.app.FragmentPagerAdapter) ((ViewPager) pager).getAdapter();
        // The view is non-null only when getItem returns the fragment already built for the pager.
        // This is why tests select a tab and settle before reading its page.
        return adapter.getItem(i).getView();
    }

    static PopupWindow popup() {
        // Returns null when no popup has been shown. Two tests rely on that to prove no popup
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void assertOpensProduct(int shopId) {
        Intent next = nextStarted();
        assertEquals(ShopDetaActivity.class.getName(), next.getComponent().getClassName());
        // A missing shopId reads as 0 through the default.
        assertEquals(shopId, next.getIntExtra("shopId", 0));
    }

    static void assertOpens(Class<?> screen) {
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    static void deleteProducts(String key, String value) {
        // Every product whose key field equals value is deleted from the products table.
        for (JsonObject product : server.store.where("products", key, value)) {
            server.store.delete("products", product);
        }
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
