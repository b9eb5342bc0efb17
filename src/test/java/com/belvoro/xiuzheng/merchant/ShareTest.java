/*
 * Checks the share screen opened from the mine tab: the QR image URL and store code it receives,
 * the image loading, the text offered by the share panel, and the store-code line hidden when the
 * code is empty.
 */
package com.belvoro.xiuzheng.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.mine.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareTest extends AppTestBase {

    // M4: QR image and store code from the profile, shared through the share panel
    @Test
    public void myShareCodeIsShownAndShared() throws Exception {
        MainActivity main = MerchantTest.mineTab("1", "1");
        click(main.findViewById(R.id.mine_share));
        ShareActivity share = openNext(ShareActivity.class);
        // The QR address arrives in the "fen" extra, built on the test server's root URL.
        assertEquals(server.rootUrl() + "/qrcode/user_1.png", share.getIntent().getStringExtra("fen"));
        assertEquals("店铺编码 :　XZ100001", MerchantTest.text(share, R.id.share_number));
        ImageView qr = share.findViewById(R.id.share_img);
        // The image arrives asynchronously, so this polls up to 250 times, settling and sleeping
        // 20 ms each round, until a drawable is set.
        for (int i = 0; i < 250 && qr.getDrawable() == null; i++) {
            settle();
            Thread.sleep(20);
        }
        assertNotNull(qr.getDrawable());

        click(share.findViewById(R.id.base_more_img));
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("我的二维码\n" + server.rootUrl() + "/XZApi/share2?userId=1", shadowOf(panel).getMessage().toString());
    }

    // M4: without a store code the code line is hidden
    @Test
    public void noStoreCodeHidesTheLine() {
        loginAs("2", "0");
        // An empty "bm" extra means there is no store code to show.
        ShareActivity share = open(ShareActivity.class, new Intent().putExtra("fen", server.rootUrl() + "/qrcode/user_2.png").putExtra("bm", ""));
        assertEquals(View.GONE, share.findViewById(R.id.share_number).getVisibility());
    }
}
