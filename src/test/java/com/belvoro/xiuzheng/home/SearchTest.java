/*
 * Tests SearchActivity through its keyboard search action. It checks the matches listed for a
 * word, a match opening the product, the back button finishing the screen, the toast for empty
 * words, and switching between the empty image and the list. The search helper types the words,
 * fires IME_ACTION_SEARCH and settles, so each check sees the finished answer.
 */
package com.belvoro.xiuzheng.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.SearchActivity;

import org.junit.Test;

import java.util.Arrays;

public class SearchTest extends HomeTestBase {

    @Test
    public void searchKeyListsMatchesThatOpenTheProduct() {
        SearchActivity screen = open(SearchActivity.class);
        search(screen, "婴儿");
        View list = screen.findViewById(R.id.search_RV);
        assertEquals(Arrays.asList("婴儿米粉", "婴儿配方奶粉 800g", "婴儿润肤霜"), shown(list, R.id.search_name_text));
        assertEquals("298.00", text(row(list, 1, R.id.search_price_text)));
        // Row 1 hides its seach_type view and is expected to open product 24.
        assertEquals(View.GONE, row(list, 1, R.id.seach_type).getVisibility());
        click(row(list, 1, R.id.search_list));
        assertOpensProduct(24);

        // search_no finishes the activity.
        click(screen.findViewById(R.id.search_no));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyWordsToastAndNoMatchShowsTheEmptyImage() {
        SearchActivity screen = open(SearchActivity.class);
        search(screen, "");
        assertEquals("暂无相关内容，换个关键词试试", toast());

        // A word with no match shows search_null and hides the list.
        search(screen, "不存在的商品");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.search_null).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.search_RV).getVisibility());
        // Lowercase spf still finds the product named with SPF50. After a search with no match,
        // the empty image hides again.
        search(screen, "spf");
        assertEquals(View.GONE, screen.findViewById(R.id.search_null).getVisibility());
        assertEquals(Arrays.asList("防晒喷雾 SPF50"), shown(screen.findViewById(R.id.search_RV), R.id.search_name_text));
    }

    /** Types the words and presses the keyboard's search key. */
    private static void search(SearchActivity screen, String words) {
        EditText box = (EditText) screen.findViewById(R.id.search_ET);
        box.setText(words);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }
}
