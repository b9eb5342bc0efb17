/*
 * Checks the bottom tab host: it starts on home, and tab switches show one fragment and hide the
 * others instead of removing them, so each tab's fragment stays in the support fragment manager. A
 * "numbera" extra of "3" opens straight on the cart tab. The tab helper finds a tab's fragment by
 * its class among the manager's fragments.
 */
package com.belvoro.xiuzheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.fragment.MineFragment;
import com.belvoro.xiuzheng.fragment.ShoppingFragment;
import com.belvoro.xiuzheng.fragment.home.HomeFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startsOnHomeAndSwitchesTabsByShowingAndHiding() {
        MainActivity main = open(MainActivity.class);
        assertEquals("首页", ((TextView) main.findViewById(R.id.main_tab_home)).getText().toString());
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());

        // Visiting mine and then home makes both fragments exist, so the test can see that mine is
        // hidden, not removed.
        click(main.findViewById(R.id.main_tab_mine));
        click(main.findViewById(R.id.main_tab_home));
        // Only the fragment of the chosen tab is shown, and the tab's selected state follows the
        // fragment's visibility.
        assertFalse(tab(main, HomeFragment.class).isHidden());
        assertTrue(tab(main, MineFragment.class).isHidden());
        assertFalse(main.findViewById(R.id.main_tab_mine).isSelected());
    }

    @Test
    public void numberaThreeOpensTheCart() {
        // "numbera" is passed as the string "3", not an int.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("numbera", "3"));
        assertTrue(main.findViewById(R.id.main_tab_cart).isSelected());
        assertFalse(tab(main, ShoppingFragment.class).isHidden());
    }

    /**
     * Returns the first fragment of the given class; if there is none it throws AssertionError, so
     * the test fails and names the missing type.
     */
    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
