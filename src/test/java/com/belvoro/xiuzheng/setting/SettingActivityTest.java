/*
 * Tests the settings screen: logout, the address row, the version check with its download and
 * install, and the about page. The update tests prepare Robolectric's package manager so that the
 * downloaded archive at YKT/<app name>.apk on external storage either matches this app's package
 * and signature or does not. They then follow the dialog chain: notice, progress and, on a match,
 * an install intent. Because the download finishes in the background, awaitStarted() and the
 * foreign-package loop idle the main looper in a polled loop limited to 10 seconds. MineEvents
 * records EventBus posts during logout, and try/finally unregisters it even when an assertion
 * fails.
 */
package com.belvoro.xiuzheng.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvoro.xiuzheng.AppTestBase;
import com.belvoro.xiuzheng.R;
import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.activity.login.AboutUsActivity;
import com.belvoro.xiuzheng.activity.login.SettingActivity;
import com.belvoro.xiuzheng.activity.mine.setting.AddressManageActivity;
import com.belvoro.xiuzheng.bean.callback.MineCallBack;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class SettingActivityTest extends AppTestBase {

    /** Catches the MineCallBack events the screens post. */
    public static class MineEvents {
        /**
         * Request codes of the MineCallBack events received, in arrival order; logout is expected
         * to post 2.
         */
        public final List<Integer> requests = new ArrayList<>();

        @Subscribe
        public void onEvent(MineCallBack callBack) {
            requests.add(callBack.getRequest());
        }
    }

    @Test
    public void logoutAsksThenClearsTheUserAndGoesHome() {
        loginAs("1", "1");
        // shopRz is set first so the test can show that logout clears it as well.
        SharedPreferenceUtil.SaveData("shopRz", "1");
        SettingActivity setting = open(SettingActivity.class);
        MineEvents events = new MineEvents();
        EventBus.getDefault().register(events);
        try {
            click(setting.findViewById(R.id.setting_ok));
            Dialog dialog = latestDialog();
            assertEquals("是否确认退出登录", text(dialog.findViewById(R.id.dialog_confirm_message)));
            // Confirming clears userId, userType and shopRz to empty strings, posts request 2,
            // starts MainActivity and finishes the settings screen.
            click(dialog.findViewById(R.id.dialog_confirm_ok));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("", SharedPreferenceUtil.getStringData("userId"));
        assertEquals("", SharedPreferenceUtil.getStringData("userType"));
        assertEquals("", SharedPreferenceUtil.getStringData("shopRz"));
        assertEquals(2, (int) events.requests.get(0));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void addressRowOpensTheAddressList() {
        loginAs("1", "1");
        click(open(SettingActivity.class).findViewById(R.id.setting_ads));
        assertEquals(AddressManageActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newVersionIsDownloadedAndInstalledWhenItIsTheAppsOwn() throws Exception {
        // Marks external storage as mounted before the screen opens, since the download target
        // lives there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "YKT/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + ".apk");
        SettingActivity setting = open(SettingActivity.class);
        TextView version = setting.findViewById(R.id.setting_version_number);
        // The screen checks the version when it opens; the seeded version differs from the app's,
        // so the row offers a new version.
        assertEquals("发现新版本", text(version));
        // the device's package manager: the downloaded file is this app, signed with its key
        PackageManager pm = setting.getPackageManager();
        Signature key = new Signature("0123456789abcdef");
        // The installed package and the archive both carry the same key, and the archive names the
        // same package, so the install goes ahead.
        shadowOf(pm).getInternalMutablePackageInfo(setting.getPackageName()).signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = setting.getPackageName();
        archive.signatures = new Signature[]{key};
        // From now on, getPackageArchiveInfo on that path returns this info without parsing a real
        // APK.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        click(version);
        Dialog notice = latestDialog();
        assertEquals("有新的版本,是否立即下载", text(notice.findViewById(R.id.dialog_confirm_message)));
        click(notice.findViewById(R.id.dialog_confirm_ok));
        Dialog progress = latestDialog();
        // Waits for the install intent first, because only after the background download ends does
        // the progress dialog reach 100% and close.
        Intent install = awaitStarted();
        assertEquals("下载进度 :100%", text(progress.findViewById(R.id.textView_progress)));
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // Reads the stub server's apk, relative to the working directory, to show the saved file
        // matches it byte for byte.
        byte[] served = Files.readAllBytes(new File("stubs/server/xzapi/upload/xiuzheng-1.1.apk").toPath());
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aForeignPackageIsDeletedNotInstalled() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "YKT/" + RuntimeEnvironment.getApplication().getString(R.string.app_name) + ".apk");
        SettingActivity setting = open(SettingActivity.class);
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.example.other";
        // Same key but a different package name, so the file is deleted and nothing is started.
        archive.signatures = new Signature[]{new Signature("0123456789abcdef")};
        shadowOf(setting.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);

        click(setting.findViewById(R.id.setting_version_number));
        click(latestDialog().findViewById(R.id.dialog_confirm_ok));
        Dialog progress = latestDialog();
        // Polls for up to 10 s, idling the main looper so the download's posted updates run, until
        // the progress dialog closes.
        long end = System.currentTimeMillis() + 10000;
        while (progress.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(progress.isShowing());
        assertFalse(apk.exists());
        assertNull(nextStarted());
    }

    @Test
    public void sameVersionIsTheLatestAndOffersNothing() {
        // Setting the served version name to "1.0" makes it match the app's, so the row reads as
        // already up to date.
        server.store.rows("versions").get(0).addProperty("name", "1.0");
        SettingActivity setting = open(SettingActivity.class);
        // The dialog from before the tap must still be the latest after it, which shows no notice
        // appeared.
        Dialog before = latestDialog();
        click(setting.findViewById(R.id.setting_version_number));
        assertEquals("当前已是最新版本", text(setting.findViewById(R.id.setting_version_number)));
        assertEquals(before, latestDialog());
    }

    @Test
    public void aboutUsShowsTheServersText() {
        click(open(SettingActivity.class).findViewById(R.id.setting_about_us));
        AboutUsActivity about = openNext(AboutUsActivity.class);
        WebView web = about.findViewById(R.id.about_us_web);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("客服电话：400-000-0000"));
    }

    /**
     * Every 10 ms, runs the main looper's pending tasks and then checks for a started activity;
     * throws AssertionError after 10 s with none.
     */
    private static Intent awaitStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = nextStarted();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started");
    }

    /**
     * Takes Object so that findViewById results from both dialogs and activities can be passed
     * without a cast at the call site.
     */
    static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
