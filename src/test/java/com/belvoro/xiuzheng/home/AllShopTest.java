/*
 * Tests the AllShopActivity category screen: its tab row, the sort popup that reorders a list, and
 * each second-level tab's own page. Each test first changes the stub backend (a failing path, an
 * edited product, deleted products), then opens the screen with shopId, title and an optional
 * position extra, and reads rows through the HomeTestBase helpers. Every order is chosen through
 * the private sort helper. That helper opens the popup from the sort icon, checks that the dim
 * view shows, clicks one entry and checks that both are gone again. After each sort the list is
 * looked up by id again before its rows are read.
 */
package com.belvoro.xiuzheng.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.AllShopActivity;

import org.junit.Test;

import java.util.Arrays;

public class AllShopTest extends HomeTestBase {

    @Test
    public void withoutTabsTheSortButtonOpensNothing() {
        // With the class call failing there are no tabs. The screen is expected to toast a network
        // failure. Tapping the sort icon then neither shows the dim view nor opens any popup, so
        // popup() still returns null.
        failCalls("/classificationofgoods");
        AllShopActivity screen = open(AllShopActivity.class, new Intent().putExtra("shopId", 1).putExtra("title", "美妆护肤"));
        assertEquals("网络连接失败", toast());
        click(screen.findViewById(R.id.home_first_class_img));
        assertEquals(View.GONE, screen.findViewById(R.id.all_shop_popView).getVisibility());
        assertNull(popup());
    }

    @Test
    public void sortPopupReordersTheAllTab() {
        // the mask earns most, so the profit and price orders differ
        server.store.product("1").addProperty("earnTheAmount", 80.0);
        // The first row's earnings label is read below, so the login happens before the screen
        // opens.
        loginAs("1", "1");
        AllShopActivity screen = open(AllShopActivity.class, new Intent().putExtra("shopId", 1).putExtra("title", "美妆护肤"));
        assertEquals("美妆护肤", text(screen.findViewById(R.id.base_title)));
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.home_first_class_tablayout);
        // The tab row is expected to hold exactly four tabs, and the one at index 2 carries a
        // class name.
        assertEquals(4, tabs.getTabCount());
        assertEquals("彩妆", tabs.getTabAt(2).getText().toString());
        View list = screen.findViewById(R.id.productlist_first_all_RV);
        // This is the default order. The last step of the test expects these same three names
        // back.
        assertEquals(Arrays.asList("补水保湿面膜 10片装", "玻尿酸精华液 30ml", "氨基酸洁面乳"), firstThree(list, R.id.tomorrow_name_text));
        // The 80.0 set on product 1 is shown with two decimals, as 赚80.00.
        assertEquals("赚80.00", text(row(list, 0, R.id.tomorrow_red_text)));

        // With the profit order the mask stays first, but 持妆粉底液 moves ahead of the essence. Only
        // the first three names are compared.
        sort(screen, R.id.rank_liqun_gd);
        list = screen.findViewById(R.id.productlist_first_all_RV);
        assertEquals(Arrays.asList("补水保湿面膜 10片装", "持妆粉底液", "玻尿酸精华液 30ml"), firstThree(list, R.id.tomorrow_name_text));
        // Price from high to low: 139.00, then 128.00, then 99.00.
        sort(screen, R.id.rank_price_gd);
        list = screen.findViewById(R.id.productlist_first_all_RV);
        assertEquals(Arrays.asList("¥139.00/", "¥128.00/", "¥99.00/"), firstThree(list, R.id.tomrrow_price_text));
        // Price from low to high: 45.00, then 59.90, then 69.00. This is the last order chosen
        // before the popup is checked below.
        sort(screen, R.id.rank_price_dg);
        list = screen.findViewById(R.id.productlist_first_all_RV);
        assertEquals(Arrays.asList("¥45.00/", "¥59.90/", "¥69.00/"), firstThree(list, R.id.tomrrow_price_text));

