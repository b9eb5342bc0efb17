/*
 * Tests the discover tab inside MainActivity and the per-label article feed opened from a label
 * chip, against the seeded articles. Each feed is a RecyclerView inside a refresh box: a pull with
 * true reloads the first page of 20, a pull with false loads the next page, and a failed load-more
 * is retried for the same page. Rows are fetched through row, which scrolls and settles first so
 * the holder exists. Taps on a row or a grid picture open the product page and raise the article's
 * hit count on the server and on screen; the link text opens it without counting.
 */
package com.belvoro.xiuzheng.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.discover.DiscoverListActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.fragment.DiscoverFragment;
import com.belvoro.xiuzheng.view.SharePopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The discover tab (V1) and one label's feed (V2) against the seed: 26 articles, newest first
 * (article 26: shopId 23, labels 育儿经验/新品推荐, four pictures, 462 hits); nine of them carry
 * 新品推荐 (labelId 5).
 */
public class DiscoverTest extends AppTestBase {

    @Test
    public void feedPagesRefreshesAndATapOpensTheProductCountingAClick() {
        View tab = openDiscoverTab();
        RecyclerView rv = (RecyclerView) tab.findViewById(R.id.discoverRv);
        // The first page holds 20 of the 26 articles, newest first, so row 0 is article 26.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("闺蜜推荐的有机果泥 6袋", text(row(rv, 0), R.id.titleTv));
        // Chip 0 of article 26 is its first label.
        assertEquals("育儿经验", text(chip(row(rv, 0), 0)));

        // Scrolling to the end lets the load-more pull below take effect.
        rv.scrollBy(0, 1000000);
        // a failed load-more asks for the same page again
        failCalls("/discover");
        // A pull with false loads the next page; this one fails on purpose.
        pull(tab.findViewById(R.id.refreshBox), false);
        restoreCalls("/discover");
        pull(tab.findViewById(R.id.refreshBox), false);
        // The retry after restoring calls brings the remaining 6 articles, 26 in all, so the
        // failed page was not skipped.
        assertEquals(26, rv.getAdapter().getItemCount());
        assertEquals("眼影盘 十二色使用一个月的感受", text(row(rv, 25), R.id.titleTv));

        rv.scrollBy(0, -1000000);
        // Back at the top, a pull with true reloads and drops the list to the first 20 again.
        pull(tab.findViewById(R.id.refreshBox), true);
        assertEquals(20, rv.getAdapter().getItemCount());

        assertEquals("点击量:462", text(row(rv, 0), R.id.clickNum));
        click(row(rv, 0));
        Intent product = nextStarted();
        assertEquals(ShopDetaActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(23, product.getIntExtra("shopId", 0));
        // Opening article 26's product raised its hits from 462 to 463 on the server.
        assertEquals(463, server.store.find("articles", "id", "26").get("hits").getAsInt());
        // The row's own click count updates to match.
        assertEquals("点击量:463", text(row(rv, 0), R.id.clickNum));
    }

    @Test
    public void onePictureShowsAloneSeveralFillTheGridUpToNineAndEveryTapOpensTheProduct() {
        RecyclerView rv = (RecyclerView) openDiscoverTab().findViewById(R.id.discoverRv);
        // article 24: one picture
        View single = row(rv, 2);
        // One picture shows in the single image and the grid is hidden.
        assertEquals(View.VISIBLE, single.findViewById(R.id.oneImage).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.imagesGv).getVisibility());
        // article 26: four pictures, article 20: eleven
        assertEquals(4, grid(row(rv, 0)).getAdapter().getCount());
        View eleven = row(rv, 6);
        assertEquals(View.GONE, eleven.findViewById(R.id.oneImage).getVisibility());
        // Eleven pictures are cut to nine in the grid.
        assertEquals(9, grid(eleven).getAdapter().getCount());

        // a picture of the grid opens the row's product and counts the click
        click(grid(eleven).getChildAt(8).findViewById(R.id.image_list_gv_img));
        // The ninth picture opens article 20's product, 29, and its hits count the tap.
        assertEquals(29, nextStarted().getIntExtra("shopId", 0));
        assertEquals(241, server.store.find("articles", "id", "20").get("hits").getAsInt());
        // the link text opens it without counting
        click(row(rv, 2).findViewById(R.id.web_discover));
        assertEquals(13, nextStarted().getIntExtra("shopId", 0));
        assertEquals(388, server.store.find("articles", "id", "24").get("hits").getAsInt());
    }

