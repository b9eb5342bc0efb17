/*
 * Tests the preheat product screen, ShopDataPreheatActivity. It covers the quantity stepper's
 * bounds, the tab row, the buy button, which only shows a dialog, the order and cart buttons, and
 * the more menu's copy-link entry.
 */
package com.belvoro.xiuzheng.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDataPreheatActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ConfirmAnOrderActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ShoppingCartNullActivity;

import org.junit.Test;

public class PreheatTest extends HomeTestBase {

    @Test
    public void preheatScreenStepsWithinOneToNinetyNineAndAnswersItsButtons() {
        ShopDataPreheatActivity screen = open(ShopDataPreheatActivity.class);
        assertEquals("商品详情", text(screen.findViewById(R.id.base_title)));
        TextView number = (TextView) screen.findViewById(R.id.shopdata_num);
        // Decrementing at 1 leaves the quantity at 1.
        click(screen.findViewById(R.id.shopdata_num_jian));
        assertEquals("1", number.getText().toString());
        // 100 increments from 1 would reach 101, but the count stops at 99. The decrement after it
        // gives 98, so the stepper still moves down from the cap.
        for (int i = 0; i < 100; i++) {
            click(screen.findViewById(R.id.shopdata_num_jia));
        }
        assertEquals("99", number.getText().toString());
        click(screen.findViewById(R.id.shopdata_num_jian));
        assertEquals("98", number.getText().toString());

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.shopdata_tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("规格参数", tabs.getTabAt(1).getText().toString());

        // buying a preheat item only asks to add it to the cart
        click(screen.findViewById(R.id.shopdata_buy));
        // No screen is started. Instead a dialog with the message below is expected.
        assertNull(nextStarted());
        AlertDialog dialog = (AlertDialog) latestDialog();
        assertEquals("预热商品不能立即购买\n请加入购物车", shadowOf(dialog).getMessage().toString());
        // The positive button toasts 加入购物车 and closes the dialog.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("加入购物车", toast());
        assertFalse(dialog.isShowing());

        // shopdata_jiaru is expected to open ConfirmAnOrderActivity. shopdata_gouwuche is expected
        // to open ShoppingCartNullActivity and toast 去购物车.
        click(screen.findViewById(R.id.shopdata_jiaru));
        assertOpens(ConfirmAnOrderActivity.class);
        click(screen.findViewById(R.id.shopdata_gouwuche));
        assertOpens(ShoppingCartNullActivity.class);
        assertEquals("去购物车", toast());

        // The more icon opens a popup. Its shop_link entry toasts 复制成功 and dismisses the popup.
        click(screen.findViewById(R.id.base_more_img));
        click(popup().getContentView().findViewById(R.id.shop_link));
        assertEquals("复制成功", toast());
        assertFalse(popup().isShowing());
    }
}
