/*
 * Tests the home tab of MainActivity. It covers the tab row (a fixed first tab plus one per
 * class), the today list's paging, failed load-more and pull-down refresh, and the today/yesterday
 * switch. It also covers banner and row taps, sharing that needs a login, and the product or empty
 * pages of class tabs. Steps change the stub backend between actions with failCalls, restoreCalls,
 * deleteProducts and loginAs, then read rows with the HomeTestBase helpers.
 */
package com.belvoro.xiuzheng.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ClassifyActivity;
import com.belvoro.xiuzheng.activity.Home.TomrrowActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.view.SharePopupWindow;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTabTest extends HomeTestBase {

    @Test
    public void homeTabHasTodayThenOneTabPerClassAndTheClassIconOpensCategories() {
        MainActivity main = open(MainActivity.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.home_tablayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // After the fixed first tab, the class tabs follow in the same order as the class list in
        // ClassifyTest.
        assertEquals(Arrays.asList("今日特卖", "美妆护肤", "食品保健", "家居日用", "母婴用品"), titles);
        assertTrue(main.findViewById(R.id.home_fg_RV).isShown());

        click(main.findViewById(R.id.class_goods));
        assertOpens(ClassifyActivity.class);
    }

    @Test
    public void todayListLoadsMoreRefreshesAndSwitchesToYesterday() {
        MainActivity main = open(MainActivity.class);
        View list = main.findViewById(R.id.home_fg_RV);
        List<String> names = shown(list, R.id.today_text_name);
        // The first page fills the list with 20 rows.
        assertEquals(20, names.size());
        assertEquals("补水保湿面膜 10片装", names.get(0));
        assertEquals("¥59.90", text(row(list, 0, R.id.home_today_text_price)));
        // sold out (no stock left): only the lipstick gets the overlay
        for (int i = 0; i < names.size(); i++) {
            // Only the row named 丝绒哑光口红 is expected to show both overlay views. Every other row
            // must hide them.
            boolean soldOut = names.get(i).equals("丝绒哑光口红");
            assertEquals(soldOut ? View.VISIBLE : View.GONE, row(list, i, R.id.hasGoneIv).getVisibility());
            assertEquals(soldOut ? View.VISIBLE : View.GONE, row(list, i, R.id.hasGoneIvBg).getVisibility());
        }

        // at the bottom, pulled up: page 2 is appended
        NestedScrollView scroll = (NestedScrollView) list.getParent().getParent();
        scroll.fullScroll(View.FOCUS_DOWN);
        // a failed load-more asks for the same page again
        failCalls("/specialtytoday");
        // The first pull fails and the second succeeds. The list ends with 21 rows, the 21st being
        // 宝宝指甲剪套装, so the request that succeeded was still for page 2.
        pull(main.findViewById(R.id.refreshBox), false);
        restoreCalls("/specialtytoday");
        pull(main.findViewById(R.id.refreshBox), false);
        names = shown(list, R.id.today_text_name);
        assertEquals(21, names.size());
        assertEquals("宝宝指甲剪套装", names.get(20));

        // at the top, pulled down: page 1 again, as the server has it now
        deleteProducts("shopId", "1");
        scroll.scrollTo(0, 0);
        pull(main.findViewById(R.id.refreshBox), true);
        names = shown(list, R.id.today_text_name);
        assertEquals(20, names.size());
        assertEquals("玻尿酸精华液 30ml", names.get(0));

        TextView yesterday = (TextView) main.findViewById(R.id.home_yesterday);
        // The yesterday switch reuses the same list view with six names and colors its label with
        // the theme color. Switching back to today restores 20 rows, and the yesterday label
        // returns to 0xff333333.
        click(yesterday);
        assertEquals(Arrays.asList("氨基酸洁面乳", "香氛身体乳", "海苔脆片", "不粘炒锅 32cm", "厨房去油喷雾", "宝宝洗发沐浴露"),
                shown(list, R.id.today_text_name));
        assertEquals(ContextCompat.getColor(main, R.color.themeColor), yesterday.getCurrentTextColor());
        click(main.findViewById(R.id.home_today));
        assertEquals(20, shown(list, R.id.today_text_name).size());
        assertEquals(0xff333333, yesterday.getCurrentTextColor());
    }

    @Test
    public void listAnswersAfterTheAppClosedAreDropped() {
        // The body asks for the today list and moves the pager to page 2 so that a class page
        // loads. Their answers come only after the screen is closed.
        failCalls("/specialtytoday");
        closeBeforeTheAnswers(main -> {
            main.findViewById(R.id.home_today).performClick();
            ((ViewPager) main.findViewById(R.id.home_viewPager)).setCurrentItem(2);
        });
    }

    @Test
    public void bannerRowsShareAndTomorrowOpenTheirScreens() {
        MainActivity main = open(MainActivity.class);
        // The banner's pager is the first child of main_banner and has three pages.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        assertOpensProduct(1);

        View list = main.findViewById(R.id.home_fg_RV);
        // Row 2 of the today list is expected to open product 4.
        click(row(list, 2, R.id.liebiao_today_layout));
        assertOpensProduct(4);

        // logged out, share asks for a login (once)
        click(row(list, 2, R.id.shareBox));
        assertOpens(LoginActivity.class);
        // Only one LoginActivity start is recorded for the logged-out share tap.
        assertNull(nextStarted());
        loginAs("1", "1");
        // Once logged in, the same tap shows a SharePopupWindow instead.
        click(row(list, 2, R.id.shareBox));
        assertTrue(popup() instanceof SharePopupWindow);
        assertTrue(popup().isShowing());
        popup().dismiss();

        click(main.findViewById(R.id.tomorrow_activity));
        assertOpens(TomrrowActivity.class);
    }

    @Test
    public void classTabListsItsProductsOrItsEmptyState() {
        // Removing products with firstLevelId 4 leaves the tab at index 4 empty. The login as "2",
        // "0" gives the buyer view checked below.
        deleteProducts("firstLevelId", "4");
        loginAs("2", "0");
        MainActivity main = open(MainActivity.class);
        TabLayout tabs = (TabLayout) main.findViewById(R.id.home_tablayout);
        View pager = main.findViewById(R.id.home_viewPager);
        tabs.getTabAt(2).select();
        settle();
        View list = page(pager, 2).findViewById(R.id.home_first_RV);
        // The tab at index 2 lists ten items.
        assertEquals(10, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
        assertEquals(Arrays.asList("每日坚果 30袋", "手撕牛肉干 250g", "海苔脆片"), firstThree(list, R.id.baojian_name_text));
        // a buyer sees the price and no earnings; the limited sale gets its badge
        assertEquals("¥129.0", text(row(list, 0, R.id.baojian_price_text)));
        assertEquals(View.GONE, row(list, 0, R.id.baojian_red_text).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.shop_type_img3).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1, R.id.shop_type_img3).getVisibility());
        click(row(list, 1, R.id.baojian_list));
        assertOpensProduct(9);

        tabs.getTabAt(4).select();
        settle();
        // The emptied tab shows first_shop_null_list and hides its list.
        assertEquals(View.VISIBLE, page(pager, 4).findViewById(R.id.first_shop_null_list).getVisibility());
        assertEquals(View.GONE, page(pager, 4).findViewById(R.id.home_first_RV).getVisibility());
    }
}
