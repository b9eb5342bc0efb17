/*
 * Starts the stub backend, launches the app's MAIN/LAUNCHER activity in Robolectric, prints the
 * visible texts of its window and saves a PNG of it. Control runs from the manifest lookup,
 * through activity setup and settle, into the recursive printTexts walk, and then into rendering
 * the decor view to a bitmap. The image goes to the path in the app.screenshot system property, or
 * to target/app-launcher.png when it is not set.
 */
package com.belvoro.xiuzheng.launch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.belvoro.xiuzheng.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a unit test (surefire's default includes don't match the name): the body of the
 * "run the app" program. Robolectric is the host; AppLauncher.main runs this through JUnitCore.
 * It starts the replacement backend (stubs/server) on 127.0.0.1 and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppHost {

    @Test
    public void runLauncherActivity() throws Exception {
        // The backend is started before the activity is built. Its address is then read back from
        // the xiuzheng.server property.
        AppTestBase.startBackend();
        System.out.println("backend: " + System.getProperty("xiuzheng.server"));
        Application app = RuntimeEnvironment.getApplication();
        // Find the MAIN/LAUNCHER activity the way the home screen would: from the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        System.out.println("app: " + app.getClass().getName() + ", launcher: " + launch.getComponent().getClassName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> cls =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and making it visible. settle
        // then lets queued work run, so the printout shows loaded data.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        AppTestBase.settle();

        View root = activity.getWindow().getDecorView();
        System.out.println("window: " + root.getWidth() + "x" + root.getHeight() + " px");
        printTexts(root, "  ");

        // Taking the absolute file keeps getParentFile non-null even for a bare file name.
        File out = new File(System.getProperty("app.screenshot", "target/app-launcher.png")).getAbsoluteFile();
        out.getParentFile().mkdirs();
        // createBitmap throws IllegalArgumentException if the window has a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out + " (" + out.length() + " bytes)");
    }

    /**
     * Walks the view tree depth first and prints one line per visible TextView. Every depth uses
     * the same indent, so the output is flat.
     */
    private static void printTexts(View view, String indent) {
        // visible = shown and at least partly inside the window (ViewPager keeps off-screen pages)
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            // Returning here also skips the whole subtree of a hidden view.
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // A view with no id is printed as "-".
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            String text = tv.getText().toString();
            // An empty EditText is printed with its hint, marked (hint).
            if (text.isEmpty() && view instanceof EditText && tv.getHint() != null) {
                text = "(hint) " + tv.getHint();
            }
            System.out.println(indent + view.getClass().getSimpleName() + " #" + id + ": " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