        // the popup marks the order in use
        click(screen.findViewById(R.id.home_first_class_img));
        // The popup is reopened after rank_price_dg. select_4 is expected to carry a drawable,
        // select_1 to have none, and pop_pdg_text to take the theme color.
        View menu = popup().getContentView();
        assertNotNull(((ImageView) menu.findViewById(R.id.select_4)).getDrawable());
        assertNull(((ImageView) menu.findViewById(R.id.select_1)).getDrawable());
        assertEquals(ContextCompat.getColor(screen, R.color.themeColor), ((TextView) menu.findViewById(R.id.pop_pdg_text)).getCurrentTextColor());
        // pop_bottom closes the popup and hides the dim view without choosing an order.
        click(menu.findViewById(R.id.pop_bottom));
        assertFalse(popup().isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.all_shop_popView).getVisibility());

        // Choosing rank_moren brings back the three names the list showed when the screen opened.
        sort(screen, R.id.rank_moren);
        list = screen.findViewById(R.id.productlist_first_all_RV);
        assertEquals(Arrays.asList("补水保湿面膜 10片装", "玻尿酸精华液 30ml", "氨基酸洁面乳"), firstThree(list, R.id.tomorrow_name_text));
    }

    @Test
    public void secondLevelTabListsAndSortsItsOwnProductsOrItsEmptyState() {
        // Products whose secondLevelId is 23 are removed, so one of this class's tabs has no
        // products to show.
        deleteProducts("secondLevelId", "23");
        // The position extra of 2 is expected to preselect the tab at index 2, named 营养保健.
        AllShopActivity screen = open(AllShopActivity.class,
                new Intent().putExtra("shopId", 2).putExtra("title", "食品保健").putExtra("position", 2));
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.home_first_class_tablayout);
        assertEquals("营养保健", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        View pager = screen.findViewById(R.id.home_first_class_viewPager);
        // page(pager, 2) is the fragment of the selected tab. shown reads every row on screen, and
        // here there are exactly three.
        View list = page(pager, 2).findViewById(R.id.productlist_first_RV);
        assertEquals(Arrays.asList("蛋白粉 罐装", "复合维生素片", "鱼油软胶囊"), shown(list, R.id.baojian_name_text));

        // A sort on a second-level tab reorders that tab's own list: 158.00, then 198.00, then
        // 268.00.
        sort(screen, R.id.rank_price_dg);
        list = page(pager, 2).findViewById(R.id.productlist_first_RV);
        assertEquals(Arrays.asList("¥158.00", "¥198.00", "¥268.00"), shown(list, R.id.baojian_price_text));
        click(screen.findViewById(R.id.home_first_class_img));
        assertNotNull(((ImageView) popup().getContentView().findViewById(R.id.select_4)).getDrawable());
        popup().dismiss();
        // After switching to tab 0, the popup marks select_1 again. The order chosen on tab 2 is
        // not shown as in use there.
        tabs.getTabAt(0).select();
        settle();
        click(screen.findViewById(R.id.home_first_class_img));
        assertNotNull(((ImageView) popup().getContentView().findViewById(R.id.select_1)).getDrawable());
        popup().dismiss();

        // Tab 3's page is expected to show shop_null_list and hide its product list, the empty
        // state set up by the deletion above.
        tabs.getTabAt(3).select();
        settle();
        assertEquals(View.VISIBLE, page(pager, 3).findViewById(R.id.shop_null_list).getVisibility());
        assertEquals(View.GONE, page(pager, 3).findViewById(R.id.productlist_first_RV).getVisibility());
    }

    /** Opens the sort popup (the list is dimmed) and picks an order. */
    private static void sort(AllShopActivity screen, int choice) {
        click(screen.findViewById(R.id.home_first_class_img));
        PopupWindow menu = popup();
        // Showing and dimming are checked before the click. A popup that never opened then fails
        // here rather than at a later list comparison.
        assertTrue(menu.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.all_shop_popView).getVisibility());
        // One click on an entry must both dismiss the popup and hide the dim view.
        click(menu.getContentView().findViewById(choice));
        assertFalse(menu.isShowing());
        assertEquals(View.GONE, screen.findViewById(R.id.all_shop_popView).getVisibility());
    }
}
