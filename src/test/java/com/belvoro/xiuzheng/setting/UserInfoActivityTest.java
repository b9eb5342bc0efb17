/*
 * Tests of the user-info screen, from the settings screen to a saved profile. They check that the
 * logged-in user's stored profile fills the form, that nickname, birthday, sex, region and head
 * photo can be changed through dialogs, and that saving writes them to the test server's store.
 * The head photo is a PNG written to a temp file whose path goes into the xiuzheng.photo system
 * property, which GalleryFinal's camera and album calls read. pick and choose operate whichever
 * dialog latestDialog returns, and all flattens a dialog's view tree so its wheels and buttons can
 * be found in order.
 */
package com.belvoro.xiuzheng.setting;

import static com.belvoro.xiuzheng.setting.SettingActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.login.SettingActivity;
import com.belvoro.xiuzheng.activity.login.UserInfoActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import de.greenrobot.event.EventBus;
import okio.Okio;

public class UserInfoActivityTest extends AppTestBase {

    @After
    public void noPhoto() {
        // Cleared after every test, so a test that never sets the property gets GalleryFinal's
        // failure callback instead of a file left over from an earlier test.
        System.clearProperty("xiuzheng.photo");
    }

    @Test
    public void editedProfileWithPhotoIsSavedAndTheMineTabReloads() throws Exception {
        File photo = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8x8 PNG at quality 100. Its bytes are compared at the end with what the server
            // serves, so the upload must carry the file unchanged.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("xiuzheng.photo", photo.getAbsolutePath());
        loginAs("2", "0");
        click(open(SettingActivity.class).findViewById(R.id.setting_user_info));
        // openNext returns the activity that the click on the settings row started, so the test
        // follows the real navigation rather than opening the screen directly.
        UserInfoActivity info = openNext(UserInfoActivity.class);
        EditText nickname = info.findViewById(R.id.userinfo_nikeName);
        assertEquals("李小买", nickname.getText().toString());
        assertEquals("女", text(info.findViewById(R.id.userinfo_sex)));
        assertEquals("1995-08-08", text(info.findViewById(R.id.userinfo_birthday)));
        assertEquals(View.GONE, info.findViewById(R.id.llayout_userInfo_stop).getVisibility());

        nickname.setText("小买");
        click(info.findViewById(R.id.userinfo_birthday));
        // The three visible wheels take year, month and day in view-tree order, and the field then
        // shows them zero-padded, as asserted below.
        pick(1990, 5, 20);
        click(info.findViewById(R.id.userinfo_sex));
        choose(0);
        click(info.findViewById(R.id.userinfo_ads));
        // The region picker also has three visible wheels. pick fails if the count of visible
        // wheels differs from the count of values given.
        pick(0, 1, 0);
        click(info.findViewById(R.id.userinfo_heard));
        // Either item of the photo dialog leads to the same file, because camera and album both
        // hand back the path named in xiuzheng.photo.
        choose(1);
        assertEquals("1990-05-20", text(info.findViewById(R.id.userinfo_birthday)));
        assertEquals("男", text(info.findViewById(R.id.userinfo_sex)));
        assertEquals("广东省深圳市南山区", text(info.findViewById(R.id.userinfo_ads)));

        SettingActivityTest.MineEvents events = new SettingActivityTest.MineEvents();
        EventBus.getDefault().register(events);
        // The subscriber is registered only around the save and removed in finally, so a failing
        // save cannot leave it on the default bus for later tests.
        try {
            click(info.findViewById(R.id.userinfo_ads_ok));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        JsonObject user = server.store.user("2");
        assertEquals("小买", user.get("nickname").getAsString());
        assertEquals("1990-05-20", user.get("birthday").getAsString());
        // The sex shown as 男 after choosing item 0 is stored as the code "0", not as the text.
        assertEquals("0", user.get("sex").getAsString());
        assertEquals("广东省深圳市南山区", user.get("region").getAsString());
        // headPortrait holds a path relative to the server root. Downloading it and comparing
        // bytes proves that the photo itself was uploaded.
        URL served = new URL(server.rootUrl() + "/" + user.get("headPortrait").getAsString());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Okio.buffer(Okio.source(served.openStream())).readByteArray());
        assertEquals(1, (int) events.requests.get(0));
        assertTrue(info.isFinishing());
    }

    @Test
    public void aBirthdayFromTheFutureIsRefused() {
        loginAs("2", "0");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info.findViewById(R.id.userinfo_birthday));
        // One year past the current year is in the future whenever the test runs, so the refusal
        // does not depend on the date.
        pick(Calendar.getInstance().get(Calendar.YEAR) + 1, 1, 1);
        assertEquals("请选择正确的出生日期", toast());
        // The refused pick leaves the field on the stored birthday. The dialog still closes,
        // because pick asserts that it is no longer showing.
        assertEquals("1995-08-08", text(info.findViewById(R.id.userinfo_birthday)));
    }

    @Test
    public void withoutAPhotoTheSaveIsAPlainForm() {
        loginAs("2", "0");
        UserInfoActivity info = open(UserInfoActivity.class);
        click(info.findViewById(R.id.userinfo_heard));
        // No photo property is set, so this choice ends in GalleryFinal's failure callback. The
        // save then keeps the stored headPortrait unchanged.
        choose(0);
        click(info.findViewById(R.id.userinfo_ads_ok));
        JsonObject user = server.store.user("2");
        assertEquals("upload/avatar2.png", user.get("headPortrait").getAsString());
        assertEquals("1995-08-08", user.get("birthday").getAsString());
        assertTrue(info.isFinishing());
    }

    /** Turns the wheels of the picker on screen (the values they show) and taps 确定. */
    private static void pick(int... values) {
        Dialog picker = latestDialog();
        List<View> views = new ArrayList<>();
        all(picker.getWindow().getDecorView(), views);
        int wheel = 0;
        for (View view : views) {
            // Hidden wheels are skipped and values are used in tree order. More visible wheels
            // than values throws an index error before the count check.
            if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
                ((NumberPicker) view).setValue(values[wheel++]);
            }
        }
        assertEquals(values.length, wheel);
        for (View view : views) {
            // Every button labelled 确定 in the dialog is tapped, not only the first.
            if (view instanceof Button && "确定".equals(((Button) view).getText().toString())) {
                click(view);
            }
        }
        assertFalse(picker.isShowing());
    }

    /** Taps an item of the list dialog on screen. */
    private static void choose(int item) {
        ListView list = ((AlertDialog) latestDialog()).getListView();
        // getChildAt counts laid-out rows, which match adapter positions only while the list sits
        // at its top. settle then runs the work that the click queued.
        list.performItemClick(list.getChildAt(item), item, item);
        settle();
    }

    /**
     * Adds views depth-first, each parent before its children in child-index order. Children of
     * NumberPicker are included too, but pick filters on NumberPicker itself.
     */
    private static void all(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
