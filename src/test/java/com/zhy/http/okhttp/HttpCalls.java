package com.zhy.http.okhttp;

import com.squareup.okhttp.Interceptor;

import java.util.List;

/** For the tests: whether the app's HTTP calls have all finished (their callbacks are then queued on the main looper). */
public final class HttpCalls {
    private HttpCalls() {}

    /** The app's HTTP client's interceptors, for a test that watches the calls. */
    public static List<Interceptor> interceptors() {
        return OkHttpUtils.client.interceptors();
    }

    public static boolean idle() {
        return OkHttpUtils.client.getDispatcher().getRunningCallCount() == 0
                && OkHttpUtils.client.getDispatcher().getQueuedCallCount() == 0;
    }
}