    @Test
    public void shareAsksForALoginFirstThenOpensTheSharePopup() {
        RecyclerView rv = (RecyclerView) openDiscoverTab().findViewById(R.id.discoverRv);
        click(row(rv, 0).findViewById(R.id.shareIcon));
        // With no login, sharing opens the login screen and no popup.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(latestPopup());

        // User 2 logs in, then the same share icon opens the share popup.
        loginAs("2", "0");
        click(row(rv, 0).findViewById(R.id.shareIcon));
        assertTrue(latestPopup() instanceof SharePopupWindow);
        assertTrue(latestPopup().isShowing());

        // a product without pictures shares too
        latestPopup().dismiss();
        // Emptying product 23's pictures checks the share path for a product without any.
        server.store.product("23").addProperty("pictures", "");
        click(row(rv, 0).findViewById(R.id.shareIcon));
        assertTrue(latestPopup().isShowing());
    }

    @Test
    public void aFeedFailureAfterTheAppClosedIsDropped() {
        failCalls("/discover");
        // The discover tab is opened by clicking it while its feed request is set to fail.
        closeBeforeTheAnswers(main -> main.findViewById(R.id.main_tab_discover).performClick());
    }

    @Test
    public void aLabelChipOpensThatLabelsFeed() {
        RecyclerView rv = (RecyclerView) openDiscoverTab().findViewById(R.id.discoverRv);
        // Chip 1 of article 26 is 新品推荐, whose label id is 5.
        click(chip(row(rv, 0), 1));
        Intent intent = nextStarted();
        assertEquals("新品推荐", intent.getStringExtra("labelName"));
        assertEquals("5", intent.getStringExtra("labelId"));

        DiscoverListActivity list = open(DiscoverListActivity.class, intent);
        assertEquals("新品推荐", text(list.findViewById(R.id.base_title)));
        RecyclerView labelRv = (RecyclerView) list.findViewById(R.id.discoverRv);
        // Nine of the seeded articles carry label 5.
        assertEquals(9, labelRv.getAdapter().getItemCount());
        assertEquals("这款鱼油软胶囊真的好用", text(row(labelRv, 1), R.id.titleTv));
        click(row(labelRv, 1));
        assertEquals(13, nextStarted().getIntExtra("shopId", 0));
    }

    @Test
    public void aLabelsFeedAsksForAFailedPageAgainAndSharesAProductWithoutPictures() {
        // Every article is given label 5, so this label's feed has 26 and needs two pages.
        server.store.table("articles").forEach(a -> a.getAsJsonObject().addProperty("labelIds", "5"));
        DiscoverListActivity list = open(DiscoverListActivity.class,
                new Intent().putExtra("labelName", "新品推荐").putExtra("labelId", "5"));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.discoverRv);
        assertEquals(20, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 1000000);
        failCalls("/discover");
        pull(list.findViewById(R.id.refreshBox), false);
        restoreCalls("/discover");
        pull(list.findViewById(R.id.refreshBox), false);
        // After a failed load-more and a retry the label feed also reaches all 26.
        assertEquals(26, rv.getAdapter().getItemCount());

        loginAs("2", "0");
        // User 2 is logged in and product 23 has no pictures before sharing row 0.
        server.store.product("23").addProperty("pictures", "");
        rv.scrollBy(0, -1000000);
        click(row(rv, 0).findViewById(R.id.shareIcon));
        assertTrue(latestPopup().isShowing());
    }

    @Test
    public void inALabelsFeedItsChipOnlyToastsAndAnEmptiedFeedSaysSo() {
        DiscoverListActivity list = open(DiscoverListActivity.class,
                new Intent().putExtra("labelName", "新品推荐").putExtra("labelId", "5"));
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.discoverRv);
        click(chip(row(rv, 0), 1));
        // Inside a label's feed a chip does not open another feed; it only toasts.
        assertEquals("请返回查看其它标签", toast());
        assertNull(nextStarted());

        // Relabelling every article to 1 leaves label 5 empty.
        server.store.table("articles").forEach(a -> a.getAsJsonObject().addProperty("labelIds", "1"));
        pull(list.findViewById(R.id.refreshBox), true);
        assertEquals(0, rv.getAdapter().getItemCount());
        // The reload shows no rows and toasts that there are no articles.
        assertEquals("暂无文章", toast());
    }

    /**
     * Clicks the discover tab, then returns the view of the discover fragment among the activity's
     * fragments; fails the test if none is there.
     */
    private static View openDiscoverTab() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.main_tab_discover));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiscoverFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no discover tab");
    }

    /** The row of the list at position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // The holder for a position exists only once it is laid out; scrolling and settling first
        // keeps the lookup below from returning null for rows off screen.
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static GridView grid(View row) {
        return (GridView) row.findViewById(R.id.imagesGv);
    }

    private static View chip(View row, int index) {
        // Label chips are the children of the row's flow layout, in label order.
        return ((ViewGroup) row.findViewById(R.id.flowLayout)).getChildAt(index);
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static PopupWindow latestPopup() {
        // The popup Robolectric recorded last for the application, or null when none has been
        // shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
