/*
 * Exercises product sharing from the detail page and from the home list. It covers the share popup
 * opened from the more icon, copying the link to the clipboard, choosing a platform, opening the
 * QR poster screen, and the list row's own share popup. Each test clicks through the screens, then
 * reads back the result: the latest popup from Robolectric's shadow application, the system
 * clipboard, the last toast, or the started activity. page() and text() come from
 * ShopDetaActivityTest. The logged-out test shows that the more icon needs a login before any
 * popup appears.
 */
package com.belvoro.xiuzheng.product;

import static com.belvoro.xiuzheng.product.ShopDetaActivityTest.page;
import static com.belvoro.xiuzheng.product.ShopDetaActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.Home.ShopDetaActivity;
import com.belvoro.xiuzheng.activity.Home.TomrrowActivity;
import com.belvoro.xiuzheng.activity.ShootActivity;
import com.belvoro.xiuzheng.activity.login.LoginActivity;
import com.belvoro.xiuzheng.bean.ShareBean;
import com.belvoro.xiuzheng.utils.MyUrl;
import com.belvoro.xiuzheng.view.ShareWindow;
import com.belvoro.xiuzheng.view.SharePopupWindow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** D4: sharing a product. */
public class ShareTest extends AppTestBase {

    /**
     * Robolectric's shadow application records the most recently shown PopupWindow, so each call
     * returns whichever popup opened last; callers read it right after the click that opened it.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Taps the page's more icon and asserts that a SharePopupWindow is now showing, returning it
     * so the caller can tap its rows; this only works once a user is logged in and the product has
     * loaded.
     */
    private static PopupWindow openShare(ShopDetaActivity a) {
        click(a.findViewById(R.id.base_more_img));
        PopupWindow share = popup();
        assertTrue(share instanceof SharePopupWindow && share.isShowing());
        return share;
    }

    /**
     * Reads the text of the first item of the primary clip, so it assumes something was copied
     * before it is called.
     */
    private static String clipboard(Activity a) {
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void shareFromThePageCopiesTheLinkAndSharesToAPlatform() {
        loginAs("1", "1");
        ShopDetaActivity a = page(2);
        PopupWindow share = openShare(a);
        // While the share popup is up, the page window is dimmed to alpha 0.5; once the popup
        // closes, the test checks that alpha is back to 1.
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0.01);
        click(share.getContentView().findViewById(R.id.shop_link));
        // The copied link is the base URL plus /share?productId= and the page's shopId, which is 2
        // here.
        assertEquals(MyUrl.baseUrl + "/share?productId=2", clipboard(a));
        assertEquals("复制成功", toast());
        assertFalse(share.isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0.01);

        // openShare runs again because copying the link closed the first popup; choosing
        // shop_share then replaces it with the ShareWindow listing platforms.
        click(openShare(a).getContentView().findViewById(R.id.shop_share));
        PopupWindow platforms = popup();
        assertTrue(platforms instanceof ShareWindow && platforms.isShowing());
        click(platforms.getContentView().findViewById(R.id.weChatFriend_ll));
        assertEquals("分享成功", toast());
        assertFalse(platforms.isShowing());
    }

    @Test
    public void qrPosterShowsTheProductAndItsCode() throws Exception {
        loginAs("1", "1");
        ShopDetaActivity a = page(2);
        click(openShare(a).getContentView().findViewById(R.id.shop_erweima));
        ShootActivity poster = openNext(ShootActivity.class);
        assertEquals("玻尿酸精华液 30ml", text(poster, R.id.shoot_name));
        assertEquals("¥128.00", text(poster, R.id.shoot_price));
        assertEquals(MyUrl.baseUrl + "/share?productId=2", text(poster, R.id.shoot_url));
        // The poster gets the QR image as the "QrcodeImage" extra, a server-relative path rather
        // than a full URL.
        assertEquals("qrcode/product_2.png", poster.getIntent().getStringExtra("QrcodeImage"));
        // Glide fetches the code image from the server on its own threads
        ImageView code = (ImageView) poster.findViewById(R.id.shoot_qrcode);
        // Polls at most 100 times, 50 ms apart (about 5 s in all), with settle() running posted
        // work each round, until the image view has a drawable.
        for (int i = 0; i < 100 && code.getDrawable() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertNotNull(code.getDrawable());
    }

    @Test
    public void shareNeedsLoginAndPrefixesAnXzapiPathWithTheRoot() {
        // No loginAs here, so the more icon starts LoginActivity instead of showing a popup.
        ShopDetaActivity a = page(3);
        click(a.findViewById(R.id.base_more_img));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the home list's own fallback path when the server gives no shareUrl
        new SharePopupWindow(a.findViewById(R.id.shangpin_text), a,
                new ShareBean("/xzapi/share?productid=3", "upload/p3_1.png", "氨基酸洁面乳", 45.0, "qrcode/product_3.png"));
        // Building the SharePopupWindow shows it, so popup() returns it; a share path that starts
        // with /xzapi is joined to MyUrl.rootUrl rather than MyUrl.baseUrl.
        click(popup().getContentView().findViewById(R.id.shop_link));
        assertEquals(MyUrl.rootUrl + "/xzapi/share?productid=3", clipboard(a));
    }

    @Test
    public void listSharePopupOpensTheShareServiceAndCloses() {
        loginAs("1", "1");
        TomrrowActivity list = open(TomrrowActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.home_tomorrow_RV);
        // Measuring and laying out the RecyclerView in a 1080x4000 box makes it bind its rows, so
        // that getChildAt(0) exists to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        click(rows.getChildAt(0).findViewById(R.id.tomorrow_share));
        PopupWindow share = popup();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.shop_share));
        // On the list, shop_share shows a toast, closes the popup and opens an AlertDialog, which
        // its positive button then dismisses.
        assertEquals("分享商品", toast());
        assertFalse(share.isShowing());
        Dialog service = latestDialog();
        assertTrue(service.isShowing());
        click(((AlertDialog) service).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(service.isShowing());

        click(rows.getChildAt(0).findViewById(R.id.tomorrow_share));
        // return_shar closes the popup without sharing and puts the list window's alpha back to 1.
        click(popup().getContentView().findViewById(R.id.return_shar));
        assertFalse(popup().isShowing());
        assertEquals(1f, list.getWindow().getAttributes().alpha, 0.01);
    }
}
