/*
 * Tests ClassifyActivity. Its list of first-level classes drives a grid of second-level classes,
 * and the first class is shown before any tap. A grid cell starts AllShopActivity with the class's
 * shopId, title and a position, which assertAllShop checks on the next started intent. The
 * all_shop button starts a screen with the selected class's shopId and no position extra. The
 * second test empties the stub store's classes table before opening, so both the list and the grid
 * have nothing to show.
 */
package com.belvoro.xiuzheng.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.AllShopActivity;
import com.belvoro.xiuzheng.activity.Home.ClassifyActivity;
import com.belvoro.xiuzheng.activity.Home.SearchActivity;

import org.junit.Test;

import java.util.Arrays;

public class ClassifyTest extends HomeTestBase {

    @Test
    public void classesFillTheGridAndOpenTheirProductLists() {
        ClassifyActivity screen = open(ClassifyActivity.class);
        GridView grid = (GridView) screen.findViewById(R.id.home_second_classify);
        View classes = screen.findViewById(R.id.home_firstClassify);
        assertEquals(Arrays.asList("美妆护肤", "食品保健", "家居日用", "母婴用品"), shown(classes, R.id.first_classify_name));
        // the first class is shown before any tap, and a cell opens its tab of that class
        assertEquals("美妆护肤", text(screen.findViewById(R.id.yaowu_text)));
        assertEquals(Arrays.asList("面部护理", "彩妆", "身体护理"), shown(grid, R.id.second_classify_name));
        // Cell 0 of 美妆护肤 is expected to pass position 1.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertAllShop(1, "美妆护肤", 1);

        // Tapping row 1 switches the heading and the grid to 食品保健 and colors that row's name with
        // the theme color.
        click(row(classes, 1, R.id.list_item));
        assertEquals("食品保健", text(screen.findViewById(R.id.yaowu_text)));
        assertEquals(ContextCompat.getColor(screen, R.color.themeColor), ((TextView) row(classes, 1, R.id.first_classify_name)).getCurrentTextColor());
        assertEquals(Arrays.asList("休闲零食", "营养保健", "茶饮冲调"), shown(grid, R.id.second_classify_name));
        // Cell 2 of 食品保健 is expected to pass position 3. Both cases give position = cell index +
        // 1.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertAllShop(2, "食品保健", 3);

        click(screen.findViewById(R.id.all_shop));
        // shopId 2 comes from the class tapped last, not the first class.
        Intent all = nextStarted();
        assertEquals(2, all.getIntExtra("shopId", 0));
        assertFalse(all.hasExtra("position"));

        click(screen.findViewById(R.id.home_search));
        assertOpens(SearchActivity.class);
    }

    @Test
    public void withoutClassesTheGridStaysEmpty() {
        // Rows are removed from index 0 until the table is empty.
        while (server.store.table("classes").size() > 0) {
            server.store.table("classes").remove(0);
        }
        ClassifyActivity screen = open(ClassifyActivity.class);
        assertEquals("暂无商品", toast());
        assertEquals(0, ((GridView) screen.findViewById(R.id.home_second_classify)).getAdapter().getCount());
    }

    /**
     * Reads the next started intent. A missing extra reads as 0 through the defaults, so a missing
     * position would fail against any expected position other than 0.
     */
    private static void assertAllShop(int shopId, String title, int position) {
        Intent next = nextStarted();
        assertEquals(AllShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shopId, next.getIntExtra("shopId", 0));
        assertEquals(title, next.getStringExtra("title"));
        assertEquals(position, next.getIntExtra("position", 0));
    }
}
