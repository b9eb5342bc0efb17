/*
 * Covers the product detail screen. It checks what the screen shows for limited, normal, preheat,
 * picture-less and missing products, plus the quantity stepper, add to cart, the cart icon and buy
 * now. Each test opens ShopDetaActivity through page() with a "shopId" extra, reads views with
 * text() and shown(), and checks the fake server's store (server.store) or the next started
 * intent. The expected names, prices and counts come from the store's seeded rows. Tests that
 * change a row, such as its pictures or stock, do so before opening the page, since the page reads
 * the product as it opens. page() and text() are package-level statics so that ShareTest can reuse
 * them.
 */
package com.belvoro.xiuzheng.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.fragment.ShopDetailIntroduceFragment;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.bean.ShoppingCart.ProductEntity;
import com.belvoro.xiuzheng.fragment.ShopNotesFragment;
import com.belvoro.xiuzheng.fragment.ShopParameterFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** D1 product page, D2 add to cart, D3 buy now. */
public class ShopDetaActivityTest extends AppTestBase {

    /**
     * Opens the detail screen for the given product, passing the id as an int "shopId" extra.
     */
    static ShopDetaActivity page(int shopId) {
        return open(ShopDetaActivity.class, new Intent().putExtra("shopId", shopId));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts only VISIBLE as shown; INVISIBLE and GONE both count as hidden.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The HTML the tab now in shop_fram shows. */
    private static String tabHtml(ShopDetaActivity a, Class<? extends Fragment> type) {
        // The tabs swap fragments inside shop_fram, so the fragment found there is the current
        // tab; the type check catches a click that did not switch tabs.
        Fragment tab = a.getSupportFragmentManager().findFragmentById(R.id.shop_fram);
        assertTrue(type.isInstance(tab));
        WebView web = (WebView) tab.getView().findViewById(R.id.shop_detail_introduce_webview);
        // Each tab fragment puts its HTML into a WebView with the same id through
        // loadDataWithBaseURL, and the shadow keeps the data of the last such call.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void limitedProductShowsPriceEarningsLimitCountdownAndTabs() {
        loginAs("5", "3");
        ShopDetaActivity a = page(2);
        assertEquals("玻尿酸精华液 30ml", text(a, R.id.shangpin_text));
        assertEquals("¥128.00/", text(a, R.id.xiangqing_price_text));
        assertEquals("赚30.00", text(a, R.id.xiangqing_red_text));
        assertEquals("210", text(a, R.id.xiaoliang_text));
        // The roll pager holds a ViewPager as its first child, whose adapter count is the number
        // of pictures: 2 for product 2.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.xiangqing_rollPagerView)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());

        assertTrue(shown(a, R.id.shop_yre) && shown(a, R.id.ll_sales_limit) && shown(a, R.id.ll_xsqg));
        assertEquals("限量200组", text(a, R.id.sales_limit_num));
        // the sale ends 30 hours after the seed was loaded
        String left = text(a, R.id.tv_hour);
        // With the end 30 hours after seeding and a little time since gone, the countdown reads 1
        // day, 05 hours, 5x minutes; the regex leaves the last minute digit and the seconds free.
        assertTrue(left, left.matches("1 天 05 : 5\\d : \\d\\d"));
        // Idling the main looper for 2 seconds lets the countdown tick, so its text must differ
        // from the first reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(!left.equals(text(a, R.id.tv_hour)));

        assertTrue(tabHtml(a, ShopDetailIntroduceFragment.class).contains("精选好物，品质保证"));
        click(a.findViewById(R.id.shop_lin2));
        assertTrue(tabHtml(a, ShopParameterFragment.class).contains("品名：玻尿酸精华液 30ml"));
        assertTrue(shown(a, R.id.shop_lin2_v) && !shown(a, R.id.shop_lin1_v));
        click(a.findViewById(R.id.shop_lin3));
        assertTrue(tabHtml(a, ShopNotesFragment.class).contains("下单后48小时内发货"));
    }

    @Test
    public void aProductWithoutPicturesShowsAndSharesAndTapsWaitForTheProduct() {
        // An empty pictures string leaves the pager with 0 pages, yet the share popup still opens.
        server.store.product("1").addProperty("pictures", "");
        loginAs("1", "1");
        ShopDetaActivity bare = page(1);
        assertEquals("补水保湿面膜 10片装", text(bare, R.id.shangpin_text));
        ViewPager pager = (ViewPager) ((ViewGroup) bare.findViewById(R.id.xiangqing_rollPagerView)).getChildAt(0);
        assertEquals(0, pager.getAdapter().getCount());
        click(bare.findViewById(R.id.base_more_img));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // the product never came: share, buy, add and the stepper do nothing
        failCalls("/commoditydetails");
        ShopDetaActivity loading = page(1);
        for (int id : new int[]{R.id.base_more_img, R.id.xiangqing_buy, R.id.xiangqing_jiaru, R.id.buy_num_jia, R.id.buy_num_jian}) {
            click(loading.findViewById(id));
        }
        // No activity started, the stepper stayed at 1, and user 1's cart row 1 kept its seeded
        // shopNumber of 2.
        assertNull(nextStarted());
        assertEquals("1", text(loading, R.id.buy_num));
        assertEquals(2, server.store.find("carts", "shoppingCartId", "1").get("shopNumber").getAsInt());
    }

    @Test
    public void saleBlockAndEarningsFollowTypeAndUser() {
        // normal product, logged out: no earnings, no sale block
        ShopDetaActivity normal = page(1);
        assertEquals("¥59.90", text(normal, R.id.xiangqing_price_text));
        assertTrue(!shown(normal, R.id.xiangqing_red_text) && !shown(normal, R.id.shop_yre));

        // preheat product, shop owner (type "1"): the on-sale date, still no earnings
        loginAs("1", "1");
        ShopDetaActivity preheat = page(6);
        String onSale = server.store.product("6").get("onSaleTime").getAsString();
        // Assumes onSaleTime starts yyyy-MM-dd: characters 5–6 give the month and 8–9 the day.
        assertEquals(onSale.substring(5, 7) + "月" + onSale.substring(8, 10) + "日开卖", text(preheat, R.id.shopdata_yr_text));
        assertTrue(shown(preheat, R.id.shopdata_yr_text) && !shown(preheat, R.id.ll_sales_limit) && !shown(preheat, R.id.ll_xsqg));
        assertEquals("¥99.00", text(preheat, R.id.xiangqing_price_text));
        assertTrue(!shown(preheat, R.id.xiangqing_red_text));

        // a product the server no longer has
        ShopDetaActivity gone = page(999);
        assertTrue(shown(gone, R.id.shopdata_null) && !shown(gone, R.id.shopdata_all));
    }

    @Test
    public void stepperLimitsByType() {
        // Normal product: starting from 1, three taps on + give 4, and four taps on − stop at 1,
        // never going lower.
        ShopDetaActivity normal = page(1);
        for (int i = 0; i < 3; i++) {
            click(normal.findViewById(R.id.buy_num_jia));
        }
        assertEquals("4", text(normal, R.id.buy_num));
        for (int i = 0; i < 4; i++) {
            click(normal.findViewById(R.id.buy_num_jian));
        }
        assertEquals("1", text(normal, R.id.buy_num));

        // For limited product 14 the stepper caps at the stock, set to 2 here, so three taps on +
        // leave 2.
        server.store.product("14").addProperty("stock", 2);
        ShopDetaActivity limited = page(14);
        for (int i = 0; i < 3; i++) {
            click(limited.findViewById(R.id.buy_num_jia));
        }
        assertEquals("2", text(limited, R.id.buy_num));
        click(limited.findViewById(R.id.buy_num_jian));
        assertEquals("1", text(limited, R.id.buy_num));

        // Product 4 is sold out, so + cannot lift the count above 1.
        ShopDetaActivity soldOut = page(4);
        click(soldOut.findViewById(R.id.buy_num_jia));
        assertEquals("1", text(soldOut, R.id.buy_num));
    }

    @Test
    public void addToCartRaisesTheRowOrAddsOne() {
        loginAs("1", "1");
        ShopDetaActivity a = page(1);
        // One tap on + makes the quantity 2, and adding raises user 1's existing row for product 1
        // to 4, so the add sums onto the seeded 2.
        click(a.findViewById(R.id.buy_num_jia));
        click(a.findViewById(R.id.xiangqing_jiaru));
        assertEquals("加入购物车成功", toast());
        assertEquals(4, cartRow("1", "1").get("shopNumber").getAsInt());

        // User 1 has no row for product 5, so a new row with count 1 is created, bringing the
        // user's rows to 5.
        click(page(5).findViewById(R.id.xiangqing_jiaru));
        assertEquals(1, cartRow("1", "5").get("shopNumber").getAsInt());
        assertEquals(5, server.store.where("carts", "userId", "1").size());

        // the cart icon: the main screen on its cart tab, in place of this page
        click(a.findViewById(R.id.xiangqing_gouwuche));
        Intent cart = nextStarted();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("3", cart.getStringExtra("numbera"));
        assertTrue(a.isFinishing());
    }

    /**
     * Returns the user's cart row for the product, comparing shopId as a string, or null when no
     * row matches.
     */
    private static JsonObject cartRow(String userId, String shopId) {
        for (JsonObject row : server.store.where("carts", "userId", userId)) {
            if (row.get("shopId").getAsString().equals(shopId)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void loggedOutCartAndBuyGoToLogin() {
        // Logged out, each of the three buttons starts LoginActivity, and the store still holds
        // its 5 seeded cart rows afterwards.
        ShopDetaActivity a = page(1);
        int[] buttons = {R.id.xiangqing_gouwuche, R.id.xiangqing_jiaru, R.id.xiangqing_buy};
        for (int id : buttons) {
            click(a.findViewById(id));
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        assertEquals(5, server.store.rows("carts").size());
    }

    @Test
    public void buyNowHandsTheConfirmScreenTheOneProduct() {
        loginAs("2", "0");
        ShopDetaActivity a = page(9);
        // Two taps on + from 1 give 3, the productCount expected in the order item.
        click(a.findViewById(R.id.buy_num_jia));
        click(a.findViewById(R.id.buy_num_jia));
        click(a.findViewById(R.id.xiangqing_buy));
        Intent next = nextStarted();
        assertEquals(ConfirmAnOrderActivity.class.getName(), next.getComponent().getClassName());
        // Buy now sends a one-element JSON array of ProductEntity in the "json" extra, and the
        // test expects shoppingCartId 0 for that item.
        ProductEntity[] items = new Gson().fromJson(next.getStringExtra("json"), ProductEntity[].class);
        assertEquals(1, items.length);
        ProductEntity item = items[0];
        assertEquals("9", item.getProductId());
        assertEquals(3, item.getProductCount());
        assertEquals("手撕牛肉干 250g", item.getProductName());
        assertEquals(49.9, item.getProductPrice(), 0.001);
        assertEquals(10.0, item.getEarnTheAmount(), 0.001);
        assertEquals(0, item.getShoppingCartId());
        assertEquals("1", item.getType());
    }

    @Test
    public void buyNowRefusesPreheatAndSoldOut() {
        loginAs("1", "1");
        // Preheat product 6 and sold-out product 4 each show their own refusal toast and start
        // nothing.
        click(page(6).findViewById(R.id.xiangqing_buy));
        assertEquals("预热商品不能购买，请加入购物车", toast());
        assertNull(nextStarted());
        click(page(4).findViewById(R.id.xiangqing_buy));
        assertEquals("商品数量不足", toast());
        assertNull(nextStarted());
    }
}
