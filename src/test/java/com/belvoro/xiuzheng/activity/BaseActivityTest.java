/*
 * Checks the title bar that screens share, using one screen per variant. The address screen has a
 * title, a "more" text button, a hidden "more" image and a back button. The shop detail page has a
 * coloured bar whose "more" image opens a share popup. The classify screen hides the whole bar.
 * The title can also be changed later with setTitle.
 */
package com.belvoro.xiuzheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ClassifyActivity;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.ShoppingCart.ShoppingAddressActivity;

import com.belvoro.xiuzheng.view.SharePopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaseActivityTest extends AppTestBase {

    @Test
    public void titleBarShowsTitleAndMoreTextAndGoesBack() {
        ShoppingAddressActivity screen = open(ShoppingAddressActivity.class);
        TextView title = (TextView) screen.findViewById(R.id.base_title);
        assertEquals("选择收货地址", title.getText().toString());
        // When a screen uses the "more" text, the "more" image stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.base_more_img).getVisibility());

        click(screen.findViewById(R.id.base_more_text));
        assertEquals("管理", ((TextView) screen.findViewById(R.id.base_more_text)).getText().toString());
        // Tapping the "more" text runs the screen's own handler, which here shows a toast.
        assertEquals("去选择收货地址", toast());
        screen.setTitle("编辑收货地址");
        assertEquals("编辑收货地址", title.getText().toString());

        click(screen.findViewById(R.id.base_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreImageAndBackgroundAndScreensWithoutTitle() {
        loginAs("1", "1");
        // The shop detail page reads its shop from an int "shopId" extra.
        ShopDetaActivity page = open(ShopDetaActivity.class, new Intent().putExtra("shopId", 1));
        // The bar's background is a plain ColorDrawable, so its colour can be compared directly.
        assertEquals(Color.parseColor("#f9f9f9"), ((ColorDrawable) page.findViewById(R.id.base_title_bar).getBackground()).getColor());
        click(page.findViewById(R.id.base_more_img));
        // The popup is looked up on the application shadow, because that is where the latest
        // PopupWindow is recorded.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof SharePopupWindow);

        ClassifyActivity classify = open(ClassifyActivity.class);
        assertEquals(View.GONE, classify.findViewById(R.id.base_title_bar).getVisibility());
    }
}
