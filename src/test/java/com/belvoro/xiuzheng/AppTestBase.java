package com.belvoro.xiuzheng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belvoro.xiuzheng.activity.MainActivity;
import com.belvoro.xiuzheng.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Interceptor;
import com.zhy.http.okhttp.HttpCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import xzapi.BackendServer;

/**
 * The app under Robolectric, talking over HTTP to the replacement backend on 127.0.0.1
 * (started once, its store back to the seed data before each test).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    /** Endpoints (a MyUrl address's last part, "/Myteam") whose calls fail as on a network error. */
    private static final Set<String> failing = ConcurrentHashMap.newKeySet();

    @Before
    public void startServer() throws Exception {
        startBackend();
        server.store.reset();
        failing.clear();
    }

    /**
     * Stops the app's own timer threads (the SMS countdowns run on for 60 s and post to the next test's looper),
     * and lets Glide's picture loads (its "fifo-pool-thread"s) answer while this test's screens still stand:
     * an answer posted later lays those screens out at the next test's start, before it has an application.
     */
    @After
    public void stopAppThreadsAndIdle() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith("com.belvoro.xiuzheng.")) {
                thread.interrupt();
                thread.join(1000);
            }
        }
        long end = System.currentTimeMillis() + 5000;
        while (picturesLoading() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean picturesLoading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("fifo-pool-thread-") && thread.getState() != Thread.State.WAITING) {
                return true;
            }
        }
        return false;
    }

    /** Starts the backend once and points the app's setting (MyUrl) at it. */
    public static void startBackend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("xiuzheng.server", server.rootUrl());
            HttpCalls.interceptors().add(chain -> {
                for (String endpoint : failing) {
                    if (chain.request().urlString().endsWith(endpoint)) {
                        throw new IOException("network down: " + endpoint);
                    }
                }
                return chain.proceed(chain.request());
            });
        }
    }

    /** From now until the test ends, the app's calls to these endpoints fail as on a network error. */
    protected static void failCalls(String... endpoints) {
        failing.addAll(Arrays.asList(endpoints));
    }

    /** The calls to these endpoints reach the server again. */
    protected static void restoreCalls(String... endpoints) {
        failing.removeAll(Arrays.asList(endpoints));
    }

    /** Runs the main looper until every HTTP call has answered and its callback has run. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (HttpCalls.idle() && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("HTTP calls still running");
    }

    protected static <T extends Activity> T open(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        settle();
        return started;
    }

    protected static <T extends Activity> T open(Class<T> activity) {
        return open(activity, new Intent());
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void loginAs(String userId, String userType) {
        SharedPreferenceUtil.SaveData("userId", userId);
        SharedPreferenceUtil.SaveData("userType", userType);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The Intent of the next activity the app started (null when none). */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity the app just started, with the Intent it was given. */
    protected static <T extends Activity> T openNext(Class<T> activity) {
        Intent intent = nextStarted();
        if (intent == null || !intent.getComponent().getClassName().equals(activity.getName())) {
            throw new AssertionError("expected " + activity.getSimpleName() + " to be started, was " + intent);
        }
        return open(activity, intent);
    }

    /** The SMS code the backend "sent" last to this phone. */
    protected static String smsCode(String phone) {
        List<JsonObject> sent = server.store.where("sms", "phone", phone);
        return sent.get(sent.size() - 1).get("code").getAsString();
    }

    /** Pulls a TwinklingRefreshLayout down (refresh) or up (load more) with the finger. */
    protected static void pull(View refreshLayout, boolean down) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        float step = down ? 100 : -100;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + 4 * step, 0));
        settle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the app, does what the user does, and closes the app before the calls that started have answered. */
    protected static void closeBeforeTheAnswers(Consumer<MainActivity> user) {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        CountDownLatch closed = new CountDownLatch(1);
        Interceptor hold = chain -> {
            try {
                closed.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        };
        HttpCalls.interceptors().add(0, hold);
        try {
            user.accept(app.get());
            app.get().getSupportFragmentManager().executePendingTransactions();
            app.pause().stop().destroy();
            closed.countDown();
            settle();
        } finally {
            closed.countDown();
            HttpCalls.interceptors().remove(hold);
        }
    }

    /** Taps the view with the finger (a touch goes through its clickable state; performClick does not). */
    protected static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }
}
