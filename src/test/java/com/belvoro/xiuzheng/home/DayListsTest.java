/*
 * Tests the tomorrow and yesterday list screens: their titles, row counts and first rows, row taps
 * that open a product's detail, and share popup entries that answer with a toast. The yesterday
 * test also waits for a row picture to arrive before checking it.
 */
package com.belvoro.xiuzheng.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.TomrrowActivity;
import com.belvoro.xiuzheng.activity.Home.YesterdayActivity;

import org.junit.Test;

import java.util.Arrays;

public class DayListsTest extends HomeTestBase {

    @Test
    public void tomorrowListsTomorrowsNewItems() {
        TomrrowActivity screen = open(TomrrowActivity.class);
        assertEquals("明日新品", text(screen.findViewById(R.id.base_title)));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) screen.findViewById(R.id.home_tomorrow_RV);
        // The adapter holds six items, whether or not every row is on screen.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("眼影盘 十二色", "复合维生素片", "陶瓷刀具套装"), firstThree(list, R.id.tomorrow_name_text));
        // On this screen the price has no currency sign.
        assertEquals("158.00", text(row(list, 1, R.id.tomrrow_price_text)));
        // A tap on row 1 opens product 12. The share tap that follows, on the same row, is
        // expected to show a popup.
        click(row(list, 1, R.id.tomorrow_list));
        assertOpensProduct(12);
        click(row(list, 1, R.id.tomorrow_share));
        assertTrue(popup().isShowing());
        click(popup().getContentView().findViewById(R.id.shop_share));
        assertEquals("分享商品", toast());
    }

    @Test
    public void yesterdayListsYesterdaysPicksWithNamesAndPictures() throws Exception {
        YesterdayActivity screen = open(YesterdayActivity.class);
        assertEquals("昨日优选", text(screen.findViewById(R.id.base_title)));
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) screen.findViewById(R.id.home_yesterday_RV);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("氨基酸洁面乳", "香氛身体乳"), shown(list, R.id.yesterday_text_name).subList(0, 2));
        assertEquals("69.00", text(row(list, 1, R.id.home_yesterday_text_price)));
        ImageView picture = (ImageView) row(list, 0, R.id.yesterday_list_img2);
        // the picture comes from the server's files
        for (long end = System.currentTimeMillis() + 5000; picture.getDrawable() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            settle();
        }
        assertNotNull(picture.getDrawable());
        click(row(list, 1, R.id.liebiao_yesterday_layout));
        // Row 1 opens product 7, while row 0's share link below carries productId=3. The link
        // therefore follows the tapped row.
        assertOpensProduct(7);
        // the link is the tapped row's
        click(row(list, 0, R.id.home_yesterday_img_share));
        click(popup().getContentView().findViewById(R.id.shop_link));
        assertEquals("分享链接/share?productId=3", toast());
    }
}
